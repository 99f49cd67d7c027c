/*
 * Binds the toolbar of a ResultListActivity. The one-argument constructor searches the window's
 * decor view, and the two-argument one searches any given view. unbind nulls the toolbar and the
 * stored target, so a second unbind throws.
 */
package com.brivezo.mobile.ui.resultlist;

import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brivezo.mobile.R;

public class ResultListActivity_ViewBinding implements Unbinder {
  private ResultListActivity target;

  public ResultListActivity_ViewBinding(ResultListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ResultListActivity_ViewBinding(ResultListActivity target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
  }

  @Override
  public void unbind() {
    ResultListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
  }
}

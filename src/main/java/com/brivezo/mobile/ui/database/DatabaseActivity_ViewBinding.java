/*
 * Butter Knife binding that finds the required toolbar view and assigns it to the activity's
 * toolbar field; unbind sets it back to null and throws if called a second time.
 */
package com.brivezo.mobile.ui.database;

import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brivezo.mobile.R;

// Generated code from Butter Knife. Do not modify!
public class DatabaseActivity_ViewBinding implements Unbinder {
  private DatabaseActivity target;

  public DatabaseActivity_ViewBinding(DatabaseActivity target) {
    // With no root given, the window's decor view is searched, so the toolbar anywhere in the
    // activity layout is found.
    this(target, target.getWindow().getDecorView());
  }

  public DatabaseActivity_ViewBinding(DatabaseActivity target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
  }

  @Override
  public void unbind() {
    DatabaseActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
  }
}

/*
 * Binds the activity's toolbar field to the view with id toolbar, and clears that field again on
 * unbind.
 */
package com.brivezo.mobile.ui.myadvertisements;

import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brivezo.mobile.R;

public class MyAdvertisementsActivity_ViewBinding implements Unbinder {
  private MyAdvertisementsActivity target;

  public MyAdvertisementsActivity_ViewBinding(MyAdvertisementsActivity target) {
    // With no explicit root, the lookup runs over the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public MyAdvertisementsActivity_ViewBinding(MyAdvertisementsActivity target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
  }

  public void unbind() {
    final MyAdvertisementsActivity target = this.target;
    // A second unbind throws, because the first unbind already cleared target.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }

    this.target = null;

    target.toolbar = null;
  }
}

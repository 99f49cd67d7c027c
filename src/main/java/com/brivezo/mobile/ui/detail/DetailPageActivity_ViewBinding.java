/*
 * Binds DetailPageActivity's toolbar, fragment container and pager by id from a root view, and
 * nulls them again on unbind. Utils.findRequired* fails fast if a view is missing or of the wrong
 * type.
 */
package com.brivezo.mobile.ui.detail;

import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brivezo.mobile.R;

public class DetailPageActivity_ViewBinding implements Unbinder {
  private DetailPageActivity target;

  /**
   * Uses the window's decor view as the root, so the activity's content view must already be set.
   */
  public DetailPageActivity_ViewBinding(DetailPageActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public DetailPageActivity_ViewBinding(DetailPageActivity target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.container = Utils.findRequiredView(source, R.id.activity_detailpage_fragment_container, "field 'container'");
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.activity_detailpage_viewpager, "field 'viewPager'", ViewPager.class);
  }

  @Override
  
  public void unbind() {
    DetailPageActivity target = this.target;
    // The target is cleared right after this check, so a second unbind throws instead of silently
    // doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.container = null;
    target.viewPager = null;
  }
}

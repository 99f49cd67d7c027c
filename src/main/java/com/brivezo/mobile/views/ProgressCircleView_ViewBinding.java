/*
 * Butterknife binding that resolves the background, label and icon views by id on construction and
 * nulls all three fields on unbind.
 */
package com.brivezo.mobile.views;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brivezo.mobile.R;

public class ProgressCircleView_ViewBinding implements Unbinder {
  private ProgressCircleView target;

  public ProgressCircleView_ViewBinding(ProgressCircleView target) {
    this(target, target);
  }

  public ProgressCircleView_ViewBinding(ProgressCircleView target, View source) {
    this.target = target;

    target.background = Utils.findRequiredView(source, R.id.view_progress_circle_background, "field 'background'");
    // The typed lookup throws if the view with this id is not a TextView; background and icon are
    // plain View lookups with no type check.
    target.label = Utils.findRequiredViewAsType(source, R.id.view_progress_circle_label, "field 'label'", TextView.class);
    target.icon = Utils.findRequiredView(source, R.id.view_progress_circle_icon, "field 'icon'");
  }

  @Override
  public void unbind() {
    ProgressCircleView target = this.target;
    // Calling unbind a second time throws, because target was already set to null by the first
    // call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.background = null;
    target.label = null;
    target.icon = null;
  }
}

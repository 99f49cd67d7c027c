/*
 * Butterknife binding that looks up the divider and error views by id when it is constructed, and
 * clears both fields on unbind.
 */
package com.brivezo.mobile.views;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brivezo.mobile.R;

public class DividerWithError_ViewBinding implements Unbinder {
  private DividerWithError target;

  public DividerWithError_ViewBinding(DividerWithError target) {
    // The single-argument form searches the target's own view tree for the ids.
    this(target, target);
  }

  public DividerWithError_ViewBinding(DividerWithError target, View source) {
    this.target = target;

    target.divider = Utils.findRequiredView(source, R.id.view_divider, "field 'divider'");
    target.error = Utils.findRequiredView(source, R.id.view_divider_error, "field 'error'");
  }

  @Override
  public void unbind() {
    DividerWithError target = this.target;
    // A second unbind throws, because the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.divider = null;
    target.error = null;
  }
}

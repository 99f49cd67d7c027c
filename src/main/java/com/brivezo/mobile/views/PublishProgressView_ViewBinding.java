/*
 * Butterknife binding that resolves three ProgressCircleView balls and three TextView labels by id
 * on construction, and nulls all six fields on unbind.
 */
package com.brivezo.mobile.views;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brivezo.mobile.R;

public class PublishProgressView_ViewBinding implements Unbinder {
  private PublishProgressView target;

  public PublishProgressView_ViewBinding(PublishProgressView target) {
    this(target, target);
  }

  public PublishProgressView_ViewBinding(PublishProgressView target, View source) {
    this.target = target;

    // Each typed lookup throws if its id is missing or holds a different view class, so the layout
    // must provide all six ids with these types.
    target.ballLeft = Utils.findRequiredViewAsType(source, R.id.view_publish_progress_ball_left, "field 'ballLeft'", ProgressCircleView.class);
    target.ballMiddle = Utils.findRequiredViewAsType(source, R.id.view_publish_progress_ball_middle, "field 'ballMiddle'", ProgressCircleView.class);
    target.ballRight = Utils.findRequiredViewAsType(source, R.id.view_publish_progress_ball_right, "field 'ballRight'", ProgressCircleView.class);
    target.labelLeft = Utils.findRequiredViewAsType(source, R.id.view_publish_progress_label_left, "field 'labelLeft'", TextView.class);
    target.labelMiddle = Utils.findRequiredViewAsType(source, R.id.view_publish_progress_label_middle, "field 'labelMiddle'", TextView.class);
    target.labelRight = Utils.findRequiredViewAsType(source, R.id.view_publish_progress_label_right, "field 'labelRight'", TextView.class);
  }

  @Override
  public void unbind() {
    PublishProgressView target = this.target;
    // Unbinding twice throws; target is cleared before the fields so that this binding no longer
    // references the view.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this runs, a call to setCurrentProgress would dereference these null fields.
    target.ballLeft = null;
    target.ballMiddle = null;
    target.ballRight = null;
    target.labelLeft = null;
    target.labelMiddle = null;
    target.labelRight = null;
  }
}

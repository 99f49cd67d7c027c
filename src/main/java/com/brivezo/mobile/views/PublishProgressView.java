/*
 * Three-step publishing progress bar. setCurrentProgress first clears the activated and completed
 * flags on all three balls and the activated flag on all three labels. It then activates the
 * current step and every step before it, marking each earlier ball completed. In the code's order
 * MAIN_DATA is the left ball, IMAGES the middle one and DETAILS the right one.
 */
package com.brivezo.mobile.views;

import android.content.Context;
import android.support.constraint.ConstraintLayout;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.brivezo.mobile.R;
import com.brivezo.mobile.enums.PublishStep;

public class PublishProgressView extends ConstraintLayout {
  @BindView(R.id.view_publish_progress_ball_right) ProgressCircleView ballRight;
  @BindView(R.id.view_publish_progress_ball_middle) ProgressCircleView ballMiddle;
  @BindView(R.id.view_publish_progress_ball_left) ProgressCircleView ballLeft;
  @BindView(R.id.view_publish_progress_label_right) TextView labelRight;
  @BindView(R.id.view_publish_progress_label_middle) TextView labelMiddle;
  @BindView(R.id.view_publish_progress_label_left) TextView labelLeft;

  public PublishProgressView(Context context, AttributeSet attrs) {
    super(context, attrs);
    init(context);
  }

  private void init(Context context) {
    View view = inflate(context, R.layout.view_publish_progress, this);

    // Software layer type, as in ProgressCircleView; it is set before the views are bound.
    setLayerType(View.LAYER_TYPE_SOFTWARE, null);

    ButterKnife.bind(this, view);
  }

  private void resetProgress() {
    labelRight.setActivated(false);
    ballRight.setActivated(false);

    labelMiddle.setActivated(false);
    ballMiddle.setActivated(false);

    labelLeft.setActivated(false);
    ballLeft.setActivated(false);

    ballLeft.setCompleted(false);
    ballMiddle.setCompleted(false);
    ballRight.setCompleted(false);
  }

  public void setCurrentProgress(PublishStep currentStep) {
    // The switch only sets flags to true, so without this reset, moving back a step would leave
    // later steps lit.
    resetProgress();

    // Cases fall through so every earlier step is marked as well
    switch (currentStep) {
      // For example, IMAGES activates the middle and left labels and balls, marks the left ball
      // completed and leaves the right ball untouched. A step not matched here keeps the reset
      // state, and a null step throws at the switch.
      case DETAILS:
        labelRight.setActivated(true);
        ballRight.setActivated(true);
        ballMiddle.setCompleted(true);
      case IMAGES:
        labelMiddle.setActivated(true);
        ballMiddle.setActivated(true);
        ballLeft.setCompleted(true);
      case MAIN_DATA:
        labelLeft.setActivated(true);
        ballLeft.setActivated(true);
    }
  }
}

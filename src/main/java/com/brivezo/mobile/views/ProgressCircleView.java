/*
 * Circular step indicator that inflates a background, a text label and an icon. An optional label
 * string-resource attribute sets the text. setCompleted swaps the label for the icon.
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

public class ProgressCircleView extends ConstraintLayout {
  @BindView(R.id.view_progress_circle_background) View background;
  @BindView(R.id.view_progress_circle_label) TextView label;
  @BindView(R.id.view_progress_circle_icon) View icon;

  public ProgressCircleView(Context context, AttributeSet attrs) {
    super(context, attrs);
    init(context, attrs);
  }

  private void init(Context context, AttributeSet attrs) {
    View view = inflate(context, R.layout.view_progress_circle, this);

    // The software layer type makes this view and its children draw on the CPU instead of through
    // hardware acceleration.
    setLayerType(View.LAYER_TYPE_SOFTWARE, null);

    ButterKnife.bind(this, view);

    if (attrs != null) {
      final String namespace = "http://schemas.android.com/apk/res-auto";
      int labelRes = attrs.getAttributeResourceValue(namespace, "label", -1);

      // The lookup returns -1 when the attribute is absent or is not a resource, and only positive
      // ids are applied, so otherwise the layout's own text stays.
      if (labelRes > 0) {
        label.setText(labelRes);
      }
    }
  }

  public void setCompleted(boolean completed) {
    // GONE makes the hidden view reserve no space; after this call exactly one of label and icon
    // is visible.
    label.setVisibility(completed ? GONE : VISIBLE);
    icon.setVisibility(completed ? VISIBLE : GONE);
  }
}

/*
 * Compound view that inflates a divider line plus an error marker. It reads an optional
 * dividerColor resource attribute as its normal color. setError(true) turns the divider red and
 * shows the marker, and setError(false) restores the normal color and hides the marker.
 * setEditText attaches a text watcher so that any edit clears the error again.
 */
package com.brivezo.mobile.views;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.brivezo.mobile.R;

public class DividerWithError extends LinearLayout {
  @BindView(R.id.view_divider) protected View divider;
  @BindView(R.id.view_divider_error) protected View error;

  /**
   * Color resource that setError(false) restores; init replaces it when a valid dividerColor
   * attribute is given.
   */
  private int defaultColorRes = R.color.primary_text;

  public DividerWithError(Context context, AttributeSet attrs) {
    super(context, attrs);
    init(context, attrs);
  }

  private void init(Context context, AttributeSet attrs) {
    View view = LayoutInflater.from(context).inflate(R.layout.view_divider_with_error, this);
    ButterKnife.bind(this, view);

    if (attrs != null) {
      final String namespace = "http://schemas.android.com/apk/res-auto";
      // The lookup returns -1 when the attribute is absent or is not a resource reference, so the
      // check below keeps the default color in that case.
      int color = attrs.getAttributeResourceValue(namespace, "dividerColor", -1);

      if (color > 0) {
        defaultColorRes = color;
        divider.setBackgroundColor(ContextCompat.getColor(getContext(), color));
      }
    }
  }

  public void setEditText(EditText editText) {
    editText.addTextChangedListener(new TextWatcher() {
      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {

      }

      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {

      }

      @Override
      public void afterTextChanged(Editable s) {
        // Runs after every edit, so typing after a failed validation resets the divider without
        // the caller doing anything.
        setError(false);
      }
    });
  }

  public void setError(boolean error) {
    int colorRes = error ? R.color.brivezo_red : defaultColorRes;
    divider.setBackgroundColor(ContextCompat.getColor(getContext(), colorRes));
    // INVISIBLE rather than GONE keeps the marker's space in the layout, so toggling the error
    // does not shift neighbouring views.
    this.error.setVisibility(error ? View.VISIBLE : View.INVISIBLE);
  }
}

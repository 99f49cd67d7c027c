/*
 * ButterKnife binding for a selected-image row. It finds the image, delete, drag handle and error
 * container by id and assigns them to the holder. It then attaches a debouncing click listener to
 * the error view that calls onErrorClicked. unbind nulls the four fields and detaches that
 * listener once; a second call throws IllegalStateException.
 */
package com.brivezo.mobile.adapter.viewholder;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brivezo.mobile.R;

public class SelectedImageViewHolder_ViewBinding implements Unbinder {
  private SelectedImageViewHolder target;

  /**
   * The error view is kept only here, not on the holder, so unbind can remove its listener.
   */
  private View viewError;

  public SelectedImageViewHolder_ViewBinding(final SelectedImageViewHolder target, View source) {
    this.target = target;

    target.image = Utils.findRequiredViewAsType(source, R.id.list_item_selected_image, "field 'image'", ImageView.class);
    target.delete = Utils.findRequiredView(source, R.id.list_item_selected_image_delete, "field 'delete'");
    target.drag = Utils.findRequiredView(source, R.id.list_item_selected_image_drag, "field 'drag'");
    target.errorContainer = Utils.findRequiredView(source, R.id.list_item_selected_image_error_container, "field 'errorContainer'");
    View view;
    // The message names only the method, because no field receives this view.
    view = Utils.findRequiredView(source, R.id.list_item_selected_image_error, "method 'onErrorClicked'");
    viewError = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onErrorClicked();
      }
    });
  }

  @Override
  public void unbind() {
    SelectedImageViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.image = null;
    target.delete = null;
    target.drag = null;
    target.errorContainer = null;

    viewError.setOnClickListener(null);
    viewError = null;
  }
}

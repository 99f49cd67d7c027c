/*
 * Binds a GalleryPromotionFragment to its layout. A single lookup finds the obtain button, which
 * is stored in the fragment as a MaterialButton and given a debouncing click listener that calls
 * onObtainGalleryClicked. unbind clears the field and the listener, and throws if called twice.
 */
package com.brivezo.mobile.ui.promotion;

import android.support.design.button.MaterialButton;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brivezo.mobile.R;

public class GalleryPromotionFragment_ViewBinding implements Unbinder {
  private GalleryPromotionFragment target;

  private View obtainView;

  public GalleryPromotionFragment_ViewBinding(final GalleryPromotionFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.fragment_promotion_gallery_obtain, "field 'buttonObtain' and method 'onObtainGalleryClicked'");
    // castView fails if the view with this id is not a MaterialButton, so the layout must declare
    // that type.
    target.buttonObtain = Utils.castView(view, R.id.fragment_promotion_gallery_obtain, "field 'buttonObtain'", MaterialButton.class);
    obtainView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onObtainGalleryClicked();
      }
    });
  }

  @Override
  public void unbind() {
    GalleryPromotionFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.buttonObtain = null;

    obtainView.setOnClickListener(null);
    obtainView = null;
  }
}

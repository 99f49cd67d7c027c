/*
 * ButterKnife binding for PublishImagesFragment: the constructor finds the two containers, the
 * image grid and the paid switch in the source view and assigns them to the fragment, then
 * attaches debouncing click listeners that call onNextClicked and onChooseClicked. unbind nulls
 * those fields, removes both listeners and throws if it runs a second time. The fragment's
 * onViewCreated and onResume read these fields, so binding has to happen before them.
 */
package com.brivezo.mobile.ui.publish;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SwitchCompat;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brivezo.mobile.R;

public class PublishImagesFragment_ViewBinding implements Unbinder {
  private PublishImagesFragment target;

  /**
   * Kept only so unbind can detach the next button's listener.
   */
  private View view2131296657;

  /**
   * Kept only so unbind can detach the choose button's listener.
   */
  private View view2131296655;

  public PublishImagesFragment_ViewBinding(final PublishImagesFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with the quoted description when the id is missing from the layout.
    target.containerSelection = Utils.findRequiredView(source, R.id.fragment_publish_images_no_selection_container, "field 'containerSelection'");
    target.containerImages = Utils.findRequiredView(source, R.id.fragment_publish_images_container, "field 'containerImages'");
    target.imagesRecyclerview = Utils.findRequiredViewAsType(source, R.id.fragment_publish_images_recyclerview, "field 'imagesRecyclerview'", RecyclerView.class);
    target.paidSwitch = Utils.findRequiredViewAsType(source, R.id.fragment_publish_paid_images_switch, "field 'paidSwitch'", SwitchCompat.class);
    // These two buttons are click targets only and are not stored on the fragment.
    view = Utils.findRequiredView(source, R.id.fragment_publish_images_next, "method 'onNextClicked'");
    view2131296657 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onNextClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.fragment_publish_images_choose, "method 'onChooseClicked'");
    view2131296655 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onChooseClicked();
      }
    });
  }

  @Override
  public void unbind() {
    PublishImagesFragment target = this.target;
    // A second call throws, because the first call already cleared the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.containerSelection = null;
    target.containerImages = null;
    target.imagesRecyclerview = null;
    target.paidSwitch = null;

    // Listeners are removed before the references are dropped, so the buttons no longer call into
    // the fragment.
    view2131296657.setOnClickListener(null);
    view2131296657 = null;
    view2131296655.setOnClickListener(null);
    view2131296655 = null;
  }
}

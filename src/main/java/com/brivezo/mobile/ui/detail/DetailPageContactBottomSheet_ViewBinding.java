/*
 * Connects the two clickable containers of the bottom sheet layout to onCallClicked and
 * onMessageClicked. It keeps each view in a field so that unbind can detach its listener later.
 */
package com.brivezo.mobile.ui.detail;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brivezo.mobile.R;

public class DetailPageContactBottomSheet_ViewBinding implements Unbinder {
  private DetailPageContactBottomSheet target;

  private View view2131296343;

  private View view2131296344;

  public DetailPageContactBottomSheet_ViewBinding(final DetailPageContactBottomSheet target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.bottom_sheet_number_action_call_container, "method 'onCallClicked'");
    view2131296343 = view;
    // DebouncingOnClickListener drops a click that arrives right after another, so a double tap
    // starts only one dial or message intent.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onCallClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.bottom_sheet_number_action_message_container, "method 'onMessageClicked'");
    view2131296344 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onMessageClicked();
      }
    });
  }

  @Override
  
  public void unbind() {
    DetailPageContactBottomSheet target = this.target;
    // The target is nulled before the views are released, so a second unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Each anonymous listener holds the fragment through target, so removing the listeners drops
    // the views' reference to it.
    view2131296343.setOnClickListener(null);
    view2131296343 = null;
    view2131296344.setOnClickListener(null);
    view2131296344 = null;
  }
}

/*
 * Binds the fragment's RecyclerView and empty-message view from the given root view. unbind clears
 * both fields and the target.
 */
package com.brivezo.mobile.ui.myadvertisements;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brivezo.mobile.R;

public class MyAdvertisementsFragment_ViewBinding implements Unbinder {
  private MyAdvertisementsFragment target;

  public MyAdvertisementsFragment_ViewBinding(MyAdvertisementsFragment target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.fragment_my_advertisements_recyclerview, "field 'recyclerView'", RecyclerView.class);
    // The empty message is bound as a plain View, since it is only shown or hidden.
    target.noAdsText = Utils.findRequiredView(source, R.id.fragment_my_advertisements_no_ads_text, "field 'noAdsText'");
  }

  public void unbind() {
    final MyAdvertisementsFragment target = this.target;
    // A second unbind throws, because the first unbind already cleared target.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }

    this.target = null;

    target.recyclerView = null;
    target.noAdsText = null;
  }
}

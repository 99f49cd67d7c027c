/*
 * ButterKnife binding for the own-advert row. The constructor finds each required view by id and
 * writes it into the holder's fields. It also wires the edit, promote and delete buttons to the
 * holder's click methods through debouncing listeners. If a view is missing or has the wrong type,
 * Utils throws during construction, and the message names the field or method. unbind reverses
 * this once, nulling the fields and detaching the three listeners.
 */
package com.brivezo.mobile.adapter.viewholder;

import android.support.v7.widget.AppCompatImageView;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brivezo.mobile.R;

public class MyAdvertisementsViewHolder_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; null marks the binding as already released.
   */
  private MyAdvertisementsViewHolder target;

  /**
   * The three button references are kept only so unbind can remove their click listeners.
   */
  private View viewEditButton;

  private View viewPromoteButton;

  private View viewDeleteButton;

  public MyAdvertisementsViewHolder_ViewBinding(final MyAdvertisementsViewHolder target,
      View source) {
    this.target = target;

    target.title = Utils.findRequiredViewAsType(source, R.id.item_my_advertisements_title, "field 'title'", TextView.class);
    target.id = Utils.findRequiredViewAsType(source, R.id.item_my_advertisements_id, "field 'id'", TextView.class);
    target.publishDate = Utils.findRequiredViewAsType(source, R.id.item_my_advertisements_publish_date, "field 'publishDate'", TextView.class);
    // Reused for each button: found as a plain View, cast for the holder's field, then given a
    // listener.
    View view;
    view = Utils.findRequiredView(source, R.id.item_my_advertisements_edit_button, "field 'editButton' and method 'onEditClicked'");
    target.editButton = Utils.castView(view, R.id.item_my_advertisements_edit_button, "field 'editButton'", Button.class);
    viewEditButton = view;
    // The debouncing listener filters repeated rapid clicks, so a quick double tap calls
    // onEditClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onEditClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.item_my_advertisements_promote_button, "field 'promoteButton' and method 'onPromoteClicked'");
    target.promoteButton = Utils.castView(view, R.id.item_my_advertisements_promote_button, "field 'promoteButton'", Button.class);
    viewPromoteButton = view;
    // Same pattern as the edit button, calling onPromoteClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPromoteClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.item_my_advertisements_delete_button, "field 'deleteButton' and method 'onDeleteClicked'");
    target.deleteButton = Utils.castView(view, R.id.item_my_advertisements_delete_button, "field 'deleteButton'", Button.class);
    viewDeleteButton = view;
    // Same pattern again, calling onDeleteClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onDeleteClicked();
      }
    });
    target.image = Utils.findRequiredViewAsType(source, R.id.item_my_advertisements_image, "field 'image'", AppCompatImageView.class);
    target.certificateBadge = Utils.findRequiredViewAsType(source, R.id.item_certificate_badge_text, "field 'certificateBadge'", TextView.class);
    target.certificateContainer = Utils.findRequiredView(source, R.id.item_my_advertisements_certificate_badge, "field 'certificateContainer'");
    target.unsyncedPromotion = Utils.findRequiredView(source, R.id.item_my_advertisements_unsynced_promotion, "field 'unsyncedPromotion'");
  }

  @Override
  public void unbind() {
    MyAdvertisementsViewHolder target = this.target;
    // A second unbind throws here instead of nulling again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.id = null;
    target.publishDate = null;
    target.editButton = null;
    target.promoteButton = null;
    target.deleteButton = null;
    target.image = null;
    target.certificateBadge = null;
    target.certificateContainer = null;
    target.unsyncedPromotion = null;

    // Removing the listeners stops the button views from holding the holder through the anonymous
    // classes that capture target.
    viewEditButton.setOnClickListener(null);
    viewEditButton = null;
    viewPromoteButton.setOnClickListener(null);
    viewPromoteButton = null;
    viewDeleteButton.setOnClickListener(null);
    viewDeleteButton = null;
  }
}

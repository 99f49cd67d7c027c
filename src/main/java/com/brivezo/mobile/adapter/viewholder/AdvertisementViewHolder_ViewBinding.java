/*
 * Connects an AdvertisementViewHolder to its row layout: the constructor looks up each view by id,
 * stores it in the holder's matching field and attaches debounced click listeners that call
 * onEditClick and onPromoteClick. unbind reverses this exactly once, clearing all the holder's
 * view fields and both listeners.
 */
package com.brivezo.mobile.adapter.viewholder;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brivezo.mobile.R;

public class AdvertisementViewHolder_ViewBinding implements Unbinder {
  private AdvertisementViewHolder target;

  /**
   * Kept here so unbind can still detach the edit listener after the holder's own field is
   * cleared.
   */
  private View editButton;

  private View promoteButton;

  public AdvertisementViewHolder_ViewBinding(final AdvertisementViewHolder target, View source) {
    this.target = target;

    View view;
    // Each lookup requires the view to exist with the given type; the quoted text names the field
    // in the error raised otherwise.
    target.title = Utils.findRequiredViewAsType(source, R.id.item_my_advertisements_title, "field 'title'", TextView.class);
    target.id = Utils.findRequiredViewAsType(source, R.id.item_my_advertisements_id, "field 'id'", TextView.class);
    target.publishDate = Utils.findRequiredViewAsType(source, R.id.item_my_advertisements_publish_date, "field 'publishDate'", TextView.class);
    target.image = Utils.findRequiredViewAsType(source, R.id.item_my_advertisements_image, "field 'image'", android.support.v7.widget.AppCompatImageView.class);
    target.certificateBadge = Utils.findRequiredViewAsType(source, R.id.item_certificate_badge_text, "field 'certificateBadge'", TextView.class);
    target.certificateContainer = Utils.findRequiredView(source, R.id.item_my_advertisements_certificate_badge, "field 'certificateContainer'");
    view = Utils.findRequiredView(source, R.id.item_my_advertisements_edit_button, "field 'editBtn' and method 'onEditClick'");
    target.editBtn = view;
    editButton = view;
    // The debouncing listener ignores a repeat click that arrives before the previous one has been
    // handled, so a quick double tap does not run onEditClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onEditClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.item_my_advertisements_promote_button, "field 'promoteBtn' and method 'onPromoteClick'");
    target.promoteBtn = view;
    promoteButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPromoteClick();
      }
    });
    target.deleteBtn = Utils.findRequiredView(source, R.id.item_my_advertisements_delete_button, "field 'deleteBtn'");
  }

  @Override
  public void unbind() {
    AdvertisementViewHolder target = this.target;
    // A second call throws, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.id = null;
    target.publishDate = null;
    target.image = null;
    target.certificateBadge = null;
    target.certificateContainer = null;
    target.editBtn = null;
    target.promoteBtn = null;
    target.deleteBtn = null;

    // Listeners are removed so the views no longer reach the holder through the anonymous listener
    // classes.
    editButton.setOnClickListener(null);
    editButton = null;
    promoteButton.setOnClickListener(null);
    promoteButton = null;
  }
}

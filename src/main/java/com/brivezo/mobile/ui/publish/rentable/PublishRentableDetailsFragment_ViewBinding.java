/*
 * Binds the details fragment's five views and connects the publish button and the characteristics
 * row to onPublishClicked and onCharacteristicsClicked through debouncing listeners. unbind nulls
 * every field, detaches both listeners and throws if it has already run.
 */
package com.brivezo.mobile.ui.publish.rentable;

import android.view.View;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brivezo.mobile.R;

public class PublishRentableDetailsFragment_ViewBinding implements Unbinder {
  private PublishRentableDetailsFragment target;

  private View viewPublish;

  private View viewCharacteristics;

  public PublishRentableDetailsFragment_ViewBinding(final PublishRentableDetailsFragment target,
      View source) {
    this.target = target;

    View view;
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.fragment_publish_rentable_details_scrollview, "field 'scrollView'", ScrollView.class);
    target.inputAddress = Utils.findRequiredViewAsType(source, R.id.fragment_publish_rentable_details_address_input, "field 'inputAddress'", EditText.class);
    target.inputDescriptionSpanish = Utils.findRequiredViewAsType(source, R.id.fragment_publish_rentable_details_description_es_input, "field 'inputDescriptionSpanish'", EditText.class);
    target.inputDescriptionEnglish = Utils.findRequiredViewAsType(source, R.id.fragment_publish_rentable_details_description_en_input, "field 'inputDescriptionEnglish'", EditText.class);
    target.textCharacteristics = Utils.findRequiredViewAsType(source, R.id.fragment_publish_rentable_details_characteristics, "field 'textCharacteristics'", TextView.class);
    // The click views are kept in fields only so that unbind can detach their listeners. The
    // method name in the description string appears in the error if the id is missing.
    view = Utils.findRequiredView(source, R.id.fragment_publish_rentable_details_publish_ad, "method 'onPublishClicked'");
    viewPublish = view;
    // Debounced, so a quick double tap on publish calls onPublishClicked once and does not send
    // two publish requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickView) {
        target.onPublishClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.fragment_publish_rentable_details_characteristics_container, "method 'onCharacteristicsClicked'");
    viewCharacteristics = view;
    // The same debouncing stops a double tap from opening two characteristics sheets.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickView) {
        target.onCharacteristicsClicked();
      }
    });
  }

  @Override
  public void unbind() {
    PublishRentableDetailsFragment target = this.target;
    // Stops a second unbind from running.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.scrollView = null;
    target.inputAddress = null;
    target.inputDescriptionSpanish = null;
    target.inputDescriptionEnglish = null;
    target.textCharacteristics = null;

    // Listeners are removed before the references are dropped, so the views no longer call into
    // the fragment.
    viewPublish.setOnClickListener(null);
    viewPublish = null;
    viewCharacteristics.setOnClickListener(null);
    viewCharacteristics = null;
  }
}

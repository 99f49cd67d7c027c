/*
 * Butter Knife binding that fills the seven input and text fields of the details fragment and
 * wires the publish button and the characteristics container to their click methods. unbind clears
 * the fields, removes both listeners and throws if run twice.
 */
package com.brivezo.mobile.ui.publish.house;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brivezo.mobile.R;

public class PublishHouseDetailsFragment_ViewBinding implements Unbinder {
  private PublishHouseDetailsFragment target;

  /**
   * Both clickable views are kept only so unbind can detach their listeners.
   */
  private View publishAdView;

  private View characteristicsContainerView;

  public PublishHouseDetailsFragment_ViewBinding(final PublishHouseDetailsFragment target,
      View source) {
    this.target = target;

    // Each lookup throws, naming the quoted field, if the id is missing or the view is not of the
    // given type.
    target.inputDescription = Utils.findRequiredViewAsType(source, R.id.fragment_publish_house_details_description_input, "field 'inputDescription'", EditText.class);
    target.inputStreet = Utils.findRequiredViewAsType(source, R.id.fragment_publish_house_details_street_input, "field 'inputStreet'", EditText.class);
    target.inputHouseNumber = Utils.findRequiredViewAsType(source, R.id.fragment_publish_house_details_house_number_input, "field 'inputHouseNumber'", EditText.class);
    target.inputBetweenStreet = Utils.findRequiredViewAsType(source, R.id.fragment_publish_house_details_between_street_input, "field 'inputBetweenStreet'", EditText.class);
    target.inputAdditionalStreet = Utils.findRequiredViewAsType(source, R.id.fragment_publish_house_details_additional_street_input, "field 'inputAdditionalStreet'", EditText.class);
    target.inputSize = Utils.findRequiredViewAsType(source, R.id.fragment_publish_house_details_size_input, "field 'inputSize'", EditText.class);
    target.textCharacteristics = Utils.findRequiredViewAsType(source, R.id.fragment_publish_house_details_characteristics, "field 'textCharacteristics'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.fragment_publish_house_details_publish_ad, "method 'onPublishAdClicked'");
    publishAdView = view;
    // Debouncing drops a click that follows another too closely, so a quick double tap on publish
    // calls onPublishAdClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onPublishAdClicked();
      }
    });
    // The same local is reused for the second view once the first is stored in its field.
    view = Utils.findRequiredView(source, R.id.fragment_publish_house_details_characteristics_container, "method 'onCharacteristicsClicked'");
    characteristicsContainerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onCharacteristicsClicked();
      }
    });
  }

  @Override
  public void unbind() {
    PublishHouseDetailsFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared first, so a repeated unbind hits the check above.
    this.target = null;

    target.inputDescription = null;
    target.inputStreet = null;
    target.inputHouseNumber = null;
    target.inputBetweenStreet = null;
    target.inputAdditionalStreet = null;
    target.inputSize = null;
    target.textCharacteristics = null;

    // Detaching the listeners drops the references they hold to the fragment.
    publishAdView.setOnClickListener(null);
    publishAdView = null;
    characteristicsContainerView.setOnClickListener(null);
    characteristicsContainerView = null;
  }
}

/*
 * Wires SearchCriteriaDownloadFragment's view fields and click methods to the inflated layout. The
 * constructor looks up each id in source, assigns the view to the matching fragment field, and on
 * six views installs a DebouncingOnClickListener that calls the matching fragment method. It keeps
 * those six views so unbind can detach the listeners later. unbind nulls the fragment fields, the
 * listeners and its own target, so the fragment's bound views are usable only between construction
 * and unbind.
 */
package com.brivezo.mobile.ui.database;

import android.support.design.chip.ChipGroup;
import android.support.v7.widget.AppCompatImageView;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ProgressBar;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brivezo.mobile.R;

public class SearchCriteriaDownloadFragment_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind, which also uses a null value to detect a second call.
   */
  private SearchCriteriaDownloadFragment target;

  /**
   * These views are held only so unbind can remove their listeners; editPhotoOptionView has no
   * fragment field and is bound for its click alone.
   */
  private View rentasCancelView;
  private View carsCancelView;
  private View housesCancelView;
  private View downloadButtonView;
  private View downloadOptionTextView;
  private View editPhotoOptionView;

  public SearchCriteriaDownloadFragment_ViewBinding(final SearchCriteriaDownloadFragment target,
      View source) {
    this.target = target;

    // Reused for each view that gets both a field and a click listener.
    View view;
    // Utils.findRequiredView throws IllegalStateException with the quoted description when the id
    // is not in source, so a layout without one of these ids fails at bind time.
    target.housesContainer = Utils.findRequiredView(source, R.id.entity_progress_view_house_container, "field 'housesContainer'");
    target.carsContainer = Utils.findRequiredView(source, R.id.entity_progress_view_cars_container, "field 'carsContainer'");
    target.rentablesContainer = Utils.findRequiredView(source, R.id.entity_progress_view_rentables_container, "field 'rentablesContainer'");
    target.massDownloadHeadline = Utils.findRequiredView(source, R.id.fragment_massive_download_text_headline, "field 'massDownloadHeadline'");
    target.scrollViewChips = Utils.findRequiredView(source, R.id.fragment_search_criteria_chip_group_scroll_view, "field 'scrollViewChips'");
    // The AsType variant also fails when the view found is not of the given class, such as
    // ChipGroup here.
    target.chipGroup = Utils.findRequiredViewAsType(source, R.id.fragment_search_criteria_search_criteria_group, "field 'chipGroup'", ChipGroup.class);
    target.carsCheckBox = Utils.findRequiredViewAsType(source, R.id.entity_progress_view_cars_checkbox, "field 'carsCheckBox'", CheckBox.class);
    target.housesCheckBox = Utils.findRequiredViewAsType(source, R.id.entity_progress_view_houses_checkbox, "field 'housesCheckBox'", CheckBox.class);
    target.rentasCheckBox = Utils.findRequiredViewAsType(source, R.id.entity_progress_view_rentables_checkbox, "field 'rentasCheckBox'", CheckBox.class);
    target.housesProgressContainer = Utils.findRequiredView(source, R.id.entity_progress_view_houses_progress_container, "field 'housesProgressContainer'");
    target.housesProgressBar = Utils.findRequiredViewAsType(source, R.id.entity_progress_view_houses_progress_bar, "field 'housesProgressBar'", ProgressBar.class);
    target.carsProgressContainer = Utils.findRequiredView(source, R.id.entity_progress_view_cars_progress_container, "field 'carsProgressContainer'");
    target.carsProgressBar = Utils.findRequiredViewAsType(source, R.id.entity_progress_view_cars_progress_bar, "field 'carsProgressBar'", ProgressBar.class);
    target.rentasProgressContainer = Utils.findRequiredView(source, R.id.entity_progress_view_rentables_progress_container, "field 'rentasProgressContainer'");
    target.rentasProgressBar = Utils.findRequiredViewAsType(source, R.id.entity_progress_view_rentables_progress_bar, "field 'rentasProgressBar'", ProgressBar.class);
    // The description names both the field and the method, so a missing id in the error message
    // points at both bindings.
    view = Utils.findRequiredView(source, R.id.entity_progress_view_rentables_cancel, "field 'rentasCancelDownloadButton' and method 'onCancelRentablesDownloadClicked'");
    target.rentasCancelDownloadButton = Utils.castView(view, R.id.entity_progress_view_rentables_cancel, "field 'rentasCancelDownloadButton'", AppCompatImageView.class);
    rentasCancelView = view;
    // DebouncingOnClickListener drops clicks that come in quick succession, so a double tap calls
    // the fragment method once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onCancelRentablesDownloadClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.entity_progress_view_cars_cancel, "field 'carsCancelDownloadButton' and method 'onCancelCarsDownloadClicked'");
    target.carsCancelDownloadButton = Utils.castView(view, R.id.entity_progress_view_cars_cancel, "field 'carsCancelDownloadButton'", AppCompatImageView.class);
    carsCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onCancelCarsDownloadClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.entity_progress_view_houses_cancel, "field 'housesCancelDownloadButton' and method 'onCancelHousesDownloadClicked'");
    target.housesCancelDownloadButton = Utils.castView(view, R.id.entity_progress_view_houses_cancel, "field 'housesCancelDownloadButton'", AppCompatImageView.class);
    housesCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onCancelHousesDownloadClicked();
      }
    });
    target.carsDescription = Utils.findRequiredViewAsType(source, R.id.entity_progress_view_text_cars_description, "field 'carsDescription'", TextView.class);
    target.housesDescription = Utils.findRequiredViewAsType(source, R.id.entity_progress_view_text_houses_description, "field 'housesDescription'", TextView.class);
    target.rentasDescription = Utils.findRequiredViewAsType(source, R.id.entity_progress_view_text_rentables_description, "field 'rentasDescription'", TextView.class);
    target.spinner = Utils.findRequiredViewAsType(source, R.id.fragment_massive_download_spinner, "field 'spinner'", Spinner.class);
    view = Utils.findRequiredView(source, R.id.fragment_massive_download_download_button, "field 'downloadButton' and method 'onDownloadClick'");
    target.downloadButton = Utils.castView(view, R.id.fragment_massive_download_download_button, "field 'downloadButton'", Button.class);
    downloadButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onDownloadClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.fragment_massive_download_photo_download_option_text, "field 'downloadOptionText' and method 'onEditPhotoOptionTextClicked'");
    target.downloadOptionText = Utils.castView(view, R.id.fragment_massive_download_photo_download_option_text, "field 'downloadOptionText'", TextView.class);
    downloadOptionTextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onEditPhotoOptionTextClicked();
      }
    });
    // Only a click method is bound here; the view is not assigned to any fragment field.
    view = Utils.findRequiredView(source, R.id.fragment_massive_download_edit_photo_option, "method 'onEditPhotoOptionButtonClicked'");
    editPhotoOptionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onEditPhotoOptionButtonClicked();
      }
    });
  }

  /**
   * Must run at most once per binding.
   */
  @Override
  public void unbind() {
    SearchCriteriaDownloadFragment target = this.target;
    // A second call finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared first, so a repeat call fails at the check above before touching any
    // field.
    this.target = null;

    target.housesContainer = null;
    target.carsContainer = null;
    target.rentablesContainer = null;
    target.massDownloadHeadline = null;
    target.scrollViewChips = null;
    target.chipGroup = null;
    target.carsCheckBox = null;
    target.housesCheckBox = null;
    target.rentasCheckBox = null;
    target.housesProgressContainer = null;
    target.housesProgressBar = null;
    target.carsProgressContainer = null;
    target.carsProgressBar = null;
    target.rentasProgressContainer = null;
    target.rentasProgressBar = null;
    target.rentasCancelDownloadButton = null;
    target.carsCancelDownloadButton = null;
    target.housesCancelDownloadButton = null;
    target.carsDescription = null;
    target.housesDescription = null;
    target.rentasDescription = null;
    target.spinner = null;
    target.downloadButton = null;
    target.downloadOptionText = null;

    // Removing each listener drops the anonymous listener's reference to the fragment held through
    // target.
    rentasCancelView.setOnClickListener(null);
    rentasCancelView = null;
    carsCancelView.setOnClickListener(null);
    carsCancelView = null;
    housesCancelView.setOnClickListener(null);
    housesCancelView = null;
    downloadButtonView.setOnClickListener(null);
    downloadButtonView = null;
    downloadOptionTextView.setOnClickListener(null);
    downloadOptionTextView = null;
    editPhotoOptionView.setOnClickListener(null);
    editPhotoOptionView = null;
  }
}

/*
 * Connects MassiveDownloadFragment's view fields and click handlers to the inflated layout passed
 * in as source. The constructor looks up each id, casting to the field's type, and attaches a
 * debouncing click listener that calls the matching fragment method for the download button, the
 * photo option text and edit button, and the three cancel icons. It keeps those six clickable
 * views so unbind can detach their listeners, then nulls the fragment's fields and its own
 * references. unbind may run once; the cleared target field marks that it already ran.
 */
package com.brivezo.mobile.ui.database;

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

public class MassiveDownloadFragment_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind; null is the marker that bindings were cleared.
     */
    private MassiveDownloadFragment target;
    /**
     * Held only so unbind can remove the listener from this view; the next five fields serve the
     * same purpose for the other clickable views.
     */
    private View downloadButtonView;
    private View photoOptionTextView;
    private View rentablesCancelView;
    private View carsCancelView;
    private View housesCancelView;
    private View editPhotoOptionView;

    /**
     * source must be the fragment's inflated root; every lookup is required, so a missing id or a
     * view of the wrong class throws IllegalStateException at bind time, with the quoted field
     * description in the message.
     */
    public MassiveDownloadFragment_ViewBinding(final MassiveDownloadFragment target, View source) {
        this.target = target;

        // Reused for each view that also gets a click listener, so it can be stored in its field
        // and given the listener.
        View view;
        target.carsCheckBox = Utils
                .findRequiredViewAsType(source, R.id.entity_progress_view_cars_checkbox, "field 'carsCheckBox'", CheckBox.class);
        target.housesCheckBox = Utils
                .findRequiredViewAsType(source, R.id.entity_progress_view_houses_checkbox, "field 'housesCheckBox'", CheckBox.class);
        target.rentasCheckBox = Utils
                .findRequiredViewAsType(source, R.id.entity_progress_view_rentables_checkbox, "field 'rentasCheckBox'", CheckBox.class);
        target.spinner = Utils.findRequiredViewAsType(source, R.id.fragment_massive_download_spinner, "field 'spinner'", Spinner.class);
        // Looked up untyped first, then cast, because the same view is both assigned to
        // downloadButton and given the onDownloadClick listener.
        view = Utils.findRequiredView(source, R.id.fragment_massive_download_download_button, "field 'downloadButton' and method 'onDownloadClick'");
        target.downloadButton = Utils
                .castView(view, R.id.fragment_massive_download_download_button, "field 'downloadButton'", Button.class);
        this.downloadButtonView = view;
        // DebouncingOnClickListener drops further clicks until the current one has been handled
        // and re-enabled on the next main-thread pass, so a quick double tap reaches
        // onDownloadClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(final View view) {
                target.onDownloadClick();
            }
        });
        target.carsDescription = Utils
                .findRequiredViewAsType(source, R.id.entity_progress_view_text_cars_description, "field 'carsDescription'", TextView.class);
        target.housesDescription = Utils
                .findRequiredViewAsType(source, R.id.entity_progress_view_text_houses_description, "field 'housesDescription'", TextView.class);
        target.rentasDescription = Utils
                .findRequiredViewAsType(source, R.id.entity_progress_view_text_rentables_description, "field 'rentasDescription'", TextView.class);
        view = Utils
                .findRequiredView(source, R.id.fragment_massive_download_photo_download_option_text, "field 'downloadPhotosOption' and method 'onEditPhotoOptionTextClicked'");
        target.downloadPhotosOption = Utils
                .castView(view, R.id.fragment_massive_download_photo_download_option_text, "field 'downloadPhotosOption'", TextView.class);
        this.photoOptionTextView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(final View view) {
                target.onEditPhotoOptionTextClicked();
            }
        });
        // The progress containers are plain View fields, so no cast is needed.
        target.housesProgressContainer = Utils
                .findRequiredView(source, R.id.entity_progress_view_houses_progress_container, "field 'housesProgressContainer'");
        target.housesProgressBar = Utils
                .findRequiredViewAsType(source, R.id.entity_progress_view_houses_progress_bar, "field 'housesProgressBar'", ProgressBar.class);
        target.carsProgressContainer = Utils
                .findRequiredView(source, R.id.entity_progress_view_cars_progress_container, "field 'carsProgressContainer'");
        target.carsProgressBar = Utils.findRequiredViewAsType(source, R.id.entity_progress_view_cars_progress_bar, "field 'carsProgressBar'", ProgressBar.class);
        target.rentasProgressContainer = Utils
                .findRequiredView(source, R.id.entity_progress_view_rentables_progress_container, "field 'rentasProgressContainer'");
        target.rentasProgressBar = Utils
                .findRequiredViewAsType(source, R.id.entity_progress_view_rentables_progress_bar, "field 'rentasProgressBar'", ProgressBar.class);
        view = Utils
                .findRequiredView(source, R.id.entity_progress_view_rentables_cancel, "field 'rentasCancelDownloadButton' and method 'onCancelRentablesDownloadClicked'");
        target.rentasCancelDownloadButton = Utils
                .castView(view, R.id.entity_progress_view_rentables_cancel, "field 'rentasCancelDownloadButton'", AppCompatImageView.class);
        this.rentablesCancelView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(final View view) {
                target.onCancelRentablesDownloadClicked();
            }
        });
        view = Utils
                .findRequiredView(source, R.id.entity_progress_view_cars_cancel, "field 'carsCancelDownloadButton' and method 'onCancelCarsDownloadClicked'");
        target.carsCancelDownloadButton = Utils
                .castView(view, R.id.entity_progress_view_cars_cancel, "field 'carsCancelDownloadButton'", AppCompatImageView.class);
        this.carsCancelView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(final View view) {
                target.onCancelCarsDownloadClicked();
            }
        });
        view = Utils
                .findRequiredView(source, R.id.entity_progress_view_houses_cancel, "field 'housesCancelDownloadButton' and method 'onCancelHousesDownloadClicked'");
        target.housesCancelDownloadButton = Utils
                .castView(view, R.id.entity_progress_view_houses_cancel, "field 'housesCancelDownloadButton'", AppCompatImageView.class);
        this.housesCancelView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(final View view) {
                target.onCancelHousesDownloadClicked();
            }
        });
        // This view has a click handler but no field in the fragment, so it is found and stored
        // here only for the listener.
        view = Utils.findRequiredView(source, R.id.fragment_massive_download_edit_photo_option, "method 'onEditPhotoOptionButtonClicked'");
        this.editPhotoOptionView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(final View view) {
                target.onEditPhotoOptionButtonClicked();
            }
        });
    }

    @Override
    public void unbind() {
        // Copied to a local before the field is cleared so the remaining lines can still reach the
        // fragment.
        MassiveDownloadFragment target = this.target;
        if (target == null) {
            // A second unbind fails here instead of dereferencing a null target.
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            this.target = null;
            // Nulling each fragment field drops its reference to the views, so the fragment can
            // outlive its layout without keeping it in memory.
            target.carsCheckBox = null;
            target.housesCheckBox = null;
            target.rentasCheckBox = null;
            target.spinner = null;
            target.downloadButton = null;
            target.carsDescription = null;
            target.housesDescription = null;
            target.rentasDescription = null;
            target.downloadPhotosOption = null;
            target.housesProgressContainer = null;
            target.housesProgressBar = null;
            target.carsProgressContainer = null;
            target.carsProgressBar = null;
            target.rentasProgressContainer = null;
            target.rentasProgressBar = null;
            target.rentasCancelDownloadButton = null;
            target.carsCancelDownloadButton = null;
            target.housesCancelDownloadButton = null;
            // Each listener holds the fragment through target; removing it before dropping the
            // view reference breaks the link from the view hierarchy back to the fragment.
            this.downloadButtonView.setOnClickListener((View.OnClickListener) null);
            this.downloadButtonView = null;
            this.photoOptionTextView.setOnClickListener((View.OnClickListener) null);
            this.photoOptionTextView = null;
            this.rentablesCancelView.setOnClickListener((View.OnClickListener) null);
            this.rentablesCancelView = null;
            this.carsCancelView.setOnClickListener((View.OnClickListener) null);
            this.carsCancelView = null;
            this.housesCancelView.setOnClickListener((View.OnClickListener) null);
            this.housesCancelView = null;
            this.editPhotoOptionView.setOnClickListener((View.OnClickListener) null);
            this.editPhotoOptionView = null;
        }
    }
}

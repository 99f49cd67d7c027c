/*
 * Shows the bulk download screen for three ad categories (cars, houses, rentables) as a passive
 * view of MassDownloadPresenter. Input from the checkboxes, spinner, download, cancel and
 * photo-option controls goes to the presenter, and the presenter pushes state back through the
 * MassDownloadView setters for progress, dates, visibility and dialogs. onViewCreated fixes the
 * start order: build the failure snackbar, wire the spinner to the presenter, hide all three
 * progress containers, then ask the presenter to rebind services and show the photo option.
 * Starting a download goes through checkDownloadAllowed, and showDownloadsStarted reads the
 * checkboxes at that moment to choose what startDownloads receives.
 */
package com.brivezo.mobile.ui.database;

import android.os.Bundle;
import android.support.design.widget.Snackbar;
import android.support.v7.widget.AppCompatImageView;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ProgressBar;
import android.widget.Spinner;
import android.widget.TextView;

import javax.inject.Inject;

import butterknife.BindView;
import butterknife.OnClick;

import com.brivezo.mobile.R;
import com.brivezo.mobile.base.BasePresenter;
import com.brivezo.mobile.base.PresenterFragment;
import com.brivezo.mobile.di.ComponentInjector;
import com.brivezo.mobile.di.component.AppComponent;
import com.brivezo.mobile.dialog.ActiveDownloadDialog;
import com.brivezo.mobile.dialog.DownloadDataDialog;
import com.brivezo.mobile.dialog.NeedConnectionDialog;
import com.brivezo.mobile.dialog.PhotoDownloadOptionDialog;
import com.brivezo.mobile.enums.AdCategory;
import com.brivezo.mobile.helper.SnackbarFactory;

public class MassiveDownloadFragment extends PresenterFragment implements ComponentInjector, MassDownloadView {

	@BindView(R.id.entity_progress_view_text_cars_description)
	protected TextView carsDescription;
	@BindView(R.id.entity_progress_view_text_houses_description)
	protected TextView housesDescription;

	@BindView(R.id.entity_progress_view_text_rentables_description)
	protected TextView rentasDescription;
	@BindView(R.id.entity_progress_view_cars_progress_bar)
	protected ProgressBar carsProgressBar;

	@BindView(R.id.entity_progress_view_houses_progress_bar)
	protected ProgressBar housesProgressBar;
	@BindView(R.id.entity_progress_view_rentables_progress_bar)
	protected ProgressBar rentasProgressBar;

	@BindView(R.id.entity_progress_view_cars_progress_container)
	protected View carsProgressContainer;

	@BindView(R.id.entity_progress_view_houses_progress_container)
	protected View housesProgressContainer;

	@BindView(R.id.entity_progress_view_rentables_progress_container)
	protected View rentasProgressContainer;
	@BindView(R.id.fragment_massive_download_photo_download_option_text)
	protected TextView downloadPhotosOption;
	@BindView(R.id.entity_progress_view_cars_checkbox)
	protected CheckBox carsCheckBox;

	@BindView(R.id.entity_progress_view_houses_checkbox)
	protected CheckBox housesCheckBox;
	@BindView(R.id.entity_progress_view_rentables_checkbox)
	protected CheckBox rentasCheckBox;
	@BindView(R.id.fragment_massive_download_spinner)
	protected Spinner spinner;

	@BindView(R.id.fragment_massive_download_download_button)
	protected Button downloadButton;

	@BindView(R.id.entity_progress_view_rentables_cancel)
	protected AppCompatImageView rentasCancelDownloadButton;
	@BindView(R.id.entity_progress_view_cars_cancel)
	protected AppCompatImageView carsCancelDownloadButton;

	@BindView(R.id.entity_progress_view_houses_cancel)
	protected AppCompatImageView housesCancelDownloadButton;

	/**
	 * Filled by inject(AppComponent); it must be set before onViewCreated, which dereferences it
	 * to build the snackbar.
	 */
	@Inject
	protected SnackbarFactory snackbarFactory;

	/**
	 * Created once per view in onViewCreated and reused; hideLoading and dismissSnackbar
	 * dereference it, so they must not run before the view exists.
	 */
	private Snackbar snackbar;

	public static MassiveDownloadFragment newInstance() {
		MassiveDownloadFragment fragment1 = new MassiveDownloadFragment();

		return fragment1;
	}

	/**
	 * Fills the spinner from the fragment_massive_download_options string array and makes the
	 * presenter its selection listener; restoreSpinnerSelection runs last so the adapter already
	 * holds the items before any saved index is applied.
	 */
	private void setupSpinner() {
		ArrayAdapter adapter =
				new ArrayAdapter<>(getContext(), android.R.layout.simple_spinner_item,
						getResources().getStringArray(R.array.fragment_massive_download_options)
				);
		adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		spinner.setAdapter(adapter);
		// The presenter must implement AdapterView.OnItemSelectedListener, otherwise this cast
		// throws ClassCastException.
		spinner.setOnItemSelectedListener((AdapterView.OnItemSelectedListener) getPresenter());
		((MassDownloadPresenter) getPresenter()).restoreSpinnerSelection();
	}

	/**
	 * Opens the photo option dialog in the child fragment manager; when the user accepts,
	 * onPhotoOptionsChanged asks the presenter to refresh the option text.
	 */
	private void showPhotoOptions() {
		PhotoDownloadOptionDialog photoDownloadOptionDialog = new PhotoDownloadOptionDialog();
		photoDownloadOptionDialog.setAcceptListener(this::onPhotoOptionsChanged);
		photoDownloadOptionDialog.show(getChildFragmentManager(), PhotoDownloadOptionDialog.class.getName());
	}

	private void onPhotoOptionsChanged() {
		((MassDownloadPresenter) getPresenter()).showPhotoOption();
	}

	/**
	 * The view argument is ignored; taking a View lets this method fit View.OnClickListener as the
	 * snackbar action.
	 */
	private void dismissSnackbar(View view) {
		snackbar.dismiss();
	}

	@Override
	public void setCarsDate(final long date) {
		// Guarded by isAdded because getString needs the fragment attached; a callback arriving
		// after detach is dropped instead of throwing IllegalStateException. setHousesDate and
		// setRentablesDate use the same guard.
		if (isAdded()) {
			carsDescription.setText(String.format(getString(R.string.ads_downloaded), date));
		}
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);

		// Anchored to the fragment's root view, the snackbar stays until dismissed
		// (LENGTH_INDEFINITE) and its OK action closes it; it is only displayed later through
		// hideLoading.
		snackbar = snackbarFactory.makeSnackbar(getView(),
				getString(R.string.fragment_massive_download_download_failed_check_internet_connection), Snackbar.LENGTH_INDEFINITE
		)
				.setAction(android.R.string.ok, this::dismissSnackbar);

		setupSpinner();
		// All three progress containers start hidden, so a container becomes visible only after a
		// set...DownloadActive(true) call.
		setHouseDownloadActive(false);
		setCarDownloadActive(false);
		setRentableDownloadActive(false);
		((MassDownloadPresenter) getPresenter()).rebindServices();
		((MassDownloadPresenter) getPresenter()).showPhotoOption();
	}

	@Override
	public void showPromptDialog(final DownloadDataDialog.DownloadDataListener downloadDataListener, final boolean wifiConnected) {
		DownloadDataDialog downloadDataDialog = new DownloadDataDialog();
		downloadDataDialog.setListener(downloadDataListener);
		downloadDataDialog.setWifiConnected(wifiConnected);
		// Passes a null ad category; the cast types the null as AdCategory for setAdType.
		downloadDataDialog.setAdType((AdCategory) null);
		downloadDataDialog.show(getFragmentManager(), DownloadDataDialog.class.getName());
	}

	@Override
	public void inject(final AppComponent component) {
		component.inject(this);
	}

	@Override
	public void setHouseDownloadActive(final boolean isActive) {
		housesProgressContainer.setVisibility(isActive ? View.VISIBLE : View.GONE);
	}

	@Override
	public void onDestroy() {
		// Unsubscribes after super.onDestroy, at fragment destruction rather than when only the
		// view is destroyed.
		super.onDestroy();

		((MassDownloadPresenter) getPresenter()).unsubscribeFromBus();
	}

	@Override
	protected int getLayoutRes() {
		return R.layout.fragment_massive_download;
	}

	@Override
	public BasePresenter initPresenter() throws NullPointerException {
		return createPresenter();
	}

	/**
	 * initPresenter delegates here; the presenter gets the application object and this fragment as
	 * its view.
	 */
	public MassDownloadPresenter createPresenter() {
		return new MassDownloadPresenter(getApp(), this);
	}

	@Override
	public void setDownloadButtonsVisible(final boolean isVisible) {
		// INVISIBLE, unlike GONE in the progress containers, keeps the spinner's layout space so
		// the screen does not shift when it is hidden; setDownloadControlsEnabled does the same
		// for the download button.
		spinner.setVisibility(isVisible ? View.VISIBLE : View.INVISIBLE);
	}

	@Override
	public void setDownloadControlsEnabled(final boolean isVisible) {
		downloadButton.setVisibility(isVisible ? View.VISIBLE : View.INVISIBLE);
	}

	@Override
	public void setHousesLoaded(final boolean isActivated) {
		// setActivated changes only the activated state of the cancel icon, which drawable state
		// lists can react to; it does not enable or disable clicks. setCarsLoaded and
		// setRentablesLoaded do the same for their icons.
		housesCancelDownloadButton.setActivated(isActivated);
	}

	@OnClick(R.id.entity_progress_view_cars_cancel)
	public void onCancelCarsDownloadClicked() {
		((MassDownloadPresenter) getPresenter()).cancelCarDownload();
		// The container is hidden right away instead of waiting for the presenter to report the
		// download inactive; the houses and rentables cancel handlers follow the same order.
		carsProgressContainer.setVisibility(View.GONE);
	}

	@OnClick(R.id.entity_progress_view_houses_cancel)
	public void onCancelHousesDownloadClicked() {
		((MassDownloadPresenter) getPresenter()).cancelHouseDownload();
		housesProgressContainer.setVisibility(View.GONE);
	}

	@OnClick(R.id.entity_progress_view_rentables_cancel)
	public void onCancelRentablesDownloadClicked() {
		((MassDownloadPresenter) getPresenter()).cancelRentableDownload();
		rentasProgressContainer.setVisibility(View.GONE);
	}

	@OnClick(R.id.fragment_massive_download_download_button)
	public void onDownloadClick() {
		// With no category checked the click is ignored and the presenter is never asked.
		if (carsCheckBox.isChecked() || housesCheckBox.isChecked() || rentasCheckBox.isChecked()) {
			((MassDownloadPresenter) getPresenter()).checkDownloadAllowed();
		}
	}

	@OnClick(R.id.fragment_massive_download_edit_photo_option)
	public void onEditPhotoOptionButtonClicked() {
		showPhotoOptions();
	}

	@OnClick(R.id.fragment_massive_download_photo_download_option_text)
	public void onEditPhotoOptionTextClicked() {
		showPhotoOptions();
	}

	@Override
	public void setCarsLoaded(final boolean isLoaded) {
		carsCancelDownloadButton.setActivated(isLoaded);
	}

	@Override
	public void showCannotDownloadWhileRunning() {
		new ActiveDownloadDialog().show(getFragmentManager(), ActiveDownloadDialog.class.getName());
	}

	@Override
	public void showNoConnection() {
		new NeedConnectionDialog().show(getFragmentManager(), NeedConnectionDialog.class.getName());
	}

	/**
	 * Reads the three checkboxes when this callback runs, not when the download button was
	 * pressed, and passes them to startDownloads in the order cars, houses, rentables.
	 */
	@Override
	public void showDownloadsStarted() {
		((MassDownloadPresenter) getPresenter()).startDownloads(carsCheckBox.isChecked(),
				housesCheckBox.isChecked(),
				rentasCheckBox.isChecked()
		);
	}

	@Override
	public void hideLoading() {
		// Shows the connection-failure snackbar built in onViewCreated; the isShown check keeps a
		// repeated call from showing it again while it is already on screen.
		if (!snackbar.isShown()) {
			snackbar.show();
		}
	}

	@Override
	public void setHousesDate(final long date) {
		if (isAdded()) {
			housesDescription.setText(String.format(getString(R.string.ads_downloaded), date));
		}
	}

	@Override
	public void setPhotoOptionText(final String photoOptionText) {
		downloadPhotosOption.setText(photoOptionText);
	}

	@Override
	public void setRentablesLoaded(final boolean isLoaded) {
		rentasCancelDownloadButton.setActivated(isLoaded);
	}

	@Override
	public void setCarDownloadActive(final boolean isActive) {
		carsProgressContainer.setVisibility(isActive ? View.VISIBLE : View.GONE);

	}

	@Override
	public void setRentablesDate(final long date) {
		if (isAdded()) {
			rentasDescription.setText(String.format(getString(R.string.ads_downloaded), date));

		}
	}

	@Override
	public void setRentableDownloadActive(final boolean isActive) {
		rentasProgressContainer.setVisibility(isActive ? View.VISIBLE : View.GONE);
	}

	@Override
	public void setSpinnerIndex(final int index) {
		spinner.setSelection(index);
	}

	@Override
	public void setCarProgress(final int progress) {
		carsProgressBar.setProgress(progress);
	}

	@Override
	public void setHouseProgress(final int progress) {
		housesProgressBar.setProgress(progress);
	}

	@Override
	public void setRentableProgress(final int progress) {
		rentasProgressBar.setProgress(progress);
	}

}

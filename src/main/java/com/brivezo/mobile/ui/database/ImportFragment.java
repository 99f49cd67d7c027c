/*
 * Drives the database import screen: the user grants storage access, picks a .cub file, sees its
 * name, size, date and validity, ticks which of houses, cars and rentables to import, confirms,
 * and then watches one progress row per category. The fragment only renders and forwards:
 * ImportPresenter receives the chosen path, the start request and cancel taps, and calls back
 * through the ImportView methods. Callbacks named post* or show*OnUi hop onto the UI thread
 * through the activity. update*Progress, showFileInfo and the show*Progress methods touch views
 * directly, so they expect to be called on the main thread.
 */
package com.brivezo.mobile.ui.database;

import android.Manifest;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.support.design.button.MaterialButton;
import android.support.design.widget.Snackbar;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.AppCompatCheckBox;
import android.support.v7.widget.AppCompatImageView;
import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.brivezo.mobile.R;
import com.brivezo.mobile.base.PresenterFragment;
import com.brivezo.mobile.di.ComponentInjector;
import com.brivezo.mobile.di.component.AppComponent;
import com.brivezo.mobile.enums.AdCategory;
import com.brivezo.mobile.helper.DateUtils;
import com.brivezo.mobile.helper.SnackbarFactory;
import com.brivezo.mobile.helper.ViewUtils;

import java.io.File;
import java.util.Locale;
import java.util.regex.Pattern;

public class ImportFragment extends PresenterFragment implements ComponentInjector, ImportView {

	/**
	 * One code serves both the storage-permission request and the file-picker launch;
	 * onRequestPermissionsResult and onActivityResult each match on it to pick out this fragment's
	 * own request.
	 */
	private static final int REQUEST_CODE_PICK_IMPORT_DB_FILE = 1887;

	protected DateUtils databaseImporter;

	@BindView(R.id.fragment_database_import_select_db_button)
	protected Button selectDbButton;

	@BindView(R.id.fragment_database_import_file_name)
	protected TextView fileName;

	@BindView(R.id.fragment_database_import_file_date)
	protected TextView fileDate;

	@BindView(R.id.fragment_database_import_file_size)
	protected TextView fileSize;

	@BindView(R.id.fragment_database_import_file_status)
	protected TextView fileStatus;

	@BindView(R.id.fragment_database_import_divider)
	protected View importDivider;

	@BindView(R.id.fragment_database_import_progress_container)
	protected View progressContainer;

	@BindView(R.id.fragment_database_import_start_import_button)
	protected MaterialButton importButton;

	@BindView(R.id.view_entity_progress_divider_01)
	protected View divider01;

	@BindView(R.id.view_entity_progress_divider_02)
	protected View divider02;

	protected SnackbarFactory fileInfo;

	@BindView(R.id.entity_progress_view_text_houses_description)
	protected TextView housesDescription;

	@BindView(R.id.entity_progress_view_text_cars_description)
	protected TextView carsDescription;

	@BindView(R.id.entity_progress_view_text_rentables_description)
	protected TextView rentablesDescription;

	@BindView(R.id.entity_progress_view_houses_progress_bar)
	protected ProgressBar houseProgress;

	@BindView(R.id.entity_progress_view_cars_progress_bar)
	protected ProgressBar carsProgress;

	@BindView(R.id.entity_progress_view_rentables_progress_bar)
	protected ProgressBar rentablesProgress;

	@BindView(R.id.entity_progress_view_houses_progress_container)
	protected View housesProgressContainer;

	@BindView(R.id.entity_progress_view_cars_progress_container)
	protected View carsProgressContainer;

	@BindView(R.id.entity_progress_view_rentables_progress_container)
	protected View rentablesProgressContainer;

	@BindView(R.id.entity_progress_view_rentables_cancel)
	protected AppCompatImageView rentablesCancelDownloadButton;

	@BindView(R.id.entity_progress_view_cars_cancel)
	protected AppCompatImageView carsCancelDownloadButton;

	@BindView(R.id.entity_progress_view_houses_cancel)
	protected AppCompatImageView housesCancelDownloadButton;

	@BindView(R.id.entity_progress_view_houses_checkbox)
	protected AppCompatCheckBox housesCheckbox;

	@BindView(R.id.entity_progress_view_cars_checkbox)
	protected AppCompatCheckBox carsCheckbox;

	@BindView(R.id.entity_progress_view_rentables_checkbox)
	protected AppCompatCheckBox rentablesCheckbox;

	@BindView(R.id.entity_progress_view_house_container)
	protected View houseContainer;

	@BindView(R.id.entity_progress_view_cars_container)
	protected View carsContainer;

	@BindView(R.id.entity_progress_view_rentables_container)
	protected View rentablesContainer;

	/**
	 * Formats the picked file's byte length for the size label in showFileInfo.
	 */
	protected ViewUtils progressTracker;

	public static ImportFragment newInstance() {
		return new ImportFragment();
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		// Binding must come before the visibility calls below, which would otherwise hit null
		// fields.
		ButterKnife.bind(this, view);

		// Every per-category progress row and count label starts hidden; the show*Progress and
		// set*Total methods reveal them once an import begins.
		divider01.setVisibility(View.GONE);
		divider02.setVisibility(View.GONE);

		housesProgressContainer.setVisibility(View.GONE);
		carsProgressContainer.setVisibility(View.GONE);
		rentablesProgressContainer.setVisibility(View.GONE);

		housesDescription.setVisibility(View.GONE);
		carsDescription.setVisibility(View.GONE);
		rentablesDescription.setVisibility(View.GONE);
	}

	@Override
	public ImportPresenter initPresenter() throws NullPointerException {
		// The presenter gets the application and this fragment as its view, and its own
		// dependencies are injected before it is handed back.
		ImportPresenter importPresenter = new ImportPresenter(getApp(), this);
		getApp().getAppComponent().inject(importPresenter);
		return importPresenter;
	}

	@Override
	protected int getLayoutRes() {
		return R.layout.fragment_database_import;
	}

	@OnClick(R.id.fragment_database_import_select_db_button)
	public void onSelectDbClicked() {
		requestStoragePermission();
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// A cancelled picker or a different request code is ignored; on success the picker's
		// chosen path arrives in the "result_file_path" extra and goes straight to the presenter.
		if (requestCode == REQUEST_CODE_PICK_IMPORT_DB_FILE && resultCode == Activity.RESULT_OK) {
			String filePath = data.getStringExtra("result_file_path");
			((ImportPresenter) getPresenter()).importFromPath(filePath);
		}
	}

	@Override
	public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
		// Only the first result is checked because a single permission is requested; a denial, or
		// an empty result array from an interrupted request, shows the permission snackbar instead
		// of the picker.
		if (requestCode == REQUEST_CODE_PICK_IMPORT_DB_FILE) {
			if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
				openFilePicker();
			} else {
				showPermissionSnackbar();
			}
		}
	}

	private void requestStoragePermission() {
		// Before Android 6.0 (API 23) storage access is granted at install time, so the picker
		// opens at once; from 6.0 on it also opens at once when the permission is already held.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && android.support.v4.content.ContextCompat.checkSelfPermission(getContext(),
				Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
			// When the system says a rationale is due, only the snackbar is shown and no
			// permission request is made on this tap.
			if (android.support.v4.app.ActivityCompat.shouldShowRequestPermissionRationale(getActivity(),
					Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
				showPermissionSnackbar();
			} else {
				requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, REQUEST_CODE_PICK_IMPORT_DB_FILE);
			}
		} else {
			openFilePicker();
		}
	}

	private void showPermissionSnackbar() {
		fileInfo.makeSnackbar(getView(), getString(R.string.snackbar_permission_read_write_external),
				Snackbar.LENGTH_LONG).show();
	}

	@Override
	public void updateEntityVisibility(boolean showProperties, boolean showFlats, boolean showPlots) {
		// Any one flag reveals the divider, the progress area and the start button; all three
		// false hides them together. Example: (false, true, false) shows the shared controls and
		// only the house row.
		boolean show = showProperties || showFlats || showPlots;
		importDivider.setVisibility(show ? View.VISIBLE : View.GONE);
		progressContainer.setVisibility(show ? View.VISIBLE : View.GONE);
		importButton.setVisibility(show ? View.VISIBLE : View.GONE);
		// Each flag drives one row: showFlats the house row, showProperties the cars row and
		// showPlots the rentables row.
		houseContainer.setVisibility(showFlats ? View.VISIBLE : View.GONE);
		carsContainer.setVisibility(showProperties ? View.VISIBLE : View.GONE);
		rentablesContainer.setVisibility(showPlots ? View.VISIBLE : View.GONE);
	}

	private void openFilePicker() {
		// The filter keeps only names ending in .cub and hides hidden files; the choice comes back
		// through onActivityResult under the same request code.
		new com.nbsp.materialfilepicker.MaterialFilePicker().withSupportFragment(this)
				.withFilter(Pattern.compile(".*\\.cub$"))
				.withRequestCode(REQUEST_CODE_PICK_IMPORT_DB_FILE)
				.withHiddenFiles(false)
				.start();
	}

	@Override
	public void showFileInfo(File file, boolean isValid) {
		fileName.setText(file.getName());
		// For a missing file, java.io.File returns 0 from length() and lastModified() rather than
		// throwing, so these labels are still filled.
		fileSize.setText(progressTracker.formatByteSize(file.length()));
		fileDate.setText(databaseImporter.formatMillis("dd/MM/yyyy", file.lastModified()));
		fileStatus.setText(getString(isValid ? R.string.fragment_database_import_database_valid :
				R.string.fragment_database_import_database_invalid));
	}

	@Override
	public void setHouseCancelActivated(boolean isActivated) {
		housesCancelDownloadButton.setActivated(isActivated);
	}

	/**
	 * resetProgress stops the bars, hides their rows and re-enables start before the error
	 * appears. The OK action does nothing itself; it gives the indefinite snackbar a way to be
	 * dismissed.
	 */
	private void showNotEnoughSpaceError() {
		resetProgress();
		fileInfo.makeSnackbar(getView(), getString(R.string.snackbar_error_not_enoug_disk_space),
				Snackbar.LENGTH_INDEFINITE).setAction(android.R.string.ok, view -> {

		}).show();
	}

	@Override
	public void showHousesProgress() {
		housesProgressContainer.setVisibility(View.VISIBLE);
		housesDescription.setVisibility(View.VISIBLE);
		// The bar stays indeterminate until counts arrive, when updateHousesProgress switches it
		// to a measured bar. The cancel button starts deactivated.
		houseProgress.setIndeterminate(true);
		setHouseCancelActivated(false);
	}

	@Override
	public void showCarsProgress() {
		carsProgressContainer.setVisibility(View.VISIBLE);
		carsProgress.setIndeterminate(true);
		setCarsCancelActivated(false);
	}

	@Override
	public void showRentablesProgress() {
		rentablesProgressContainer.setVisibility(View.VISIBLE);
		rentablesDescription.setVisibility(View.VISIBLE);
		rentablesProgress.setIndeterminate(true);
		setRentablesCancelActivated(false);
	}

	@Override
	public void setCarsCancelActivated(boolean isActivated) {
		carsCancelDownloadButton.setActivated(isActivated);
	}

	@Override
	public void setRentablesCancelActivated(boolean isActivated) {
		rentablesCancelDownloadButton.setActivated(isActivated);
	}

	/**
	 * Picks the label for the category; any value other than HOUSE, CAR or RENTABLE returns
	 * without touching a view.
	 */
	private void setEntityDescription(AdCategory adCategory, String description) {
		TextView descriptionView;
		switch (adCategory) {
			case HOUSE:
				descriptionView = housesDescription;
				break;
			case CAR:
				descriptionView = carsDescription;
				break;
			case RENTABLE:
				descriptionView = rentablesDescription;
				break;
			default:
				return;
		}
		descriptionView.setText(description);
	}

	@Override
	public void showLowDiskWarning() {
		fileInfo.makeSnackbar(getView(), getString(R.string.snackbar_warning_not_enoug_disk_space),
				Snackbar.LENGTH_INDEFINITE).setAction(android.R.string.ok, view -> {

		}).show();
	}

	/**
	 * Shows the label with zero done and sets the bar's max. Example: a total of 250 shows "0 /
	 * 250"; a later updateHousesProgress(40, 250) shows "40 / 250" with the bar at 40 of 250.
	 */
	private void setHousesTotal(long count) {
		housesDescription.setVisibility(View.VISIBLE);
		housesDescription.setText(String.format(Locale.getDefault(), "0 / %d", count));
		// ProgressBar's max is an int, so the long total is narrowed here.
		houseProgress.setMax((int) count);
	}

	private void setCarsTotal(long total) {
		carsDescription.setVisibility(View.VISIBLE);
		carsDescription.setText(String.format(Locale.getDefault(), "0 / %d", total));
		carsProgress.setMax((int) total);
	}

	private void setRentablesTotal(long total) {
		rentablesDescription.setVisibility(View.VISIBLE);
		rentablesDescription.setText(String.format(Locale.getDefault(), "0 / %d", total));
		rentablesProgress.setMax((int) total);
	}

	/**
	 * isImporting true disables the start button; false re-enables it and queues the start text
	 * through postImportButtonText, which posts once more to the UI thread.
	 */
	private void setImportEnabled(boolean isImporting) {
		importButton.setEnabled(!isImporting);
		if (!isImporting) {
			postImportButtonText(R.string.fragment_database_import_start);
		}
	}

	@OnClick(R.id.fragment_database_import_start_import_button)
	public void onImportClicked() {
		// With no category ticked the tap does nothing; otherwise a warning about import time
		// appears, and only its OK button starts the import.
		if (housesCheckbox.isChecked() || rentablesCheckbox.isChecked() || carsCheckbox.isChecked()) {
			new AlertDialog.Builder(getContext())
					.setMessage(R.string.fragment_import_database_import_time_warning)
					.setPositiveButton(android.R.string.ok, ImportFragment.this::onImportConfirmed).show();
		}
	}

	/**
	 * Called only through postImportButtonText, so it runs on the UI thread.
	 */
	private void setImportButtonText(int text) {
		importButton.setText(text);
	}

	@OnClick(R.id.entity_progress_view_houses_cancel)
	public void cancelHouseImport() {
		((ImportPresenter) getPresenter()).cancelHousesImport();
	}

	@OnClick(R.id.entity_progress_view_cars_cancel)
	public void cancelCarsImport() {
		((ImportPresenter) getPresenter()).cancelCarsImport();
	}

	@OnClick(R.id.entity_progress_view_rentables_cancel)
	public void cancelRentablesImport() {
		((ImportPresenter) getPresenter()).cancelRentablesImport();
	}

	/**
	 * Description labels and progress values keep their last contents; only the bars'
	 * indeterminate mode, the row visibility and the start button are reset.
	 */
	@Override
	public void resetProgress() {
		houseProgress.setIndeterminate(false);
		carsProgress.setIndeterminate(false);
		rentablesProgress.setIndeterminate(false);
		carsProgressContainer.setVisibility(View.GONE);
		housesProgressContainer.setVisibility(View.GONE);
		rentablesProgressContainer.setVisibility(View.GONE);
		importButton.setEnabled(true);
		postImportButtonText(R.string.fragment_database_import_start);
	}

	@Override
	public void inject(AppComponent component) {
		component.inject(this);
	}

	@Override
	public void showNotEnoughSpaceOnUi() {
		// Lets callers off the UI thread raise the out-of-space error, which resets progress
		// views.
		getActivity().runOnUiThread(this::showNotEnoughSpaceError);
	}

	@Override
	public void showEntityDescription(String entityDescription, AdCategory adCategory) {
		runOnMainThread(()-> setEntityDescription(adCategory, entityDescription));
	}

	@Override
	public void postRentablesTotal(long total) {
		getActivity().runOnUiThread(() -> setRentablesTotal(total));
	}

	@Override
	public void postCarsCountReceived(long total) {
		getActivity().runOnUiThread(() -> setCarsTotal(total));
	}

	/**
	 * There is no thread hop here, so the caller must be on the main thread. Example: (3, 10)
	 * shows "3 / 10" and sets the bar to 3; the bar's max comes from setRentablesTotal, not from
	 * total.
	 */
	@Override
	public void updateRentablesProgress(int numberCompleted, int total) {
		rentablesProgress.setIndeterminate(false);
		rentablesDescription.setText(String.format(Locale.getDefault(), "%d / %d", numberCompleted, total));
		rentablesProgress.setProgress(numberCompleted);
	}

	@Override
	public void postHousesTotal(long total) {
		getActivity().runOnUiThread(() -> setHousesTotal(total));
	}

	@Override
	public void postImportEnabled(boolean isImporting) {
		getActivity().runOnUiThread(() -> setImportEnabled(isImporting));
	}

	@Override
	public void postImportButtonText(int textRes) {
		// This is the only poster that skips the call when getActivity() returns null.
		if (getActivity() != null) {
			getActivity().runOnUiThread(() -> setImportButtonText(textRes));
		}
	}

	@Override
	public void updateHousesProgress(int numberCompleted, int total) {
		houseProgress.setIndeterminate(false);
		housesDescription.setText(String.format(Locale.getDefault(), "%d / %d", numberCompleted, total));
		houseProgress.setProgress(numberCompleted);
	}

	@Override
	public void updateCarsProgress(int numberCompleted, int total) {
		carsProgress.setIndeterminate(false);
		carsDescription.setText(String.format(Locale.getDefault(), "%d / %d", numberCompleted, total));
		carsProgress.setProgress(numberCompleted);
	}

	/**
	 * The signature matches DialogInterface.OnClickListener so it can be passed as a method
	 * reference. Checkbox states are read at confirm time and passed in the order houses,
	 * rentables, cars.
	 */
	private void onImportConfirmed(DialogInterface dialog, int which) {
		((ImportPresenter) getPresenter()).beginImport(housesCheckbox.isChecked(),
				rentablesCheckbox.isChecked(),
				carsCheckbox.isChecked());
	}
}

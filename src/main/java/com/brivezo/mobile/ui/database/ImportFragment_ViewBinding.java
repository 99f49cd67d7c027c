/*
 * Connects ImportFragment's @BindView fields and @OnClick methods to the inflated layout, and
 * takes them apart again. The constructor looks up each view by id in the source tree, casts it to
 * the field's type and writes it into the fragment. For the five clickable ids it also keeps the
 * view here and installs a listener that forwards to the matching fragment method. unbind reverses
 * this by nulling every bound field and removing each listener. Fields without @BindView, such as
 * fileInfo or progressTracker, are never touched.
 */
package com.brivezo.mobile.ui.database;

import android.support.design.button.MaterialButton;
import android.support.v7.widget.AppCompatCheckBox;
import android.support.v7.widget.AppCompatImageView;
import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brivezo.mobile.R;

public class ImportFragment_ViewBinding implements Unbinder {
	/**
	 * Non-null from construction until unbind; unbind uses the null value to detect a second call.
	 */
	private ImportFragment target;

	/**
	 * The five listener-bearing views are held so unbind can detach their listeners after the
	 * fragment's fields are cleared.
	 */
	private View selectDbButtonView;

	private View carsCancelView;

	private View housesCancelView;

	private View rentablesCancelView;

	private View importButtonView;

	public ImportFragment_ViewBinding(final ImportFragment target, View source) {
		this.target = target;

		View view;
		// If the id is absent from the layout, findRequiredView throws an exception that names
		// this description. castView likewise reports a view of the wrong class. A broken layout
		// therefore fails at bind time rather than at first use.
		view = Utils.findRequiredView(source, R.id.fragment_database_import_select_db_button, "field 'selectDbButton' and method 'onSelectDbClicked'");
		target.selectDbButton = Utils.castView(view, R.id.fragment_database_import_select_db_button, "field 'selectDbButton'", Button.class);
		selectDbButtonView = view;
		// DebouncingOnClickListener drops a click that arrives before the previous one's re-enable
		// has run on the main thread, so a quick double tap starts the permission flow only once.
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onSelectDbClicked();
			}
		});
		// findRequiredViewAsType combines lookup and cast for fields that need no listener.
		target.fileName = Utils.findRequiredViewAsType(source, R.id.fragment_database_import_file_name, "field 'fileName'", TextView.class);
		target.fileDate = Utils.findRequiredViewAsType(source, R.id.fragment_database_import_file_date, "field 'fileDate'", TextView.class);
		target.fileSize = Utils.findRequiredViewAsType(source, R.id.fragment_database_import_file_size, "field 'fileSize'", TextView.class);
		target.fileStatus = Utils.findRequiredViewAsType(source, R.id.fragment_database_import_file_status, "field 'fileStatus'", TextView.class);
		target.importDivider = Utils.findRequiredView(source, R.id.fragment_database_import_divider, "field 'importDivider'");
		target.progressContainer = Utils.findRequiredView(source, R.id.fragment_database_import_progress_container, "field 'progressContainer'");
		view = Utils.findRequiredView(source, R.id.fragment_database_import_start_import_button, "field 'importButton' and method 'onImportClicked'");
		target.importButton = Utils.castView(view, R.id.fragment_database_import_start_import_button, "field 'importButton'", MaterialButton.class);
		importButtonView = view;
		// Same forwarding for the start button; onImportClicked then checks whether any category
		// is ticked.
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onImportClicked();
			}
		});
		target.divider01 = Utils.findRequiredView(source, R.id.view_entity_progress_divider_01, "field 'divider01'");
		target.divider02 = Utils.findRequiredView(source, R.id.view_entity_progress_divider_02, "field 'divider02'");
		target.housesCheckbox = Utils.findRequiredViewAsType(source, R.id.entity_progress_view_houses_checkbox, "field 'housesCheckbox'", AppCompatCheckBox.class);
		target.carsCheckbox = Utils.findRequiredViewAsType(source, R.id.entity_progress_view_cars_checkbox, "field 'carsCheckbox'", AppCompatCheckBox.class);
		target.rentablesCheckbox = Utils.findRequiredViewAsType(source, R.id.entity_progress_view_rentables_checkbox, "field 'rentablesCheckbox'", AppCompatCheckBox.class);
		target.housesDescription = Utils.findRequiredViewAsType(source, R.id.entity_progress_view_text_houses_description, "field 'housesDescription'", TextView.class);
		target.carsDescription = Utils.findRequiredViewAsType(source, R.id.entity_progress_view_text_cars_description, "field 'carsDescription'", TextView.class);
		target.rentablesDescription = Utils.findRequiredViewAsType(source, R.id.entity_progress_view_text_rentables_description, "field 'rentablesDescription'", TextView.class);
		target.houseProgress = Utils.findRequiredViewAsType(source, R.id.entity_progress_view_houses_progress_bar, "field 'houseProgress'", ProgressBar.class);
		target.carsProgress = Utils.findRequiredViewAsType(source, R.id.entity_progress_view_cars_progress_bar, "field 'carsProgress'", ProgressBar.class);
		target.rentablesProgress = Utils.findRequiredViewAsType(source, R.id.entity_progress_view_rentables_progress_bar, "field 'rentablesProgress'", ProgressBar.class);
		target.housesProgressContainer = Utils.findRequiredView(source, R.id.entity_progress_view_houses_progress_container, "field 'housesProgressContainer'");
		target.carsProgressContainer = Utils.findRequiredView(source, R.id.entity_progress_view_cars_progress_container, "field 'carsProgressContainer'");
		target.rentablesProgressContainer = Utils.findRequiredView(source, R.id.entity_progress_view_rentables_progress_container, "field 'rentablesProgressContainer'");
		// Each cancel icon gets its own listener, so a tap cancels only its own category through
		// the presenter.
		view = Utils.findRequiredView(source, R.id.entity_progress_view_rentables_cancel, "field 'rentablesCancelDownloadButton' and method 'cancelRentablesImport'");
		target.rentablesCancelDownloadButton = Utils.castView(view, R.id.entity_progress_view_rentables_cancel, "field 'rentablesCancelDownloadButton'", AppCompatImageView.class);
		rentablesCancelView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.cancelRentablesImport();
			}
		});
		view = Utils.findRequiredView(source, R.id.entity_progress_view_cars_cancel, "field 'carsCancelDownloadButton' and method 'cancelCarsImport'");
		target.carsCancelDownloadButton = Utils.castView(view, R.id.entity_progress_view_cars_cancel, "field 'carsCancelDownloadButton'", AppCompatImageView.class);
		carsCancelView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.cancelCarsImport();
			}
		});
		view = Utils.findRequiredView(source, R.id.entity_progress_view_houses_cancel, "field 'housesCancelDownloadButton' and method 'cancelHouseImport'");
		target.housesCancelDownloadButton = Utils.castView(view, R.id.entity_progress_view_houses_cancel, "field 'housesCancelDownloadButton'", AppCompatImageView.class);
		housesCancelView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.cancelHouseImport();
			}
		});
		// The three category rows whose visibility updateEntityVisibility toggles.
		target.houseContainer = Utils.findRequiredView(source, R.id.entity_progress_view_house_container, "field 'houseContainer'");
		target.carsContainer = Utils.findRequiredView(source, R.id.entity_progress_view_cars_container, "field 'carsContainer'");
		target.rentablesContainer = Utils.findRequiredView(source, R.id.entity_progress_view_rentables_container, "field 'rentablesContainer'");
	}

	@Override
	public void unbind() {
		ImportFragment target = this.target;
		// A second unbind throws instead of passing silently, because target is cleared on the
		// first.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		// Nulling the fields drops the fragment's references to the old view tree; any fragment
		// method that touches them after this sees null.
		target.selectDbButton = null;
		target.fileName = null;
		target.fileDate = null;
		target.fileSize = null;
		target.fileStatus = null;
		target.importDivider = null;
		target.progressContainer = null;
		target.importButton = null;
		target.divider01 = null;
		target.divider02 = null;
		target.housesCheckbox = null;
		target.carsCheckbox = null;
		target.rentablesCheckbox = null;
		target.housesDescription = null;
		target.carsDescription = null;
		target.rentablesDescription = null;
		target.houseProgress = null;
		target.carsProgress = null;
		target.rentablesProgress = null;
		target.housesProgressContainer = null;
		target.carsProgressContainer = null;
		target.rentablesProgressContainer = null;
		target.rentablesCancelDownloadButton = null;
		target.carsCancelDownloadButton = null;
		target.housesCancelDownloadButton = null;
		target.houseContainer = null;
		target.carsContainer = null;
		target.rentablesContainer = null;

		// The anonymous listeners capture the fragment, so they are removed before the view
		// references are dropped, leaving the views with no callbacks into it.
		selectDbButtonView.setOnClickListener(null);
		selectDbButtonView = null;
		importButtonView.setOnClickListener(null);
		importButtonView = null;
		rentablesCancelView.setOnClickListener(null);
		rentablesCancelView = null;
		carsCancelView.setOnClickListener(null);
		carsCancelView = null;
		housesCancelView.setOnClickListener(null);
		housesCancelView = null;
	}
}

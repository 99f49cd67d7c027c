/*
 * Shows how many houses, cars and vacation rentals are stored and lets the user export them to one
 * file, leaving all the work to an ExportPresenter created in initPresenter. The export button
 * checks storage write permission on Android M and later, then asks the presenter to prepare the
 * export. The presenter drives the views back through the ExportView callbacks: overwrite dialog,
 * progress on, step text, completion or stop. The cancel button forwards to the presenter. Views
 * are bound in onViewCreated before the counts are requested.
 */
package com.brivezo.mobile.ui.database;

import android.Manifest;
import android.app.DownloadManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.support.design.button.MaterialButton;
import android.support.design.widget.Snackbar;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.brivezo.mobile.R;
import com.brivezo.mobile.base.BasePresenter;
import com.brivezo.mobile.base.PresenterFragment;
import com.brivezo.mobile.di.ComponentInjector;
import com.brivezo.mobile.di.component.AppComponent;
import com.brivezo.mobile.helper.SnackbarFactory;

import java.io.File;

public class ExportFragment extends PresenterFragment implements ComponentInjector, ExportView {

    protected SnackbarFactory snackbars;
    @BindView(R.id.fragment_database_export_cancel_button)
    protected MaterialButton cancelButton;
    @BindView(R.id.fragment_database_export_cars_count)
    protected TextView carsDescription;
    @BindView(R.id.fragment_database_export_button)
    protected MaterialButton exportButton;
    @BindView(R.id.fragment_database_export_progress)
    protected View exportProgress;
    @BindView(R.id.fragment_database_export_house_count)
    protected TextView housesDescription;
    @BindView(R.id.fragment_database_export_progress_text)
    protected TextView progressText;
    @BindView(R.id.fragment_database_export_rentables_count)
    protected TextView rentablesDescription;

    private static void dismissDialog(DialogInterface dialog, int which) {
        dialog.dismiss();
    }

    public static ExportFragment newInstance() {
        ExportFragment fragment = new ExportFragment();
        return fragment;
    }

    /**
     * Idle state, the exact inverse of showExportProgress: export enabled, cancel disabled,
     * progress hidden.
     */
    private void resetExportViews() {
        exportButton.setEnabled(true);
        cancelButton.setEnabled(false);
        exportProgress.setVisibility(View.GONE);
        progressText.setVisibility(View.GONE);
    }

    /**
     * The presenter decides whether an overwrite dialog comes first or the export starts at once.
     */
    private void beginExport() {

        ((ExportPresenter) getPresenter()).prepareExport();
    }

    private void showPermissionSnackbar() {
        // A duration of 0 is Snackbar.LENGTH_LONG.
        snackbars.makeSnackbar(getView(), getString(R.string.snackbar_permission_read_write_external), 0).show();
    }

    /**
     * Reached only after the user agrees to overwrite; runExport deletes the existing file before
     * writing the new one.
     */
    private void onOverwriteConfirmed(DialogInterface dialogInterface, int i) {
        ((ExportPresenter) getPresenter()).runExport();
    }

    /**
     * Left empty: tapping the action only dismisses the indefinite snackbar.
     */
    private static void onSnackbarOk(View view) {
    }

    @OnClick(R.id.fragment_database_export_cancel_button)
    public void cancelExport() {
        ((ExportPresenter) getPresenter()).cancelExport();
    }

    /**
     * Below M the permission is granted at install, so the export starts directly. When the system
     * asks for a rationale, only the snackbar appears and no request is made this time. Request
     * code 187 must match the case in onRequestPermissionsResult.
     */
    @OnClick(R.id.fragment_database_export_button)
    public void checkPermissionsAndStartExport() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (ContextCompat.checkSelfPermission(getContext(), Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                if (ActivityCompat.shouldShowRequestPermissionRationale(getActivity(), Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                    showPermissionSnackbar();
                } else {
                    requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 187);
                }
            } else {
                beginExport();
            }
        } else {
            beginExport();
        }
    }

    /**
     * Only the first result is checked because a single permission is requested. An empty result
     * array, as after an interrupted request, counts as a denial. Other request codes are ignored.
     */
    @Override
    public void onRequestPermissionsResult(int permsRequestCode, String[] permissions, int[] grantResults) {
        switch (permsRequestCode) {
            case 187:
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    beginExport();
                } else {
                    showPermissionSnackbar();
                }
                break;
        }
    }

    @Override
    public void setCarsDownloaded(long count) {
        // The long count is inserted into the ads_downloaded format string; houses and rentals
        // below use the same string.
        carsDescription.setText(String.format(getString(R.string.ads_downloaded), count));
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Binding must come before refreshCounts, because the presenter calls the count setters at
        // once and they write to these bound views.
        ButterKnife.bind(this, view);

        ((ExportPresenter) getPresenter()).refreshCounts();
    }

    @Override
    public void inject(AppComponent component) {
        component.inject(this);
    }

    @Override
    public void showOverwriteDialog(File exportFile) {
        // The message shows only the file name, not the full path in Downloads.
        new AlertDialog.Builder(getContext())
                .setTitle(R.string.fragment_database_export_overwrite_dialog_title)
                .setMessage(String.format(getString(R.string.fragment_database_export_overwrite_dialog_message), exportFile.getName()))
                .setPositiveButton(android.R.string.yes, (id, i) -> onOverwriteConfirmed(id, i))
                .setNegativeButton(android.R.string.no, (id, i) -> dismissDialog(id, i))
                .show();
    }

    @Override
    public BasePresenter initPresenter() throws NullPointerException {
        return createExportPresenter();
    }

    /**
     * The presenter gets the app and this view, then the app component fills its repositories and
     * tracker; refreshCounts and prepareExport use these, so injection must finish before the
     * presenter is returned.
     */
    public ExportPresenter createExportPresenter() throws NullPointerException {
        ExportPresenter presenter = new ExportPresenter(getApp(), this);
        getApp().getAppComponent().inject(presenter);
        return presenter;
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.fragment_database_export;
    }

    @Override
    public void showExportProgress() {
        exportButton.setEnabled(false);
        cancelButton.setEnabled(true);
        exportProgress.setVisibility(View.VISIBLE);
        progressText.setVisibility(View.VISIBLE);
    }

    @Override
    public void onExportStopped() {
        resetExportViews();
    }

    @Override
    public void setHousesDownloaded(long count) {
        housesDescription.setText(String.format(getString(R.string.ads_downloaded), count));
    }

    @Override
    public void onExportCompleted(File file) {
        resetExportViews();

        // Registers the finished file with the system download manager so it appears among
        // downloads. It uses the file name as both title and description, sets no media scanning,
        // uses a generic binary MIME type, and shows the completion notification.
        DownloadManager downloadManager = (DownloadManager) getContext().getSystemService(Context.DOWNLOAD_SERVICE);

        downloadManager.addCompletedDownload(file.getName(), file.getName(), false, "application/octet-stream", file.getAbsolutePath(), file.length(), true);

        // Indefinite duration with the full path, so the location stays on screen until OK is
        // tapped.
        snackbars.makeSnackbar(getView(), getString(R.string.snackbar_export_completed) + file.getAbsolutePath(), Snackbar.LENGTH_INDEFINITE)
                .setAction(android.R.string.ok, view -> onSnackbarOk(view))
                .show();
    }

    @Override
    public void setProgressText(String text) {
        progressText.setText(text);
    }

    @Override
    public void setRentablesDownloaded(long count) {
        rentablesDescription.setText(String.format(getString(R.string.ads_downloaded), count));
    }
}

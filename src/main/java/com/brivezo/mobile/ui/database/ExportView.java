/*
 * Callbacks the export flow calls on its screen: a prompt to overwrite a given file, progress
 * display, per-category counts as longs, and stop and completion with the output file.
 */
package com.brivezo.mobile.ui.database;

import java.io.File;

import com.brivezo.mobile.base.BaseView;

public interface ExportView extends BaseView {
    void showOverwriteDialog(File file);

    void onExportStopped();

    void showExportProgress();

    void setCarsDownloaded(long cars);

    void setHousesDownloaded(long houses);

    void setRentablesDownloaded(long rentables);

    void onExportCompleted(File downloadPath);

    void setProgressText(String text);
}

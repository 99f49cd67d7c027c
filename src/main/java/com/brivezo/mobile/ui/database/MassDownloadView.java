/*
 * Declares the calls MassDownloadPresenter makes on its screen: messages and the confirm dialog,
 * per-type counts, progress, active and loaded flags, the spinner index, and locks for buttons and
 * inputs.
 */
package com.brivezo.mobile.ui.database;

import com.brivezo.mobile.base.BaseView;
import com.brivezo.mobile.dialog.DownloadDataDialog;

public interface MassDownloadView extends BaseView {

    void showPromptDialog(DownloadDataDialog.DownloadDataListener listener, boolean enableDontAskAgain);

    void showNoConnection();

    void showDownloadsStarted();

    void showCannotDownloadWhileRunning();

    /**
     * Receives a count from the car repository, not a date, and the house and rentable versions do
     * the same.
     */
    void setCarsDate(long value);

    void setHousesDate(long value);

    void setRentablesDate(long value);

    void setPhotoOptionText(String text);

    void setCarDownloadActive(boolean active);

    void setHouseDownloadActive(boolean active);

    void setRentableDownloadActive(boolean active);

    void setSpinnerIndex(int index);

    void setCarProgress(int progress);

    void setHouseProgress(int progress);

    void setRentableProgress(int progress);

    void setCarsLoaded(boolean triState);

    void setHousesLoaded(boolean triState);

    void setRentablesLoaded(boolean triState);

    void setDownloadButtonsVisible(boolean triState);

    void setDownloadControlsEnabled(boolean triState);

    void hideLoading();
}

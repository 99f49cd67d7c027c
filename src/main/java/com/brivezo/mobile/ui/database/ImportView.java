/*
 * Callbacks through which the import flow updates its screen. For cars, houses and rentables
 * separately, it can show progress, post a long total, update progress with two ints and toggle a
 * cancel control. It can also enable the import button and set its text by resource id, and show
 * the source file with a validity flag. It can set which entity sections are visible, warn about
 * disk space, reset progress and show a category description.
 */
package com.brivezo.mobile.ui.database;

import java.io.File;

import com.brivezo.mobile.base.BaseView;
import com.brivezo.mobile.enums.AdCategory;

public interface ImportView extends BaseView {
    void showCarsProgress();

    void postCarsCountReceived(long totalCarCount);

    void postHousesTotal(long totalHousesCount);

    void showHousesProgress();

    void postRentablesTotal(long totalRentablesCount);

    void showRentablesProgress();

    void updateCarsProgress(int size, int amount);

    void postImportButtonText(int textResId);

    void updateHousesProgress(int housesSize, int housesAmount);

    void postImportEnabled(boolean enable);

    void updateRentablesProgress(int rentablesSize, int rentablesAmount);

    void showFileInfo(File importSource, boolean isValid);

    void updateEntityVisibility(boolean carsVisible, boolean housesVisible, boolean rentablesVisible);

    void setCarsCancelActivated(boolean activated);

    void setHouseCancelActivated(boolean activated);

    void setRentablesCancelActivated(boolean activated);

    void showLowDiskWarning();

    void showNotEnoughSpaceOnUi();

    void resetProgress();

    void showEntityDescription(String fullExport, AdCategory key);
}

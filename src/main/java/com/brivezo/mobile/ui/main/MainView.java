/*
 * Screen callbacks that MainPresenter drives: a denial notice, two dialogs, and an ad list for a
 * category with saved criteria.
 */
package com.brivezo.mobile.ui.main;

import com.brivezo.mobile.base.BaseView;
import com.brivezo.mobile.enums.AdCategory;

interface MainView extends BaseView {

    void showPermissionDenied();

    void showRemoveDatabaseDialog();

    void showDownloadPhotosDialog();

    void showAds(AdCategory category, Object searchCriteria);
}

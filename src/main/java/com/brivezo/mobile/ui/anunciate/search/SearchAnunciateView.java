/*
 * Callbacks the search presenter uses to show promoted adverts, report upload progress and
 * messages, and open the result screen.
 */
package com.brivezo.mobile.ui.anunciate.search;

import com.brivezo.mobile.model.db.BaseDBObject;
import com.brivezo.mobile.ui.anunciate.AnunciateView;

import java.util.List;

interface SearchAnunciateView extends AnunciateView {
    void showPromoted(List<BaseDBObject> promoted);

    void onUploadFinished(boolean result);

    void showNoInternet();

    void showUpToDate();

    void openResults(String text);

    void showProgress(int progress);
}

/*
 * Callbacks the result presenter uses to tell its fragment about loaded results and to ask it to
 * navigate.
 */
package com.brivezo.mobile.ui.anunciate.result;

import com.brivezo.mobile.model.db.BaseDBObject;
import com.brivezo.mobile.ui.anunciate.AnunciateView;

interface ResultAnunciateView extends AnunciateView {
    void onAdvertSelected(BaseDBObject advertisement);

    void onResultsLoaded();

    void onAdvertDetail(BaseDBObject advert);
}

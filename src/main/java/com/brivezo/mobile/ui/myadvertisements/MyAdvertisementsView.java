/*
 * Declares the calls a screen of adverts accepts: show one advert, show a promoted advert with its
 * database id, or show synced and non-synced lists together, plus toggle a progress indicator and
 * an empty state.
 */
package com.brivezo.mobile.ui.myadvertisements;

import com.brivezo.mobile.base.BaseView;
import com.brivezo.mobile.model.db.BaseDBObject;
import com.brivezo.mobile.model.db.unpublished_data.UnpublishedBaseDBObject;

import java.util.List;

public interface MyAdvertisementsView extends BaseView {

    void showAdvert(BaseDBObject ad);

    void showPromotedAdvert(BaseDBObject ad, long databaseId);

    void showAdverts(List<BaseDBObject> synced, List<UnpublishedBaseDBObject> nonSynced);

    void showProgress();

    void hideProgress();

    void showEmptyState();

}

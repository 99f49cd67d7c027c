/*
 * Screen contract that receives one advert together with its promotion mode, photo count and
 * resolved place names.
 */
package com.brivezo.mobile.ui.promotion;

import com.brivezo.mobile.base.BaseView;
import com.brivezo.mobile.model.db.BaseDBObject;

public interface PromotionDetailView extends BaseView {
    void showAdvertDetails(BaseDBObject advert, int campaignMode, int cantPhotos, String province, String municipality);
}

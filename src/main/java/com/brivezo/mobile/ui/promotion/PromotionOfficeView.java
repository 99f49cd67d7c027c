/*
 * Screen contract with two outcomes for a chosen promotion option: a list of offices to publish
 * through, or the admin variant without offices.
 */
package com.brivezo.mobile.ui.promotion;

import com.brivezo.mobile.base.BaseView;
import com.brivezo.mobile.enums.PromotionOption;
import com.brivezo.mobile.model.db.core.DBOffice;

import java.util.List;

public interface PromotionOfficeView extends BaseView {
    void showOfficesPromotion(PromotionOption option, List<DBOffice> relevantOffices);

    void showAdminPromotion(PromotionOption option);
}

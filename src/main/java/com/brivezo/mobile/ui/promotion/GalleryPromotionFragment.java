/*
 * A page offering the photo gallery promotion. It receives the shared OfficeSelectionPresenter and
 * the advert's current gallery value from newInstance. When that value is 15 it shows the obtain
 * button as already bought; otherwise a click on the button is forwarded to the presenter's
 * onPhotoGalleryRequested.
 */
package com.brivezo.mobile.ui.promotion;

import android.os.Bundle;
import android.support.design.button.MaterialButton;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.brivezo.mobile.R;
import com.brivezo.mobile.base.BaseFragment;

public class GalleryPromotionFragment extends BaseFragment {

    @BindView(R.id.fragment_promotion_gallery_obtain)
    protected MaterialButton buttonObtain;

    /**
     * Held only in memory. PromotionSelectionFragment gives the same instance to the sibling
     * special-promotion page, so both pages report to one presenter.
     */
    private OfficeSelectionPresenter promotion;

    private int promotionValue;

    public static GalleryPromotionFragment newInstance(
            OfficeSelectionPresenter promotion,
            int promotionValue) {
        GalleryPromotionFragment fragment = new GalleryPromotionFragment();

        fragment.setPromotion(promotion);
        fragment.setPromotionValue(promotionValue);

        return fragment;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Only the exact value 15 marks the option as owned. Any other value leaves the button
        // enabled with the text and icon from its layout.
        if (promotionValue == 15) {
            buttonObtain.setEnabled(false);
            buttonObtain.setText(R.string.fragment_promotion_already_bought);
            buttonObtain.setIconResource(R.drawable.ic_check_small);
        }

    }

    public void setPromotion(OfficeSelectionPresenter promotion) {
        this.promotion = promotion;
    }

    public void setPromotionValue(int promotionValue) {
        this.promotionValue = promotionValue;
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.fragment_promotion_gallery;
    }

    /**
     * Does nothing unless promotion has been set through newInstance before a click arrives.
     */
    @OnClick(R.id.fragment_promotion_gallery_obtain) public void onObtainGalleryClicked() {
        if (promotion == null) {
            return;
        }
        promotion.onPhotoGalleryRequested();
    }
}

/*
 * Presents the two purchasable promotions as swipeable pages and hosts the follow-up screen for a
 * chosen option. onViewCreated creates one OfficeSelectionPresenter from the category and
 * subcategory strings and gives it, with the current values, to both the special and gallery
 * pages. It then sets up a view pager that shows the edges of neighbouring pages. As the
 * PromotionOfficeView, the fragment answers with showAdminPromotion or showOfficesPromotion, each
 * pushing a fragment into the office container.
 */
package com.brivezo.mobile.ui.promotion;

import android.os.Bundle;
import android.view.View;

import butterknife.BindView;

import com.brivezo.mobile.R;
import com.brivezo.mobile.adapter.TabsPagerAdapter;
import com.brivezo.mobile.base.BaseFragment;
import com.brivezo.mobile.di.ComponentInjector;
import com.brivezo.mobile.di.component.AppComponent;
import com.brivezo.mobile.enums.PromotionOption;
import com.brivezo.mobile.helper.ViewUtils;
import com.brivezo.mobile.model.db.core.DBOffice;
import com.brivezo.mobile.views.WrappingViewPager;

import java.util.List;

import javax.inject.Inject;

public class PromotionSelectionFragment extends BaseFragment implements
        ComponentInjector,
        PromotionOfficeView {

    @BindView(R.id.fragment_promote_advert_viewpager)
    protected WrappingViewPager viewPager;
    @BindView(R.id.fragment_promotion_selection_container)
    protected View containerSelection;

    @Inject
    protected ViewUtils dimens;

    /**
     * These four values come only from newInstance and are read once, when the view is created.
     */
    private String category;
    private String subcategory;
    private int specialValue;
    private int galleryValue;

    public static PromotionSelectionFragment newInstance(
            String category,
            String subcategory,
            int specialValue,
            int galleryValue) {

        PromotionSelectionFragment fragment = new PromotionSelectionFragment();

        fragment.setCategory(category);
        fragment.setSubcategory(subcategory);
        fragment.setSpecialValue(specialValue);
        fragment.setGalleryValue(galleryValue);

        return fragment;

    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // A new presenter is built each time the view is created, with this fragment as its view.
        // Both pages share it, so their choices go through one place.
        OfficeSelectionPresenter officesPresenter = new OfficeSelectionPresenter(
                getApp(),
                this,
                category,
                subcategory);

        //Offsets

        final int hDim = (int) dimens.dpToPx((float) 48);

        // Padding of 48 dp on each side, with clipping off, lets the previous and next pages show
        // inside the padding. On a screen at twice the base density that is 96 px each side, with
        // 32 px of margin between pages.
        viewPager.setClipToPadding(false);
        viewPager.setPadding(hDim, 0, hDim, 0);
        viewPager.setPageMargin((int) dimens.dpToPx(16));

        // The child fragment manager ties the pages to this fragment rather than to the activity.
        TabsPagerAdapter galleryTabsPagerAdapter = new TabsPagerAdapter(getChildFragmentManager());
        // The argument order sets the page order: special promotion first, gallery second.
        galleryTabsPagerAdapter.setFragments(
                SpecialPromotionFragment.newInstance(
                        officesPresenter,
                        specialValue),
                GalleryPromotionFragment.newInstance(
                        officesPresenter,
                        galleryValue));

        viewPager.setAdapter(galleryTabsPagerAdapter);
    }

    @Override
    public void showAdminPromotion(PromotionOption promotionOption) {
        // Admin options show a confirmation page in the office container instead of an office
        // list.
        pushFragmentTo(
                AdminPromoteFragment.newInstance(promotionOption),
                R.id.fragment_promotion_selection_office_container);
    }

    @Override
    public void showOfficesPromotion(PromotionOption promotionOption, List<DBOffice> offices) {
        // Only the option's label resource id is passed, and PromotionOfficesFragment turns it
        // into text for its headline.
        pushFragmentTo(
                PromotionOfficesFragment.newInstance(promotionOption.getLabelResId(), offices),
                R.id.fragment_promotion_selection_office_container);
    }

    @Override
    public void inject(AppComponent component) {
        component.inject(this);
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public void setSubcategory(String subcategory) {
        this.subcategory = subcategory;
    }

    public void setSpecialValue(int specialValue) {
        this.specialValue = specialValue;
    }

    public void setGalleryValue(int galleryValue) {
        this.galleryValue = galleryValue;
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.fragment_promotion_selection;
    }
}

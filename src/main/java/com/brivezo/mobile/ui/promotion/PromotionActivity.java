/*
 * Screen for promoting one advert. start packs the advert category and database id into the
 * intent, and onCreate reads them back and asks the PromotionPresenter to load the promotion.
 * showAdvertDetails, the PromotionDetailView callback, fills the header with id, title, price,
 * sync state, certificate badge and first picture. It also places a PromotionSelectionFragment in
 * the main container, carrying the option strings and the current special and gallery values. The
 * injected AdvertRepository supplies the badge text and its state and visibility rules.
 */
package com.brivezo.mobile.ui.promotion;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.brivezo.mobile.BrivezoApplication;
import com.brivezo.mobile.R;
import com.brivezo.mobile.base.BasePresenter;
import com.brivezo.mobile.base.PresenterActivity;
import com.brivezo.mobile.di.ComponentInjector;
import com.brivezo.mobile.di.component.AppComponent;
import com.brivezo.mobile.enums.AdCategory;
import com.brivezo.mobile.helper.AdvertRepository;
import com.brivezo.mobile.helper.ImageLoader;
import com.brivezo.mobile.model.db.BaseDBObject;

import javax.inject.Inject;

public class PromotionActivity extends PresenterActivity implements
        ComponentInjector,
        PromotionDetailView {

    @BindView(R.id.toolbar) protected Toolbar toolbar;
    @BindView(R.id.activity_promotion_title) protected TextView labelTitle;
    @BindView(R.id.activity_promotion_price) protected TextView labelPrice;
    @BindView(R.id.activity_promotion_id) protected TextView labelId;
    @BindView(R.id.activity_promotion_image) protected AppCompatImageView image;
    @BindView(R.id.activity_promotion_not_synchronized_container) protected View synchronizedContainer;
    @BindView(R.id.activity_promotion_certificate_badge) protected View certificateContainer;
    @BindView(R.id.item_certificate_badge_text) protected TextView certificateBadge;

    @Inject
    protected ImageLoader imageLoader;
    @Inject
    protected AdvertRepository certificateHelper;

    /**
     * The keys written here must match the ones onCreate reads. The category is an enum and
     * travels as a Serializable extra.
     */
    public static void start(Context ctx, AdCategory advertType, long databaseId) {
        Intent i = new Intent(ctx, PromotionActivity.class);
        i.putExtra("EXTRA_ADVERT_TYPE", advertType);
        i.putExtra("EXTRA_DATABASE_ID", databaseId);
        ctx.startActivity(i);
    }

    @Override
    protected int getContainerId() {
        return R.id.activity_promotion_container;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_promotion;
    }

    @Override
    public Context getContext() {
        return this;
    }

    @Override
    public void inject(AppComponent component) {
        component.inject(this);
    }

    /**
     * Delegates to buildPresenter, which is protected so a subclass can return a different
     * PromotionPresenter.
     */
    @Override
    protected BasePresenter createPresenter(BrivezoApplication application) {
        return buildPresenter(application);
    }

    protected PromotionPresenter buildPresenter(BrivezoApplication application) {
        return new PromotionPresenter(getApp(), this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setupToolbar();

        // A missing category extra leaves advertType null, and a missing database id reads as 0
        // through getLong.
        AdCategory advertType = (AdCategory) getIntent()
                .getExtras()
                .get("EXTRA_ADVERT_TYPE");
        long databaseId = getIntent().getExtras().getLong("EXTRA_DATABASE_ID");
        ((PromotionPresenter) getPresenter()).loadPromotion(advertType, databaseId);
    }

    @Override
    public void showAdvertDetails(
            BaseDBObject advert,
            int specialValue,
            int galleryValue,
            String extraOptions,
            String promotions) {

        // extraOptions and promotions become the selection fragment's category and subcategory, in
        // that order, and that fragment hands them to OfficeSelectionPresenter.
        replaceMainFragment(PromotionSelectionFragment.newInstance(extraOptions, promotions,
                specialValue, galleryValue), false);

        labelId.setText(String.valueOf(advert.getApiId()));
        labelTitle.setText(advert.getTitle());
        // Zero or negative prices show the no-price label instead of an amount. For example, 0
        // shows no_price, while 250 is formatted through price_cuc.
        if (advert.getPrice() <= 0) {
            labelPrice.setText(R.string.no_price);
        } else {
            labelPrice.setText(getString(R.string.price_cuc, advert.getPrice()));
        }
        // An advert with a null or empty posting date is treated as not yet synchronized, so the
        // not-synchronized container is shown.
        synchronizedContainer.setVisibility(TextUtils.isEmpty(advert.getDatePosted()) ?
                View.VISIBLE : View.GONE);

        // All three badge calls read the same specialValue, so text, activated state and
        // visibility stay consistent. The badge is visible only for values the repository counts
        // as a paid option.
        certificateBadge.setText(certificateHelper.getBadgeText(this, specialValue));
        certificateBadge.setActivated(certificateHelper.isCertified(specialValue));
        certificateContainer.setVisibility(certificateHelper.isPaidOption(specialValue) ?
                View.VISIBLE : View.GONE);

        // Only the first picture is shown. A null or empty list falls back to the no-photo
        // drawable.
        if (advert.getPictures() == null || advert.getPictures().isEmpty()) {
            image.setImageResource(R.drawable.ic_no_photo);
        } else {
            imageLoader.displayImage(
                    this,
                    advert.getPictures().get(0),
                    advert.getAdvertType(),
                    image);
        }
    }

    /**
     * Tapping the back arrow just finishes this activity.
     */
    private void setupToolbar() {
        toolbar.setNavigationIcon(R.drawable.ic_back);
        toolbar.setTitle(R.string.activity_promotion_title);
        toolbar.setNavigationOnClickListener(this::onNavigateBack);
    }

    private void onNavigateBack(View view) {
        finish();
    }
}

/*
 * Holds the promotion rules for adverts and saves promoted adverts. Fixed id lists decide which
 * category and promotion ids count as visible, certified or paid, and saveAdvert writes a chosen
 * PromotionOption onto an advert before storing it. The three store fields are filled by
 * AdvertRepositoryInjector through the app component in the constructor, so saveAdvert relies on
 * that injection having run. An advert with apiId 0 goes to the local unpublished store, and any
 * other goes to the remote store.
 */
package com.brivezo.mobile.helper;

import android.content.Context;

import com.brivezo.mobile.BrivezoApplication;
import com.brivezo.mobile.R;
import com.brivezo.mobile.controller.AuthPresenter;
import com.brivezo.mobile.enums.PromotionOption;
import com.brivezo.mobile.model.db.BaseDBObject;
import com.brivezo.mobile.model.db.Car;
import com.brivezo.mobile.model.db.House;
import com.brivezo.mobile.model.db.Rentable;
import com.brivezo.mobile.repository.UnpublishedAdvertRepository;

import java.util.Arrays;
import java.util.List;

public class AdvertRepository {

    /**
     * The array and the list below hold the same ids, so a change to one must be made to the
     * other.
     */
    public static final int[] visibleCategoryIds = new int[]{0, 1, 2, 3, 4, 5, 6, 7, 8, 9, 11, 13, 14, 15, 17, 18, 19};

    public static final List<Integer> visibleCategoryList = Arrays.asList(0, 1, 2, 3, 4, 5, 6, 7, 8, 9, 11, 13, 14, 15, 17, 18, 19);

    public static final int[] durationApiValues = new int[]{PromotionOption.FOUR_MONTH.getApiValue(), PromotionOption.EIGHT_MONTH.getApiValue(), PromotionOption.TWELVE_MONTH.getApiValue()};

    /**
     * Holds the same ids as certifiedAndDurationList, but isPaidOption reads only the list, so
     * both must be edited together.
     */
    public static final int[] certifiedAndDurationIds = new int[]{10, PromotionOption.FOUR_MONTH.getApiValue(), PromotionOption.EIGHT_MONTH.getApiValue(), PromotionOption.TWELVE_MONTH.getApiValue()};

    private static final List<Integer> certifiedAndDurationList = Arrays.asList(
            10,
            PromotionOption.FOUR_MONTH.getApiValue(),
            PromotionOption.EIGHT_MONTH.getApiValue(),
            PromotionOption.TWELVE_MONTH.getApiValue()
    );

    protected UnpublishedAdvertRepository localStore;
    protected com.brivezo.mobile.repository.AdvertRepository remoteStore;
    protected AuthPresenter session;

    public AdvertRepository(BrivezoApplication app) {
        app.getComponent().inject(this);
    }

    public boolean isCertified(int id) {
        return id == 10;
    }

    /**
     * Returns the certified label for id 10 and the special label for any of the three duration
     * option api values. Every other id gets an empty string.
     */
    public String getBadgeText(Context context, int id) {
        if (id == 10) {
            return context.getString(R.string.certified);
        } else if (id == PromotionOption.FOUR_MONTH.getApiValue() || id == PromotionOption.EIGHT_MONTH.getApiValue() || id == PromotionOption.TWELVE_MONTH.getApiValue()) {
            return context.getString(R.string.special);
        } else {
            return "";
        }
    }

    /**
     * Writes the option's api value into the field that the advert's concrete type uses:
     * outstanding for cars and houses, campaign mode for rentables. Other types come back
     * unchanged. Each cast relies on getAdvertType matching the runtime class.
     */
    public BaseDBObject applyOption(BaseDBObject advert, PromotionOption option) {
        switch (advert.getAdvertType()) {
            case CAR:
                ((Car) advert).setOutstanding(option.getApiValue());
                break;
            case HOUSE:
                ((House) advert).setOutstanding(option.getApiValue());
                break;
            case RENTABLE:
                ((Rentable) advert).setCampaignMode(option.getApiValue());
                break;
            default:
                break;
        }
        return advert;
    }

    public void saveAdvert(PromotionOption promotionOption, BaseDBObject advert) {

        // The photo gallery option sets the photo count instead of the promotion field.
        if (promotionOption == PromotionOption.PHOTO_GALLERY) {
            advert.setCantPhotos(promotionOption.getApiValue());
        } else {
            advert = applyOption(advert, promotionOption);
        }

        // The advert is marked unsynced and stamped with the saved username before either store
        // receives it.
        advert.setSynced(false);
        advert.setPromoter(session.getSavedUsername());

        if (advert.getApiId() == 0L) {
            localStore.unpublishAdvert(advert);
        } else {
            remoteStore.saveAdvert(advert);
        }
    }

    /**
     * True only for the certified id 10 and the three duration option api values.
     */
    public boolean isPaidOption(int option) {
        return certifiedAndDurationList.contains(option);
    }
}

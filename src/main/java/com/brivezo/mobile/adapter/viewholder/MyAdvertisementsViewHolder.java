/*
 * Renders one row of the user's own adverts, for published adverts through bind and for locally
 * stored unpublished ones through bindUnpublished. bindUnpublished unwraps the stored house, car
 * or rentable and then reuses bind. The constructor sets the views through ButterKnife and the
 * helpers through the application component. bind stores the advert and fills the image, badge,
 * title, id, date and promote state; a row click opens the detail page. Each of the edit, delete
 * and promote buttons logs an analytics event and hands the current advert to the ActionListener,
 * together with the editable flag or advertId left by the last bind.
 */
package com.brivezo.mobile.adapter.viewholder;

import android.support.v4.content.ContextCompat;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.brivezo.mobile.BrivezoApplication;
import com.brivezo.mobile.R;
import com.brivezo.mobile.helper.AnalyticsTracker;
import com.brivezo.mobile.helper.AdvertRepository;
import com.brivezo.mobile.helper.DateUtils;
import com.brivezo.mobile.helper.ImageLoader;
import com.brivezo.mobile.repository.CarRepository;
import com.brivezo.mobile.repository.HouseRepository;
import com.brivezo.mobile.repository.RentableRepository;
import com.brivezo.mobile.model.db.BaseDBObject;
import com.brivezo.mobile.model.db.Car;
import com.brivezo.mobile.model.db.House;
import com.brivezo.mobile.model.db.Rentable;
import com.brivezo.mobile.model.db.unpublished_data.UnpublishedBaseDBObject;
import com.brivezo.mobile.model.db.unpublished_data.UnpublishedCar;
import com.brivezo.mobile.model.db.unpublished_data.UnpublishedHouse;
import com.brivezo.mobile.model.db.unpublished_data.UnpublishedRentable;
import com.brivezo.mobile.ui.detail.DetailPageActivity;

import javax.inject.Inject;

public class MyAdvertisementsViewHolder extends RecyclerView.ViewHolder {
    @Inject
    protected DateUtils dateFormatter;
    @BindView(R.id.item_my_advertisements_title)
    protected TextView title;
    @BindView(R.id.item_my_advertisements_id)
    protected TextView id;
    @BindView(R.id.item_my_advertisements_publish_date)
    protected TextView publishDate;
    @BindView(R.id.item_my_advertisements_edit_button)
    protected Button editButton;
    @BindView(R.id.item_my_advertisements_delete_button)
    protected Button deleteButton;
    @BindView(R.id.item_my_advertisements_promote_button)
    protected Button promoteButton;
    @Inject
    protected RentableRepository adService;
    @Inject
    protected CarRepository certificateService;
    @Inject
    protected HouseRepository advertListener;
    @Inject
    protected AnalyticsTracker tracker;
    @Inject
    protected AdvertRepository advertFormatter;
    @Inject
    protected ImageLoader imageLoader;
    @BindView(R.id.item_my_advertisements_image)
    protected AppCompatImageView image;
    @BindView(R.id.item_certificate_badge_text)
    protected TextView certificateBadge;
    @BindView(R.id.item_my_advertisements_unsynced_promotion)
    protected View unsyncedPromotion;
    @BindView(R.id.item_my_advertisements_certificate_badge)
    protected View certificateContainer;
    /**
     * Receives the edit, delete and promote actions.
     */
    private final ActionListener listener;
    /**
     * Changed only by updateEditButton; bind leaves it as it was.
     */
    private boolean editable;
    /**
     * Advert from the most recent bind, read by the bind helpers and all three click handlers.
     */
    private BaseDBObject advert;
    // Local id set by bindUnpublished; -1 for rows bound by bind alone
    private long advertId = -1;

    /**
     * View binding and injection both run here, so every field is ready before the first bind.
     */
    public MyAdvertisementsViewHolder(View itemView, ActionListener listener) {
        super(itemView);
        this.listener = listener;
        ButterKnife.bind(this, itemView);
        ((BrivezoApplication)itemView.getContext().getApplicationContext()).getComponent().inject(this);
    }

    /**
     * A null or empty picture list shows the placeholder. Otherwise only the first picture is
     * loaded, together with the advert type.
     */
    private void bindImage() {
        if (advert.getPictures() == null || advert.getPictures().isEmpty()) {
            image.setImageResource(R.drawable.ic_no_photo);
        } else {
            imageLoader.displayImage(itemView.getContext(), advert.getPictures().get(0), advert.getAdvertType(), image);
        }
    }

    /**
     * An api id of 0 is treated as not yet assigned (the id label also shows "-" for it). The
     * button is then dimmed to half opacity and disabled; any other id enables it at full opacity.
     */
    private void updatePromoteButton(BaseDBObject item) {
        promoteButton.setAlpha(item.getApiId() == 0 ? 0.5f : 1f);
        promoteButton.setEnabled(item.getApiId() != 0);
    }

    /**
     * Own-offer rows pass advertId and the onOwnOffers flag, others pass the api id. The click
     * lambda reads advertId when clicked, so the value assigned after bind in bindUnpublished is
     * the one used.
     */
    private void openDetail(BaseDBObject item, boolean onOwnOffers, View view) {
        DetailPageActivity.startForAdvert(
                itemView.getContext(),
                item.getAdvertType(),
                onOwnOffers ? advertId : item.getApiId(),
                onOwnOffers
        );
    }

    /**
     * Published rows label the button edit, others publish. editable is the inverse of isPublished
     * and is later passed to the listener as isEditMode.
     */
    private void updateEditButton(boolean isPublished) {
        int textRes = isPublished ? R.string.item_my_advertisement_edit : R.string.item_my_advertisement_publish;
        editButton.setText(textRes);
        editable = !isPublished;
    }

    /**
     * Picks the wrapped advert by type. Any type not listed falls to the house cast.
     */
    private BaseDBObject resolveAdvert(UnpublishedBaseDBObject unpublished) {
        switch (unpublished.getAdvertType()) {
            case HOUSE:
                return ((UnpublishedHouse)unpublished).getHouse();
            case CAR:
                return ((UnpublishedCar)unpublished).getCar();
            case RENTABLE:
                return ((UnpublishedRentable)unpublished).getRentable();
            default:
                return ((UnpublishedHouse)unpublished).getHouse();
        }
    }

    /**
     * Houses and cars keep their badge state in getOutstanding, rentables in getCampaignMode. All
     * three feed the same formatter calls: the badge text, activated when certified, and the
     * container shown only for a paid option. A type outside these cases leaves the badge as the
     * previous bind of this recycled holder set it.
     */
    private void bindCertificate() {
        switch (advert.getAdvertType()) {
            case HOUSE:
                House house = (House)advert;
                certificateBadge.setText(advertFormatter.getBadgeText(itemView.getContext(), house.getOutstanding()));
                certificateBadge.setActivated(advertFormatter.isCertified(house.getOutstanding()));
                certificateContainer.setVisibility(advertFormatter.isPaidOption(house.getOutstanding()) ? View.VISIBLE : View.GONE);
                break;
            case CAR:
                Car car = (Car)advert;
                certificateBadge.setText(advertFormatter.getBadgeText(itemView.getContext(), car.getOutstanding()));
                certificateBadge.setActivated(advertFormatter.isCertified(car.getOutstanding()));
                certificateContainer.setVisibility(advertFormatter.isPaidOption(car.getOutstanding()) ? View.VISIBLE : View.GONE);
                break;
            case RENTABLE:
                Rentable rentable = (Rentable)advert;
                certificateBadge.setText(advertFormatter.getBadgeText(itemView.getContext(), rentable.getCampaignMode()));
                certificateBadge.setActivated(advertFormatter.isCertified(rentable.getCampaignMode()));
                certificateContainer.setVisibility(advertFormatter.isPaidOption(rentable.getCampaignMode()) ? View.VISIBLE : View.GONE);
                break;
        }
        // Applies to every advert type, outside the switch.
        unsyncedPromotion.setVisibility(advert.isSynced() ? View.GONE : View.VISIBLE);
    }

    /**
     * With no post date the row shows the "not published yet" text in red. With a date, published
     * rows show "published" plus the date converted through DateUtils with the two patterns, in
     * the secondary colour. Unpublished rows show the unsynced-changes text in red instead.
     */
    private void bindPublishDate(boolean isPublished) {
        if (advert.getDatePosted() == null) {
            publishDate.setText(R.string.my_advertisements_date_not_published_yet);
            publishDate.setTextColor(ContextCompat.getColor(itemView.getContext(), R.color.brivezo_red));
        } else {
            String date = dateFormatter.convertDate("dd/MM/yyyy", "yyyy-MM-dd'T'HH:mm:ss'Z'", advert.getDatePosted());
            String text = isPublished ? itemView.getContext().getString(
                    R.string.two_variables_with_blank,
                    itemView.getContext().getString(R.string.published),
                    date
            ) : itemView.getContext().getString(R.string.my_advertisement_item_unsynced_changes_text);
            publishDate.setText(text);
            publishDate.setTextColor(
                    ContextCompat.getColor(
                            itemView.getContext(),
                            isPublished ? R.color.secondary_text : R.color.brivezo_red
                    ));
        }
    }

    /**
     * advertId is reset to -1 first so a recycled holder keeps no local id from an earlier
     * bindUnpublished. advert is assigned before the helpers because they read it.
     */
    public void bind(BaseDBObject item, boolean isPublished, boolean onOwnOffers) {
        advert = item;
        advertId = -1;
        bindImage();
        bindCertificate();
        title.setText(item.getTitle());
        // An api id of 0 shows as "-"; for example apiId 42 shows as "42" inside the id string.
        id.setText(itemView.getContext().getString(
                R.string.my_advertisement_item_not_synchronized_id,
                item.getApiId() == 0 ? "-" : String.valueOf(item.getApiId())
        ));
        bindPublishDate(isPublished);
        updatePromoteButton(item);
        itemView.setOnClickListener(v -> openDetail(item, onOwnOffers, v));
    }

    /**
     * Order matters: bind resets advertId, so the local id must be assigned after it. isPublished
     * is always false here and onOwnOffers true, so the click opens the advert by local id. Trace:
     * getUploadTriggered false gives updateEditButton(true), which sets the edit label and
     * editable false.
     */
    public void bindUnpublished(UnpublishedBaseDBObject item) {
        BaseDBObject internal = resolveAdvert(item);
        updateEditButton(!item.getUploadTriggered());
        bind(internal, false, true);
        advertId = item.getId();
    }

    /**
     * Passes advertId as well, which is -1 for rows bound only through bind.
     */
    @OnClick(R.id.item_my_advertisements_delete_button)
    public void onDeleteClicked() {
        tracker.logEvent(R.string.Android_MyAds_Delete);
        listener.delete(advert, advertId);
    }

    /**
     * isEditMode is the editable flag last set by updateEditButton.
     */
    @OnClick(R.id.item_my_advertisements_edit_button)
    public void onEditClicked() {
        tracker.logEvent(R.string.Android_MyAds_Edit);
        listener.edit(advert, editable);
    }

    @OnClick(R.id.item_my_advertisements_promote_button)
    public void onPromoteClicked() {
        tracker.logEvent(R.string.Android_MyAds_Promote);
        listener.promote(advert);
    }

    /**
     * The holder only forwards to these methods with the current advert and does not change it.
     */
    public interface ActionListener {
        void promote(BaseDBObject advert);

        void delete(BaseDBObject advert, long id);

        void edit(BaseDBObject advert, boolean isEditMode);
    }
}

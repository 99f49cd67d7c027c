/*
 * Shows one of the user's own adverts (house, car or rentable) in a RecyclerView row and routes
 * the row's buttons to editing or promotion. The constructor binds the row's views and injects
 * helpers; bind(advert, mode) then stores the advert in a field that every later click handler and
 * update helper reads, so bind must run before any click arrives. Image, badge, title, id and date
 * are filled the same way in both view modes, while the mode decides which action buttons show and
 * whether the whole row opens the detail view. Edit opens the publish screen for the advert's
 * type; promote and row clicks go to the presenter.
 */
package com.brivezo.mobile.adapter.viewholder;

import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.brivezo.mobile.BrivezoApplication;
import com.brivezo.mobile.R;
import com.brivezo.mobile.helper.AdvertRepository;
import com.brivezo.mobile.helper.DateUtils;
import com.brivezo.mobile.helper.ImageLoader;
import com.brivezo.mobile.model.db.BaseDBObject;
import com.brivezo.mobile.model.db.Car;
import com.brivezo.mobile.model.db.House;
import com.brivezo.mobile.model.db.Rentable;
import com.brivezo.mobile.repository.CarRepository;
import com.brivezo.mobile.repository.HouseRepository;
import com.brivezo.mobile.repository.RentableRepository;
import com.brivezo.mobile.ui.anunciate.BaseAnunciatePresenter;
import com.brivezo.mobile.ui.anunciate.result.ResultAnunciatePresenter;
import com.brivezo.mobile.ui.publish.car.PublishCarActivity;
import com.brivezo.mobile.ui.publish.house.PublishHouseActivity;
import com.brivezo.mobile.ui.publish.rentable.PublishRentableActivity;

import javax.inject.Inject;

/**
 * The AdvertisementViewHolder is responsible for showing an advertisement item.
 */
public class AdvertisementViewHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.item_my_advertisements_title) protected TextView title;

    @BindView(R.id.item_my_advertisements_id) protected TextView id;

    @BindView(R.id.item_my_advertisements_publish_date) protected TextView publishDate;

    @BindView(R.id.item_my_advertisements_image) protected android.support.v7.widget.AppCompatImageView image;

    @BindView(R.id.item_certificate_badge_text) protected TextView certificateBadge;

    /**
     * Wraps the badge text; made visible only for a paid option and set to GONE otherwise, so it
     * takes no space on unpaid adverts.
     */
    @BindView(R.id.item_my_advertisements_certificate_badge) protected View certificateContainer;

    @BindView(R.id.item_my_advertisements_edit_button) protected View editBtn;

    @BindView(R.id.item_my_advertisements_promote_button) protected View promoteBtn;

    @BindView(R.id.item_my_advertisements_delete_button) protected View deleteBtn;

    @Inject protected CarRepository certificateService;

    @Inject protected HouseRepository bindCertificate;

    @Inject protected RentableRepository adService;

    @Inject protected ImageLoader imageLoader;

    /**
     * Reformats the advert's post date using the two patterns passed in updatePublishDate.
     */
    @Inject protected DateUtils advertFormatter;

    /**
     * Supplies the badge text, the certified flag that activates the badge and the paid-option
     * check that shows its container.
     */
    @Inject protected AdvertRepository advertListener;

    /**
     * Receives row and promote clicks; both of those handlers cast it to ResultAnunciatePresenter
     * before calling it.
     */
    private final BaseAnunciatePresenter listener;

    /**
     * Set by bind and read by every click handler and update helper; it is null until the first
     * bind.
     */
    private BaseDBObject advert;

    /**
     * Creates a new {@link AdvertisementViewHolder}.
     *
     * @param itemView the inflated item view.
     * @param listener receives the item's click callbacks.
     */
    public AdvertisementViewHolder(View itemView,
            BaseAnunciatePresenter listener) {
        super(itemView);

        this.listener = listener;
        // Fills the @BindView fields through the matching _ViewBinding class, which also attaches
        // the edit and promote click handlers.
        ButterKnife.bind(this, itemView);

        // The application context must be a BrivezoApplication for this cast to hold.
        BrivezoApplication app = (BrivezoApplication) itemView.getContext()
                .getApplicationContext();
        // Fills the @Inject fields from the application-wide component; bind uses them, so this
        // must complete before the first bind.
        app.getAppComponent().inject(this);
    }

    /**
     * Binds an advertisement to this item.
     *
     * @param advert      the advert to show.
     * @param mode        whether the item is shown as a search result or as a promoted advert.
     */
    public void bind(BaseDBObject advert, ViewMode mode) {
        // Stored first because loadImage, updateCertificate, updatePublishDate and the click
        // handlers all read this field rather than a parameter.
        this.advert = advert;

        loadImage();
        updateCertificate();
        title.setText(advert.getTitle());
        // An advert with apiId 0 shows "-" in place of a number; any other value is combined with
        // the id label through the two_variables_with_blank string resource.
        id.setText(
                itemView.getContext().getString(R.string.two_variables_with_blank,
                        itemView.getContext().getString(R.string.id), advert.getApiId() == 0 ? "-" : advert.getApiId()));
        updatePublishDate();

        // Only the buttons and the row click depend on the mode: SEARCH dims promotion for adverts
        // without an apiId, hides edit and delete and opens the detail view on a row tap, while
        // PROMOTED shows the edit button only.
        switch (mode) {
            case SEARCH:
                updatePromoteButton();
                itemView.setOnClickListener((view) -> onItemClick(advert, view));
                editBtn.setVisibility(View.INVISIBLE);
                deleteBtn.setVisibility(View.INVISIBLE);
                break;
            case PROMOTED:
                editBtn.setVisibility(View.VISIBLE);
                promoteBtn.setVisibility(View.INVISIBLE);
                deleteBtn.setVisibility(View.INVISIBLE);
                break;
            default:
                break;
        }
    }

    /**
     * Opens the publish screen matching the advert's type, passing the advert cast to that type;
     * any type other than HOUSE, CAR or RENTABLE does nothing.
     */
    @OnClick(R.id.item_my_advertisements_edit_button) public void onEditClick() {
        switch (advert.getAdvertType()) {
            case HOUSE:
                PublishHouseActivity
                        .launchWithHouse(itemView.getContext(), (House) advert);
                break;
            case CAR:
                PublishCarActivity.startWithCar(itemView.getContext(), (Car) advert);
                break;
            case RENTABLE:
                PublishRentableActivity.launchForRentable(itemView.getContext(), (Rentable) advert);
                break;
            default:
                break;
        }
    }

    /**
     * Hands the bound advert to the presenter's selectAdvert.
     */
    @OnClick(R.id.item_my_advertisements_promote_button) public void onPromoteClick() {
        ((ResultAnunciatePresenter) listener).selectAdvert(advert);
    }

    /**
     * An advert whose apiId is 0 gets a half-transparent, disabled promote button; any non-zero
     * apiId restores full opacity and enables it.
     */
    private void updatePromoteButton() {
        promoteBtn.setAlpha(advert.getApiId() == 0 ? 0.5f : 1f);
        promoteBtn.setEnabled(advert.getApiId() == 0 ? false : true);
    }

    /**
     * Asks the presenter to open the detail screen for the given advert.
     */
    private void onItemClick(BaseDBObject advert, View view) {
        ((ResultAnunciatePresenter) listener).openDetail(advert);
    }

    /**
     * Picks one of three texts: no post date gives the not-published text in red and returns
     * early; otherwise unsynced changes give the unsynced text in red, and a synced advert gives
     * the published label with its formatted date in the secondary text colour.
     */
    private void updatePublishDate() {
        if (advert.getDatePosted() == null) {
            publishDate.setText(R.string.my_advertisements_date_not_published_yet);
            publishDate.setTextColor(ContextCompat
                    .getColor(itemView.getContext(), R.color.brivezo_red));
            return;
        }
        // The date is reformatted before the sync state decides whether it is shown at all.
        String parsed = advertFormatter
                .convertDate("dd/MM/yyyy", "yyyy-MM-dd'T'HH:mm:ss'Z'", advert.getDatePosted());

        boolean needSyncing = !advert.isSynced();
        publishDate.setText(needSyncing ?
                itemView.getContext().getString(R.string.my_advertisement_item_unsynced_changes_text) :
                itemView.getContext().getString(R.string.two_variables_with_blank,
                        itemView.getContext().getString(R.string.published), parsed));

        publishDate.setTextColor(ContextCompat
                .getColor(itemView.getContext(), needSyncing ?
                        R.color.brivezo_red :
                        R.color.secondary_text));
    }

    /**
     * Shows the first picture through ImageLoader along with the advert type; a null or empty list
     * sets the no-photo drawable, which also replaces any image left from an earlier advert in a
     * reused row.
     */
    private void loadImage() {
        if (advert.getPictures() != null && !advert.getPictures().isEmpty()) {
            imageLoader.displayImage(itemView.getContext(),
                    advert.getPictures().get(0),
                    advert.getAdvertType(),
                    image);
        } else {
            image.setImageResource(R.drawable.ic_no_photo);
        }
    }

    /**
     * Houses and cars read their outstanding value and rentables their campaign mode; that one
     * value sets the badge text, activates the badge when certified and shows the container only
     * for a paid option. Any other type leaves the badge as it was.
     */
    private void updateCertificate() {
        switch (advert.getAdvertType()) {
            case HOUSE:
                House house = (House) advert;

                certificateBadge.setText(advertListener
                        .getBadgeText(itemView.getContext(), house.getOutstanding()));
                certificateBadge
                        .setActivated(advertListener.isCertified(house.getOutstanding()));
                certificateContainer.setVisibility(
                        advertListener.isPaidOption(house.getOutstanding()) ?
                                View.VISIBLE :
                                View.GONE);
                break;
            case CAR:
                Car car = (Car) advert;
                certificateBadge.setText(advertListener
                        .getBadgeText(itemView.getContext(), car.getOutstanding()));
                certificateBadge.setActivated(advertListener.isCertified(car.getOutstanding()));
                certificateContainer.setVisibility(
                        advertListener.isPaidOption(car.getOutstanding()) ?
                                View.VISIBLE :
                                View.GONE);
                break;
            case RENTABLE:
                Rentable rentable = (Rentable) advert;

                certificateBadge.setText(advertListener
                        .getBadgeText(itemView.getContext(), rentable.getCampaignMode()));
                certificateBadge
                        .setActivated(advertListener.isCertified(rentable.getCampaignMode()));
                certificateContainer.setVisibility(
                        advertListener.isPaidOption(rentable.getCampaignMode()) ?
                                View.VISIBLE :
                                View.GONE);
                break;
        }
    }

    /**
     * Chooses which action buttons bind shows and whether the row itself opens the detail view.
     */
    public enum ViewMode {
        SEARCH,
        PROMOTED
    }
}

/*
 * Shows one advert from the home list as a card: price, certificate badge, a type-specific title
 * and description, the first picture, and a card tap that reports the advert to an
 * ItemClickListener. The constructor binds the views and then injects the image loader and lookup
 * repositories; bind(object) runs for each item and resets every view it touches, since rows are
 * reused. Names for car models, house types and places come from CoreRepository lookups by id or
 * slug, whose results are dereferenced directly. loadImage only clears the image view's Glide
 * request and drawable.
 */
package com.brivezo.mobile.adapter.viewholder;

import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.brivezo.mobile.BrivezoApplication;
import com.brivezo.mobile.R;
import com.brivezo.mobile.adapter.ItemClickListener;
import com.brivezo.mobile.enums.PaymentPeriod;
import com.brivezo.mobile.helper.AdvertRepository;
import com.brivezo.mobile.helper.ImageLoader;
import com.brivezo.mobile.model.db.BaseDBObject;
import com.brivezo.mobile.model.db.Car;
import com.brivezo.mobile.model.db.House;
import com.brivezo.mobile.model.db.Rentable;
import com.brivezo.mobile.repository.CoreRepository;

import java.util.Locale;

import javax.inject.Inject;

public class HomeAdViewHolder extends RecyclerView.ViewHolder {

    @Inject protected ImageLoader imageLoader;

    /**
     * Looks up car model, house type, municipality and province names for the title and
     * description.
     */
    @Inject protected CoreRepository certificateFormatter;

    /**
     * Supplies the badge text and the certified flag that activates the badge.
     */
    @Inject protected AdvertRepository advertListener;

    @BindView(R.id.home_ad_item_image) protected ImageView image;

    @BindView(R.id.home_ad_item_title) protected TextView title;

    @BindView(R.id.home_ad_item_description) protected TextView description;

    @BindView(R.id.home_ad_item_price) protected TextView price;

    @BindView(R.id.home_ad_item_container) protected CardView cardView;

    @BindView(R.id.item_certificate_badge_text) protected TextView certificateBadge;

    /**
     * Receives the advert when its card is tapped.
     */
    private final ItemClickListener listener;

    public HomeAdViewHolder(View itemView, ItemClickListener listener) {
        super(itemView);

        this.listener = listener;

        ButterKnife.bind(this, itemView);

        BrivezoApplication app = (BrivezoApplication) itemView.getContext()
                .getApplicationContext();
        app.getAppComponent().inject(this);
    }

    /**
     * Forwards the tapped advert to the listener.
     */
    private void onCardClick(BaseDBObject object, View view) {
        listener.onItemClicked(object);
    }

    /**
     * Zero or negative prices show the no-price text. Otherwise the price is written with US
     * grouping and no decimals, followed by the currency string; rentables also append the payment
     * period name. Example: 1234567 gives "1,234,567", a space and the currency text, and a
     * rentable adds another space and its period name.
     */
    private String formatPrice(BaseDBObject object) {
        if (object.getPrice() <= 0) {
            return itemView.getContext().getString(R.string.no_price);
        }

        switch (object.getAdvertType()) {
            case RENTABLE:
                return String.format("%s %s",
                        String.format("%s %s",
                                String.format(Locale.US, "%,.0f", (double) object.getPrice()),
                                itemView.getContext().getString(R.string.cuc)),
                        PaymentPeriod.getNameByCode(
                                ((Rentable) object).getPaymentPeriod(),
                                itemView.getContext()));

            default:
                return String.format("%s %s",
                        String.format(Locale.US, "%,.0f", (double) object.getPrice()),
                        itemView.getContext().getString(R.string.cuc));
        }
    }

    /**
     * Cars and houses pass their outstanding value and rentables their campaign mode to set the
     * badge text and activated state; any other type leaves the badge unchanged.
     */
    private void bindCertificate(BaseDBObject object) {
        switch (object.getAdvertType()) {
            case CAR:
                Car car = (Car) object;
                certificateBadge
                        .setText(advertListener
                                .getBadgeText(itemView.getContext(), car.getOutstanding()));
                certificateBadge
                        .setActivated(advertListener.isCertified(car.getOutstanding()));
                break;
            case HOUSE:
                House house = (House) object;

                certificateBadge
                        .setText(advertListener
                                .getBadgeText(itemView.getContext(), house.getOutstanding()));
                certificateBadge
                        .setActivated(advertListener.isCertified(house.getOutstanding()));
                break;
            case RENTABLE:
                Rentable rentable = (Rentable) object;
                certificateBadge
                        .setText(advertListener
                                .getBadgeText(itemView.getContext(), rentable.getCampaignMode()));
                certificateBadge
                        .setActivated(advertListener.isCertified(rentable.getCampaignMode()));
                break;
            default:
                break;
        }
    }

    /**
     * Cancels any Glide request for the image view and clears what it shows; no new image is
     * loaded here.
     */
    public void loadImage() {
        Glide.with(itemView.getContext())
                .clear(image);
    }

    public void bind(BaseDBObject object) {
        price.setText(formatPrice(object));

        // Cars show only the model name; houses show type and room count with municipality and
        // province as a description; rentables use municipality and province as the title. The
        // description is hidden for cars and rentables so a reused house card's text does not
        // remain.
        switch (object.getAdvertType()) {
            case CAR:
                Car car = (Car) object;
                bindCertificate(car);

                title.setText(certificateFormatter.findCarModelById(car.getModelID())
                        .getName());
                description.setVisibility(View.GONE);
                break;
            case HOUSE:
                House house = (House) object;
                bindCertificate(house);

                // Rooms are cast to int because %d needs an integer value; the default locale
                // formats that number.
                title.setText(String.format(Locale.getDefault(), "%s, %d %s",
                        certificateFormatter
                                .findHouseTipolocalById(house.getCodeLocalType())
                                .getName(),
                        (int) house.getRooms(),
                        itemView.getContext().getString(R.string.item_view_house_rooms)));

                description.setVisibility(View.VISIBLE);
                description.setText(String.format("%s, %s",
                        certificateFormatter
                                .findHouseMunicipioById(house.getCodeMun())
                                .getName(),
                        certificateFormatter
                                .findHouseProvinceById(house.getCodeProv())
                                .getName()

                ));
                break;
            case RENTABLE:
                Rentable rentable = (Rentable) object;
                bindCertificate(rentable);

                title.setText(String.format("%s, %s",
                        certificateFormatter
                                .findRentableMunicipioBySlug(rentable.getMunicipalitySlug())
                                .getName(),
                        certificateFormatter
                                .findRentableProvinceBySlug(rentable.getMunicipalityProvinceSlug())
                                .getName()));
                description.setVisibility(View.GONE);
                break;
        }

        // Shows the first picture, or the no-photo drawable when the list is null or empty, so a
        // reused card never keeps an earlier picture.
        if (object.getPictures() != null && !object.getPictures().isEmpty()) {
            imageLoader.displayImage(itemView.getContext(),
                    object.getPictures().get(0),
                    object.getAdvertType(),
                    image);
        } else {
            image.setImageResource(R.drawable.ic_no_photo);
        }

        // Replaced on every bind so a tap reports the advert currently shown, not one from an
        // earlier bind.
        cardView.setOnClickListener((view) -> {
            onCardClick(object, view);
        });
    }
}

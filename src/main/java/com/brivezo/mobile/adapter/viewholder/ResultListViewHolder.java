/*
 * Renders one row of a result list: title, formatted price, posted date, first picture with a
 * loading spinner, promotion marker and certificate badge. The constructor binds the views with
 * ButterKnife and takes the date formatter, image loader and badge formatter from the application
 * component. bind fills the content and then the badge. A click on a normal row goes to the
 * ItemClickListener, while promotion rows open the promotion screen for that advert type and api
 * id instead. clearImage lets the owner clear any Glide request on the row's image.
 */
package com.brivezo.mobile.adapter.viewholder;

import android.content.Context;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.brivezo.mobile.BrivezoApplication;
import com.brivezo.mobile.R;
import com.brivezo.mobile.adapter.ItemClickListener;
import com.brivezo.mobile.helper.AdvertRepository;
import com.brivezo.mobile.helper.DateUtils;
import com.brivezo.mobile.helper.DebugLog;
import com.brivezo.mobile.helper.ImageLoader;
import com.brivezo.mobile.enums.AdCategory;
import com.brivezo.mobile.enums.PaymentPeriod;
import com.brivezo.mobile.model.db.BaseDBObject;
import com.brivezo.mobile.model.db.Car;
import com.brivezo.mobile.model.db.House;
import com.brivezo.mobile.model.db.Rentable;
import com.brivezo.mobile.ui.promotion.PromotionActivity;

import java.util.List;
import java.util.Locale;

import javax.inject.Inject;

public class ResultListViewHolder extends RecyclerView.ViewHolder {
    /**
     * root view
     */
    @BindView(R.id.item_result_root_view)
    protected View root;
    /**
     * Date created
     */
    @BindView(R.id.item_result_date_created)
    protected TextView dateCreated;
    /**
     * Title of Advertisement
     */
    @BindView(R.id.item_result_title)
    protected TextView title;
    /**
     * Advertisement Image
     */
    @BindView(R.id.item_result_image)
    protected AppCompatImageView image;
    /**
     * Price of Advertisement
     */
    @BindView(R.id.item_result_price)
    protected TextView price;
    @BindView(R.id.item_result_progress)
    protected View progress;

    @Inject
    protected DateUtils dateFormatter;
    @Inject
    protected ImageLoader imageLoader;
    @BindView(R.id.item_result_promotion_container)
    protected View promotionContainer;
    @Inject
    protected AdvertRepository certificateFormatter;
    @BindView(R.id.item_certificate_badge_text)
    protected TextView certificateText;
    /**
     * Receives clicks on normal rows only; promotion rows bypass it.
     */
    private final ItemClickListener listener;

    public ResultListViewHolder(View itemView, ItemClickListener listener) {
        super(itemView);
        this.listener = listener;
        ButterKnife.bind(this, itemView);
        ((BrivezoApplication)itemView.getContext().getApplicationContext()).getComponent().inject(this);
    }

    /**
     * Static, needing only the context and the advert: starts the promotion screen with the
     * advert's type and api id.
     */
    private static void openPromotion(Context context, BaseDBObject item, View ignored) {
        PromotionActivity.start(context, item.getAdvertType(), item.getApiId());
    }

    /**
     * Same badge rules as the own-advert row, except visibility is toggled on the badge text
     * itself. Types outside the three cases leave the badge as last bound.
     */
    private void bindCertificate(BaseDBObject item) {
        switch (item.getAdvertType()) {
            case HOUSE:
                House house = (House)item;
                certificateText.setText(certificateFormatter.getBadgeText(itemView.getContext(), house.getOutstanding()));
                certificateText.setActivated(certificateFormatter.isCertified(house.getOutstanding()));
                certificateText.setVisibility(certificateFormatter.isPaidOption(house.getOutstanding()) ? View.VISIBLE : View.GONE);
                break;
            case CAR:
                Car car = (Car)item;
                certificateText.setText(certificateFormatter.getBadgeText(itemView.getContext(), car.getOutstanding()));
                certificateText.setActivated(certificateFormatter.isCertified(car.getOutstanding()));
                certificateText.setVisibility(certificateFormatter.isPaidOption(car.getOutstanding()) ? View.VISIBLE : View.GONE);
                break;
            case RENTABLE:
                Rentable rentable = (Rentable)item;
                certificateText.setText(certificateFormatter.getBadgeText(itemView.getContext(), rentable.getCampaignMode()));
                certificateText.setActivated(certificateFormatter.isCertified(rentable.getCampaignMode()));
                certificateText.setVisibility(certificateFormatter.isPaidOption(rentable.getCampaignMode()) ? View.VISIBLE : View.GONE);
                break;
        }
    }

    private void onRootClicked(BaseDBObject item, View ignored) {
        listener.onItemClicked(item);
    }

    /**
     * Zero or negative prices show the no-price text. Otherwise the price is rounded to whole
     * units and followed by the currency string; rentables also append their payment-period name.
     * Example: 12500 gives "12,500" plus a space and the currency string.
     */
    private String formatPrice(BaseDBObject item) {
        if (item.getPrice() <= 0) {
            return itemView.getContext().getString(R.string.no_price);
        } else {
            // Locale.US fixes the thousands separator to a comma whatever the device locale.
            String mainPrice = String.format("%s %s", String.format(Locale.US, "%,.0f", (double) item.getPrice()), itemView.getContext().getString(R.string.cuc));
            return item.getAdvertType() == AdCategory.RENTABLE ? String.format(
                    "%s %s",
                    mainPrice,
                    PaymentPeriod.getNameByCode(((Rentable)item).getPaymentPeriod(), itemView.getContext())
            ) : mainPrice;
        }
    }

    private void bindContent(Context context, BaseDBObject item) {
        title.setText(item.getTitle());
        price.setText(formatPrice(item));
        // Without a post date the not-published text is used. Either result fills the placeholder
        // of the fetched-at string.
        String postDate = item.getDatePosted() == null
                ? context.getString(R.string.my_advertisements_date_not_published_yet)
                : dateFormatter.convertDate("dd/MM/yyyy", "yyyy-MM-dd'T'HH:mm:ss'Z'", item.getDatePosted());
        dateCreated.setText(String.format(context.getString(R.string.fragment_result_list_fetched_at), postDate));

        // getPictures must return a list, not null, since isEmpty is called on it directly.
        List<String> pictures = item.getPictures();
        if (pictures.isEmpty()) {
            // With no picture nothing is loaded, so the spinner is hidden here; otherwise the
            // loader is given the spinner to manage.
            progress.setVisibility(View.GONE);
            image.setImageResource(R.drawable.ic_no_photo);
        } else {
            imageLoader.displayImageWithSpinner(itemView.getContext(), pictures.get(0), item.getAdvertType(), image, progress);
        }
        promotionContainer.setVisibility(item.isPromotionItem() ? View.VISIBLE : View.GONE);
        // Promotion items with no picture hide the image but keep its space; every other case
        // shows it, placeholder included.
        image.setVisibility(item.isPromotionItem() && pictures.isEmpty() ? View.INVISIBLE : View.VISIBLE);
        // The listener is replaced on every bind, so a recycled row never keeps the previous
        // item's action.
        if (item.isPromotionItem()) {
            root.setOnClickListener(v -> openPromotion(context, item, v));
        } else {
            root.setOnClickListener(v -> onRootClicked(item, v));
        }
    }

    /**
     * Only runs when the item view has a context. An IllegalArgumentException from Glide is logged
     * and swallowed, so this call does not throw it.
     */
    public void clearImage() {
        if (itemView.getContext() != null) {
            try {
                Glide.with(itemView.getContext()).clear(image);
            } catch (IllegalArgumentException e) {
                // The image library may throw here; the failure is only logged
                DebugLog.logDebug("Thanks for nothing Glide!");
            }
        }
    }

    /**
     * Content first, then the badge; the two touch separate views.
     */
    public void bind(Context context, BaseDBObject item) {
        bindContent(context, item);
        bindCertificate(item);
    }

}

/*
 * Checks HomeActivity's featured list and the count tiles for each kind against ads put straight
 * into the car, house and rentable repositories. Helpers build ads with an api id, a price and a
 * posting date from SearchScreens.daysAgo. shownPrices binds every adapter row to read its price
 * line, and count reads a tile's text. After the first render, a store change followed by posting
 * a Placeholder on the default EventBus must refresh both the tiles and the list.
 */
package com.brivezo.mobile.ui.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static com.brivezo.mobile.ui.search.SearchScreens.daysAgo;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import com.brivezo.mobile.AppTestBase;
import com.brivezo.mobile.BrivezoApplication;
import com.brivezo.mobile.R;
import com.brivezo.mobile.model.db.BaseDBObject;
import com.brivezo.mobile.model.db.Car;
import com.brivezo.mobile.model.db.House;
import com.brivezo.mobile.model.db.Rentable;
import com.brivezo.mobile.repository.CarRepository;
import com.brivezo.mobile.repository.HouseRepository;
import com.brivezo.mobile.repository.RentableRepository;
import com.brivezo.mobile.state.Placeholder;

import java.util.ArrayList;
import java.util.List;

/**
 * The home screen: the latest certified ads of the three kinds from the store, the count of each
 * kind on its tile, both refreshed when the store changes.
 */
public class HomeScreenTest extends AppTestBase {

    private final BrivezoApplication app = (BrivezoApplication) RuntimeEnvironment.getApplication();

    /**
     * Sets the fields that every ad kind shares through BaseDBObject and returns the same object
     * typed as passed, so the callers below can go on setting fields of their own kind.
     */
    private static <T extends BaseDBObject> T ad(T ad, long apiId, int price, String posted) {
        ad.setApiId(apiId);
        ad.setPrice(price);
        ad.setDatePosted(posted);
        return ad;
    }

    /**
     * outstanding is a parameter so a test can pair a listed car with one that is counted but not
     * shown. Every car gets model id 2.
     */
    private static Car car(long apiId, int outstanding, int price, String posted) {
        Car car = ad(new Car(), apiId, price, posted);
        car.setModelID(2);
        car.setOutstanding(outstanding);
        return car;
    }

    /**
     * Every house gets the same local type, municipality and province codes and outstanding 10.
     */
    private static House house(long apiId, int price, String posted) {
        House house = ad(new House(), apiId, price, posted);
        house.setCodeLocalType(2);
        house.setCodeMun(201);
        house.setCodeProv(2);
        house.setOutstanding(10);
        return house;
    }

    /** The price line of each card the home list shows, bound by the list's own adapter. */
    private static List<String> shownPrices(HomeActivity home) {
        RecyclerView list = home.findViewById(R.id.fragment_home_ads_recycler_view);
        List<String> prices = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            // Each row is bound into a new holder of view type 0, so rows outside the visible area
            // are read as well.
            RecyclerView.ViewHolder holder = list.getAdapter().createViewHolder(list, 0);
            list.getAdapter().bindViewHolder(holder, i);
            prices.add(((TextView) holder.itemView.findViewById(R.id.home_ad_item_price)).getText().toString());
        }
        // The prices are sorted as strings, not numbers: "30 CUC…", "5,000 CUC" and "80,000 CUC"
        // come out in that order because '3' < '5' < '8'.
        prices.sort(null);
        return prices;
    }

    private String count(HomeActivity home, int tile) {
        return ((TextView) home.findViewById(tile)).getText().toString();
    }

    @Test
    public void showsCertifiedAdsOfTheThreeKindsAndTheCountsAndRefreshesWhenTheStoreChanges() {
        new CarRepository(app).put(car(1, 10, 5000, daysAgo(40)));
        // Car 2, with outstanding 0 and a price of 6,000, is counted on the cars tile as the
        // second car but never appears among the listed prices.
        new CarRepository(app).put(car(2, 0, 6000, daysAgo(39)));
        new HouseRepository(app).put(house(3, 80000, daysAgo(30)));
        // The rentable, priced 30 with campaign mode 10 and municipality slugs, is the third
        // listed card.
        Rentable rentable = ad(new Rentable(), 4, 30, daysAgo(20));
        rentable.setMunicipalitySlug("vinales");
        rentable.setMunicipalityProvinceSlug("pinar-del-rio");
        rentable.setCampaignMode(10);
        new RentableRepository(app).put(rentable);

        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();

        String format = app.getString(R.string.ads_downloaded);
        // Cars count 2 even though only one car is listed, so the tiles count the store, not the
        // list.
        assertEquals(String.format(format, 2), count(home, R.id.fragment_home_text_cars_description));
        assertEquals(String.format(format, 1), count(home, R.id.fragment_home_text_houses_description));
        assertEquals(String.format(format, 1), count(home, R.id.fragment_home_text_rentables_description));
        List<String> prices = shownPrices(home);
        assertEquals(3, prices.size());
        // Only the start of the rentable's price line is fixed, and the message shows all prices
        // on failure.
        assertTrue(prices.toString(), prices.get(0).startsWith("30 CUC"));
        assertEquals("5,000 CUC", prices.get(1));
        assertEquals("80,000 CUC", prices.get(2));
        assertEquals(View.VISIBLE, home.findViewById(R.id.fragment_home_featured_adverts_title).getVisibility());

        new HouseRepository(app).put(house(5, 90000, daysAgo(10)));
        // Posting a Placeholder is what the screen reloads on. After it, the houses tile reads 2
        // and the list grows from 3 to 4.
        EventBus.getDefault().post(new Placeholder());

        assertEquals(String.format(format, 2), count(home, R.id.fragment_home_text_houses_description));
        assertEquals(4, shownPrices(home).size());
    }

    @Test
    public void theListKeepsTheLatestTwentyAcrossTheKindsAndHidesItsTitleWhenEmpty() {
        // A home built over an empty store hides the featured title.
        HomeActivity empty = Robolectric.buildActivity(HomeActivity.class).setup().get();
        assertEquals(View.GONE, empty.findViewById(R.id.fragment_home_featured_adverts_title).getVisibility());

        // These are 20 cars priced 1,001 to 1,020 and posted 59 to 40 days ago. With the house
        // posted 1 day ago there are 21 candidates, so keeping the latest 20 drops car 1, the
        // 59-day-old one at 1,001 CUC.
        for (int day = 1; day <= 20; day++) {
            new CarRepository(app).put(car(day, 10, 1000 + day, daysAgo(60 - day)));
        }
        new HouseRepository(app).put(house(100, 99000, daysAgo(1)));
        // A new activity is built so the list is read fresh, with no event needed.
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();

        List<String> prices = shownPrices(home);
        assertEquals(20, prices.size());
        assertTrue(prices.toString(), prices.contains("99,000 CUC"));
        assertTrue(prices.toString(), !prices.contains("1,001 CUC"));
    }
}

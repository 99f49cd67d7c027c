package com.brivezo.mobile.ui.search;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.Spinner;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;

import com.brivezo.mobile.AppTestBase;
import com.brivezo.mobile.BrivezoApplication;
import com.brivezo.mobile.R;
import com.brivezo.mobile.enums.AdCategory;
import com.brivezo.mobile.helper.PrefsStore;
import com.brivezo.mobile.repository.CoreRepository;
import com.brivezo.mobile.state.FlagPair;

/**
 * The lookups the search forms read: bundled at the first start, and downloaded again from the
 * server once they are a week old and Wi-Fi comes up.
 */
public class LookupsRefreshTest extends AppTestBase {

    @Test
    public void staleLookupsAreDownloadedAgainOnWifi() {
        BrivezoApplication app = (BrivezoApplication) RuntimeEnvironment.getApplication();
        CoreRepository lookups = new CoreRepository(app);
        int brands = lookups.getCarBrands().size();
        assertTrue(brands > 1);
        lookups.replaceCarBrands(new ArrayList<>());
        new PrefsStore(app).putLong("lastCoreDataLoad", System.currentTimeMillis() - 8L * 24 * 3600 * 1000);

        SearchActivity search = SearchScreens.open(AdCategory.CAR);
        EventBus.getDefault().post(new FlagPair(false, true));
        SearchScreens.layout(search);
        assertEquals(brands, lookups.getCarBrands().size());

        Spinner brand = SearchScreens.open(AdCategory.CAR).findViewById(R.id.fragment_search_car_brand_spinner);
        // The spinner adds its "all" entry before the brands.
        assertEquals(brands + 1, brand.getAdapter().getCount());
    }
}

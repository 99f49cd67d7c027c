package com.brivezo.mobile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import com.brivezo.mobile.repository.CoreRepository;
import com.brivezo.mobile.ui.main.HomeActivity;

/**
 * The start: the application builds its component and fills the lookup tables, and the launcher
 * shows the home screen with the three categories.
 */
public class AppStartTest extends AppTestBase {

    @Test
    public void appStartsOnHomeWithLookupsLoaded() {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();

        BrivezoApplication app = (BrivezoApplication) RuntimeEnvironment.getApplication();
        CoreRepository lookups = new CoreRepository(app);
        assertFalse(lookups.getHouseProvinces().isEmpty());
        assertFalse(lookups.getCarBrands().isEmpty());
        assertFalse(lookups.getRentableServices().isEmpty());

        TextView cars = home.findViewById(R.id.fragment_home_text_cars_description);
        assertEquals(String.format(app.getString(R.string.ads_downloaded), 0), cars.getText().toString());
    }
}

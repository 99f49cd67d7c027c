/*
 * Seeds one car in the local store, launches the screen named by the package's launcher intent,
 * and checks the lookup tables, the drawer groups and the per-category counters. It then draws the
 * window into a bitmap and writes it as a PNG.
 */
package com.brivezo.mobile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

import com.brivezo.mobile.model.db.Car;
import com.brivezo.mobile.repository.CarRepository;
import com.brivezo.mobile.repository.CoreRepository;
import com.brivezo.mobile.ui.main.HomeActivity;

/**
 * The start: the launcher opens through the application, which builds its component and fills the
 * lookup tables; the home screen shows the drawer and the counts the store holds. The first screen
 * is saved to target/screens/home.png.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class AppStartTest extends AppTestBase {

    @Test
    public void launcherOpensHomeWithDrawerAndStoreCounts() throws Exception {
        BrivezoApplication app = (BrivezoApplication) RuntimeEnvironment.getApplication();
        // A single car stored before launch makes the car counter read 1 while houses stay at 0.
        Car car = new Car();
        car.setApiId(7);
        new CarRepository(app).put(car);

        Intent launcher = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        assertEquals(HomeActivity.class.getName(), launcher.getComponent().getClassName());
        // setup() runs the activity through create, start and resume and makes it visible, so its
        // views are laid out before they are read.
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class, launcher).setup().get();

        CoreRepository lookups = new CoreRepository(app);
        assertFalse(lookups.getHouseProvinces().isEmpty());
        assertFalse(lookups.getCarBrands().isEmpty());
        ExpandableListView drawer = home.findViewById(R.id.activity_home_expandable_list_view);
        assertTrue(drawer.getExpandableListAdapter().getGroupCount() > 0);
        // The expected texts are built from the same format string, so only the counts are
        // checked, not the wording.
        String format = app.getString(R.string.ads_downloaded);
        assertEquals(String.format(format, 1), text(home, R.id.fragment_home_text_cars_description));
        assertEquals(String.format(format, 0), text(home, R.id.fragment_home_text_houses_description));

        View screen = home.getWindow().getDecorView();
        // Native graphics mode lets draw produce real pixels; at 360x640 dp and xhdpi the window
        // is 720x1280 px.
        Bitmap picture = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(picture));
        File file = new File("target/screens/home.png");
        // mkdirs creates target/screens under the working directory when it does not exist.
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so the quality value of 100 is ignored.
            picture.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    /**
     * Casts the found view to TextView; an id that names no TextView fails the cast.
     */
    private static String text(HomeActivity home, int id) {
        return ((TextView) home.findViewById(id)).getText().toString();
    }
}

/*
 * Runs the image loader against the test server with real Glide loading and checks results by
 * which files exist in picture storage. The photo size choice is read from the same preference the
 * download dialog writes. Downloads finish on Glide's threads, so each helper starts a load and
 * then pumps the main looper until its callback sets a flag. Stored copies are plain bitmaps whose
 * width shows which copy a load returned.
 */
package com.brivezo.mobile.helper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.os.Looper;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import com.brivezo.mobile.AppTestBase;
import com.brivezo.mobile.BrivezoApplication;
import com.brivezo.mobile.controller.PictureStorage;
import com.brivezo.mobile.enums.AdCategory;
import com.brivezo.mobile.ui.detail.DetailPageFlow;
import com.bumptech.glide.Glide;
import com.google.gson.JsonObject;

import java.io.File;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;

/**
 * Photos are fetched from the server and kept on disk under a name per ad kind and size: houses
 * _small/_medium, cars _small/_pika, holiday rentals the plain name for both.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ImageLoaderTest extends AppTestBase {

    private BrivezoApplication app;
    private ImageLoader loader;
    private PictureStorage storage;

    @Before
    public void setUp() {
        app = (BrivezoApplication) RuntimeEnvironment.getApplication();
        loader = new ImageLoader();
        // The loader gets its dependencies from the application's component and must be injected
        // before any load.
        loader.inject(app.getAppComponent());
        storage = new PictureStorage(app);
        // Wi-Fi is on by default so downloads can run; the offline case switches it off itself.
        Connectivity.set(app, false, true);
    }

    /** Glide keeps one instance per process, bound to this test's application. */
    @After
    public void tearDown() {
        Glide.tearDown();
    }

    @Test
    public void photoIsFetchedUnderTheChosenSizeNamePerKind() throws Exception {
        String car = uploadPhoto("carros");
        String house = uploadPhoto("casas");
        String rentable = uploadPhoto("rentas");
        // A small house copy is stored first so the large download has one to replace.
        store(AdCategory.HOUSE, suffixed(house, "_small"), 10);

        setPhotoOption("SMALL");
        download(car, AdCategory.CAR);
        // The option is read on each load: the car is fetched as SMALL, and the house and rental
        // as LARGE.
        setPhotoOption("LARGE");
        download(house, AdCategory.HOUSE);
        download(rentable, AdCategory.RENTABLE);

        assertTrue(file(AdCategory.CAR, suffixed(car, "_small")).exists());
        // For a house, the large copy is named _medium.
        assertTrue(file(AdCategory.HOUSE, suffixed(house, "_medium")).exists());
        // The large copy replaces the small one.
        assertFalse(file(AdCategory.HOUSE, suffixed(house, "_small")).exists());
        // A rental photo keeps its plain name whatever the size.
        assertTrue(file(AdCategory.RENTABLE, rentable).exists());
    }

    @Test
    public void nothingIsFetchedForOptionNoneOrAStoredFileOrOffline() {
        AtomicBoolean done = new AtomicBoolean();

        setPhotoOption("NONE");
        // With NONE the callback still runs, and no file for a.jpg appears, as the folder count
        // below checks.
        loader.loadOrDownload(app, "a.jpg", AdCategory.CAR, () -> done.set(true));
        assertTrue(done.getAndSet(false));

        setPhotoOption("LARGE");
        // The car's large copy, b_pika, already exists, so loading b.jpg finishes without a fetch.
        store(AdCategory.CAR, "b_pika.jpg", 10);
        loader.loadOrDownload(app, "b.jpg", AdCategory.CAR, () -> done.set(true));
        assertTrue(done.getAndSet(false));

        Connectivity.set(app, false, false);
        loader.ensureImage(app, "c.jpg", AdCategory.HOUSE, () -> done.set(true));
        assertTrue(done.get());
        // The name "x" only locates each kind's folder. The car folder holds just b_pika and the
        // house folder holds nothing, so no fetch wrote a file.
        assertEquals(1, storage.getPictureFile(app, AdCategory.CAR, "x").getParentFile().list().length);
        assertEquals(0, storage.getPictureFile(app, AdCategory.HOUSE, "x").getParentFile().list().length);
    }

    @Test
    public void storedLargePhotoIsPreferredOverTheSmallOne() throws Exception {
        store(AdCategory.CAR, "d_small.jpg", 20);
        store(AdCategory.CAR, "d_pika.jpg", 40);
        store(AdCategory.HOUSE, "e_small.jpg", 20);

        // Car d has both copies and the 40-pixel _pika copy wins; house e has only the 20-pixel
        // small copy.
        assertEquals(40, loadBitmap("d.jpg", AdCategory.CAR).getWidth());
        assertEquals(20, loadBitmap("e.jpg", AdCategory.HOUSE).getWidth());
        assertTrue(loader.hasSmallImage(app, AdCategory.HOUSE, "e.jpg"));
        // The check is per kind: e_small exists only in the house folder.
        assertFalse(loader.hasSmallImage(app, AdCategory.CAR, "e.jpg"));
    }

    private void download(String name, AdCategory type) throws InterruptedException {
        AtomicBoolean done = new AtomicBoolean();
        loader.loadOrDownload(app, name, type, () -> done.set(true));
        await(done);
    }

    private Bitmap loadBitmap(String name, AdCategory type) throws InterruptedException {
        AtomicReference<Bitmap> loaded = new AtomicReference<>();
        AtomicBoolean done = new AtomicBoolean();
        loader.loadBitmap(app, name, type, bitmap -> {
            loaded.set(bitmap);
            done.set(true);
        });
        await(done);
        return loaded.get();
    }

    /** Glide loads on its own threads and answers on the main looper. */
    private static void await(AtomicBoolean done) throws InterruptedException {
        // Runs up to 1000 rounds with a 10 ms sleep each, about 10 seconds, and each round first
        // runs what Glide posted to the main looper. A timeout fails the assert below.
        for (int i = 0; i < 1000 && !done.get(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        assertTrue(done.get());
    }

    private void setPhotoOption(String option) {
        // Uses the same key the photo download dialog saves under.
        new PrefsStore(app).putString("downloadPhotosOption", option);
    }

    private File file(AdCategory type, String name) {
        return storage.getPictureFile(app, type, name);
    }

    private void store(AdCategory type, String name, int width) {
        // Only the width varies between copies; the height is always 10.
        storage.saveBitmap(Bitmap.createBitmap(width, 10, Bitmap.Config.ARGB_8888), file(type, name));
    }

    private static String suffixed(String name, String suffix) {
        // Replaces every ".jpg", so "p.jpg" becomes "p_small.jpg"; a name without ".jpg" is
        // returned unchanged.
        return name.replace(".jpg", suffix + ".jpg");
    }

    /** A new ad of the given kind on the server with one photo; returns the photo's name. */
    private static String uploadPhoto(String kind) throws Exception {
        JsonObject ad = DetailPageFlow.seed(server, kind, new JsonObject(), java.awt.Color.RED);
        // Rental ads list photos under "Photos" and the others under "Fotos"; the first entry is
        // taken.
        return ad.getAsJsonArray(kind.equals("rentas") ? "Photos" : "Fotos").get(0).getAsString();
    }
}

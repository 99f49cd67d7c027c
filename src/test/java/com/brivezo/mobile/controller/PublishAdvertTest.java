/*
 * Drives the publish flow for cars, houses and rentables against the test server. Each test logs
 * in with the default account, saves an ad and uploads byte arrays as photos through the matching
 * controller. It then loads the ad back and downloads a photo by joining a base URL from the app's
 * string resources with the stored picture name. Recorder counts the upload callbacks. Further
 * tests cover an upload to an ad id the server does not know, deleting each kind by guid and
 * reading it back as deleted, and deleting a house twice.
 */
package com.brivezo.mobile.controller;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.brivezo.mobile.R;
import com.brivezo.mobile.model.api.Carro;
import com.brivezo.mobile.model.api.Casa;
import com.brivezo.mobile.model.api.Renta;

import org.junit.Before;
import org.junit.Test;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * Publishing an ad of each kind and uploading its photos, one request a photo, then reading it back
 * and loading the photos from the photo base URLs; and deleting one's own ad by its guid.
 */
public class PublishAdvertTest extends ApiTestBase {

    /**
     * Two different byte contents, so a fetched photo can be matched to the one uploaded in that
     * position.
     */
    private static final byte[] FRONT = "\u00ff\u00d8 frente".getBytes(StandardCharsets.ISO_8859_1);
    private static final byte[] BACK = "\u00ff\u00d8 fondo".getBytes(StandardCharsets.ISO_8859_1);

    /**
     * Every test publishes, and publishing without a token is refused, so login runs before each
     * test.
     */
    @Before
    public void logIn() {
        loginWithDefaults();
    }

    /**
     * Builds the name of a resized copy by putting the suffix before the extension, e.g.
     * withSuffix("a.jpg", "_pika") gives "a_pika.jpg"; a name without ".jpg" comes back unchanged.
     */
    private static String withSuffix(String name, String suffix) {
        return name.replace(".jpg", suffix + ".jpg");
    }

    @Test
    public void carIsPublishedWithItsPhotosAndItsFirstPhotoAsMainPicture() throws IOException {
        Carro carro = new Carro();
        carro.setTitle("Lada 2107");
        carro.setPrice(4500);
        Carro saved = publish(carro);
        assertTrue(saved.getId() > 0);
        assertNotNull(saved.getGuid());

        Recorder<Void> upload = new Recorder<>();
        new CarService(app).uploadPhotos(saved.getId(), Arrays.asList(FRONT, BACK), upload);
        // Two photos give two onDone calls but only one onStart, so onStart marks the whole upload
        // and onDone marks each photo.
        assertEquals(2, upload.done);
        assertEquals(1, upload.started);

        Recorder<Carro> loaded = new Recorder<>();
        new CarService(app).loadCar(saved.getId(), loaded);
        assertEquals("Lada 2107", loaded.item.getTitle());
        List<String> photos = loaded.item.getPictures();
        assertEquals(2, photos.size());
        assertEquals(photos.get(0), loaded.item.getPicture());
        // The second picture's "_pika" copy returns the second array's bytes, which shows that the
        // pictures list follows the upload order.
        assertArrayEquals(BACK, fetch(app.getString(R.string.base_url_photos_cars) + withSuffix(photos.get(1), "_pika")));
    }

    @Test
    public void houseIsPublishedWithItsPhotos() throws IOException {
        Casa casa = new Casa();
        casa.setTitle("Casa en Vedado");
        Casa saved = publish(casa);

        Recorder<Void> upload = new Recorder<>();
        new HouseController(app).uploadPhotos(saved.getId(), Arrays.asList(FRONT, BACK), upload);
        assertEquals(2, upload.done);

        Recorder<Casa> loaded = new Recorder<>();
        new HouseController(app).loadHouseById(saved.getId(), loaded);
        assertEquals(2, loaded.item.getPictures().size());
        // House photos are fetched through their "_medium" copy, car photos through "_pika" and
        // rentable photos by the plain name.
        assertArrayEquals(FRONT, fetch(app.getString(R.string.base_url_photos_houses)
                + withSuffix(loaded.item.getPictures().get(0), "_medium")));
    }

    @Test
    public void rentableIsPublishedWithItsPhotos() throws IOException {
        Renta renta = new Renta();
        renta.setTitle("Hostal Las Palmas");
        Renta saved = publish(renta);

        Recorder<Void> upload = new Recorder<>();
        new RentaPresenter(app).uploadPhotos(saved.getId(), Collections.singletonList(FRONT), upload);
        assertEquals(1, upload.done);

        Recorder<Renta> loaded = new Recorder<>();
        new RentaPresenter(app).getRenta(saved.getId(), loaded);
        assertEquals("Hostal Las Palmas", loaded.item.getTitle());
        assertArrayEquals(FRONT, fetch(app.getString(R.string.base_url_photos_rentables) + loaded.item.getPhotos().get(0)));
    }

    @Test
    public void uploadToAnUnknownAdReportsTheRejection() {
        Recorder<Void> upload = new Recorder<>();
        // No ad has this id, so the server rejects the upload: no photo completes, yet onFinish
        // still runs once.
        new CarService(app).uploadPhotos(999999, Collections.singletonList(FRONT), upload);
        assertEquals(0, upload.done);
        assertEquals(1, upload.finished);
    }

    @Test
    public void deletingOwnAdsByGuidMarksThemDeletedOnTheServer() {
        Carro car = publish(new Carro());
        Casa house = publish(new Casa());
        Renta rentable = publish(new Renta());

        Recorder<Boolean> carDeleted = new Recorder<>();
        // This call deletes the car by its guid, as the deleted-id check below confirms.
        new CarService(app).checkAvailability(car.getGuid(), carDeleted);
        Recorder<Boolean> houseDeleted = new Recorder<>();
        new HouseController(app).deleteHouse(house.getGuid(), houseDeleted);
        Recorder<Boolean> rentableDeleted = new Recorder<>();
        new RentaPresenter(app).checkRentaExists(rentable.getGuid(), rentableDeleted);

        // onStart is what makes My Advertisements drop its copy.
        assertEquals(Arrays.asList(1, 1, 1), Arrays.asList(carDeleted.started, houseDeleted.started, rentableDeleted.started));
        // Each lookup returns those of the passed ids that the server reports as deleted, so a
        // list holding just the ad's id shows the deletion.
        assertEquals(Collections.singletonList(car.getId()),
                new CarService(app).loadCarsAsList(Collections.singletonList(car.getId())).blockingGet());
        assertEquals(Collections.singletonList(house.getId()),
                new HouseController(app).getDeletedHouseIds(Collections.singletonList(house.getId())).blockingGet());
        assertEquals(Collections.singletonList(rentable.getId()),
                new RentaPresenter(app).getDeletedIds(Collections.singletonList(rentable.getId())).blockingGet());
    }

    @Test
    public void deletingAHouseTwiceReportsTheFailure() {
        Casa house = publish(new Casa());
        new HouseController(app).deleteHouse(house.getGuid(), new Recorder<>());

        Recorder<Boolean> again = new Recorder<>();
        new HouseController(app).deleteHouse(house.getGuid(), again);
        // The repeated delete fails, so onStart is skipped while onFinish still runs once.
        assertEquals(0, again.started);
        assertEquals(1, again.finished);
    }
}

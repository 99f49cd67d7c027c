/*
 * Drives the import screen from the file picker into the local store. writeCub builds a zip in
 * external storage with the same entries ExportTest finds in an export. pickCub opens
 * DatabaseActivity on the import fragment, clicks copia.cub in FilePickerActivity and hands the
 * picker's result back to the screen. confirmImport then starts the import and accepts its dialog.
 * The tests poll the car repository and the import folder beside the file with
 * MassiveDownloadTest.await. pickCub sets the screen that close destroys after each test, so every
 * test must call it.
 */
package com.brivezo.mobile.ui.database;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Environment;
import android.os.Looper;
import android.support.v7.app.AlertDialog;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.zeroturnaround.zip.ByteSource;
import org.zeroturnaround.zip.ZipEntrySource;
import org.zeroturnaround.zip.ZipUtil;

import com.brivezo.mobile.AppTestBase;
import com.brivezo.mobile.BrivezoApplication;
import com.brivezo.mobile.R;
import com.brivezo.mobile.controller.PictureStorage;
import com.brivezo.mobile.enums.AdCategory;
import com.brivezo.mobile.enums.DatabaseScreen;
import com.brivezo.mobile.model.api.Carro;
import com.brivezo.mobile.model.db.Car;
import com.brivezo.mobile.repository.CarRepository;
import com.google.gson.Gson;
import com.nbsp.materialfilepicker.ui.FilePickerActivity;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Import: a .cub picked in the file picker is described (name, validity), and importing puts its
 * ads and their photos into the store, with each kind's progress shown.
 */
public class ImportTest extends AppTestBase {

    private BrivezoApplication app;
    /**
     * Set by pickCub and torn down in close.
     */
    private ActivityController<DatabaseActivity> screen;

    /** Off the bus, so later events reach no screen of this test. */
    @After
    public void close() {
        screen.pause().stop().destroy();
    }

    /** A .cub as the export writes it: cars.json with the given cars, info.json, a photo of the first. */
    private File writeCub(int count) throws Exception {
        List<Car> list = new ArrayList<>();
        // Ids start at 9 and photo names at g0, one for each car. With count 1 that is id 9 and
        // g0.jpg; only g0's small photo is packed.
        for (int i = 0; i < count; i++) {
            // Each car goes through the Car(Carro) constructor and is serialised with Gson as the
            // list written to cars.json.
            list.add(new Car(new Gson().fromJson("{\"Id\":" + (9 + i) + ",\"Titulo\":\"Moskvich 412\",\"Fotos\":[\"g" + i + ".jpg\"],"
                    + "\"FechaPublicado\":\"2026-12-01T10:00:00Z\"}", Carro.class)));
        }
        ByteArrayOutputStream jpeg = new ByteArrayOutputStream();
        // A 20 by 10 bitmap compressed to JPEG at quality 90 gives the photo entry real image
        // bytes.
        Bitmap.createBitmap(20, 10, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, jpeg);
        // Written at the root of external storage, where the picker loop below looks for it by
        // name.
        File cub = new File(Environment.getExternalStorageDirectory(), "copia.cub");
        // The empty cars/ entry stands for the folder and comes before the photo stored under it.
        ZipUtil.pack(new ZipEntrySource[]{
                new ByteSource("cars.json", new Gson().toJson(list).getBytes("UTF-8")),
                new ByteSource("info.json", ("{\"houseCount\":0,\"rentableCount\":0,\"carCount\":" + count + "}").getBytes("UTF-8")),
                new ByteSource("cars/", new byte[0]),
                new ByteSource("cars/g0_small.jpg", jpeg.toByteArray())}, cub);
        return cub;
    }

    /** Opens the import screen and picks copia.cub in the file picker. */
    private DatabaseActivity pickCub() {
        app = (BrivezoApplication) RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        Intent intent = new Intent(app, DatabaseActivity.class).putExtra("DATABASE_FRAGMENT_TYPE", DatabaseScreen.DATA_IMPORT_FRAGMENT);
        screen = Robolectric.buildActivity(DatabaseActivity.class, intent).setup();
        DatabaseActivity activity = screen.get();
        activity.findViewById(R.id.fragment_database_import_select_db_button).performClick();
        // The select button starts the picker for a result. Its Intent builds the picker and also
        // returns the result to the screen.
        Intent pick = shadowOf(activity).getNextStartedActivityForResult().intent;
        FilePickerActivity picker = Robolectric.buildActivity(FilePickerActivity.class, pick).setup().get();
        // The picker's list is the first child of its content view. Its items compare equal to
        // file names, so only the copia.cub row is clicked.
        ListView files = (ListView) ((ViewGroup) picker.findViewById(android.R.id.content)).getChildAt(0);
        for (int i = 0; i < files.getCount(); i++) {
            if (files.getItemAtPosition(i).equals("copia.cub")) {
                files.performItemClick(null, i, i);
            }
        }
        // If no row matched, nothing was picked and this check fails.
        assertEquals(Activity.RESULT_OK, shadowOf(picker).getResultCode());
        // Robolectric does not pass results between activities, so the picker's result code and
        // Intent are handed to the screen here.
        shadowOf(activity).receiveResult(pick, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        // Idling lets the screen read the picked file and fill in its name and status.
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    /**
     * The import asks for confirmation first, and the positive button of the latest dialog gives
     * it.
     */
    private static void confirmImport(DatabaseActivity activity) {
        activity.findViewById(R.id.fragment_database_import_start_import_button).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    }

    @Test
    public void pickedFileIsDescribedAndItsAdsAndPhotosAreImported() throws Exception {
        File cub = writeCub(1);
        DatabaseActivity activity = pickCub();
        assertEquals("copia.cub", ((TextView) activity.findViewById(R.id.fragment_database_import_file_name)).getText().toString());
        assertEquals(app.getString(R.string.fragment_database_import_database_valid),
                ((TextView) activity.findViewById(R.id.fragment_database_import_file_status)).getText().toString());

        confirmImport(activity);
        CarRepository cars = new CarRepository(app);
        // The import counts as finished when the one car is stored and the import folder next to
        // copia.cub has been removed.
        MassiveDownloadTest.await(() -> cars.count() == 1 && !new File(cub.getParent(), "import").exists());

        assertEquals("Moskvich 412", cars.getAll().get(0).getTitle());
        assertTrue(new PictureStorage(app).getPictureFile(app, AdCategory.CAR, "g0_small.jpg").exists());
        // Car progress reads done over total, here 1 / 1.
        assertEquals("1 / 1", ((TextView) activity.findViewById(R.id.entity_progress_view_text_cars_description)).getText().toString());
    }

    /** The cancel button's handler is called directly, as a real click would wait for the next frame. */
    @Test
    public void cancelStopsTheRunningImportOfItsKindAtOnce() throws Exception {
        // 20000 cars keep the import running long enough to cancel it partway.
        File cub = writeCub(20000);
        DatabaseActivity activity = pickCub();
        confirmImport(activity);
        CarRepository cars = new CarRepository(app);
        // Waits only for the first stored cars, so the import is still running when it is
        // cancelled.
        MassiveDownloadTest.await(() -> cars.count() > 0);

        ((ImportFragment) activity.getSupportFragmentManager().findFragmentByTag(ImportFragment.class.getName())).cancelCarsImport();
        // The import folder is gone when the run ends. Fewer than 20000 stored cars then show the
        // run stopped early.
        MassiveDownloadTest.await(() -> !new File(cub.getParent(), "import").exists());
        assertTrue(cars.count() < 20000);
    }
}

/*
 * Runs the database export screen end to end. It stores one car with a small photo and opens
 * DatabaseActivity on the export fragment. It then clicks export twice and inspects the zip in
 * Downloads with ZipUtil. The first click writes the file and shows its path in a snackbar. The
 * second click finds the file present and waits for an AlertDialog. The file's time is set back a
 * minute, so only a rewrite after confirming can bring it back to the first write's time or later.
 */
package com.brivezo.mobile.ui.database;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Environment;
import android.os.Looper;
import android.support.v7.app.AlertDialog;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.zeroturnaround.zip.ZipUtil;

import com.brivezo.mobile.AppTestBase;
import com.brivezo.mobile.BrivezoApplication;
import com.brivezo.mobile.R;
import com.brivezo.mobile.controller.PictureStorage;
import com.brivezo.mobile.enums.AdCategory;
import com.brivezo.mobile.enums.DatabaseScreen;
import com.brivezo.mobile.model.api.Carro;
import com.brivezo.mobile.repository.CarRepository;
import com.google.gson.Gson;

import java.io.File;
import java.util.Collections;

/**
 * Export: the stored ads (one JSON file a kind, with info.json) and their photos are zipped into
 * the .cub file in Downloads, whose path is shown; an existing file is replaced only once the
 * user confirms.
 */
public class ExportTest extends AppTestBase {

    @Test
    public void storedAdsAndPhotosAreZippedAndAnExistingFileIsOverwrittenOnConfirmation() throws Exception {
        BrivezoApplication app = (BrivezoApplication) RuntimeEnvironment.getApplication();
        // Granted up front, because the export writes to public external storage.
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // The API model is parsed from JSON and mapped through mapFromApi, so the stored row is
        // built the same way a downloaded ad would be.
        Carro carro = new Gson().fromJson("{\"Id\":7,\"Titulo\":\"Lada 2107\",\"Fotos\":[\"f1.jpg\"],"
                + "\"FechaPublicado\":\"2026-12-01T10:00:00Z\"}", Carro.class);
        CarRepository cars = new CarRepository(app);
        cars.putAll(cars.mapFromApi(Collections.singletonList(carro)));
        PictureStorage pictures = new PictureStorage(app);
        // The photo is saved under its Fotos name with a _small suffix, which is the cars/ entry
        // the zip check below expects.
        pictures.saveBitmap(Bitmap.createBitmap(20, 10, Bitmap.Config.ARGB_8888), pictures.getPictureFile(app, AdCategory.CAR, "f1_small.jpg"));

        Intent intent = new Intent(app, DatabaseActivity.class).putExtra("DATABASE_FRAGMENT_TYPE", DatabaseScreen.DATA_EXPORT_FRAGMENT);
        ActivityController<DatabaseActivity> screen = Robolectric.buildActivity(DatabaseActivity.class, intent).setup();
        DatabaseActivity activity = screen.get();
        // The count line already shows the one stored car before anything is exported.
        assertEquals(String.format(app.getString(R.string.ads_downloaded), 1),
                ((TextView) activity.findViewById(R.id.fragment_database_export_cars_count)).getText().toString());
        File export = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), "brivezo_db_export.cub");

        activity.findViewById(R.id.fragment_database_export_button).performClick();
        TextView snackbar = awaitSnackbar(activity);
        assertEquals(app.getString(R.string.snackbar_export_completed) + export.getAbsolutePath(), snackbar.getText().toString());
        assertTrue(ZipUtil.containsEntry(export, "cars.json"));
        assertTrue(ZipUtil.containsEntry(export, "cars/f1_small.jpg"));
        // info.json holds a count for each kind, here only the one car.
        assertEquals("{\"houseCount\":0,\"rentableCount\":0,\"carCount\":1}", new String(ZipUtil.unpackEntry(export, "info.json")));
        assertTrue(new String(ZipUtil.unpackEntry(export, "cars.json")).contains("Lada 2107"));

        // Clearing the snackbar text makes awaitSnackbar wait for the second export's message
        // instead of returning at once on the first.
        snackbar.setText("");
        long firstWrite = export.lastModified();
        // Setting the time back 60000 ms lets a rewrite be seen even if both writes fall within
        // the same clock reading.
        export.setLastModified(firstWrite - 60000);
        activity.findViewById(R.id.fragment_database_export_button).performClick();
        AlertDialog confirm = (AlertDialog) ShadowDialog.getLatestDialog();
        assertNotNull(confirm);
        // Still older than the first write, so the second click only asked and wrote nothing.
        assertTrue(export.lastModified() < firstWrite);
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        awaitSnackbar(activity);
        assertTrue("written again", export.lastModified() >= firstWrite);
        screen.pause().stop().destroy();
    }

    /**
     * Polls through MassiveDownloadTest.await until the support library's snackbar text view
     * exists and is not empty, then returns that view. It fails once await's limit is reached.
     */
    private static TextView awaitSnackbar(DatabaseActivity activity) throws InterruptedException {
        MassiveDownloadTest.await(() -> {
            TextView text = activity.findViewById(android.support.design.R.id.snackbar_text);
            return text != null && text.getText().length() > 0;
        });
        return activity.findViewById(android.support.design.R.id.snackbar_text);
    }
}

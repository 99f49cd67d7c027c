/*
 * Manages JPEG picture files in the app's external pictures directory, with one subdirectory per
 * ad category's technical name. getPictureFile builds paths and creates the category folder along
 * the way, and saveBitmap writes compressed images. The delete methods remove a single file, the
 * small, large and plain variants of each stored picture name, or everything under the pictures
 * directory. Delete results and write exceptions are not passed back to callers.
 */
package com.brivezo.mobile.controller;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Environment;

import com.brivezo.mobile.BrivezoApplication;
import com.brivezo.mobile.di.ComponentInjector;
import com.brivezo.mobile.di.component.AppComponent;
import com.brivezo.mobile.enums.AdCategory;
import com.brivezo.mobile.enums.PhotoSize;
import com.brivezo.mobile.helper.ImageLoader;
import com.brivezo.mobile.model.db.BaseDBObject;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.List;

public class PictureStorage extends ServiceBase implements ComponentInjector {

    public PictureStorage(BrivezoApplication app) {
        super(app);
    }

    /**
     * Only builds the path: the file itself is not created, although getPictureDir does create the
     * category directory.
     */
    public File getPictureFile(Context context, AdCategory category, String fileName) {
        File photoDir = getPictureDir(context, category.getTechnicalName());
        return new File(photoDir, fileName);
    }

    public void clearPictures(Context context) {
        // Everything below the pictures directory is removed, category folders included, while the
        // pictures directory itself stays.
        File directory = new File(context.getExternalFilesDir(Environment.DIRECTORY_PICTURES).getAbsolutePath());
        File[] files = directory.listFiles();
        for (File file : files) {
            deleteRecursively(file);
        }
    }

    public void saveBitmap(Bitmap bitmap, File file) {
        try {
            ByteArrayOutputStream stream = new ByteArrayOutputStream();
            // Quality 75 on the 0 to 100 JPEG scale. The whole image is compressed into memory
            // first, so the file is opened only once the bytes are ready.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 75, stream);
            byte[] content = stream.toByteArray();
            stream.close();
            // An IOException from writing is caught just below and dropped, so callers get no
            // signal that the file was not written.
            writeBytes(file, content);
        } catch (IOException ignored) {
        }
    }

    @Override
    public void inject(AppComponent appComponent) {
        appComponent.inject(this);
    }

    public void deletePicture(String pictureName, Context context, AdCategory category) {
        File file = getPictureFile(context, category, pictureName);
        file.delete();
    }

    public void deletePictures(List<? extends BaseDBObject> objects, Context context, AdCategory category) {
        ImageLoader imageLoader = new ImageLoader();
        for (BaseDBObject object : objects) {
            for (String pictureName : object.getPictures()) {
                // Each picture name stands for up to three files: the small and large variants,
                // named by inserting the category's suffix, and the plain name itself. A file that
                // does not exist just makes delete return false.
                File smallFile = getPictureFile(context, category, imageLoader.insertSuffix(pictureName, PhotoSize.getSmallSuffixForType(category)));
                smallFile.delete();

                File largeFile = getPictureFile(context, category, imageLoader.insertSuffix(pictureName, PhotoSize.getLargeSuffixForType(category)));
                largeFile.delete();

                File normalFile = getPictureFile(context, category, pictureName);
                normalFile.delete();
            }
        }
    }

    private File getPictureDir(Context context, String category) {
        File dir = new File(context.getExternalFilesDir(Environment.DIRECTORY_PICTURES), category);
        // The mkdirs result is ignored; it returns false when the directory already exists, which
        // is the usual case after the first call.
        dir.mkdirs();
        return dir;
    }

    private void deleteRecursively(File file) {
        // Children are deleted first because File.delete fails on a directory that is not empty.
        if (file.isDirectory()) {
            for (File child : file.listFiles()) {
                deleteRecursively(child);
            }
        }
        //noinspection ResultOfMethodCallIgnored
        file.delete();
    }

    private void writeBytes(File file, byte[] content) throws IOException {
        FileOutputStream stream = new FileOutputStream(file);
        // The stream is closed in finally, so a failing write still releases the file before the
        // exception reaches saveBitmap.
        try {
            stream.write(content);
        } finally {
            stream.close();
        }
    }
}

/*
 * Loads images into memory at reduced size and upright, going through a JPEG copy in app storage.
 * For a content URI, the image is decoded in full, saved as a quality-95 JPEG under the given
 * cache name, decoded again with sampling, and rotated by the MediaStore orientation column. For a
 * file name, the cached file's EXIF orientation is read first. That file is then re-encoded in
 * place, decoded with sampling, and rotated to match the EXIF tag. cacheFile decides where both
 * paths read and write.
 */
package com.brivezo.mobile.helper;

import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;
import android.support.media.ExifInterface;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

public final class BitmapUtils {

    /**
     * Returns the rotation in degrees from the MediaStore orientation column, or -1 when the query
     * gives no cursor or no row; try-with-resources closes the cursor.
     */
    private static int readOrientation(Context ctx, Uri uriToFile) {
        try (Cursor cursor = ctx.getContentResolver().query(uriToFile,
                new String[]{MediaStore.Images.ImageColumns.ORIENTATION}, null, null, null)) {
            if (cursor != null && cursor.moveToFirst()) {
                return cursor.getInt(0);
            }
        }
        return -1;
    }

    /**
     * Picks a power-of-two sample size that keeps the decoded image above 400 px on both sides.
     * For example, 3000 x 2000 gives halves of 1500 x 1000. The loop doubles to 2 because 1500 and
     * 1000 are over 400, then to 4 because 750 and 500 are over 400. It stops there because 375 is
     * not over 400, so the image decodes at about 750 x 500.
     */
    private static int calculateInSampleSize(BitmapFactory.Options options) {
        final int height = options.outHeight;
        final int width = options.outWidth;
        int inSampleSize = 1;
        int reqWidth = 400;
        int reqHeight = reqWidth;

        if (height > reqHeight || width > reqWidth) {

            final int halfHeight = height / 2;
            final int halfWidth = width / 2;

            // Calculate the largest inSampleSize value that is a power of 2 and keeps both
            // height and width larger than the requested height and width.
            while ((halfHeight / inSampleSize) > reqHeight
                    && (halfWidth / inSampleSize) > reqWidth) {
                inSampleSize *= 2;
            }
        }

        return inSampleSize;
    }

    public static Bitmap loadBitmapFromUri(Context ctx, Uri file, String dstFile) {
        String tempFile = copyUriToCache(file, ctx, dstFile);
        if (tempFile == null) {
            return null;
        }
        return decodeOriented(ctx, file, tempFile);
    }

    public static Bitmap loadBitmap(Context ctx, String file) {
        File targetFile = cacheFile(ctx, file);
        return decodeRotatedFile(targetFile);
    }

    private static Bitmap rotateBitmap(Bitmap bitmap, float rotationDegree) {
        Matrix matrix = new Matrix();
        // A zero or negative angle, including the -1 from readOrientation, leaves the matrix as
        // identity, so the image is not rotated.
        if (rotationDegree > 0) {
            matrix.postRotate(rotationDegree);
        }
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
    }

    private static Bitmap applyExifOrientation(Bitmap bitmap, ExifInterface exif) {
        int orientation = exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, 1);

        float rotationDegree = 0;
        switch (orientation) {
            case ExifInterface.ORIENTATION_ROTATE_90:
                rotationDegree = 90;
                break;
            case ExifInterface.ORIENTATION_ROTATE_180:
                rotationDegree = 180;
                break;
            case ExifInterface.ORIENTATION_ROTATE_270:
                rotationDegree = 270;
                break;
            default:
                // Any orientation other than the three plain rotations returns the bitmap
                // untouched; this includes the default of 1 and the mirrored values.
                return bitmap;
        }

        return rotateBitmap(bitmap, rotationDegree);
    }

    private static Bitmap decodeRotatedFile(File targetFile) {
        ExifInterface exif = null;
        try {
            // Read before the file is rewritten below, since the re-saved JPEG has no EXIF data.
            exif = new ExifInterface(targetFile.getAbsolutePath());
        } catch (IOException e) {
            DebugLog.logError(e.getMessage());
        }
        Bitmap bitmap = BitmapFactory.decodeFile(targetFile.getAbsolutePath());
        saveBitmap(bitmap, targetFile);
        // The full-size decode is freed before the sampled decode, so both are never held in
        // memory together.
        bitmap.recycle();
        bitmap = decodeSampledFile(targetFile.getAbsolutePath());
        if (exif != null) {
            bitmap = applyExifOrientation(bitmap, exif);
        }
        return bitmap;
    }

    private static Bitmap decodeSampledFile(String src) {
        // First decode with inJustDecodeBounds=true to check dimensions
        final BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(src, options);

        // Calculate inSampleSize
        options.inSampleSize = calculateInSampleSize(options);

        // Decode bitmap with inSampleSize set
        options.inJustDecodeBounds = false;
        return BitmapFactory.decodeFile(src, options);
    }

    private static String copyUriToCache(Uri file, Context ctx, String dstFile) {
        Bitmap theBitmap;
        File targetFile = cacheFile(ctx, dstFile);
        try {
            theBitmap = MediaStore.Images.Media
                    .getBitmap(ctx.getContentResolver(), file);
            // If getBitmap throws, nothing is written and null is returned.
            saveBitmap(theBitmap, targetFile);
            theBitmap.recycle();
        } catch (IOException e) {
            DebugLog.logError(e.getMessage());
            return null;
        }
        return targetFile.getAbsolutePath();
    }

    private static void saveBitmap(Bitmap bitmap, File dst) {
        final int quality = 95;
        try {
            OutputStream os = new BufferedOutputStream(new FileOutputStream(dst));
            bitmap.compress(Bitmap.CompressFormat.JPEG, quality, os);
            os.close();
        } catch (IOException e) {
            DebugLog.logError(e.getMessage());
        }
    }

    /**
     * Rotation comes from the source URI's MediaStore row rather than from the temp file, because
     * the copy was written by Bitmap.compress and carries no EXIF tag.
     */
    private static Bitmap decodeOriented(Context ctx, Uri file, String tempFile) {
        Bitmap bitmap = decodeSampledFile(tempFile);
        int orientation = readOrientation(ctx, file);
        return rotateBitmap(bitmap, orientation);
    }

    /**
     * From API level 24 (N) the internal files directory is used, and below that the external
     * cache directory, so the same name maps to different places on different Android versions.
     */
    public static File cacheFile(Context c, String filename) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            return new File(c.getFilesDir(), filename);
        }
        return new File(c.getExternalCacheDir(), filename);
    }
}

/*
 * Wraps a Bitmap with a flag for whether it came from the device or from Glide, and a filename
 * that only the Glide factory sets.
 */
package com.brivezo.mobile.model;

import android.graphics.Bitmap;

public final class BitmapWrapper {
    private final Bitmap bitmap;
    private final boolean fromGlideImage;
    private final String filename;

    /**
     * Private, so instances come only from the two factories, which fix how the flag and the
     * filename are paired.
     */
    private BitmapWrapper(Bitmap b, boolean fromGlideImage, String filename) {
        bitmap = b;
        this.fromGlideImage = fromGlideImage;
        this.filename = filename;
    }

    public static BitmapWrapper createFromDeviceBitmap(Bitmap b) {
        return new BitmapWrapper(b, false, null);
    }

    public static BitmapWrapper createFromGlideBitmap(Bitmap b, String filename) {
        return new BitmapWrapper(b, true, filename);
    }

    public Bitmap getBitmap() {
        return bitmap;
    }

    public String getFilename() {
        return filename;
    }

    public boolean isFromGlideImage() {
        return fromGlideImage;
    }
}

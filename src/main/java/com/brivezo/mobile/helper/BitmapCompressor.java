/*
 * Encodes a bitmap as JPEG for upload at the highest quality whose output fits 300,000 bytes. It
 * searches quality downward one step at a time, then encodes once more at the quality it found.
 */
package com.brivezo.mobile.helper;

import android.graphics.Bitmap;

import java.io.ByteArrayOutputStream;

public class BitmapCompressor {
    private int compressedSize(Bitmap bitmap, int quality) {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, quality, baos);
        return baos.toByteArray().length;
    }

    // Lowers the JPEG quality until the output is at most 300,000 bytes
    private int findJpegQuality(Bitmap bitmap) {
        int quality = 100;
        // Each step re-encodes the whole bitmap, so an image can need up to 100 encodes. If even
        // quality 1 is too big, the loop stops at 0 and that quality is used whatever the size.
        while (quality > 0 && compressedSize(bitmap, quality) > 300 * 1000) {
            quality--;
        }
        return quality;
    }

    private byte[] compressToJpeg(Bitmap bitmap, int quality) {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, quality, baos);
        return baos.toByteArray();
    }

    public byte[] compressForUpload(Bitmap bitmap) {
        int quality = findJpegQuality(bitmap);
        return compressToJpeg(bitmap, quality);
    }
}

/*
 * Checks the upload compressor against JPEG encodes made directly with the platform encoder, under
 * native graphics so encoding does real work. A noisy image proves the size cap is met and the
 * result still decodes. A plain image proves no quality is lost when none needs to be.
 */
package com.brivezo.mobile.helper;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.ByteArrayOutputStream;
import java.util.Random;

/**
 * A photo for upload is a JPEG of at most 300,000 bytes; one that fits at full quality keeps it.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class BitmapCompressorTest {

    @Test
    public void largePhotoIsLoweredUnderTheLimit() {
        Bitmap noisy = Bitmap.createBitmap(700, 700, Bitmap.Config.ARGB_8888);
        // A fixed seed keeps the 490,000 random pixels, and so the JPEG sizes, the same on every
        // run.
        Random random = new Random(7);
        for (int y = 0; y < 700; y++) {
            for (int x = 0; x < 700; x++) {
                noisy.setPixel(x, y, Color.rgb(random.nextInt(256), random.nextInt(256), random.nextInt(256)));
            }
        }
        // Precondition: at quality 100 the image is over the limit, so the compressor has to lower
        // it.
        assertTrue(jpeg(noisy, 100).length > 300 * 1000);

        byte[] upload = new BitmapCompressor().compressForUpload(noisy);

        assertTrue(upload.length <= 300 * 1000);
        assertNotNull(BitmapFactory.decodeByteArray(upload, 0, upload.length));
    }

    @Test
    public void smallPhotoKeepsFullQuality() {
        Bitmap plain = Bitmap.createBitmap(200, 100, Bitmap.Config.ARGB_8888);
        plain.eraseColor(Color.BLUE);

        // A solid colour fits at once, so the output must match a quality-100 encode byte for
        // byte.
        assertArrayEquals(jpeg(plain, 100), new BitmapCompressor().compressForUpload(plain));
    }

    private static byte[] jpeg(Bitmap bitmap, int quality) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, quality, out);
        return out.toByteArray();
    }
}

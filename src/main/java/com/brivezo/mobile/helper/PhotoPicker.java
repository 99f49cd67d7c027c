/*
 * Starts the camera or the gallery from a fragment, so the result returns to that fragment: the
 * camera with request code 123 and the gallery with 456. A camera photo is written to the given
 * relative path. On Android 7.0 and later that path is under the app files directory, exposed
 * through a FileProvider; before that it is a plain file URI under the external cache directory.
 */
package com.brivezo.mobile.helper;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;
import android.support.v4.content.FileProvider;

import com.brivezo.mobile.R;
import com.brivezo.mobile.base.BaseFragment;

import java.io.File;

public class PhotoPicker {
    private void launchCameraIntent(BaseFragment fragment, String photoPath) {
        Intent takePictureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        Context context = fragment.getContext();

        // From Android 7.0, passing a file URI to another app throws FileUriExposedException, so a
        // content URI from the packageName.fileprovider authority is used instead.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            Uri photoUri = FileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider", new File(context.getFilesDir(), photoPath));
            takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, photoUri);
        } else {
            Uri photoUri = Uri.fromFile(new File(context.getExternalCacheDir(), photoPath));
            takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, photoUri);
        }

        takePictureIntent.putExtra("android.intent.extra.screenOrientation", 1);

        // The camera starts only when some app can handle the capture intent; otherwise nothing
        // happens and no result arrives.
        if (takePictureIntent.resolveActivity(context.getPackageManager()) != null) {
            fragment.startActivityForResult(takePictureIntent, 123);
        }
    }

    public void launchGalleryPicker(BaseFragment fragment) {
        Intent intent = new Intent(Intent.ACTION_PICK);
        intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
        // Multiple selection is requested only on API 18 and above, where EXTRA_ALLOW_MULTIPLE
        // exists.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2) {
            intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true);
        }

        String title = fragment.getString(R.string.dialog_publish_images_choose_from_gallery);
        fragment.startActivityForResult(Intent.createChooser(intent, title), 456);
    }

    public void launchCamera(BaseFragment fragment, String photoPath) {
        launchCameraIntent(fragment, photoPath);
    }
}

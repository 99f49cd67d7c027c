/*
 * Shows, checks and downloads advert photos. It keeps them as files per category through
 * PictureStorage and fetches missing ones with Glide from the category's base image URL. A size
 * suffix is inserted before a file name's extension, and lookups prefer the large version, falling
 * back to the small one. How much is downloaded depends on the downloadPhotosOption preference,
 * where a PhotoSize name of NONE disables downloads, and on the connectivity pair from the
 * injected helper. Results reach callers through DoneListener or BitmapLoadListener, and each
 * Glide request skips Glide's disk cache.
 */
package com.brivezo.mobile.helper;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;

import com.brivezo.mobile.R;
import com.brivezo.mobile.controller.PictureStorage;
import com.brivezo.mobile.di.ComponentInjector;
import com.brivezo.mobile.di.component.AppComponent;
import com.brivezo.mobile.enums.AdCategory;
import com.brivezo.mobile.enums.PhotoSize;
import com.brivezo.mobile.state.FlagPair;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.BitmapImageViewTarget;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.request.transition.Transition;

import java.io.File;

public class ImageLoader implements ComponentInjector {
    /**
     * Filled by ImageLoaderInjector. settings supplies downloadPhotosOption, bitmapStore maps file
     * names to files and saves or deletes them, and photoPaths reports connectivity.
     */
    protected PrefsStore settings;
    protected PictureStorage bitmapStore;
    protected ConnectivityHelper photoPaths;

    /**
     * Returns the large file if it exists, otherwise the small file's path whether or not that
     * file exists, so callers still check exists().
     */
    private File resolveImageFile(Context ctx, String imageFilename, AdCategory type) {
        File file = bitmapStore.getPictureFile(ctx, type, insertSuffix(imageFilename, PhotoSize.getLargeSuffixForType(type)));
        if (!file.exists()) {
            file = bitmapStore.getPictureFile(ctx, type, insertSuffix(imageFilename, PhotoSize.getSmallSuffixForType(type)));
        }
        return file;
    }

    /**
     * Inserts the suffix before the last dot: photo.jpg with suffix _2 gives photo_2.jpg. A name
     * with no dot makes lastIndexOf return -1 and substring throw.
     */
    public String insertSuffix(String filename, String suffix) {
        return filename.substring(0, filename.lastIndexOf('.')) + suffix + filename.substring(filename.lastIndexOf('.'));
    }

    public void displayImage(Context ctx, String imageFilename, AdCategory type, ImageView targetView) {
        displayImageWithSpinner(ctx, imageFilename, type, targetView, null);
    }

    private File getImageFile(Context ctx, String imageFilename, AdCategory type, PhotoSize settingPhotoSize) {
        return bitmapStore.getPictureFile(ctx, type, insertSuffix(imageFilename, settingPhotoSize.getSuffixForType(type)));
    }

    private void showFile(Context ctx, ImageView targetView, File file) {
        Glide.with(ctx)
                .load(file)
                .apply(RequestOptions.errorOf(R.drawable.ic_error_red))
                .apply(RequestOptions.diskCacheStrategyOf(DiskCacheStrategy.NONE))
                .into(targetView);
    }

    /**
     * Car and house each get their own placeholder, and every other category falls back to the
     * rentable one.
     */
    private void showPlaceholder(Context ctx, AdCategory type, ImageView targetView) {
        int resId = type == AdCategory.CAR ? R.drawable.placeholder_car :
                type == AdCategory.HOUSE ? R.drawable.placeholder_house :
                        R.drawable.placeholder_rentable;

        Glide.with(ctx)
                .load(Integer.valueOf(resId))
                .apply(RequestOptions.diskCacheStrategyOf(DiskCacheStrategy.NONE))
                .into(targetView);
    }

    /**
     * Calls back at once when a large or small copy exists or there is no network. Otherwise it
     * downloads the large size, deleting any small copy first.
     */
    public void ensureImage(Context ctx, String imageFilename, AdCategory type, DoneListener doneListener) {
        File file = resolveImageFile(ctx, imageFilename, type);

        if (file.exists() || !hasNetwork(ctx)) {
            doneListener.onDone();
        } else {
            downloadBothSizes(ctx, imageFilename, type, doneListener);
        }
    }

    /**
     * Order of preference: a stored file, then a network download if the preference allows it and
     * a connection exists, else the category placeholder.
     */
    public void displayImageWithSpinner(Context ctx, String imageFilename, AdCategory type, ImageView targetView, View progressSpinner) {
        File file = resolveImageFile(ctx, imageFilename, type);

        if (file.exists()) {
            showFile(ctx, targetView, file);
        } else {
            if (isDownloadAllowed(ctx)) {
                loadFromNetwork(ctx, imageFilename, type, targetView, progressSpinner);
            } else {
                showPlaceholder(ctx, type, targetView);
            }
        }

    }

    /**
     * Downloads are off when the preference is missing or set to NONE, or when neither
     * connectivity flag is set.
     */
    private boolean isDownloadAllowed(Context ctx) {
        String downloadOption = settings.getString("downloadPhotosOption", PhotoSize.NONE.name());
        return !downloadOption.equals(PhotoSize.NONE.name()) && hasNetwork(ctx);
    }

    private void loadFromNetwork(Context ctx, String imageFilename, AdCategory type, ImageView targetView, View progressSpinner) {
        // The image is cleared while the spinner shows, so the previous picture does not stay
        // visible during the download.
        if (progressSpinner != null) {
            progressSpinner.setVisibility(View.VISIBLE);
            targetView.setImageDrawable(null);
        }

        // PhotoSize.valueOf throws IllegalArgumentException if the stored value is not a PhotoSize
        // name.
        PhotoSize downloadSize = PhotoSize.valueOf(settings.getString("downloadPhotosOption", "NONE"));
        File toFile = getImageFile(ctx, imageFilename, type, downloadSize);
        // The file is written only after a successful load. Both listener callbacks return false,
        // so Glide still delivers the bitmap or the error drawable to the view.
        Glide.with(ctx).asBitmap()
                .load(ctx.getString(type.getAmazonBaseImageUrl()) + insertSuffix(imageFilename, downloadSize.getSuffixForType(type)))
                .apply(RequestOptions.diskCacheStrategyOf(DiskCacheStrategy.NONE))
                .apply(RequestOptions.errorOf(R.drawable.ic_error_red))
                .listener(new RequestListener<Bitmap>() {
                    @Override
                    public boolean onResourceReady(Bitmap resource, Object model, Target<Bitmap> target, DataSource dataSource, boolean isFirstResource) {
                        if (progressSpinner != null) {
                            progressSpinner.setVisibility(View.GONE);
                        }
                        return false;
                    }

                    @Override
                    public boolean onLoadFailed(GlideException e, Object model, Target<Bitmap> target, boolean isFirstResource) {
                        if (progressSpinner != null) {
                            progressSpinner.setVisibility(View.GONE);
                        }
                        return false;
                    }
                })
                .into(new BitmapImageViewTarget(targetView) {
                    @Override
                    public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                        super.onResourceReady(resource, transition);
                        // Calling super first shows the image; the bitmap is then kept as the
                        // chosen-size file, so later calls find it locally.
                        bitmapStore.saveBitmap(resource, toFile);
                    }
                });
    }

    /**
     * Loads the stored file as a bitmap. The callback fires only on success, so a missing or
     * unreadable file never reaches the listener.
     */
    public void loadBitmap(Context ctx, String imageFilename, AdCategory type, BitmapLoadListener callback) {
        File file = resolveImageFile(ctx, imageFilename, type);
        Glide.with(ctx).asBitmap()
                .load(file)
                .apply(RequestOptions.diskCacheStrategyOf(DiskCacheStrategy.NONE))
                .into(new SimpleTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                        callback.onBitmapLoaded(resource);
                    }
                });

    }

    @Override
    public void inject(AppComponent component) {
        component.inject(this);
    }

    /**
     * Unlike the other checks, the small probe uses the bare file name with no suffix.
     */
    public boolean hasAnyImage(Context ctx, AdCategory type, String imageFilename) {
        File smallFile = bitmapStore.getPictureFile(ctx, type, imageFilename);
        File largeFile = bitmapStore.getPictureFile(ctx, type, insertSuffix(imageFilename, PhotoSize.getLargeSuffixForType(type)));
        return (smallFile.exists() || largeFile.exists());
    }

    /**
     * Downloads the preferred size when it is not stored yet. For LARGE, any small copy is deleted
     * first. NONE or an existing file calls back right away.
     */
    public void loadOrDownload(Context ctx, String imageFilename, AdCategory type, DoneListener doneListener) {
        PhotoSize downloadSize = PhotoSize.valueOf(settings.getString("downloadPhotosOption", "NONE"));
        File toFile = getImageFile(ctx, imageFilename, type, downloadSize);
        if (downloadSize == PhotoSize.NONE || toFile.exists()) {
            doneListener.onDone();
        } else {
            if (downloadSize == PhotoSize.LARGE)
                downloadSmallImage(ctx, imageFilename, type);
            downloadInto(ctx, imageFilename, toFile, type, doneListener, downloadSize.getSuffixForType(type));
        }
    }

    /**
     * Deletes the stored small copy when one is present; no download happens here.
     */
    private void downloadSmallImage(Context ctx, String imageFilename, AdCategory type) {
        if (hasSmallImage(ctx, type, imageFilename)) {
            bitmapStore.deletePicture(insertSuffix(imageFilename, PhotoSize.getSmallSuffixForType(type)), ctx, type);
        }
    }

    /**
     * Calls back exactly once: at once when the file exists, otherwise after the bitmap is saved
     * or the load fails. Callers therefore continue even when the download fails.
     */
    private void downloadInto(Context ctx, String imageFilename, File toFile, AdCategory type, DoneListener doneListener, String suffix) {
        if (toFile.exists()) {
            doneListener.onDone();
        } else {
            Glide.with(ctx).asBitmap()
                    .load(ctx.getString(type.getAmazonBaseImageUrl()) + insertSuffix(imageFilename, suffix))
                    .apply(RequestOptions.diskCacheStrategyOf(DiskCacheStrategy.NONE))
                    .into(new SimpleTarget<Bitmap>() {
                        @Override
                        public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                            bitmapStore.saveBitmap(resource, toFile);
                            doneListener.onDone();
                        }

                        @Override
                        public void onLoadFailed(Drawable errorDrawable) {
                            super.onLoadFailed(errorDrawable);
                            doneListener.onDone();
                        }
                    });
        }
    }

    public boolean hasSmallImage(Context ctx, AdCategory type, String imageFilename) {
        File smallFile = bitmapStore.getPictureFile(ctx, type, insertSuffix(imageFilename, PhotoSize.getSmallSuffixForType(type)));
        return smallFile.exists();
    }

    /**
     * Fetches the small size into its small-suffixed file unless that file already exists.
     */
    public void ensureSmallImage(Context ctx, String imageFilename, AdCategory type, DoneListener doneListener) {
        File toFile = bitmapStore.getPictureFile(ctx, type, insertSuffix(imageFilename, PhotoSize.getSmallSuffixForType(type)));
        downloadInto(ctx, imageFilename, toFile, type, doneListener, PhotoSize.getSmallSuffixForType(type));
    }

    /**
     * Removes any small copy, then fetches the large size, so only the large file remains on
     * success.
     */
    public void downloadBothSizes(Context ctx, String imageFilename, AdCategory type, DoneListener doneListener) {
        downloadSmallImage(ctx, imageFilename, type);
        File toFile = bitmapStore.getPictureFile(ctx, type, insertSuffix(imageFilename, PhotoSize.getLargeSuffixForType(type)));
        downloadInto(ctx, imageFilename, toFile, type, doneListener, PhotoSize.getLargeSuffixForType(type));
    }

    public interface DoneListener {
        void onDone();
    }

    public interface BitmapLoadListener {
        void onBitmapLoaded(Bitmap bitmap);
    }

    /**
     * Counts as online when either flag of the connectivity pair is true.
     */
    private boolean hasNetwork(Context ctx) {
        FlagPair conn = photoPaths.getConnectivityState(ctx);
        return (conn.getFirst() || conn.getSecond());
    }
}

package com.brivezo.mobile.ui.publish;

import android.graphics.BitmapFactory;

import com.brivezo.mobile.BrivezoApplication;
import com.brivezo.mobile.adapter.viewholder.OnBitmapLoadedListener;
import com.brivezo.mobile.base.BasePresenter;
import com.brivezo.mobile.base.BaseView;
import com.brivezo.mobile.enums.AdCategory;
import com.brivezo.mobile.enums.PromotionOption;
import com.brivezo.mobile.enums.PublishStep;
import com.brivezo.mobile.helper.BitmapCompressor;
import com.brivezo.mobile.helper.ImageLoader;
import com.brivezo.mobile.model.BitmapWrapper;
import com.brivezo.mobile.model.db.BaseDBObject;
import com.brivezo.mobile.model.db.unpublished_data.UnpublishedBaseDBObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The images step the car, house and rental publishing presenters share: adding, reordering and
 * removing photos, the paid switch and its limits, and the photos of a draft or a published ad.
 * Each view names its calls its own way, so the presenters pass them on through the show hooks.
 */
public abstract class PublishPresenter<V extends BaseView> extends BasePresenter<V> implements PublishImagesView {

    /**
     * Photos allowed without and with the paid photo gallery, whose API value is its photo count.
     */
    static final int MAX_FREE_IMAGES = 5;
    static final int MAX_PAID_IMAGES = PromotionOption.PHOTO_GALLERY.getApiValue();

    private final AdCategory category;
    protected PublishStep currentStep = PublishStep.MAIN_DATA;

    protected final List<BitmapWrapper> images = new ArrayList<>();
    /**
     * Server file names of the published photos the user removed.
     */
    protected final List<String> removedPictures = new ArrayList<>();
    private boolean paidMode;
    protected boolean picturesChanged;

    protected PublishPresenter(BrivezoApplication app, V view, AdCategory category) {
        super(app, view);
        this.category = category;
    }

    protected abstract void showStep(PublishStep step);

    protected abstract void showStepBar(PublishStep step);

    protected abstract void showImages();

    protected abstract void showImageAdded(int position);

    protected abstract void showImageMoved(int oldIndex, int newIndex);

    protected abstract void showImageRemoved(int index, boolean empty);

    protected abstract void showNoImages();

    protected abstract void showImageLimit();

    protected abstract void openImageChooser();

    protected abstract void showPaidImageLimit();

    protected static int parseNumber(String text) {
        try {
            return Integer.parseInt(text.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    protected List<byte[]> compressImages(BitmapCompressor bitmapCompressor, List<BitmapWrapper> bitmaps) {
        List<byte[]> compressed = new ArrayList<>();
        for (BitmapWrapper bitmap : bitmaps) {
            compressed.add(bitmapCompressor.compressForUpload(bitmap.getBitmap()));
        }
        return compressed;
    }

    // images

    /**
     * Takes the photos of a draft, or of one's own published ad. A draft of a published ad keeps
     * the server photos unless they were changed; changed photos replace them all.
     */
    protected void loadImages(BaseDBObject advert, UnpublishedBaseDBObject draft, ImageLoader imageLoader) {
        if (draft != null && draft.getTemporaryImages() != null
                && (advert.getApiId() == 0 || Boolean.TRUE.equals(draft.getPicturesHaveBeenChanged()))) {
            if (advert.getApiId() != 0) removedPictures.addAll(advert.getPictures());
            picturesChanged = Boolean.TRUE.equals(draft.getPicturesHaveBeenChanged());
            for (byte[] bytes : draft.getTemporaryImages()) {
                images.add(BitmapWrapper.createFromDeviceBitmap(BitmapFactory.decodeByteArray(bytes, 0, bytes.length)));
            }
        } else if (advert.getApiId() != 0) {
            loadPicture(imageLoader, new ArrayList<>(advert.getPictures()), 0);
        }
    }

    /**
     * Loads the published photos one after another, so they keep the ad's order. A photo that is
     * neither stored nor downloadable is left out.
     */
    private void loadPicture(ImageLoader imageLoader, List<String> pictures, int index) {
        if (index >= pictures.size()) return;
        String filename = pictures.get(index);
        imageLoader.ensureImage(getApp(), filename, category, () -> {
            if (imageLoader.hasAnyImage(getApp(), category, filename) || imageLoader.hasSmallImage(getApp(), category, filename)) {
                imageLoader.loadBitmap(getApp(), filename, category, bitmap -> {
                    images.add(BitmapWrapper.createFromGlideBitmap(bitmap, filename));
                    if (currentStep == PublishStep.IMAGES && getView() != null) showImages();
                    loadPicture(imageLoader, pictures, index + 1);
                });
            } else {
                loadPicture(imageLoader, pictures, index + 1);
            }
        });
    }

    private int getMaxImages() {
        return paidMode ? MAX_PAID_IMAGES : MAX_FREE_IMAGES;
    }

    /**
     * Beyond the free limit, a photo is marked in error until paid mode is on.
     */
    @Override
    public void bindImage(OnBitmapLoadedListener listener, int position) {
        if (position < images.size()) {
            listener.onBitmapLoaded(images.get(position), !paidMode && position >= MAX_FREE_IMAGES);
        } else {
            listener.onBitmapLoaded(null, false);
        }
    }

    @Override
    public void addImage(BitmapWrapper bitmap) {
        if (bitmap == null || bitmap.getBitmap() == null) return;
        if (images.size() >= getMaxImages()) {
            onPaidLimitReached();
            return;
        }
        images.add(bitmap);
        showImageAdded(images.size() - 1);
        showImages();
    }

    @Override
    public void addImages(List<BitmapWrapper> bitmaps) {
        for (BitmapWrapper bitmap : bitmaps) {
            addImage(bitmap);
        }
    }

    @Override
    public void setPaidMode(boolean paidMode) {
        this.paidMode = paidMode;
        showImages();
    }

    /**
     * The add tile after the last photo cannot be swapped.
     */
    @Override
    public void moveImage(int oldIndex, int newIndex) {
        if (oldIndex < 0 || newIndex < 0 || oldIndex >= images.size() || newIndex >= images.size()) return;
        Collections.swap(images, oldIndex, newIndex);
        picturesChanged = true;
        showImageMoved(oldIndex, newIndex);
    }

    @Override
    public void goToNextStep() {
        if (images.isEmpty()) {
            showNoImages();
        } else if (images.size() > getMaxImages()) {
            showImageLimit();
        } else {
            showStep(PublishStep.DETAILS);
        }
    }

    @Override
    public void removeImage(BitmapWrapper bitmap) {
        int index = images.indexOf(bitmap);
        if (index < 0) return;
        images.remove(index);
        picturesChanged = true;
        if (bitmap.isFromGlideImage()) {
            removedPictures.add(bitmap.getFilename());
        }
        showImageRemoved(index, images.isEmpty());
        showImages();
    }

    /**
     * The images page was (re)built; the step bar shows it.
     */
    @Override
    public void clearSelection() {
        currentStep = PublishStep.IMAGES;
        showStepBar(PublishStep.IMAGES);
    }

    @Override
    public boolean canSelectImage(int count) {
        return count == images.size();
    }

    /**
     * The photos plus the add tile; nothing while no photo is chosen, so the empty page shows.
     */
    @Override
    public int getImageCount() {
        return images.isEmpty() ? 0 : images.size() + 1;
    }

    /**
     * Skipping the photos in the no-images dialog goes on to the details.
     */
    @Override
    public void onGalleryOpened() {
        showStep(PublishStep.DETAILS);
    }

    @Override
    public void notifyImagesChanged() {
        picturesChanged = true;
    }

    /**
     * The add tile: the chooser opens while the limit allows another photo.
     */
    @Override
    public void onPaidLimitReached() {
        if (images.size() < getMaxImages()) {
            openImageChooser();
        } else if (paidMode) {
            showPaidImageLimit();
        } else {
            showImageLimit();
        }
    }

    @Override
    public void onFreeLimitReached() {
        showImageLimit();
    }
}

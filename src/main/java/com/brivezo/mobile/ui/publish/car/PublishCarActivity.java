/*
 * Runs the car-ad publishing screen as the PublishCarView handed to the PublishCarPresenter it
 * creates; each view call either goes to the current page fragment or updates the activity's own
 * upload status views. The main-data, images and details pages are created and stored by
 * showMainDataPage, showImagesPage and showDetails. Every forwarding method uses the stored
 * instance, so a page must have been shown before the presenter addresses it. onCreate starts the
 * presenter with loadCar or init, depending on the intent extra. Upload status is driven through
 * showUploadStep, showUploadView, startUpload, incrementUploadProgress and onUploadFinished.
 */
package com.brivezo.mobile.ui.publish.car;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.design.widget.Snackbar;
import android.support.v4.app.Fragment;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;

import com.brivezo.mobile.BrivezoApplication;
import com.brivezo.mobile.R;
import com.brivezo.mobile.base.BasePresenter;
import com.brivezo.mobile.base.PresenterActivity;
import com.brivezo.mobile.di.ComponentInjector;
import com.brivezo.mobile.di.component.AppComponent;
import com.brivezo.mobile.enums.BrakeType;
import com.brivezo.mobile.enums.FuelType;
import com.brivezo.mobile.enums.GearshiftType;
import com.brivezo.mobile.enums.PublishStep;
import com.brivezo.mobile.enums.TransmissionType;
import com.brivezo.mobile.helper.ProgressAnimator;
import com.brivezo.mobile.helper.ViewUtils;
import com.brivezo.mobile.model.db.Car;
import com.brivezo.mobile.model.db.core.CarBrand;
import com.brivezo.mobile.model.db.core.CarModel;
import com.brivezo.mobile.model.db.core.CarMunicipio;
import com.brivezo.mobile.model.db.core.CarProvincia;
import com.brivezo.mobile.ui.promotion.PromotionOfficesFragment;
import com.brivezo.mobile.ui.promotion.PromotionSelectionFragment;
import com.brivezo.mobile.ui.publish.PublishImagesFragment;
import com.brivezo.mobile.ui.publish.PublishImagesView;
import com.brivezo.mobile.views.PublishProgressView;

import java.util.List;

import javax.inject.Inject;

public class PublishCarActivity extends PresenterActivity implements ComponentInjector, PublishCarView {

    @BindView(R.id.activity_publish_car_container_upload)
    protected View containerUpload;
    @BindView(R.id.activity_publish_car_no_internet)
    protected View labelNoInternet;
    @BindView(R.id.activity_publish_car_upload_finished)
    protected TextView labelUploadFinished;
    @BindView(R.id.activity_publish_car_progressbar)
    protected ProgressBar progressBar;
    @BindView(R.id.activity_publish_car_progress)
    protected PublishProgressView publishProgress;
    @BindView(R.id.toolbar)
    protected Toolbar toolbar;
    @Inject
    protected ViewUtils keyboardHelper;
    @Inject
    protected ProgressAnimator progressHelper;
    /**
     * Set only by showMainDataPage, showImagesPage and showDetails, each of which replaces the
     * field with a new instance. Before that the field is null, and any method forwarding to it
     * throws NullPointerException.
     */
    private PublishCarMainDataFragment mainDataFragment;
    private PublishImagesFragment imagesFragment;
    private PublishCarDetailsFragment detailsFragment;

    public static void start(Context context) {
        context.startActivity(new Intent(context, PublishCarActivity.class));
    }

    /**
     * Stores the car under EXTRA_CAR, the key onCreate checks; onCreate reads it back with
     * getSerializableExtra and casts it to Car.
     */
    public static void startWithCar(Context context, Car car) {
        Intent intent = new Intent(context, PublishCarActivity.class);
        intent.putExtra("EXTRA_CAR", car);
        context.startActivity(intent);
    }

    private void onCloseClicked(View view) {
        finish();
    }

    private void onBackClicked(View view) {
        onBackPressed();
    }

    /**
     * Returns the concrete type, which createPresenter widens to BasePresenter; the rest of the
     * activity casts getPresenter() back to PublishCarPresenter. The presenter receives this
     * activity as its view.
     */
    protected PublishCarPresenter buildPresenter(BrivezoApplication application) {
        return new PublishCarPresenter(application, this);
    }

    @Override
    protected BasePresenter createPresenter(BrivezoApplication application) {
        return buildPresenter(application);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_publish_car;
    }

    /**
     * When the promotion offices fragment is present (looked up by its class-name tag), back only
     * runs the default handling and the presenter is not told. Otherwise the default handling runs
     * first and the presenter's onBack second, even if the default handling finishes the activity.
     */
    @Override
    public void onBackPressed() {
        Fragment fragment = getSupportFragmentManager()
                .findFragmentByTag(PromotionOfficesFragment.class.getName());
        if (fragment == null) {
            super.onBackPressed();
            ((PublishCarPresenter) getPresenter()).onBack();
        } else {
            super.onBackPressed();
        }
    }

    /**
     * Back mode sends the navigation icon to onBackPressed and close mode sends it to finish().
     * onCreate starts in back mode and showPromotionSelection switches to close mode. From then on
     * the toolbar icon leaves the screen instead of stepping back, while the system back key still
     * goes through onBackPressed.
     */
    private void configureToolbar(boolean isBackButton) {
        toolbar.setTitle(R.string.title_activity_publish_car);
        toolbar.setNavigationIcon(isBackButton ? R.drawable.ic_back : R.drawable.ic_close);
        toolbar.setNavigationOnClickListener(isBackButton ? this::onBackClicked : this::onCloseClicked);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        configureToolbar(true);

        // The key matches startWithCar. With a car, the presenter's loadCar receives it; otherwise
        // its init runs, so exactly one of the two is called per creation.
        if (getIntent().hasExtra("EXTRA_CAR")) {

            Car car = (Car) getIntent().getSerializableExtra("EXTRA_CAR");
            ((PublishCarPresenter) getPresenter()).loadCar(car);

        } else {
            ((PublishCarPresenter) getPresenter()).init();
        }
    }

    /**
     * The main-data setters below pass their argument unchanged to the main-data fragment method
     * called in each body, e.g. setMainDataEnabled(true) calls showTownError(true).
     */
    @Override
    public void setMainDataEnabled(boolean isEnabled) {
        mainDataFragment.showTownError(isEnabled);
    }

    @Override
    public void setMainDataFieldError(boolean isError) {
        mainDataFragment.showEmailError(isError);
    }

    @Override
    public void setBrands(List<CarBrand> brands) {
        mainDataFragment.showCarBrands(brands);
    }

    @Override
    public void setModels(List<CarModel> models, CarModel predefinedModel) {
        mainDataFragment.showCarModels(models, predefinedModel);
    }

    @Override
    public void setProvinces(List<CarProvincia> provincias) {
        mainDataFragment.showProvinces(provincias);
    }

    @Override
    public void setMunicipios(List<CarMunicipio> provinciaList, CarMunicipio municipio) {
        mainDataFragment.showTowns(provinciaList, municipio);
    }

    /**
     * Detail setters hand the option list and current value to detailsFragment, which builds the
     * spinner and preselects that value; they need showDetails to have run.
     */
    @Override
    public void setFrontBrakes(List<BrakeType> brakes, BrakeType frontBrakes) {
        detailsFragment.setFrontBrakes(brakes, frontBrakes);
    }

    @Override
    public void setRearBrakes(List<BrakeType> brakes, BrakeType rearBrakes) {
        detailsFragment.setRearBrakes(brakes, rearBrakes);
    }

    @Override
    public void setFuelTypes(List<FuelType> fuelTypes, FuelType fuelType) {
        detailsFragment.setFuelTypes(fuelTypes, fuelType);
    }

    @Override
    public void setTransmissionTypes(List<TransmissionType> transmissionTypes, TransmissionType transmissionType) {
        detailsFragment.setTransmissionTypes(transmissionTypes, transmissionType);
    }

    @Override
    public void setGearShiftTypes(List<GearshiftType> gearshiftTypes, GearshiftType gearshiftType) {
        detailsFragment.setGearShiftTypes(gearshiftTypes, gearshiftType);
    }

    @Override
    public void setDetails(String description, boolean hasAirCondition, boolean hasAlarm, boolean hasAudio, String mileage, int yearOfConstruction) {
        detailsFragment.setDetails(description, hasAirCondition, hasAlarm, hasAudio, mileage, yearOfConstruction);
    }

    @Override
    public Context getContext() {
        return this;
    }

    /**
     * Stops what progressHelper started in showUploadView, then turns the bar into an image count.
     * Its maximum becomes sizeImages and incrementUploadProgress adds one per call, so with 5
     * images, three increments read 3 of 5.
     */
    @Override
    public void startUpload(int sizeImages) {
        progressHelper.stop();
        containerUpload.setVisibility(View.VISIBLE);
        progressBar.setMax(sizeImages);
    }

    /**
     * Leaves all views unchanged.
     */
    @Override
    public void onUploadIdle() {
    }

    @Override
    public void showNoInternet() {
        labelNoInternet.setVisibility(View.VISIBLE);
        publishProgress.setVisibility(View.INVISIBLE);
        containerUpload.setVisibility(View.INVISIBLE);
    }

    /**
     * getProgress and getMaxProgress let the view report the upload count: the increments so far
     * and the total set by startUpload.
     */
    @Override
    public int getProgress() {
        return progressBar.getProgress();
    }

    @Override
    public int getMaxProgress() {
        return progressBar.getMax();
    }

    /**
     * Hands the bar to progressHelper and swaps the step indicator for the upload container;
     * startUpload later stops the helper and sets the maximum.
     */
    @Override
    public void showUploadView() {
        progressHelper.start(progressBar);
        publishProgress.setVisibility(View.INVISIBLE);
        containerUpload.setVisibility(View.VISIBLE);
    }

    @Override
    public void incrementUploadProgress() {
        progressBar.incrementProgressBy(1);
    }

    @Override
    public void onUploadFinished(String controlId) {
        // Handler() without arguments binds to the calling thread's looper, so this must be called
        // on a looper thread such as the main thread; the finished message appears 500 ms later.
        new Handler().postDelayed(() -> showUploadFinished(controlId), 500L);
    }

    private void showUploadFinished(String controlId) {
        // The control id is formatted into the finished message, and the step indicator and upload
        // container are hidden as the upload ends.
        labelUploadFinished.setText(getString(R.string.publish_progress_upload_finished, controlId));
        labelUploadFinished.setVisibility(View.VISIBLE);
        publishProgress.setVisibility(View.INVISIBLE);
        containerUpload.setVisibility(View.INVISIBLE);
    }

    /**
     * The position goes to the images fragment's showImageGallery.
     */
    @Override
    public void removeImage(int position) {
        imagesFragment.showImageGallery(position);
    }

    @Override
    protected int getContainerId() {
        return R.id.activity_publish_car_container;
    }

    @Override
    public void setImageSelected(int position, boolean selected) {
        imagesFragment.setImageSelected(position, selected);
    }

    @Override
    public void notifyImagesChanged() {
        imagesFragment.showFreeLimitDialog();
    }

    @Override
    public void updateImageProgress(int fromPosition, int toPosition) {
        imagesFragment.onImageMoved(fromPosition, toPosition);
    }

    @Override
    public void inject(AppComponent component) {
        component.inject(this);
    }

    @Override
    public void setMainDataVisible(boolean isVisible) {
        mainDataFragment.showCarModelsError(isVisible);
    }

    @Override
    public void closeScreen() {
        finish();
    }

    @Override
    public void setMainDataLocked(boolean isLocked) {
        mainDataFragment.showNameError(isLocked);
    }

    /**
     * The close-mode toolbar is set before the promotion page is shown, so the navigation icon
     * finishes the activity from here on.
     */
    @Override
    public void showPromotionSelection(String extra, String message) {
        configureToolbar(false);
        PromotionSelectionFragment fragment = PromotionSelectionFragment.newInstance(extra, message, 0, 0);
        showMainFragment(fragment, true);
    }

    @Override
    public void refreshImages() {
        imagesFragment.showImageChooser();
    }

    /**
     * A fresh details fragment is stored on each call, and every detail method acts on the latest
     * one.
     */
    @Override
    public void showDetails() {
        detailsFragment = PublishCarDetailsFragment.newInstance();
        showMainFragment(detailsFragment, true);
    }

    @Override
    public void setMileageError(boolean scroll) {
        detailsFragment.showMileageError(scroll);
    }

    @Override
    public void loadImages() {
        imagesFragment.refreshImages();
    }

    @Override
    public void setYearError(boolean scroll) {
        detailsFragment.showYearError(scroll);
    }

    @Override
    public void showExitDialog() {
        detailsFragment.showConfirmDialog();
    }

    @Override
    public void setMainDataReady(boolean isReadyToLoad) {
        mainDataFragment.showProvinceError(isReadyToLoad);
    }

    /**
     * The main-data page passes false as the second argument of showMainFragment; the images,
     * details and promotion pages pass true.
     */
    @Override
    public void showMainDataPage() {
        mainDataFragment = PublishCarMainDataFragment.newInstance();
        showMainFragment(mainDataFragment, false);
    }

    @Override
    public void setMainDataLoading(boolean isLoading) {
        mainDataFragment.showCarBrandsError(isLoading);
    }

    @Override
    public void submitMainData(CarBrand brand, CarProvincia provincia, int yearOfConstruction,
                               String version, String serieName, String platesNumber, String vinNumber) {
        mainDataFragment.setFormData(brand, provincia, yearOfConstruction, version, serieName,
                platesNumber, vinNumber);
    }

    @Override
    public void showImagesPage() {
        // The presenter is cast to PublishImagesView for the images fragment, so it must implement
        // that interface or this throws ClassCastException.
        imagesFragment = PublishImagesFragment.newInstance((PublishImagesView) getPresenter());
        showMainFragment(imagesFragment, true);
    }

    /**
     * Attached to the window's content view, so the message shows whichever page fragment is
     * current.
     */
    @Override
    public void showInputError() {
        Snackbar.make(
                findViewById(android.R.id.content),
                getString(R.string.fragment_publish_house_main_data_input_error),
                Snackbar.LENGTH_LONG)
                .show();
    }

    /**
     * The keyboard is hidden for every step. UPLOAD hides only the step indicator and leaves the
     * upload container as other calls set it; any other step hides the upload container and shows
     * the indicator at that step.
     */
    @Override
    public void showUploadStep(PublishStep step) {
        keyboardHelper.hideKeyboard(findViewById(android.R.id.content));
        switch (step) {
            case UPLOAD: {
                publishProgress.setVisibility(View.INVISIBLE);
                break;
            }
            default: {
                containerUpload.setVisibility(View.INVISIBLE);
                publishProgress.setVisibility(View.VISIBLE);
                publishProgress.setCurrentProgress(step);
                break;
            }
        }
    }

    @Override
    public void clearImages() {
        imagesFragment.showPhotoDialog();
    }

    @Override
    public void resetImages() {
        imagesFragment.showPaidLimitMessage();
    }
}

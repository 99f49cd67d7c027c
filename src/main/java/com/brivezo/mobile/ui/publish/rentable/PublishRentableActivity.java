/*
 * Runs the multi-step flow for publishing a rentable and serves as the PublishRentableView given
 * to the presenter made in buildPresenter. Most view methods either show a new main fragment or
 * pass straight through to one of three child fragments held in fields. showLoading, hideLoading
 * and clearErrors create the main-data, images and details fragments, so any call that forwards to
 * a fragment needs its creator to have run first. The upload ProgressBar also holds two numbers
 * that the presenter can read back through getRoomsCount and getPriceValue. onCreate either loads
 * a Rentable passed in the intent or calls start.
 */
package com.brivezo.mobile.ui.publish.rentable;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.design.widget.Snackbar;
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
import com.brivezo.mobile.enums.CustomerType;
import com.brivezo.mobile.enums.LocationFilter;
import com.brivezo.mobile.enums.LodgingType;
import com.brivezo.mobile.enums.PaymentPeriod;
import com.brivezo.mobile.enums.PublishStep;
import com.brivezo.mobile.helper.ProgressAnimator;
import com.brivezo.mobile.helper.ViewUtils;
import com.brivezo.mobile.model.db.Rentable;
import com.brivezo.mobile.model.db.core.RentableComfort;
import com.brivezo.mobile.model.db.core.RentableMunicipio;
import com.brivezo.mobile.model.db.core.RentableProvincia;
import com.brivezo.mobile.model.db.core.RentableService;
import com.brivezo.mobile.ui.promotion.PromotionOfficesFragment;
import com.brivezo.mobile.ui.promotion.PromotionSelectionFragment;
import com.brivezo.mobile.ui.publish.PublishImagesFragment;
import com.brivezo.mobile.ui.publish.PublishImagesView;
import com.brivezo.mobile.views.PublishProgressView;

import java.util.List;

public class PublishRentableActivity extends PresenterActivity implements ComponentInjector, PublishRentableView {

    @BindView(R.id.toolbar) protected Toolbar toolbar;

    /**
     * Step indicator. showConfig sets its current step, and it is hidden while uploading and after
     * the upload finishes.
     */
    @BindView(R.id.activity_publish_rentable_progress) protected PublishProgressView publishProgress;

    /**
     * Holds the upload bar. showProgressDialog and showTitleLimit show it; showConfig (for
     * non-upload steps), dismissProgressDialog and showUploadFinished hide it.
     */
    @BindView(R.id.activity_publish_rentable_container_upload) protected View containerUpload;

    /**
     * Beyond showing progress, getRoomsCount and getPriceValue read back its progress and max.
     * navigateBack adds to the progress and showTitleLimit sets the max.
     */
    @BindView(R.id.activity_publish_rentable_progressbar) protected ProgressBar progressBar;

    /**
     * Only dismissProgressDialog changes it, and only to make it visible.
     */
    @BindView(R.id.activity_publish_rentable_no_internet) protected View labelNoInternet;

    @BindView(R.id.activity_publish_rentable_upload_finished) protected TextView labelUploadFinished;

    /**
     * Used only by showConfig to hide the soft keyboard.
     */
    protected ViewUtils viewHelper;

    /**
     * showProgressDialog starts it on progressBar and showTitleLimit stops it.
     */
    protected ProgressAnimator progressHelper;

    /**
     * Set by clearErrors. setServices, setDetailsValues and setFeatures dereference it and throw
     * NullPointerException until clearErrors has run.
     */
    private PublishRentableDetailsFragment detailsFragment;

    /**
     * Set by showLoading. fillFields, the set* list methods and the show*Error methods for input
     * fields all forward here and need it set.
     */
    private PublishRentableMainDataFragment mainDataFragment;

    /**
     * Set by hideLoading. The methods that forward to the images fragment throw
     * NullPointerException if hideLoading has not run.
     */
    private PublishImagesFragment imagesFragment;

    /**
     * Starts the activity without the rentable extra, so onCreate takes the start branch.
     */
    public static void launch(Context context) {
        Intent intent = new Intent(context, PublishRentableActivity.class);
        context.startActivity(intent);
    }

    /**
     * The key must match the one onCreate checks. Because onCreate reads the value back with
     * getSerializableExtra and casts it, the Rentable has to travel as a Serializable.
     */
    public static void launchForRentable(Context context, Rentable rentable) {
        Intent intent = new Intent(context, PublishRentableActivity.class);
        intent.putExtra("EXTRA_RENTABLE", rentable);
        context.startActivity(intent);
    }

    /**
     * Replaces the step indicator and upload bar with the finish label, inserting the message into
     * a format string resource. It is reached only through the delayed post in showTitle.
     */
    private void showUploadFinished(String message) {
        labelUploadFinished.setText(getString(R.string.publish_progress_upload_finished, message));
        labelUploadFinished.setVisibility(View.VISIBLE);
        publishProgress.setVisibility(View.INVISIBLE);
        containerUpload.setVisibility(View.INVISIBLE);
    }

    /**
     * true gives a back arrow that goes through onBackPressed, so the presenter hears about the
     * step. false gives a close icon that calls finish directly and skips onBackPressed and the
     * presenter.
     */
    private void setupToolbarNavigation(boolean nextStep) {
        toolbar.setTitle(R.string.title_activity_publish_rentable);
        toolbar.setNavigationIcon(nextStep ? R.drawable.ic_back : R.drawable.ic_close);
        toolbar.setNavigationOnClickListener(nextStep ? view -> backFromNavigation(view) : view -> closeFromNavigation(view));
    }

    private void closeFromNavigation(View view) {
        finish();
    }

    private void backFromNavigation(View view) {
        onBackPressed();
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_publish_rentable;
    }

    @Override
    protected int getContainerId() {
        return R.id.activity_publish_rentable_container;
    }

    /**
     * Goes through buildPresenter, which a subclass can override.
     */
    @Override protected BasePresenter createPresenter(BrivezoApplication application) {
        return buildPresenter(application);
    }

    @Override public void showDiscardDialog() {
        imagesFragment.showFreeLimitDialog();
    }

    @Override public void setSpinnerSelection(int fromPosition, int toPosition) {
        imagesFragment.onImageMoved(fromPosition, toPosition);
    }

    @Override public void hideKeyboard() {
        imagesFragment.refreshImages();
    }

    /**
     * Adds 1 to the bar's progress, which getRoomsCount returns. ProgressBar clamps progress to
     * its max: with max 5 and progress starting at 0, a sixth call still leaves 5.
     */
    @Override public void navigateBack() {
        progressBar.incrementProgressBy(1);
    }

    @Override public void showCharacteristicsScreen() {
    }

    @Override public void showPhotosScreen() {
        finish();
    }

    /**
     * Starts the animator on the bar and shows the upload container in place of the step
     * indicator. showTitleLimit later stops the animator.
     */
    @Override public void showProgressDialog() {
        progressHelper.start(progressBar);
        publishProgress.setVisibility(View.INVISIBLE);
        containerUpload.setVisibility(View.VISIBLE);
    }

    /**
     * Shows the no-internet label and hides both the step indicator and the upload container.
     */
    @Override public void dismissProgressDialog() {
        labelNoInternet.setVisibility(View.VISIBLE);
        publishProgress.setVisibility(View.INVISIBLE);
        containerUpload.setVisibility(View.INVISIBLE);
    }

    @Override public void showNoConnection() {
        imagesFragment.showPaidLimitMessage();
    }

    @Override public Context getContext() {
        return this;
    }

    @Override
    public void showSaveError() {
        imagesFragment.showImageChooser();
    }

    @Override
    public void showSaveSuccess() {
        // Shows the main-data input-error string over the content root. A duration of 0 equals
        // Snackbar.LENGTH_LONG.
        Snackbar.make(findViewById(android.R.id.content), getString(R.string.fragment_publish_house_main_data_input_error),
            0).show();
    }

    @Override
    public void showLoading() {
        // Makes a new fragment on every call and overwrites the field, so later forwarding calls
        // reach the newest one.
        mainDataFragment = PublishRentableMainDataFragment.newInstance();
        showMainFragment(mainDataFragment, false);
    }

    @Override
    public void hideLoading() {
        // Passes the presenter to the images fragment as its PublishImagesView. The presenter must
        // implement that interface, or the cast throws ClassCastException.
        imagesFragment = PublishImagesFragment.newInstance((PublishImagesView) getPresenter());
        showMainFragment(imagesFragment, true);
    }

    @Override
    public void setRoomsSelection(int position) {
        imagesFragment.showImageGallery(position);
    }

    @Override
    public void setOptionVisibility(int position, boolean visible) {
        imagesFragment.setImageSelected(position, visible);
    }

    @Override
    public void showTitleAndSlogan(String nextStepTitle, String nextStepDescription) {
        // Switches to the close icon before showing the promotion selection, so from this point
        // the navigation icon finishes the activity instead of stepping back.
        setupToolbarNavigation(false);
        PromotionSelectionFragment promotionSelectionFragment = PromotionSelectionFragment.newInstance(nextStepTitle,
            nextStepDescription, 0, 0);
        showMainFragment(promotionSelectionFragment, true);
    }

    @Override
    public void showConfig(PublishStep publishStep) {
        // Hides the keyboard on every step change. UPLOAD only hides the indicator and leaves the
        // upload container as it was. Every other step hides the container and shows the indicator
        // at that step.
        viewHelper.hideKeyboard(findViewById(android.R.id.content));
        switch (publishStep) {
            case UPLOAD:
                publishProgress.setVisibility(View.INVISIBLE);
                break;
            default:
                containerUpload.setVisibility(View.INVISIBLE);
                publishProgress.setVisibility(View.VISIBLE);
                publishProgress.setCurrentProgress(publishStep);
        }
    }

    @Override public void inject(AppComponent appComponent) {
        appComponent.inject(this);
    }

    @Override
    public void showTitle(String title) {
        // Shows the finish label after 500 ms. new Handler() binds to the calling thread's Looper,
        // so this must be called on a thread that has one, normally the main thread.
        new Handler().postDelayed(() -> showUploadFinished(title), 500);
    }

    @Override
    public void clearErrors() {
        // Creates a fresh details fragment and stores it for the methods that forward to it.
        detailsFragment = PublishRentableDetailsFragment.newInstance();
        showMainFragment(detailsFragment, true);
    }

    @Override
    public void fillFields(String title, String slogan, RentableProvincia province, double price, int roomsCount,
        String homestayAddress, String descriptionSpanish, String descriptionEnglish, String email) {

        mainDataFragment.fillFields(title, slogan, province, price, roomsCount, homestayAddress, descriptionSpanish, descriptionEnglish, email);
    }

    @Override
    public void setProvinces(List<RentableProvincia> provinces) {
        mainDataFragment.setProvinces(provinces);
    }

    @Override
    public void setPayments(List<PaymentPeriod> payments, int paymentIndex) {
        mainDataFragment.setPayments(payments, paymentIndex);
    }

    @Override
    public void setCustomers(List<CustomerType> customers, CustomerType customer) {
        mainDataFragment.setCustomers(customers, customer);
    }

    @Override
    public void setLodgings(List<LodgingType> lodgings, LodgingType lodging) {
        mainDataFragment.setLodgings(lodgings, lodging);
    }

    @Override
    public void setLocations(List<LocationFilter> locations, LocationFilter location) {
        mainDataFragment.setLocations(locations, location);
    }

    @Override
    public void setTowns(List<RentableMunicipio> municipios, RentableMunicipio municipio) {
        mainDataFragment.setTowns(municipios, municipio);
    }

    @Override
    public void setServices(List<RentableService> services, List<RentableComfort> comforts) {
        // The details fragment sorts both lists in place by name, so the caller's lists come back
        // reordered.
        detailsFragment.showCharacteristicsSummary(services, comforts);
    }

    @Override
    public void setDetailsValues(String address, String descriptionSpanish, String descriptionEnglish) {
        detailsFragment.setDetails(address, descriptionSpanish, descriptionEnglish);
    }

    @Override
    public void setFeatures(List<RentableService> services, List<RentableService> selectedServices,
        List<RentableComfort> comforts, List<RentableComfort> selectedComforts) {

        // Opens the characteristics bottom sheet through the details fragment, passing all four
        // lists.
        detailsFragment.openCharacteristicsEditor(services, selectedServices, comforts, selectedComforts);
    }

    @Override
    public void showProvinceError(boolean invalidInput) {
        mainDataFragment.showProvinceError(invalidInput);
    }

    @Override
    public void showTownError(boolean invalidInput) {
        mainDataFragment.showTownError(invalidInput);
    }

    @Override
    public void showNameError(boolean invalidInput) {
        mainDataFragment.showNameError(invalidInput);
    }

    @Override
    public void showTitleError(boolean invalidInput) {
        mainDataFragment.showTitleError(invalidInput);
    }

    @Override
    public void showEmailError(boolean invalidInput) {
        mainDataFragment.showEmailError(invalidInput);
    }

    @Override
    public void showLocationError(boolean invalidInput) {
        mainDataFragment.showLocationError(invalidInput);
    }

    @Override
    public void showLodgingError(boolean invalidInput) {
        mainDataFragment.showLodgingError(invalidInput);
    }

    @Override
    public void showPriceError(boolean invalidInput) {
        mainDataFragment.showPriceError(invalidInput);
    }

    @Override
    public void showPaymentError(boolean invalidInput) {
        mainDataFragment.showPaymentError(invalidInput);
    }

    @Override
    public void showRoomsError() {
        imagesFragment.showPhotoDialog();
    }

    @Override
    public void showTitleLimit(int maxValue) {
        // Stops the animator, shows the upload container and sets the bar's max. For example,
        // showTitleLimit(8) followed by getPriceValue() returns 8.
        progressHelper.stop();
        containerUpload.setVisibility(View.VISIBLE);
        progressBar.setMax(maxValue);
    }

    @Override
    public int getRoomsCount() {
        // Current bar progress; see navigateBack.
        return progressBar.getProgress();
    }

    @Override
    public int getPriceValue() {
        // Bar max, as last set by showTitleLimit or by the layout.
        return progressBar.getMax();
    }

    protected PublishRentablePresenter buildPresenter(BrivezoApplication application) {
        // Passes this activity as the presenter's view.
        return new PublishRentablePresenter(application, this);
    }

    @Override
    public void onBackPressed() {
        // With no fragment tagged with PromotionOfficesFragment's class name, the default back
        // handling runs first and the presenter is told afterwards. While that fragment is
        // present, back runs the default handling only.
        if (getSupportFragmentManager().findFragmentByTag(PromotionOfficesFragment.class.getName()) == null) {
            super.onBackPressed();
            ((PublishRentablePresenter) getPresenter()).onNavigateBack();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Begins with back-arrow navigation; showTitleAndSlogan later switches it to close.
        setupToolbarNavigation(true);
        // The extra decides which presenter entry point runs: loadRentable with the passed
        // Rentable, or start when the activity was opened through launch.
        if (getIntent().hasExtra("EXTRA_RENTABLE")) {
            Rentable rentable = (Rentable) getIntent().getSerializableExtra("EXTRA_RENTABLE");
            ((PublishRentablePresenter) getPresenter()).loadRentable(rentable);
        } else {
            ((PublishRentablePresenter) getPresenter()).start();
        }
    }
}

/*
 * Runs the screen for publishing a house listing and acts as the view its presenter drives.
 * onCreate either loads a House passed under the "EXTRA_HOUSE" extra or starts a new one. After
 * that, each callback either switches the visibility of the step indicator, the upload container,
 * the no-internet label and the finished label, or forwards to one of three fragments held in
 * fields. Those fragment fields are set only by hideKeyboard, showKeyboard and clearForm, so any
 * call that forwards to a fragment must come after the call that creates it. Upload progress lives
 * on the ProgressBar: startUpload sets its maximum and incrementUploadProgress adds one per step.
 */
package com.brivezo.mobile.ui.publish.house;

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
import com.brivezo.mobile.enums.PublishStep;
import com.brivezo.mobile.helper.ProgressAnimator;
import com.brivezo.mobile.helper.ViewUtils;
import com.brivezo.mobile.model.db.House;
import com.brivezo.mobile.model.db.core.HouseBarrio;
import com.brivezo.mobile.model.db.core.HouseMunicipio;
import com.brivezo.mobile.model.db.core.HouseProvincia;
import com.brivezo.mobile.model.db.core.HouseService;
import com.brivezo.mobile.model.db.core.HouseTipolocal;
import com.brivezo.mobile.ui.promotion.PromotionOfficesFragment;
import com.brivezo.mobile.ui.promotion.PromotionSelectionFragment;
import com.brivezo.mobile.ui.publish.PublishImagesFragment;
import com.brivezo.mobile.ui.publish.PublishImagesView;
import com.brivezo.mobile.views.PublishProgressView;

import java.util.List;

public class PublishHouseActivity extends PresenterActivity implements ComponentInjector, PublishHouseMainDataView {

    @BindView(R.id.toolbar) protected Toolbar toolbar;
    @BindView(R.id.activity_publish_house_progress) protected PublishProgressView publishProgress;
    @BindView(R.id.activity_publish_house_container_upload) protected View containerUpload;
    @BindView(R.id.activity_publish_house_progressbar) protected ProgressBar progressBar;
    @BindView(R.id.activity_publish_house_no_internet) protected View labelNoInternet;
    @BindView(R.id.activity_publish_house_upload_finished) protected TextView labelUploadFinished;

    /**
     * Used only by showError, to hide the soft keyboard from the content root.
     */
    protected ViewUtils progressHelper;
    /**
     * Animates progressBar: onCancelled starts it on the bar, and startUpload stops it before the
     * bar counts real steps.
     */
    protected ProgressAnimator viewUtils;

    /**
     * Each of these stays null until the method that creates its fragment (hideKeyboard,
     * showKeyboard or clearForm) has run, and the methods that forward to it need it set.
     */
    private PublishHouseMainDataFragment mainDataFragment;
    private PublishImagesFragment imagesFragment;
    private PublishHouseDetailsFragment detailsFragment;

    /**
     * Starts the flow with no extra, so onCreate takes the startNewHouse branch.
     */
    public static void launch(final Context context){
        Intent intent = new Intent(context, PublishHouseActivity.class);
        context.startActivity(intent);
    }

    public static void launchWithHouse(final Context context, final House house) {
        Intent intent = new Intent(context, PublishHouseActivity.class);
        // The key must match the one onCreate checks; the House is read back with
        // getSerializableExtra, so it travels as a Serializable.
        intent.putExtra("EXTRA_HOUSE", house);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_publish_house;
    }

    @Override
    protected int getContainerId() {
        return R.id.activity_publish_house_container;
    }

    @Override
    public void onPublished() {
        finish();
    }

    @Override
    protected BasePresenter createPresenter(BrivezoApplication application) {
        // Goes through newPresenter so a subclass can supply another PublishHousePresenter;
        // onCreate and onBackPressed cast the result to that type.
        return newPresenter(application);
    }

    @Override
    public void onBackPressed() {
        // Both branches let the system handle back. The presenter is told only when no fragment
        // tagged with the promotion offices class name is present.
        if (getSupportFragmentManager().findFragmentByTag(PromotionOfficesFragment.class.getName()) != null) {
            super.onBackPressed();
        } else {
            super.onBackPressed();
            ((PublishHousePresenter) getPresenter()).onNavigatedBack();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Starts with the back arrow; showPromotionSelection later swaps it for the close icon.
        setupToolbar(true);

        // The House comes from launchWithHouse; without the extra a new listing is started.
        if (getIntent().hasExtra("EXTRA_HOUSE")) {
            House house = (House) getIntent().getSerializableExtra("EXTRA_HOUSE");
            ((PublishHousePresenter) getPresenter()).loadHouse(house);
        } else {
            ((PublishHousePresenter) getPresenter()).startNewHouse();
        }
    }

    private void onCloseNavigation(final View view) {
        finish();
    }

    private void onBackNavigation(final View view) {
        onBackPressed();
    }

    /**
     * Writes the category into the finished message and hides the step indicator and the upload
     * container, so only the message shows.
     */
    private void showUploadFinished(final String category) {
        labelUploadFinished.setText(getString(R.string.publish_progress_upload_finished, category));
        labelUploadFinished.setVisibility(View.VISIBLE);
        publishProgress.setVisibility(View.INVISIBLE);
        containerUpload.setVisibility(View.INVISIBLE);
    }

    @Override
    public void onCancelled() {
        // Restarts viewUtils on the bar and shows the upload container while the step indicator is
        // hidden.
        viewUtils.start(progressBar);
        containerUpload.setVisibility(View.VISIBLE);
        publishProgress.setVisibility(View.INVISIBLE);
    }

    private void setupToolbar(boolean back) {
        toolbar.setTitle(R.string.title_activity_publish_house);
        // back=true gives the back icon, wired to onBackPressed; false gives the close icon, which
        // finishes the activity outright.
        toolbar.setNavigationIcon(back ? R.drawable.ic_back : R.drawable.ic_close);
        toolbar.setNavigationOnClickListener(back ? this::onBackNavigation : this::onCloseNavigation);
    }

    @Override
    public Context getContext() {
        return this;
    }

    @Override
    public void onReady() {
        labelNoInternet.setVisibility(View.VISIBLE);
        publishProgress.setVisibility(View.INVISIBLE);
        containerUpload.setVisibility(View.INVISIBLE);
    }

    @Override
    public void onUploadIdle() {
        //Do Nothing
    }

    @Override
    public int getSelectedType() {
        // This and getSelectedOption return the upload bar's progress and its maximum, as set by
        // incrementUploadProgress and startUpload.
        return progressBar.getProgress();
    }

    @Override
    public int getSelectedOption() {
        return progressBar.getMax();
    }

    @Override
    public void showError(final PublishStep step) {
        // The keyboard is hidden from the content root before any indicator change, whatever the
        // step.
        progressHelper.hideKeyboard(findViewById(android.R.id.content));

        switch (step){
            // An UPLOAD error only hides the step indicator and leaves the upload container as it
            // was; every other step shows the indicator set to that step and hides the container.
            case UPLOAD:
                publishProgress.setVisibility(View.INVISIBLE);
                break;
            default:
                containerUpload.setVisibility(View.INVISIBLE);
                publishProgress.setVisibility(View.VISIBLE);
                publishProgress.setCurrentProgress(step);
                break;
        }
    }

    @Override
    public void showLoading() {
        // A duration of 0 is Snackbar.LENGTH_LONG; the text is the main-data input error string.
        Snackbar.make(findViewById(android.R.id.content), getString(R.string.fragment_publish_house_main_data_input_error), 0)
                .show();
    }

    @Override
    public void hideLoading() {
        imagesFragment.showImageChooser();
    }

    @Override
    public void startUpload(final int size) {
        // The animator stops so the bar shows counted steps, and size becomes the maximum: with
        // size 4 the bar fills after four incrementUploadProgress calls. The current progress is
        // not changed here.
        containerUpload.setVisibility(View.VISIBLE);
        viewUtils.stop();
        progressBar.setMax(size);
    }

    @Override
    public void incrementUploadProgress() {
        progressBar.incrementProgressBy(1);
    }

    @Override
    public void showImagesReorder() {
        imagesFragment.showPaidLimitMessage();
    }

    @Override
    public void showImagesValidation() {
        imagesFragment.showFreeLimitDialog();
    }

    @Override
    public void showDetailsDialog() {
        detailsFragment.showAddressDialog();
    }

    protected PublishHousePresenter newPresenter(final BrivezoApplication application) {
        return new PublishHousePresenter(application, this);
    }

    @Override
    public void inject(final AppComponent component) {
        component.inject(this);
    }

    @Override
    public void showMessage(final String category) {
        // Shows the finished label 500 ms later. new Handler() binds to the calling thread's
        // Looper, so this must be called on a thread that has one, such as the main thread.
        new Handler().postDelayed(() -> showUploadFinished(category), 500);
    }

    @Override
    public void showPromotionSelection(final String address, final String price) {
        // From here on the navigation icon closes the activity instead of going back.
        setupToolbar(false);
        showMainFragment(PromotionSelectionFragment.newInstance(address, price, 0, 0), true);
    }

    @Override
    public void setDetailsValues(String description, String street, String houseNumber, String betweenStreet, String additionalAddress, int size) {
        detailsFragment.setDetails(description, street, houseNumber, betweenStreet, additionalAddress, size);
    }

    @Override
    public void setTipolocalOptions(List<HouseTipolocal> tipolocals) {
        mainDataFragment.setTipolocalOptions(tipolocals);
    }

    @Override
    public void setBarrioOptions(List<HouseBarrio> barrios, HouseBarrio barrioSelected, boolean apply) {
        mainDataFragment.setBarrioOptions(barrios, barrioSelected, apply);
    }

    @Override
    public void setMunicipioOptions(List<HouseMunicipio> municipios, HouseMunicipio municipioSelected) {
        mainDataFragment.setMunicipioOptions(municipios, municipioSelected);
    }

    @Override
    public void showCharacteristics(List<HouseService> available, List<HouseService> selected) {
        detailsFragment.openCharacteristicsPicker(available, selected);
    }

    @Override
    public void setProvinciaOptions(List<HouseProvincia> provincias) {
        mainDataFragment.setProvinciaOptions(provincias);
    }

    @Override
    public void showNextScreen() {
        imagesFragment.refreshImages();
    }

    @Override
    public void showRentOrSale(final int category) {
        imagesFragment.showImageGallery(category);
    }

    @Override
    public void showBack() {
        imagesFragment.showPhotoDialog();
    }

    @Override
    public void showKeyboard() {
        // Creates the images fragment and hands it the presenter cast to PublishImagesView, which
        // throws ClassCastException if the presenter does not implement it. The image calls above
        // forward to this instance.
        imagesFragment = PublishImagesFragment.newInstance((PublishImagesView) getPresenter());
        showMainFragment(imagesFragment, true);
    }

    @Override
    public void clearForm() {
        // Replaces detailsFragment with a fresh instance; setDetailsValues, setServices and the
        // other detail calls go to this new one.
        detailsFragment = PublishHouseDetailsFragment.newInstance();
        showMainFragment(detailsFragment, true);
    }

    @Override
    public void setServices(List<HouseService> services) {
        detailsFragment.setCharacteristicsText(services);
    }

    @Override
    public void updateImageProgress(final int max, final int current) {
        imagesFragment.onImageMoved(max, current);
    }

    @Override
    public void setImageSelected(int max, boolean active) {
        imagesFragment.setImageSelected(max, active);
    }

    @Override
    public void setMainDataValues(int rentOrSale, int typeOfHouse, String province, String district, String street, String houseNumber,
                                  double price, int rooms, HouseTipolocal mainTipolocal, HouseProvincia mainProvincia) {
        mainDataFragment.setMainDataValues(rentOrSale, typeOfHouse, province, district, street, houseNumber, price, rooms, mainTipolocal, mainProvincia);
    }

    /**
     * This and each following setter up to showEmailError pass their flag to a different
     * field-error toggle on mainDataFragment.
     */
    @Override
    public void setMainDataLoading(boolean loading) {
        mainDataFragment.showTypeOfHouseError(loading);
    }

    @Override
    public void setMainDataVisible(boolean visible) {
        mainDataFragment.showRoomsError(visible);
    }

    @Override
    public void setMainDataReady(boolean ready) {
        mainDataFragment.showBathroomsError(ready);
    }

    @Override
    public void setEnabled(boolean active) {
        mainDataFragment.showProvinceError(active);
    }

    @Override
    public void setLoading(boolean loading) {
        mainDataFragment.showTownError(loading);
    }

    @Override
    public void showEmailError(boolean visible) {
        mainDataFragment.showEmailError(visible);
    }

    @Override
    public void hideKeyboard() {
        // Shown with false as the second argument, while the images and details fragments pass
        // true.
        mainDataFragment = PublishHouseMainDataFragment.newInstance();
        showMainFragment(mainDataFragment, false);
    }

}

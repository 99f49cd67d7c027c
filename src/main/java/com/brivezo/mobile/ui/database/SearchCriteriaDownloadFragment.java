/*
 * Runs a per-category download screen with three progress rows (houses, cars, rentables), an
 * options spinner, a strip of closable chips built from a search-criteria object, and a download
 * button. The presenter returned by initPresenter drives the screen through the
 * SearchCriteriaDownloadView setters, which only toggle visibility, activation, progress and text
 * on the bound views. Chip closes, cancel buttons, the spinner, the photo-option controls and the
 * download button call back into that same presenter. The AdCategory in criteria is set before the
 * fragment is shown, kept across recreation in the saved state, and handed to the presenter in
 * onViewCreated. onViewCreated then builds the failure snackbar and the spinner before
 * rebindDownloadServices, so presenter callbacks find them ready.
 */
package com.brivezo.mobile.ui.database;

import android.arch.lifecycle.LifecycleObserver;
import android.os.Bundle;
import android.support.design.chip.Chip;
import android.support.design.chip.ChipGroup;
import android.support.design.widget.Snackbar;
import android.support.v7.widget.AppCompatImageView;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ProgressBar;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.brivezo.mobile.R;
import com.brivezo.mobile.base.BasePresenter;
import com.brivezo.mobile.base.PresenterFragment;
import com.brivezo.mobile.di.ComponentInjector;
import com.brivezo.mobile.di.component.AppComponent;
import com.brivezo.mobile.dialog.ActiveDownloadDialog;
import com.brivezo.mobile.dialog.NeedConnectionDialog;
import com.brivezo.mobile.dialog.PhotoDownloadOptionDialog;
import com.brivezo.mobile.enums.AdCategory;
import com.brivezo.mobile.enums.LodgingType;
import com.brivezo.mobile.helper.CloseChipFactory;
import com.brivezo.mobile.helper.SnackbarFactory;
import com.brivezo.mobile.model.SearchCriteriaCar;
import com.brivezo.mobile.model.SearchCriteriaHouse;
import com.brivezo.mobile.model.SearchCriteriaRentable;
import com.brivezo.mobile.model.db.core.CarBrand;
import com.brivezo.mobile.model.db.core.CarMunicipio;
import com.brivezo.mobile.model.db.core.CarProvincia;
import com.brivezo.mobile.model.db.core.HouseMunicipio;
import com.brivezo.mobile.model.db.core.HouseProvincia;
import com.brivezo.mobile.model.db.core.HouseTipolocal;
import com.brivezo.mobile.model.db.core.RentableMunicipio;
import com.brivezo.mobile.model.db.core.RentableProvincia;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * As a ComponentInjector, the fragment gets closeChipFactory and snackbarFactory through inject;
 * both stay null until appComponent.inject(this) has run. Every presenter call below casts
 * getPresenter() to SearchCriteriaDownloadPresenter.
 */
public class SearchCriteriaDownloadFragment extends PresenterFragment implements ComponentInjector, SearchCriteriaDownloadView {

    @BindView(R.id.entity_progress_view_house_container)    protected View housesContainer;
    @BindView(R.id.entity_progress_view_cars_container)     protected View carsContainer;
    @BindView(R.id.entity_progress_view_rentables_container)protected View rentablesContainer;
    @BindView(R.id.fragment_massive_download_text_headline) protected View massDownloadHeadline;

    @BindView(R.id.fragment_search_criteria_chip_group_scroll_view)protected View scrollViewChips;
    @BindView(R.id.fragment_search_criteria_search_criteria_group)protected ChipGroup chipGroup;
    @BindView(R.id.entity_progress_view_cars_checkbox) protected CheckBox carsCheckBox;
    @BindView(R.id.entity_progress_view_houses_checkbox) protected CheckBox housesCheckBox;
    @BindView(R.id.entity_progress_view_rentables_checkbox) protected CheckBox rentasCheckBox;

    @BindView(R.id.entity_progress_view_houses_progress_container) protected View housesProgressContainer;
    @BindView(R.id.entity_progress_view_houses_progress_bar)protected ProgressBar housesProgressBar;

    @BindView(R.id.entity_progress_view_cars_progress_container)  protected View carsProgressContainer;
    @BindView(R.id.entity_progress_view_cars_progress_bar)       protected ProgressBar carsProgressBar;

    @BindView(R.id.entity_progress_view_rentables_progress_container) protected View rentasProgressContainer;
    @BindView(R.id.entity_progress_view_rentables_progress_bar)       protected ProgressBar rentasProgressBar;

    /**
     * Besides handling clicks, the three cancel buttons carry activation state: setCriteriaVisible
     * sets it on the rentables button, setHouseCriteriaEnabled on the houses button and
     * setRentableCriteriaEnabled on the cars button.
     */
    @BindView(R.id.entity_progress_view_rentables_cancel)protected AppCompatImageView rentasCancelDownloadButton;
    @BindView(R.id.entity_progress_view_cars_cancel) protected AppCompatImageView carsCancelDownloadButton;
    @BindView(R.id.entity_progress_view_houses_cancel) protected AppCompatImageView housesCancelDownloadButton;

    @BindView(R.id.entity_progress_view_text_cars_description) protected TextView carsDescription;
    @BindView(R.id.entity_progress_view_text_houses_description) protected TextView housesDescription;
    @BindView(R.id.entity_progress_view_text_rentables_description) protected TextView rentasDescription;

    @BindView(R.id.fragment_massive_download_spinner) protected Spinner spinner;
    @BindView(R.id.fragment_massive_download_download_button) protected Button downloadButton;
    @BindView(R.id.fragment_massive_download_photo_download_option_text) protected TextView downloadOptionText;

    /**
     * Filled by inject; the chip factory is used by the three show*Criteria methods and the
     * snackbar factory by createFailureSnackbar.
     */
    @Inject protected CloseChipFactory closeChipFactory;
    @Inject protected SnackbarFactory snackbarFactory;

    /**
     * Built once per view by createFailureSnackbar; showNoCriteria and dismissSnackbar dereference
     * it without a null check.
     */
    private Snackbar failureSnackbar;

    /**
     * Bundle key shared by onSaveInstanceState, which writes criteria, and onViewCreated, which
     * reads it back.
     */
    private static final String KEY_CRITERIA = "search_criteria_download_category";

    /**
     * Set through newInstance or setCriteria and kept in the saved instance state, from which
     * onViewCreated restores it. onDownloadClick reads it again, so it also selects what
     * startDownload receives.
     */
    private AdCategory criteria;

    /**
     * Stores the category in a plain field rather than in fragment arguments, so after recreation
     * it comes back only through the KEY_CRITERIA entry in the saved state.
     */
    public static SearchCriteriaDownloadFragment newInstance(AdCategory category) {
        SearchCriteriaDownloadFragment fragment = new SearchCriteriaDownloadFragment();
        fragment.setCriteria(category);

        return fragment;
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.fragment_search_criteria_download;
    }

    /**
     * Returns a fresh SearchCriteriaDownloadPresenter each time it is called. The casts elsewhere
     * require that type, and onViewCreated and setupSpinner also require LifecycleObserver and
     * OnItemSelectedListener.
     */
    @Override
    public BasePresenter initPresenter() throws NullPointerException {
        return newPresenter();
    }

    public SearchCriteriaDownloadPresenter newPresenter() {
        return new SearchCriteriaDownloadPresenter(getApp(), this);
    }
    @Override
    public void inject(AppComponent appComponent) {
        appComponent.inject(this);
    }

    /**
     * The presenter is unregistered after super.onDestroy(); it was added as a lifecycle observer
     * in onViewCreated.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        ((SearchCriteriaDownloadPresenter) getPresenter()).unregister();

    }

    /**
     * Shows or hides the whole houses row; GONE also removes it from layout, so the rows below
     * move up.
     */
    @Override
    public void setCriteriaLoading(boolean visible) {
        housesContainer.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    @Override
    public void setCriteriaLabel(String label) {
        downloadOptionText.setText(label);
    }
    @Override
    public void setCriteriaSpinnerIndex(int spinnerPosition) {
        spinner.setSelection(spinnerPosition);
    }

    /**
     * Changes only the rentables cancel button's activated state, not the visibility of any view.
     */
    @Override
    public void setCriteriaVisible(boolean activated) {
        rentasCancelDownloadButton.setActivated(activated);
    }

    /**
     * Shows or hides the spinner (GONE when false) instead of calling setEnabled on it.
     */
    @Override
    public void setCriteriaControlsEnabled(boolean enabled) {
        spinner.setVisibility(enabled ? View.VISIBLE : View.GONE);
    }

    /**
     * Toggles all three rows together: rentables and cars directly, and houses through
     * setCriteriaLoading.
     */
    @Override
    public void setCriteriaButtonsVisible(boolean visible) {
        setRentableCriteriaActive(visible);
        setCarCriteriaActive(visible);
        setCriteriaLoading(visible);
    }


    /**
     * Shows or hides the download button.
     */
    @Override
    public void setHouseCriteriaActive(boolean activated) {
        downloadButton.setVisibility(activated ? View.VISIBLE : View.GONE);
    }
    @Override
    public void setHouseCriteriaLoaded(boolean loaded) {
        housesProgressContainer.setVisibility(loaded ? View.VISIBLE : View.GONE);
    }
    /**
     * The value goes straight to ProgressBar.setProgress, which clamps it into the bar's min..max
     * range.
     */
    @Override
    public void setHouseCriteriaCount(int over) {
        housesProgressBar.setProgress(over);
    }
    @Override
    public void setHouseCriteriaEnabled(boolean enabled) {
        housesCancelDownloadButton.setActivated(enabled);
    }
    /**
     * getString throws IllegalStateException on a detached fragment, so an update that arrives
     * after detach is dropped. The long date is passed as the format argument of ads_downloaded.
     */
    @Override
    public void setCriteriaDate(long date) {
        if(isAdded())
            housesDescription.setText(getString(R.string.ads_downloaded, date));
    }

    @Override
    public void setCarCriteriaActive(boolean activated) {
        carsContainer.setVisibility(activated ? View.VISIBLE : View.GONE);
    }
    @Override
    public void setCarCriteriaLoaded(boolean loaded) {
        carsProgressContainer.setVisibility(loaded ? View.VISIBLE : View.GONE);
    }

    @Override
    public void setCarCriteriaCount(int over) {
        carsProgressBar.setProgress(over);
    }

    /**
     * Shows or hides the progress containers of all three rows at once, not only the cars one.
     */
    @Override
    public void setCarCriteriaEnabled(boolean enabled) {
        setHouseCriteriaLoaded(enabled);
        setCarCriteriaLoaded(enabled);
        setRentableCriteriaLoaded(enabled);
    }

    @Override
    public void setCarsCriteriaDate(long date) {
        // Same attachment guard as setCriteriaDate.
        if (isAdded())
            carsDescription.setText(getString(R.string.ads_downloaded, date));
    }

    @Override
    public void setRentableCriteriaActive(boolean activated) {
        rentablesContainer.setVisibility(activated ? View.VISIBLE : View.GONE);
    }

    @Override
    public void setRentableCriteriaLoaded(boolean loaded) {
        rentasProgressContainer.setVisibility(loaded ? View.VISIBLE : View.GONE);
    }


    /**
     * Sets the activated state of the cars cancel button.
     */
    @Override
    public void setRentableCriteriaEnabled(boolean activated) {
        carsCancelDownloadButton.setActivated(activated);
    }

    @Override
    public void setRentablesCriteriaDate(long date) {
        // Same attachment guard as setCriteriaDate.
        if (isAdded())
            rentasDescription.setText(getString(R.string.ads_downloaded, date));
    }

    @Override
    public void setRentableCriteriaCount(int over) {
        rentasProgressBar.setProgress(over);
    }

    /**
     * The order matters: restore criteria, register the presenter, pass it the category, then
     * build the snackbar and spinner, and only then rebind the download services.
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // A value set by newInstance or setCriteria wins. The bundle fills the field only when it
        // is still null, as in a fragment rebuilt after recreation through its no-argument
        // constructor.
        if (criteria == null && savedInstanceState != null)
            criteria = (AdCategory) savedInstanceState.getSerializable(KEY_CRITERIA);

        // Both casts throw ClassCastException unless the presenter is a LifecycleObserver and a
        // SearchCriteriaDownloadPresenter. The category is passed before the services are rebound, so the
        // presenter knows it by its first callback.
        getLifecycle().addObserver((LifecycleObserver) getPresenter());
        ((SearchCriteriaDownloadPresenter) getPresenter()).setDownloadType(criteria);
        // The mass-download headline from the shared layout is hidden on this screen.
        hideMassDownloadHeadline();
        // Must run before rebindDownloadServices, because showNoCriteria uses failureSnackbar without a null
        // check. It also relies on getView(), which is non-null only once onCreateView has
        // returned.
        createFailureSnackbar();
        // The spinner gets its adapter and listener before rebindDownloadServices, so a spinner
        // index set by the presenter applies to a populated spinner.
        setupSpinner();

        ((SearchCriteriaDownloadPresenter) getPresenter()).rebindDownloadServices();
    }

    /**
     * Writes criteria even when it is null; putSerializable accepts null, and onViewCreated then
     * restores null.
     */
    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putSerializable(KEY_CRITERIA, criteria);
    }

    private void hideMassDownloadHeadline() {
        massDownloadHeadline.setVisibility(View.GONE);
    }

    /**
     * LENGTH_INDEFINITE keeps the snackbar up until its OK action runs dismissSnackbar. getView()
     * must be non-null here, which holds during onViewCreated.
     */
    private void createFailureSnackbar() {
        failureSnackbar = snackbarFactory.makeSnackbar(
                getView(),
                getString(R.string.fragment_massive_download_download_failed_check_internet_connection),
                Snackbar.LENGTH_INDEFINITE
        ).setAction(android.R.string.ok, this::dismissSnackbar);
    }

    private void dismissSnackbar(View view) {
        failureSnackbar.dismiss();
    }

    /**
     * The options come from the fragment_massive_download_options string array. Item selections go
     * to the presenter, which must implement OnItemSelectedListener or the cast throws
     * ClassCastException. restoreSpinnerIndex runs after setAdapter so the stored index refers to
     * items that exist.
     */
    private void setupSpinner() {
        ArrayAdapter<String> spinnerAdapter = new ArrayAdapter<String>(getContext(), android.R.layout.simple_spinner_item, getContext().getResources().getStringArray(R.array.fragment_massive_download_options));
        spinnerAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinner.setAdapter(spinnerAdapter);
        spinner.setOnItemSelectedListener((AdapterView.OnItemSelectedListener) getPresenter());

        ((SearchCriteriaDownloadPresenter) getPresenter()).restoreSpinnerIndex();
    }

    /**
     * Shows ActiveDownloadDialog, tagged with that class name, through the parent fragment
     * manager.
     */
    @Override
    public void showCriteriaNoConnection() {
        new ActiveDownloadDialog().show(getFragmentManager(), ActiveDownloadDialog.class.getName());
    }

    /**
     * Shows NeedConnectionDialog, tagged with that class name, through the parent fragment
     * manager.
     */
    @Override
    public void showCannotSearchWhileRunning() {
        new NeedConnectionDialog().show(getFragmentManager(), NeedConnectionDialog.class.getName());
    }

    /**
     * The isShown check keeps repeated calls from re-showing a snackbar that is already visible.
     */
    @Override
    public void showNoCriteria() {
        if(!failureSnackbar.isShown())
            failureSnackbar.show();
    }

    /**
     * Builds the house chips from scratch on each call and hands them to addChips, which replaces
     * any chips already shown.
     */
    @Override
    public void showHouseCriteria(SearchCriteriaHouse search) {
        List<Chip> chips = new ArrayList<>();

        HouseTipolocal houseType = search.getHouseType();
        HouseProvincia provincia = search.getProvincia();
        List<HouseMunicipio> municipios = search.getMunicipios();

        // A house type that is null or has id -1 gets no chip.
        if (houseType != null && houseType.getId() != -1) {
            chips.add(closeChipFactory.createCloseChip(
                    getContext(),
                    houseType.getName(),
                    this::onHouseTypeChipClicked
            ));
        }

        // The province gets a chip only when no specific municipio is selected
        if ((municipios == null || municipios.isEmpty() || municipios.get(0).getId() == -1)
                && provincia != null && provincia.getId() != -1) {
            chips.add(closeChipFactory.createCloseChip(
                    getContext(),
                    provincia.getName(),
                    this::onHouseProvinciaChipClicked
            ));
        } else if (municipios != null && provincia != null) {
            // Reached when provincia is non-null and the province branch did not match. For
            // example, municipios [A with id 5] and provincia P with id 3 give one chip with the
            // text generateMunicipioText(P, A). Empty municipios with a province of id 3 take the
            // province branch instead. A null provincia yields no location chip at all.
            for (HouseMunicipio municipio : municipios) {
                chips.add(closeChipFactory.createCloseChip(
                        getContext(),
                        search.generateMunicipioText(provincia, municipio),
                        v -> onHouseMunicipioClicked(municipio, v)
                ));
            }
        }

        addChips(chips);
    }


    /**
     * Clearing first means each show*Criteria call replaces the strip instead of appending to it.
     * The scroll view is hidden when no chips were added.
     */
    private void addChips(List<Chip> chips) {
        chipGroup.removeAllViews();

        for (Chip chip : chips) {
            chipGroup.addView(chip);
        }

        scrollViewChips.setVisibility(chipGroup.getChildCount() > 0 ? View.VISIBLE : View.GONE);
    }


    /**
     * Closing the house type chip calls refreshSearchCriteria, the province chip calls
     * clearSearchCriteria, and a municipio chip calls selectDateRangeFrom with that municipio's
     * id.
     */
    private void onHouseTypeChipClicked(View view) {
        ((SearchCriteriaDownloadPresenter) getPresenter()).refreshSearchCriteria();
    }

    private void onHouseProvinciaChipClicked(View view) {
        ((SearchCriteriaDownloadPresenter) getPresenter()).clearSearchCriteria();
    }

    private void onHouseMunicipioClicked(HouseMunicipio municipio, View view) {
        ((SearchCriteriaDownloadPresenter) getPresenter()).selectDateRangeFrom(municipio.getId());
    }

    /**
     * Same chip rules as showHouseCriteria, with the car brand taking the house type's place; an
     * id of -1 again gets no chip.
     */
    @Override
    public void showCarCriteria(SearchCriteriaCar search) {
        List<Chip> chips = new ArrayList<>();

        CarBrand brand = search.getBrand();
        CarProvincia provincia = search.getProvincia();
        List<CarMunicipio> municipios = search.getMunicipios();

        if (brand != null && brand.getId() != -1) {
            chips.add(closeChipFactory.createCloseChip(
                    getContext(),
                    brand.getName(),
                    this::onCarBrandChipClicked
            ));
        }

        // The province gets a chip only when no specific municipio is selected
        if ((municipios == null || municipios.isEmpty() || municipios.get(0).getId() == -1)
                && provincia != null && provincia.getId() != -1) {
            chips.add(closeChipFactory.createCloseChip(
                    getContext(),
                    provincia.getName(),
                    this::onCarProvinciaChipClicked
            ));
        } else if (municipios != null && provincia != null) {
            for (CarMunicipio municipio : municipios) {
                chips.add(closeChipFactory.createCloseChip(
                        getContext(),
                        search.generateMunicipioText(provincia, municipio),
                        v -> onCarMunicipioClicked(municipio, v)
                ));
            }
        }

        addChips(chips);
    }

    /**
     * Closing the brand chip calls onCarDateRangeChanged, the car province chip calls
     * onHouseDateRangeChanged, and a car municipio chip calls selectDateRangeTo with its id.
     */
    private void onCarBrandChipClicked(View view) {
        ((SearchCriteriaDownloadPresenter) getPresenter()).onCarDateRangeChanged();
    }

    private void onCarProvinciaChipClicked(View view) {
        ((SearchCriteriaDownloadPresenter) getPresenter()).onHouseDateRangeChanged();
    }

    private void onCarMunicipioClicked(CarMunicipio municipio, View view) {
        ((SearchCriteriaDownloadPresenter) getPresenter()).selectDateRangeTo(municipio.getId());
    }

    /**
     * Same province and municipio rules as the house and car versions. The first chip comes from
     * the lodging type, which is skipped when null or LodgingType.ALL.
     */
    @Override
    public void showRentableCriteria(SearchCriteriaRentable search) {
        List<Chip> chips = new ArrayList<>();

        LodgingType lodging = search.getLodging();
        RentableProvincia provincia = search.getProvincia();
        List<RentableMunicipio> municipios = search.getMunicipios();

        if (lodging != null && lodging != LodgingType.ALL) {
            // The label is resolved from the enum's string resource id, so the fragment must be
            // attached.
            chips.add(closeChipFactory.createCloseChip(
                    getContext(),
                    getString(lodging.getNameId()),
                    this::onLodgingChipClicked
            ));
        }

        // The province gets a chip only when no specific municipio is selected
        if ((municipios == null || municipios.isEmpty() || municipios.get(0).getId() == -1)
                && provincia != null && provincia.getId() != -1) {
            chips.add(closeChipFactory.createCloseChip(
                    getContext(),
                    provincia.getName(),
                    this::onRentableProvinciaChipClicked
            ));
        } else if (municipios != null && provincia != null) {
            for (RentableMunicipio municipio : municipios) {
                chips.add(closeChipFactory.createCloseChip(
                        getContext(),
                        search.generateMunicipioText(provincia, municipio),
                        v -> onRentableMunicipioClicked(municipio, v)
                ));
            }
        }

        addChips(chips);
    }

    /**
     * Closing the lodging chip calls onHouseSearchCriteriaChanged and the rentable province chip
     * calls onCarSearchCriteriaChanged. A rentable municipio chip passes the municipio's slug
     * rather than its id.
     */
    private void onLodgingChipClicked(View view) {
        ((SearchCriteriaDownloadPresenter) getPresenter()).onHouseSearchCriteriaChanged();
    }

    private void onRentableProvinciaChipClicked(View view) {
        ((SearchCriteriaDownloadPresenter) getPresenter()).onCarSearchCriteriaChanged();
    }

    private void onRentableMunicipioClicked(RentableMunicipio municipio, View view) {
        ((SearchCriteriaDownloadPresenter) getPresenter()).selectSearchText(municipio.getSlug());
    }

    /**
     * The option text and the separate edit control both open the same dialog.
     */
    @OnClick(R.id.fragment_massive_download_photo_download_option_text)
    public void onEditPhotoOptionTextClicked() {
        showPhotoOptionsDialog();
    }

    /**
     * The accept listener is attached before show, and the dialog lives in the child fragment
     * manager under its class name as tag.
     */
    private void showPhotoOptionsDialog() {
        PhotoDownloadOptionDialog dialog = new PhotoDownloadOptionDialog();
        dialog.setAcceptListener(this::onPhotoOptionChosen);
        dialog.show(getChildFragmentManager(), PhotoDownloadOptionDialog.class.getName());
    }

    /**
     * Runs when the dialog is accepted; it passes no value and only calls the presenter's
     * showPhotoOption.
     */
    private void onPhotoOptionChosen() {
        ((SearchCriteriaDownloadPresenter) getPresenter()).showPhotoOption();
    }

    @OnClick(R.id.fragment_massive_download_edit_photo_option)
    public void onEditPhotoOptionButtonClicked() {
        showPhotoOptionsDialog();
    }

    /**
     * The progress container is hidden right after the cancel request, without waiting for a
     * presenter callback; the three cancel handlers share this pattern.
     */
    @OnClick(R.id.entity_progress_view_houses_cancel)
    public void onCancelHousesDownloadClicked() {
        ((SearchCriteriaDownloadPresenter) getPresenter()).cancelHouseDownload();
        housesProgressContainer.setVisibility(View.GONE);
    }

    @OnClick(R.id.entity_progress_view_cars_cancel)
    public void onCancelCarsDownloadClicked() {
        ((SearchCriteriaDownloadPresenter) getPresenter()).cancelCarDownload();
        carsProgressContainer.setVisibility(View.GONE);
    }

    @OnClick(R.id.entity_progress_view_rentables_cancel)
    public void onCancelRentablesDownloadClicked() {
        ((SearchCriteriaDownloadPresenter) getPresenter()).cancelRentableDownload();
        rentasProgressContainer.setVisibility(View.GONE);
    }

    /**
     * Does nothing unless at least one of the three checkboxes is ticked. The download is started
     * with the stored criteria, which is null if none was ever set.
     */
    @OnClick(R.id.fragment_massive_download_download_button)
    public void onDownloadClick() {
        if (carsCheckBox.isChecked() || housesCheckBox.isChecked() || rentasCheckBox.isChecked()) {
            ((SearchCriteriaDownloadPresenter) getPresenter()).startDownload(criteria);
        }
    }

    /**
     * To reach the presenter through setDownloadType, this must be called before onViewCreated. A
     * later call affects only the next onDownloadClick and saved state.
     */
    public void setCriteria(AdCategory criteria) {
        this.criteria = criteria;
    }
}

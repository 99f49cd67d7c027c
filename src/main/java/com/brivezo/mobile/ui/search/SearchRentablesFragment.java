/*
 * A fragment screen where the user edits the rentable search criteria held by a SearchPresenter:
 * location, customer and lodging spinners, a province, room and price ranges, a date range, and
 * checkboxes for services and comforts. When the view is created, it builds the checkboxes and
 * copies the presenter's current criteria into the widgets. Each widget change or dialog result is
 * written back to the presenter at once and shown in the matching text view. The toolbar menu is
 * inflated on resume and cleared on pause, and its reset item redraws everything from the reset
 * criteria. The search button applies the filter, sets RESULT_OK and navigates back.
 */
package com.brivezo.mobile.ui.search;

import android.app.Activity;
import android.content.DialogInterface;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.AppCompatCheckBox;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatSpinner;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.brivezo.mobile.R;
import com.brivezo.mobile.base.PresenterFragment;
import com.brivezo.mobile.dialog.DateRangePickerDialog;
import com.brivezo.mobile.dialog.PriceRangeDialog;
import com.brivezo.mobile.dialog.RoomsRangeDialog;
import com.brivezo.mobile.di.ComponentInjector;
import com.brivezo.mobile.di.component.AppComponent;
import com.brivezo.mobile.enums.CustomerType;
import com.brivezo.mobile.enums.LocationFilter;
import com.brivezo.mobile.enums.LodgingType;
import com.brivezo.mobile.helper.AnalyticsTracker;
import com.brivezo.mobile.helper.DateUtils;
import com.brivezo.mobile.model.SearchCriteriaRentable;
import com.brivezo.mobile.model.db.core.RentableComfort;
import com.brivezo.mobile.model.db.core.RentableProvincia;
import com.brivezo.mobile.model.db.core.RentableService;
import com.brivezo.mobile.views.SpinnerSelectionListener;

import java.util.List;
import java.util.Locale;

/**
 * Implements ComponentInjector so an AppComponent can inject its fields, and acts as the shared
 * toolbar's menu click listener while resumed.
 */
public class SearchRentablesFragment
    extends PresenterFragment<SearchCallbacks, SearchPresenter> implements Toolbar.OnMenuItemClickListener, ComponentInjector
{
  /**
   * These fields are bound by SearchRentablesFragment_ViewBinding. Each characteristics section
   * spreads its checkboxes over a left and a right row.
   */
  @BindView(R.id.fragment_search_rentable_characteristics_comforts_row_left) protected LinearLayout comfortsLeftRow;
  @BindView(R.id.fragment_search_rentable_characteristics_comforts_row_right) protected LinearLayout comfortsRightRow;
  @BindView(R.id.fragment_search_rentable_characteristics_services_row_left) protected LinearLayout servicesLeftRow;
  @BindView(R.id.fragment_search_rentable_characteristics_services_row_right) protected LinearLayout servicesRightRow;
  @BindView(R.id.fragment_search_rentable_rooms_text) protected TextView rooms;
  @BindView(R.id.fragment_search_rentable_price_text) protected TextView price;
  @BindView(R.id.fragment_search_rentable_date_from_text) protected TextView dateFrom;
  @BindView(R.id.fragment_search_rentable_date_to_text) protected TextView dateTo;
  @BindView(R.id.fragment_search_rentable_place_text) protected TextView placeText;
  @BindView(R.id.fragment_search_rentable_location_spinner) protected AppCompatSpinner locationSpinner;
  @BindView(R.id.fragment_search_rentable_client_type_spinner) protected AppCompatSpinner customerSpinner;
  @BindView(R.id.fragment_search_rentable_accomodation_type_spinner) protected AppCompatSpinner lodgingSpinner;
  @BindView(R.id.fragment_search_rentable_advanced_options_toggle) protected AppCompatImageView advancedOptionsToggle;
  @BindView(R.id.fragment_search_rentable_characteristics_comforts_icon) protected AppCompatImageView comfortsTitleIcon;
  @BindView(R.id.fragment_search_rentable_characteristics_services_icon) protected AppCompatImageView servicesTitleIcon;
  @BindView(R.id.fragment_search_rentable_characteristics_comforts_container) protected View comfortsContainer;
  @BindView(R.id.fragment_search_rentable_characteristics_services_container) protected View servicesContainer;
  @BindView(R.id.fragment_search_rentable_advanced_options_container) protected View advancedOptionsContainer;

  /**
   * Both fields are used without null checks in onViewCreated, showCurrentCriteria and
   * onDateSelected, so they must be set before the view is created.
   */
  protected AnalyticsTracker analytics;
  protected DateUtils dateFormatter;

  /**
   * Opens the range picker preloaded with both current dates, so the dialog shows the whole range
   * while one end is edited. The lambda captures rangeType to tell onDateSelected which end the
   * chosen millis belong to.
   */
  private void showDatePicker(DateRangePickerDialog.RangeType rangeType)
  {
    DateRangePickerDialog picker = new DateRangePickerDialog();
    picker.setFromMillis(getPresenter().getRentableCriteria().getDateFrom());
    picker.setToMillis(getPresenter().getRentableCriteria().getDateTo());
    picker.setRangeType(rangeType);
    picker.show(getFragmentManager(), PriceRangeDialog.class.getName());
    picker.setResultCallback(millis -> onDateSelected(rangeType, millis));
  }

  /**
   * Stores the picked date in the presenter first, then shows it. DATE_FROM updates dateFrom, and
   * any other range type updates dateTo.
   */
  private void onDateSelected(DateRangePickerDialog.RangeType rangeType, long millis)
  {
    getPresenter().setRentableDate(rangeType, millis);

    TextView dateTextView = rangeType.equals(DateRangePickerDialog.RangeType.DATE_FROM) ? dateFrom : dateTo;
    // Uses the same day/month/four-digit-year pattern as showCurrentCriteria, so a picked date
    // looks like the one shown when the screen opened.
    dateTextView.setText(dateFormatter.formatMillis("dd/MM/yyyy", millis));
  }

  /**
   * Builds one styled checkbox for a service or comfort and appends it to the left or right row
   * passed in. These row parameters shadow the services fields, and the comfort loop passes the
   * comfort rows instead. The box starts checked when selectedIds contains id, a Long compared by
   * value. The listener is attached only after setChecked, so restoring the saved state does not
   * call back into the presenter.
   */
  private void addCharacteristicCheckBox(boolean leftSide, String name, Long id, LinearLayout servicesLeftRow, LinearLayout servicesRightRow, CompoundButton.OnCheckedChangeListener listener, List<Long> selectedIds)
  {
    AppCompatCheckBox serviceCheckBox = new AppCompatCheckBox(getContext());
    serviceCheckBox.setText(name);
    serviceCheckBox.setTextAppearance(getContext(), R.style.textDescription);
    serviceCheckBox.setTypeface(Typeface.createFromAsset(getContext().getAssets(), "fonts/Montserrat-Regular.ttf"));
    if (selectedIds.contains(id))
    {
      serviceCheckBox.setChecked(true);
    }
    serviceCheckBox.setOnCheckedChangeListener(listener);
    if(leftSide) {
      servicesLeftRow.addView(serviceCheckBox);
    }else {
      servicesRightRow.addView(serviceCheckBox);
    }
  }

  @Override
  protected int getLayoutRes()
  {
    return R.layout.fragment_search_rentable;
  }

  public static SearchRentablesFragment newInstance()
  {
    SearchRentablesFragment fragment = new SearchRentablesFragment();
    return fragment;
  }

  /**
   * Hands this fragment to the AppComponent for field injection.
   */
  @Override public void inject(AppComponent component)
  {
    component.inject(this);
  }

  /**
   * Rebuilds both checkbox sections from the presenter's lists. The rows are emptied first, so a
   * second call, as from resetCriteria, does not duplicate boxes. Items alternate by position:
   * indexes 0, 2 and 4 go left and 1 and 3 go right, so five services give three boxes on the left
   * and two on the right.
   */
  private void bindCharacteristics()
  {
    List<RentableService> services = getPresenter().loadRentableServices();
    List<RentableComfort> comforts = getPresenter().loadRentableComforts();
    SearchCriteriaRentable rentableCriteria = getPresenter().getRentableCriteria();
    servicesLeftRow.removeAllViews();
    servicesRightRow.removeAllViews();
    int index = 0;
    for (RentableService service : services)
    {
      // Each lambda captures its own service, so ticking a box updates exactly that item in the
      // presenter.
      CompoundButton.OnCheckedChangeListener onCheckedChangeListener =
          (compoundButton, b) -> onServiceToggled(service, compoundButton, b);

      addCharacteristicCheckBox(index % 2 == 0, service.getName(), service.getId(), servicesLeftRow, servicesRightRow, onCheckedChangeListener, rentableCriteria.getServices());

      index++;
    }

    comfortsLeftRow.removeAllViews();
    comfortsRightRow.removeAllViews();
    // Comforts use their own counter, so their split always starts on the left no matter how many
    // services there were.
    int comfortIndex = 0;
    for (RentableComfort comfort : comforts)
    {
      CompoundButton.OnCheckedChangeListener onCheckedChangeListener =
          (compoundButton, b) -> onComfortToggled(comfort, compoundButton, b);

      addCharacteristicCheckBox(comfortIndex % 2 == 0, comfort.getName(), comfort.getId(), comfortsLeftRow, comfortsRightRow, onCheckedChangeListener, rentableCriteria.getComforts());

      comfortIndex++;
    }

    // Each title icon is activated exactly when its section is visible, as the toggle methods do.
    servicesTitleIcon.setActivated(servicesContainer.getVisibility() == View.VISIBLE);
    comfortsTitleIcon.setActivated(comfortsContainer.getVisibility() == View.VISIBLE);
  }

  /**
   * Forwards a checkbox change to the presenter. toggled is the box's new checked state.
   */
  private void onComfortToggled(RentableComfort comfort, CompoundButton button, boolean toggled)
  {
    getPresenter().toggleRentableComfort(comfort, toggled);
  }

  /**
   * Same as onComfortToggled, for a service.
   */
  private void onServiceToggled(RentableService service, CompoundButton button, boolean toggled)
  {
    getPresenter().toggleRentableService(service, toggled);
  }

  private void clearToolbarMenu()
  {
    // The cast requires the host activity to be a SearchActivity. Any other host throws
    // ClassCastException.
    Toolbar toolbar = ((SearchActivity) getActivity()).getToolbar();
    toolbar.getMenu().clear();
  }

  /**
   * Toolbar.inflateMenu adds items to the existing menu. Without the clear in onPause, each resume
   * would add menu_search again and duplicate its items.
   */
  private void setupToolbar()
  {
    Toolbar toolbar = ((SearchActivity) getActivity()).getToolbar();
    toolbar.inflateMenu(R.menu.menu_search);
    toolbar.setOnMenuItemClickListener(this);
    toolbar.setTitle(R.string.title_activity_search);
  }

  /**
   * Only the exact text "-1.0" is replaced by the localized "all" string, and any other text is
   * shown as given. For example, min "-1.0" and max "4" are shown as all and 4 through the from-to
   * format.
   */
  private void showRoomsRange(String minRooms, String maxRooms)
  {
    minRooms = minRooms.equals("-1.0") ? getString(R.string.all) : minRooms;
    maxRooms = maxRooms.equals("-1.0") ? getString(R.string.all) : maxRooms;
    rooms.setText(String.format(getString(R.string.fragment_search_house_rooms_from_to), minRooms, maxRooms));
  }

  /**
   * min and max are positions in the rooms_search array. The presenter stores these positions,
   * while the label shows the array entries at them. A position outside the array throws
   * ArrayIndexOutOfBoundsException.
   */
  private void onRoomsSelected(int min, int max)
  {
    getPresenter().setRentableRoomRange(min, max);
    String[] rooms = getResources().getStringArray(R.array.rooms_search);
    showRoomsRange(rooms[min], rooms[max]);
  }

  /**
   * Has the DialogInterface.OnClickListener shape so it can back the dialog's "no" button.
   */
  private static void dismissDialog(DialogInterface dialogInterface, int i)
  {
    dialogInterface.dismiss();
  }

  /**
   * Runs when the user confirms the reset dialog. Both arguments are ignored.
   */
  private void onResetConfirmed(DialogInterface dialogInterface, int i)
  {
    resetCriteria();
  }

  /**
   * Stores the chosen range, then shows it. On either side, -1 means no limit.
   */
  private void onPriceSelected(int min, int max)
  {
    getPresenter().setRentablePriceRange(min, max);
    showPriceRange(min, max);
  }

  private void showPriceRange(int min, int max)
  {
    // -1 shows the localized "all" text. Other values get US comma grouping and no decimals, so
    // 150000 becomes 150,000.
    String minStr = min == -1 ? getString(R.string.all) : String.format(Locale.US, "%,.0f", (double) min);
    String maxStr = max == -1 ? getString(R.string.all) : String.format(Locale.US, "%,.0f", (double) max);
    price.setText(String.format(getString(R.string.fragment_search_house_price_from_to), minStr, String.valueOf(maxStr)));
  }

  /**
   * Checkboxes are built before showCurrentCriteria, and both read the presenter, so the presenter
   * must be ready once the view exists. The visit is logged each time the view is created, not
   * once per fragment instance.
   */
  @Override public void onViewCreated(View view, Bundle savedInstanceState)
  {
    super.onViewCreated(view, savedInstanceState);

    bindCharacteristics();

    showCurrentCriteria();

    analytics.logVisit(R.string.Android_Renta_Search);
  }

  /**
   * Only the reset item acts, and only after the user confirms. Returning true marks every menu
   * click as handled.
   */
  @Override public boolean onMenuItemClick(MenuItem item)
  {
    if (item.getItemId() == R.id.menu_search_reset)
    {
      new AlertDialog.Builder(getContext()).setMessage(R.string.dialog_reset_search_criteria)
          .setPositiveButton(android.R.string.yes, (dialog, which) -> onResetConfirmed(dialog, which))
          .setNegativeButton(android.R.string.no, (dialog, which) -> dismissDialog(dialog, which))
          .show();
    }

    return true;
  }

  /**
   * Copies the presenter's criteria into every widget. Each spinner gets a fresh adapter and a
   * selection matching the criteria, and then a listener that maps the chosen position back to an
   * enum value and stores it in the presenter.
   */
  public void showCurrentCriteria()
  {
    SearchCriteriaRentable criteria = getPresenter().getRentableCriteria();

    LocationFilter locationFilter = criteria.getTownLocation();
    ArrayAdapter locSpinnerAdapter = new ArrayAdapter<>(getContext(), android.R.layout.simple_spinner_item, LocationFilter.getValuesForSpinner(getContext()));
    locSpinnerAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
    locationSpinner.setAdapter(locSpinnerAdapter);
    // Selects the spinner position of the constant equal to the stored value. locationFilter must
    // not be null, because equals is called on it.
    for(LocationFilter filter : LocationFilter.values())
    {
      if (locationFilter.equals(filter))
      {
        locationSpinner.setSelection(filter.getSpinnerPosition());
      }
    }

    locationSpinner.setOnItemSelectedListener(new SpinnerSelectionListener()
    {
      @Override public void onItemSelected(AdapterView<?> parent, View view, int position, long id)
      {
        getPresenter().setRentableTownLocation(LocationFilter.getBySpinnerPosition(position));
      }
    });

    CustomerType customerType = criteria.getCustomer();
    ArrayAdapter clientSpinnerAdapter = new ArrayAdapter<>(getContext(), android.R.layout.simple_spinner_item, CustomerType.getValuesForSpinner(getContext()));
    clientSpinnerAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
    customerSpinner.setAdapter(clientSpinnerAdapter);
    // Same lookup for the customer type. A null customerType would throw at equals.
    for(CustomerType type : CustomerType.values())
    {
      if (customerType.equals(type))
      {
        customerSpinner.setSelection(type.getSpinnerPosition());
      }
    }

    customerSpinner.setOnItemSelectedListener(new SpinnerSelectionListener()
    {
      @Override public void onItemSelected(AdapterView<?> parent, View view, int position, long id)
      {
        getPresenter().setRentableCustomer(CustomerType.getBySpinnerPosition(position));
      }
    });

    LodgingType lodging = criteria.getLodging();
    ArrayAdapter accomodationSpinnerAdapter = new ArrayAdapter<>(getContext(), android.R.layout.simple_spinner_item, LodgingType.getValuesForSpinner(getContext()));
    accomodationSpinnerAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
    lodgingSpinner.setAdapter(accomodationSpinnerAdapter);
    // The lodging selection uses the API value as the list position, and the listener reads it
    // back with getByApiValue, so the API value serves as the position for this spinner.
    for(LodgingType value : LodgingType.values())
    {
      if (lodging.equals(value))
      {
        lodgingSpinner.setSelection(value.getApiValue());
      }
    }

    lodgingSpinner.setOnItemSelectedListener(new SpinnerSelectionListener()
    {
      @Override public void onItemSelected(AdapterView<?> parent, View view, int position, long id)
      {
        getPresenter().setRentableLodging(LodgingType.getByApiValue(position));
      }
    });

    RentableProvincia provincia = criteria.getProvincia();
    // A null provincia means no province filter and is shown as the "all" text.
    placeText.setText(provincia == null ? getString(R.string.all) : getPresenter().formatRentableLocation(provincia));

    showRoomsRange(String.valueOf(criteria.getRoomMinimum()), String.valueOf(criteria.getRoomMaximum()));

    showPriceRange(criteria.getPriceMinimum(), criteria.getPriceMaximum());

    dateFrom.setText(dateFormatter.formatMillis("dd/MM/yyyy", criteria.getDateFrom()));

    dateTo.setText(dateFormatter.formatMillis("dd/MM/yyyy", criteria.getDateTo()));
  }

  /**
   * Order matters: the presenter is reset first so that bindCharacteristics and
   * showCurrentCriteria redraw from the reset criteria. Those criteria are then applied as the
   * active filter, and RESULT_OK tells the caller the search changed. The screen stays open.
   */
  public void resetCriteria()
  {
    getPresenter().resetRentableCriteria();
    bindCharacteristics();
    showCurrentCriteria();
    getPresenter().applyRentableFilter();
    getActivity().setResult(Activity.RESULT_OK);
  }

  /**
   * Paired with onResume(): removes the menu items that setupToolbar() inflated. The click listener set
   * there stays in place.
   */
  @Override
  public void onPause()
  {
    clearToolbarMenu();
    super.onPause();
  }

  @Override
  public void onResume()
  {
    // Sets up the toolbar each time the fragment becomes active, because onPause cleared its menu.
    setupToolbar();
    super.onResume();
  }

  /**
   * Switches the advanced options between VISIBLE and GONE and rotates the toggle icon about its
   * centre over 200 ms: 0 to 90 degrees when opening, 90 back to 0 when closing. Any state other
   * than VISIBLE, INVISIBLE included, counts as closed and is opened.
   */
  @OnClick(R.id.fragment_search_rentable_advanced_options_title) public void onAdvancedOptionsClicked()
  {
    int openState = advancedOptionsContainer.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE;
    advancedOptionsContainer.setVisibility(openState);
    RotateAnimation anim;
    if (advancedOptionsContainer.getVisibility() == View.VISIBLE)
    {
      anim = new RotateAnimation(0.0f, 90.0f, Animation.RELATIVE_TO_SELF, 0.5f,
          Animation.RELATIVE_TO_SELF, 0.5f);
    }
    else
    {
      anim = new RotateAnimation(90.0f, 0.0f, Animation.RELATIVE_TO_SELF, 0.5f,
          Animation.RELATIVE_TO_SELF, 0.5f);
    }

    anim.setInterpolator(new AccelerateDecelerateInterpolator());
    anim.setDuration(200);
    advancedOptionsToggle.startAnimation(anim);
    // Fill-after keeps the icon at its end angle once the animation finishes, because a view
    // animation does not change the view's real rotation.
    anim.setFillAfter(true);
  }

  @OnClick(R.id.fragment_search_rentable_date_from_container) public void onDateFromClicked()
  {
    showDatePicker(DateRangePickerDialog.RangeType.DATE_FROM);
  }

  @OnClick(R.id.fragment_search_rentable_date_to_container) public void onDateToClicked()
  {
    showDatePicker(DateRangePickerDialog.RangeType.DATE_TO);
  }

  @OnClick(R.id.fragment_search_rentable_place_container) public void onPlaceClicked()
  {
    // The province is chosen in a separate fragment that replaces this one inside SearchActivity.
    // The list is loaded here and passed to it.
    List<RentableProvincia> provincias = getPresenter().loadRentableProvincias();
    ((SearchActivity)getActivity()).replaceMainFragment(SearchRentableProvinciaFragment.newInstance(provincias), true);
  }

  @OnClick(R.id.fragment_search_rentable_price_container) public void onPriceClicked()
  {
    PriceRangeDialog priceRangeDialog = new PriceRangeDialog();
    SearchCriteriaRentable criteria = getPresenter().getRentableCriteria();
    // When the criteria are null, the dialog keeps its own default initial range.
    if (criteria != null)
    {
      priceRangeDialog.setInitialMaxPrice(criteria.getPriceMaximum());
      priceRangeDialog.setInitialMinPrice(criteria.getPriceMinimum());
    }
    priceRangeDialog.show(getFragmentManager(), PriceRangeDialog.class.getName());
    priceRangeDialog.setResultCallback((min, max) -> onPriceSelected(min, max));
  }

  @OnClick(R.id.fragment_search_rentable_rooms_container) public void onRoomsClicked()
  {
    // Seeds the dialog with the stored room bounds, which onRoomsSelected keeps as rooms_search
    // positions. The result returns through onRoomsSelected.
    RoomsRangeDialog priceRangeDialog = new RoomsRangeDialog();
    priceRangeDialog.setInitialMax(getPresenter().getRentableCriteria().getRoomMaximum());
    priceRangeDialog.setInitialMin(getPresenter().getRentableCriteria().getRoomMinimum());
    priceRangeDialog.show(getFragmentManager(), RoomsRangeDialog.class.getName());
    priceRangeDialog.setResultCallback((min, max) -> onRoomsSelected(min, max));
  }

  @OnClick(R.id.fragment_search_rentable_search_button) public void saveSearchCriteria()
  {
    // Applies the edited criteria, marks the result OK for the activity's caller, then navigates
    // back to leave the search screen.
    getPresenter().applyRentableFilter();
    getActivity().setResult(Activity.RESULT_OK);
    getActivity().onBackPressed();
  }

  @OnClick(R.id.fragment_search_rentable_characteristics_comforts_title) public void toggleComfortsVisibility()
  {
    // Switches the section between VISIBLE and GONE and activates its title icon only while the
    // section is shown. A section that is INVISIBLE counts as closed, so a click opens it.
    comfortsContainer.setVisibility(comfortsContainer.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
    comfortsTitleIcon.setActivated(comfortsContainer.getVisibility() == View.VISIBLE);
  }

  @OnClick(R.id.fragment_search_rentable_characteristics_services_title) public void toggleServicesVisibility()
  {
    // Same as toggleComfortsVisibility, for the services section.
    servicesContainer.setVisibility(servicesContainer.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
    servicesTitleIcon.setActivated(servicesContainer.getVisibility() == View.VISIBLE);
  }
}

/*
 * Checks that the car search filters by brand, model and municipio together. Three cars go into
 * the local store. The form then picks a brand on its spinner, the second model row on the model
 * picker, and province row 2 with its municipio row 1 on the place picker. The result list must
 * show only the car that matches all three, and the expected title implies that the picks stand
 * for model 3 and town 201.
 */
package com.brivezo.mobile.ui.search;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.Spinner;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import com.brivezo.mobile.AppTestBase;
import com.brivezo.mobile.BrivezoApplication;
import com.brivezo.mobile.R;
import com.brivezo.mobile.enums.AdCategory;
import com.brivezo.mobile.model.db.Car;
import com.brivezo.mobile.repository.CarRepository;
import com.brivezo.mobile.ui.resultlist.ResultListActivity;

/**
 * The car search: a brand on its spinner, one of its models and a municipio on the pickers; the
 * result list then shows only the local car of that model in that municipio.
 */
public class SearchCarsTest extends AppTestBase {

    /**
     * Each car gets brand 2, province 2, price 5000 and a posting date two days back, so the
     * fixtures differ only in title, model and town.
     */
    private static Car car(String title, long model, long town) {
        Car car = new Car();
        car.setTitle(title);
        car.setPrice(5000);
        car.setBrandID(2);
        car.setModelID(model);
        car.setProvinceID(2);
        car.setTownID(town);
        car.setDatePosted(SearchScreens.daysAgo(2));
        return car;
    }

    @Test
    public void brandModelAndMunicipioLeaveOtherCarsOut() {
        BrivezoApplication app = (BrivezoApplication) RuntimeEnvironment.getApplication();
        CarRepository cars = new CarRepository(app);
        // The first two cars share model 3 but differ in town; the first and third share town 201
        // but differ in model. A single result therefore needs both the model filter and the
        // municipio filter to apply.
        cars.put(car("Moskvich 412 en Plaza", 3, 201));
        cars.put(car("Moskvich 412 en Playa", 3, 204));
        cars.put(car("Otro modelo en Plaza", 4, 201));

        SearchActivity search = SearchScreens.open(AdCategory.CAR);
        Spinner brand = search.findViewById(R.id.fragment_search_car_brand_spinner);
        // Position 0 of this spinner holds its own all entry, so position 2 is the second brand.
        brand.setSelection(2);
        // The layout lets the spinner report the new selection before the model picker opens.
        SearchScreens.layout(search);
        assertEquals("Moskvich", brand.getSelectedItem().toString());
        // The model picker opens as a selection list. The checkbox of row 1 is ticked, and the
        // confirm button closes the list.
        SearchScreens.click(search, R.id.fragment_search_car_model_container);
        SearchScreens.clickRow(search, 1, R.id.item_multiple_select_checkbox);
        SearchScreens.click(search, R.id.fragment_search_confirm_button);
        // Province row 2, then municipio row 1 within it; the place text asserted below shows
        // which places those rows are.
        SearchScreens.pickPlace(search, R.id.fragment_search_car_place_container, 2, 1);
        assertEquals("412", ((TextView) search.findViewById(R.id.fragment_search_car_model_text)).getText().toString());
        assertEquals("La Habana, Plaza de la Revoluci\u00f3n",
                ((TextView) search.findViewById(R.id.fragment_search_car_place_text)).getText().toString());
        SearchScreens.click(search, R.id.fragment_search_car_search_button);

        // The result list is built by hand for the car category and reads the criteria the search
        // button saved.
        ResultListActivity results = Robolectric.buildActivity(ResultListActivity.class,
                new Intent(app, ResultListActivity.class).putExtra("AdvertType", AdCategory.CAR)).setup().get();
        SearchScreens.layout(results);
        RecyclerView list = results.findViewById(R.id.fragment_result_list_recycler);
        // The Playa car fails the municipio and the other-model car fails the model, which leaves
        // one row.
        assertEquals(1, list.getAdapter().getItemCount());
        assertEquals("Moskvich 412 en Plaza", ((TextView) list.findViewHolderForAdapterPosition(0).itemView
                .findViewById(R.id.item_result_title)).getText().toString());
    }
}

/*
 * Repository for Car rows that builds queries over status, posting date, guid and API id, and maps
 * API Carro objects into Car entities. The three list queries read saved criteria from
 * searchCriteriaHolder and, when present, let them refine the builder with searchEnricher before
 * running it. Rows are split by whether guid is set: the bulk delete, export and guid-less lookup
 * touch only rows without a guid, while listGuids and findAllSorted take only rows with one.
 * Collaborator fields are assigned through RepositoryInjector and must be set before the methods
 * that use them.
 */
package com.brivezo.mobile.repository;

import android.content.Context;
import android.text.TextUtils;

import com.brivezo.mobile.BrivezoApplication;
import com.brivezo.mobile.controller.PictureStorage;
import com.brivezo.mobile.controller.SearchCriteriaStore;
import com.brivezo.mobile.di.ComponentInjector;
import com.brivezo.mobile.di.component.AppComponent;
import com.brivezo.mobile.enums.AdCategory;
import com.brivezo.mobile.helper.AdvertRepository;
import com.brivezo.mobile.helper.DateUtils;
import com.brivezo.mobile.helper.PrefsStore;
import com.brivezo.mobile.model.SearchCriteriaCar;
import com.brivezo.mobile.model.api.Carro;
import com.brivezo.mobile.model.db.Car;
import com.brivezo.mobile.model.db.Car_;

import io.objectbox.query.QueryBuilder;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

public class CarRepository extends BaseRepository<Car> implements ComponentInjector {

	protected PrefsStore settings;
	protected DateUtils searchEnricher;
	protected PictureStorage notifier;
	protected SearchCriteriaStore searchCriteriaHolder;

	public CarRepository(BrivezoApplication context) {
		super(context);
	}

	/**
	 * Case-sensitive substring match on e-mail, phone or details, skipping empty ones, or on the
	 * decimal API id; "12" matches an API id of 3120.
	 */
	private static boolean matchesSearch(String searchText, Car item) {
		return (!TextUtils.isEmpty(item.getEmail()) && item.getEmail().contains(searchText)) ||
				(!TextUtils.isEmpty(item.getPhone()) && item.getPhone().contains(searchText)) ||
				(!TextUtils.isEmpty(item.getDetails()) && item.getDetails().contains(searchText)) ||
				String.valueOf(item.getApiId()).contains(searchText);
	}

	/**
	 * Returns the box ids, not the guid values, of every car whose guid is set.
	 */
	private List<Long> listGuids() {
		long[] guids = box.query().notNull(Car_.guid).build().findIds();
		ArrayList<Long> ids = new ArrayList<>();
		for (long id: guids) {
			ids.add(id);
		}
		return ids;
	}

	public long countSince(String date) {
		// Dates compare as strings, so "after" means lexicographically greater; only rows strictly
		// later than date are counted.
		return box.query().greater(Car_.datePosted, date).build().count();
	}

	public List<Car> findOutstanding(Comparator<Car> comparing) {
		SearchCriteriaCar savedCriteria = searchCriteriaHolder.getSavedCarCriteria();
		// Only rows whose outstanding value is exactly 10; sort applies the comparator to the
		// results in Java.
		QueryBuilder<Car> builder = box.query().equal(Car_.outstanding, 10).orderDesc(Car_.datePosted).sort(comparing);
		// With saved criteria, enrichWithSearchCriteria takes the builder and returns the query to
		// run; without them the bare builder is built.
		return (savedCriteria != null ? savedCriteria.enrichWithSearchCriteria(builder, searchEnricher, true) : builder.build()).find();
	}

	@Override
	public void inject(AppComponent appComponent) {
		appComponent.inject(this);
	}

	public void deleteCar(Car car) {
		// Removes every row sharing this car's guid, not only the instance passed in.
		box.remove(box.query().equal(Car_.guid, car.getGuid()).build().find());
	}

	public void exportOutstanding(String date, Context context) {
		// Picks rows in a visible status, posted before date and without a guid; their pictures
		// are deleted first while the entities are still loaded, then the rows are removed.
		List<Car> listDelete = find(box.query().in(Car_.outstanding, AdvertRepository.visibleCategoryIds).and().less(Car_.datePosted, date).and().isNull(Car_.guid));
		notifier.deletePictures(listDelete, context, AdCategory.CAR);
		removeAll(listDelete);
	}

	public String getFirstDatePosted(String datePosted){
		// Earliest posting date strictly after datePosted, or an empty string when there is none.
		Car car = box.query().greater(Car_.datePosted, datePosted).order(Car_.datePosted).build().findFirst();
		return car == null ? "" : car.getDatePosted();
	}

	public List<Car> findPendingSorted(Comparator<Car> comparator){
		SearchCriteriaCar savedCriteria = searchCriteriaHolder.getSavedCarCriteria();
		// Same flow as findOutstanding, but the status must be one of durationApiValues.
		QueryBuilder<Car> builder = box.query().in(Car_.outstanding, AdvertRepository.durationApiValues).orderDesc(Car_.datePosted).sort(comparator);
		return (savedCriteria != null ? savedCriteria.enrichWithSearchCriteria(builder, searchEnricher, true) : builder.build()).find();
	}

	public List<Car> searchByText(String searchText) {
		// Filtered in memory on e-mail, phone, details and API id
		return find(query().filter(item -> matchesSearch(searchText, item)));
	}

	public List<Car> findOutstandingUnfiltered(Comparator<Car> comparator){
		SearchCriteriaCar savedCriteria = searchCriteriaHolder.getSavedCarCriteria();
		QueryBuilder<Car> builder = box.query().in(Car_.outstanding, AdvertRepository.visibleCategoryIds).orderDesc(Car_.datePosted).sort(comparator);
		// Passes false as the last flag, where the other two list queries pass true.
		return (savedCriteria != null ? savedCriteria.enrichWithSearchCriteria(builder, searchEnricher, false) : builder.build()).find();
	}

	public List<Car> findAllSorted() {
		// Only rows with a guid set; no ordering is applied here.
		return box.query().notNull(Car_.guid).build().find();
	}

	public List<Long> findByApiIds(List<Long> apiIds) {
		// QueryBuilder.in takes a primitive long array, so the boxed list is copied first; the
		// result holds matching box ids, not API ids.
		final long[] array = new long[apiIds.size()];
		for (int i = 0; i < apiIds.size(); i++) {
			array[i] = apiIds.get(i);
		}
		long[] guids = box.query().in(Car_.apiId, array).build().findIds();
		ArrayList<Long> ids = new ArrayList<>();
		for (long id: guids) {
			ids.add(id);
		}
		return ids;
	}

	public String getEarliestDatePosted(){
		Car car = box.query().order(Car_.datePosted).build().findFirst();
		return car == null ? "" : car.getDatePosted();
	}

	public List<Car> mapFromApi(List<Carro> carros) {
		List<Car> list = new ArrayList<>();
		final List<Long> guids = listGuids();
		for (Carro room: carros) {
			// The API id is looked up as a box id; on a match the stored car's guid is copied onto
			// the incoming item before it is wrapped, so re-fetched cars keep their guid.
			if (guids.contains(room.getId())) {
				room.setGuid(getById(room.getId()).getGuid());
			}
			list.add(new Car(room));
		}
		return list;
	}

	public List<Car> findAllSortedByGuid() {
		// Only rows whose guid is null.
		return box.query().isNull(Car_.guid).build().find();
	}

	public void deleteAllCars() {
		QueryBuilder<Car> builder = box.query().isNull(Car_.guid);
		// Removes every guid-less row in the database without loading them first.
		builder.build().remove();
	}
}

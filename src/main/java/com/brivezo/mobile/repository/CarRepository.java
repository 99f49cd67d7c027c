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

/**
 * Car storage. The protected fields are set from outside through RepositoryInjector and must be
 * set before the query methods that read them run.
 */
public class CarRepository extends BaseRepository<Car> implements ComponentInjector {

	protected PrefsStore settings;
	protected DateUtils searchEnricher;
	protected PictureStorage notifier;
	protected SearchCriteriaStore searchCriteriaHolder;

	public CarRepository(BrivezoApplication context) {
		super(context);
	}

	/**
	 * Matches substrings case-sensitively, skipping empty fields. The API id is matched as decimal
	 * text, so "12" also matches id 4123.
	 */
	private static boolean matchesSearch(String searchText, Car item) {
		return (!TextUtils.isEmpty(item.getEmail()) && item.getEmail().contains(searchText)) ||
				(!TextUtils.isEmpty(item.getPhone()) && item.getPhone().contains(searchText)) ||
				(!TextUtils.isEmpty(item.getDetails()) && item.getDetails().contains(searchText)) ||
				String.valueOf(item.getApiId()).contains(searchText);
	}

	/**
	 * Boxes the guid array into a List so mapFromApi can use contains().
	 */
	private List<Long> listGuids() {
		long[] guids = box.h().d(Car_.guid).b().e();
		ArrayList<Long> ids = new ArrayList<>();
		for (long id: guids) {
			ids.add(id);
		}
		return ids;
	}

	public long countSince(String date) {
		return box.h().d(Car_.datePosted, date).b().f();
	}

	public List<Car> findOutstanding(Comparator<Car> comparing) {
		SearchCriteriaCar savedCriteria = searchCriteriaHolder.getSavedCarCriteria();
		QueryBuilder<Car> builder = box.h().a(Car_.outstanding, 10).b(Car_.datePosted).a(comparing);
		// Without saved criteria, the sorted builder is used unfiltered.
		return (savedCriteria != null ? savedCriteria.enrichWithSearchCriteria(builder, searchEnricher, true) : builder.b()).d();
	}

	@Override
	public void inject(AppComponent appComponent) {
		appComponent.inject(this);
	}

	/**
	 * Looks rows up by the car's guid instead of removing the passed object.
	 */
	public void deleteCar(Car car) {
		box.c(box.h().a(Car_.guid, car.getGuid()).b().d());
	}

	public void exportOutstanding(String date, Context context) {
		List<Car> listDelete = find(box.h().a(Car_.outstanding, AdvertRepository.outstandingCategories).d().c(Car_.datePosted, date).d().c(Car_.guid));
		// Pictures of the selected cars are deleted before their rows are removed from the box.
		notifier.deletePictures(listDelete, context, AdCategory.CAR);
		removeAll(listDelete);
	}

	public String getFirstDatePosted(String datePosted){
		Car car = box.h().d(Car_.datePosted, datePosted).a(Car_.datePosted).b().c();
		// Returns "" when no car matches, never null.
		return car == null ? "" : car.getDatePosted();
	}

	public List<Car> findPendingSorted(Comparator<Car> comparator){
		SearchCriteriaCar savedCriteria = searchCriteriaHolder.getSavedCarCriteria();
		QueryBuilder<Car> builder = box.h().a(Car_.outstanding, AdvertRepository.durationCategories).b(Car_.datePosted).a(comparator);
		return (savedCriteria != null ? savedCriteria.enrichWithSearchCriteria(builder, searchEnricher, true) : builder.b()).d();
	}

	public List<Car> searchByText(String searchText) {
		// Filtered in memory on e-mail, phone, details and API id
		return find(query().a(item -> matchesSearch(searchText, item)));
	}

	public List<Car> findOutstandingUnfiltered(Comparator<Car> comparator){
		SearchCriteriaCar savedCriteria = searchCriteriaHolder.getSavedCarCriteria();
		QueryBuilder<Car> builder = box.h().a(Car_.outstanding, AdvertRepository.outstandingCategories).b(Car_.datePosted).a(comparator);
		// Passes false to enrichWithSearchCriteria, where findOutstanding passes true. Both skip
		// enrichment when no criteria are saved.
		return (savedCriteria != null ? savedCriteria.enrichWithSearchCriteria(builder, searchEnricher, false) : builder.b()).d();
	}

	public List<Car> findAllSorted() {
		return box.h().d(Car_.guid).b().d();
	}

	public List<Long> findByApiIds(List<Long> apiIds) {
		// Copies into a primitive array for the query. A null element throws on unboxing, and an
		// empty list gives an empty array.
		final long[] array = new long[apiIds.size()];
		for (int i = 0; i < apiIds.size(); i++) {
			array[i] = apiIds.get(i);
		}
		long[] guids = box.h().a(Car_.apiId, array).b().e();
		ArrayList<Long> ids = new ArrayList<>();
		for (long id: guids) {
			ids.add(id);
		}
		return ids;
	}

	public String getLatestDatePosted(){
		Car car = box.h().a(Car_.datePosted).b().c();
		// Returns "" when the box holds no car, never null.
		return car == null ? "" : car.getDatePosted();
	}

	public List<Car> mapFromApi(List<Carro> carros) {
		List<Car> list = new ArrayList<>();
		// Stored guids are loaded once before the loop instead of queried per item.
		final List<Long> guids = listGuids();
		for (Carro room: carros) {
			// An incoming id already present among stored guids gets that stored entry's guid set
			// before the Car is built.
			if (guids.contains(room.getId())) {
				room.setGuid(getById(room.getId()).getGuid());
			}
			list.add(new Car(room));
		}
		return list;
	}

	public List<Car> findAllSortedByGuid() {
		return box.h().c(Car_.guid).b().d();
	}

	public void deleteAllCars() {
		QueryBuilder<Car> builder = box.h().c(Car_.guid);
		builder.b().g();
	}
}

package com.brivezo.mobile.repository;

import android.content.Context;
import android.text.TextUtils;

import com.brivezo.mobile.BrivezoApplication;
import com.brivezo.mobile.controller.PictureStorage;
import com.brivezo.mobile.controller.SearchCriteriaStore;
import com.brivezo.mobile.di.ComponentInjector;
import com.brivezo.mobile.di.component.AppComponent;
import com.brivezo.mobile.enums.AdCategory;
import com.brivezo.mobile.model.SearchCriteriaHouse;
import com.brivezo.mobile.model.api.Casa;
import com.brivezo.mobile.model.db.House;
import com.brivezo.mobile.model.db.House_;
import com.brivezo.mobile.helper.AdvertRepository;
import com.brivezo.mobile.helper.PrefsStore;
import com.brivezo.mobile.helper.DateUtils;

import io.objectbox.query.QueryBuilder;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

/**
 * Repository for stored house adverts. Its collaborators are assigned only through
 * HouseRepositoryFields and must be set before the query methods that use them are called.
 */
public class HouseRepository extends BaseRepository<House> implements ComponentInjector {

    protected DateUtils sessionManager;
    protected PictureStorage sharer;
    protected SearchCriteriaStore searchCriteriaStore;
    protected PrefsStore userPreferences;

    public HouseRepository(BrivezoApplication application) {
        super(application);
    }

    @Override
    public void inject(AppComponent component) {
        component.inject(this);
    }

    public void putHouse(House house) {
        box.put(house);
    }

    /**
     * Get the date posted of the first house returned by a query filtered and ordered by date posted
     * @param datePosted - valid date as a string
     * @return The date posted of the house found, or an empty string
     */
    public String getDatePostedOf(String datePosted) {
        House house = this.box
                .query()
                .greater(House_.datePosted, datePosted)
                .order(House_.datePosted)
                .build()
                .findFirst();
        // Callers get an empty string, never null, when no house matches.
        return house == null ? "" : house.getDatePosted();
    }

    /**
     * Delete the home advertisements selected by outstanding value, date posted and guid, together with
     * their pictures
     * @param dateSubmitted - valid date as a string
     * @param context - valid android context
     */
    public void shareHouses(String dateSubmitted, Context context) {
        // The same list is passed to deletePictures and then to removeAll. If deletePictures
        // throws, no records have been removed yet.
        List<House> housesToDelete = this.find(
                this.box
                        .query()
                        .in(House_.outstanding, AdvertRepository.visibleCategoryIds)
                        .and()
                        .less(House_.datePosted, dateSubmitted)
                        .and()
                        .isNull(House_.guid)
        );
        sharer.deletePictures(housesToDelete, context, AdCategory.HOUSE);
        this.removeAll(housesToDelete);
    }

    /**
     * Count the inmobiliary advertisements filtered by the given posting date
     * @param dateSubmitted - Valid date as a string
     * @return The amount of the inmobiliary advertisements that match
     */
    public long countHousesSince(String dateSubmitted) {
        return box.query()
                .greater(House_.datePosted, dateSubmitted)
                .build()
                .count();
    }

    /**
     * Retrieve the top outstanding inmobiliary advertisements that match
     * the search criteria if it is set. It uses the sort comparator provided as a parameter.
     * @param sortComparator - the sort comparator
     * @return Retrieve the top outstanding inmobiliary advertisements
     */
    public List<House> getTopHouses(Comparator<House> sortComparator) {
        SearchCriteriaHouse searchCriteriaHouse = searchCriteriaStore.getSavedHouseCriteria();
        // The saved criteria are read on every call, so the latest saved search is applied. Top
        // and featured lists pass true to enrichWithSearchCriteria; the recent list passes false.
        QueryBuilder<House> queryBuilder = box.query().equal(House_.outstanding, 10L).orderDesc(House_.datePosted).sort(sortComparator);
        if (searchCriteriaHouse != null) {
            return searchCriteriaHouse.enrichWithSearchCriteria(queryBuilder, sessionManager, true).find();
        }

        return queryBuilder.build().find();
    }

    /**
     * Retrieve the featured inmobiliary advertisements with outstanding visibility values that match
     * the search criteria if it is set. It uses the sort comparator provided as a parameter.
     * @param sortComparator - the sort comparator
     * @return Retrieve the featured inmobiliary advertisements with outstanding visibility values
     */
    public List<House> getFeaturedHouses(Comparator<House> sortComparator) {
        SearchCriteriaHouse searchCriteriaHouse = searchCriteriaStore.getSavedHouseCriteria();
        QueryBuilder<House> queryBuilder = box.query()
                .in(House_.outstanding, AdvertRepository.durationApiValues)
                .orderDesc(House_.datePosted)
                .sort(sortComparator);
        if (searchCriteriaHouse != null) {
            return searchCriteriaHouse.enrichWithSearchCriteria(queryBuilder, sessionManager, true).find();
        }

        return queryBuilder.build().find();
    }

    /**
     * Retrieve the recent inmobiliary advertisements with normal visibility values that match
     * the search criteria if it is set. It uses the sort comparator provided as a parameter.
     * @param sortComparator - the sort comparator
     * @return Retrieve the recent inmobiliary advertisements with normal visibility values
     */
    public List<House> getRecentHouses(Comparator<House> sortComparator) {
        SearchCriteriaHouse searchCriteriaHouse = searchCriteriaStore.getSavedHouseCriteria();
        QueryBuilder<House> queryBuilder = box.query().in(House_.outstanding, AdvertRepository.visibleCategoryIds).orderDesc(House_.datePosted).sort(sortComparator);
        if (searchCriteriaHouse != null) {
            return searchCriteriaHouse.enrichWithSearchCriteria(queryBuilder, sessionManager, false).find();
        }

        return queryBuilder.build().find();
    }

    /**
     * Returns the date posted of the first inmobiliary advertisement in date posted order, if exist.
     * @return the date posted of that house or an empty string
     */
    public String getEarliestDatePosted() {
        House house = this.box
                .query()
                .order(House_.datePosted)
                .build()
                .findFirst();
        return house == null ? "" : house.getDatePosted();
    }

    /**
     * Search an inmobiliary advert by Email, Phone, Contact, Summary or ApiId
     * @param searchPattern - valid String pattern
     * @return A list of houses that match with advert search pattern
     */
    public List<House> searchHouses(String searchPattern) {
        // Each text field is checked with isEmpty before contains, so null fields are skipped
        // rather than throwing. The match is case-sensitive. The apiId is matched as decimal text:
        // an apiId of 12345 matches the pattern "234".
        return find(query().filter(house ->
            (!TextUtils.isEmpty(house.getEmail()) && house.getEmail().contains(searchPattern)) ||
            (!TextUtils.isEmpty(house.getPhone()) && house.getPhone().contains(searchPattern)) ||
            (!TextUtils.isEmpty(house.getContact()) && house.getContact().contains(searchPattern)) ||
            (!TextUtils.isEmpty(house.getSummary()) && house.getSummary().contains(searchPattern)) ||
            (String.valueOf(house.getApiId()).contains(searchPattern))
        ));
    }

    /**
     * Get inmobiliary advertisements Ids which match with Ids parameter
     * @param apiIds - valid list of Ids
     * @return A list of inmobiliary advertisements Ids that match
     */
    public List<Long> findIdsByApiIds(List<Long> apiIds) {
        // Unboxes each id into a primitive array; a null element throws NullPointerException here.
        // An empty list yields a zero-length array.
        long[] array = new long[apiIds.size()];
        for (int i = 0; i < apiIds.size(); ++i) {
            array[i] = apiIds.get(i);
        }
        long[] dbIds = this.box
                .query()
                .in(House_.apiId, array)
                .build()
                .findIds();
        List<Long> result = new ArrayList<>();
        for (long houseId : dbIds) {
            result.add(houseId);
        }
        return result;
    }

    /**
     * Get the ids of the inmobiliary advertisements selected by their guid in the database
     * @return List of ids
     */
    private List<Long> getIdsWithGuid() {
        long[] array = this.box
                .query()
                .notNull(House_.guid)
                .build()
                .findIds();
        List<Long> result = new ArrayList<>();
        for (long houseId : array) {
            result.add(houseId);
        }
        return result;
    }

    /**
     * Returns the houses selected by the guid query
     * @return List of houses
     */
    public List<House> getHousesOrderedByGuid() {
        return this.box
                .query()
                .isNull(House_.guid)
                .build()
                .find();
    }

    /**
     * Builds the House objects but stores none of them; the caller receives the list. When a
     * Casa's id is among the ids from getIdsWithGuid, the stored house's guid is copied onto that
     * Casa first, so the rebuilt House keeps it. This mutates the caller's Casa objects.
     */
    public List<House> importCasas(List<Casa> casas) {
        ArrayList<House> housesToUpsert = new ArrayList<>();
        List<Long> housesId = getIdsWithGuid();
        for (Casa casa : casas) {
            // List.contains is a linear scan, so the cost grows with casas times stored ids.
            if (housesId.contains(casa.getId())) {
                House houseFromDatabase = getById(casa.getId());
                casa.setGuid(houseFromDatabase.getGuid());
            }
            housesToUpsert.add(new House(casa));
        }
        return housesToUpsert;
    }

    /**
     * Removes the stored houses matched by the guid query.
     */
    public void clearGuids() {
        box.query().isNull(House_.guid).build().remove();
    }

    public List<House> getHousesWithGuid() {
        return box.query().notNull(House_.guid).build().find();
    }
}

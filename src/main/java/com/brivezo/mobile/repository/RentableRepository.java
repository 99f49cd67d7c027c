/*
 * Reads and prunes stored Rentable ads in ObjectBox, and builds new Rentable objects from API
 * results. The list queries choose rows by campaignMode, order them by datePosted, and then apply
 * the caller's comparator. When SearchCriteriaStore holds saved criteria, those criteria build the
 * final query instead of the plain builder. Rows with a guid and rows without one are handled
 * apart: mergeFromApi copies guids onto incoming items, while exportRentables, removeAllRentables
 * and findAllSortedByGuid touch only rows whose guid is null.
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
import com.brivezo.mobile.model.SearchCriteriaRentable;
import com.brivezo.mobile.model.api.Renta;
import com.brivezo.mobile.model.db.Rentable;
import com.brivezo.mobile.model.db.Rentable_;

import io.objectbox.query.Query;
import io.objectbox.query.QueryBuilder;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

public class RentableRepository extends BaseRepository<Rentable> implements ComponentInjector {
    /**
     * Asked for the saved rentable criteria on every find*Sorted call, so changes to those
     * criteria show up in the next query.
     */
    protected SearchCriteriaStore searchCriteriaHolder;
    protected DateUtils searchContext;
    /**
     * Used by exportRentables to delete the pictures of the rows it is about to remove.
     */
    protected PictureStorage exporter;
    protected PrefsStore preferences;

    public RentableRepository(BrivezoApplication application) {
        super(application);
    }

    @Override
    public void inject(AppComponent component) {
        component.inject(this);
    }

    /**
     * Each check is a case-sensitive substring test, and empty text fields are skipped. For
     * example, "42" matches apiId 1423. An empty search string matches every row, because the
     * apiId text always contains it.
     */
    private static boolean matchesSearch(String searchString, Rentable rentable) {
        return (!TextUtils.isEmpty(rentable.getEmail()) && rentable.getEmail().contains(searchString))
                || (!TextUtils.isEmpty(rentable.getPhone()) && rentable.getPhone().contains(searchString))
                || (!TextUtils.isEmpty(rentable.getOwner()) && rentable.getOwner().contains(searchString))
                || (!TextUtils.isEmpty(rentable.getDescription()) && rentable.getDescription().contains(searchString))
                || String.valueOf(rentable.getApiId()).contains(searchString);
    }

    /**
     * findIds returns the local object ids of rows whose guid is set, even though the variable
     * name says guids. mergeFromApi searches this list.
     */
    private List<Long> findAllIds() {
        long[] allGuids = box.query().notNull(Rentable_.guid).build().findIds();
        List<Long> allGuidsList = new ArrayList<>();
        for (long id : allGuids) {
            allGuidsList.add(id);
        }
        return allGuidsList;
    }

    public String findDatePosted(String datePosted) {
        // datePosted is compared as a string, so "after" means lexicographically greater. The
        // earliest such value comes back, or an empty string when no row is later.
        Rentable rentable = box.query().greater(Rentable_.datePosted, datePosted).order(Rentable_.datePosted).build().findFirst();
        return rentable == null ? "" : rentable.getDatePosted();
    }


    public List<Rentable> findActiveSorted(Comparator<Rentable> comparator) {
        SearchCriteriaRentable criteria = searchCriteriaHolder.getSavedRentableCriteria();
        // Rows with campaignMode equal to 10 are selected. The descending datePosted order is set
        // first and the comparator is then applied to the results.
        QueryBuilder<Rentable> queryBuilder = (box.query()
                .equal(Rentable_.campaignMode, 10L)
                .orderDesc(Rentable_.datePosted)
                .sort(comparator));
        // With no saved criteria, the plain builder is used. Otherwise the criteria add their
        // conditions and build the query, with true passed as the last argument.
        Query<Rentable> query = null == criteria ? queryBuilder.build() : criteria.enrichWithSearchCriteria(queryBuilder, searchContext, true);
        return query.find();
    }

    public void removeRentable(Rentable rentable) {
        // Every row whose guid equals this rentable's guid is deleted, not only the passed object.
        box.remove(box.query().equal(Rentable_.guid, rentable.getGuid()).build().find());
    }
    public void exportRentables(String datePosted, Context context) {
        // Rows are selected when they are in a visible category, were posted strictly before
        // datePosted, and have a null guid.
        QueryBuilder<Rentable> query = (box.query().in(Rentable_.campaignMode, AdvertRepository.visibleCategoryIds)
                .and().less(Rentable_.datePosted, datePosted)
                .and()
                .isNull(Rentable_.guid));

        List<Rentable> rentables = find(query);
        // Pictures are deleted while the row list is still at hand. Only after that are the rows
        // themselves removed.
        exporter.deletePictures(rentables, context, AdCategory.RENTABLE);
        removeAll(rentables);
    }

    public long countByDatePosted(String datePosted) {
        // Counts the rows whose datePosted string is strictly greater than the argument, so a row
        // equal to it is not counted.
        return box.query().greater(Rentable_.datePosted, datePosted).build().count();
    }

    public List<Rentable> findPromotedSorted(Comparator<Rentable> comparator) {
        SearchCriteriaRentable criteria = searchCriteriaHolder.getSavedRentableCriteria();
        // Unlike findActiveSorted, this selects by membership in durationApiValues and then uses
        // the same ordering and criteria path.
        QueryBuilder<Rentable> queryBuilder = (box.query().in(Rentable_.campaignMode, AdvertRepository.durationApiValues)
                .orderDesc(Rentable_.datePosted)
                .sort(comparator));
        Query<Rentable> query = null == criteria ? queryBuilder.build() : criteria.enrichWithSearchCriteria(queryBuilder, searchContext, true);
        return query.find();
    }

    public List<Rentable> searchRentables(final String searchString) {
        // The filter runs in Java on each candidate row through matchesSearch.
        QueryBuilder<Rentable> query = query().filter((Rentable rentable) -> matchesSearch(searchString, rentable));
        return find(query);
    }

    public List<Rentable> findAllActiveSorted(Comparator<Rentable> comparator) {
        SearchCriteriaRentable criteria = searchCriteriaHolder.getSavedRentableCriteria();
        QueryBuilder<Rentable> queryBuilder = (box.query()
                .in(Rentable_.campaignMode, AdvertRepository.visibleCategoryIds)
                .orderDesc(Rentable_.datePosted)
                .sort(comparator));
        // Covers all visible categories, and is the only list query that passes false to
        // enrichWithSearchCriteria.
        Query<Rentable> query = null == criteria ? queryBuilder.build() : criteria.enrichWithSearchCriteria(queryBuilder, searchContext, false);
        return query.find();
    }

    /**
     * Despite the name, this returns whole Rentable rows whose guid is set, not the guids
     * themselves.
     */
    public List<Rentable> findAllGuids() {
        return box.query().notNull(Rentable_.guid).build().find();
    }

    /**
     * For each API item, its id is looked up among the local ids of guid-bearing rows. On a match,
     * getById loads that row and its guid is copied onto the incoming Renta, which changes the
     * caller's object. Every item then becomes a new Rentable, and nothing is saved here. The
     * contains check scans the list once per item.
     */
    public List<Rentable> mergeFromApi(List<Renta> rentables) {
        List<Rentable> mergedWithGuid = new ArrayList<>();
        List<Long> allGuidsList = findAllIds();
        for (Renta rentable : rentables) {
            if (allGuidsList.contains(rentable.getId())) {
                Rentable rentableByApiId = getById(rentable.getId());
                rentable.setGuid(rentableByApiId.getGuid());
            }
            Rentable rentableAdd = new Rentable(rentable);
            mergedWithGuid.add(rentableAdd);
        }
        return mergedWithGuid;
    }

    public String getEarliestDatePosted() {
        // Ascending datePosted order makes the first row the lexicographically smallest date. An
        // empty box yields an empty string.
        Rentable rentable = box.query()
                .order(Rentable_.datePosted)
                .build()
                .findFirst();
        return rentable == null ? "" : rentable.getDatePosted();
    }

    public List<Long> findIdsByApiIds(List<Long> apiIds) {
        // Unboxes each API id into an array, so a null element throws NullPointerException.
        long[] ids = new long[apiIds.size()];
        for (int i = 0; i < apiIds.size(); i++) {
            ids[i] = apiIds.get(i);
        }
        // Returns the local object ids of the matching rows, not the API ids, in whatever order
        // the query yields them.
        long[] rentables = box.query().in(Rentable_.apiId, ids).build().findIds();
        List<Long> ret = new ArrayList<>();
        for (long id : rentables) {
            ret.add(id);
        }
        return ret;
    }

    public List<Rentable> findAllSortedByGuid() {
        // Selects the rows whose guid is null, with no sort applied despite the method's name.
        Query<Rentable> query = box.query().isNull(Rentable_.guid).build();
        return query.find();
    }

    public void removeAllRentables() {
        // Only rows without a guid are deleted, and guid-bearing rows remain.
        box.query().isNull(Rentable_.guid).build().remove();
    }
}

/*
 * Finds and deletes unpublished rentable drafts by guid, through the box that BaseRepository
 * provides. findByGuid yields the first row with that guid, or null. removeByGuid drops every row
 * carrying that guid in one query.
 */
package com.brivezo.mobile.repository;

import com.brivezo.mobile.BrivezoApplication;
import com.brivezo.mobile.di.ComponentInjector;
import com.brivezo.mobile.di.component.AppComponent;
import com.brivezo.mobile.model.db.unpublished_data.UnpublishedRentable;
import com.brivezo.mobile.model.db.unpublished_data.UnpublishedRentable_;

public class UnpublishedRentableRepository extends BaseRepository<UnpublishedRentable> implements ComponentInjector {

    public UnpublishedRentableRepository(final BrivezoApplication application) {
        super(application);
    }

    @Override
    public void inject(AppComponent component) {
        component.inject(this);
    }

    public void removeByGuid(final String guid) {
        box.query().equal(UnpublishedRentable_.guid, guid).build().remove();
    }

    public UnpublishedRentable findByGuid(final String guid) {
        // When several rows share the guid, the first one the query yields is returned, and null
        // is returned when no row has it.
        return box.query().equal(UnpublishedRentable_.guid, guid).build().findFirst();
    }
}

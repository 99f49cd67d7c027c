/*
 * Looks up and deletes unpublished house drafts by guid, on the box that BaseRepository provides.
 * findByGuid returns the first matching row, or null when there is none. removeByGuid deletes
 * every row with that guid.
 */
package com.brivezo.mobile.repository;

import com.brivezo.mobile.BrivezoApplication;
import com.brivezo.mobile.di.ComponentInjector;
import com.brivezo.mobile.di.component.AppComponent;
import com.brivezo.mobile.model.db.unpublished_data.UnpublishedHouse;
import com.brivezo.mobile.model.db.unpublished_data.UnpublishedHouse_;

public class UnpublishedHouseRepository extends BaseRepository<UnpublishedHouse>  implements ComponentInjector  {

    public UnpublishedHouseRepository(final BrivezoApplication application) {
        super(application);
    }

    public UnpublishedHouse findByGuid(final String guid) {
        // When more than one row has the guid, only the first one the query yields is returned.
        return box.query().equal(UnpublishedHouse_.guid, guid).build().findFirst();
    }

    @Override
    public void inject(AppComponent component) {
        component.inject(this);
    }

    public void removeByGuid(final String guid) {
        box.query().equal(UnpublishedHouse_.guid, guid).build().remove();
    }
}

/*
 * Looks up and deletes unpublished car drafts by guid, using the box that BaseRepository provides.
 * findByGuid returns the first row with that guid, or null when there is none. removeByGuid
 * deletes every row carrying the guid.
 */
package com.brivezo.mobile.repository;

import com.brivezo.mobile.BrivezoApplication;
import com.brivezo.mobile.di.ComponentInjector;
import com.brivezo.mobile.di.component.AppComponent;
import com.brivezo.mobile.model.db.unpublished_data.UnpublishedCar;
import com.brivezo.mobile.model.db.unpublished_data.UnpublishedCar_;

public class UnpublishedCarRepository extends BaseRepository<UnpublishedCar> implements ComponentInjector {

    public UnpublishedCarRepository(final BrivezoApplication application) {
        super(application);
    }

    @Override
    public void inject(AppComponent component) {
        component.inject(this);
    }

    public void removeByGuid(final String guid) {
        // A single query removes every match, so a guid that appears in several rows clears them
        // all.
        box.query().equal(UnpublishedCar_.guid, guid).build().remove();
    }

    public UnpublishedCar findByGuid(final String guid) {
        return box.query().equal(UnpublishedCar_.guid, guid).build().findFirst();
    }
}

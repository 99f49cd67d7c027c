/*
 * Holds the BrivezoApplication passed at construction and returns that same reference from
 * getApplication. The field is final, so it can't be replaced.
 */
package com.brivezo.mobile.database.objectbox;

import com.brivezo.mobile.BrivezoApplication;

public class ApplicationWrapper {
    private final BrivezoApplication application;

    public ApplicationWrapper(BrivezoApplication application) {
        this.application = application;
    }

    public BrivezoApplication getApplication() {
        return application;
    }
}

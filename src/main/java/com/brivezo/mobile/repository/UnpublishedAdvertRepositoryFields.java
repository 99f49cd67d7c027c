/*
 * Static setters for the three per-category repositories used by UnpublishedAdvertRepository; each
 * overwrites its field unchecked, and all three must be set before every category can be
 * unpublished.
 */
package com.brivezo.mobile.repository;

public final class UnpublishedAdvertRepositoryFields {

    public static void setUnpublishedCarRepository(UnpublishedAdvertRepository instance, UnpublishedCarRepository value) {
        instance.unpublishedCarRepository = value;
    }

    public static void setUnpublishedHouseRepository(UnpublishedAdvertRepository instance, UnpublishedHouseRepository value) {
        instance.unpublishedHouseRepository = value;
    }

    public static void setUnpublishedRentableRepository(UnpublishedAdvertRepository instance, UnpublishedRentableRepository value) {
        instance.unpublishedRentableRepository = value;
    }
}

/*
 * Mutable holder for three long counts named for houses, rentables and cars. The constructor sets
 * all three and each setter replaces one, with no checks on range or sign.
 */
package com.brivezo.mobile.model;

public class ExportInfo {
    private long houseCount;
    private long rentableCount;
    private long carCount;

    /**
     * All three arguments are plain longs, so swapping two still compiles; the order is house,
     * rentable, car.
     */
    public ExportInfo(long houseCount, long rentableCount, long carCount) {
        this.houseCount = houseCount;
        this.rentableCount = rentableCount;
        this.carCount = carCount;
    }

    public long getCarCount() {
        return carCount;
    }

    public long getHouseCount() {
        return houseCount;
    }

    public long getRentableCount() {
        return rentableCount;
    }

    public void setCarCount(long carCount) {
        this.carCount = carCount;
    }

    public void setHouseCount(long houseCount) {
        this.houseCount = houseCount;
    }

    public void setRentableCount(long rentableCount) {
        this.rentableCount = rentableCount;
    }
}

/*
 * Buy and rent contract kinds, each mapped to a fixed integer id: 0 for buy, 1 for rent.
 */
package com.brivezo.mobile.enums;

public enum ContractType {
    BUY(0),
    RENT(1);

    private final int typeId;

    ContractType(int typeId) {
        this.typeId = typeId;
    }

    public int getTypeId() {
        return this.typeId;
    }

}

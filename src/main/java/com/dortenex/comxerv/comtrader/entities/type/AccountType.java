package com.dortenex.comxerv.comtrader.entities.type;

/**
 * Clearing account type of an order. The code is the value sent in the order's account field and
 * compared with the clearing account types the exchange allows.
 */
public enum AccountType {
    PROPRIETARY("P"),
    AGENT("A");

    private final String code;

    AccountType(String code) {
        this.code = code;
    }

    public String getCode() {
        return code;
    }
}

/*
 * Pairs each capability constant with its hyphenated text form, which getValue returns.
 */
package com.dortenex.m7.trading.api.type;

/**
 * SystemInfoCapabilities enum lists feature flags of the system.
 */
public enum SystemInfoCapabilities {
    LOCAL_EXCHANGE("LOCAL-EXCHANGE"),
    TRADING_LIMIT("TRADING-LIMIT"),
    OPEN_CLOSE_INDICATOR("OPEN-CLOSE-INDICATOR"),
    QUOTE_REQUESTS("QUOTE-REQUESTS"),
    QUOTE_ORDERS("QUOTE-ORDERS"),
    PNC_ORDERS("PNC-ORDERS"),
    /**
     * Here the text drops the _ENABLED suffix, so CLEARING_HOUSES_ENABLED reads "CLEARING-HOUSES"
     * and the name differs from the value beyond hyphenation.
     */
    CLEARING_HOUSES_ENABLED("CLEARING-HOUSES"),
    CLEARING_ACCOUNTS_ENABLED("CLEARING-ACCOUNTS"),
    SETTLEMENT("SETTLEMENT"),
    SETTLEMENT_INFO_FOR_TRADER("SETTLEMENT-INFO-FOR-TRADER"),
    LOCATIONS("LOCATIONS"),
    ;

    private final String value;

    SystemInfoCapabilities(final String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }

}

package com.dortenex.m7.trading.api.type;

import java.util.HashMap;
import java.util.Map;

public enum StatusMessageScope {

    /** No publish permission */
    NOBODY("NOB"),
    /** Publish to all users except admins */
    PUBLIC("PUB"),
    /** Publish to all users except admins but filter for particular product */
    PUBLIC_PRODUCT("PRD"),
    /** Publish to a market area */
    MARKET_AREA("MAR"),
    /** Publish to administrators */
    ADMIN("ADM"),
    /** Publish to administrators but filter for particular product */
    ADMIN_PRODUCT("ADP"),
    /** Publish to all non administrators */
    NON_ADMIN("NAD"),
    /** Publish to all non administrators but filter for particular product */
    NON_ADMIN_PRODUCT("NAP"),
    /** Publish to all balance group members */
    BALGRP("BGR"),
    /** Publish to all balance group members but filter for particular product */
    BALGRP_PRODUCT("BGP"),
    /** Publish to all members of the source member */
    MEMBER("MEM"),
    /** Publish to all members of the source member but filter for particular product */
    MEMBER_PRODUCT("MEP");


    private final String value;

    StatusMessageScope(final String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }

    /**
     * Despite the parameter name, the lookup expects the three-letter code such as "PUB", not the
     * constant name.
     */
    public static StatusMessageScope getType(String name) {
        StatusMessageScope status = map.get(name);
        if (status == null) {
            throw new IllegalArgumentException("No StatusMessageScope '" + name + "'");
        }
        return status;
    }

    private static final Map<String, StatusMessageScope> map;
    static {
        // Capacity is the constant count plus one with load factor 1, so the map fills without
        // resizing.
        map = new HashMap<>(StatusMessageScope.values().length + 1, 1);
        for (StatusMessageScope x : StatusMessageScope.values()) {
            final StatusMessageScope prev = map.put(x.getValue(), x);
            // A repeated code fails class initialisation, so a new scope needs a unique
            // three-letter code.
            if (prev != null) {
                throw new IllegalStateException("Duplicate key for StatusMessageScope: " + x.getValue());
            }
        }
    }

}

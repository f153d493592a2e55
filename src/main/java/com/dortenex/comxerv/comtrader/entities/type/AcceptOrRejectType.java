/*
 * Enumerates acceptance and rejection, each paired with a three-letter code that getShortName
 * returns.
 */
package com.dortenex.comxerv.comtrader.entities.type;

public enum AcceptOrRejectType {
    ACCEPT("ACC"),
    REJECT("REJ");

    String shortName;

    AcceptOrRejectType(String shortName) {
        this.shortName = shortName;
    }

    public String getShortName() {
        return shortName;
    }

}

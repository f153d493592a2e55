/*
 * A string key/value pair, readable and settable through getCfgKey and getCfgVal.
 */
package com.dortenex.m7.trading.api.common;

public interface ProdCfgCommon {
    String getCfgKey();
    void setCfgKey(String value);

    String getCfgVal();
    void setCfgVal(String value);
}

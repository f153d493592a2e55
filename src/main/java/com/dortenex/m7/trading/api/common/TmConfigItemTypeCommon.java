/*
 * One configuration entry as four Strings (category, config code, code parameter and value), used
 * as the element type of ReloadConfigPrivateReqCommon.getEntries.
 */
package com.dortenex.m7.trading.api.common;

public interface TmConfigItemTypeCommon {
    String getCategory();

    void setCategory(String category);

    String getConfigCode();

    void setConfigCode(String configCode);

    String getConfigCodeParam();

    void setConfigCodeParam(String configCodeParam);

    String getValue();

    void setValue(String value);
}

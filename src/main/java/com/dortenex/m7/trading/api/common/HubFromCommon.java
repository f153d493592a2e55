/*
 * Groups HubToHubAtcCommon entries under one frm identifier; the list has a getter only.
 */
package com.dortenex.m7.trading.api.common;

import java.util.List;

public interface HubFromCommon {
    List<HubToHubAtcCommon> getAtc();

    String getFrm();

    void setFrm(String value);

}

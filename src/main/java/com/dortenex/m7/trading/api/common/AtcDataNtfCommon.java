/*
 * Notification wrapper holding a list of ATC data lists; it declares no header.
 */
package com.dortenex.m7.trading.api.common;

import java.util.List;

public interface AtcDataNtfCommon {

    List<AtcDataListCommon> getAtcDataList();

}

/*
 * List of ATC data records, carried as a notification with the date, areas and border of the raw
 * notification supertype.
 */
package com.dortenex.m7.trading.api.common;

import java.util.List;

public interface AtcDataListCommon extends AbstractNotificationCommon
 {
    List<AtcDataCommon> getAtcData();

}

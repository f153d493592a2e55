/*
 * ATC data reply: a success flag and a message from the raw response supertype, plus a list of ATC
 * data lists.
 */
package com.dortenex.m7.trading.api.common;

import java.util.List;

public interface AtcDataRespCommon extends AbstractResponseCommon
 {
    List<AtcDataListCommon> getAtcDataList();
}

/*
 * Marker interface with no members, used only to type the entries of OrdrSyncRespCommon.OrdrList.
 */
package com.dortenex.m7.trading.api.common;

public interface OrdrSyncListEntryTypeCommon {
}

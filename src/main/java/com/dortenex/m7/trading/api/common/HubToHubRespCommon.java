/*
 * Adds no members and reuses HubToHubAtcDataCommon unchanged under its own type.
 */
package com.dortenex.m7.trading.api.common;

public interface HubToHubRespCommon extends HubToHubAtcDataCommon {
}

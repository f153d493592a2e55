/*
 * Adds no members, giving the HubToHubAtcDataCommon accessors a separate type.
 */
package com.dortenex.m7.trading.api.common;

public interface HubToHubNtfCommon extends HubToHubAtcDataCommon {
}

package com.dortenex.m7.trading.api.common;

/**
 * ATC data record that takes its period and quantity fields from a raw capacity supertype.
 */
public interface AtcDataCommon extends AbstractCapacityDataCommon {}

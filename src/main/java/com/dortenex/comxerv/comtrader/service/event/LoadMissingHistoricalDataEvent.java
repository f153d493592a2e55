package com.dortenex.comxerv.comtrader.service.event;

/**
 * Event signalizing that missing historical data should be loaded
 */
public record LoadMissingHistoricalDataEvent() {
}

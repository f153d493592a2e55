package com.dortenex.comxerv.comtrader.service.event;

/**
 * Event signalizing that current configuration should be stored.
 */
public class SaveConfigurationEvent {

}

package com.dortenex.comxerv.comtrader.service.event;

/**
 * Event signalizing that login with profile failed.
 */
public class ProfileLoginFailedEvent {

}

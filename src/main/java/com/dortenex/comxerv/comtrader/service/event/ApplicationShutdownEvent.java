package com.dortenex.comxerv.comtrader.service.event;

/**
 * Event signalizing that application shutdown started.
 */
public class ApplicationShutdownEvent {

}

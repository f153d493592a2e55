package com.dortenex.comxerv.comtrader.service.event;

/**
 * Event signalizing that the selected "on behalf" user got changed.
 */
public class OnBehalfChangeEvent {

}

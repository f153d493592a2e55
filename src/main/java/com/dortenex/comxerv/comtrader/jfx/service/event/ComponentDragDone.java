package com.dortenex.comxerv.comtrader.jfx.service.event;

/**
 * Dummy Event sent when a component drag is done.
 *
 */
public class ComponentDragDone {
    // dummy event for signaling "drag done"
}

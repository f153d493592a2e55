package com.dortenex.comxerv.comtrader.jfx.service.event;

/**
 * Dummy Event sent when a component drag is started.
 *
 */
public class ComponentDragStartet {
    // dummy event for signaling "drag started"
}

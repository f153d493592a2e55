/*
 * Combines two handlers into one that runs the parent and then the child on each event, skipping
 * whichever is null.
 */
package com.dortenex.ui.jfx.util.event;

import javafx.event.Event;
import javafx.event.EventHandler;

public class ChainEventHandler<T extends Event> implements EventHandler<T> {

    private final EventHandler<T> parent;
    private final EventHandler<T> child;

    public ChainEventHandler(EventHandler<T> parent, EventHandler<T> child) {
        this.parent = parent;
        this.child = child;
    }

    @Override
    public void handle(T event) {
        if (null != parent)
            parent.handle(event);
        // The child runs even when the parent has consumed the event.
        if (null != child)
            child.handle(event);
    }

}

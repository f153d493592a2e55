/*
 * Hides a window whenever a LogoutEvent is posted on the given Guava EventBus. The helper is
 * subscribed only while the window is shown: the shown event registers it and the hidden event
 * unregisters it, so a hidden window gets no logout events.
 */
package com.dortenex.comxerv.comtrader.jfx.util;

import com.dortenex.comxerv.comtrader.service.event.LogoutEvent;
import com.google.common.eventbus.EventBus;
import com.google.common.eventbus.Subscribe;

import javafx.stage.Window;
import javafx.stage.WindowEvent;

public class CloseAfterLogout {

    private final Window window;

    public static void register(EventBus eventBus, Window window) {
        // No reference is returned; the instance stays reachable through the window's event
        // handlers.
        new CloseAfterLogout(eventBus, window);
    }

    private CloseAfterLogout(EventBus eventBus, Window window) {
        this.window = window;

        window.addEventHandler(WindowEvent.WINDOW_SHOWN, (event) -> eventBus.register(this));
        window.addEventHandler(WindowEvent.WINDOW_HIDDEN, (event) -> eventBus.unregister(this));
    }

    @Subscribe
    public void handleLogout(LogoutEvent event) {
        window.hide();
    }

}

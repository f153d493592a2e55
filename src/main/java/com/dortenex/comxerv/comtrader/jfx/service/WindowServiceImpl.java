/*
 * Gives each window the standard application setup. Every window is passed to StyleService's
 * registerWindowForStyleSwitching, stages also get the 64x64 logo icon, and a focus listener keeps
 * a mouse-moved filter installed only while the window is unfocused.
 */
package com.dortenex.comxerv.comtrader.jfx.service;

import com.dortenex.comxerv.comtrader.jfx.components.image.ImageFactory;
import com.dortenex.comxerv.comtrader.jfx.service.style.StyleService;
import com.dortenex.comxerv.comtrader.util.ImageConstants;
import com.google.inject.Inject;
import com.google.inject.Singleton;

import javafx.event.Event;
import javafx.event.EventHandler;
import javafx.scene.input.MouseEvent;
import javafx.stage.Stage;
import javafx.stage.Window;

@Singleton
public class WindowServiceImpl implements WindowService {

    private final StyleService styleService;

    /**
     * Consumes mouse-moved events while the window is not focused.
     */
    private final static EventHandler<MouseEvent> BLOCK_MOUSE_EVENT_FILTER = Event::consume;

    @Inject
    public WindowServiceImpl(final StyleService styleService) {
        this.styleService = styleService;
    }

    @Override
    public void decorateWindow(final Window window) {
        styleService.registerWindowForStyleSwitching(window);

        if (window instanceof Stage) {
            ((Stage) window).getIcons().add(ImageFactory.getImage(ImageConstants.LOGO_ICON_64_X_64));
        }

        window.focusedProperty().addListener((observable, wasFocused, isFocused) -> windowFocusChanged(window, isFocused));
        // The listener fires only on later changes, so the current focus state is applied once
        // right away; a window that starts unfocused gets the filter immediately.
        windowFocusChanged(window, window.isFocused());
    }

    private void windowFocusChanged(final Window window, final Boolean isFocused) {
        if (isFocused) {
            window.removeEventFilter(MouseEvent.MOUSE_MOVED, BLOCK_MOUSE_EVENT_FILTER);
        } else {
            window.addEventFilter(MouseEvent.MOUSE_MOVED, BLOCK_MOUSE_EVENT_FILTER);
        }
    }
}

/*
 * Swallows key events whose code is in a fixed list by consuming them, and leaves all other keys
 * untouched.
 */
package com.dortenex.ui.jfx.util.event;

import com.google.common.collect.Lists;

import java.util.List;

import javafx.event.EventHandler;
import javafx.scene.input.KeyCode;
import javafx.scene.input.KeyEvent;

public class KeyBlocker implements EventHandler<KeyEvent> {
    private final List<KeyCode> blockedKeyCodes;

    public KeyBlocker(KeyCode... keyCodes) {
        // The varargs are copied once; with no arguments nothing is blocked.
        this.blockedKeyCodes = Lists.newArrayList(keyCodes);
    }

    @Override
    public void handle(KeyEvent event) {
        if (blockedKeyCodes.contains(event.getCode())) {
            event.consume();
        }
    }
}

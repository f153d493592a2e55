/*
 * Static predicates that test a key event for one key code held with an exact set of modifiers
 * among Alt, Ctrl, Shift and Meta.
 */
package com.dortenex.ui.jfx.util.event;

import javafx.scene.input.KeyCode;
import javafx.scene.input.KeyEvent;

public final class KeyEventUtil {

    private KeyEventUtil() {
    }

    /**
     * True only when none of the four modifiers is held.
     */
    public static boolean isOnlyKeyCode(KeyCode keyCode, KeyEvent keyEvent) {
        // Each method needs its named modifiers down and the other three up, so Ctrl+Shift+S fails
        // isCtrlKeyCode(S, event) while Ctrl+S passes.
        return !keyEvent.isAltDown() && !keyEvent.isControlDown() && !keyEvent.isShiftDown() && !keyEvent.isMetaDown()
                && keyEvent.getCode().equals(keyCode);
    }

    public static boolean isCtrlKeyCode(KeyCode keyCode, KeyEvent keyEvent) {
        return !keyEvent.isAltDown() && keyEvent.isControlDown() && !keyEvent.isShiftDown() && !keyEvent.isMetaDown()
                && keyEvent.getCode().equals(keyCode);
    }

    public static boolean isAltKeyCode(KeyCode keyCode, KeyEvent keyEvent) {
        return keyEvent.isAltDown() && !keyEvent.isControlDown() && !keyEvent.isShiftDown() && !keyEvent.isMetaDown()
                && keyEvent.getCode().equals(keyCode);
    }

    public static boolean isCtrlAltKeyCode(KeyCode keyCode, KeyEvent keyEvent) {
        return keyEvent.isAltDown() && keyEvent.isControlDown() && !keyEvent.isShiftDown() && !keyEvent.isMetaDown()
                && keyEvent.getCode().equals(keyCode);
    }

}

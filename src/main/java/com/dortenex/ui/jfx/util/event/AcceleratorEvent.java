/*
 * Fires a menu item when a key event has the configured key code and every configured modifier is
 * held, then consumes the event so it goes no further.
 */
package com.dortenex.ui.jfx.util.event;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

import javafx.event.EventHandler;
import javafx.scene.control.MenuItem;
import javafx.scene.input.KeyCode;
import javafx.scene.input.KeyCombination;
import javafx.scene.input.KeyEvent;

public class AcceleratorEvent implements EventHandler<KeyEvent> {
    private final MenuItem menuItem;
    private final KeyCode keyCode;
    /**
     * Filled once in the constructor; an empty set means the key alone is enough.
     */
    private final Set<KeyCombination.Modifier> modifierValueSet = new HashSet<>();

    public AcceleratorEvent(MenuItem menuItem, KeyCode keyCode, KeyCombination.Modifier... modifierValue) {
        this.menuItem = menuItem;
        this.keyCode = keyCode;
        modifierValueSet.addAll(Arrays.asList(modifierValue));
    }

    @Override
    public void handle(KeyEvent keyEvent) {
        // Extra held modifiers are not rejected: with only CONTROL_DOWN configured, Ctrl+Shift
        // plus the key still fires.
        if (keyEvent.getCode() == keyCode) {
            // Only these four modifiers are tested; any other value in the set has no effect.
            if (modifierValueSet.contains(KeyCombination.ALT_DOWN) && !keyEvent.isAltDown())
                return;
            if (modifierValueSet.contains(KeyCombination.SHIFT_DOWN) && !keyEvent.isShiftDown())
                return;
            if (modifierValueSet.contains(KeyCombination.META_DOWN) && !keyEvent.isMetaDown())
                return;
            if (modifierValueSet.contains(KeyCombination.CONTROL_DOWN) && !keyEvent.isControlDown())
                return;
            menuItem.fire();
            keyEvent.consume();
        }
    }
}

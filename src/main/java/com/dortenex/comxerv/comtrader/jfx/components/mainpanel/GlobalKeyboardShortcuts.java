/*
 * Contract for a key-event handler that holds registered shortcuts and runs one when an event
 * matches. Each registration returns a handle that can later remove it.
 */
package com.dortenex.comxerv.comtrader.jfx.components.mainpanel;

import java.util.function.Predicate;

import javafx.event.EventHandler;
import javafx.scene.Node;
import javafx.scene.input.KeyCodeCombination;
import javafx.scene.input.KeyEvent;

public interface GlobalKeyboardShortcuts extends EventHandler<KeyEvent> {
    KeyboardShortcutHandle registerKeyboardShortcut(Runnable action, KeyCodeCombination keyCodeCombination);
    KeyboardShortcutHandle registerConditionalKeyboardShortcut(Runnable action, KeyCodeCombination keyCodeCombination, Predicate<KeyEvent> isApplicable);
    KeyboardShortcutHandle registerKeyboardShortcutWhenFocused(Runnable action, KeyCodeCombination keyCodeCombination, Node container);
    
    /**
     * Returned by every register method; unregister removes only the registration that produced
     * it.
     */
    interface KeyboardShortcutHandle {
        void unregister();
        KeyCodeCombination getKeyCodeCombination();
    }
}

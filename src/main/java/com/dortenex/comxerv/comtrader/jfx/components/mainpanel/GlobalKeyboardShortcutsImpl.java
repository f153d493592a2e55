/*
 * Keeps one shared, ordered list of shortcuts, each pairing a key combination, an applicability
 * test and an action. All three register methods end in registerConditionalKeyboardShortcut, which
 * appends to the list and returns a handle whose unregister removes that exact entry. When
 * installed as a KeyEvent handler, handle picks the first entry in registration order whose
 * combination matches and whose test passes, runs its action and consumes the event.
 */
package com.dortenex.comxerv.comtrader.jfx.components.mainpanel;

import com.google.inject.Singleton;

import java.util.ArrayList;
import java.util.List;
import java.util.Optional;
import java.util.function.Predicate;

import javafx.scene.Node;
import javafx.scene.Scene;
import javafx.scene.input.KeyCodeCombination;
import javafx.scene.input.KeyEvent;
import javafx.stage.Window;

@Singleton
public class GlobalKeyboardShortcutsImpl implements GlobalKeyboardShortcuts {
    /**
     * Registration order decides priority: for two shortcuts on the same combination whose tests
     * both pass, the earlier one wins.
     */
    private final List<KeyboardShortcut> shortcuts = new ArrayList<>();

    @Override
    public KeyboardShortcutHandle registerKeyboardShortcut(Runnable action, KeyCodeCombination keyCodeCombination) {
        // An always-true test makes the shortcut fire whenever its combination matches.
        return registerConditionalKeyboardShortcut(action, keyCodeCombination, event -> true);
    }

    @Override
    public KeyboardShortcutHandle registerConditionalKeyboardShortcut(Runnable action, KeyCodeCombination keyCodeCombination, Predicate<KeyEvent> isApplicable) {
        KeyboardShortcut keyboardShortcut = new KeyboardShortcut(action, keyCodeCombination, isApplicable);
        shortcuts.add(keyboardShortcut);
        // Removal relies on this KeyboardShortcut instance (equals is not overridden), so
        // registering the same action and combination twice yields two independent entries, each
        // removable on its own.
        return new KeyboardShortcutHandleImpl(() -> shortcuts.remove(keyboardShortcut), keyCodeCombination);
    }

    @Override
    public KeyboardShortcutHandle registerKeyboardShortcutWhenFocused(Runnable action, KeyCodeCombination keyCodeCombination, Node container) {
        // The test is evaluated per key event, so it follows the node's current scene; a node with
        // no scene, or a scene with no window, yields false.
        Predicate<KeyEvent> isApplicable = event -> Optional
                .ofNullable(container.getScene())
                .map(Scene::getWindow)
                .map(Window::isFocused)
                .orElse(false);
        return registerConditionalKeyboardShortcut(action, keyCodeCombination, isApplicable);
    }
    
    @Override
    public void handle(KeyEvent event) {
        shortcuts.stream()
                .filter(keyboardShortcut -> keyboardShortcut.keyCodeCombinationMatches(event))
                .filter(keyboardShortcut -> keyboardShortcut.isApplicable(event))
                .findFirst()
                .ifPresent(keyboardShortcut -> {
                    keyboardShortcut.action.run();
                    // Consuming stops later handlers from seeing the key; events that match no
                    // entry pass through untouched.
                    event.consume();
                })
        ;
    }

    private static class KeyboardShortcutHandleImpl implements KeyboardShortcutHandle {

        private final Runnable unregisterAction;
        private final KeyCodeCombination keyCodeCombination;

        public KeyboardShortcutHandleImpl(Runnable unregisterAction, KeyCodeCombination keyCodeCombination) {
            this.unregisterAction = unregisterAction;
            this.keyCodeCombination = keyCodeCombination;
        }

        @Override
        public void unregister() {
            unregisterAction.run();
        }

        @Override
        public KeyCodeCombination getKeyCodeCombination() {
            return keyCodeCombination;
        }
        
    }
    
    private static final class KeyboardShortcut {
        private final Runnable action;
        private final KeyCodeCombination keyCodeCombination;
        private final Predicate<KeyEvent> isApplicable;

        public KeyboardShortcut(Runnable action, KeyCodeCombination keyCodeCombination, Predicate<KeyEvent> isApplicable) {
            this.action = action;
            this.keyCodeCombination = keyCodeCombination;
            this.isApplicable = isApplicable;
        }

        public boolean keyCodeCombinationMatches(KeyEvent event) {
            return keyCodeCombination.match(event);
        }

        public boolean isApplicable(KeyEvent keyEvent) {
            return isApplicable.test(keyEvent);
        }
    }
}

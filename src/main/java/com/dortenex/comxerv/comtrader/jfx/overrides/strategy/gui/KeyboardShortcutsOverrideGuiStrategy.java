/*
 * Unregisters global keyboard shortcuts whose key combination text matches the id of an override
 * with op remove.
 */
package com.dortenex.comxerv.comtrader.jfx.overrides.strategy.gui;

import com.dortenex.comxerv.comtrader.jfx.components.mainpanel.GlobalKeyboardShortcuts;

import java.util.List;
import java.util.Map;

import org.json.simple.JSONObject;

/**
 * {@link AbstractOverrideGuiStrategy} implementation to handle overrides of keyboard shortcuts.
 * @see AbstractOverrideGuiStrategy
 */
public class KeyboardShortcutsOverrideGuiStrategy
        extends AbstractOverrideGuiStrategy<List<GlobalKeyboardShortcuts.KeyboardShortcutHandle>,
        GlobalKeyboardShortcuts.KeyboardShortcutHandle> {

    public KeyboardShortcutsOverrideGuiStrategy() {
        // The id compared with override ids is the toString of the handle's key combination, so an
        // override id must match that text exactly.
        super(shortcuts -> shortcuts, handle -> handle.getKeyCodeCombination().toString());
    }

    @Override
    public void apply(List<GlobalKeyboardShortcuts.KeyboardShortcutHandle> fieldValue, String overrideId,
                      JSONObject json) {
        // A null list is ignored.
        if (fieldValue == null) {
            return;
        }
        Map<String, List<JSONObject>> overrides = groupByKey(json, overrideId);

        // Matching handles are unregistered through unregister; this method does not itself remove
        // them from fieldValue.
        fieldValue.stream()
                .filter(shortcutHandle -> getOverridesForSubfield(shortcutHandle, overrides)
                        .stream()
                        .anyMatch(this::isRemoveOp))
                .forEach(GlobalKeyboardShortcuts.KeyboardShortcutHandle::unregister);
    }
}

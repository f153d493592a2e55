/*
 * Common contract for settings panes: apply the edits, revert them, or reset them to defaults.
 */
package com.dortenex.comxerv.comtrader.jfx.components.settings;

public interface SettingsSection {

    boolean applyChanges();

    void cancelChanges();

    void resetToDefault();
}

package com.dortenex.comxerv.comtrader.jfx.overrides.strategy.gui;

import javafx.scene.control.Tab;
import javafx.scene.control.TabPane;

/**
 * {@link AbstractOverrideGuiStrategy} implementation to handle override of tab panes. The functionality
 * is meant internally to remove selected tab from {@link TabPane}.
 * @see AbstractOverrideGuiStrategy
 */
public class TabPaneOverrideGuiStrategy extends AbstractOverrideGuiStrategy<TabPane, Tab> {
    public TabPaneOverrideGuiStrategy() {
        // Removal acts on the live tab list and detaches the tabs from the pane.
        super(TabPane::getTabs, Tab::getId);
    }
}

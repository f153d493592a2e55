package com.dortenex.comxerv.comtrader.jfx.overrides.strategy.gui;

import javafx.collections.ObservableList;
import javafx.scene.control.MenuItem;

/**
 * {@link AbstractOverrideGuiStrategy} implementation to handle overrides of structures
 * having simple list of items. It resolves directly the list of items and their corresponding
 * identifiers using {@link MenuItem#getId()} method.
 * The {@code op} parameter supports only the {@code remove} operation.
 *
 * @see AbstractOverrideGuiStrategy
 */
public class ContextMenuOverrideGuiStrategy
        extends AbstractOverrideGuiStrategy<ObservableList<MenuItem>, MenuItem> {
    public ContextMenuOverrideGuiStrategy() {
        // Items are removed directly from the observable list, which updates the menu at once.
        super(x -> x, MenuItem::getId);
    }
}

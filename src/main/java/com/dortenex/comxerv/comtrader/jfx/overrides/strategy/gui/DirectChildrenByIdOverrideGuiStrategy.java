package com.dortenex.comxerv.comtrader.jfx.overrides.strategy.gui;

import javafx.scene.Node;
import javafx.scene.layout.Pane;

/**
 * Implementation of {@link AbstractOverrideGuiStrategy} which resolves set of fields to override
 * directly from parent components {@link Pane#getChildren()} method.
 * The identifier is resolved by {@link Node#getId()} method.
 * The {@code op} parameter supports the {@code remove}, {@code hide} and {@code show} operations.
 *
 * @see AbstractOverrideGuiStrategy
 */
public class DirectChildrenByIdOverrideGuiStrategy extends AbstractNodeOverrideGuiStrategy<Pane, Node> {
    public DirectChildrenByIdOverrideGuiStrategy() {
        // The live child list is returned, so base removal detaches nodes from the pane.
        super(Pane::getChildren);
    }
}

package com.dortenex.comxerv.comtrader.jfx.components.customization.toolbar;

import javafx.scene.Node;

/**
 * Bottom toolbar node contract: a config-table preview, a description, and hidability, which is
 * true by default.
 */
public interface BottomToolbarNode {

    Node getPreviewForConfigTable();

    String getDescription();

    default boolean isHidable() {
        return true;
    }
}

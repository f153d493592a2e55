/*
 * Contract for a pane stacked over a panel, with a flag for when to show it.
 */
package com.dortenex.comxerv.comtrader.jfx.components.layout;

import javafx.beans.property.ReadOnlyBooleanProperty;
import javafx.scene.layout.Pane;

public interface PanelOverlay {
    Pane getOverlayPane();

    ReadOnlyBooleanProperty shouldBeVisible();
}

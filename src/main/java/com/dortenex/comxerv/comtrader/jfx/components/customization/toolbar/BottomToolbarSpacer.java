/*
 * HBox that takes all spare horizontal width in the bottom toolbar. The configuration table shows
 * it as a disabled double-headed arrow.
 */
package com.dortenex.comxerv.comtrader.jfx.components.customization.toolbar;

import com.dortenex.comxerv.comtrader.util.Util;
import com.dortenex.ui.jfx.util.StyleUtil;

import javafx.scene.Node;
import javafx.scene.control.Label;
import javafx.scene.layout.HBox;
import javafx.scene.layout.Priority;
import javafx.scene.shape.Polyline;

public class BottomToolbarSpacer extends HBox implements BottomToolbarNode {
    public BottomToolbarSpacer() {
        // Grow priority only takes effect when the parent is an HBox.
        setHgrow(this, Priority.ALWAYS);
    }

    @Override
    public Node getPreviewForConfigTable() {
        Label label = new Label();
        StyleUtil.addStyleClass(label, "bottomToolbarSpacer");
        Polyline polyline = new Polyline();
        // Left arrowhead (5,1)-(0,9)-(5,17), back to (0,9), shaft to (50,9), then right arrowhead
        // (45,1)-(50,9)-(45,17), giving a 50 by 16 arrow.
        polyline.getPoints().addAll(5d, 1d, 0d, 9d, 5d, 17d,
                0d, 9d, 50d, 9d,
                45d, 1d, 50d, 9d, 45d, 17d);
        StyleUtil.addStyleClass(polyline, "line");
        polyline.setDisable(true);
        label.setGraphic(polyline);
        return label;
    }

    @Override
    public String getDescription() {
        return Util.getLabel("descriptions_toolbar_spacer");
    }
}

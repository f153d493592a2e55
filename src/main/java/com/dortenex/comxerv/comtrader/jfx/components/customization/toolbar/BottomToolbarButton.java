/*
 * A toolbar button that can be listed in the customization table. It sizes itself to its content,
 * shows its description as a tooltip, and builds a disabled label copy of its icon and text as the
 * table preview.
 */
package com.dortenex.comxerv.comtrader.jfx.components.customization.toolbar;

import com.dortenex.comxerv.comtrader.jfx.components.control.ButtonWithIcon;
import com.dortenex.comxerv.comtrader.jfx.components.icon.IconView;
import com.dortenex.comxerv.comtrader.jfx.util.TooltipUtils;
import com.dortenex.ui.jfx.util.StyleUtil;

import javafx.beans.property.SimpleStringProperty;
import javafx.beans.property.StringProperty;
import javafx.scene.Node;
import javafx.scene.control.Label;

/**
 * Simple "button"-like component in toolbar
 */

public class BottomToolbarButton extends ButtonWithIcon implements BottomToolbarNode {

    private final StringProperty description = new SimpleStringProperty();

    public BottomToolbarButton() {
        // The preferred width is computed and the minimum width equals it, so the HBox cannot
        // shrink the button below its content.
        setPrefWidth(USE_COMPUTED_SIZE);
        setMinWidth(USE_PREF_SIZE);
        // The tooltip is reset each time the description changes to a different value.
        description.addListener((observable, oldValue, newValue) -> TooltipUtils.setTooltip(BottomToolbarButton.this, newValue));
    }

    @Override
    public Node getPreviewForConfigTable() {
        // Text, icon style class and style classes are copied at call time; only the content
        // display is bound and keeps following the button.
        IconView proxyIcon = new IconView();
        StyleUtil.addStyleClass(proxyIcon, getIconStyleClass());
        Label proxyLabel = new Label();
        proxyLabel.setGraphic(proxyIcon);
        proxyLabel.setText(getText());
        proxyLabel.contentDisplayProperty().bind(contentDisplayProperty());
        proxyLabel.getStyleClass().addAll(getStyleClass());
        proxyLabel.setDisable(true);
        return proxyLabel;
    }

    public String getDescription() {
        return description.get();
    }

    public StringProperty descriptionProperty() {
        return description;
    }

    public void setDescription(String description) {
        this.description.set(description);
    }
}

/*
 * Toggle button for the bottom toolbar. Its IconView graphic is styled by a swappable style class,
 * and its description is shown as a tooltip. A showLabel switch chooses between text to the left
 * of the icon and icon only. The preview is a disabled Label carrying the same text, icon class
 * and style classes. Its content display stays bound to the button.
 */
package com.dortenex.comxerv.comtrader.jfx.components.customization.toolbar;

import com.dortenex.comxerv.comtrader.jfx.components.icon.IconView;
import com.dortenex.comxerv.comtrader.jfx.util.TooltipUtils;
import com.dortenex.ui.jfx.util.StyleUtil;

import javafx.beans.property.BooleanProperty;
import javafx.beans.property.SimpleBooleanProperty;
import javafx.beans.property.SimpleStringProperty;
import javafx.beans.property.StringProperty;
import javafx.scene.Node;
import javafx.scene.control.ContentDisplay;
import javafx.scene.control.Label;
import javafx.scene.control.ToggleButton;
import javafx.scene.layout.Region;

import org.apache.commons.lang3.BooleanUtils;

public class LabeledBottomToolbarToggleButton extends ToggleButton implements BottomToolbarNode, LabeledBottomToolbarNode {
    /**
     * Computed at field initialization: true unless content display is already GRAPHIC_ONLY.
     */
    private final BooleanProperty showLabel = new SimpleBooleanProperty(getContentDisplay() != ContentDisplay.GRAPHIC_ONLY);
    private final StringProperty description;
    private final IconView icon = new IconView();
    private String iconStyleClass;

    public LabeledBottomToolbarToggleButton() {
        super();
        setGraphic(icon);
        this.description = new SimpleStringProperty();
        setPrefWidth(Region.USE_COMPUTED_SIZE);
        setMinWidth(Region.USE_PREF_SIZE);
        this.showLabel.addListener((observable, oldValue, newValue)
                -> setContentDisplay(BooleanUtils.isTrue(newValue) ? ContentDisplay.LEFT : ContentDisplay.GRAPHIC_ONLY));
        // The tooltip is set only when the description changes, so a button whose description is
        // never set gets none.
        description.addListener((observable, oldValue, newValue) -> TooltipUtils.setTooltip(this, newValue));
    }

    @Override
    public Node getPreviewForConfigTable() {
        IconView proxyIcon = new IconView();
        // Copies the icon class as it is now; later calls to setIconStyleClass do not reach an
        // existing preview.
        StyleUtil.addStyleClass(proxyIcon, getIconStyleClass());
        Label proxyLabel = new Label();
        proxyLabel.setGraphic(proxyIcon);
        proxyLabel.setText(getText());
        // Bound, so toggling the label on the button also changes the preview.
        proxyLabel.contentDisplayProperty().bind(contentDisplayProperty());
        // Style classes are copied once, not kept in sync.
        proxyLabel.getStyleClass().addAll(getStyleClass());
        proxyLabel.setDisable(true);
        return proxyLabel;
    }

    public String getIconStyleClass() {
        return iconStyleClass;
    }

    public void setIconStyleClass(String iconStyleClass) {
        // The previous class is removed before the new one is added, so the icon carries one such
        // class at a time. On the first call the previous value is null, so nothing is removed.
        this.icon.getStyleClass().remove(this.iconStyleClass);
        this.iconStyleClass = iconStyleClass;
        this.icon.getStyleClass().add(this.iconStyleClass);
    }

    @Override
    public String getDescription() {
        return description.get();
    }

    public StringProperty descriptionProperty() {
        return description;
    }

    public void setDescription(String description) {
        this.description.set(description);
    }

    @Override
    public boolean isShowLabel() {
        return showLabel.get();
    }

    @Override
    public BooleanProperty showLabelProperty() {
        return showLabel;
    }

    @Override
    public void setShowLabel(boolean showLabel) {
        this.showLabel.set(showLabel);
    }
}

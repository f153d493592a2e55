/*
 * A container that groups several controls into one toolbar entry. One tooltip whose text follows
 * the description is shared by the container and its children. The preview places the previews of
 * its BottomToolbarNode children in a new HBox.
 */
package com.dortenex.comxerv.comtrader.jfx.components.customization.toolbar;

import javafx.beans.property.SimpleStringProperty;
import javafx.beans.property.StringProperty;
import javafx.collections.ListChangeListener;
import javafx.scene.Node;
import javafx.scene.control.Tooltip;
import javafx.scene.layout.HBox;

/**
 * HBox that can serve as a container for customizable component with more GUI elements
 */
public class BottomToolbarHBox extends HBox implements BottomToolbarNode {

    private final StringProperty description = new SimpleStringProperty();
    private final Tooltip tooltip;

    public BottomToolbarHBox() {
        tooltip = new Tooltip();
        // The one Tooltip instance is installed on the container itself and, through the listener
        // below, on its children.
        Tooltip.install(this, tooltip);
        description.addListener((observable, oldValue, newValue) -> tooltip.setText(newValue));
        // Every change to the children installs the tooltip on all current children, so children
        // added later show it too.
        getChildren().addListener((ListChangeListener<Object>) c -> getChildren().stream().forEach(node -> Tooltip.install(node, tooltip)));
    }

    @Override
    public Node getPreviewForConfigTable() {
        HBox hBox = new HBox();
        hBox.setSpacing(getSpacing());
        // Children that are not BottomToolbarNode are left out of the preview, and the spacing is
        // copied only once.
        getChildren().stream().filter(BottomToolbarNode.class::isInstance).map(BottomToolbarNode.class::cast).map(BottomToolbarNode::getPreviewForConfigTable).forEach(hBox.getChildren()::add);
        return hBox;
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

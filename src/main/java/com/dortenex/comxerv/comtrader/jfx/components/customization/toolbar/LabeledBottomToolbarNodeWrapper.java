/*
 * HBox that places an optional Label in front of another bottom toolbar node, passing preview and
 * description through to it. Because "wrapped" is the default property, FXML can nest the child
 * node directly. Replacing the wrapped node swaps the child and destroys the old one if it is
 * Destroyable. Toggling showLabel removes the label or re-inserts it first. destroy passes through
 * to the wrapped node only.
 */
package com.dortenex.comxerv.comtrader.jfx.components.customization.toolbar;

import com.dortenex.comxerv.comtrader.jfx.components.Destroyable;
import com.dortenex.comxerv.comtrader.jfx.util.TooltipUtils;

import javafx.beans.DefaultProperty;
import javafx.beans.property.BooleanProperty;
import javafx.beans.property.ObjectProperty;
import javafx.beans.property.SimpleBooleanProperty;
import javafx.beans.property.SimpleObjectProperty;
import javafx.beans.property.SimpleStringProperty;
import javafx.beans.property.StringProperty;
import javafx.beans.value.ObservableValue;
import javafx.scene.Node;
import javafx.scene.control.Label;
import javafx.scene.layout.HBox;

@DefaultProperty("wrapped")
public class LabeledBottomToolbarNodeWrapper<T extends BottomToolbarNode> extends HBox implements BottomToolbarNode, LabeledBottomToolbarNode, Destroyable {

    private final ObjectProperty<T> wrapped;
    private final Label label;
    private final StringProperty labelText;
    /**
     * Starts true to match the label being added in the constructor.
     */
    private final BooleanProperty showLabel = new SimpleBooleanProperty(true);

    public LabeledBottomToolbarNodeWrapper() {
        super();
        this.wrapped = new SimpleObjectProperty<>();
        this.labelText = new SimpleStringProperty();
        this.label = new Label();
        // Bound, so setLabelText updates the visible label.
        this.label.textProperty().bind(labelText);
        getChildren().addAll(label);
        this.wrapped.addListener(this::wrappedChanged);
        // Listeners are registered after the label is in place, so later changes start from that
        // layout.
        this.showLabel.addListener(this::showLabelChanged);
    }

    private void showLabelChanged(ObservableValue<? extends Boolean> observable, Boolean oldValue, Boolean newValue) {
        // Removing first ensures the label is never added twice. Index 0 keeps it before the
        // wrapped node.
        getChildren().remove(label);
        if (newValue) {
            getChildren().add(0, label);
        }
    }

    private void wrappedChanged(ObservableValue<? extends T> observable, T oldValue, T newValue) {
        // The old node is taken out of the layout and released before the new one is added.
        if (oldValue != null) {
            getChildren().remove((Node) oldValue);
            if (oldValue instanceof Destroyable) {
                ((Destroyable) oldValue).destroy();
            }
        }
        // A value that is not a Node is stored but not displayed.
        if (newValue instanceof Node) {
            getChildren().add((Node) newValue);
        }
        // The tooltip takes the new wrapped node's description, which is null after clearing.
        TooltipUtils.setTooltip(label, getDescription());
    }

    @Override
    public Node getPreviewForConfigTable() {
        // Returns null when nothing is wrapped.
        return (getWrapped() != null) ? getWrapped().getPreviewForConfigTable() : null;
    }

    @Override
    public String getDescription() {
        return (getWrapped() != null) ? getWrapped().getDescription() : null;
    }

    public T getWrapped() {
        return wrapped.get();
    }

    public ObjectProperty<T> wrappedProperty() {
        return wrapped;
    }

    public void setWrapped(T wrapped) {
        this.wrapped.set(wrapped);
    }

    public String getLabelText() {
        return labelText.get();
    }

    public StringProperty labelTextProperty() {
        return labelText;
    }

    public void setLabelText(String labelText) {
        this.labelText.set(labelText);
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

    @Override
    public void destroy() {
        // Only the wrapped node is destroyed; the label and listeners are left as they are.
        if (getWrapped() instanceof Destroyable) {
            ((Destroyable) getWrapped()).destroy();
        }
    }
}

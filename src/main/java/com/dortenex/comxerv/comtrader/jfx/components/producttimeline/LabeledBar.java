package com.dortenex.comxerv.comtrader.jfx.components.producttimeline;

import javafx.beans.property.StringProperty;
import javafx.scene.Group;
import javafx.scene.control.Label;
import javafx.scene.layout.HBox;
import javafx.scene.layout.StackPane;

/**
 * Specific top level class to be used in {@link GanttChart} items. Contains a bar whose
 * {@link javafx.scene.shape.Rectangle} shape gets resized in the diagram and a {@link HBox container} for additional
 * layouting.
 */
class LabeledBar extends Group {

    /**
     * Bar whose rectangle shape is sized by the chart.
     */
    private final StackPane bar;
    private final HBox contrainer;
    private final Label label;

    public LabeledBar() {
        this.bar = new StackPane();
        getStyleClass().add("labeledBar");
        this.contrainer = new HBox();
        this.label = new Label();
        // Clicks on the label area reach the bar beneath.
        contrainer.setMouseTransparent(true);
        contrainer.getChildren().add(label);
        getChildren().addAll(bar, contrainer);
    }

    public HBox getContrainer() {
        return contrainer;
    }

    public StackPane getBar() {
        return bar;
    }

    public StringProperty textProperty() {
        return label.textProperty();
    }
}

/*
 * Lays out a product's subscription checkbox and its step-size field in one row of the contract
 * tree. The box holding the checkbox grows to take the spare width, which keeps the field at the
 * right end of the row. The field is fixed at 60 wide and shows a step-size tooltip.
 */
package com.dortenex.comxerv.comtrader.jfx.components.tree;

import com.dortenex.comxerv.comtrader.jfx.components.control.SimpleLongDisplayValueField;
import com.dortenex.comxerv.comtrader.util.Util;

import javafx.geometry.Pos;
import javafx.scene.control.CheckBox;
import javafx.scene.control.Tooltip;
import javafx.scene.layout.HBox;
import javafx.scene.layout.Priority;

public class ProductSpinnerItem extends HBox {
    
    private static final double DEFAULT_WIDTH = 60.;
    
    private SimpleLongDisplayValueField stepSizeField;

    public ProductSpinnerItem(CheckBox productCheckBox, SimpleLongDisplayValueField stepSizeField) {
        super();
        this.stepSizeField = stepSizeField;
        // Both the minimum and the preferred width are set, so the field cannot be squeezed
        // narrower when the row is tight.
        stepSizeField.setPrefWidth(DEFAULT_WIDTH);
        stepSizeField.setMinWidth(DEFAULT_WIDTH);

        Tooltip.install(stepSizeField.getTextField(), new Tooltip(Util.getLabel("commons_stepSize")));

        final HBox checkBoxFieldBox = new HBox(productCheckBox);
        final HBox stepSizeFieldBox = new HBox(stepSizeField);

        checkBoxFieldBox.setAlignment(Pos.CENTER_LEFT);
        stepSizeFieldBox.setAlignment(Pos.CENTER_RIGHT);
        
        HBox.setHgrow(checkBoxFieldBox, Priority.ALWAYS);

        this.getChildren().addAll(checkBoxFieldBox, stepSizeField);
    }

    public SimpleLongDisplayValueField getStepSizeField() {
        return stepSizeField;
    }
}

/*
 * Menu button that picks a ColumnColor and shows only a preview of the current value. The
 * constructor binds the button graphic to a preview rebuilt from the value property and adds one
 * menu item per constant. Choosing an item sets the value, which redraws the graphic.
 */
package com.dortenex.comxerv.comtrader.jfx.components.customization.column;

import com.dortenex.comxerv.comtrader.util.Util;
import com.dortenex.ui.jfx.util.binding.DependentBinding;

import java.util.stream.Stream;

import javafx.beans.property.ObjectProperty;
import javafx.beans.property.SimpleObjectProperty;
import javafx.scene.Node;
import javafx.scene.control.ContentDisplay;
import javafx.scene.control.MenuButton;
import javafx.scene.control.MenuItem;
import javafx.scene.paint.Color;
import javafx.scene.shape.Rectangle;
import javafx.scene.text.Text;

public class ColumnColorPicker extends MenuButton {

    private final ObjectProperty<ColumnColor> value =
            new SimpleObjectProperty<>(ColumnColor.DEFAULT);

    public ColumnColorPicker() {
        this.setContentDisplay(ContentDisplay.GRAPHIC_ONLY);

        // The graphic is recomputed from the value, so setValue alone updates the button.
        graphicProperty().bind(DependentBinding.get(this::getPreview, valueProperty()));

        Stream.of(ColumnColor.values())
                .map(this::createMenuItem)
                .forEach(getItems()::add);
    }

    private MenuItem createMenuItem(ColumnColor color) {
        MenuItem menuItem = new MenuItem();
        menuItem.setGraphic(getPreview(color));
        menuItem.setOnAction(event -> setValue(color));
        return menuItem;
    }


    /**
     * Returns a fresh node each call because a node has only one parent. DEFAULT shows its
     * localized label, and any other color a 50 by 10 swatch outlined in gray.
     */
    private Node getPreview(ColumnColor color) {
        if (color == ColumnColor.DEFAULT) {
            Text label = new Text(Util.getLabel(color.getLabelKey()));
            label.getStyleClass().add("text");
            return label;
        } else {
            Rectangle rectangle = new Rectangle(50, 10, color.getColor());
            rectangle.setStroke(Color.GRAY);
            rectangle.setStrokeWidth(1);
            return rectangle;
        }
    }

    public ColumnColor getValue() {
        return value.get();
    }

    public ObjectProperty<ColumnColor> valueProperty() {
        return value;
    }

    public void setValue(ColumnColor value) {
        this.value.set(value);
    }

}

/*
 * Menu button that picks an AlertingColor and shows only a preview of the current value. The
 * constructor binds the button graphic to a preview rebuilt from the value property and adds one
 * menu item per constant. Choosing an item sets the value, which redraws the graphic.
 */
package com.dortenex.comxerv.comtrader.jfx.components.customization.alerting;

import com.dortenex.comxerv.comtrader.service.alerting.AlertingColor;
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

public class AlertingColorPicker extends MenuButton {

    /**
     * Starts at DEFAULT, so the button shows the default label until a choice is made.
     */
    private final ObjectProperty<AlertingColor> value =
            new SimpleObjectProperty<>(AlertingColor.DEFAULT);

    public AlertingColorPicker() {
        this.setContentDisplay(ContentDisplay.GRAPHIC_ONLY);

        graphicProperty().bind(DependentBinding.get(this::getPreview, valueProperty()));

        Stream.of(AlertingColor.values())
                .map(this::createMenuItem)
                .forEach(getItems()::add);
    }

    private MenuItem createMenuItem(AlertingColor color) {
        MenuItem menuItem = new MenuItem();
        menuItem.setGraphic(getPreview(color));
        menuItem.setOnAction(event -> setValue(color));
        return menuItem;
    }


    /**
     * Builds a new node on each call, because one node cannot sit in both the button and a menu
     * item. DEFAULT becomes its localized label text, and any other color a 50 by 10 swatch with a
     * gray one-pixel outline.
     */
    private Node getPreview(AlertingColor color) {
        if (color == AlertingColor.DEFAULT) {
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

    public AlertingColor getValue() {
        return value.get();
    }

    public ObjectProperty<AlertingColor> valueProperty() {
        return value;
    }

    public void setValue(AlertingColor value) {
        this.value.set(value);
    }

}

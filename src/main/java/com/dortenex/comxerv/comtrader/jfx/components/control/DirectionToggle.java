/*
 * A pair of FXML-loaded toggle buttons that present a buy or sell choice as a Direction property,
 * starting at BUY. Clicks set the property, and a listener on the property then selects the
 * matching button, so setValue from code also updates the buttons. Both buttons follow this
 * control's disable state.
 */
package com.dortenex.comxerv.comtrader.jfx.components.control;

import com.dortenex.comxerv.comtrader.core.ApplicationContext;
import com.dortenex.comxerv.comtrader.entities.type.Direction;
import com.dortenex.comxerv.comtrader.jfx.FXMLLoaderWithContext;

import javafx.beans.property.ObjectProperty;
import javafx.beans.property.SimpleObjectProperty;
import javafx.fxml.FXML;
import javafx.scene.control.ToggleButton;
import javafx.scene.control.ToggleGroup;
import javafx.scene.layout.HBox;

public class DirectionToggle extends HBox {
    @FXML
    private ToggleButton buyButton;
    @FXML
    private ToggleButton sellButton;
    @FXML
    private ToggleGroup toggleGroup;
    private final ObjectProperty<Direction> value;

    public DirectionToggle() {
        this(FXMLLoaderWithContext.getAppContext());
    }

    public DirectionToggle(ApplicationContext applicationContext) {
        // Must run first, because it injects the @FXML fields that the following lines use.
        FXMLLoaderWithContext.loadCustomComponent(applicationContext, this);

        // The listener is added after this initial value, so it does not fire for BUY; the
        // buttons' starting selection comes from the FXML.
        value = new SimpleObjectProperty<>(Direction.BUY);
        buyButton.disableProperty().bind(this.disableProperty());
        sellButton.disableProperty().bind(this.disableProperty());

        valueProperty().addListener((observableValue, oldValue, newValue) -> {
            // A null value deselects both buttons.
            buyButton.setSelected(newValue == Direction.BUY);
            sellButton.setSelected(newValue == Direction.SELL);
        });
    }

    @FXML
    public void buyClick() {
        value.setValue(Direction.BUY);
        // Clicking an already-selected button in a ToggleGroup deselects it, and since the value
        // is unchanged the listener does not fire, so the button is reselected here.
        if (!buyButton.isSelected()) {
            buyButton.setSelected(true);
        }
    }

    @FXML
    public void sellClick() {
        value.setValue(Direction.SELL);
        // Same reselection as in buyClick, for the sell button.
        if (!sellButton.isSelected()) {
            sellButton.setSelected(true);
        }
    }

    public Direction getValue() {
        return value.get();
    }

    public void setValue(Direction value) {
        this.value.setValue(value);
    }

    public ObjectProperty<Direction> valueProperty() {
        return value;
    }

    public ToggleButton getBuyButton() {
        return buyButton;
    }

    public ToggleButton getSellButton() {
        return sellButton;
    }

}

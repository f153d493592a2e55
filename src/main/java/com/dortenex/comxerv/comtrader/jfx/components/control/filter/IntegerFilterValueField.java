/*
 * Text editor for an integer filter value. The value is kept as the typed string and is checked
 * only against the int range. Each text change reruns the check, updating both the value and the
 * validity flag.
 */
package com.dortenex.comxerv.comtrader.jfx.components.control.filter;

import com.dortenex.ui.jfx.util.binding.ValidProperty;

import javafx.beans.property.ObjectProperty;
import javafx.beans.property.ReadOnlyBooleanProperty;
import javafx.beans.property.SimpleObjectProperty;
import javafx.geometry.Pos;
import javafx.scene.control.TextField;

public class IntegerFilterValueField extends FilterValueField<String> {

    private final ObjectProperty<String> value;
    private final TextField textField = new TextField();
    private final ValidProperty valid;

    public IntegerFilterValueField() {
        this.value = new SimpleObjectProperty<>();
        this.valid = new ValidProperty(textField);
        // Starts invalid because the empty initial text is not a number.
        this.valid.set(false);
        this.textField.textProperty().addListener((observable, oldValue, newValue) ->
                setIntegerValue(newValue));
        this.textField.setAlignment(Pos.CENTER_LEFT);
        setCenter(textField);
    }

    @Override
    public ReadOnlyBooleanProperty validProperty() {
        return valid;
    }

    @Override
    public boolean isValid() {
        return valid.get();
    }

    @Override
    public String getValue() {
        return value.get();
    }

    /**
     * Checks the value first and then writes the text, which fires the listener and runs the same
     * check again on the same string.
     */
    @Override
    public void setValue(String value) {
        setIntegerValue(value);
        this.textField.setText(value);
    }

    /**
     * Integer.valueOf is used only as a check and its result is dropped, so "007" is stored as
     * "007". Empty text and "2147483648", which is above the int maximum, both throw and clear the
     * value. A null input is treated as valid with a null value.
     */
    private void setIntegerValue(String value) {
        try {
            if (value != null) {
                Integer.valueOf(value);
                this.value.setValue(value);
            } else {
                this.value.setValue(null);
            }
            this.valid.set(true);
        } catch (NumberFormatException e) {
            this.value.setValue(null);
            this.valid.set(false);
        }
    }

}

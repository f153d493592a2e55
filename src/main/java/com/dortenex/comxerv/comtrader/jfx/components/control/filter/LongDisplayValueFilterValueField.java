/*
 * Text editor for a LongDisplayValue filter value. Each text change is parsed through Util.parse
 * into a BigDecimal and wrapped. A NumberFormatException clears the value and marks the field
 * invalid. Writing a value from outside also updates the text, which fires the listener again.
 */
package com.dortenex.comxerv.comtrader.jfx.components.control.filter;

import com.dortenex.comxerv.comtrader.entities.LongDisplayValue;
import com.dortenex.comxerv.comtrader.util.Util;
import com.dortenex.ui.jfx.util.binding.ValidProperty;

import java.math.BigDecimal;

import javafx.beans.property.ObjectProperty;
import javafx.beans.property.ReadOnlyBooleanProperty;
import javafx.beans.property.SimpleObjectProperty;
import javafx.beans.value.ObservableValue;
import javafx.geometry.Pos;
import javafx.scene.control.TextField;

public class LongDisplayValueFilterValueField extends FilterValueField<LongDisplayValue> {

    private final ObjectProperty<LongDisplayValue> value;
    private final TextField textField = new TextField();
    private final ValidProperty valid;

    public LongDisplayValueFilterValueField() {
        this.value = new SimpleObjectProperty<>();
        this.valid = new ValidProperty(textField);
        // Starts invalid because the field begins with no text.
        this.valid.set(false);
        this.textField.textProperty().addListener(this::textChanged);
        this.textField.setAlignment(Pos.CENTER_LEFT);
        setCenter(textField);
    }

    /**
     * Only a NumberFormatException is treated as bad input. On that path setValue(null) clears the
     * value but leaves the typed text in place, since setValue writes text only for non-null
     * values.
     */
    private void textChanged(ObservableValue<? extends String> observable, String oldValue, String newValue) {
        try {
            if (newValue != null) {
                BigDecimal convertedValue = Util.parse(newValue);
                // Sets the property directly so the typed text is left as entered.
                this.value.setValue(new LongDisplayValue(convertedValue));
            } else {
                // Reached only when the text itself is set to null; it clears the value and the
                // field is still marked valid.
                setValue(null);
            }
            this.valid.set(true);
        } catch (NumberFormatException e) {
            setValue(null);
            this.valid.set(false);
        }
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
    public LongDisplayValue getValue() {
        return this.value.get();
    }

    /**
     * For a non-null value the text becomes its toString output, and the listener then parses that
     * text back into the property, so toString output must be parseable by Util.parse or the field
     * turns invalid. A null value clears only the property.
     */
    @Override
    public void setValue(LongDisplayValue value) {
        this.value.setValue(value);
        if (value != null) {
            this.textField.setText(value.toString());
        }
    }
}

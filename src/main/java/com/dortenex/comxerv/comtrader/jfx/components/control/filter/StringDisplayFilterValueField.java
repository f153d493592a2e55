/*
 * Free-text filter value editor backed by the domain auto-complete field, so the user can type a
 * value or pick one of the domain's suggestions. The field is valid whenever its text is
 * non-empty, and the value is exactly the text.
 */
package com.dortenex.comxerv.comtrader.jfx.components.control.filter;

import com.dortenex.ui.jfx.util.binding.ValidProperty;

import javafx.beans.property.ReadOnlyBooleanProperty;
import javafx.geometry.Pos;

public class StringDisplayFilterValueField extends FilterValueField<String> {

    private final DomainAutoCompleteField textField;
    private final ValidProperty valid;

    public StringDisplayFilterValueField(FilterDomain<String> filterDomain) {
        this.textField = new DomainAutoCompleteField(filterDomain);
        this.valid = new ValidProperty(textField);
        // Validity is bound, so it follows the text without a listener; for example, text made
        // only of spaces still counts as valid.
        this.valid.bind(this.textField.textProperty().isNotEmpty());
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
        // Returns the raw text with no trimming and no check against the domain, so values not in
        // the domain are allowed.
        return this.textField.getText();
    }

    @Override
    public void setValue(String s) {
        textField.setText(s);
    }
}

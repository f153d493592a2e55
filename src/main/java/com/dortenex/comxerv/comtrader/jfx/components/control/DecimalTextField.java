/*
 * Restricts a text field to decimal input with at most maxDecimals fractional digits, and exposes
 * the parsed number as an optional LongDisplayValue. Each edit goes through the filter, which
 * rejects the change unless the whole resulting text parses via Util.parse with a scale no larger
 * than maxDecimals. The converter turns committed text into a LongDisplayValue that is passed to
 * applyShift with maxDecimals. Text that Util.parse rejects with NumberFormatException yields an
 * empty Optional.
 */
package com.dortenex.comxerv.comtrader.jfx.components.control;

import com.dortenex.comxerv.comtrader.entities.LongDisplayValue;
import com.dortenex.comxerv.comtrader.jfx.components.aware.label.LabelKeyAwareTextField;
import com.dortenex.comxerv.comtrader.util.Util;

import java.math.BigDecimal;
import java.util.Optional;
import java.util.function.UnaryOperator;

import javafx.beans.property.SimpleIntegerProperty;
import javafx.scene.control.TextFormatter;
import javafx.util.StringConverter;

public class DecimalTextField extends LabelKeyAwareTextField {
    /**
     * Defaults to 3 and is read on every parse, so changing it affects later edits and conversions
     * but does not re-check text already in the field.
     */
    private SimpleIntegerProperty maxDecimals = new SimpleIntegerProperty(3);
    private final TextFormatter<Optional<LongDisplayValue>> textFormatter;

    public DecimalTextField() {
        UnaryOperator<TextFormatter.Change> filter = c ->
            parseLocalizedDecimal(c.getControlNewText()).isPresent() ? c : null;
        StringConverter<Optional<LongDisplayValue>> converter = new StringConverter<Optional<LongDisplayValue>>() {
            @Override
            public String toString(Optional<LongDisplayValue> object) {
                return object.map(Object::toString).orElse("");
            }

            @Override
            public Optional<LongDisplayValue> fromString(String string) {
                return parseLocalizedDecimal(string).map(LongDisplayValue::new)
                        .map(val -> val.applyShift(maxDecimals.get()));
            }
        };
        // The initial value is Optional.empty(), so getValue() is empty until some text has been
        // committed.
        textFormatter = new TextFormatter<>(converter, Optional.empty(), filter);
        setTextFormatter(textFormatter);
    }

    @Override
    public void clear() {
        // Resets the formatter's value directly, because clearing the text alone does not commit
        // it, and getValue() would still report the old number.
        textFormatter.setValue(Optional.empty());
        super.clear();
    }

    public int getMaxDecimals() {
        return maxDecimals.get();
    }

    public SimpleIntegerProperty maxDecimalsProperty() {
        return maxDecimals;
    }

    public void setMaxDecimals(int maxDecimals) {
        this.maxDecimals.set(maxDecimals);
    }

    public Optional<LongDisplayValue> getValue() {
        return textFormatter.getValue();
    }

    private Optional<BigDecimal> parseLocalizedDecimal(String text) {
        try {
            // Rejects parsed values whose scale exceeds the limit; with the default of 3, a value
            // of scale 4 fails the filter and the keystroke that produced it is dropped.
            return Optional.of(Util.parse(text)).filter((bd) -> bd.scale() <= maxDecimals.get());
        } catch (NumberFormatException ex) {
            return Optional.empty();
        }
    }
}

/*
 * A text field that accepts only integer input within optional bounds and an optional length
 * limit. Any other edit is rolled back to the previous text, and the parsed value of each accepted
 * edit is kept in intValue. Empty text is always accepted and clears intValue, even when a minimum
 * is set.
 */
package com.dortenex.comxerv.comtrader.jfx.components.control;

import javafx.beans.value.ChangeListener;
import javafx.beans.value.ObservableValue;
import javafx.scene.control.TextField;

import org.apache.commons.lang3.BooleanUtils;
import org.apache.commons.lang3.StringUtils;

public class NumberTextField extends TextField {

    /**
     * The bounds are inclusive, and null leaves that side open.
     */
    private Integer min;
    private Integer max;
    /**
     * When true, accepted text is rewritten to its parsed form, for example 007 becomes 7.
     */
    private Boolean sanitized;
    /**
     * The limit counts every character, including a leading minus sign.
     */
    private Integer lengthLimit;
    private Integer intValue;

    public NumberTextField() {
        textProperty().addListener(new ChangeListener<String>() {
            @Override
            public void changed(ObservableValue<? extends String> observable, String oldValue, String newValue) {
                if (StringUtils.isEmpty(newValue)) {
                    intValue = null;
                    return;
                } else if (!isNumeric(newValue) || !isLengthValid(newValue) || !isValid()) {
                    // Restoring the old text fires this listener again with the old value. A
                    // decimal such as 1.5 passes isNumeric but fails to parse in isValid, so it is
                    // rolled back too.
                    setText(oldValue); //rollback
                } else {
                    // intValue follows every accepted value, sanitized or not.
                    intValue = Integer.parseInt(newValue);
                    if (BooleanUtils.isTrue(sanitized)) {
                        setText("" + Integer.parseInt(newValue));
                    }
                }
            }

            private boolean isNumeric(String text) {
                return text != null && !text.isEmpty() && text.matches("-?\\d+(.\\d+)?");
            }
        });
    }

    private boolean isLengthValid(String text) {
        return lengthLimit == null || text == null || text.length() <= lengthLimit;
    }

    private boolean isValid() {
        // Inside the listener, getText already returns the new text, so the bounds are checked
        // against the edit being made.
        String testText = getText();
        if (testText == null) {
            return false;
        }
        if (testText.length() == 0) {
            return true;
        }
        try {
            int value = Integer.parseInt(testText);
            return (max == null || (value <= max)) && (min == null || (value >= min));
        } catch (NumberFormatException ex) {
            return false;
        }
    }


    public Integer getMin() {
        return min;
    }

    public void setMin(Integer min) {
        this.min = min;
    }

    public Integer getMax() {
        return max;
    }

    public void setMax(Integer max) {
        this.max = max;
    }

    public Boolean getSanitized() {
        return sanitized;
    }

    public void setSanitized(Boolean sanitized) {
        this.sanitized = sanitized;
    }

    public Integer getLengthLimit() {
        return lengthLimit;
    }

    public void setLengthLimit(Integer lengthLimit) {
        this.lengthLimit = lengthLimit;
    }

    public Integer getIntValue() {
        return intValue;
    }
}

package com.dortenex.comxerv.comtrader.service.csv;

import com.dortenex.comxerv.comtrader.util.Util;

import java.math.BigDecimal;

/**
 * Number handed to the export writers: it keeps the numeric value, while its string form is the
 * number in the current number style, as shown in the UI.
 */
public class FormattedBigDecimal {

    private final BigDecimal value;

    public FormattedBigDecimal(BigDecimal value) {
        this.value = value;
    }

    public BigDecimal getValue() {
        return value;
    }

    @Override
    public String toString() {
        return Util.format(value);
    }
}

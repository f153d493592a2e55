package com.dortenex.comxerv.comtrader.jfx.components.instruments;

/**
 * Immutable row of the instruments detail table: a translated label, the value as text and an
 * optional hint (null when the row has none). The table's columns read them by property name.
 */
public class InstrumentProperty {

    private final String label;

    private final String value;

    private final String hint;

    public InstrumentProperty(final String label, final String value, final String hint) {
        this.label = label;
        this.value = value;
        this.hint = hint;
    }

    public String getLabel() {
        return label;
    }

    public String getValue() {
        return value;
    }

    public String getHint() {
        return hint;
    }
}

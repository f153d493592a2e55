/*
 * Turns a Boolean into the localized yes or no label for display only. Conversion runs one way,
 * and both labels are looked up once, when the class is loaded.
 */
package com.dortenex.comxerv.comtrader.jfx.components.control.converter;

import com.dortenex.comxerv.comtrader.util.Util;

import javafx.util.StringConverter;

public class YesNoConverter extends StringConverter<Boolean> {

    /**
     * Resolved in static initializers, so a label change at runtime is not picked up by this
     * converter.
     */
    private static final String LABEL_YES = Util.getLabel("commons_yes");
    private static final String LABEL_NO = Util.getLabel("commons_no");

    /**
     * If the object is null, then null should be returned.
     */
    @Override
    public String toString(Boolean object) {
        if (object != null) {
            return object ? LABEL_YES : LABEL_NO;
        } else {
            return null;
        }
    }

    @Override
    public Boolean fromString(String string) {
        // Parsing back is not supported, so this converter only suits controls that display the
        // value and never parse it.
        throw new UnsupportedOperationException();
    }

}

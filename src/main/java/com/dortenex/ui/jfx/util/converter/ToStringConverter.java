/*
 * Formats values for display by calling their toString and passes null through as null; converting
 * text back is not supported.
 */
package com.dortenex.ui.jfx.util.converter;

import javafx.util.StringConverter;

public class ToStringConverter<T> extends StringConverter<T> {

    @Override
    public T fromString(String string) {
        throw new UnsupportedOperationException();
    }

    @Override
    public String toString(T object) {
        return null == object ? null : object.toString();
    }
}

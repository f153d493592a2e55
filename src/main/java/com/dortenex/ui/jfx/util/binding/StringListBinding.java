package com.dortenex.ui.jfx.util.binding;

import java.util.stream.Collectors;

import javafx.beans.binding.StringBinding;
import javafx.collections.ObservableList;

/**
 * Binding for a list of Strings which returns a string joined by delimiter.
 */
public class StringListBinding extends StringBinding {

    private final ObservableList<String> list;
    private final String delimiter;

    public StringListBinding(ObservableList<String> list, String delimiter) {
        this.list = list;
        this.delimiter = delimiter;
        // The joined string is recomputed on the next read after any list change.
        bind(list);
    }

    @Override
    protected String computeValue() {
        // An empty list gives an empty string.
        return list.stream().collect(Collectors.joining(delimiter));
    }
}

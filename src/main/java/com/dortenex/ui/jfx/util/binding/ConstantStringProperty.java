package com.dortenex.ui.jfx.util.binding;

import javafx.beans.InvalidationListener;
import javafx.beans.property.SimpleStringProperty;
import javafx.beans.value.ChangeListener;

/**
 * A string property whose value is fixed at construction. Listener registration is silently
 * ignored, so nothing bound to it is ever notified.
 */
public class ConstantStringProperty extends SimpleStringProperty {

    public ConstantStringProperty(String initialValue) {
        super(initialValue);
    }

    @Override
    public void addListener(ChangeListener changeListener) {
        //do nothing, change listeners are not needed in a constant
    }

    @Override
    public void addListener(InvalidationListener invalidationListener) {
        //do nothing, invalidation listeners are not needed in a constant
    }

    @Override
    public void removeListener(ChangeListener changeListener) {
        //do nothing, change listeners are not removed from a constant
    }

    @Override
    public void removeListener(InvalidationListener invalidationListener) {
        //do nothing, invalidation listeners are not removed from a constant
    }

    @Override
    public void set(String newValue) {
        // Any attempt to change the value fails; only the constructor's super call stores a value.
        throw new UnsupportedOperationException();
    }
}

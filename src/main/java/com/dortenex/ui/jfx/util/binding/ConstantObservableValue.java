package com.dortenex.ui.jfx.util.binding;

import javafx.beans.InvalidationListener;
import javafx.beans.value.ChangeListener;
import javafx.beans.value.ObservableValue;

/**
 * An observable value fixed at construction. Since the value never changes, listeners are never
 * notified, so they are not even kept.
 */
public class ConstantObservableValue<T> implements ObservableValue<T> {

    public static final ConstantObservableValue<String> EMPTY_STRING = new ConstantObservableValue<>("");

    public static final ConstantObservableValue<Boolean> TRUE = new ConstantObservableValue<>(Boolean.TRUE);

    /**
     * Shared by every caller of {@link #nullValue()}; a null value fits any value type.
     */
    private static final ConstantObservableValue<?> NULL_VALUE = new ConstantObservableValue<>(null);

    private final T value;

    public ConstantObservableValue(T value) {
        this.value = value;
    }

    @SuppressWarnings("unchecked")
    public static <T> ConstantObservableValue<T> nullValue() {
        return (ConstantObservableValue<T>) NULL_VALUE;
    }

    @Override
    public T getValue() {
        return value;
    }

    @Override
    public void addListener(ChangeListener<? super T> listener) {
        //do nothing, a constant never changes
    }

    @Override
    public void removeListener(ChangeListener<? super T> listener) {
        //do nothing, no change listener is ever kept
    }

    @Override
    public void addListener(InvalidationListener listener) {
        //do nothing, a constant is never invalidated
    }

    @Override
    public void removeListener(InvalidationListener listener) {
        //do nothing, no invalidation listener is ever kept
    }
}

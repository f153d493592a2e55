package com.dortenex.ui.jfx.util.binding;

import javafx.beans.value.ChangeListener;
import javafx.beans.value.ObservableValue;
import javafx.beans.value.WeakChangeListener;

/**
 * {@link ObservableValue} that ensures a {@link WeakChangeListener} to be registered against the wrapped delegate.
 * For complete listener clean-up it is good to set this up even for ObservableValues and call a superclass constructor
 * {@link WeakObservableValue#WeakObservableValue(ObservableValue)}.
 */
public class WeakObservableValue<T> extends WeakObservable implements ObservableValue<T> {

    /**
     * The same delegate is also held by the superclass for invalidation listeners.
     */
    private final ObservableValue<T> delegate;

    public WeakObservableValue(ObservableValue<T> delegate) {
        super(delegate);
        this.delegate = delegate;
    }

    @Override
    public T getValue() {
        // A null delegate yields null here, but adding a listener to a null delegate would still
        // throw.
        return delegate == null ? null : delegate.getValue();
    }

    @Override
    public void addListener(ChangeListener<? super T> changeListener) {
        if (changeListener instanceof WeakChangeListener) {
            delegate.addListener(changeListener);
        } else {
            // The caller must keep the change listener strongly reachable; otherwise it is
            // collected and stops receiving changes.
            delegate.addListener(new WeakChangeListener(changeListener));
        }
    }

    @Override
    public void removeListener(ChangeListener<? super T> changeChangeListener) {
        //do nothing here, hopefully WeakChangeListener would clean things by itself
    }
}

package com.dortenex.ui.jfx.util.binding;

import java.lang.ref.WeakReference;

import javafx.beans.WeakListener;
import javafx.beans.value.ChangeListener;
import javafx.beans.value.ObservableValue;

/**
 * Weak {@link ChangeListener} that is active as long as the dependency is alive.
 * <p>A {@link ChangeListener} is notified whenever the value of an {@link ObservableValue} changes.</p>
 */
public class WeakDependentChangeListener implements ChangeListener<Object>, WeakListener {
    /**
     * The listener is held strongly; only the dependency is weak.
     */
    private final ChangeListener<Object> listener;
    private final WeakReference<Object> dependency;

    public WeakDependentChangeListener(ChangeListener<Object> listener, Object dependency) {
        this.listener = listener;
        // Only a weak reference is kept, so this listener does not keep the dependency alive.
        this.dependency = new WeakReference<>(dependency);
    }

    @Override
    public void changed(ObservableValue<? extends Object> observableValue, Object oldValue, Object newValue) {
        // Still forwards events after the dependency is collected, until the observable purges
        // this listener.
        listener.changed(observableValue, oldValue, newValue);
    }

    @Override
    public boolean wasGarbageCollected() {
        // If a dependency is deleted, observers can be GCed too
        return dependency.get() == null;
    }
}

package com.dortenex.ui.jfx.util.binding;

import java.lang.ref.WeakReference;

import javafx.beans.InvalidationListener;
import javafx.beans.Observable;
import javafx.beans.WeakListener;

/**
 * Weak {@link InvalidationListener} that is active as long as the dependency is alive.
 * <p>{@link InvalidationListener}s may be registered on {@link Observable}s ({@link javafx.beans.value.ObservableValue}s and {@link javafx.collections.ObservableList}s) to receive notifications</p>
 */
public class WeakDependentInvalidationListener implements InvalidationListener, WeakListener {
    /**
     * The listener is held strongly; only the dependency is weak.
     */
    private final InvalidationListener listener;
    private final WeakReference<Object> dependency;

    public WeakDependentInvalidationListener(InvalidationListener listener, Object dependency) {
        this.listener = listener;
        // The dependency is held weakly, so this listener does not keep it reachable.
        this.dependency = new WeakReference<>(dependency);
    }

    @Override
    public void invalidated(Observable observable) {
        // Still forwards events after the dependency is collected, until the observable notices
        // and removes this listener.
        listener.invalidated(observable);
    }

    @Override
    public boolean wasGarbageCollected() {
        // If a dependency is deleted, observers can be GCed too
        return dependency.get() == null;
    }
}

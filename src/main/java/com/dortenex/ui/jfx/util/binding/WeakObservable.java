package com.dortenex.ui.jfx.util.binding;

import javafx.beans.InvalidationListener;
import javafx.beans.Observable;
import javafx.beans.WeakInvalidationListener;

/**
 * {@link Observable} that ensures a {@link WeakInvalidationListener} to be registered against the wrapped delegate.
 * For complete listener clean-up it is good to set this up even for ObservableValues and call a superclass constructor
 * {@link WeakObservable#WeakObservable(Observable)}.
 */
public class WeakObservable implements Observable {
    /**
     * Every listener registered through this object ends up wrapped weakly on the delegate.
     */
    private final Observable delegate;

    public WeakObservable(Observable delegate) {
        this.delegate = delegate;
    }

    @Override
    public void addListener(InvalidationListener invalidationListener) {
        // Already-weak listeners are added as they are, so they are not wrapped twice.
        if (invalidationListener instanceof WeakInvalidationListener) {
            delegate.addListener(invalidationListener);
        } else {
            // The delegate holds only a weak reference, so the caller must keep a strong reference
            // to the listener or it stops receiving events.
            delegate.addListener(new WeakInvalidationListener(invalidationListener));
        }
    }

    @Override
    public void removeListener(InvalidationListener invalidationListener) {
        //do nothing here, hopefully WeakInvalidationListener would clean things by itself
    }
}

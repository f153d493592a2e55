/*
 * Gives a subclass or holder a plain Observable whose invalidate() notifies every registered
 * listener, by delegating listener storage and firing to a private ObservableValueBase.
 */
package com.dortenex.ui.jfx.util.binding;

import javafx.beans.InvalidationListener;
import javafx.beans.Observable;
import javafx.beans.value.ObservableValueBase;

/**
 * A base for a convenient use
 */
public class ObservableBase implements Observable {

    /**
     * ObservableValueBase supplies the listener bookkeeping and fireValueChangedEvent; the value
     * is always null.
     */
    private static final class ListenerHolder extends ObservableValueBase<Object> {
        @Override
        public Object getValue() {
            return null;
        }

        public void invalidate() {
            fireValueChangedEvent();
        }
    }

    private final ListenerHolder listenersHolder = new ListenerHolder();

    /**
     * Fires invalidation event.
     */
    public void invalidate() {
        listenersHolder.invalidate();
    }

    @Override
    public void addListener(InvalidationListener invalidationListener) {
        listenersHolder.addListener(invalidationListener);
    }

    @Override
    public void removeListener(InvalidationListener invalidationListener) {
        listenersHolder.removeListener(invalidationListener);
    }
}

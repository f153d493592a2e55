/*
 * Exposes one Observable whose invalidations come from whichever inner Observable the current
 * value of the outer ObservableValue maps to. A DependentBinding recomputes the inner Observable
 * when the outer value changes, and a change listener on the bound property moves every registered
 * listener from the old inner Observable to the new one, then notifies each listener once. The
 * listener set holds the registrations, and the current inner Observable mirrors it.
 */
package com.dortenex.ui.jfx.util.binding;

import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;
import java.util.function.Function;

import javafx.beans.InvalidationListener;
import javafx.beans.Observable;
import javafx.beans.property.ObjectProperty;
import javafx.beans.property.SimpleObjectProperty;
import javafx.beans.value.ObservableValue;

/**
 * Recomputing {@link Observable} that regenerates its inner Observable value upon a modification of its dependency, and
 * reflects any change in the recomputed inner Observable, combining thus two levels of reality.
 * The dependency is supplied in the construction time.
 * @param <S> Dependency type.
 */
public abstract class DependentObservable<S> implements Observable {

    private final ObservableValue<S> s;
    private final Set<InvalidationListener> listeners;
    private final ObjectProperty<Observable> innerObservable;

    public DependentObservable(ObservableValue<S> s) {
        this.s = s;
        listeners = new CopyOnWriteArraySet<>();
        innerObservable = new SimpleObjectProperty<>();
        // The binding recomputes on each invalidation of s; a null outer value maps to a null
        // inner Observable, so getObservable is only called with non-null values.
        innerObservable.bind(new DependentBinding<Observable>(s) {
            @Override
            protected Observable computeValue() {
                S currentOuterValue = DependentObservable.this.s.getValue();
                if (currentOuterValue != null) {
                    return getObservable(currentOuterValue);
                } else {
                    return null;
                }
            }
        });
        // A change listener makes the property evaluate the binding as soon as it is invalidated,
        // so the hand-over runs when s changes even if nobody reads innerObservable.
        innerObservable.addListener((observableValue, oldValue, newValue) -> {
            if (oldValue != null) {
                for (InvalidationListener listener : listeners) {
                    oldValue.removeListener(listener);
                }
            }
            if (newValue != null) {
                for (InvalidationListener listener : listeners) {
                    newValue.addListener(listener);
                }
            }
            // Notify listeners that the inner observable has been replaced
            for (InvalidationListener listener : listeners) {
                // Listeners receive the new inner Observable, possibly null, as the argument
                // rather than this object.
                listener.invalidated(newValue);
            }
        });
    }

    public static <S> DependentObservable<S> get(ObservableValue<S> s, Function<S, Observable> observableFunction) {
        return new DependentObservable<S>(s) {
            @Override
            public Observable getObservable(S s) {
                return observableFunction.apply(s);
            }
        };
    }

    public void addListener(InvalidationListener invalidationListener) {
        // The result of add keeps a listener that is already registered from being attached twice
        // to the inner Observable; the copy-on-write set lets the loops above iterate over a
        // snapshot even if a listener changes the set while being notified.
        boolean added = listeners.add(invalidationListener);
        Observable currentInnerObservable = innerObservable.getValue();
        if (added && currentInnerObservable != null) {
            currentInnerObservable.addListener(invalidationListener);
        }
    }

    public void removeListener(InvalidationListener invalidationListener) {
        listeners.remove(invalidationListener);
        Observable currentInnerObservable = innerObservable.getValue();
        if (currentInnerObservable != null) {
            currentInnerObservable.removeListener(invalidationListener);
        }
    }

    /**
     * Called only with a non-null outer value; may return null, in which case no listeners are
     * attached.
     */
    public abstract Observable getObservable(S s);
}

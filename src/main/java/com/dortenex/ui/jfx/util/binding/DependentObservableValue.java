package com.dortenex.ui.jfx.util.binding;

import java.util.function.Function;

import javafx.beans.InvalidationListener;
import javafx.beans.Observable;
import javafx.beans.property.ObjectProperty;
import javafx.beans.property.SimpleObjectProperty;
import javafx.beans.value.ChangeListener;
import javafx.beans.value.ObservableValue;
import javafx.beans.value.ObservableValueBase;

/**
 * The {@link DependentObservableValue} binding extends the possibilities of {@link ObservableValueBase} binding.
 * The binding is triggered not only by its inner {@link ObservableValue}, but also by any other {@link Observable} dependencies that was supplied.
 * @param <S> Origin object type.
 * @param <T> Target object type.
 */
public abstract class DependentObservableValue<S, T> extends ObservableValueBase<T> {
    /**
     * Returned by getValue whenever there is no nested observable value.
     */
    private final T defaultValue;
    private final InvalidationListener invalidationListener;
    private final ChangeListener<S> changeListener;
    private final ObjectProperty<ObservableValue<T>> nestedValue;

    /**
     * Constructor for a dependent observable value with default value equal to null.
     * @param s The source {@link ObservableValue}. It cannot be null.
     * @param dependencies Other dependencies. For any change in these, the target value is recomputed.
     */
    public DependentObservableValue(ObservableValue<S> s, Observable... dependencies) {
        this(s, null, dependencies);
    }

    /**
     * Constructor for a dependent observable value with user-defined default value.
     * @param s The source {@link ObservableValue}. It cannot be null.
     * @param defaultValue A default value.
     * @param dependencies Other dependencies. For any change in these, the target value is recomputed.
     */
    public DependentObservableValue(ObservableValue<S> s, T defaultValue, Observable... dependencies) {
        this.defaultValue = defaultValue;
        nestedValue = new SimpleObjectProperty<>();
        // A subclass can wrap the listener here. The same instance is then used for every add and
        // remove, so removals match.
        invalidationListener = decorateInvalidator(new Invalidator());
        // Invalidation of the source fires a value change even before the change listener swaps
        // the nested value.
        s.addListener(invalidationListener);
        for(Observable dependency : dependencies) {
            dependency.addListener(invalidationListener);
        }
        nestedValue.addListener((observableValue, oldValue, newValue) -> {
            if (oldValue != null) {
                oldValue.removeListener(invalidationListener);
            }
            if (newValue != null) {
                newValue.addListener(invalidationListener);
            }
            // Swapping the nested value is itself reported as a change, even when the new nested
            // value is null.
            invalidationListener.invalidated(nestedValue);
        });
        // Computes the nested observable value from each new source value; a null source value
        // clears it, so getValue falls back to the default.
        changeListener = (paramObservableValue, oldValue, newValue) -> {
            if (newValue != null) {
                nestedValue.setValue(getObservableValue(newValue));
            } else {
                nestedValue.setValue(null);
            }
        };
        // This is registered after the invalidation listener. Each source change therefore fires
        // once for the invalidation and again when the nested value is swapped.
        s.addListener(changeListener);
        // The initial nested value is set here because the change listener only reacts to later
        // changes.
        if (s.getValue() != null) {
            nestedValue.setValue(getObservableValue(s.getValue()));
        }
    }

    /**
     * Creates new dependent binding for an {@link ObservableValue}, with default value set to null and additional dependencies.
     * @param s The source {@link ObservableValue}. It cannot be null.
     * @param property Navigation chain from source value to target value.
     * @param dependencies Other dependencies. For any change in these, the target value is recomputed.
     * @param <S> The source object type.
     * @param <T> The target object type.
     * @return The dependent value.
     */
    public static <S, T> DependentObservableValue<S, T> get(ObservableValue<S> s, Function<S, ObservableValue<T>> property, Observable... dependencies) {
        return get(s, property, null, dependencies);
    }

    /**
     * Creates new dependent binding for an {@link ObservableValue}, with user-defined default value and additional dependencies.
     * @param s The source {@link ObservableValue}. It cannot be null.
     * @param property Navigation chain from source value to target value.
     * @param defaultValue A default value.
     * @param dependencies Other dependencies. For any change in these, the target value is recomputed.
     * @param <S> The source object type.
     * @param <T> The target object type.
     * @return The dependent value.
     */
    public static <S, T> DependentObservableValue<S, T> get(ObservableValue<S> s, Function<S, ObservableValue<T>> property, T defaultValue, Observable... dependencies) {
        return new DependentObservableValue<S,T>(s, defaultValue, dependencies) {
            @Override
            public ObservableValue<T> getObservableValue(S s) {
                return property.apply(s);
            }
        };
    }

    /**
     * Returns an {@link ObservableValue} for a given inner object.
     * @param s An inner value from which the target {@link ObservableValue} is computed.
     * @return The target {@link ObservableValue}.
     */
    public abstract ObservableValue<T> getObservableValue(S s);

    /**
     * Implementation-specific extension point that can be overridden to provide decorating or other specific implementation of the {@link Invalidator}, if needed.
     * @param invalidator Base invalidator for the target value.
     * @return Decorated invalidator (wrapping the base invalidator).
     */
    protected InvalidationListener decorateInvalidator(Invalidator invalidator) {
        // The base invalidator is used unchanged by default.
        return invalidator;
    }

    /**
     * Returns a value of the inner {@link ObservableValue}, regenerated from the origin.
     * @return The value of the inner {@link ObservableValue}, or the default value if there is none.
     */
    @Override
    public T getValue() {
        ObservableValue<T> currentNestedValue = nestedValue.getValue();
        if (currentNestedValue != null) {
            // The nested value may itself hold null; that null is returned rather than the
            // default.
            return currentNestedValue.getValue();
        } else {
            return defaultValue;
        }
    }

    /**
     * Invalidator that fires a value change event when an invalidation occurs in any of the dependencies.
     */
    protected class Invalidator implements InvalidationListener {

        /**
         * Fires a value change event of the enclosing value.
         * @param paramObservable The dependency triggering the invalidation.
         */
        @Override
        public void invalidated(Observable paramObservable) {
            DependentObservableValue.this.fireValueChangedEvent();
        }
    }
}

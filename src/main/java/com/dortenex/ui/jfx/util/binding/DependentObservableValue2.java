package com.dortenex.ui.jfx.util.binding;

import java.util.function.Function;

import javafx.beans.InvalidationListener;
import javafx.beans.WeakInvalidationListener;
import javafx.beans.value.ObservableValue;
import javafx.beans.value.ObservableValueBase;

/**
 * An {@link ObservableValueBase} that regenerates its inner {@link ObservableValue} from the origin,
 * upon a modification in the origin value, as well as reflects any modifications
 * in the inner property, thus combining two levels of reality.
 * @param <S> Source type.
 * @param <T> Target type.
 */
@Deprecated
public class DependentObservableValue2<S, T> extends ObservableValueBase<T>  {
    private ObservableValue<S> s;
    private ObservableValue<T> t;
    private InvalidationListener sInvalidationListener;
    private InvalidationListener tInvalidationListener;
    /**
     * Only the weak wrapper is registered on the inner value. The strong field keeps the target
     * listener reachable for as long as this object lives.
     */
    private WeakInvalidationListener weakTInvalidationListener;

    /**
     * Creates new {@link DependentObservableValue2} for a given {@link ObservableValue} and a function
     * that regenerates the inner {@link ObservableValue} from the origin value.
     * @param source An origin {@link ObservableValue}.
     * @param observableValueFunction Function that maps the origin value to the inner {@link ObservableValue}.
     */
    public DependentObservableValue2(ObservableValue<S> source, Function<S, ObservableValue<T>> observableValueFunction) {
        s = source;
        // Changes inside the current inner value are forwarded as a value change of this object.
        tInvalidationListener = observable -> DependentObservableValue2.this.fireValueChangedEvent();
        weakTInvalidationListener = new WeakInvalidationListener(tInvalidationListener);
        sInvalidationListener = observable -> {
            if (t != null) {
                // Detaches from the previous inner value before it is replaced, so a stale inner
                // value cannot fire events here.
                t.removeListener(weakTInvalidationListener);
            }
            S sValue = s.getValue();
            if (sValue == null) {
                t = null;
            } else {
                t = observableValueFunction.apply(sValue);
            }
            if (t != null) {
                t.addListener(weakTInvalidationListener);
            }
            DependentObservableValue2.this.fireValueChangedEvent();
        };
        // The source listener is a strong, plain listener, so the source keeps this object
        // reachable.
        s.addListener(sInvalidationListener);
        // Runs once by hand to build the initial inner value and start listening to it.
        sInvalidationListener.invalidated(s);
    }

    /**
     * Returns value of the inner property of the origin value.
     * @return The value of the inner {@link ObservableValue} that is regenerated from the origin.
     */
    @Override
    public T getValue() {
        if (t == null) {
            // A missing inner value gives null; no default value is supported.
            return null;
        } else {
            return t.getValue();
        }
    }
}

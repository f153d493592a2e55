package com.dortenex.ui.jfx.util.binding;

import com.google.common.collect.Lists;

import java.util.function.Function;
import java.util.function.Supplier;

import javafx.beans.Observable;
import javafx.beans.binding.ObjectBinding;
import javafx.beans.value.ObservableValue;
import javafx.collections.FXCollections;
import javafx.collections.ObservableList;

/**
 * Recomputing binding that regenerates value upon a modification in its dependencies.
 * Dependencies must be supplied in construction time.
 * @param <T> Target object type.
 */
public abstract class DependentBinding<T> extends ObjectBinding<T> {
    // The list of dependencies.
    private final Observable[] dependencies;

    /**
     * Creates new dependent binding with given dependencies.
     * The binding is invalidated for any modification in these dependencies.
     * @param dependencies A list of dependencies.
     */
    protected DependentBinding(Observable... dependencies) {
        // The array is kept so that dispose can unbind exactly the observables that were bound
        // here.
        this.dependencies = dependencies;
        // Binding registers this binding on every dependency, so a change in any of them
        // invalidates it and the value is recomputed lazily on the next read.
        super.bind(dependencies);
    }

    /**
     * Creates new dependent binding whose value is computed by a supplier, with given dependencies.
     * @param supplier A supplier that evaluates the dependent value.
     * @param dependencies Dependencies of this binding - value recomputation is triggered by a modification in these.
     * @param <T> Value type.
     * @return The dependent binding.
     */
    public static <T> DependentBinding<T> get(Supplier<T> supplier, Observable ... dependencies) {
        // The supplier is called on every recomputation and takes no input; it must read the
        // dependencies itself.
        return new DependentBinding<T>(dependencies) {
            @Override
            protected T computeValue() {
                return supplier.get();
            }
        };
    }

    /**
     * Creates new dependent binding for an {@link ObservableValue}, with default value set to null.
     * @param supplier A supplier that evaluates the dependent value from provider.
     * @param provider An {@link ObservableValue} that provides the value computed by the supplier.
     * @param <S> Source object type.
     * @param <T> Target object type.
     * @return The dependent binding.
     */
    public static <S, T> DependentBinding<T> get(Function<S,T> supplier, ObservableValue<S> provider) {
        // A null provider value yields null instead of calling the function.
        return get(supplier, provider, null);
    }

    /**
     * Creates new dependent binding for an {@link ObservableValue}, with given default value.
     * @param supplier A supplier that evaluates the dependent value from provider.
     * @param provider An {@link ObservableValue} that provides the value computed by the supplier.
     * @param defaultValue A default value for the binding.
     * @param <S> Source object type.
     * @param <T> Target object type.
     * @return The dependent binding.
     */
    public static <S, T> DependentBinding<T> get(Function<S,T> supplier, ObservableValue<S> provider, T defaultValue) {
        // Only the provider is a dependency, so the function should depend on nothing else that
        // changes.
        return new DependentBinding<T>(provider) {
            @Override
            protected T computeValue() {
                S value = provider.getValue();
                // The function is never applied to null; a null provider value gives the default
                // value.
                return value != null ? supplier.apply(value) : defaultValue;
            }
        };
    }

    /**
     * Creates new dependent binding for an {@link ObservableValue}, with given default value and additional dependencies.
     * @param supplier A supplier that evaluates the dependent value from provider.
     * @param provider An {@link ObservableValue} that provides the value computed by the supplier.
     * @param defaultValue A default value for the binding.
     * @param otherDependencies Other dependencies of this binding - value recomputation will be also triggered by a modification in these.
     * @param <S> Source object type.
     * @param <T> Target object type.
     * @return The dependent binding.
     */
    public static <S, T> DependentBinding<T> get(Function<S,T> supplier, ObservableValue<S> provider, T defaultValue, Observable ... otherDependencies) {
        // The provider comes first, followed by the extra dependencies. With two extras, the array
        // holds three entries and the provider is at index 0.
        return new DependentBinding<T>(Lists.asList(provider, otherDependencies).toArray(new Observable[otherDependencies.length+1])) {
            @Override
            protected T computeValue() {
                S value = provider.getValue();
                return value != null ? supplier.apply(value) : defaultValue;
            }
        };
    }

    /**
     * Removes this binding from its dependencies and prevents memory leaks.
     */
    @Override
    public void dispose() {
        // Without this call each dependency keeps a listener pointing at this binding for as long
        // as the dependency lives.
        unbind(dependencies);
    }

    /**
     * Returns dependencies of this binding.
     * @return The list of dependencies.
     */
    @Override
    public ObservableList<?> getDependencies() {
        // A fresh read-only snapshot on each call, so callers cannot change which dependencies are
        // tracked.
        return FXCollections.unmodifiableObservableList(FXCollections.observableArrayList(dependencies));
    }
}

/*
 * Stream collectors that gather elements into JavaFX observable collections.
 */
package com.dortenex.ui.jfx.util.stream;

import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.function.BiConsumer;
import java.util.function.BinaryOperator;
import java.util.function.Supplier;
import java.util.stream.Collector;

import javafx.collections.FXCollections;
import javafx.collections.ObservableList;
import javafx.collections.ObservableSet;

public class JFXCollectors {
    private JFXCollectors() {
    }

    public static <T> Collector<T, ?, ObservableList<T>> toObservableList() {
        // Keeps encounter order; for parallel streams the combiner appends the right partial list
        // to the left one, so [a, b] and [c] become [a, b, c].
        return Collector.of(FXCollections::observableArrayList,
                List::add,
                (left, right) -> {
                    left.addAll(right);
                    return left;
                });
    }

    public static <T> Collector<T, ?, ObservableSet<T>> toObservableSet() {
        // Backed by a HashSet, so duplicates collapse and order is not kept, which the UNORDERED
        // characteristic declares.
        Supplier<ObservableSet<T>> supplier = () -> FXCollections.observableSet(new HashSet<>());
        BiConsumer<ObservableSet<T>, T> accumulator = Set::add;
        BinaryOperator<ObservableSet<T>> combiner = (set1, set2) -> {
            set1.addAll(set2);
            return set1;
        };
        return Collector.of(supplier, accumulator, combiner, Collector.Characteristics.UNORDERED);
    }
}

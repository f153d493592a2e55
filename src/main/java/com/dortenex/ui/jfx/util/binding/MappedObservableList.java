package com.dortenex.ui.jfx.util.binding;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Function;

import javafx.collections.ListChangeListener;
import javafx.collections.ObservableList;
import javafx.collections.transformation.TransformationList;

/**
 * Read-only live view of a source list with every element passed through a mapper. Element i of
 * this list is always the mapped element i of the source, so indexes line up; changes of the
 * source are reported as the same changes of this list.
 * <p>
 * Elements are mapped on every access, so the mapper should be cheap and return the same object
 * for the same element, like a getter.
 */
public class MappedObservableList<S, T> extends TransformationList<T, S> {

    private final Function<? super S, ? extends T> mapper;

    private MappedObservableList(ObservableList<? extends S> source, Function<? super S, ? extends T> mapper) {
        super(source);
        this.mapper = mapper;
    }

    public static <S, T> ObservableList<T> get(ObservableList<? extends S> source, Function<? super S, ? extends T> mapper) {
        return new MappedObservableList<>(source, mapper);
    }

    @Override
    public T get(int index) {
        return mapper.apply(getSource().get(index));
    }

    @Override
    public int size() {
        return getSource().size();
    }

    @Override
    public int getSourceIndex(int index) {
        return index;
    }

    @Override
    public int getViewIndex(int index) {
        return index;
    }

    @Override
    protected void sourceChanged(ListChangeListener.Change<? extends S> change) {
        beginChange();
        while (change.next()) {
            if (change.wasPermutated()) {
                int[] permutation = new int[change.getTo() - change.getFrom()];
                for (int i = change.getFrom(); i < change.getTo(); i++) {
                    permutation[i - change.getFrom()] = change.getPermutation(i);
                }
                nextPermutation(change.getFrom(), change.getTo(), permutation);
            } else if (change.wasUpdated()) {
                for (int i = change.getFrom(); i < change.getTo(); i++) {
                    nextUpdate(i);
                }
            } else {
                // Removed elements are no longer in the source, so they are mapped here from the
                // change; a replacement reports both parts at once.
                if (change.wasRemoved()) {
                    List<T> removed = new ArrayList<>(change.getRemovedSize());
                    for (S element : change.getRemoved()) {
                        removed.add(mapper.apply(element));
                    }
                    if (change.wasAdded()) {
                        nextReplace(change.getFrom(), change.getTo(), removed);
                    } else {
                        nextRemove(change.getFrom(), removed);
                    }
                } else if (change.wasAdded()) {
                    nextAdd(change.getFrom(), change.getTo());
                }
            }
        }
        endChange();
    }
}

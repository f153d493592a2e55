package com.dortenex.comxerv.comtrader.datamodel.query;

import com.dortenex.comxerv.comtrader.core.datamodel.SmallFastDataModel;
import com.dortenex.comxerv.comtrader.core.entity.BroadcastEntity;

import java.util.Comparator;
import java.util.stream.Stream;

/**
 * A {@link DataQuery} implementation to query small fast data models
 * @param <I> Type of the identifier used for unique objects
 * @param <T> The {@link BroadcastEntity} type
 */
public class SortedSmallFastDataModelQuery<I extends Comparable<I>, T extends BroadcastEntity<I>> extends SmallFastDataModelQuery<I, T> {
    private final Comparator<T> comparator;

    /**
     * Constructor
     * @param dataModel The {@link SmallFastDataModel} to be queried
     * @param comparator A comparator used to order the entities in the stream
     */
    public SortedSmallFastDataModelQuery(SmallFastDataModel<I, T> dataModel, Comparator<T> comparator) {
        super(dataModel);
        this.comparator = comparator;
    }

    @Override
    public Stream<T> getAll() {
        // Sorting is applied over the base stream on every getAll call; filters added on the base
        // query still apply before ordering.
        return super.getAll().sorted(comparator);
    }
}

/*
 * Runs an exact-key lookup over a sorted index of (key, id) pairs. The ids that Utils.filter
 * returns for the key are resolved to entities through the supplied function, and the query's
 * filter is applied afterwards. Nothing is cached, so each getAll walks the index again and
 * reflects its current contents.
 */
package com.dortenex.comxerv.comtrader.datamodel.query;

import com.dortenex.comxerv.comtrader.core.datamodel.DataQuery;
import com.dortenex.comxerv.comtrader.core.entity.BroadcastEntity;
import com.dortenex.comxerv.comtrader.datamodel.mapdb.Pair;
import com.dortenex.comxerv.comtrader.datamodel.mapdb.Utils;

import java.util.NavigableSet;
import java.util.Objects;
import java.util.Optional;
import java.util.function.Function;
import java.util.function.Predicate;
import java.util.stream.Stream;
import java.util.stream.StreamSupport;

public class LargeDataModelQuery<I extends Comparable<I>, T extends BroadcastEntity<I>, K2> extends AbstractDataQuery<T> {

    private final NavigableSet<Pair<K2, I>> index;

    private final Function<I, T> entitySupplier;

    private final K2 key;

    public LargeDataModelQuery(Function<I, T> entitySupplier, NavigableSet<Pair<K2, I>> index, K2 key) {
        // The default filter accepts every entity, so only the index key restricts the result.
        this(entitySupplier, index, key, t -> true);
    }

    private LargeDataModelQuery(Function<I, T> entitySupplier, NavigableSet<Pair<K2, I>> index, K2 key, Predicate<T> filter) {
        super(filter);
        this.index = index;
        this.entitySupplier = entitySupplier;
        this.key = key;
    }

    @Override
    protected DataQuery<T> newInstance(Predicate<T> filter) {
        // The copy shares the index, key and supplier and differs only in its filter.
        return new LargeDataModelQuery<>(entitySupplier, index, key, filter);
    }

    @Override
    public Stream<T> getAll() {
        // Ids whose entity cannot be resolved come back as null and are dropped before the filter
        // runs, so a stale index entry never reaches the caller.
        return idsAsStream()
                .map(entitySupplier)
                .filter(Objects::nonNull)
                .filter(getFilter());
    }

    @Override
    public Optional<T> getFirst() {
        // The first element follows the index's iteration order, not the order of any entity
        // property.
        return getAll().findFirst();
    }

    private Stream<I> idsAsStream() {
        return StreamSupport.stream(Utils.filter(index, key).spliterator(), false);
    }

}

/*
 * Runs a range lookup over a sorted index of (key, id) pairs. Utils.filter yields the ids whose
 * key falls inside the interval, with each bound inclusive or exclusive as the interval says.
 * Those ids are turned into entities through the supplied function, with unresolved ones skipped
 * and the query's filter applied afterwards. Optionally, repeated ids are removed before lookup,
 * so an entity with several index entries in the range is returned once.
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

public class LargeDataModelRangeQuery<I extends Comparable<I>, T extends BroadcastEntity<I>, K2 extends Comparable<?>> extends AbstractDataQuery<T> {

    private final NavigableSet<Pair<K2, I>> index;

    private final Function<I, T> entitySupplier;

    /**
     * Holds the key range that the index scan covers.
     */
    private final Interval<K2> interval;

    /**
     * When set, the id stream is deduplicated before entities are loaded.
     */
    private final boolean distinct;

    public LargeDataModelRangeQuery(Function<I, T> entitySupplier, NavigableSet<Pair<K2, I>> index, Interval<K2> interval, boolean distinct) {
        // Without an extra filter, every entity found in the range is accepted.
        this(entitySupplier, index, interval, distinct, i -> true);
    }

    private LargeDataModelRangeQuery(Function<I, T> entitySupplier, NavigableSet<Pair<K2, I>> index, Interval<K2> interval, boolean distinct, Predicate<T> filter) {
        super(filter);
        this.index = index;
        this.entitySupplier = entitySupplier;
        this.interval = interval;
        this.distinct = distinct;
    }

    @Override
    protected DataQuery<T> newInstance(Predicate<T> filter) {
        // Copies every setting of this query and changes only the filter.
        return new LargeDataModelRangeQuery<>(entitySupplier, index, interval, distinct, filter);
    }

    @Override
    public Stream<T> getAll() {
        // Deduplicating ids before mapping means each entity is fetched only once, rather than
        // fetched and then compared.
        return (distinct ? idsAsDistinctStream() : idsAsStream())
                .map(entitySupplier)
                .filter(Objects::nonNull)
                .filter(getFilter());
    }

    @Override
    public Optional<T> getFirst() {
        return getAll().findFirst();
    }

    private Stream<I> idsAsDistinctStream() {
        // Stream.distinct compares ids with equals and keeps the first occurrence, remembering
        // every id already seen.
        return idsAsStream().distinct();
    }

    private Stream<I> idsAsStream() {
        return StreamSupport.stream(Utils.filter(index, interval.low, interval.lowInclusive, interval.high, interval.highInclusive).spliterator(), false);
    }

    /**
     * An immutable key range with a separate inclusive flag for each bound; for example, (1000,
     * true, 2000, false) covers keys from 1000 up to, but not including, 2000.
     */
    public static class Interval<V extends Comparable<?>> {
        private final V low;
        private final boolean lowInclusive;
        private final V high;
        private final boolean highInclusive;

        private Interval(V low, boolean lowInclusive, V high, boolean highInclusive) {
            this.low = low;
            this.lowInclusive = lowInclusive;
            this.high = high;
            this.highInclusive = highInclusive;
        }

        /**
         * Only this factory creates instances, and it performs no check that low is at most high.
         */
        public static <V extends Comparable<?>> Interval<V> of(V low, boolean lowInclusive, V high, boolean highInclusive) {
            return new Interval<>(low, lowInclusive, high, highInclusive);
        }
    }

}

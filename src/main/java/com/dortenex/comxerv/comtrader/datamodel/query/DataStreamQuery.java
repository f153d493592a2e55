/*
 * Query over any stream source. The supplier is called again on each read, so results reflect the
 * source at that moment and the same query can be read more than once. newInstance keeps the same
 * supplier and replaces only the predicate.
 */
package com.dortenex.comxerv.comtrader.datamodel.query;

import com.dortenex.comxerv.comtrader.core.datamodel.DataQuery;
import com.dortenex.comxerv.comtrader.core.entity.BroadcastEntity;

import java.util.Optional;
import java.util.function.Predicate;
import java.util.function.Supplier;
import java.util.stream.Stream;

public class DataStreamQuery<T extends BroadcastEntity> extends AbstractDataQuery<T> {
    private final Supplier<Stream<T>> dataStream;

    public DataStreamQuery(Supplier<Stream<T>> dataStream) {
        this.dataStream = dataStream;
    }

    public DataStreamQuery(Supplier<Stream<T>> dataStream, Predicate<T> filter) {
        super(filter);
        this.dataStream = dataStream;
    }

    @Override
    protected DataQuery<T> newInstance(Predicate<T> filter) {
        return new DataStreamQuery<>(dataStream, filter);
    }

    @Override
    public Stream<T> getAll() {
        return dataStream.get().filter(getFilter());
    }

    @Override
    public Optional<T> getFirst() {
        return getAll().findFirst();
    }

    @Override
    public Optional<T> getAny() {
        // The stream runs in parallel, so any match may come back rather than the first one.
        // Predicates therefore must cope with being called from several threads.
        return dataStream.get()
                .parallel()
                .filter(getFilter())
                .findAny();
    }
}

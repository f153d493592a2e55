/*
 * Base for immutable, composable queries. Each addFilter returns a new query built by the
 * subclass's newInstance with the predicate AND-ed onto the current one, so a query can be shared
 * and extended without changing the original. filterAndCast wraps a query so that it keeps only
 * instances of a subtype and casts its results to that subtype.
 */
package com.dortenex.comxerv.comtrader.datamodel.query;

import com.dortenex.comxerv.comtrader.core.datamodel.DataQuery;
import com.dortenex.comxerv.comtrader.core.entity.BroadcastEntity;

import java.util.Optional;
import java.util.function.Predicate;
import java.util.stream.Stream;

public abstract class AbstractDataQuery<T extends BroadcastEntity> implements DataQuery<T> {
    /**
     * Accepts everything by default. Chained predicates run in the order they were added, and the
     * first one that fails short-circuits the rest.
     */
    private final Predicate<T> filter;

    protected AbstractDataQuery() {
        this.filter = i -> true;
    }

    protected AbstractDataQuery(Predicate<T> filter) {
        this.filter = filter;
    }

    @Override
    public DataQuery<T> addFilter(Predicate<T> filter) {
        // Example: q.addFilter(a).addFilter(b) tests true, then a, then b, while q itself still
        // tests only its own filter.
        return newInstance(this.filter.and(filter));
    }

    protected abstract DataQuery<T> newInstance(Predicate<T> filter);

    protected Predicate<T> getFilter() {
        return filter;
    }

    @Override
    public <S extends T> DataQuery<S> filterAndCast(Class<S> targetType) {
        return new FilterAndCastQuery<>(this, targetType);
    }

    private static final class FilterAndCastQuery<T extends BroadcastEntity, S extends T> implements DataQuery<S> {
        private final DataQuery<T> delegate;
        private final Class<S> targetType;

        public FilterAndCastQuery(DataQuery<T> delegate, Class<S> targetType) {
            // The instance check goes onto the delegate first, so the casts in later predicates
            // and in getAll/getFirst only ever see objects of targetType.
            this.delegate = delegate.addFilter(targetType::isInstance);
            this.targetType = targetType;
        }

        @Override
        public DataQuery<S> addFilter(Predicate<S> filter) {
            // The cast in this lambda relies on the isInstance predicate from the constructor,
            // which comes earlier in the and chain.
            DataQuery<T> newDelegate = this.delegate.addFilter(t -> filter.test((S) t));
            return new FilterAndCastQuery<>(newDelegate, this.targetType);
        }

        @Override
        public Stream<S> getAll() {
            return delegate.getAll().map(targetType::cast);
        }

        @Override
        public Optional<S> getFirst() {
            return delegate.getFirst().map(targetType::cast);
        }

        @Override
        public <U extends S> DataQuery<U> filterAndCast(Class<U> targetType) {
            // Wrapping this query stacks a second instance check, for the narrower type, on top of
            // the first.
            return new FilterAndCastQuery<>(this, targetType);
        }
    }
}

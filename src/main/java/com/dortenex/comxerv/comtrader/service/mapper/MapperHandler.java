/*
 * Registry that finds a mapper by its source and target class, then uses it to translate single
 * objects, streams, lists and sets. Mappers must be added with addHandler before their pair can be
 * translated. Each call passes this handler into the mapper, so a mapper can translate nested
 * objects through the same registry. A null input, or a pair with no mapper, gives null, and the
 * bulk methods drop those nulls.
 */
package com.dortenex.comxerv.comtrader.service.mapper;

import com.dortenex.comxerv.comtrader.core.entity.BroadcastEntity;

import java.util.Collection;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class MapperHandler {
    private static final Logger LOG = LoggerFactory.getLogger(MapperHandler.class);

    public static final String MOCKITO_INNER_CLASS_ID = "$MockitoMock$";

    /**
     * Keyed by getKey strings; registering a second mapper for the same pair replaces the first.
     */
    private final Map<String, Mapper> class2Mapper = new ConcurrentHashMap<>();

    private static String getKey(Class<?> from, Class<?> to) {
        // During unit testing, mockito creates inner classes for mocked objects
        // For example "class com.dortenex.nt303.entity.XEtiData$MockitoMock$68423916
        // we need to extract the original object classes here and find the proper Mapper
        String fromClassName = from.getName();
        if (fromClassName.contains(MOCKITO_INNER_CLASS_ID)) {
            fromClassName = fromClassName.substring(0, fromClassName.indexOf(MOCKITO_INNER_CLASS_ID));
        }
        // There is no separator between the names, so mapping a.X to b.Y gives the key "a.Xb.Y".
        return fromClassName + to.getName();
    }

    public <F, T> void addHandler(AbstractMapper<T, F> handler) {
        // A mapper whose target extends BroadcastEntity can also be reached by asking for
        // BroadcastEntity.class itself, under the source class plus BroadcastEntity key.
        if (BroadcastEntity.class.isAssignableFrom(handler.getTo())) {
            class2Mapper.put(getKey(handler.getFrom(), BroadcastEntity.class), handler);
        }
        class2Mapper.put(getKey(handler.getFrom(), handler.getTo()), handler);
    }

    public <E, I> E translate(Class<E> toClass, I from) {
        return translate(toClass, from, null);
    }

    @SuppressWarnings("unchecked")
    public <E, I> E translate(Class<E> toClass, I from, Object hint) {
        if (from == null) {
            return null;
        }

        Mapper<E, I> mapper;
        // A BroadcastEntity is looked up by the class it reports from getEntityClass, not by its
        // own runtime class.
        if (from instanceof BroadcastEntity<?> broadcastEntity) {
            mapper = class2Mapper.get(getKey(broadcastEntity.getEntityClass(), toClass));
        } else {
            mapper = (Mapper<E, I>) class2Mapper.get(getKey(from.getClass(), toClass));
        }
        if (mapper != null) {
            return mapper.translate(from, this, hint);
        }
        // No mapper is registered for the pair, so the result is null, which translateStream then
        // filters out.
        LOG.warn("Returning null when translating class {} from {}", toClass, from.getClass());
        return null;
    }

    public <E, I> Set<E> translateSet(Class<E> toClass, Collection<I> fromCollection) {
        return translateSet(toClass, fromCollection, null);
    }

    public <E, I> Set<E> translateSet(Class<E> toClass, Collection<I> fromCollection, Object hint) {
        // The start time is always read, but logDuration only uses it when debug logging is on.
        long startTime = System.currentTimeMillis();
        // Equal results collapse into one element, so the set can be smaller than the input even
        // when no result is null.
        Set<E> collect = translateStream(toClass, fromCollection.stream(), hint).collect(Collectors.toSet());
        logDuration(toClass, fromCollection, startTime);
        return collect;
    }

    public <E, I> List<E> translateList(Class<E> toClass, Collection<I> fromCollection) {
        return translateList(toClass, fromCollection, null);
    }

    public <E, I> List<E> translateList(Class<E> toClass, Collection<I> fromCollection, Object hint) {
        long startTime = System.currentTimeMillis();
        // Keeps the input order; toList returns an unmodifiable list.
        List<E> collect = translateStream(toClass, fromCollection.stream(), hint).toList();
        logDuration(toClass, fromCollection, startTime);
        return collect;
    }

    public <E, I> Stream<E> translateStream(Class<E> toClass, Stream<I> fromStream) {
        return translateStream(toClass, fromStream, null);
    }

    public <E, I> Stream<E> translateStream(Class<E> toClass, Stream<I> fromStream, Object hint) {
        // Lazy: nothing is translated until the stream is consumed, and null results are removed,
        // so the output may be shorter than the input.
        return fromStream
                .map(i -> this.translate(toClass, i, hint))
                .filter(Objects::nonNull);
    }

    private <E, I> void logDuration(Class<E> toClass, Collection<I> fromCollection, long startTime) {
        // Skips reading the end time and formatting the message when debug is off.
        if (LOG.isDebugEnabled()) {
            long endTime = System.currentTimeMillis();
            long duration = endTime - startTime;
            LOG.debug("Translation of {} {} items took: {}ms", fromCollection.size(), toClass.getSimpleName(), duration);
        }
    }
}

/*
 * Stores trades persistently by a long id and keeps four in-memory secondary indexes over them:
 * trade time, delivery time, contract id and parent trade id. Each index holds (derived value,
 * trade id) pairs. Each one is kept up to date by a map modification listener built in
 * secondaryKey and handed to init, so puts and removals on the entity map update it. The cleanup
 * methods read the time indexes to pick trade ids and pass them to removeIds. Subclasses supply
 * the map name and the value serializer.
 */
package com.dortenex.comxerv.comtrader.datamodel;

import com.dortenex.comxerv.comtrader.core.ActiveExchange;
import com.dortenex.comxerv.comtrader.core.ApplicationContext;
import com.dortenex.comxerv.comtrader.core.entity.Exchange;
import com.dortenex.comxerv.comtrader.datamodel.mapdb.Pair;
import com.dortenex.comxerv.comtrader.datamodel.mapdb.Utils;
import com.dortenex.comxerv.comtrader.entities.Trade;
import com.dortenex.m7.trading.api.v6.DateMeaningType;

import java.util.ArrayList;
import java.util.List;
import java.util.NavigableSet;
import java.util.Optional;
import java.util.Set;
import java.util.concurrent.ConcurrentSkipListSet;
import java.util.function.BiFunction;
import java.util.function.Predicate;

import org.joda.time.DateTime;
import org.joda.time.Interval;
import org.mapdb.MapModificationListener;
import org.mapdb.serializer.GroupSerializer;
import org.mapdb.serializer.SerializerLong;

public abstract class AbstractTradeDataModel<T extends Trade> extends LargePersistableDataModelBase<Long, T> {
    /**
     * Pairing the derived value with the trade id keeps entries distinct when several trades share
     * a value, and lets each set be scanned by value range.
     */
    protected final NavigableSet<Pair<Long, Long>> tradeDateIndex = new ConcurrentSkipListSet<>();
    protected final NavigableSet<Pair<Long, Long>> deliveryDateIndex = new ConcurrentSkipListSet<>();
    protected final NavigableSet<Pair<Long, Long>> contractIndex = new ConcurrentSkipListSet<>();
    protected final NavigableSet<Pair<Long, Long>> parentTradeIdIndex = new ConcurrentSkipListSet<>();

    protected AbstractTradeDataModel(ApplicationContext applicationContext, String mapName, GroupSerializer valueSerializer) {
        super(applicationContext, mapName, new SerializerLong(), valueSerializer);
        List<MapModificationListener> listeners = new ArrayList<>();
        listeners.add(secondaryKey(tradeDateIndex, (key, trade) -> trade.getTimeStamp().getMillis()));
        listeners.add(secondaryKey(deliveryDateIndex, (key, trade) -> trade.getContract().getDeliveryStart().getMillis()));
        // Delivery gets two entries per trade, its start and its end minus one millisecond; for a
        // 10:00–11:00 contract these are 10:00:00.000 and 10:59:59.999, so the end entry stays
        // inside the delivery period.
        listeners.add(secondaryKey(deliveryDateIndex, (key, trade) -> trade.getContract().getDeliveryEnd().getMillis() - 1));
        listeners.add(secondaryKey(contractIndex, (key, trade) -> trade.getContract().getId()));
        listeners.add(secondaryKey(parentTradeIdIndex, (key, trade) -> trade.getParentTradeId()));
        init(listeners);
    }

    private MapModificationListener<Long, Trade> secondaryKey(Set<Pair<Long, Long>> secondary, BiFunction<Long, Trade, Long> fun) {
        return (key, oldVal, newVal, triggered) -> {
            // A null newVal means removal and a null oldVal means insertion; on an update the pair
            // is moved only when the derived value changed.
            if (newVal == null) {
                secondary.remove(Pair.of(fun.apply(key, oldVal), key));
            } else if (oldVal == null) {
                secondary.add(Pair.of(fun.apply(key, newVal), key));
            } else {
                Long oldKey = fun.apply(key, oldVal);
                Long newKey = fun.apply(key, newVal);
                if (oldKey == newKey || oldKey.equals(newKey)) {
                    return;
                }
                secondary.remove(Pair.of(oldKey, key));
                secondary.add(Pair.of(newKey, key));
            }
        };
    }

    @Override
    public void runCleanup() {
        // Cleanup does nothing while the store is empty.
        Optional<T> any = getEntities().values().stream().findAny();
        if (any.isPresent()) {
            Exchange exchange = getAppContext().getService(ActiveExchange.class).getActiveExchange().get();
            if (exchange != null) {
                // The cut-off is midnight, in the exchange time zone, contractStoreTimeInDays days
                // back: with 3 days at Friday 14:00 it is Tuesday 00:00. Trades with an earlier
                // trade time are taken from tradeDateIndex and removed.
                long oldestAllowed = DateTime.now(exchange.getSystemInfo().getTimeZone())
                        .minusDays(exchange.getSystemInfo().getContractStoreTimeInDays())
                        .withTimeAtStartOfDay().getMillis();
                Iterable<Long> oldTradeIds = Utils.filter(tradeDateIndex, 0L, true, oldestAllowed, false);
                removeIds(oldTradeIds);
            }
        }
    }

    public void runCleanup(Interval interval, DateMeaningType dateMeaning, Predicate<T> toKeep) {
        // DELIVERY selects the delivery index and any other meaning the trade-time index; ids
        // found in the interval go to removeIds together with toKeep.
        NavigableSet<Pair<Long, Long>> index = (dateMeaning == DateMeaningType.DELIVERY) ? deliveryDateIndex : tradeDateIndex;
        Iterable<Long> oldTradeIds = Utils.filter(index, interval.getStartMillis(), true, interval.getEndMillis(), false);
        removeIds(oldTradeIds, toKeep);
    }

    /**
     * The getters hand out the live index sets, which change as the map changes.
     */
    public NavigableSet<Pair<Long, Long>> getTradeDateIndex() {
        return tradeDateIndex;
    }

    public NavigableSet<Pair<Long, Long>> getDeliveryDateIndex() {
        return deliveryDateIndex;
    }

    public NavigableSet<Pair<Long, Long>> getContractIndex() {
        return contractIndex;
    }

    public NavigableSet<Pair<Long, Long>> getParentTradeIdIndex() {
        return parentTradeIdIndex;
    }
}

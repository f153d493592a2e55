/*
 * Converts an order execution report into Order entities, one per order entry that maps to a
 * non-null order, for the base handler to broadcast. Entries are sorted by revision number before
 * mapping, so the returned list runs from lowest revision to highest. Each mapping receives a hint
 * carrying the correlation id and the on-behalf user id from the report header.
 */
package com.dortenex.comxerv.comtrader.api.m7.v6.listener;

import com.dortenex.comxerv.comtrader.api.comxerv.common.listener.MapperAwareNotifyListenerObjectHandler;
import com.dortenex.comxerv.comtrader.api.m7.v6.hint.OrderHint;
import com.dortenex.comxerv.comtrader.core.entity.Exchange;
import com.dortenex.comxerv.comtrader.entities.Order;
import com.dortenex.comxerv.comtrader.service.BroadcastListenerHandlerForClass;
import com.dortenex.comxerv.comtrader.service.mapper.MapperHandler;
import com.dortenex.m7.trading.api.v6.OrdrExeRprt;
import com.dortenex.m7.trading.api.v6.OrdrListEntryType;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Comparator;
import java.util.List;

import org.apache.commons.collections.CollectionUtils;

public class OrdrExeRprtNotifyListenerObjectHandler extends MapperAwareNotifyListenerObjectHandler<OrdrExeRprt> {

    public OrdrExeRprtNotifyListenerObjectHandler(BroadcastListenerHandlerForClass broadcastHandler, MapperHandler mappers) {
        super(broadcastHandler, mappers);
    }

    @Override
    public Collection<Order> unpack(OrdrExeRprt ordrExeRprt, final Exchange exchange, final String correlationId) {
        List<Order> orders = new ArrayList<>();
        if (ordrExeRprt.getOrdrList() != null) {
            // Sorts the list returned by getOrdr in place, ascending by revision number. For
            // example, revisions 7, 3, 5 are mapped as 3, 5, 7. The loop below rereads the same
            // list, so it sees the sorted order.
            ordrExeRprt.getOrdrList().getOrdr().sort(Comparator.comparingLong(OrdrListEntryType::getRevisionNo));
            for (OrdrListEntryType ordr : ordrExeRprt.getOrdrList().getOrdr()) {
                // addIgnoreNull skips entries the mapper translates to null, so the result can
                // hold fewer orders than the report has entries. A new hint is built for every
                // entry, and the header must be present.
                CollectionUtils.addIgnoreNull(orders, this.mappers.translate(Order.class, ordr,
                        new OrderHint(correlationId, ordrExeRprt.getStandardHeader().getOnBehalfUserId())));
            }
        }
        return orders;
    }
}

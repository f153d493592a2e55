/*
 * Declares lookups shared by trade kinds, generic in the Trade subtype: by trading date, delivery
 * date or parent trade id.
 */
package com.dortenex.comxerv.comtrader.domain.query;

import com.dortenex.comxerv.comtrader.core.datamodel.DataQuery;
import com.dortenex.comxerv.comtrader.entities.Trade;

import org.joda.time.DateTime;

public interface TradeQueries<T extends Trade> {
    DataQuery<T> findByTradingDate(DateTime tradingDate);
    DataQuery<T> findByDeliveryDate(DateTime deliveryDate);
    DataQuery<T> findByParentTradeId(Long id);
}

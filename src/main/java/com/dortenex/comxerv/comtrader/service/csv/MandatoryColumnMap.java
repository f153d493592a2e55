/*
 * Holds a fixed registry of order and trade column classes that count as mandatory and answers
 * membership queries against it. The set is filled once when the class loads, and nothing here
 * changes it afterwards. AbstractColumn.isMandatory passes its runtime class here, so a column is
 * mandatory exactly when its concrete class is listed. A subclass of a listed class does not
 * match, because the lookup compares Class objects for equality and does not check inheritance.
 * Columns that override isMandatory, as DeliveryAreaColumn does, never consult this registry.
 */
package com.dortenex.comxerv.comtrader.service.csv;

import com.dortenex.comxerv.comtrader.service.csv.common.AbstractColumn;
import com.dortenex.comxerv.comtrader.service.csv.common.Column;
import com.dortenex.comxerv.comtrader.service.csv.order.OrderAccountTypeColumn;
import com.dortenex.comxerv.comtrader.service.csv.order.OrderBalancingGroupColumn;
import com.dortenex.comxerv.comtrader.service.csv.order.OrderContractColumn;
import com.dortenex.comxerv.comtrader.service.csv.order.OrderDeliveryAreaColumn;
import com.dortenex.comxerv.comtrader.service.csv.order.OrderDirectionColumn;
import com.dortenex.comxerv.comtrader.service.csv.order.OrderIdColumn;
import com.dortenex.comxerv.comtrader.service.csv.order.OrderOrderRestrictionColumn;
import com.dortenex.comxerv.comtrader.service.csv.order.OrderOrderTypeColumn;
import com.dortenex.comxerv.comtrader.service.csv.order.OrderPriceColumn;
import com.dortenex.comxerv.comtrader.service.csv.order.OrderQuantityColumn;
import com.dortenex.comxerv.comtrader.service.csv.order.OrderStatusColumn;
import com.dortenex.comxerv.comtrader.service.csv.order.OrderTraderIdColumn;
import com.dortenex.comxerv.comtrader.service.csv.order.OrderValidityRestrictionColumn;
import com.dortenex.comxerv.comtrader.service.csv.trade.TraceQuantityColumn;
import com.dortenex.comxerv.comtrader.service.csv.trade.TradeCurrencyColumn;
import com.dortenex.comxerv.comtrader.service.csv.trade.TradeDirectionColumn;
import com.dortenex.comxerv.comtrader.service.csv.trade.TradeLongContractNameColumn;
import com.dortenex.comxerv.comtrader.service.csv.trade.TradeOwnOrderBalancingGroupNameColumn;
import com.dortenex.comxerv.comtrader.service.csv.trade.TradeOwnOrderDeliveryAreaIdColumn;
import com.dortenex.comxerv.comtrader.service.csv.trade.TradeOwnOrderDeliveryAreaNameColumn;
import com.dortenex.comxerv.comtrader.service.csv.trade.TradeOwnOrderIdColumn;
import com.dortenex.comxerv.comtrader.service.csv.trade.TradeOwnOrderTextColumn;
import com.dortenex.comxerv.comtrader.service.csv.trade.TradeOwnOrderTraderIdColumn;
import com.dortenex.comxerv.comtrader.service.csv.trade.TradePriceColumn;
import com.dortenex.comxerv.comtrader.service.csv.trade.TradeProductIdColumn;
import com.dortenex.comxerv.comtrader.service.csv.trade.TradeTimestampColumn;
import com.dortenex.comxerv.comtrader.service.csv.trade.TradeTradeIdColumn;
import com.dortenex.comxerv.comtrader.service.csv.trade.TradeTradeStateLongNameColumn;
import com.dortenex.comxerv.comtrader.service.csv.trade.TradeTradeTypeColumn;
import com.google.common.collect.Sets;

import java.util.Set;

/**
 * Final, with only static members, so it serves purely as a lookup holder.
 */
public final class MandatoryColumnMap {

    /**
     * Lists 29 entries, 13 from the order package and 16 from the trade package. Listing order is
     * irrelevant in a hash set, and a repeated entry would collapse into one. Adding a class here
     * is what makes it mandatory through the default isMandatory path.
     */
    private static final Set<Class<? extends Column>> MANDATORY_COLUMNS =
            Sets.newHashSet(
                    OrderDeliveryAreaColumn.class,
                    OrderContractColumn.class,
                    OrderPriceColumn.class,
                    OrderQuantityColumn.class,
                    OrderOrderTypeColumn.class,
                    OrderBalancingGroupColumn.class,
                    OrderOrderRestrictionColumn.class,
                    OrderValidityRestrictionColumn.class,
                    OrderDirectionColumn.class,
                    OrderAccountTypeColumn.class,
                    OrderStatusColumn.class,
                    OrderTraderIdColumn.class,
                    OrderIdColumn.class,
                    TradeOwnOrderTraderIdColumn.class,
                    TradeOwnOrderDeliveryAreaNameColumn.class,
                    TradeOwnOrderDeliveryAreaIdColumn.class,
                    TradeDirectionColumn.class,
                    TradeProductIdColumn.class,
                    TradeLongContractNameColumn.class,
                    TraceQuantityColumn.class,
                    TradePriceColumn.class,
                    TradeCurrencyColumn.class,
                    TradeOwnOrderTextColumn.class,
                    TradeTradeStateLongNameColumn.class,
                    TradeOwnOrderIdColumn.class,
                    TradeTradeIdColumn.class,
                    TradeTradeTypeColumn.class,
                    TradeTimestampColumn.class,
                    TradeOwnOrderBalancingGroupNameColumn.class
            );


    /**
     * Returns false for null and for any class not listed verbatim; for example, an anonymous
     * subclass of OrderPriceColumn yields false because its Class object differs from
     * OrderPriceColumn.class.
     */
    public static boolean isMandatory(Class<? extends AbstractColumn> columnClass) {
        return MANDATORY_COLUMNS.contains(columnClass);
    }
}

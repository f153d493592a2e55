/*
 * Holds the fixed set of panel classes that can be offered in the component list, built once when
 * the class loads. The set is wrapped as unmodifiable, so callers of get() can read it but not add
 * or remove panels. It is backed by a HashSet, so iteration order carries no meaning, and
 * ComponentListPane sorts the entries itself before showing them.
 */
package com.dortenex.comxerv.comtrader.jfx.components.componentlist;

import com.dortenex.comxerv.comtrader.jfx.components.AbstractPanel;
import com.dortenex.comxerv.comtrader.jfx.components.AdminMagnifiedOrderbookPanel;
import com.dortenex.comxerv.comtrader.jfx.components.AdminOrderbookPanel;
import com.dortenex.comxerv.comtrader.jfx.components.AllTradePanel;
import com.dortenex.comxerv.comtrader.jfx.components.BasketPanel;
import com.dortenex.comxerv.comtrader.jfx.components.BespokeTradesPanel;
import com.dortenex.comxerv.comtrader.jfx.components.BlockOrderEntryHorizontalPanel;
import com.dortenex.comxerv.comtrader.jfx.components.BlockOrderEntryVerticalPanel;
import com.dortenex.comxerv.comtrader.jfx.components.ExtendedOrderbookPanel;
import com.dortenex.comxerv.comtrader.jfx.components.HubToHubPanel;
import com.dortenex.comxerv.comtrader.jfx.components.InstrumentsPanel;
import com.dortenex.comxerv.comtrader.jfx.components.MagnifiedOrderbookPanel;
import com.dortenex.comxerv.comtrader.jfx.components.MemberInfoPanel;
import com.dortenex.comxerv.comtrader.jfx.components.MessagePanel;
import com.dortenex.comxerv.comtrader.jfx.components.OTCPanel;
import com.dortenex.comxerv.comtrader.jfx.components.OnBehalfOrderEntryHorizontalPanel;
import com.dortenex.comxerv.comtrader.jfx.components.OnBehalfPanel;
import com.dortenex.comxerv.comtrader.jfx.components.OrderEntryHorizontalPanel;
import com.dortenex.comxerv.comtrader.jfx.components.OrderEntryVerticalPanel;
import com.dortenex.comxerv.comtrader.jfx.components.OrderbookBlockPanel;
import com.dortenex.comxerv.comtrader.jfx.components.OrderbookPanel;
import com.dortenex.comxerv.comtrader.jfx.components.OwnMarketPanel;
import com.dortenex.comxerv.comtrader.jfx.components.OwnOrderPanel;
import com.dortenex.comxerv.comtrader.jfx.components.OwnTradePanel;
import com.dortenex.comxerv.comtrader.jfx.components.ProductTimeLinePanel;
import com.dortenex.comxerv.comtrader.jfx.components.SimpleOrderEntryHorizontalPanel;
import com.dortenex.comxerv.comtrader.jfx.components.TradesChartPanel;
import com.dortenex.comxerv.comtrader.jfx.components.TradingLimitPanel;
import com.dortenex.comxerv.comtrader.jfx.components.orderbook.SpreadMatrixPanel;
import com.google.common.collect.Sets;

import java.util.Collections;
import java.util.Set;

public class AllComponents {

    /**
     * Shared for the whole application. To offer a new panel, add its class to the initializer
     * below; ComponentListPane reads its DraggableComponent annotation without a null check, so
     * every class listed here is expected to carry that annotation.
     */
    private static final Set<Class<? extends AbstractPanel>> COMPONENTS;

    static {
        // Sets.newHashSet collapses a class listed twice into one entry, and the unmodifiableSet
        // wrapper makes add or remove calls on the result throw UnsupportedOperationException.
        COMPONENTS = Collections.unmodifiableSet(Sets.newHashSet(MagnifiedOrderbookPanel.class,
                AdminMagnifiedOrderbookPanel.class,
                ExtendedOrderbookPanel.class,
                AdminOrderbookPanel.class,
                MessagePanel.class,
                OrderbookPanel.class,
                OrderbookBlockPanel.class,
                OwnOrderPanel.class,
                OwnTradePanel.class,
                TradingLimitPanel.class,
                BasketPanel.class,
                OwnMarketPanel.class,
                HubToHubPanel.class,
                OTCPanel.class,
                InstrumentsPanel.class,
                AllTradePanel.class,
                OnBehalfPanel.class,
                SimpleOrderEntryHorizontalPanel.class,
                OnBehalfOrderEntryHorizontalPanel.class,
                OrderEntryHorizontalPanel.class,
                OrderEntryVerticalPanel.class,
                BlockOrderEntryHorizontalPanel.class,
                BlockOrderEntryVerticalPanel.class,
                TradesChartPanel.class,
                BespokeTradesPanel.class,
                MemberInfoPanel.class,
                ProductTimeLinePanel.class,
                SpreadMatrixPanel.class));
    }

    /**
     * Returns the same shared view on every call rather than a copy; since it is unmodifiable,
     * handing it out does not let callers change the list.
     */
    public static Set<Class<? extends AbstractPanel>> get() {
        return COMPONENTS;
    }
}

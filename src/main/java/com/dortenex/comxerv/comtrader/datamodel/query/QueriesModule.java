/*
 * Guice module that binds each of the seventeen query interfaces to its implementation in this
 * package, so code injecting an interface receives the matching Impl class. The implementations
 * shown here are annotated @Singleton, which gives one shared instance per injector. For
 * OrderbookQueriesImpl this means its constructor, and so its listener registration on the
 * orderbook data model, runs once. The implementation classes can be package-private, since only
 * this module in the same package names them.
 */
package com.dortenex.comxerv.comtrader.datamodel.query;

import com.dortenex.comxerv.comtrader.domain.query.BalancingGroupQueries;
import com.dortenex.comxerv.comtrader.domain.query.ContractQueries;
import com.dortenex.comxerv.comtrader.domain.query.CurrentTradingLimitQueries;
import com.dortenex.comxerv.comtrader.domain.query.DeliveryAreaQueries;
import com.dortenex.comxerv.comtrader.domain.query.FullTradeQueries;
import com.dortenex.comxerv.comtrader.domain.query.HalfTradeQueries;
import com.dortenex.comxerv.comtrader.domain.query.HubToHubQueries;
import com.dortenex.comxerv.comtrader.domain.query.MarketStateQueries;
import com.dortenex.comxerv.comtrader.domain.query.MemberQueries;
import com.dortenex.comxerv.comtrader.domain.query.MessageQueries;
import com.dortenex.comxerv.comtrader.domain.query.OrderLimitQueries;
import com.dortenex.comxerv.comtrader.domain.query.OrderQueries;
import com.dortenex.comxerv.comtrader.domain.query.OrderbookQueries;
import com.dortenex.comxerv.comtrader.domain.query.ProductQueries;
import com.dortenex.comxerv.comtrader.domain.query.PublicTradeConfirmationQueries;
import com.dortenex.comxerv.comtrader.domain.query.TradingLimitQueries;
import com.dortenex.comxerv.comtrader.domain.query.UserQueries;
import com.google.inject.AbstractModule;

public class QueriesModule extends AbstractModule {
    @Override
    protected void configure() {
        bind(TradingLimitQueries.class).to(TradingLimitQueriesImpl.class);
        bind(CurrentTradingLimitQueries.class).to(CurrentTradingLimitQueriesImpl.class);
        bind(OrderQueries.class).to(OrderQueriesImpl.class);
        bind(UserQueries.class).to(UserQueriesImpl.class);
        bind(HalfTradeQueries.class).to(HalfTradeQueriesImpl.class);
        bind(FullTradeQueries.class).to(FullTradeQueriesImpl.class);
        bind(BalancingGroupQueries.class).to(BalancingGroupQueriesImpl.class);
        bind(DeliveryAreaQueries.class).to(DeliveryAreaQueriesImpl.class);
        bind(MemberQueries.class).to(MemberQueriesImpl.class);
        bind(MessageQueries.class).to(MessageQueriesImpl.class);
        bind(MarketStateQueries.class).to(MarketStateQueriesImpl.class);
        bind(ProductQueries.class).to(ProductQueriesImpl.class);
        bind(HubToHubQueries.class).to(HubToHubQueriesImpl.class);
        // OrderbookQueriesImpl is package-private, so this binding is how code outside the package
        // obtains it.
        bind(OrderbookQueries.class).to(OrderbookQueriesImpl.class);
        bind(OrderLimitQueries.class).to(OrderLimitQueriesImpl.class);
        bind(ContractQueries.class).to(ContractQueriesImpl.class);
        // PublicTradeConfirmationQueriesImpl is public, unlike OrderbookQueriesImpl and
        // ProductQueriesImpl, so it can also be constructed directly from an ApplicationContext.
        bind(PublicTradeConfirmationQueries.class).to(PublicTradeConfirmationQueriesImpl.class);
    }
}

/*
 * Guice module for the v6 exchange API. It binds each service interface, qualified by an
 * M7V6Specific annotation, to its v6 implementation, mostly as singletons. The public trade
 * confirmation service and HistoricalDataLoadingHandler are bound as eager singletons.
 * ContinuousLoadingService and HistoricalDataLoadingHandler are bound without the qualifier.
 */
package com.dortenex.comxerv.comtrader.api.m7.v6;

import com.dortenex.comxerv.comtrader.api.comxerv.common.AbstractComXervAmqpBackendFactory;
import com.dortenex.comxerv.comtrader.service.ContinuousLoadingService;
import com.dortenex.comxerv.comtrader.service.InitialLoadingService;
import com.dortenex.comxerv.comtrader.service.PublicTradeConfirmationService;
import com.dortenex.comxerv.comtrader.service.amqp.AmqpBroadcastClassifier;
import com.dortenex.comxerv.comtrader.service.amqp.AmqpNames;
import com.dortenex.comxerv.comtrader.service.amqp.ExchangeConnectionFactory;
import com.dortenex.comxerv.comtrader.service.orderentry.OrderSubmitter;
import com.dortenex.comxerv.comtrader.service.orderentry.OtcOrderService;
import com.dortenex.comxerv.comtrader.service.performancemonitoring.RequestClassifier;
import com.dortenex.comxerv.comtrader.service.trade.BespokeSubmitter;
import com.dortenex.comxerv.comtrader.service.trade.HistoricalDataLoadingHandler;
import com.dortenex.comxerv.comtrader.service.trade.TradeSubmitter;
import com.dortenex.comxerv.comtrader.service.user.ChangePasswordService;
import com.google.inject.AbstractModule;
import com.google.inject.Scopes;

public class ComXervModule extends AbstractModule {

    @Override
    protected void configure() {
        // A single qualifier instance is reused for every qualified binding. An injection point
        // receives these implementations only when it carries an equal M7V6Specific qualifier.
        M7V6Specific m7V6Specific = new M7V6Specific();

        bind(OrderSubmitter.class).annotatedWith(m7V6Specific).to(ComXervOrderSubmitter.class).in(Scopes.SINGLETON);
        bind(BespokeSubmitter.class).annotatedWith(m7V6Specific).to(ComXervBespokeSubmitter.class).in(Scopes.SINGLETON);
        bind(TradeSubmitter.class).annotatedWith(m7V6Specific).to(ComXervTradeSubmitter.class).in(Scopes.SINGLETON);
        bind(OtcOrderService.class).annotatedWith(m7V6Specific).to(OtcOrderServiceImpl.class).in(Scopes.SINGLETON);
        // No scope is set here, but ComXervInitialLoadingService is annotated @Singleton, which
        // Guice applies to the linked binding, so one instance is still shared.
        bind(InitialLoadingService.class).annotatedWith(m7V6Specific).to(ComXervInitialLoadingService.class);
        bind(ExchangeConnectionFactory.class).annotatedWith(m7V6Specific).to(ComxervExchangeConnectionFactory.class);
        bind(ChangePasswordService.class).annotatedWith(m7V6Specific).to(ChangePasswordServiceImpl.class).in(Scopes.SINGLETON);
        bind(RequestClassifier.class).annotatedWith(m7V6Specific).to(ComXervRequestClassifier.class).in(Scopes.SINGLETON);
        bind(AmqpBroadcastClassifier.class).annotatedWith(m7V6Specific).to(ComXervBroadcastClassifier.class).in(Scopes.SINGLETON);
        // asEagerSingleton creates this service as soon as the injector is built instead of on
        // first injection.
        bind(PublicTradeConfirmationService.class).annotatedWith(m7V6Specific).to(ComXervPublicTradeConfirmationService.class).asEagerSingleton();

        bind(AmqpNames.class).annotatedWith(m7V6Specific).to(ComXervAmqpNames.class).in(Scopes.SINGLETON);
        bind(AbstractComXervAmqpBackendFactory.class).annotatedWith(m7V6Specific).to(ComXervAmqpBackendFactory.class).in(Scopes.SINGLETON);

        // Unqualified, so this is the default binding for ContinuousLoadingService.
        bind(ContinuousLoadingService.class).to(ContinuousLoadingServiceImpl.class).in(Scopes.SINGLETON);

        // Untargeted binding of the concrete class, created eagerly when the injector starts.
        bind(HistoricalDataLoadingHandler.class).asEagerSingleton();
    }

}

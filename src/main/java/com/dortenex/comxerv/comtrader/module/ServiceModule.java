/*
 * Guice module that wires the application's services, listeners, thread pools, event bus and
 * embedded MapDB database. Most bindings map a service interface to its implementation; those
 * marked eager are built when the injector is created, so their constructors run at startup even
 * if nothing injects them. Provider methods create three scheduled thread pools, for sender,
 * receiver and worker. Each pool is handed the single event bus bound in configure, and each is
 * also reachable as a plain ExecutorService under the same annotation. An application property
 * read during configuration picks whether the database lives in a temporary file or on the heap.
 */
package com.dortenex.comxerv.comtrader.module;

import com.dortenex.comxerv.comtrader.core.ActiveExchange;
import com.dortenex.comxerv.comtrader.monitoring.Monitor;
import com.dortenex.comxerv.comtrader.service.ApplicationConfigurationService;
import com.dortenex.comxerv.comtrader.service.ApplicationConfigurationServiceImpl;
import com.dortenex.comxerv.comtrader.service.AssignmentService;
import com.dortenex.comxerv.comtrader.service.AssignmentServiceImpl;
import com.dortenex.comxerv.comtrader.service.BackendConnectionGateway;
import com.dortenex.comxerv.comtrader.service.BlockContractService;
import com.dortenex.comxerv.comtrader.service.BlockContractServiceImpl;
import com.dortenex.comxerv.comtrader.service.BlockOrderbookFactory;
import com.dortenex.comxerv.comtrader.service.BlockOrderbookFactoryImpl;
import com.dortenex.comxerv.comtrader.service.BroadcastListenerHandlerForClass;
import com.dortenex.comxerv.comtrader.service.CleanupServiceImpl;
import com.dortenex.comxerv.comtrader.service.EulaService;
import com.dortenex.comxerv.comtrader.service.EulaServiceImpl;
import com.dortenex.comxerv.comtrader.service.GlobalOrderbookSettingsService;
import com.dortenex.comxerv.comtrader.service.GlobalOrderbookSettingsServiceImpl;
import com.dortenex.comxerv.comtrader.service.LocalService;
import com.dortenex.comxerv.comtrader.service.LocalServiceImpl;
import com.dortenex.comxerv.comtrader.service.LoginService;
import com.dortenex.comxerv.comtrader.service.LoginServiceImpl;
import com.dortenex.comxerv.comtrader.service.LogoutService;
import com.dortenex.comxerv.comtrader.service.MemoryService;
import com.dortenex.comxerv.comtrader.service.MemoryServiceImpl;
import com.dortenex.comxerv.comtrader.service.MessagePublisher;
import com.dortenex.comxerv.comtrader.service.MessagePublisherImpl;
import com.dortenex.comxerv.comtrader.service.OwnQuantityLookupService;
import com.dortenex.comxerv.comtrader.service.OwnQuantityLookupServiceImpl;
import com.dortenex.comxerv.comtrader.service.StatusMessageService;
import com.dortenex.comxerv.comtrader.service.StatusMessageServiceImpl;
import com.dortenex.comxerv.comtrader.service.amqp.ActiveExchangeImpl;
import com.dortenex.comxerv.comtrader.service.amqp.BackendConnectionGatewayImpl;
import com.dortenex.comxerv.comtrader.service.amqp.LogoutServiceImpl;
import com.dortenex.comxerv.comtrader.service.comxerv.BespokeServiceImpl;
import com.dortenex.comxerv.comtrader.service.comxerv.ComXervOrderValidator;
import com.dortenex.comxerv.comtrader.service.comxerv.ProductValidator;
import com.dortenex.comxerv.comtrader.service.comxerv.TradeServiceImpl;
import com.dortenex.comxerv.comtrader.service.csv.ContinuousTradeExportService;
import com.dortenex.comxerv.comtrader.service.csv.ContinuousTradeExportServiceImpl;
import com.dortenex.comxerv.comtrader.service.event.handler.ClearLoggerCacheOnOwnUserLoadedEvent;
import com.dortenex.comxerv.comtrader.service.event.handler.OwnUserLoadedEventHandler;
import com.dortenex.comxerv.comtrader.service.listener.BroadcastListenerHandlerForClassImpl;
import com.dortenex.comxerv.comtrader.service.listener.ContractToOrderbookDataModelListener;
import com.dortenex.comxerv.comtrader.service.listener.CrossBorderIcebergListener;
import com.dortenex.comxerv.comtrader.service.listener.MessageBroadcastListener;
import com.dortenex.comxerv.comtrader.service.listener.MessagePopupListener;
import com.dortenex.comxerv.comtrader.service.listener.OrderQuoteNotificationBroadcastListener;
import com.dortenex.comxerv.comtrader.service.listener.TradeSettlementBroadcastListener;
import com.dortenex.comxerv.comtrader.service.impliedprice.ImpliedPriceRulesService;
import com.dortenex.comxerv.comtrader.service.impliedprice.ImpliedPriceRulesServiceImpl;
import com.dortenex.comxerv.comtrader.service.orderentry.CommonOrderSender;
import com.dortenex.comxerv.comtrader.service.orderentry.OrderQuoteNotificationService;
import com.dortenex.comxerv.comtrader.service.orderentry.OrderResponseHandlerFactory;
import com.dortenex.comxerv.comtrader.service.orderentry.OrderResponseHandlerFactoryImpl;
import com.dortenex.comxerv.comtrader.service.orderentry.OrderSender;
import com.dortenex.comxerv.comtrader.service.orderentry.action.OrderActionsService;
import com.dortenex.comxerv.comtrader.service.orderentry.action.OrderActionsServiceImpl;
import com.dortenex.comxerv.comtrader.service.orderentry.basket.BasketService;
import com.dortenex.comxerv.comtrader.service.orderentry.basket.BasketServiceImpl;
import com.dortenex.comxerv.comtrader.service.orderentry.emergency.EmergencyService;
import com.dortenex.comxerv.comtrader.service.orderentry.emergency.EmergencyServiceImpl;
import com.dortenex.comxerv.comtrader.service.orderentry.orderquote.OrderQuoteNotificationServiceImpl;
import com.dortenex.comxerv.comtrader.service.orderentry.preference.OrderPreferencesService;
import com.dortenex.comxerv.comtrader.service.orderentry.preference.OrderPreferencesServiceImpl;
import com.dortenex.comxerv.comtrader.service.orderentry.protection.CrossTradeProtectionService;
import com.dortenex.comxerv.comtrader.service.orderentry.protection.CrossTradeProtectionServiceImpl;
import com.dortenex.comxerv.comtrader.service.orderentry.protection.OrderEntryProtectionService;
import com.dortenex.comxerv.comtrader.service.orderentry.protection.OrderEntryProtectionServiceImpl;
import com.dortenex.comxerv.comtrader.service.orderentry.validation.CommonOrderValidationService;
import com.dortenex.comxerv.comtrader.service.orderentry.validation.OrderValidationService;
import com.dortenex.comxerv.comtrader.service.orderentry.validation.OrderValidator;
import com.dortenex.comxerv.comtrader.service.performancemonitoring.PerformanceLoggingService;
import com.dortenex.comxerv.comtrader.service.performancemonitoring.PerformanceLoggingServiceImpl;
import com.dortenex.comxerv.comtrader.service.performancemonitoring.PerformanceStatisticsService;
import com.dortenex.comxerv.comtrader.service.performancemonitoring.PerformanceStatisticsServiceImpl;
import com.dortenex.comxerv.comtrader.service.profile.ProfileMigrationService;
import com.dortenex.comxerv.comtrader.service.profile.ProfileMigrationServiceImpl;
import com.dortenex.comxerv.comtrader.service.settings.SettingsService;
import com.dortenex.comxerv.comtrader.service.settings.SettingsServiceImpl;
import com.dortenex.comxerv.comtrader.service.statistic.OwnVolumeStatisticsService;
import com.dortenex.comxerv.comtrader.service.statistic.OwnVolumeStatisticsServiceImpl;
import com.dortenex.comxerv.comtrader.service.time.TimeService;
import com.dortenex.comxerv.comtrader.service.time.TimeServiceImpl;
import com.dortenex.comxerv.comtrader.service.trade.BespokeService;
import com.dortenex.comxerv.comtrader.service.trade.TradeService;
import com.dortenex.comxerv.comtrader.service.trade.TradeSettlementProcessor;
import com.dortenex.comxerv.comtrader.service.trade.TradeSettlementProcessorImpl;
import com.dortenex.comxerv.comtrader.service.trade.TradingSettingsService;
import com.dortenex.comxerv.comtrader.service.trade.TradingSettingsServiceImpl;
import com.dortenex.comxerv.comtrader.service.user.MemberService;
import com.dortenex.comxerv.comtrader.service.user.MemberServiceImpl;
import com.dortenex.comxerv.comtrader.service.user.OnBehalfService;
import com.dortenex.comxerv.comtrader.service.user.OnBehalfServiceImpl;
import com.dortenex.comxerv.comtrader.service.user.UserService;
import com.dortenex.comxerv.comtrader.service.user.UserServiceImpl;
import com.dortenex.comxerv.comtrader.service.version.VersionService;
import com.dortenex.comxerv.comtrader.service.version.VersionServiceImpl;
import com.dortenex.comxerv.comtrader.util.ApplicationPropertiesUtil;
import com.dortenex.comxerv.comtrader.util.ExtendedEventBus;
import com.dortenex.comxerv.comtrader.util.concurrent.ThreadPoolAutoShutdownScheduledExecutorService;
import com.google.common.eventbus.EventBus;
import com.google.inject.AbstractModule;
import com.google.inject.Key;
import com.google.inject.Provides;
import com.google.inject.Scopes;
import com.google.inject.Singleton;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.ScheduledExecutorService;

import org.mapdb.DB;
import org.mapdb.DBMaker;

/**
 * Besides the pool sizes this class holds no state; the event bus and database are created inside
 * configure, so each injector built from this module gets its own.
 */
public class ServiceModule extends AbstractModule
{
   /**
    * Passed as the size argument to each pool's constructor in the providers below; as
    * compile-time constants they need a rebuild to change, unlike the storage choice, which is
    * read from an application property.
    */
   private static final int THREAD_POOL_SIZE_SENDER = 10;
   private static final int THREAD_POOL_SIZE_RECEIVER = 20;
   private static final int THREAD_POOL_SIZE_WORKER = 50;

   /**
    * Runs while the injector is being built; each bind call only records a rule, except for the
    * event bus and the database, which are instantiated right here.
    */
   @Override
   protected void configure()
   {
      // asEagerSingleton gives one shared instance, constructed during injector creation; if its
      // constructor throws, injector creation fails rather than the first use.
      bind(StatusMessageService.class).to(StatusMessageServiceImpl.class).asEagerSingleton();
      // Bindings with no scope get the Guice default: a new instance for each injection, unless
      // the implementation class declares its own scope.
      bind(CrossTradeProtectionService.class).to(CrossTradeProtectionServiceImpl.class);
      bind(EmergencyService.class).to(EmergencyServiceImpl.class);
      bind(TradeService.class).to(TradeServiceImpl.class);
      bind(TradeSettlementProcessor.class).to(TradeSettlementProcessorImpl.class);
      bind(BespokeService.class).to(BespokeServiceImpl.class);
      bind(ContinuousTradeExportService.class).to(ContinuousTradeExportServiceImpl.class).asEagerSingleton();
      bind(OrderEntryProtectionService.class).to(OrderEntryProtectionServiceImpl.class);
      bind(OrderPreferencesService.class).to(OrderPreferencesServiceImpl.class);
      bind(BasketService.class).to(BasketServiceImpl.class);
      bind(TimeService.class).to(TimeServiceImpl.class);
      bind(OnBehalfService.class).to(OnBehalfServiceImpl.class).asEagerSingleton();
      bind(UserService.class).to(UserServiceImpl.class).asEagerSingleton();
      bind(MemberService.class).to(MemberServiceImpl.class);
      bind(SettingsService.class).to(SettingsServiceImpl.class);
      bind(TradingSettingsService.class).to(TradingSettingsServiceImpl.class);
      bind(LocalService.class).to(LocalServiceImpl.class);
      bind(BroadcastListenerHandlerForClass.class).to(BroadcastListenerHandlerForClassImpl.class);
      bind(BackendConnectionGateway.class).to(BackendConnectionGatewayImpl.class);
      bind(ActiveExchange.class).to(ActiveExchangeImpl.class);
      bind(LogoutService.class).to(LogoutServiceImpl.class);
      bind(OrderSender.class).to(CommonOrderSender.class);
      bind(OrderResponseHandlerFactory.class).to(OrderResponseHandlerFactoryImpl.class);
      bind(OrderQuoteNotificationService.class).to(OrderQuoteNotificationServiceImpl.class);
      bind(GlobalOrderbookSettingsService.class).to(GlobalOrderbookSettingsServiceImpl.class);
      bind(ImpliedPriceRulesService.class).to(ImpliedPriceRulesServiceImpl.class).asEagerSingleton();
      // Bound to itself with no interface and made eager, so an instance exists from injector
      // creation on, whether or not any other class injects it.
      bind(CleanupServiceImpl.class).asEagerSingleton();
      bind(ApplicationConfigurationService.class).to(ApplicationConfigurationServiceImpl.class).asEagerSingleton();

      // Wiring of named scheduled executor services
      // - Workers
      bind(ExecutorService.class).annotatedWith(WorkerExecutor.class)
         .to(Key.get(ScheduledExecutorService.class, WorkerExecutor.class));
      // - Message senders
      bind(ExecutorService.class).annotatedWith(SenderExecutor.class)
         .to(Key.get(ScheduledExecutorService.class, SenderExecutor.class));
      // - Message receivers
      bind(ExecutorService.class).annotatedWith(ReceiverExecutor.class)
         .to(Key.get(ScheduledExecutorService.class, ReceiverExecutor.class));

      // Scopes.SINGLETON is lazy in Guice's development stage, so the object is created on first
      // injection, whereas asEagerSingleton bindings are always built up front; in production
      // stage both are built eagerly.
      bind(OrderValidationService.class).to(CommonOrderValidationService.class).in(Scopes.SINGLETON);
      bind(OrderValidator.class).to(ComXervOrderValidator.class).in(Scopes.SINGLETON);
      bind(ProductValidator.class).asEagerSingleton();
      bind(OwnQuantityLookupService.class).to(OwnQuantityLookupServiceImpl.class);
      bind(OwnVolumeStatisticsService.class).to(OwnVolumeStatisticsServiceImpl.class);
      bind(AssignmentService.class).to(AssignmentServiceImpl.class);
      // One event bus instance, created here, so every injection point and all three pool
      // providers receive the same bus.
      bind(EventBus.class).toInstance(new ExtendedEventBus("Global application event bus"));
      bind(BlockOrderbookFactory.class).to(BlockOrderbookFactoryImpl.class);
      // These listeners are eager singletons bound to themselves; without eager creation each
      // would exist only once some other class injected it.
      bind(MessagePopupListener.class).asEagerSingleton();
      bind(MessageBroadcastListener.class).asEagerSingleton();
      bind(OrderQuoteNotificationBroadcastListener.class).asEagerSingleton();
      bind(TradeSettlementBroadcastListener.class).asEagerSingleton();
      bind(ContractToOrderbookDataModelListener.class).asEagerSingleton();
      bind(CrossBorderIcebergListener.class).asEagerSingleton();
      bind(PerformanceStatisticsService.class).to(PerformanceStatisticsServiceImpl.class);
      bind(PerformanceLoggingService.class).to(PerformanceLoggingServiceImpl.class);
      // Untargetted binding: Monitor is injected as itself with default scoping, and declaring it
      // lets Guice check its dependencies when the injector is created.
      bind(Monitor.class);
      bind(ProfileMigrationService.class).to(ProfileMigrationServiceImpl.class);
      // The handler interface resolves to this single implementation, created at injector startup.
      bind(OwnUserLoadedEventHandler.class).to(ClearLoggerCacheOnOwnUserLoadedEvent.class).asEagerSingleton();
      bind(OrderActionsService.class).to(OrderActionsServiceImpl.class);
      bind(BlockContractService.class).to(BlockContractServiceImpl.class);
      bind(VersionService.class).to(VersionServiceImpl.class);
      bind(MemoryService.class).to(MemoryServiceImpl.class).asEagerSingleton();
      bind(EulaService.class).to(EulaServiceImpl.class);
      bind(LoginService.class).to(LoginServiceImpl.class);
      bind(MessagePublisher.class).to(MessagePublisherImpl.class);

      // Database backed either by a temporary file or by the heap
      DB db;

      // The default is "true", so off-heap storage is used when the property is unset;
      // Boolean.valueOf returns true only for "true" in any letter case, so a value such as "yes"
      // or "1" selects the heap database.
      boolean useOffHeapLargeDataStorage = Boolean.valueOf(
              ApplicationPropertiesUtil.getApplicationProperty(
                      "useOffHeapLargeDataStorage",
                      Boolean.TRUE.toString()));

      if (useOffHeapLargeDataStorage)
      {
         // Temp-file database: data lives in a temporary file outside the Java heap, a JVM
         // shutdown hook closes the database, and the file is deleted once closed, so nothing
         // persists between runs.
         db = DBMaker.tempFileDB().closeOnJvmShutdown().fileDeleteAfterClose().make();
      }
      else
      {
         // Heap database: its contents live in JVM memory and count against the heap limit; it is
         // still closed on JVM shutdown.
         db = DBMaker.heapDB().closeOnJvmShutdown().make();
      }

      // Bound as an instance, so every injection point shares this one DB and Guice does not
      // manage its lifecycle; closing relies on the shutdown hook registered when it was made.
      bind(DB.class).toInstance(db);
   }

   @Provides
   @Singleton
   @SenderExecutor
   ScheduledExecutorService provideSenderExecutor(final EventBus eventBus)
   {
      return new ThreadPoolAutoShutdownScheduledExecutorService(eventBus, THREAD_POOL_SIZE_SENDER, "Comtrader-Sender");
   }

   @Provides
   @Singleton
   @ReceiverExecutor
   ScheduledExecutorService provideReceiverExecutor(final EventBus eventBus)
   {
      // Receiver pool, with size 20 and its own label string; it has the same singleton scope and
      // ExecutorService link as the sender provider.
      return new ThreadPoolAutoShutdownScheduledExecutorService(eventBus, THREAD_POOL_SIZE_RECEIVER, "Comtrader-Receiver");
   }

   @Provides
   @Singleton
   @WorkerExecutor
   ScheduledExecutorService provideWorkerExecutor(final EventBus eventBus)
   {
      // Worker pool, the largest at size 50; it is reachable as ScheduledExecutorService or
      // ExecutorService under @WorkerExecutor, and both resolve to this one instance.
      return new ThreadPoolAutoShutdownScheduledExecutorService(eventBus, THREAD_POOL_SIZE_WORKER, "Comtrader-Worker");
   }
}

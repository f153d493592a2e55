package com.dortenex.comxerv.standin;

import com.dortenex.comxerv.comtrader.core.ApplicationContext;
import com.dortenex.comxerv.comtrader.entities.BalancingGroup;
import com.dortenex.comxerv.comtrader.entities.Contract;
import com.dortenex.comxerv.comtrader.entities.DeliveryArea;
import com.dortenex.comxerv.comtrader.entities.Order;
import com.dortenex.comxerv.comtrader.entities.Product;
import com.dortenex.comxerv.comtrader.entities.session.ConnectionParametersWithFallback;
import com.dortenex.comxerv.comtrader.entities.type.BasketRestriction;
import com.dortenex.comxerv.comtrader.entities.type.Direction;
import com.dortenex.comxerv.comtrader.entities.type.ExecutionRestriction;
import com.dortenex.comxerv.comtrader.entities.type.OrderStatus;
import com.dortenex.comxerv.comtrader.entities.type.OrderType;
import com.dortenex.comxerv.comtrader.entities.type.ValidityRestriction;
import com.dortenex.comxerv.comtrader.jfx.module.JfxServiceModule;
import com.dortenex.comxerv.comtrader.jfx.module.JfxUiModule;
import com.dortenex.comxerv.comtrader.jfx.module.SingleLoginModule;
import com.dortenex.comxerv.comtrader.module.CoreModule;
import com.dortenex.comxerv.comtrader.module.DynamicModule;
import com.dortenex.comxerv.comtrader.module.RemoteServiceModule;
import com.dortenex.comxerv.comtrader.module.ServiceModule;
import com.dortenex.comxerv.comtrader.datamodel.query.QueriesModule;
import com.dortenex.comxerv.comtrader.service.BackendConnectionGateway;
import com.dortenex.comxerv.comtrader.service.InitialLoadingService;
import com.dortenex.comxerv.comtrader.service.amqp.CorrelationId;
import com.dortenex.comxerv.comtrader.service.amqp.ExchangeConnection;
import com.dortenex.comxerv.comtrader.service.amqp.ObjectHandler;
import com.dortenex.comxerv.comtrader.service.amqp.ResponseWithCorrelationId;
import com.dortenex.comxerv.comtrader.service.async.AsyncResponse;
import com.dortenex.comxerv.comtrader.service.async.ResponseHandler;
import com.dortenex.comxerv.comtrader.service.event.LoadingFinishedEvent;
import com.dortenex.comxerv.comtrader.service.event.OwnUserLoadedEvent;
import com.dortenex.comxerv.comtrader.service.orderentry.OrderSubmitter;
import com.dortenex.comxerv.comtrader.service.orderentry.RequestType;
import com.dortenex.comxerv.comtrader.service.orderentry.SentOrders;
import com.dortenex.comxerv.comtrader.service.profile.ProfileMigrationModule;
import com.dortenex.comxerv.comtrader.util.Bootstrap;
import com.dortenex.m7.trading.api.Request;
import com.google.common.collect.ListMultimap;
import com.google.common.eventbus.EventBus;
import com.google.common.eventbus.Subscribe;
import com.google.inject.Guice;
import com.google.inject.Injector;

import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.FutureTask;
import java.util.concurrent.TimeUnit;
import java.util.function.Supplier;

import javafx.application.Platform;
import javafx.stage.Window;

/**
 * The real client, wired as ComTraderApplication wires it (its Guice modules, created on the FX thread, initial load
 * on OwnUserLoadedEvent), logged in through its BackendConnectionGateway; orders go through its OrderSubmitter as
 * CommonOrderSender sends them once its local confirmations have passed. JavaFX needs a display (e.g. Xvfb). Test
 * code only.
 */
final class ClientUnderTest implements AutoCloseable {

    /**
     * Guarded by the synchronized startFx, because Platform.startup may only be called once per
     * JVM and several clients are created.
     */
    private static boolean fxStarted;

    final ApplicationContext context;
    private final BackendConnectionGateway gateway;

    ClientUnderTest(String user, String password) throws Exception {
        startFx();
        // The injector is built on the FX thread, which bindings that create JavaFX objects need.
        Injector injector = onFx(() -> Guice.createInjector(new CoreModule(), new ServiceModule(),
                new ProfileMigrationModule(), new QueriesModule(), new JfxServiceModule(), new JfxUiModule(),
                new RemoteServiceModule(), new SingleLoginModule(Bootstrap.getConnectionParameters()),
                new DynamicModule()));
        context = injector.getInstance(ApplicationContext.class);
        gateway = context.getService(BackendConnectionGateway.class);
        CountDownLatch loaded = new CountDownLatch(1);
        // Registered before login, so the OwnUserLoadedEvent that login posts is not missed.
        context.getService(EventBus.class).register(new Object() {
            @Subscribe
            public void handleLogin(OwnUserLoadedEvent event) {
                // Starts the initial load for the exchange of the session that just logged in; its
                // completion is reported by LoadingFinishedEvent.
                context.getService(InitialLoadingService.class, event.getSession().getExchange())
                        .doInitialLoad(event.getSession().getExchange());
            }

            @Subscribe
            public void handleLoadingFinished(LoadingFinishedEvent event) {
                // The latch opens on the first LoadingFinishedEvent; any later ones change
                // nothing.
                loaded.countDown();
            }
        });
        ConnectionParametersWithFallback parameters = injector.getInstance(ConnectionParametersWithFallback.class);
        // The credentials go on the injector's ConnectionParametersWithFallback, and login is then
        // called with that same instance.
        parameters.setUsername(user);
        parameters.setPassword(password);
        gateway.login(parameters);
        // After 60 s the constructor throws, so the caller gets no instance and its field stays
        // null.
        if (!loaded.await(60, TimeUnit.SECONDS)) {
            throw new IllegalStateException("the initial load did not finish");
        }
    }

    private static synchronized void startFx() {
        if (!fxStarted) {
            Platform.startup(() -> { });
            // Keeps the toolkit alive when every window is hidden, for example after close(), so
            // the remaining clients can go on.
            Platform.setImplicitExit(false);
            fxStarted = true;
        }
    }

    /** Runs the action on the FX thread and waits for its result. */
    static <T> T onFx(Callable<T> action) throws Exception {
        FutureTask<T> task = new FutureTask<>(action);
        Platform.runLater(task);
        // Waits at most 60 s; a timeout throws TimeoutException, and an exception in the action
        // comes back wrapped in ExecutionException.
        return task.get(60, TimeUnit.SECONDS);
    }

    /** A limit order as the order entry fills it (prices and quantities as backend integers). */
    Order order(long contractId, String balancingGroup, Direction direction, long px, int qty) {
        // The contract must already be in this client's model, or getProduct throws.
        Contract contract = context.getDataModel(Contract.class).findById(contractId);
        Product product = contract.getProduct();
        Order order = new Order();
        order.setContract(contract);
        order.setDirection(direction);
        // Backend integers are converted by the product, so callers can pass values such as 5000
        // and 10 without knowing its scale.
        order.setLimitPrice(product.mapPriceFromBackend(px));
        order.setRemainingQuantity(product.mapQuantityFromBackend(qty));
        order.setOrderType(OrderType.REGULAR);
        order.setStatus(OrderStatus.ACTIVE);
        order.setExecutionRestriction(ExecutionRestriction.NONE);
        order.setValidityRestriction(ValidityRestriction.NONE);
        order.setAccount("A");
        order.setBalancingGroup(context.getDataModel(BalancingGroup.class).findById(balancingGroup));
        order.setDeliveryArea(context.getDataModel(DeliveryArea.class).findById("NORTH"));
        return order;
    }

    /**
     * Sends the orders with the client's OrderSubmitter and feeds it the reply and the broadcasts of the request
     * until it expects no more; returns what it reported (what the user would be told).
     */
    List<AsyncResponse> submit(RequestType requestType, BasketRestriction basketRestriction, Order... orders)
            throws Exception {
        ExchangeConnection connection = gateway.getConnection();
        OrderSubmitter submitter = context.getService(OrderSubmitter.class, connection.getExchange());
        List<AsyncResponse> responses = new CopyOnWriteArrayList<>();
        ResponseHandler handler = responses::add;
        // The submitter groups the orders into requests; each request is sent and awaited
        // separately, in turn.
        ListMultimap<Request, Order> requests = submitter.createOrderRequests(List.of(orders), requestType,
                basketRestriction, null);
        for (Request request : requests.keySet()) {
            // A fresh correlation id per request lets the handler pick out only the broadcasts
            // caused by that request.
            String correlationId = CorrelationId.next();
            Map<String, OrderType> clientOrderIds = new ConcurrentHashMap<>();
            requests.get(request).forEach(o -> clientOrderIds.put(o.getClientOrderId(), o.getOrderType()));
            SentOrders sentOrders = new SentOrders(handler, connection.getExchange(), basketRestriction,
                    clientOrderIds, correlationId);
            CompletableFuture<Void> done = new CompletableFuture<>();
            ObjectHandler<Object> objectHandler = (session, object, cid) -> {
                // Messages for other requests are kept for other handlers; so are this request's
                // messages while processAsyncServerResponse still expects more.
                if (!correlationId.equals(cid) || submitter.processAsyncServerResponse(object, sentOrders)) {
                    return ObjectHandler.Result.RETAIN;
                }
                // The last expected message releases the wait and removes this handler from the
                // connection.
                done.complete(null);
                return ObjectHandler.Result.REMOVE;
            };
            // Added before sending so that a broadcast arriving before sendRequest returns still
            // reaches the handler.
            connection.addObjectHandler(objectHandler);
            ResponseWithCorrelationId response = connection.sendRequest(request, false, correlationId);
            // When the immediate reply already settles the request, no broadcast will follow, so
            // the handler is removed here and the wait released.
            if (!submitter.processImmediateServerResponse(response.getResponse(), handler)) {
                connection.removeObjectHandler(objectHandler);
                done.complete(null);
            }
            // Each request gets 10 s; a TimeoutException propagates to the test.
            done.get(10, TimeUnit.SECONDS);
        }
        return responses;
    }

    /** The stand-in's tradable hourly contracts, in its order (test data for the orders). */
    static List<StandInContract> tradableHourlyContracts(ExchangeStandIn standIn) {
        return standIn.engine().call(() -> standIn.engine().state().contracts().all().stream()
                .filter(c -> c.product().name().equals("Hour_Power") && c.isTradable()).toList());
    }

    /** Waits until the condition holds (the client applies broadcasts on the FX thread). */
    static <T> T eventually(Supplier<T> value) throws InterruptedException {
        // 100 tries 100 ms apart give about 10 s; null and Boolean.FALSE both mean "not yet".
        for (int i = 0; i < 100; i++) {
            T result = value.get();
            if (result != null && !Boolean.FALSE.equals(result)) {
                return result;
            }
            Thread.sleep(100);
        }
        // Null after the last try, so callers wrap the result in assertNotNull.
        return null;
    }

    /** Logs out; the dialogs and popups left open are closed, lest a later test take them for its own. */
    @Override
    public void close() {
        gateway.closeConnection();
        // Hides every window in the JVM, including those of clients that stay logged in.
        Platform.runLater(() -> List.copyOf(Window.getWindows()).forEach(Window::hide));
    }
}

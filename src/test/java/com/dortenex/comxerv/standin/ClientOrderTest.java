package com.dortenex.comxerv.standin;

import static com.dortenex.comxerv.standin.ClientUnderTest.eventually;
import static com.dortenex.comxerv.standin.ClientUnderTest.onFx;
import static com.dortenex.comxerv.standin.ClientUnderTest.tradableHourlyContracts;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.dortenex.comxerv.comtrader.domain.filter.ContractFilters;
import com.dortenex.comxerv.comtrader.domain.query.ContractQueries;
import com.dortenex.comxerv.comtrader.entities.BalancingGroup;
import com.dortenex.comxerv.comtrader.entities.Contract;
import com.dortenex.comxerv.comtrader.entities.DeliveryArea;
import com.dortenex.comxerv.comtrader.entities.FullTrade;
import com.dortenex.comxerv.comtrader.entities.LongDisplayValue;
import com.dortenex.comxerv.comtrader.entities.Message;
import com.dortenex.comxerv.comtrader.entities.Order;
import com.dortenex.comxerv.comtrader.entities.OrderLimit;
import com.dortenex.comxerv.comtrader.entities.orderbook.ContractAdditionOrigin;
import com.dortenex.comxerv.comtrader.entities.orderbook.ExtendedOrderbookEntry;
import com.dortenex.comxerv.comtrader.entities.orderbook.Orderbook;
import com.dortenex.comxerv.comtrader.entities.orderbook.OrderbookEntry;
import com.dortenex.comxerv.comtrader.entities.type.BasketRestriction;
import com.dortenex.comxerv.comtrader.entities.type.Direction;
import com.dortenex.comxerv.comtrader.entities.type.MessageSeverity;
import com.dortenex.comxerv.comtrader.entities.type.OrderStatus;
import com.dortenex.comxerv.comtrader.entities.type.ValidityRestriction;
import com.dortenex.comxerv.comtrader.jfx.components.OwnMarketPanel;
import com.dortenex.comxerv.comtrader.jfx.components.control.contextmenu.OrderbookContextMenuFactory;
import com.dortenex.comxerv.comtrader.jfx.components.market.BestOwnOrderWrapper;
import com.dortenex.comxerv.comtrader.jfx.components.orderbook.ContractRestriction;
import com.dortenex.comxerv.comtrader.jfx.service.event.MarketSelectionEvent;
import com.dortenex.comxerv.comtrader.service.async.AsyncResponse;
import com.dortenex.comxerv.comtrader.service.async.ErrorType;
import com.dortenex.comxerv.comtrader.service.async.ResponseStatus;
import com.dortenex.comxerv.comtrader.service.orderentry.OrderSender;
import com.dortenex.comxerv.comtrader.service.orderentry.OrdersToSend;
import com.dortenex.comxerv.comtrader.service.orderentry.RequestType;
import com.dortenex.comxerv.comtrader.service.orderentry.action.OrderActionsService.PreparedOrderQuantitySelector;
import com.dortenex.comxerv.comtrader.service.orderentry.validation.CommonOrderValidationService;
import com.dortenex.comxerv.comtrader.service.orderentry.validation.OrderValidationService;
import com.dortenex.comxerv.comtrader.service.orderentry.validation.ValidationMode;
import com.dortenex.comxerv.comtrader.util.Util;
import com.google.common.eventbus.EventBus;
import com.google.common.eventbus.Subscribe;

import java.math.BigDecimal;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.Optional;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.Supplier;

import javafx.application.Platform;
import javafx.scene.Scene;
import javafx.scene.control.Button;
import javafx.scene.control.ContextMenu;
import javafx.scene.control.DialogPane;
import javafx.scene.layout.Pane;
import javafx.stage.Stage;
import javafx.stage.Window;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.Assumptions;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * Orders, books, matching and trades through the client's own classes: TRADER1 and TRADER2 (another member) are two
 * real clients (connection, initial load, order submitter, data models). Runs the stand-in in-process against the
 * local broker (bash stubs/broker.sh start); needs a display for JavaFX, e.g. {@code Xvfb :95 &} and
 * {@code DISPLAY=:95 mvn -o -q test -Dtest=ClientOrderTest}. Hour_Power gets a tick size of 5 here; member M1's
 * order limit for it is the configured 500 MW and 500,000.00 EUR.
 */
class ClientOrderTest {

    private static final int TICK = 5;
    private static ExchangeStandIn standIn;
    private static ClientUnderTest trader1;
    private static ClientUnderTest trader2;
    /**
     * Index into the tradable hourly contracts, shared by all tests and advanced on each
     * freshContract call; once it passes the list's end, get throws.
     */
    private static int nextContract;

    @BeforeAll
    static void start(@TempDir Path dir) throws Exception {
        // Without a display every test is skipped; stop's null checks cover the fields this leaves
        // unset.
        Assumptions.assumeTrue(System.getenv("DISPLAY") != null, "JavaFX needs a display (e.g. Xvfb)");
        Path config = dir.resolve("standin.properties");
        // The Hour_Power tick size line goes after the default content, and its leading newline
        // puts it on its own line even when the default file has no trailing newline.
        Files.writeString(config, Files.readString(Path.of(ExchangeStandIn.DEFAULT_CONFIG), StandardCharsets.UTF_8)
                + "\nproduct.Hour_Power.tickSize=" + TICK + "\n",
                StandardCharsets.UTF_8);
        // Started before the clients, which connect to it as they are built.
        standIn = ExchangeStandIn.start(config);
        trader1 = new ClientUnderTest("TRADER1", "trader1");
        trader2 = new ClientUnderTest("TRADER2", "trader2");
    }

    @AfterAll
    static void stop() throws Exception {
        if (trader1 != null) {
            trader1.close();
        }
        if (trader2 != null) {
            trader2.close();
        }
        if (standIn != null) {
            standIn.close();
        }
    }

    /** A tradable hourly contract not used by another test. */
    private static long freshContract() {
        // Every call consumes one contract, so a test that calls this twice (one matchable and one
        // unmatchable order) uses two.
        return tradableHourlyContracts(standIn).get(nextContract++).id();
    }

    /** TRADER2 enters an order that rests in the book; returns its order id. */
    private static long counterOrder(long contractId, Direction side, long px, int qty) throws Exception {
        // Entered in TRADER2's first balancing group, so it is another member's order from
        // TRADER1's side.
        Order order = trader2.order(contractId, "M2-BG1", side, px, qty);
        assertSuccess(trader2.submit(RequestType.ADD, null, order));
        // Waiting for ACTIVE ensures the order rests on the exchange before the caller sends
        // anything that should cross it.
        return ownOrder(trader2, order.getClientOrderId(), OrderStatus.ACTIVE).getId();
    }

    private static Orderbook book(long contractId) {
        // The key is a delivery-area prefix and the contract id joined by a pipe; the result is
        // null until the book has reached TRADER1's client, which is why callers check it for null
        // inside eventually.
        return trader1.context.getSmallDataModel(Orderbook.class).findById("NORTH|" + contractId);
    }

    private static OrderbookEntry bookEntry(List<OrderbookEntry> entries, long orderId) {
        // Null when no entry carries this order id, so eventually keeps waiting.
        return entries.stream().filter(e -> e.getOrderId() == orderId).findFirst().orElse(null);
    }

    /** The client's own order with this client order id, once its data model has it in this status. */
    private static Order ownOrder(ClientUnderTest client, String clientOrderId, OrderStatus status)
            throws InterruptedException {
        // Matching on the status as well means a wait for HIBERNATE is not satisfied by the
        // earlier ACTIVE copy of the same order.
        return eventually(() -> client.context.getSmallDataModel(Order.class).getAllEntitiesAsStream()
                .filter(o -> clientOrderId.equals(o.getClientOrderId()) && o.getStatus() == status)
                .findFirst().orElse(null));
    }

    private static void assertSuccess(List<AsyncResponse> responses) {
        // Both checks are needed: an empty list fails the first, and a mix of SUCCESS and ERROR
        // fails the second; the list is the failure message.
        assertTrue(responses.stream().anyMatch(r -> r.getStatus() == ResponseStatus.SUCCESS), responses.toString());
        assertTrue(responses.stream().noneMatch(r -> r.getStatus() == ResponseStatus.ERROR), responses.toString());
    }

    @Test
    void enteredOrderShowsInTheOtherUsersBook() throws Exception {
        long contract = freshContract();
        long orderId = counterOrder(contract, Direction.SELL, 4500, 20);
        // The sell entries are copied before searching, and the lookup waits until both the book
        // and TRADER2's order are there.
        OrderbookEntry entry = eventually(() -> book(contract) == null ? null
                : bookEntry(List.copyOf(book(contract).getSells().getEntries()), orderId));
        assertNotNull(entry, "TRADER1's client shows TRADER2's order in its book");
        // The entry shows display units, so the backend quantity 20 is mapped through the product
        // and compared by compareTo rather than equals.
        assertEquals(0, book(contract).getContract().getProduct().mapQuantityFromBackend(20)
                .compareTo(entry.getQuantity()));

        // A buy at 4000 stays below the resting sell at 4500, so it does not trade and rests on
        // the buy side.
        Order own = trader1.order(contract, "M1-BG1", Direction.BUY, 4000, 10);
        assertSuccess(trader1.submit(RequestType.ADD, null, own));
        Order entered = ownOrder(trader1, own.getClientOrderId(), OrderStatus.ACTIVE);
        assertNotNull(entered);
        assertNotNull(eventually(() -> bookEntry(List.copyOf(book(contract).getBuys().getEntries()), entered.getId())));
    }

    @Test
    void crossingOrdersTradeAndBothSidesGetTheirTrade() throws Exception {
        long contract = freshContract();
        // A sell of 30 at 5000 against a buy of 30 at 5100 crosses in full, leaving neither order
        // in the book.
        counterOrder(contract, Direction.SELL, 5000, 30);
        Order buy = trader1.order(contract, "M1-BG1", Direction.BUY, 5100, 30);
        assertSuccess(trader1.submit(RequestType.ADD, null, buy));

        // The large trade model is copied out with foreach; filtering by contract finds this
        // test's trade, since its contract is used by no other test.
        FullTrade sellerTrade = eventually(() -> {
            List<FullTrade> trades = new ArrayList<>();
            trader2.context.getLargeDataModel(FullTrade.class).foreach(trades::add);
            return trades.stream().filter(t -> t.getTradeInfo().getContract().getId() == contract).findFirst()
                    .orElse(null);
        });
        assertNotNull(sellerTrade, "TRADER2's client has the trade");
        assertEquals("M2-BG1", sellerTrade.getSellOrder().getBalancingGroupId());
        // Each member receives only its own half of the trade, so the other half is null on both
        // sides.
        assertNull(sellerTrade.getBuyHalfTrade(), "TRADER2 sees only his half");
        FullTrade buyerTrade = eventually(() -> trader1.context.getLargeDataModel(FullTrade.class)
                .findById(sellerTrade.getTradeId()));
        assertNotNull(buyerTrade, "TRADER1's client has the trade");
        assertEquals("M1-BG1", buyerTrade.getBuyOrder().getBalancingGroupId());
        assertNull(buyerTrade.getSellHalfTrade());
        assertNotNull(eventually(() -> trader1.context.getSmallDataModel(Order.class).getAllEntitiesAsStream()
                .noneMatch(o -> buy.getClientOrderId().equals(o.getClientOrderId()))), "the filled order is gone");
    }

    @Test
    void modificationOfAStaleRevisionIsRefused() throws Exception {
        Order order = trader1.order(freshContract(), "M1-BG1", Direction.BUY, 3000, 10);
        assertSuccess(trader1.submit(RequestType.ADD, null, order));
        Order entered = ownOrder(trader1, order.getClientOrderId(), OrderStatus.ACTIVE);
        long revision = entered.getRevisionNumber();

        // A copy one revision behind the current one must be refused; only the first response is
        // checked.
        Order stale = new Order(entered);
        stale.setRevisionNumber(revision - 1);
        List<AsyncResponse> refused = trader1.submit(RequestType.MODIFY, null, stale);
        assertEquals(ResponseStatus.ERROR, refused.get(0).getStatus(), refused.toString());

        // Built from the current revision, so this modification is accepted; the backend quantity
        // 20 is mapped to display units first.
        Order modified = new Order(entered);
        modified.setRemainingQuantity(entered.getContract().getProduct().mapQuantityFromBackend(20));
        assertSuccess(trader1.submit(RequestType.MODIFY, null, modified));
        // Waits for the revision to rise before reading the quantity, so the read cannot see the
        // model before it has taken the change.
        assertNotNull(eventually(() -> trader1.context.getSmallDataModel(Order.class).findById(entered.getId())
                .getRevisionNumber() > revision));
        assertEquals(modified.getRemainingQuantity(), trader1.context.getSmallDataModel(Order.class)
                .findById(entered.getId()).getRemainingQuantity());
    }

    @Test
    void deactivateActivateDelete() throws Exception {
        Order order = trader1.order(freshContract(), "M1-BG1", Direction.SELL, 8000, 10);
        assertSuccess(trader1.submit(RequestType.ADD, null, order));
        Order entered = ownOrder(trader1, order.getClientOrderId(), OrderStatus.ACTIVE);

        // Each request is sent with the first entered copy, and each step waits for its new status
        // before the next one is sent: DEACTIVATE leads to HIBERNATE and ACTIVATE back to ACTIVE.
        assertSuccess(trader1.submit(RequestType.DEACTIVATE, null, entered));
        assertNotNull(ownOrder(trader1, order.getClientOrderId(), OrderStatus.HIBERNATE));
        assertSuccess(trader1.submit(RequestType.ACTIVATE, null, entered));
        assertNotNull(ownOrder(trader1, order.getClientOrderId(), OrderStatus.ACTIVE));
        assertSuccess(trader1.submit(RequestType.DELETE, null, entered));
        assertNotNull(eventually(() -> trader1.context.getSmallDataModel(Order.class).findById(entered.getId())
                == null), "the deleted order is gone");
    }

    @Test
    void orderOffTheTickSizeIsRefused() throws Exception {
        // 4000 + 5 / 2 = 4002 is not a multiple of 5, so the exchange refuses the order with a
        // message that names the tick size.
        Order offTick = trader1.order(freshContract(), "M1-BG1", Direction.BUY, 4000 + TICK / 2, 10);
        List<AsyncResponse> responses = trader1.submit(RequestType.ADD, null, offTick);
        assertEquals(ResponseStatus.ERROR, responses.get(0).getStatus());
        assertTrue(responses.get(0).getMessage().contains("tick size"), responses.get(0).getMessage());
    }

    @Test
    void linkedBasketThatCannotFullyMatchIsRemoved() throws Exception {
        long contract = freshContract();
        long resting = counterOrder(contract, Direction.SELL, 7000, 10);
        Order matchable = trader1.order(contract, "M1-BG1", Direction.BUY, 7000, 10);
        Order unmatchable = trader1.order(freshContract(), "M1-BG1", Direction.BUY, 7000, 10);

        // In a linked basket the whole basket has to match: the first order would cross the
        // resting sell at 7000, but the second sits on a contract with an empty book, so the
        // basket is refused with LINKED_BASKET_NOT_MATCHED.
        List<AsyncResponse> responses = trader1.submit(RequestType.ADD, BasketRestriction.LNK, matchable, unmatchable);
        assertTrue(responses.stream().anyMatch(r -> r.getErrorType() == ErrorType.LINKED_BASKET_NOT_MATCHED),
                responses.toString());
        // The resting order is still ACTIVE, so it was not filled by the order of the refused
        // basket.
        assertEquals(OrderStatus.ACTIVE, trader2.context.getSmallDataModel(Order.class).findById(resting).getStatus(),
                "the resting order was not touched");
    }

    @Test
    void typedContractNameResolvesToTheTradableContract() throws Exception {
        List<Contract> contracts = trader1.context.getSmallDataModel(Contract.class).getAllEntitiesAsStream().toList();
        // The lookup by name below is only unambiguous if no two contracts share a name.
        assertEquals(contracts.size(), contracts.stream().map(Contract::getName).distinct().count(),
                "a name stands for one contract");
        long contract = freshContract();
        String typed = trader1.context.getSmallDataModel(Contract.class).findById(contract).getName();
        // as the order entry's contract field resolves a typed name
        Contract resolved = trader1.context.getService(ContractQueries.class).findByName(typed)
                .addFilter(ContractFilters.ACTIVE).getFirst().orElseThrow();
        assertEquals(contract, resolved.getId());
        Order order = trader1.order(resolved.getId(), "M1-BG1", Direction.BUY, 2000, 10);
        assertSuccess(trader1.submit(RequestType.ADD, null, order));
        assertNotNull(ownOrder(trader1, order.getClientOrderId(), OrderStatus.ACTIVE));
    }

    @Test
    void validBasketWithAnInvalidOrderFailsAsAWhole() throws Exception {
        // The first order is valid; the second is 2 off the tick grid (3002), which makes the
        // valid basket invalid as a whole.
        Order valid = trader1.order(freshContract(), "M1-BG1", Direction.BUY, 3000, 10);
        Order offTick = trader1.order(freshContract(), "M1-BG1", Direction.BUY, 3000 + TICK / 2, 10);
        // Responses come back through a callback, so they are collected in a list that is safe to
        // read from the test thread.
        List<AsyncResponse> responses = new CopyOnWriteArrayList<>();
        // as the basket panel submits it
        trader1.context.getService(OrderSender.class).sendOrder(new OrdersToSend(List.of(valid, offTick),
                RequestType.ADD, BasketRestriction.VLD, responses::add, null), false);
        assertNotNull(eventually(() -> responses.stream().anyMatch(r -> r.getErrorType() == ErrorType.BASKET_NOT_VALID)),
                responses.toString());
        // The client opens a dialog about the failed basket; answering it also closes it before
        // later tests run.
        assertNotNull(eventually(ClientOrderTest::answerDialog), "the client tells the user the basket failed");
        List<String> ids = List.of(valid.getClientOrderId(), offTick.getClientOrderId());
        // Neither the valid order nor the off-tick one reaches the order model.
        assertNotNull(eventually(() -> trader1.context.getSmallDataModel(Order.class).getAllEntitiesAsStream()
                .noneMatch(o -> ids.contains(o.getClientOrderId()))), "no order of the basket stays");
    }

    /** Answers the client's open dialog with its first button, as the user would; false if none is open. */
    private static Boolean answerDialog() {
        // Windows and dialogs are only touched on the FX thread, and join blocks the test thread
        // until that work has run.
        CompletableFuture<Boolean> answered = new CompletableFuture<>();
        Platform.runLater(() -> {
            // The dialog is found as any window whose scene root is a DialogPane.
            Optional<DialogPane> dialog = Window.getWindows().stream().map(w -> w.getScene().getRoot())
                    .filter(DialogPane.class::isInstance).map(DialogPane.class::cast).findFirst();
            // The first button type is fired as a user click, which closes the dialog.
            dialog.ifPresent(d -> ((Button) d.lookupButton(d.getButtonTypes().get(0))).fire());
            answered.complete(dialog.isPresent());
        });
        return answered.join();
    }

    @Test
    void orderAtTheShownAmountLimitIsAcceptedAndAboveItRefused() throws Exception {
        // The limit of TRADER1's member for Hour_Power; its maximum amount shows as 500,000.
        OrderLimit limit = trader1.context.getSmallDataModel(OrderLimit.class).getAllEntitiesAsStream()
                .filter(l -> l.getProduct().getId().equals("Hour_Power")).findFirst().orElseThrow();
        assertEquals(0, new BigDecimal("500000").compareTo(limit.getMaxAmount().getDisplayValue()));
        // 100 MW (the commodity limit) at 5,000.00 EUR is the limit
        assertSuccess(trader1.submit(RequestType.ADD, null,
                trader1.order(freshContract(), "M1-BG1", Direction.SELL, 500000, 1000)));
        // With 500000 as 5,000.00 EUR, one TICK is 0.05 EUR, so 100 MW at 5,000.05 EUR is
        // 500,005.00 EUR, which is above the limit; the refusal message begins with "The amount".
        List<AsyncResponse> refused = trader1.submit(RequestType.ADD, null,
                trader1.order(freshContract(), "M1-BG1", Direction.SELL, 500000 + TICK, 1000));
        assertEquals(ResponseStatus.ERROR, refused.get(0).getStatus(), refused.toString());
        assertTrue(refused.get(0).getMessage().startsWith("The amount"), refused.toString());
    }

    /** An own market panel on the contract with a step of 0.50, showing TRADER1's bid at 40.00 and offer at 60.00. */
    private static OwnMarketPanel ownMarketWithBidAndOffer(Contract contract) throws Exception {
        // The panel and its step size are set on the FX thread; the step of 0.50 is what stepUp
        // later adds to each price.
        OwnMarketPanel panel = onFx(() -> {
            OwnMarketPanel ownMarketPanel = new OwnMarketPanel(trader1.context);
            ownMarketPanel.addContracts(List.of(contract), ContractRestriction.UNRESTRAINED,
                    ContractAdditionOrigin.MANUAL);
            ownMarketPanel.getContractTree().getProductStepSizes().get(contract.getProduct())
                    .setValue(new LongDisplayValue(new BigDecimal("0.50")));
            return ownMarketPanel;
        });
        // Waits for the panel to show the contract's row before any order is sent.
        BestOwnOrderWrapper row = eventually(() -> panel.getMarketTableView().getItems().stream().findFirst()
                .orElse(null));
        assertNotNull(row);
        // Backend prices 4000 and 6000 are the bid at 40.00 and the offer at 60.00 that the panel
        // shows.
        List<Order> orders = List.of(trader1.order(contract.getId(), "M1-BG1", Direction.BUY, 4000, 10),
                trader1.order(contract.getId(), "M1-BG1", Direction.SELL, 6000, 10));
        // in the delivery area of the panel's row
        orders.forEach(order -> order.setDeliveryArea(row.getOrderbook().getDeliveryArea()));
        assertSuccess(trader1.submit(RequestType.ADD, null, orders.toArray(Order[]::new)));
        // Returns only once the row shows both orders as the best own bid and offer, so callers
        // can read them right away.
        assertNotNull(eventually(() -> row.getBestOwnBuyOrder().isPresent() && row.getBestOwnSellOrder().isPresent()));
        return panel;
    }

    @Test
    void stepUpInTheOwnMarketPanelSendsOneModificationAtTheSteppedPrice() throws Exception {
        Contract contract = trader1.context.getSmallDataModel(Contract.class).findById(freshContract());
        OwnMarketPanel panel = ownMarketWithBidAndOffer(contract);
        BestOwnOrderWrapper row = panel.getMarketTableView().getItems().get(0);
        List<Order> entered = List.of(row.getBestOwnBuyOrder().get(), row.getBestOwnSellOrder().get());
        // Revisions and prices are taken before the step, since the row's orders change once the
        // modifications arrive.
        List<Long> revisions = entered.stream().map(Order::getRevisionNumber).toList();
        List<LongDisplayValue> prices = entered.stream().map(Order::getLimitPrice).toList();

        onFx(() -> {
            // Selecting the row makes it the one stepUp acts on.
            panel.getMarketTableView().getSelectionModel().selectFirst();
            panel.stepUp();
            return null;
        });
        for (int i = 0; i < entered.size(); i++) {
            long id = entered.get(i).getId();
            long revision = revisions.get(i);
            Order stepped = eventually(() -> Optional.ofNullable(trader1.context.getSmallDataModel(Order.class)
                    .findById(id)).filter(o -> o.getRevisionNumber() > revision).orElse(null));
            assertNotNull(stepped, "the step reached the exchange");
            // Exactly one modification per order: the bid goes from 40.00 to 40.50 and the offer
            // from 60.00 to 60.50.
            assertEquals(revision + 1, stepped.getRevisionNumber(), "one modification");
            assertEquals(prices.get(i).add(new BigDecimal("0.50")), stepped.getLimitPrice());
        }
    }

    /** Fill-up pressed while a step still waits to be sent: both go out once, and nothing stale follows. */
    @Test
    void fillUpWhileAStepWaitsInTheOwnMarketPanelSendsBothOnce() throws Exception {
        Contract contract = trader1.context.getSmallDataModel(Contract.class).findById(freshContract());
        OwnMarketPanel panel = ownMarketWithBidAndOffer(contract);
        BestOwnOrderWrapper row = panel.getMarketTableView().getItems().get(0);
        // TRADER2 takes 4 of the bid's 10
        Order fill = trader2.order(contract.getId(), "M2-BG1", Direction.SELL, 4000, 4);
        // The delivery area is looked up in TRADER2's own data model by the id of the row's area,
        // so the order carries TRADER2's entity for that area.
        fill.setDeliveryArea(trader2.context.getDataModel(DeliveryArea.class)
                .findById(row.getOrderbook().getDeliveryArea().getId()));
        assertSuccess(trader2.submit(RequestType.ADD, null, fill));
        // Waits until the row's bid shows the partial fill, so the fill-up has something to
        // restore.
        assertNotNull(eventually(() -> row.getBestOwnBuyOrder()
                .filter(o -> !o.getRemainingQuantity().equals(o.getInitialQuantity())).isPresent()));
        List<Order> entered = List.of(row.getBestOwnBuyOrder().get(), row.getBestOwnSellOrder().get());
        List<Long> revisions = entered.stream().map(Order::getRevisionNumber).toList();
        List<LongDisplayValue> prices = entered.stream().map(Order::getLimitPrice).toList();
        // Counts the error messages in TRADER1's message model; the count from before the click is
        // compared with the count after it.
        Supplier<Long> errors = () -> trader1.context.getSmallDataModel(Message.class).getAllEntitiesAsStream()
                .filter(m -> m.getSeverity() == MessageSeverity.ERROR).count();
        long errorsBefore = errors.get();

        onFx(() -> {
            panel.getMarketTableView().getSelectionModel().selectFirst();
            // Both are called in one FX task, so the fill-up is requested while the step is still
            // waiting to be sent.
            panel.stepUp();
            panel.fillUp();
            return null;
        });
        for (int i = 0; i < entered.size(); i++) {
            long id = entered.get(i).getId();
            long revision = revisions.get(i);
            // Waits until each order shows at least one modification.
            assertNotNull(eventually(() -> Optional.ofNullable(trader1.context.getSmallDataModel(Order.class)
                    .findById(id)).filter(o -> o.getRevisionNumber() > revision).orElse(null)),
                    "the client shows the modification");
        }
        // past the step's submit delay
        Thread.sleep(1000);
        // After the wait, each order has exactly one new revision that carries both the step and
        // the fill-up: its price is 0.50 higher and its remaining quantity is back to 10 (6 + 4
        // for the bid).
        for (int i = 0; i < entered.size(); i++) {
            Order modified = trader1.context.getSmallDataModel(Order.class).findById(entered.get(i).getId());
            assertEquals(revisions.get(i) + 1, modified.getRevisionNumber(), "one modification");
            assertEquals(prices.get(i).add(new BigDecimal("0.50")), modified.getLimitPrice());
            assertEquals(contract.getProduct().mapQuantityFromBackend(10), modified.getRemainingQuantity());
        }
        assertEquals(errorsBefore, errors.get(), "no modification was refused");
    }

    /** The book's context menu item "Match order as" a group prepares the order for that group. */
    @Test
    void matchItemOfTheSecondBalancingGroupPreparesTheOrderForThatGroup() throws Exception {
        long contract = freshContract();
        // The resting sell is what TRADER1 will match from the book's context menu.
        long orderId = counterOrder(contract, Direction.SELL, 4500, 10);
        // TRADER1's second balancing group, whose "Match order as" item is the one fired.
        BalancingGroup second = trader1.context.getDataModel(BalancingGroup.class).findById("M1-BG2");
        // The subscriber below records each selection it receives; the list is safe to read from
        // the test thread.
        List<MarketSelectionEvent> selections = new CopyOnWriteArrayList<>();
        // takes the selection as an order entry panel would, so no popup opens
        Object orderEntry = new Object() {
            @Subscribe
            public void handleSelection(MarketSelectionEvent event) {
                selections.add(event);
                event.markProcessed();
            }
        };
        // Registered only for this test and removed in the finally block, so later tests'
        // selection events are not caught.
        trader1.context.getService(EventBus.class).register(orderEntry);
        try {
            // Uses the extended sells, the kind of entry the context menu factory takes.
            ExtendedOrderbookEntry entry = eventually(() -> book(contract) == null ? null
                    : book(contract).getExtendedSells().getEntries().stream()
                            .filter(e -> e.getOrderId() == orderId).findFirst().orElse(null));
            assertNotNull(entry, "TRADER1's client shows TRADER2's order in its book");
            onFx(() -> {
                // The context menu is shown from a small stage that is already visible, then both
                // are hidden once the item has been fired.
                Stage stage = new Stage();
                stage.setScene(new Scene(new Pane(), 100, 100));
                stage.show();
                ContextMenu menu = trader1.context.getService(OrderbookContextMenuFactory.class)
                        .createOrderbookContextMenu(entry, PreparedOrderQuantitySelector.FIRM);
                menu.show(stage, stage.getX(), stage.getY());
                // The item is found by its displayed label, built from the label key and the
                // group's display name.
                String label = Util.getLabel("orderContextMenu_matchAs", second.getDisplayName());
                menu.getItems().stream().filter(item -> label.equals(item.getText())).findFirst().orElseThrow().fire();
                menu.hide();
                stage.hide();
                return null;
            });
        } finally {
            trader1.context.getService(EventBus.class).unregister(orderEntry);
        }
        // Exactly one selection, holding a BUY against the resting SELL, prepared for the second
        // group.
        assertEquals(1, selections.size(), selections.toString());
        Order prepared = (Order) selections.get(0).getEntity();
        assertEquals(Direction.BUY, prepared.getDirection());
        assertEquals("M1-BG2", prepared.getBalancingGroupId());
    }

    /** A peak quantity of zero left on a regular (non-iceberg) order does not block its submission. */
    @Test
    void zeroPeakQuantityOnARegularOrderPassesTheOrderEntryValidation() throws Exception {
        // GOOD_FOR_SESSION validity with a peak quantity of 0 in display units is the case
        // checked, on a regular order.
        Order order = trader1.order(freshContract(), "M1-BG1", Direction.BUY, 4000, 10);
        order.setValidityRestriction(ValidityRestriction.GOOD_FOR_SESSION);
        order.setPeakQuantity(order.getContract().getProduct().mapQuantityFromBackend(0));
        // Validation runs on the FX thread in order entry mode; the failure message lists the
        // error keys it returned.
        OrderValidationService.ValidationResult result = onFx(() -> trader1.context
                .getService(OrderValidationService.class).validateOrder(order, ValidationMode.ORDERENTRY));
        assertEquals(CommonOrderValidationService.ValidationFlag.SUBMIT, result.getResult(),
                result.getLocalizedErrorMessageKeys().toString());
    }
}

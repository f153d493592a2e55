package com.dortenex.comxerv.standin;

import static com.dortenex.comxerv.standin.ClientUnderTest.eventually;
import static com.dortenex.comxerv.standin.ClientUnderTest.tradableHourlyContracts;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.dortenex.comxerv.comtrader.domain.query.ContractQueries;
import com.dortenex.comxerv.comtrader.domain.query.FullTradeQueries;
import com.dortenex.comxerv.comtrader.entities.BalancingGroup;
import com.dortenex.comxerv.comtrader.entities.Contract;
import com.dortenex.comxerv.comtrader.entities.FullTrade;
import com.dortenex.comxerv.comtrader.entities.HalfTrade;
import com.dortenex.comxerv.comtrader.entities.Order;
import com.dortenex.comxerv.comtrader.entities.Trade;
import com.dortenex.comxerv.comtrader.entities.User;
import com.dortenex.comxerv.comtrader.entities.type.AggressorIndicatorType;
import com.dortenex.comxerv.comtrader.entities.type.Direction;
import com.dortenex.comxerv.comtrader.entities.type.OrderType;
import com.dortenex.comxerv.comtrader.entities.type.TradeState;
import com.dortenex.comxerv.comtrader.entities.type.TradeType;
import com.dortenex.comxerv.comtrader.jfx.components.BespokeTradesPanel;
import com.dortenex.comxerv.comtrader.jfx.components.bespoke.BespokeContractEditorPane;
import com.dortenex.comxerv.comtrader.jfx.components.control.ContractShuttleSelectionField;
import com.dortenex.comxerv.comtrader.jfx.components.control.OptProductField;
import com.dortenex.comxerv.comtrader.service.async.AsyncResponse;
import com.dortenex.comxerv.comtrader.service.async.ResponseStatus;
import com.dortenex.comxerv.comtrader.service.event.DataRemovedFromViewEvent;
import com.dortenex.comxerv.comtrader.service.event.LoadMissingHistoricalDataEvent;
import com.dortenex.comxerv.comtrader.service.event.MarkDataNoLongerNeededEvent;
import com.dortenex.comxerv.comtrader.service.event.MarkRequestedDataEvent;
import com.dortenex.comxerv.comtrader.service.orderentry.OtcOrderService;
import com.dortenex.comxerv.comtrader.service.orderentry.RequestType;
import com.dortenex.comxerv.comtrader.service.time.TimeService;
import com.dortenex.comxerv.comtrader.service.trade.BespokeService;
import com.dortenex.comxerv.comtrader.service.trade.TradeService;
import com.dortenex.comxerv.comtrader.util.Util;
import com.dortenex.m7.trading.api.v6.DateMeaningType;
import com.google.common.eventbus.EventBus;

import java.nio.file.Path;
import java.time.Duration;
import java.time.Instant;
import java.util.List;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.Supplier;
import java.util.stream.Stream;

import javafx.application.Platform;
import javafx.scene.control.Button;
import javafx.scene.control.TextField;
import javafx.stage.Window;

import org.joda.time.DateTime;
import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.Assumptions;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/**
 * Trade recall and its processing, trade cancellation, OTC accept/reject and bespoke contracts with a prearranged
 * trade, each through the services the GUI calls (its dialogs answered by pressing their buttons; the bespoke contract
 * through the bespoke trades panel's contract editor), by the real clients of TRADER1, TRADER2 and ADMIN against the
 * exchange stand-in. Needs a display for JavaFX.
 */
class ClientTradeJobsTest {

    /**
     * Started once in start() and closed last in stop(); each client and each test talks to this
     * one instance.
     */
    private static ExchangeStandIn standIn;
    private static ClientUnderTest trader1;
    private static ClientUnderTest trader2;
    private static ClientUnderTest admin;
    /**
     * Index into freshContract's filtered list; it only grows and is never reset, so each call
     * picks the next qualifying contract.
     */
    private static int nextContract;
    /** The contract of a trade made before ADMIN logged in. */
    private static long earlyTrade;

    @BeforeAll
    static void start() throws Exception {
        // Without a display the whole class is skipped here, before any field is set, which is why
        // stop() has to tolerate nulls.
        Assumptions.assumeTrue(System.getenv("DISPLAY") != null, "JavaFX needs a display (e.g. Xvfb)");
        standIn = ExchangeStandIn.start(Path.of(ExchangeStandIn.DEFAULT_CONFIG));
        trader1 = new ClientUnderTest("TRADER1", "trader1");
        trader2 = new ClientUnderTest("TRADER2", "trader2");
        // The early trade must be matched before ADMIN's client is created, so that ADMIN receives
        // it in its initial load rather than as a live broadcast.
        earlyTrade = freshContract();
        matched(earlyTrade);
        admin = new ClientUnderTest("ADMIN", "admin");
    }

    @AfterAll
    static void stop() throws Exception {
        for (AutoCloseable closeable : new AutoCloseable[] {trader1, trader2, admin, standIn}) {
            if (closeable != null) {
                closeable.close();
            }
        }
    }

    /** A tradable hourly contract starting in more than 90 minutes (recallable) that no other test uses. */
    private static long freshContract() {
        // Recomputed on each call from the current time, so a contract only qualifies while its
        // delivery start is still more than 90 minutes away.
        Instant later = Instant.now().plus(Duration.ofMinutes(90));
        // get throws IndexOutOfBoundsException once the tests ask for more contracts than qualify.
        return tradableHourlyContracts(standIn).stream().filter(c -> c.dlvryStart().isAfter(later)).toList()
                .get(nextContract++).id();
    }

    /** Clicks, as the users would, the buttons with this label in the open windows; tells whether there was one. */
    private static boolean click(String labelKey) {
        // Buttons are matched by their displayed text, so the key is first turned into the label
        // the GUI shows.
        String text = Util.getLabel(labelKey);
        CompletableFuture<Boolean> clicked = new CompletableFuture<>();
        // Windows and scene graphs may only be read on the FX thread; the result comes back to the
        // test thread through the future.
        Platform.runLater(() -> {
            // Copied first because firing a button can close its window and so change the window
            // list being streamed.
            List<Button> buttons = List.copyOf(Window.getWindows()).stream().filter(Window::isShowing)
                    .flatMap(w -> w.getScene().getRoot().lookupAll(".button").stream())
                    .filter(n -> n instanceof Button b && text.equals(b.getText())).map(Button.class::cast).toList();
            // Every matching button in every showing window is fired, not just the first one
            // found.
            buttons.forEach(Button::fire);
            clicked.complete(!buttons.isEmpty());
        });
        // Blocks the calling thread until the FX thread has run the lookup, so click must not be
        // called from the FX thread itself.
        return clicked.join();
    }

    private static void press(String labelKey) throws InterruptedException {
        // A false from click counts as "not yet" in eventually, so this retries for up to about 10
        // s before failing with the label's text.
        assertNotNull(eventually(() -> click(labelKey)), "no window offers " + Util.getLabel(labelKey));
    }

    /**
     * Waits until the value is there, closing the information popups meanwhile as their users would: a client
     * handles no further broadcasts while a trade's confirmation is open.
     */
    private static <T> T await(Supplier<T> value) throws InterruptedException {
        return eventually(() -> {
            // The click result is ignored; an OK button is pressed on every poll whether or not
            // one is showing.
            click("commons_ok");
            return value.get();
        });
    }

    /** The client's trades of today in the contract, as its trade panels query them. */
    private static Stream<FullTrade> trades(ClientUnderTest client, long contractId) {
        // Today is taken from the test machine's clock, and the trades are then filtered by
        // contract id.
        return client.context.getService(FullTradeQueries.class).findByTradingDate(new DateTime()).getAll()
                .filter(t -> t.getContract().getId() == contractId);
    }

    /** The client's trade of today in the contract, once it is in the given state. */
    private static FullTrade trade(ClientUnderTest client, long contractId, TradeState state)
            throws InterruptedException {
        // Returns null if no trade reaches that state within the polling period; callers assert on
        // the result.
        return await(() -> trades(client, contractId).filter(t -> t.getTradeState() == state).findFirst().orElse(null));
    }

    /** TRADER2 sells, TRADER1 buys: the trade as TRADER1's client has it. */
    private static FullTrade matched(long contractId) throws Exception {
        // The sell goes in first, so the buy at the same price (5000) and quantity (10) finds it
        // resting and matches it in full.
        assertSuccess(trader2.submit(RequestType.ADD, null,
                trader2.order(contractId, "M2-BG1", Direction.SELL, 5000, 10)));
        assertSuccess(trader1.submit(RequestType.ADD, null,
                trader1.order(contractId, "M1-BG1", Direction.BUY, 5000, 10)));
        // The trade is read back from TRADER1's client, which means the buyer's side has already
        // been broadcast by the time this returns.
        return assertNotNullReturn(trade(trader1, contractId, TradeState.ACTIVE));
    }

    private static <T> T assertNotNullReturn(T value) {
        assertNotNull(value);
        return value;
    }

    private static void assertSuccess(List<AsyncResponse> responses) {
        // Requires at least one SUCCESS and no ERROR; other statuses are tolerated, and the
        // message lists every response received.
        assertTrue(responses.stream().anyMatch(r -> r.getStatus() == ResponseStatus.SUCCESS), responses.toString());
        assertTrue(responses.stream().noneMatch(r -> r.getStatus() == ResponseStatus.ERROR), responses.toString());
    }

    /** Runs a GUI action on the FX thread as a button would, without waiting for its dialogs. */
    private static void onFx(Runnable action) {
        // Unlike ClientUnderTest.onFx, this returns at once, so the test thread is free to press
        // the dialog's button afterwards.
        Platform.runLater(action);
    }

    @Test
    void recallRequestedThenGranted() throws Exception {
        long contract = freshContract();
        FullTrade trade = matched(contract);
        // Copy-on-write because the handler adds responses from outside the test thread while
        // await reads the list.
        List<AsyncResponse> responses = new CopyOnWriteArrayList<>();
        TradeService tradeService = trader1.context.getService(TradeService.class);
        // The same check the GUI makes before it offers a recall for the buy half.
        assertTrue(tradeService.isTradeRecallPossible(List.of(trade.getBuyHalfTrade())));
        onFx(() -> tradeService.recallTrades(List.of(trade.getBuyHalfTrade()), responses::add));
        // Confirms the question that recallTrades opens on the FX thread.
        press("commons_yes");
        // anyMatch gives Boolean.FALSE until a success arrives, which eventually treats as "not
        // yet".
        assertNotNull(await(() -> responses.stream().anyMatch(r -> r.getStatus() == ResponseStatus.SUCCESS)),
                responses.toString());
        assertEquals("TRADER1", trade(trader1, contract, TradeState.RECALL_REQUESTED).getRecallRequestor());

        // ADMIN learns of the request through a broadcast, so the lookup polls for the
        // RECALL_REQUESTED state.
        FullTrade requested = assertNotNullReturn(trade(admin, contract, TradeState.RECALL_REQUESTED));
        TradeService adminTrades = admin.context.getService(TradeService.class);
        assertTrue(adminTrades.isTradeRecallProcessingPossible(List.of(requested)));
        onFx(() -> adminTrades.processRecallTrades(List.of(requested)));
        // Accepts the request in the processing dialog that processRecallTrades opens.
        press("commons_acceptLabel");
        assertNotNull(trade(admin, contract, TradeState.RECALL_GRANTED));
        // Both the supervisor's client and the requesting trader's client must show the final
        // state.
        assertNotNull(trade(trader1, contract, TradeState.RECALL_GRANTED), "TRADER1 sees his recall granted");
    }

    @Test
    void supervisorCancelsTrade() throws Exception {
        long contract = earlyTrade;
        FullTrade trade = assertNotNullReturn(trade(admin, contract, TradeState.ACTIVE));
        // The trade came only through ADMIN's initial load, so this checks that the load brought
        // in the seller's side as well.
        assertNotNull(trade.getSellHalfTrade(), "ADMIN's client loaded both sides of the trade at login");
        TradeService adminTrades = admin.context.getService(TradeService.class);
        assertTrue(adminTrades.isTradeCancellationPossible(List.of(trade)));
        onFx(() -> adminTrades.cancelTrades(List.of(trade)));
        press("commons_yes");
        assertNotNull(trade(admin, contract, TradeState.CANCELLED));
        // The cancellation has to reach both counterparties, not only the client that issued it.
        assertNotNull(trade(trader1, contract, TradeState.CANCELLED), "TRADER1 sees the trade cancelled");
        assertNotNull(trade(trader2, contract, TradeState.CANCELLED), "TRADER2 sees the trade cancelled");
    }

    /**
     * A trade of TRADER1 and TRADER2 that the exchange holds from before (no client was sent it), in the hourly
     * contract delivering from the given time.
     */
    private static long heldTrade(DateTime dlvryStart, DateTime execTime) {
        // The contract lookup and the insertion both go through the engine's call, which hands
        // back the new trade's id.
        return standIn.engine().call(() -> {
            StandInContract contract = standIn.engine().state().contracts().all().stream()
                    .filter(c -> c.product().name().equals("Hour_Power")
                            && c.dlvryStart().toEpochMilli() == dlvryStart.getMillis())
                    .findFirst().orElseThrow();
            TradeHandlers trades = standIn.engine().module(TradeHandlers.class);
            StandInTrade trade = new StandInTrade(trades.newTradeId(), contract, 5000, 10,
                    Instant.ofEpochMilli(execTime.getMillis()),
                    new StandInTrade.Half(1L, "TRADER1", "M1", "M1-BG1", "NORTH", "A", null, null, null, false, null),
                    new StandInTrade.Half(2L, "TRADER2", "M2", "M2-BG1", "NORTH", "A", null, null, null, true, null),
                    false);
            trades.add(List.of(trade));
            return trade.id;
        });
    }

    @Test
    void closingATradingDateViewKeepsTheTradesAnotherViewStillShows() throws Exception {
        // The days are counted from the server's clock, so the held trades fall on the server's
        // yesterday and the day before.
        DateTime today = admin.context.getService(TimeService.class).getServerTime().withTimeAtStartOfDay();
        DateTime twoDaysBack = today.minusDays(2);
        // Delivers yesterday at 01:00 but was executed two days back at 16:00, so both the
        // delivery view and the trading date view show it.
        long needed = heldTrade(today.minusDays(1).plusHours(1), twoDaysBack.plusHours(16));
        // Delivers and trades two days back (22:00 and 20:00), so only the trading date view shows
        // it.
        long unneeded = heldTrade(twoDaysBack.plusHours(22), twoDaysBack.plusHours(20));
        var trades = admin.context.getLargeDataModel(FullTrade.class);
        EventBus bus = admin.context.getService(EventBus.class);
        // as ADMIN's trade panels post them: one shows delivery date yesterday, the other trading date 2 days back
        bus.post(new MarkRequestedDataEvent(-1, 0, 24, DateMeaningType.DELIVERY));
        bus.post(new LoadMissingHistoricalDataEvent());
        assertNotNull(await(() -> trades.findById(needed)), "the delivery date view loaded its trade");
        // Kept in a variable because the close event further down refers back to this same
        // request.
        MarkRequestedDataEvent byTradingDate = new MarkRequestedDataEvent(-2, 0, 24, DateMeaningType.MATCH);
        bus.post(byTradingDate);
        bus.post(new LoadMissingHistoricalDataEvent());
        assertNotNull(await(() -> trades.findById(unneeded)), "the trading date view loaded its trades");

        // the trading date view is closed, as a closed view reports it
        bus.post(new MarkDataNoLongerNeededEvent(byTradingDate));
        bus.post(new DataRemovedFromViewEvent(true));
        // Checked without polling, right after the posts, so the removal must already be done when
        // post returns; the needed trade survives because the delivery view still asks for it.
        assertNotNull(trades.findById(needed), "the delivery date view still shows it");
        assertNull(trades.findById(unneeded), "no view shows it any more");
    }

    /** TRADER1 offers an OTC sale to TRADER2's balancing group M2-BG1; the offer as TRADER2's client has it. */
    private static Order otcOffer(long contractId) throws Exception {
        // Backend integers: a price of 4500 and a quantity of 20, which the product maps to
        // display values.
        Order otc = trader1.order(contractId, "M1-BG1", Direction.SELL, 4500, 20);
        otc.setOrderType(OrderType.OTC_PREARRANGED);
        // The counterparty's balancing group is looked up in TRADER1's own model, as the seller's
        // order entry would see it.
        otc.setPreArrangedBalancingGroup(trader1.context.getDataModel(BalancingGroup.class).findById("M2-BG1"));
        assertSuccess(trader1.submit(RequestType.ADD, null, otc));
        // TRADER2's copy is a separate object, so it is found by client order id and not by
        // reference.
        Order offered = await(() -> trader2.context.getSmallDataModel(Order.class).getAllEntitiesAsStream()
                .filter(o -> otc.getClientOrderId().equals(o.getClientOrderId())).findFirst().orElse(null));
        assertNotNull(offered, "TRADER2's client has the OTC offer");
        // Acceptability is judged by the counterparty's client, which is the one that will accept
        // or reject.
        assertTrue(otcService(offered).isOtcOrderAcceptable(offered));
        return offered;
    }

    /** TRADER2's OTC service, as his OTC panel looks it up. */
    private static OtcOrderService otcService(Order order) {
        // OTC services are registered per exchange, so the order's exchange selects the instance.
        return trader2.context.getService(OtcOrderService.class, order.getExchange());
    }

    private static boolean gone(ClientUnderTest client, Order order) {
        return client.context.getSmallDataModel(Order.class).findById(order.getId()) == null;
    }

    @Test
    void otcOrderIsAcceptedByTheCounterparty() throws Exception {
        long contract = freshContract();
        Order offered = otcOffer(contract);
        List<AsyncResponse> responses = new CopyOnWriteArrayList<>();
        // The accept call receives a new Order built from the offer rather than the model's own
        // instance.
        otcService(offered).acceptOtcOrder(new Order(offered), responses::add);
        assertNotNull(await(() -> responses.stream().anyMatch(r -> r.getStatus() == ResponseStatus.SUCCESS)),
                responses.toString());
        FullTrade trade = assertNotNullReturn(trade(trader2, contract, TradeState.ACTIVE));
        // The accepted trade books TRADER2's side to the balancing group the seller addressed.
        assertEquals("M2-BG1", trade.getBuyOrder().getBalancingGroupId());
        // The trade covers the whole remaining quantity of the offer.
        assertEquals(offered.getRemainingQuantity(), trade.getQuantity());
        assertNotNull(trade(trader1, contract, TradeState.ACTIVE), "the seller has the trade");
        // Once traded, the offer must disappear from both the seller's and the buyer's order
        // models.
        assertNotNull(await(() -> gone(trader1, offered) && gone(trader2, offered)), "the offer is gone");
    }

    @Test
    void otcOrderIsRejectedByTheCounterparty() throws Exception {
        long contract = freshContract();
        Order offered = otcOffer(contract);
        otcService(offered).rejectOtcOrder(new Order(offered));
        assertNotNull(await(() -> gone(trader1, offered) && gone(trader2, offered)), "the offer is gone");
        // Checked once the offer is gone: by then the rejection produced no trade in that
        // contract.
        assertEquals(0, trades(trader2, contract).count(), "no trade");
    }

    @Test
    void bespokeContractAndPrearrangedTrade() throws Exception {
        // Two fresh contracts, taken from ADMIN's model because ADMIN's editor selects them.
        Contract first = admin.context.getSmallDataModel(Contract.class).findById(freshContract());
        Contract second = admin.context.getSmallDataModel(Contract.class).findById(freshContract());
        // ADMIN picks the two contracts in the bespoke trades panel's contract editor, which names the contract
        String name = ClientUnderTest.onFx(() -> {
            // All editor work runs in one FX call, because controls may only be touched on the FX
            // thread; the call returns the name the editor gave the contract.
            BespokeContractEditorPane editor = new BespokeContractEditorPane(admin.context,
                    new BespokeTradesPanel(admin.context));
            editor.showPanel();
            ((OptProductField) editor.lookup("#underlyingProductChoiceBox"))
                    .setText(first.getProduct().getDisplayName());
            var shuttle = (ContractShuttleSelectionField) editor.lookup("#contractsShuttleSelectionField");
            // Cleared first so that only these two contracts move to the selected side.
            shuttle.getAvailableItems().getSelectionModel().clearSelection();
            shuttle.getAvailableItems().getSelectionModel().select(first);
            shuttle.getAvailableItems().getSelectionModel().select(second);
            shuttle.add();
            // as its submit button does (a popup that another client in this JVM has open blocks the button)
            editor.submit();
            return ((TextField) editor.lookup("#nameTextField")).getText();
        });
        // The editor only sends the contract, so the test polls ADMIN's queries until a contract
        // with that name arrives.
        Contract contract = await(() -> admin.context.getService(ContractQueries.class).findByName(name).getFirst()
                .orElse(null));
        assertNotNull(contract, "the editor sent the contract " + name);
        BespokeService bespokeService = admin.context.getService(BespokeService.class);
        // Waits until the bespoke contract has reached the buyer's client before the trade is
        // made.
        assertNotNull(await(() -> trader1.context.getSmallDataModel(Contract.class).findById(contract.getId())),
                "TRADER1's client has the bespoke contract");

        FullTrade trade = new FullTrade();
        trade.setTradeType(TradeType.PREARRANGED);
        // Backend 6000 and 50 are mapped through the contract's product, as the order helper does.
        trade.setPrice(contract.getProduct().mapPriceFromBackend(6000L));
        trade.setQuantity(contract.getProduct().mapQuantityFromBackend(50));
        // Users 101 and 102 are the buying and the selling trader, each with their own balancing
        // group.
        trade.setBuyHalfTrade(side(101, "M1-BG1", Direction.BUY));
        trade.setSellHalfTrade(side(102, "M2-BG1", Direction.SELL));
        // The contract set on the trade is ADMIN's own model instance, fetched by id.
        trade.setContract(admin.context.getSmallDataModel(Contract.class).findById(contract.getId()));
        List<AsyncResponse> responses = new CopyOnWriteArrayList<>();
        // the bespoke trades panel ticks "private and confidential" for a bespoke contract
        bespokeService.createBespokeTrade(trade, true, responses::add);
        assertNotNull(await(() -> responses.stream().anyMatch(r -> r.getStatus() == ResponseStatus.SUCCESS)),
                responses.toString());
        FullTrade sold = assertNotNullReturn(trade(trader2, contract.getId(), TradeState.ACTIVE));
        // The seller's copy must carry the quantity the supervisor entered.
        assertEquals(trade.getQuantity(), sold.getQuantity());
        assertNotNull(trade(trader1, contract.getId(), TradeState.ACTIVE), "the buyer has the trade");
    }

    /** One side of a bespoke trade as the bespoke trades panel fills it (broker BROKER, area NORTH, account A). */
    private static HalfTrade side(int traderId, String balancingGroup, Direction direction) {
        // A user or the broker (id 104) missing from ADMIN's model would end this with a
        // NullPointerException.
        User user = admin.context.getDataModel(User.class).findById(traderId);
        User broker = admin.context.getDataModel(User.class).findById(104);
        HalfTrade half = new HalfTrade();
        // The member id and user code come from the trader, while the broker fills the broker
        // fields.
        half.setOrder(new Trade.OrderInfo(null, direction, broker.getId().intValue(), broker, user.getMember().getId(),
                user.getUserCode(), user, "NORTH", null, balancingGroup,
                admin.context.getDataModel(BalancingGroup.class).findById(balancingGroup), "A", "", null, null,
                AggressorIndicatorType.U));
        return half;
    }
}

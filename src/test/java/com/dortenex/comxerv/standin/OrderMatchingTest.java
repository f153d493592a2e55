package com.dortenex.comxerv.standin;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.dortenex.m7.trading.api.ErrorCodeAndKey;
import com.dortenex.m7.trading.api.v6.AckResp;
import com.dortenex.m7.trading.api.v6.DirectionType;
import com.dortenex.m7.trading.api.v6.DisconnectActType;
import com.dortenex.m7.trading.api.v6.ErrResp;
import com.dortenex.m7.trading.api.v6.ListExecInstType;
import com.dortenex.m7.trading.api.v6.LoginReq;
import com.dortenex.m7.trading.api.v6.OrderStateType;
import com.dortenex.m7.trading.api.v6.OrdrBookEntryType;
import com.dortenex.m7.trading.api.v6.OrdrBookType;
import com.dortenex.m7.trading.api.v6.OrdrEntry;
import com.dortenex.m7.trading.api.v6.OrdrEntryType;
import com.dortenex.m7.trading.api.v6.OrdrExeRprt;
import com.dortenex.m7.trading.api.v6.OrdrListEntryType;
import com.dortenex.m7.trading.api.v6.OrdrModType;
import com.dortenex.m7.trading.api.v6.OrdrModificationType;
import com.dortenex.m7.trading.api.v6.OrdrModify;
import com.dortenex.m7.trading.api.v6.PblcOrdrBooksDeltaRprt;
import com.dortenex.m7.trading.api.v6.PblcOrdrBooksReq;
import com.dortenex.m7.trading.api.v6.PblcOrdrBooksResp;
import com.dortenex.m7.trading.api.v6.PblcTradeConfRprt;
import com.dortenex.m7.trading.api.v6.TradeCaptureReq;
import com.dortenex.m7.trading.api.v6.TradeCaptureRprt;
import com.dortenex.m7.trading.api.v6.TradeListEntryType;
import com.dortenex.m7.trading.api.v6.UserRprt;
import com.rabbitmq.client.Delivery;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Date;
import java.util.List;
import java.util.function.Predicate;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * Issue 15: orders, books, matching and trades of the exchange stand-in, run in-process against the local broker
 * (bash stubs/broker.sh start) with two traders of different members talking to it the way the client does.
 * The config is the shared one with a tick size of 5 for Hour_Power, so that an order can be off the tick.
 */
class OrderMatchingTest {

    private static final int TICK = 5;
    private static ExchangeStandIn standIn;
    private static StandInTestClient trader1;
    private static StandInTestClient trader2;
    private static int nextContract;

    @BeforeAll
    static void start(@TempDir Path dir) throws Exception {
        Path config = dir.resolve("standin.properties");
        Files.writeString(config, Files.readString(Path.of(ExchangeStandIn.DEFAULT_CONFIG), StandardCharsets.UTF_8)
                + "\nproduct.Hour_Power.tickSize=" + TICK + "\n", StandardCharsets.UTF_8);
        standIn = ExchangeStandIn.start(config);
        trader1 = login("TRADER1", "trader1");
        trader2 = login("TRADER2", "trader2");
    }

    @AfterAll
    static void stop() throws Exception {
        for (StandInTestClient client : new StandInTestClient[] {trader1, trader2}) {
            if (client != null) {
                client.close();
            }
        }
        if (standIn != null) {
            standIn.close();
        }
    }

    private static StandInTestClient login(String user, String password) throws Exception {
        StandInTestClient client = new StandInTestClient(user, password);
        LoginReq login = new LoginReq();
        login.setStandardHeader(client.header());
        login.setUser(user);
        login.setDisconnectAction(DisconnectActType.NO);
        assertInstanceOf(UserRprt.class, client.request(login));
        client.startBroadcasts();
        return client;
    }

    /** A tradable hourly contract not used by another test (each test gets its own books). */
    private static long freshContract() {
        List<Long> ids = standIn.engine().call(() -> standIn.engine().state().contracts().all().stream()
                .filter(c -> c.product().name().equals("Hour_Power") && c.isTradable())
                .map(StandInContract::id).toList());
        return ids.get(nextContract++);
    }

    private static Object enter(StandInTestClient client, ListExecInstType listExecInst, OrdrEntryType... orders)
            throws Exception {
        OrdrEntry request = new OrdrEntry();
        request.setStandardHeader(client.header());
        request.setListExecInst(listExecInst);
        request.setOrdrList(new OrdrEntry.OrdrList());
        request.getOrdrList().getOrdr().addAll(List.of(orders));
        return client.request(request);
    }

    /** Enters one order and returns the owner's OrdrExeRprt of it. */
    private static OrdrExeRprt enterOne(StandInTestClient client, OrdrEntryType order) throws Exception {
        assertInstanceOf(AckResp.class, enter(client, null, order));
        return await(client, OrdrExeRprt.class, r -> entry(r, order.getClOrdrId()) != null);
    }

    /** Enters one order that does not match and returns it as its owner sees it. */
    private static OrdrListEntryType rest(StandInTestClient client, OrdrEntryType order) throws Exception {
        return entry(enterOne(client, order), order.getClOrdrId());
    }

    private static Object modify(StandInTestClient client, OrdrModType type, OrdrListEntryType order, long revision)
            throws Exception {
        OrdrModificationType m = new OrdrModificationType();
        m.setOrdrId(order.getOrdrId());
        m.setClOrdrId(order.getClOrdrId());
        m.setPx(order.getPx());
        m.setQty(order.getQty() + 1);
        m.setType(order.getType());
        m.setRevisionNo(revision);
        OrdrModify request = new OrdrModify();
        request.setStandardHeader(client.header());
        request.setOrdrModType(type);
        request.setOrdrList(new OrdrModify.OrdrList());
        request.getOrdrList().getOrdr().add(m);
        return client.request(request);
    }

    private static OrdrListEntryType entry(OrdrExeRprt report, String clOrdrId) {
        return report.getOrdrList().getOrdr().stream().filter(o -> clOrdrId.equals(o.getClOrdrId()))
                .reduce((first, last) -> last).orElse(null);
    }

    /** The next broadcast of this type that matches (others are skipped). */
    private static <T> T await(StandInTestClient client, Class<T> type, Predicate<T> matching) throws Exception {
        Delivery delivery = client.awaitBroadcast(d -> {
            try {
                Object message = d.getProperties().getContentType().startsWith("x-m7/broadcast")
                        ? client.unmarshal(d.getBody()) : null;
                return type.isInstance(message) && matching.test(type.cast(message));
            } catch (Exception e) {
                throw new IllegalStateException(e);
            }
        }, 5000);
        assertNotNull(delivery, "no " + type.getSimpleName());
        assertTrue(client.sequenceGaps().isEmpty(), client.sequenceGaps().toString());
        return type.cast(client.unmarshal(delivery.getBody()));
    }

    private static OrdrBookEntryType bookEntry(OrdrBookType book, long ordrId) {
        return java.util.stream.Stream.concat(book.getBuyOrdrList().getOrdrBookEntry().stream(),
                        book.getSellOrdrList().getOrdrBookEntry().stream())
                .filter(e -> e.getOrdrId() == ordrId).findFirst().orElse(null);
    }

    @Test
    void enteredOrderShowsInTheOtherUsersBook() throws Exception {
        long contract = freshContract();
        OrdrListEntryType order = rest(trader1, StandInTestClient.order(contract, "M1-BG1", DirectionType.BUY, 4000, 50));
        assertEquals("UADD", order.getAction());
        assertEquals(OrderStateType.ACTI, order.getState());

        PblcOrdrBooksDeltaRprt delta = await(trader2, PblcOrdrBooksDeltaRprt.class, d -> d.getOrdrbookList()
                .getOrdrBook().stream().anyMatch(b -> bookEntry(b, order.getOrdrId()) != null));
        assertEquals(50, bookEntry(delta.getOrdrbookList().getOrdrBook().get(0), order.getOrdrId()).getQty());

        PblcOrdrBooksReq booksReq = new PblcOrdrBooksReq();
        booksReq.setStandardHeader(trader2.header());
        booksReq.getDlvryAreaId().add("NORTH");
        PblcOrdrBooksResp books = assertInstanceOf(PblcOrdrBooksResp.class, trader2.request(booksReq));
        OrdrBookType book = books.getOrdrbookList().getOrdrBook().stream().filter(b -> b.getContractId() == contract)
                .findFirst().orElseThrow();
        assertEquals(4000, bookEntry(book, order.getOrdrId()).getPx());
    }

    @Test
    void crossingOrdersTradeAndEachSideGetsItsHalf() throws Exception {
        long contract = freshContract();
        OrdrListEntryType sell = rest(trader1, StandInTestClient.order(contract, "M1-BG1", DirectionType.SELL, 5000, 30));
        OrdrEntryType buy = StandInTestClient.order(contract, "M2-BG1", DirectionType.BUY, 5100, 50);

        OrdrExeRprt buyerReport = enterOne(trader2, buy);
        assertEquals(List.of("UADD", "PEXE"), buyerReport.getOrdrList().getOrdr().stream()
                .map(OrdrListEntryType::getAction).toList());
        assertEquals(20, entry(buyerReport, buy.getClOrdrId()).getQty());
        TradeListEntryType buyerTrade = await(trader2, TradeCaptureRprt.class,
                r -> r.getTradeList().getTrade().get(0).getContractId() == contract).getTradeList().getTrade().get(0);
        assertEquals(5000, buyerTrade.getPx());
        assertEquals(30, buyerTrade.getQty());
        assertEquals("M2-BG1", buyerTrade.getBuy().getAcctId());
        assertNull(buyerTrade.getSell(), "the buyer does not see the seller's half");

        OrdrExeRprt sellerReport = await(trader1, OrdrExeRprt.class, r -> entry(r, sell.getClOrdrId()) != null);
        assertEquals("FEXE", entry(sellerReport, sell.getClOrdrId()).getAction());
        assertEquals(OrderStateType.IACT, entry(sellerReport, sell.getClOrdrId()).getState());
        TradeListEntryType sellerTrade = await(trader1, TradeCaptureRprt.class,
                r -> r.getTradeList().getTrade().get(0).getContractId() == contract).getTradeList().getTrade().get(0);
        assertEquals(buyerTrade.getTradeId(), sellerTrade.getTradeId());
        assertEquals("TRADER1", sellerTrade.getSell().getUsrCode());
        assertNull(sellerTrade.getBuy());
        assertEquals(30, await(trader1, PblcTradeConfRprt.class,
                r -> r.getTradeList().getPblcTradeConf().get(0).getContractId() == contract).getTradeList()
                .getPblcTradeConf().get(0).getQty());

        TradeCaptureReq tradesReq = new TradeCaptureReq();
        tradesReq.setStandardHeader(trader1.header());
        tradesReq.setStartDate(new Date(System.currentTimeMillis() - 60_000));
        TradeCaptureRprt trades = assertInstanceOf(TradeCaptureRprt.class, trader1.request(tradesReq));
        assertTrue(trades.getTradeList().getTrade().stream().anyMatch(t -> t.getTradeId() == buyerTrade.getTradeId()));
    }

    @Test
    void modificationOfAStaleRevisionIsRefused() throws Exception {
        OrdrListEntryType order = rest(trader1, StandInTestClient.order(freshContract(), "M1-BG1", DirectionType.BUY, 3000, 10));
        ErrResp stale = assertInstanceOf(ErrResp.class,
                modify(trader1, OrdrModType.MODI, order, order.getRevisionNo() - 1));
        assertEquals(ErrorCodeAndKey.CONCURRENT_ORDER_ACCESS.getErrorCode(), stale.getError().get(0).getErrCode());
        assertEquals(order.getClOrdrId(), stale.getError().get(0).getClOrdrId());

        assertInstanceOf(AckResp.class, modify(trader1, OrdrModType.MODI, order, order.getRevisionNo()));
        OrdrListEntryType modified = entry(await(trader1, OrdrExeRprt.class,
                r -> entry(r, order.getClOrdrId()) != null), order.getClOrdrId());
        assertEquals("UMOD", modified.getAction());
        assertEquals(11, modified.getQty());
        assertTrue(modified.getRevisionNo() > order.getRevisionNo());
    }

    @Test
    void deactivateActivateDelete() throws Exception {
        OrdrListEntryType order = rest(trader2, StandInTestClient.order(freshContract(), "M2-BG1", DirectionType.SELL, 6000, 10));
        String[][] steps = {{"DEAC", "UHIB", "HIBE"}, {"ACTI", "UACT", "ACTI"}, {"DELE", "UDEL", "IACT"}};
        for (String[] step : steps) {
            assertInstanceOf(AckResp.class, modify(trader2, OrdrModType.valueOf(step[0]), order, 0));
            OrdrListEntryType changed = entry(await(trader2, OrdrExeRprt.class,
                    r -> entry(r, order.getClOrdrId()) != null), order.getClOrdrId());
            assertEquals(step[1], changed.getAction());
            assertEquals(OrderStateType.valueOf(step[2]), changed.getState());
        }
        assertEquals(ErrorCodeAndKey.ORDER_NOT_FOUND.getErrorCode(), assertInstanceOf(ErrResp.class,
                modify(trader2, OrdrModType.ACTI, order, 0)).getError().get(0).getErrCode());
    }

    @Test
    void orderOffTheTickSizeIsRefused() throws Exception {
        OrdrEntryType offTick = StandInTestClient.order(freshContract(), "M1-BG1", DirectionType.BUY, 4000 + TICK / 2, 10);
        ErrResp refused = assertInstanceOf(ErrResp.class, enter(trader1, null, offTick));
        assertEquals(ErrorCodeAndKey.INVALID_PRICE_MODULO_TICK_SIZE.getErrorCode(),
                refused.getError().get(0).getErrCode());
        assertEquals(offTick.getClOrdrId(), refused.getError().get(0).getClOrdrId());
    }

    @Test
    void linkedBasketThatCannotFullyMatchIsRemoved() throws Exception {
        long contract = freshContract();
        OrdrListEntryType resting = rest(trader2, StandInTestClient.order(contract, "M2-BG1", DirectionType.SELL, 7000, 10));
        OrdrEntryType matchable = StandInTestClient.order(contract, "M1-BG1", DirectionType.BUY, 7000, 10);
        OrdrEntryType unmatchable = StandInTestClient.order(freshContract(), "M1-BG1", DirectionType.BUY, 7000, 10);

        assertInstanceOf(AckResp.class, enter(trader1, ListExecInstType.LNKD, matchable, unmatchable));
        OrdrExeRprt report = await(trader1, OrdrExeRprt.class, r -> entry(r, matchable.getClOrdrId()) != null);
        for (OrdrEntryType basketOrder : List.of(matchable, unmatchable)) {
            assertEquals("SDEL", entry(report, basketOrder.getClOrdrId()).getAction());
            assertEquals(OrderStateType.IACT, entry(report, basketOrder.getClOrdrId()).getState());
        }
        StandInOrder stillResting = standIn.engine().call(() -> standIn.engine().module(OrderHandlers.class)
                .order(resting.getOrdrId()));
        assertEquals(10, stillResting.qty(), "the resting order was not touched");
    }
}

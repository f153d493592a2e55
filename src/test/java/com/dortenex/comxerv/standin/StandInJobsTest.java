package com.dortenex.comxerv.standin;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.dortenex.comxerv.comtrader.api.m7.v6.mapper.TradeResponseMapper;
import com.dortenex.comxerv.comtrader.api.m7.v6.mapper.TradeSettlementMapper;
import com.dortenex.comxerv.comtrader.api.m7.v6.mapper.TradingLimitDeltaMapper;
import com.dortenex.comxerv.comtrader.entities.type.SettlementState;
import com.dortenex.comxerv.comtrader.service.async.ErrorType;
import com.dortenex.comxerv.comtrader.service.async.ResponseStatus;
import com.dortenex.m7.trading.api.ErrorCodeAndKey;
import com.dortenex.m7.trading.api.Request;
import com.dortenex.m7.trading.api.type.StatusMessageType;
import com.dortenex.m7.trading.api.v6.AckResp;
import com.dortenex.m7.trading.api.v6.BespokeContractReq;
import com.dortenex.m7.trading.api.v6.CashLmtDeltaRprt;
import com.dortenex.m7.trading.api.v6.ChgPwdReq;
import com.dortenex.m7.trading.api.v6.CommodityLmtReq;
import com.dortenex.m7.trading.api.v6.CommodityLmtRprt;
import com.dortenex.m7.trading.api.v6.ContractInfoRprt;
import com.dortenex.m7.trading.api.v6.ContractListEntryType;
import com.dortenex.m7.trading.api.v6.ContractStateType;
import com.dortenex.m7.trading.api.v6.DirectionType;
import com.dortenex.m7.trading.api.v6.DisconnectActType;
import com.dortenex.m7.trading.api.v6.ErrResp;
import com.dortenex.m7.trading.api.v6.HubToHubNtf;
import com.dortenex.m7.trading.api.v6.HubToHubReq;
import com.dortenex.m7.trading.api.v6.HubToHubResp;
import com.dortenex.m7.trading.api.v6.ImplOrdrRprt;
import com.dortenex.m7.trading.api.v6.LoginReq;
import com.dortenex.m7.trading.api.v6.MarketStateType;
import com.dortenex.m7.trading.api.v6.MktStateRprt;
import com.dortenex.m7.trading.api.v6.MsgRprt;
import com.dortenex.m7.trading.api.v6.OrderStateType;
import com.dortenex.m7.trading.api.v6.OrdrEntry;
import com.dortenex.m7.trading.api.v6.OrdrEntryType;
import com.dortenex.m7.trading.api.v6.OrdrExeRprt;
import com.dortenex.m7.trading.api.v6.OrdrListEntryType;
import com.dortenex.m7.trading.api.v6.OrdrQuoteRprt;
import com.dortenex.m7.trading.api.v6.OrdrType;
import com.dortenex.m7.trading.api.v6.PblcTradeConfRprt;
import com.dortenex.m7.trading.api.v6.PreArrAccRejType;
import com.dortenex.m7.trading.api.v6.PreArrangedOrdrProcess;
import com.dortenex.m7.trading.api.v6.PrearrangedOrdrEntryType;
import com.dortenex.m7.trading.api.v6.PrearrangedTradeEntry;
import com.dortenex.m7.trading.api.v6.StlmntProcessInfoReq;
import com.dortenex.m7.trading.api.v6.StlmntProcessInfoRprt;
import com.dortenex.m7.trading.api.v6.TotpPwdReq;
import com.dortenex.m7.trading.api.v6.TotpPwdResp;
import com.dortenex.m7.trading.api.v6.TradeCancelProcess;
import com.dortenex.m7.trading.api.v6.TradeCaptureRprt;
import com.dortenex.m7.trading.api.v6.TradeListEntryType;
import com.dortenex.m7.trading.api.v6.TradeProcessResp;
import com.dortenex.m7.trading.api.v6.TradeRecallProcess;
import com.dortenex.m7.trading.api.v6.TradeRecallReq;
import com.dortenex.m7.trading.api.v6.TradeStateType;
import com.dortenex.m7.trading.api.v6.TrdProcessType;
import com.dortenex.m7.trading.api.v6.UserRprt;
import com.rabbitmq.client.Connection;
import com.rabbitmq.client.ConnectionFactory;
import com.rabbitmq.client.Delivery;

import java.net.URI;
import java.net.URLEncoder;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.time.Duration;
import java.time.Instant;
import java.time.LocalDateTime;
import java.time.ZoneId;
import java.time.temporal.ChronoUnit;
import java.util.Date;
import java.util.List;
import java.util.UUID;
import java.util.function.Predicate;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * Issue 16: trade recall/cancel, OTC, bespoke, password/TOTP, limits, settlement, hub-to-hub and the operator control
 * of the exchange stand-in, run in-process against the local broker (bash stubs/broker.sh start) with clients talking
 * to it as the program does (StandInTestClient: the client's queue names, marshaller and sequence check).
 * The config is the shared one with small commodity and order limits for member M2.
 */
class StandInJobsTest {

    private static final String CONTROL = "http://127.0.0.1:18081/";
    private static ExchangeStandIn standIn;
    private static StandInTestClient trader1;
    private static StandInTestClient trader2;
    private static StandInTestClient admin;
    private static StandInTestClient capacity;
    private static int nextContract;

    @BeforeAll
    static void start(@TempDir Path dir) throws Exception {
        Path config = dir.resolve("standin.properties");
        Files.writeString(config, Files.readString(Path.of(ExchangeStandIn.DEFAULT_CONFIG), StandardCharsets.UTF_8)
                + "\norderLimit.M2.Hour_Power=500,50000000\ncommodityLimit.M2.Hour_Power=300\n",
                StandardCharsets.UTF_8);
        standIn = ExchangeStandIn.start(config);
        trader1 = login("TRADER1", "trader1");
        trader2 = login("TRADER2", "trader2");
        admin = login("ADMIN", "admin");
        capacity = login("CAPACITY", "capacity");
    }

    @AfterAll
    static void stop() throws Exception {
        for (StandInTestClient client : new StandInTestClient[] {trader1, trader2, admin, capacity}) {
            if (client != null) {
                client.close();
            }
        }
        if (standIn != null) {
            standIn.close();
        }
    }

    // ---------------------------------------------------------------- helpers

    private static StandInTestClient login(String user, String password) throws Exception {
        StandInTestClient client = new StandInTestClient(user, password);
        assertInstanceOf(UserRprt.class, client.request(loginReq(client, user, null)));
        client.startBroadcasts();
        return client;
    }

    private static LoginReq loginReq(StandInTestClient client, String user, String code) {
        LoginReq login = new LoginReq();
        login.setStandardHeader(client.header());
        login.setUser(user);
        login.setForce(true);
        login.setAuthVerificationCode(code);
        login.setDisconnectAction(DisconnectActType.NO);
        return login;
    }

    /** The reply and the correlation id of a request (broadcast follow-ups carry the same id). */
    private record Sent(Object reply, String cid) {
    }

    private static Sent send(StandInTestClient client, Request request) throws Exception {
        Delivery delivery = client.requestDelivery(request);
        return new Sent(client.unmarshal(delivery.getBody()), delivery.getProperties().getCorrelationId());
    }

    /** The next broadcast of the type that matches, with the given correlation id if not null. */
    @SuppressWarnings("unchecked")
    private static <T> T await(StandInTestClient client, Class<T> type, String cid, Predicate<T> matching)
            throws Exception {
        Delivery delivery = client.awaitBroadcast(d -> {
            if (!d.getProperties().getContentType().startsWith("x-m7/broadcast")) {
                return false;
            }
            try {
                Object message = client.unmarshal(d.getBody());
                return type.isInstance(message) && matching.test((T) message)
                        && (cid == null || cid.equals(d.getProperties().getCorrelationId()));
            } catch (Exception e) {
                return false;
            }
        }, 10000);
        assertNotNull(delivery, "no " + type.getSimpleName());
        return (T) client.unmarshal(delivery.getBody());
    }

    private static int errCode(Object reply) {
        return assertInstanceOf(ErrResp.class, reply).getError().get(0).getErrCode();
    }

    /** A tradable hourly contract starting in more than an hour that no other test uses. */
    private static StandInContract freshContract() {
        Instant later = Instant.now().plus(Duration.ofMinutes(90));
        List<StandInContract> contracts = standIn.engine().call(() -> standIn.engine().state().contracts().all()
                .stream().filter(c -> c.product().name().equals("Hour_Power") && c.isTradable()
                        && c.dlvryStart().isAfter(later)).toList());
        return contracts.get(nextContract++);
    }

    private static Object enter(StandInTestClient client, OrdrEntryType order) throws Exception {
        OrdrEntry request = new OrdrEntry();
        request.setStandardHeader(client.header());
        request.setOrdrList(new OrdrEntry.OrdrList());
        request.getOrdrList().getOrdr().add(order);
        return client.request(request);
    }

    /** TRADER2 sells, TRADER1 buys: the trade as TRADER1 sees it. */
    private static TradeListEntryType trade(long contractId, long px, int qty) throws Exception {
        assertInstanceOf(AckResp.class, enter(trader2, StandInTestClient.order(contractId, "M2-BG1", DirectionType.SELL, px, qty)));
        assertInstanceOf(AckResp.class, enter(trader1, StandInTestClient.order(contractId, "M1-BG1", DirectionType.BUY, px, qty)));
        return await(trader1, TradeCaptureRprt.class, null, r -> r.getTradeList().getTrade().stream()
                .anyMatch(t -> t.getContractId() == contractId)).getTradeList().getTrade().get(0);
    }

    private static String control(String path, String... params) throws Exception {
        StringBuilder form = new StringBuilder();
        for (int i = 0; i < params.length; i += 2) {
            form.append(i == 0 ? "" : "&").append(params[i]).append('=')
                    .append(URLEncoder.encode(params[i + 1], StandardCharsets.UTF_8));
        }
        HttpResponse<String> response = HttpClient.newHttpClient().send(HttpRequest.newBuilder(URI.create(CONTROL + path))
                .header("Content-Type", "application/x-www-form-urlencoded")
                .POST(HttpRequest.BodyPublishers.ofString(form.toString())).build(), HttpResponse.BodyHandlers.ofString());
        assertEquals(200, response.statusCode(), response.body());
        return response.body();
    }

    /** A plain AMQP connection of the user, to see why the broker closes it. */
    private static Connection connection(String user, String password) throws Exception {
        ConnectionFactory factory = new ConnectionFactory();
        factory.setHost("127.0.0.1");
        factory.setVirtualHost("comtrader");
        factory.setUsername(user);
        factory.setPassword(password);
        factory.setAutomaticRecoveryEnabled(false);
        return factory.newConnection();
    }

    private static String closeReason(Connection connection) throws InterruptedException {
        for (int i = 0; i < 100 && connection.isOpen(); i++) {
            Thread.sleep(100);
        }
        return String.valueOf(connection.getCloseReason());
    }

    // ---------------------------------------------------------------- trades

    @Test
    void recallRequestedThenGranted() throws Exception {
        TradeListEntryType trade = trade(freshContract().id(), 5000, 10);
        TradeRecallReq recall = new TradeRecallReq();
        recall.setStandardHeader(trader1.header());
        recall.setTradeId(trade.getTradeId());
        recall.setRevisionNo(trade.getRevisionNo());
        Sent sent = send(trader1, recall);
        assertInstanceOf(AckResp.class, sent.reply());
        TrdProcessType type = await(trader1, TradeProcessResp.class, sent.cid(),
                r -> r.getTradeId() == trade.getTradeId()).getTradeProcessType();
        assertEquals(TrdProcessType.TRADE_RECALL_SUCCESSFUL, type);
        // as the client's ComXervTradeSubmitter reads it
        assertEquals(ResponseStatus.SUCCESS, new TradeResponseMapper(null, null).translate(type, null, null).getStatus());
        TradeListEntryType requested = await(trader1, TradeCaptureRprt.class, sent.cid(), r -> true)
                .getTradeList().getTrade().get(0);
        assertEquals(TradeStateType.RREQ, requested.getState());
        assertEquals("TRADER1", requested.getRecallRequestor());
        await(admin, MsgRprt.class, null, m -> m.getMsgList().getMsg().get(0).getMessageCode()
                == StatusMessageType.MSG_ADMIN_RECALL_TRADE.getMessageCode());

        TradeRecallProcess grant = new TradeRecallProcess();
        grant.setStandardHeader(admin.header());
        grant.setTradeId(trade.getTradeId());
        grant.setState(TradeStateType.RGRA);
        grant.setRecallCapacity(true);
        grant.setRevisionNo(requested.getRevisionNo());
        assertEquals(ErrorCodeAndKey.USER_DOES_NOT_HAVE_REQUIRED_ROLE.getErrorCode(), errCode(trader1.request(grant)));
        Sent granted = send(admin, grant);
        assertInstanceOf(AckResp.class, granted.reply());
        await(admin, TradeProcessResp.class, granted.cid(), r -> true);
        assertEquals(TradeStateType.RGRA, await(trader1, TradeCaptureRprt.class, granted.cid(), r -> true)
                .getTradeList().getTrade().get(0).getState());
        await(trader1, MsgRprt.class, null, m -> m.getMsgList().getMsg().get(0).getMessageCode()
                == StatusMessageType.MSG_TRADE_RECALL_ACCEPTED.getMessageCode());
    }

    @Test
    void supervisorCancelsTrade() throws Exception {
        TradeListEntryType trade = trade(freshContract().id(), 4000, 10);
        TradeCancelProcess cancel = new TradeCancelProcess();
        cancel.setStandardHeader(admin.header());
        cancel.setTradeId(trade.getTradeId());
        cancel.setState(TradeStateType.CNCL);
        cancel.setRecallCapacity(true);
        cancel.setRevisionNo(trade.getRevisionNo());
        control("limit", "member", "M2", "delta", "-600000000");
        try {
            Sent refused = send(admin, cancel);
            assertInstanceOf(AckResp.class, refused.reply());
            TrdProcessType type = await(admin, TradeProcessResp.class, refused.cid(), r -> true).getTradeProcessType();
            assertEquals(ErrorType.NEGATIVE_LIMIT, new TradeResponseMapper(null, null).translate(type, null, null)
                    .getErrorType());
        } finally {
            control("limit", "member", "M2", "delta", "600000000");
        }
        Sent sent = send(admin, cancel);
        assertInstanceOf(AckResp.class, sent.reply());
        assertEquals(TrdProcessType.TRADE_CANCELLATION_SUCCESSFUL,
                await(admin, TradeProcessResp.class, sent.cid(), r -> true).getTradeProcessType());
        assertEquals(TradeStateType.CNCL, await(trader2, PblcTradeConfRprt.class, sent.cid(), r -> true)
                .getTradeList().getPblcTradeConf().get(0).getState());
        assertEquals(ErrorCodeAndKey.TRADE_IS_CONCURRENTLY_UPDATED.getErrorCode(), errCode(admin.request(cancel)));
    }

    @Test
    void otcOrderIsAcceptedByTheCounterparty() throws Exception {
        OrdrEntryType otc = StandInTestClient.order(freshContract().id(), "M1-BG1", DirectionType.SELL, 4500, 20);
        otc.setPreArranged(true);
        otc.setPreArrangedAcct("M2-BG1");
        assertInstanceOf(AckResp.class, enter(trader1, otc));
        OrdrListEntryType offered = await(trader2, OrdrExeRprt.class, null, r -> r.getOrdrList().getOrdr().stream()
                .anyMatch(o -> otc.getClOrdrId().equals(o.getClOrdrId()))).getOrdrList().getOrdr().get(0);
        PreArrangedOrdrProcess accept = new PreArrangedOrdrProcess();
        accept.setStandardHeader(trader2.header());
        accept.setAction(PreArrAccRejType.ACC);
        accept.setOrdrId(offered.getOrdrId());
        accept.setRevisionNo(offered.getRevisionNo());
        accept.setClearingAcctType("A");
        accept.setDlvryAreaId("NORTH");
        Sent sent = send(trader2, accept);
        assertInstanceOf(AckResp.class, sent.reply());
        OrdrListEntryType filled = await(trader2, OrdrExeRprt.class, sent.cid(), r -> true).getOrdrList().getOrdr().get(0);
        assertEquals("FEXE", filled.getAction());
        assertEquals(OrderStateType.IACT, filled.getState());
        TradeListEntryType trade = await(trader2, TradeCaptureRprt.class, sent.cid(), r -> true)
                .getTradeList().getTrade().get(0);
        assertTrue(trade.isPreArranged());
        assertEquals("M2-BG1", trade.getBuy().getAcctId());
        assertEquals(20, trade.getQty());
    }

    @Test
    void bespokeContractAndPrearrangedTrade() throws Exception {
        StandInContract first = freshContract();
        StandInContract second = freshContract();
        BespokeContractReq contractReq = new BespokeContractReq();
        contractReq.setStandardHeader(admin.header());
        contractReq.setName("Bespoke " + UUID.randomUUID());
        contractReq.setUndrlngContracts(new BespokeContractReq.UndrlngContracts());
        contractReq.getUndrlngContracts().getContractId().addAll(List.of(first.id(), second.id()));
        Sent sent = send(admin, contractReq);
        assertInstanceOf(AckResp.class, sent.reply());
        List<ContractListEntryType> created = await(admin, ContractInfoRprt.class, sent.cid(), r -> true)
                .getContractList().getContract();
        assertEquals(1, created.size());
        assertEquals(Boolean.TRUE, created.get(0).isBespoke());

        PrearrangedTradeEntry tradeEntry = new PrearrangedTradeEntry();
        tradeEntry.setStandardHeader(admin.header());
        tradeEntry.setType(OrdrType.E);
        tradeEntry.setContractId(created.get(0).getContractId());
        tradeEntry.setQty(50);
        tradeEntry.setPx(6000);
        tradeEntry.setBuy(side(101, "M1-BG1"));
        tradeEntry.setSell(side(102, "M2-BG1"));
        Sent traded = send(admin, tradeEntry);
        assertInstanceOf(AckResp.class, traded.reply());
        TradeListEntryType trade = await(admin, TradeCaptureRprt.class, traded.cid(), r -> true)
                .getTradeList().getTrade().get(0);
        assertEquals(created.get(0).getContractId(), trade.getContractId());
        assertEquals("TRADER2", trade.getSell().getUsrCode());
    }

    private static PrearrangedOrdrEntryType side(int userId, String acctId) {
        PrearrangedOrdrEntryType side = new PrearrangedOrdrEntryType();
        side.setTraderUserId(userId);
        side.setAcctId(acctId);
        side.setClearingAcctType("A");
        side.setDlvryAreaId("NORTH");
        return side;
    }

    @Test
    void settlementStateOfNewTrade() throws Exception {
        TradeListEntryType trade = trade(freshContract().id(), 3000, 10);
        StlmntProcessInfoReq request = new StlmntProcessInfoReq();
        request.setStandardHeader(admin.header());
        request.setStartDate(Date.from(Instant.now().minus(Duration.ofMinutes(5))));
        request.setEndDate(Date.from(Instant.now().plus(Duration.ofMinutes(5))));
        request.setUnAcknOnly(false);
        request.setLastOnly(true);
        StlmntProcessInfoRprt.Trade settlement = assertInstanceOf(StlmntProcessInfoRprt.class, admin.request(request))
                .getTrade().stream().filter(t -> t.getTradeId() == trade.getTradeId()).findFirst().orElseThrow();
        // as the client's TradeSettlementMapper reads it
        assertEquals(SettlementState.INIT, new TradeSettlementMapper(null, null).translate(settlement, null, null)
                .getSettlementState());
    }

    // ---------------------------------------------------------------- password and TOTP

    @Test
    void passwordChangeClosesTheConnection() throws Exception {
        try (StandInTestClient user = login("ONBEHALF", "onbehalf")) {
            Connection watched = connection("ONBEHALF", "onbehalf");
            ChgPwdReq change = new ChgPwdReq();
            change.setStandardHeader(user.header());
            change.setCurrentPwd("wrong");
            change.setNewPwd("changed1");
            assertEquals(ErrorCodeAndKey.PASSWORD_NOT_MATCHED.getErrorCode(), errCode(user.request(change)));
            change.setCurrentPwd("onbehalf");
            assertInstanceOf(AckResp.class, user.request(change));
            assertTrue(closeReason(watched).contains("CONNECTION_FORCED - PWD_CHANGE"), closeReason(watched));
            connection("ONBEHALF", "changed1").close();
        } finally {
            PasswordHandlers.rabbitmqctl("change_password", "ONBEHALF", "onbehalf");
        }
    }

    @Test
    void totpSecretIsNeededAtTheNextLogin() throws Exception {
        try (StandInTestClient user = login("ONBEHALF", "onbehalf")) {
            TotpPwdReq totp = new TotpPwdReq();
            totp.setStandardHeader(user.header());
            totp.setCurrentPwd("onbehalf");
            String secret = assertInstanceOf(TotpPwdResp.class, user.request(totp)).getSecret();
            assertEquals(ErrorCodeAndKey.USER_IS_NOT_AUTHENTICATED.getErrorCode(),
                    errCode(user.request(loginReq(user, "ONBEHALF", "000000"))));
            String code = String.format("%06d", SessionHandlers.totp(secret, Instant.now().getEpochSecond() / 30));
            assertInstanceOf(UserRprt.class, user.request(loginReq(user, "ONBEHALF", code)));
        } finally {
            standIn.engine().call(() -> {
                standIn.engine().module(SessionHandlers.class).setTotpSecret("ONBEHALF", null);
                return null;
            });
        }
    }

    // ---------------------------------------------------------------- limits

    @Test
    void tradesLowerTheCashLimit() throws Exception {
        long before = currentCashLimit("M1");
        trade(freshContract().id(), 5000, 10);
        // 50.00 EUR x 1 MW x 1 h = 5000 cents less for the buyer's member
        long expected = before - 5000;
        assertEquals(expected, currentCashLimit("M1"));
        CashLmtDeltaRprt delta = await(trader1, CashLmtDeltaRprt.class, null,
                d -> d.getMbrId().equals("M1") && d.getCashLmt() == expected);
        // as the client's TradingLimitDeltaMapper reads it
        assertEquals(expected, new TradingLimitDeltaMapper(null, null).translate(delta, null, null).getValue()
                .getValue());
    }

    private static long currentCashLimit(String member) {
        return standIn.engine().call(() -> standIn.engine().module(ReferenceDataHandlers.class)
                .cashLimitReport(member).getCurrentCashLmtList().getCurrentCashLmt().get(0).getCurrentCashLmt());
    }

    @Test
    void ordersAboveTheLimitsAreRefused() throws Exception {
        long contractId = freshContract().id();
        assertEquals(ErrorCodeAndKey.MEMBER_VOLUME_LIMIT_PRODUCT_LIMIT_MAX_QUANTITY.getErrorCode(),
                errCode(enter(trader2, StandInTestClient.order(contractId, "M2-BG1", DirectionType.SELL, 5000, 600))));
        trade(contractId, 5000, 250);
        assertEquals(ErrorCodeAndKey.COMMODITY_LIMIT_EXCEEDED.getErrorCode(),
                errCode(enter(trader2, StandInTestClient.order(contractId, "M2-BG1", DirectionType.SELL, 5000, 100))));
        CommodityLmtReq commodity = new CommodityLmtReq();
        commodity.setStandardHeader(trader2.header());
        commodity.setMbrId("M2");
        assertEquals(300, assertInstanceOf(CommodityLmtRprt.class, trader2.request(commodity))
                .getCommodityLmtList().getCommodityLmt().get(0).getCommodityLmt());
        control("limit", "member", "M2", "delta", "-600000000");
        try {
            assertEquals(ErrorCodeAndKey.TRADING_LIMIT_EXCEEDED.getErrorCode(),
                    errCode(enter(trader2, StandInTestClient.order(contractId, "M2-BG1", DirectionType.BUY, 5000, 10))));
        } finally {
            control("limit", "member", "M2", "delta", "600000000");
        }
    }

    // ---------------------------------------------------------------- operator control and hub to hub

    @Test
    void capacityChangeIsNotifiedAndAnswered() throws Exception {
        LocalDateTime hour = LocalDateTime.now(ZoneId.of("Europe/Berlin")).truncatedTo(ChronoUnit.HOURS).plusHours(2);
        control("capacity", "from", "NORTH", "to", "SOUTH", "start", hour.toString(), "in", "123", "out", "456");
        assertEquals(123, await(capacity, HubToHubNtf.class, null, n -> true).getHubToHubAtcList().get(0)
                .getHubFrom().get(0).getAtc().get(0).getIn());
        HubToHubReq request = new HubToHubReq();
        request.setStandardHeader(capacity.header());
        request.setArea("NORTH");
        request.setDlvryDay(hour.toLocalDate());
        assertEquals(456, assertInstanceOf(HubToHubResp.class, capacity.request(request)).getHubToHubAtcList()
                .get(hour.getHour()).getHubFrom().get(0).getAtc().get(0).getOut());
    }

    @Test
    void marketHaltMessageQuoteImpliedOrderAndContractState() throws Exception {
        control("market", "state", "HIBE");
        try {
            assertEquals(MarketStateType.HIBE, await(trader1, MktStateRprt.class, null, r -> true).getState());
        } finally {
            control("market", "state", "ACTI");
        }
        control("message", "text", "Attention", "severity", "URG");
        await(trader2, MsgRprt.class, null, r -> "Attention".equals(r.getMsgList().getMsg().get(0).getTxt()));
        StandInContract contract = freshContract();
        control("quote", "user", "TRADER1", "contract", String.valueOf(contract.id()), "area", "NORTH",
                "side", "BUY", "qty", "10", "px", "5000");
        assertEquals(contract.id(), await(trader1, OrdrQuoteRprt.class, null, r -> true).getContractId());
        control("implied", "contract", String.valueOf(contract.id()), "area", "NORTH", "side", "SELL", "qty", "10",
                "legs", freshContract().id() + ":4000," + freshContract().id() + ":5000");
        assertEquals(4500, await(trader2, ImplOrdrRprt.class, null, r -> true).getOrders().getOrders().get(0).getPrice());
        control("contract", "id", String.valueOf(contract.id()), "state", "HIBE", "phase", "CLSD");
        await(trader1, ContractInfoRprt.class, null, r -> r.getContractList().getContract().stream()
                .anyMatch(c -> c.getContractId() == contract.id() && c.getState() == ContractStateType.HIBE));
    }

    @Test
    void kickAndSuspendCloseTheConnectionWithTheirReason() throws Exception {
        try (StandInTestClient broker = login("BROKER", "broker")) {
            Connection watched = connection("BROKER", "broker");
            control("kick", "user", "BROKER", "reason", "ADMIN_DELETE");
            assertTrue(closeReason(watched).contains("CONNECTION_FORCED - ADMIN_DELETE"), closeReason(watched));
        }
        try (StandInTestClient broker = login("BROKER", "broker")) {
            Connection watched = connection("BROKER", "broker");
            control("suspend", "user", "BROKER");
            assertTrue(closeReason(watched).contains("CONNECTION_FORCED - SUSPENDED"), closeReason(watched));
        } finally {
            try (StandInTestClient broker = new StandInTestClient("BROKER", "broker")) {
                assertEquals(ErrorCodeAndKey.USER_IS_SUSPENDED.getErrorCode(),
                        errCode(broker.request(loginReq(broker, "BROKER", null))));
                control("suspend", "user", "BROKER", "resume", "true");
                assertInstanceOf(UserRprt.class, broker.request(loginReq(broker, "BROKER", null)));
            }
        }
    }
}

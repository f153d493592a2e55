package com.dortenex.comxerv.standin;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.dortenex.m7.trading.api.ErrorCodeAndKey;
import com.dortenex.m7.trading.api.Version_6;
import com.dortenex.m7.trading.api.v6.AckResp;
import com.dortenex.m7.trading.api.v6.AcctInfoReq;
import com.dortenex.m7.trading.api.v6.AcctInfoRprt;
import com.dortenex.m7.trading.api.v6.AllMbrsReq;
import com.dortenex.m7.trading.api.v6.AllMbrsResp;
import com.dortenex.m7.trading.api.v6.AllUsersReq;
import com.dortenex.m7.trading.api.v6.AllUsersResp;
import com.dortenex.m7.trading.api.v6.CashLmtReq;
import com.dortenex.m7.trading.api.v6.CashLmtRprt;
import com.dortenex.m7.trading.api.v6.CommodityLmtReq;
import com.dortenex.m7.trading.api.v6.CommodityLmtRprt;
import com.dortenex.m7.trading.api.v6.ContractInfoReq;
import com.dortenex.m7.trading.api.v6.ContractInfoRprt;
import com.dortenex.m7.trading.api.v6.ContractListEntryType;
import com.dortenex.m7.trading.api.v6.ContractType;
import com.dortenex.m7.trading.api.v6.DateMeaningType;
import com.dortenex.m7.trading.api.v6.DisconnectActType;
import com.dortenex.m7.trading.api.v6.DlvryAreaInfoReq;
import com.dortenex.m7.trading.api.v6.DlvryAreaInfoRprt;
import com.dortenex.m7.trading.api.v6.ErrResp;
import com.dortenex.m7.trading.api.v6.H2HAreaInfoReq;
import com.dortenex.m7.trading.api.v6.H2HAreaInfoResp;
import com.dortenex.m7.trading.api.v6.HubToHubHeartbeat;
import com.dortenex.m7.trading.api.v6.HubToHubReq;
import com.dortenex.m7.trading.api.v6.HubToHubResp;
import com.dortenex.m7.trading.api.v6.LoginReq;
import com.dortenex.m7.trading.api.v6.LogoutReq;
import com.dortenex.m7.trading.api.v6.MarketStateType;
import com.dortenex.m7.trading.api.v6.MktAreaInfoReq;
import com.dortenex.m7.trading.api.v6.MktAreaInfoRprt;
import com.dortenex.m7.trading.api.v6.MktStateReq;
import com.dortenex.m7.trading.api.v6.MktStateRprt;
import com.dortenex.m7.trading.api.v6.MsgReq;
import com.dortenex.m7.trading.api.v6.MsgRprt;
import com.dortenex.m7.trading.api.v6.MsgType;
import com.dortenex.m7.trading.api.v6.OrdrExeRprt;
import com.dortenex.m7.trading.api.v6.OrdrLmtReq;
import com.dortenex.m7.trading.api.v6.OrdrLmtRprt;
import com.dortenex.m7.trading.api.v6.OrdrReq;
import com.dortenex.m7.trading.api.v6.PblcOrdrBooksReq;
import com.dortenex.m7.trading.api.v6.PblcOrdrBooksResp;
import com.dortenex.m7.trading.api.v6.PblcTradeConfReq;
import com.dortenex.m7.trading.api.v6.PblcTradeConfRprt;
import com.dortenex.m7.trading.api.v6.ProdInfoReq;
import com.dortenex.m7.trading.api.v6.ProdInfoRprt;
import com.dortenex.m7.trading.api.v6.ProdType;
import com.dortenex.m7.trading.api.v6.RefPxReq;
import com.dortenex.m7.trading.api.v6.RefPxRprt;
import com.dortenex.m7.trading.api.v6.RiskSetInfoReq;
import com.dortenex.m7.trading.api.v6.RiskSetInfoRprt;
import com.dortenex.m7.trading.api.v6.StandardHeaderType;
import com.dortenex.m7.trading.api.v6.StlmntProcessInfoReq;
import com.dortenex.m7.trading.api.v6.StlmntProcessInfoRprt;
import com.dortenex.m7.trading.api.v6.SystemInfoReq;
import com.dortenex.m7.trading.api.v6.SystemInfoResp;
import com.dortenex.m7.trading.api.v6.TimersStatePrivateReq;
import com.dortenex.m7.trading.api.v6.TradeCaptureReq;
import com.dortenex.m7.trading.api.v6.TradeCaptureRprt;
import com.dortenex.m7.trading.api.v6.UserRprt;
import com.rabbitmq.client.AuthenticationFailureException;
import com.rabbitmq.client.Delivery;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Path;
import java.time.LocalDate;
import java.time.ZoneId;
import java.time.temporal.ChronoUnit;
import java.util.Date;
import java.util.List;
import java.util.Set;
import java.util.stream.Collectors;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.Assumptions;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/**
 * Runs the exchange stand-in in-process against the local broker (bash stubs/broker.sh start) and talks to it the
 * way the client does (StandInTestClient). One short test per job of issue 14.
 */
class ExchangeStandInTest {

    private static final Path CONFIG = Path.of(System.getProperty("standin.config", ExchangeStandIn.DEFAULT_CONFIG));
    private static ExchangeStandIn standIn;

    @BeforeAll
    static void startStandIn() throws Exception {
        try {
            standIn = ExchangeStandIn.start(CONFIG);
        } catch (IOException e) {
            // Another stand-in holds the request queue (e.g. one started by hand): do not fight over it.
            Assumptions.assumeTrue(e.getMessage() == null || !e.getMessage().contains("another exchange stand-in"),
                    e.getMessage());
            throw e;
        }
    }

    @AfterAll
    static void stopStandIn() {
        if (standIn != null) {
            standIn.close();
        }
    }

    private static LoginReq loginReq(StandInTestClient client, String user, boolean force) {
        LoginReq login = new LoginReq();
        login.setStandardHeader(client.header());
        login.setUser(user);
        login.setForce(force);
        login.setDisconnectAction(DisconnectActType.NO);
        return login;
    }

    private static UserRprt login(StandInTestClient client, String user) throws Exception {
        return assertInstanceOf(UserRprt.class, client.request(loginReq(client, user, false)));
    }

    private static void logout(StandInTestClient client, UserRprt userRprt) throws Exception {
        LogoutReq logout = new LogoutReq();
        logout.setStandardHeader(client.header());
        logout.setSessionId(userRprt.getUsr().getSessionId());
        assertInstanceOf(AckResp.class, client.request(logout));
    }

    private static int firstErrorCode(Object response) {
        return assertInstanceOf(ErrResp.class, response).getError().get(0).getErrCode();
    }

    @Test
    void loginAnswersUserReportAndLogoutEndsTheSession() throws Exception {
        try (StandInTestClient client = new StandInTestClient("TRADER1", "trader1")) {
            UserRprt userRprt = login(client, "TRADER1");
            assertEquals("LOCAL", userRprt.getStandardHeader().getMarketId());
            UserRprt.Usr usr = userRprt.getUsr();
            assertEquals(101, usr.getUsrId());
            assertEquals("TRADER1", usr.getUsrCode());
            assertEquals("M1", usr.getMbrId());
            assertEquals("Member One", usr.getMbrName());
            assertEquals("M1-BG1", usr.getDefaultAcctId());
            assertEquals(List.of("ROLE_USER"), usr.getUsrRole());
            assertEquals(List.of("M1-BG1", "M1-BG2"), usr.getAssgAcctId());

            logout(client, userRprt);
            SystemInfoReq afterLogout = new SystemInfoReq();
            afterLogout.setStandardHeader(client.header());
            assertEquals(ErrorCodeAndKey.USER_IS_NOT_AUTHENTICATED.getErrorCode(),
                    firstErrorCode(client.request(afterLogout)));
        }
    }

    @Test
    void wrongPasswordIsRefused() {
        assertThrows(AuthenticationFailureException.class, () -> new StandInTestClient("TRADER1", "wrong"));
        assertThrows(AuthenticationFailureException.class, () -> new StandInTestClient("NOBODY", "trader1"));
    }

    @Test
    void secondLoginGets8000AndForceEndsTheOldSession() throws Exception {
        try (StandInTestClient first = new StandInTestClient("TRADER2", "trader2");
             StandInTestClient second = new StandInTestClient("TRADER2", "trader2")) {
            UserRprt firstLogin = login(first, "TRADER2");
            first.startBroadcasts();

            assertEquals(ErrorCodeAndKey.TRADER_ALREADY_LOGGED_IN_EXCEPTION.getErrorCode(),
                    firstErrorCode(second.request(loginReq(second, "TRADER2", false))));

            UserRprt forced = assertInstanceOf(UserRprt.class, second.request(loginReq(second, "TRADER2", true)));
            assertNotEquals(firstLogin.getUsr().getSessionId(), forced.getUsr().getSessionId());
            for (int i = 0; i < 50 && !first.broadcastConsumerCancelled(); i++) {
                Thread.sleep(100);
            }
            assertTrue(first.broadcastConsumerCancelled(), "the old client loses its broadcast queue");
            second.startBroadcasts();

            // The old client's logout does not end the new session.
            logout(first, firstLogin);
            MktStateReq mktStateReq = new MktStateReq();
            mktStateReq.setStandardHeader(second.header());
            assertInstanceOf(MktStateRprt.class, second.request(mktStateReq));
            logout(second, forced);
        }
    }

    @Test
    void initialLoadIsAnswered() throws Exception {
        try (StandInTestClient client = new StandInTestClient("ADMIN", "admin")) {
            UserRprt userRprt = login(client, "ADMIN");
            try {
                assertInitialLoad(client);
            } finally {
                logout(client, userRprt);
            }
        }
    }

    private void assertInitialLoad(StandInTestClient client) throws Exception {
        StandardHeaderType header = client.header();

        SystemInfoReq systemInfoReq = new SystemInfoReq();
        systemInfoReq.setStandardHeader(header);
        SystemInfoResp systemInfo = assertInstanceOf(SystemInfoResp.class, client.request(systemInfoReq));
        assertEquals("Europe/Berlin", systemInfo.getBackendMarketTimeZone());
        assertTrue(systemInfo.getMaxOrders() > 0);
        assertTrue(systemInfo.getCapabilities().contains("TRADING-LIMIT"));

        MktAreaInfoReq mktAreaInfoReq = new MktAreaInfoReq();
        mktAreaInfoReq.setStandardHeader(header);
        MktAreaInfoRprt mktAreas = assertInstanceOf(MktAreaInfoRprt.class, client.request(mktAreaInfoReq));
        assertEquals("LOCAL", mktAreas.getMktAreaList().getMktArea().get(0).getMktAreaId());

        RiskSetInfoReq riskSetInfoReq = new RiskSetInfoReq();
        riskSetInfoReq.setStandardHeader(header);
        RiskSetInfoRprt riskSets = assertInstanceOf(RiskSetInfoRprt.class, client.request(riskSetInfoReq));
        assertNotNull(riskSets.getRiskSetList().getRiskSet().get(0).getCashLmtAlphaParameters());

        MktStateReq mktStateReq = new MktStateReq();
        mktStateReq.setStandardHeader(header);
        assertEquals(MarketStateType.ACTI,
                assertInstanceOf(MktStateRprt.class, client.request(mktStateReq)).getState());

        DlvryAreaInfoReq dlvryAreaInfoReq = new DlvryAreaInfoReq();
        dlvryAreaInfoReq.setStandardHeader(header);
        DlvryAreaInfoRprt das = assertInstanceOf(DlvryAreaInfoRprt.class, client.request(dlvryAreaInfoReq));
        assertEquals(2, das.getDlvryAreaList().getDlvryArea().size());

        ProdInfoReq prodInfoReq = new ProdInfoReq();
        prodInfoReq.setStandardHeader(header);
        ProdInfoRprt products = assertInstanceOf(ProdInfoRprt.class, client.request(prodInfoReq));
        List<String> productNames = products.getProdList().getProd().stream().map(ProdType::getProdName).toList();
        assertEquals(List.of("Hour_Power", "Quarter_Hour_Power", "Block_Power", "Hour_Power_Spread"), productNames);
        Set<String> hourCfgs = products.getProdList().getProd().get(0).getProdCfgs().stream()
                .map(c -> c.getCfgKey()).collect(Collectors.toSet());
        assertTrue(hourCfgs.containsAll(Set.of("icebergOrderProduct", "stopOrderProduct", "otcAllowed")));

        AcctInfoReq acctInfoReq = new AcctInfoReq();
        acctInfoReq.setStandardHeader(header);
        assertEquals(4, assertInstanceOf(AcctInfoRprt.class, client.request(acctInfoReq))
                .getAcctList().getAcct().size());

        AllMbrsReq allMbrsReq = new AllMbrsReq();
        allMbrsReq.setStandardHeader(header);
        assertEquals(2, assertInstanceOf(AllMbrsResp.class, client.request(allMbrsReq)).getMbrList().getMbr().size());

        AllUsersReq allUsersReq = new AllUsersReq();
        allUsersReq.setStandardHeader(header);
        allUsersReq.getMbrId().add("M2");
        assertEquals(Set.of("TRADER2", "BROKER"), assertInstanceOf(AllUsersResp.class, client.request(allUsersReq))
                .getUsrList().getUsr().stream().map(u -> u.getUsrCode()).collect(Collectors.toSet()));

        ZoneId zone = ZoneId.of("Europe/Berlin");
        LocalDate today = LocalDate.now(zone);
        ContractInfoReq contractInfoReq = new ContractInfoReq();
        contractInfoReq.setStandardHeader(header);
        contractInfoReq.getProdName().addAll(productNames);
        contractInfoReq.setStartDate(Date.from(today.atStartOfDay(zone).toInstant()));
        contractInfoReq.setEndDate(Date.from(today.plusDays(1).atStartOfDay(zone).toInstant()));
        List<ContractListEntryType> contracts = assertInstanceOf(ContractInfoRprt.class,
                client.request(contractInfoReq)).getContractList().getContract();
        long hours = today.atStartOfDay(zone).until(today.plusDays(1).atStartOfDay(zone), ChronoUnit.HOURS);
        assertEquals(hours + 4 * hours + 3 + hours - 1, contracts.size());
        assertTrue(contracts.stream().allMatch(c -> !c.getDlvryAreaState().isEmpty()));

        OrdrLmtReq ordrLmtReq = new OrdrLmtReq();
        ordrLmtReq.setStandardHeader(header);
        ordrLmtReq.setMbrId("M1");
        ordrLmtReq.getProdName().addAll(productNames);
        assertEquals(4, assertInstanceOf(OrdrLmtRprt.class, client.request(ordrLmtReq)).getMbrList().getMbr()
                .get(0).getOrdrLmtList().getOrdrLmt().size());

        CashLmtReq cashLmtReq = new CashLmtReq();
        cashLmtReq.setStandardHeader(header);
        cashLmtReq.setMbrId("M1");
        CashLmtRprt cash = assertInstanceOf(CashLmtRprt.class, client.request(cashLmtReq));
        assertEquals(1000000000L, cash.getCashLmtList().getCashLmt().get(0).getCashLmt());

        CommodityLmtReq commodityLmtReq = new CommodityLmtReq();
        commodityLmtReq.setStandardHeader(header);
        commodityLmtReq.setMbrId("M1");
        assertInstanceOf(CommodityLmtRprt.class, client.request(commodityLmtReq));

        OrdrReq ordrReq = new OrdrReq();
        ordrReq.setStandardHeader(header);
        ordrReq.setInclPreArranged(true);
        assertInstanceOf(OrdrExeRprt.class, client.request(ordrReq));

        PblcOrdrBooksReq booksReq = new PblcOrdrBooksReq();
        booksReq.setStandardHeader(header);
        booksReq.getDlvryAreaId().add("NORTH");
        booksReq.getProdName().addAll(productNames);
        booksReq.setContractType(ContractType.ALL);
        assertInstanceOf(PblcOrdrBooksResp.class, client.request(booksReq));

        RefPxReq refPxReq = new RefPxReq();
        refPxReq.setStandardHeader(header);
        assertInstanceOf(RefPxRprt.class, client.request(refPxReq));

        TradeCaptureReq tradeCaptureReq = new TradeCaptureReq();
        tradeCaptureReq.setStandardHeader(header);
        tradeCaptureReq.getAcctId().add("M1-BG1");
        tradeCaptureReq.setStartDate(contractInfoReq.getStartDate());
        tradeCaptureReq.setEndDate(contractInfoReq.getEndDate());
        tradeCaptureReq.setDateMeaning(DateMeaningType.MATCH);
        assertInstanceOf(TradeCaptureRprt.class, client.request(tradeCaptureReq));

        PblcTradeConfReq pblcTradeConfReq = new PblcTradeConfReq();
        pblcTradeConfReq.setStandardHeader(header);
        pblcTradeConfReq.setStartDate(contractInfoReq.getStartDate());
        pblcTradeConfReq.setEndDate(contractInfoReq.getEndDate());
        assertInstanceOf(PblcTradeConfRprt.class, client.request(pblcTradeConfReq));

        MsgReq msgReq = new MsgReq();
        msgReq.setStandardHeader(header);
        msgReq.setAcctId("M1-BG1");
        msgReq.setStartDate(contractInfoReq.getStartDate());
        msgReq.setEndDate(contractInfoReq.getEndDate());
        msgReq.setType(MsgType.ALL);
        assertInstanceOf(MsgRprt.class, client.request(msgReq));

        StlmntProcessInfoReq stlmntReq = new StlmntProcessInfoReq();
        stlmntReq.setStandardHeader(header);
        stlmntReq.setStartDate(contractInfoReq.getStartDate());
        stlmntReq.setEndDate(contractInfoReq.getEndDate());
        stlmntReq.setUnAcknOnly(false);
        stlmntReq.setLastOnly(true);
        assertInstanceOf(StlmntProcessInfoRprt.class, client.request(stlmntReq));

        H2HAreaInfoReq h2hAreaInfoReq = new H2HAreaInfoReq();
        h2hAreaInfoReq.setStandardHeader(header);
        assertEquals(2, assertInstanceOf(H2HAreaInfoResp.class, client.request(h2hAreaInfoReq))
                .getH2HAreaList().getH2HArea().size());

        HubToHubReq hubToHubReq = new HubToHubReq();
        hubToHubReq.setStandardHeader(header);
        hubToHubReq.setArea("NORTH");
        hubToHubReq.setDlvryDay(today);
        assertEquals(hours, assertInstanceOf(HubToHubResp.class, client.request(hubToHubReq))
                .getHubToHubAtcList().size());
    }

    @Test
    void unhandledRequestGetsErrRespNamingIt() throws Exception {
        try (StandInTestClient client = new StandInTestClient("BROKER", "broker")) {
            UserRprt userRprt = login(client, "BROKER");
            TimersStatePrivateReq request = new TimersStatePrivateReq();
            request.setStandardHeader(client.header());
            ErrResp errResp = assertInstanceOf(ErrResp.class, client.request(request));
            assertTrue(errResp.getError().get(0).getErr().contains("TimersStatePrivateReq"));
            logout(client, userRprt);
        }
    }

    @Test
    void heartbeatsArriveGapFreeWithServerTimestamp() throws Exception {
        try (StandInTestClient client = new StandInTestClient("CAPACITY", "capacity")) {
            UserRprt userRprt = login(client, "CAPACITY");
            client.startBroadcasts();
            Delivery heartbeat = client.awaitBroadcast(
                    d -> Engine.HEARTBEAT_GROUP.equals(String.valueOf(d.getProperties().getHeaders()
                            .get(Version_6.HEADER_GROUP_ID))), 7000);
            assertNotNull(heartbeat, "a heartbeat within 7 s");
            assertTrue(heartbeat.getProperties().getContentType().startsWith("x-m7/heartbeat"));
            assertEquals("HB:5000", new String(heartbeat.getBody(), StandardCharsets.UTF_8));
            assertInstanceOf(Long.class, heartbeat.getProperties().getHeaders().get(Engine.SERVER_TIMESTAMP));
            assertInstanceOf(Long.class, heartbeat.getProperties().getHeaders().get(Version_6.HEADER_GROUP_SEQUENCE));
            Delivery hubToHub = client.awaitBroadcast(d -> Engine.HUB_TO_HUB_GROUP.equals(
                    String.valueOf(d.getProperties().getHeaders().get(Version_6.HEADER_GROUP_ID))), 7000);
            assertNotNull(hubToHub, "a hub-to-hub heartbeat for the capacity user");
            assertEquals("CONNECTED", assertInstanceOf(HubToHubHeartbeat.class, client.unmarshal(hubToHub.getBody()))
                    .getSobConnectionState());
            assertNotNull(client.awaitBroadcast(d -> Engine.HEARTBEAT_GROUP.equals(String.valueOf(
                    d.getProperties().getHeaders().get(Version_6.HEADER_GROUP_ID))), 7000), "a second heartbeat");
            assertEquals(List.of(), client.sequenceGaps());
            logout(client, userRprt);
        }
    }

    @Test
    void loginOfAnotherUserIsRefused() throws Exception {
        try (StandInTestClient client = new StandInTestClient("ONBEHALF", "onbehalf")) {
            assertEquals(ErrorCodeAndKey.ACCESS_DENIED.getErrorCode(),
                    firstErrorCode(client.request(loginReq(client, "TRADER1", false))));
            assertNull(standIn.engine().call(() -> standIn.engine().state().session("ONBEHALF")));
        }
    }
}

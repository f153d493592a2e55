package com.dortenex.comxerv.standin;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.dortenex.m7.trading.api.Version_6;
import com.dortenex.m7.trading.api.v6.DisconnectActType;
import com.dortenex.m7.trading.api.v6.LoginReq;
import com.dortenex.m7.trading.api.v6.LogoutRprt;
import com.dortenex.m7.trading.api.v6.SystemInfoReq;
import com.dortenex.m7.trading.api.v6.SystemInfoResp;
import com.dortenex.m7.trading.api.v6.UserRprt;
import com.rabbitmq.client.Delivery;

import java.io.IOException;
import java.net.ServerSocket;
import java.net.URI;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Assumptions;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * Issue 18: what the exchange stand-in does so that the client logs the user out as the code does it (LogoutRprt,
 * lost heartbeat, sequence gap, closed connection with the connection-loss message at the next login) and refuses
 * or warns an old client (version too low, newer appVersionActual). In-process against the local broker
 * (bash stubs/broker.sh start), with StandInTestClient (the client's queue names, marshaller and sequence check);
 * skipped when another stand-in holds the request queue.
 */
class ForcedLogoutControlTest {

    @TempDir
    Path dir;

    private ExchangeStandIn standIn;
    private String control;

    private void start(String extraConfig) throws Exception {
        int port;
        try (ServerSocket socket = new ServerSocket(0)) {
            port = socket.getLocalPort();
        }
        control = "http://127.0.0.1:" + port + "/";
        Path config = dir.resolve("standin.properties");
        Files.writeString(config, Files.readString(Path.of(ExchangeStandIn.DEFAULT_CONFIG), StandardCharsets.UTF_8)
                + "\ncontrol.port=" + port + "\n" + extraConfig, StandardCharsets.UTF_8);
        try {
            standIn = ExchangeStandIn.start(config);
        } catch (IOException e) {
            Assumptions.assumeTrue(e.getMessage() == null || !e.getMessage().contains("another exchange stand-in"),
                    e.getMessage());
            throw e;
        }
    }

    @AfterEach
    void stop() {
        if (standIn != null) {
            standIn.close();
        }
    }

    private static LoginReq loginReq(StandInTestClient client, String user) {
        LoginReq login = new LoginReq();
        login.setStandardHeader(client.header());
        login.setUser(user);
        login.setForce(true);
        login.setDisconnectAction(DisconnectActType.NO);
        return login;
    }

    private static UserRprt login(StandInTestClient client, String user) throws Exception {
        UserRprt userRprt = assertInstanceOf(UserRprt.class, client.request(loginReq(client, user)));
        client.startBroadcasts();
        return userRprt;
    }

    private static Delivery heartbeat(StandInTestClient client, long timeoutMillis) throws InterruptedException {
        return client.awaitBroadcast(d -> Engine.HEARTBEAT_GROUP.equals(
                String.valueOf(d.getProperties().getHeaders().get(Version_6.HEADER_GROUP_ID))), timeoutMillis);
    }

    private String control(String pathAndQuery) throws Exception {
        HttpResponse<String> response = HttpClient.newHttpClient().send(HttpRequest.newBuilder(
                URI.create(control + pathAndQuery)).build(), HttpResponse.BodyHandlers.ofString());
        assertEquals(200, response.statusCode(), response.body());
        return response.body();
    }

    @Test
    void logoutReportCarriesTheSessionIdAndEndsTheSession() throws Exception {
        start("");
        try (StandInTestClient client = new StandInTestClient("TRADER1", "trader1")) {
            UserRprt userRprt = login(client, "TRADER1");
            control("logout?user=TRADER1&text=End%20of%20day");
            Delivery delivery = client.awaitBroadcast(d -> "LogoutRprt".equals(d.getProperties().getType()), 5000);
            assertNotNull(delivery, "a LogoutRprt");
            LogoutRprt report = assertInstanceOf(LogoutRprt.class, client.unmarshal(delivery.getBody()));
            assertEquals(userRprt.getUsr().getSessionId(), report.getSessionId());
            assertEquals("End of day", report.getTxt());
            assertNull(standIn.engine().call(() -> standIn.engine().state().session("TRADER1")));
        }
    }

    @Test
    void heldHeartbeatsStopAndASkippedSequenceNumberIsAGap() throws Exception {
        start("");
        try (StandInTestClient client = new StandInTestClient("TRADER2", "trader2")) {
            login(client, "TRADER2");
            assertNotNull(heartbeat(client, 7000), "a heartbeat");
            control("heartbeat?user=TRADER2");
            assertNull(heartbeat(client, 11000), "no heartbeat while held back");
            control("heartbeat?user=TRADER2&resume=true");
            assertNotNull(heartbeat(client, 7000), "heartbeats again");
            assertEquals(List.of(), client.sequenceGaps());

            control("gap?user=TRADER2");
            assertNotNull(heartbeat(client, 7000));
            assertEquals(1, client.sequenceGaps().size());
            assertTrue(client.sequenceGaps().get(0).contains(Engine.HEARTBEAT_GROUP), client.sequenceGaps().get(0));
        }
    }

    @Test
    void lostConnectionIsToldAtTheNextLogin() throws Exception {
        start("");
        try (StandInTestClient first = new StandInTestClient("TRADER1", "trader1")) {
            UserRprt firstLogin = login(first, "TRADER1");
            assertNull(firstLogin.getUsr().getConnectionLossMsg());
            assertNotNull(heartbeat(first, 7000));
        } // closed without LogoutReq: the stand-in ends the session at a heartbeat tick
        for (int i = 0; i < 80 && standIn.engine().call(() -> standIn.engine().state().session("TRADER1")) != null;
                i++) {
            Thread.sleep(100);
        }
        try (StandInTestClient second = new StandInTestClient("TRADER1", "trader1")) {
            String message = login(second, "TRADER1").getUsr().getConnectionLossMsg();
            assertNotNull(message);
            assertTrue(message.contains("lost"), message);
            assertNull(assertInstanceOf(UserRprt.class, second.request(loginReq(second, "TRADER1"))).getUsr()
                    .getConnectionLossMsg(), "told once");
        }
    }

    @Test
    void olderClientIsRefusedWithVersionTooLowAndANewerVersionIsReported() throws Exception {
        // StandInTestClient sends app-version 6.0, as the client sends its own version
        start("system.minAppVersion=7.0\nsystem.appVersionActual=7.1\n");
        try (StandInTestClient client = new StandInTestClient("TRADER1", "trader1")) {
            Delivery refused = client.requestDelivery(loginReq(client, "TRADER1"));
            assertTrue(refused.getProperties().getContentType().startsWith("x-m7/error"));
            // ComXervExchangeConnection shows the version error dialog for a text containing "version too low"
            assertTrue(new String(refused.getBody(), StandardCharsets.UTF_8).toLowerCase().contains("version too low"));
            assertNull(standIn.engine().call(() -> standIn.engine().state().session("TRADER1")));
        }
        standIn.close();
        start("system.minAppVersion=6.0\nsystem.appVersionActual=7.1\n");
        try (StandInTestClient client = new StandInTestClient("TRADER1", "trader1")) {
            login(client, "TRADER1");
            SystemInfoReq request = new SystemInfoReq();
            request.setStandardHeader(client.header());
            assertEquals("7.1", assertInstanceOf(SystemInfoResp.class, client.request(request)).getAppVersionActual());
        }
    }
}

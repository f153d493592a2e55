package com.dortenex.comxerv.standin;

import static com.dortenex.comxerv.standin.ClientUnderTest.eventually;
import static com.dortenex.comxerv.standin.ClientUnderTest.tradableHourlyContracts;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.dortenex.comxerv.comtrader.api.comxerv.common.AbstractComXervExchangeConnection;
import com.dortenex.comxerv.comtrader.entities.AtcId;
import com.dortenex.comxerv.comtrader.entities.Contract;
import com.dortenex.comxerv.comtrader.entities.CurrentTradingLimit;
import com.dortenex.comxerv.comtrader.entities.HubToHub;
import com.dortenex.comxerv.comtrader.entities.Message;
import com.dortenex.comxerv.comtrader.entities.orderbook.BackendImpliedOrderbookEntry;
import com.dortenex.comxerv.comtrader.entities.orderbook.Orderbook;
import com.dortenex.comxerv.comtrader.entities.type.Direction;
import com.dortenex.comxerv.comtrader.service.BackendConnectionGateway;
import com.dortenex.comxerv.comtrader.service.event.UrgentMessageEvent;
import com.dortenex.comxerv.comtrader.service.orderentry.OrderQuoteNotificationService;
import com.dortenex.comxerv.comtrader.service.orderentry.OrderQuoteUI;
import com.dortenex.comxerv.comtrader.service.orderentry.RequestType;
import com.google.common.eventbus.EventBus;
import com.google.common.eventbus.Subscribe;

import java.net.ServerSocket;
import java.net.URI;
import java.net.URLEncoder;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.time.LocalDateTime;
import java.time.ZoneId;
import java.time.temporal.ChronoUnit;
import java.util.List;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.TimeUnit;

import javafx.scene.Parent;
import javafx.scene.control.Label;

import org.joda.time.DateTimeZone;
import org.joda.time.Interval;
import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.Assumptions;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * What the exchange triggers (cash limit changes, capacity changes, exchange messages, order requests, server implied
 * orders), set off through the stand-in's operator control and seen in the real clients of TRADER1, TRADER2 and
 * CAPACITY. Needs the local broker and a display for JavaFX.
 */
class MarketEventsTest {

    private static ExchangeStandIn standIn;
    private static String control;
    private static ClientUnderTest trader1;
    private static ClientUnderTest trader2;
    private static ClientUnderTest capacity;
    private static int nextContract;

    @BeforeAll
    static void start(@TempDir Path dir) throws Exception {
        // With no DISPLAY variable the assumption fails, so JUnit skips every test of the class
        // instead of failing it.
        Assumptions.assumeTrue(System.getenv("DISPLAY") != null, "JavaFX needs a display (e.g. Xvfb)");
        int port;
        try (ServerSocket socket = new ServerSocket(0)) {
            port = socket.getLocalPort();
        }
        Path config = dir.resolve("standin.properties");
        Files.writeString(config, Files.readString(Path.of(ExchangeStandIn.DEFAULT_CONFIG), StandardCharsets.UTF_8)
                + "\ncontrol.port=" + port + "\n", StandardCharsets.UTF_8);
        standIn = ExchangeStandIn.start(config);
        control = "http://127.0.0.1:" + standIn.engine().state().config().integer("control.port") + "/";
        trader1 = new ClientUnderTest("TRADER1", "trader1");
        trader2 = new ClientUnderTest("TRADER2", "trader2");
        capacity = new ClientUnderTest("CAPACITY", "capacity");
    }

    @AfterAll
    static void stop() {
        // Fields can still be null when start stopped early, through the skipped assumption or a
        // failing constructor, so only the clients that were made get closed.
        for (ClientUnderTest client : new ClientUnderTest[] {trader1, trader2, capacity}) {
            if (client != null) {
                client.close();
            }
        }
        if (standIn != null) {
            standIn.close();
        }
    }

    /**
     * params holds name/value pairs, and only the values are URL-encoded; e.g. control("limit",
     * "member", "M1", "delta", "-100000") requests "limit?member=M1&delta=-100000". An odd count
     * throws at params[i + 1]. Any status other than 200 fails the test, with the response body as
     * the message.
     */
    private static void control(String path, String... params) throws Exception {
        StringBuilder query = new StringBuilder(path);
        for (int i = 0; i < params.length; i += 2) {
            query.append(i == 0 ? '?' : '&').append(params[i]).append('=')
                    .append(URLEncoder.encode(params[i + 1], StandardCharsets.UTF_8));
        }
        HttpResponse<String> response = HttpClient.newHttpClient().send(HttpRequest.newBuilder(
                URI.create(control + query)).build(), HttpResponse.BodyHandlers.ofString());
        assertEquals(200, response.statusCode(), response.body());
    }

    /** A tradable hourly contract not used by another test. */
    private static long freshContract() {
        // Each call returns the next entry of the tradable hourly list, so contracts are never
        // handed out twice in a run.
        return tradableHourlyContracts(standIn).get(nextContract++).id();
    }

    private static long cashLimit() {
        // The trading limit of member M1 in EUR, looked up by the id "M1|EUR" in TRADER1's data
        // model.
        return trader1.context.getSmallDataModel(CurrentTradingLimit.class).findById("M1|EUR").getValue().getValue();
    }

    @Test
    void cashLimitChangesShowInTheTradingLimit() throws Exception {
        long before = cashLimit();
        control("limit", "member", "M1", "delta", "-100000");
        assertNotNull(eventually(() -> cashLimit() == before - 100000), "the operator's change: " + cashLimit());

        // 50.00 EUR x 1 MW x 1 h = 5000 cents less for the buyer's member
        long contract = freshContract();
        // The sell is entered before the buy, so TRADER1's buy at the same price meets a resting
        // order and trades.
        trader2.submit(RequestType.ADD, null, trader2.order(contract, "M2-BG1", Direction.SELL, 5000, 10));
        trader1.submit(RequestType.ADD, null, trader1.order(contract, "M1-BG1", Direction.BUY, 5000, 10));
        // The limit now reflects both changes: 100000 from the operator plus 5000 from the trade
        // gives before - 105000.
        assertNotNull(eventually(() -> cashLimit() == before - 105000), "the trade's change: " + cashLimit());
    }

    @Test
    void capacityChangeIsNotifiedAndAnswered() throws Exception {
        // Two hours ahead in market time, cut to the full hour; e.g. at 10:37 this gives 12:00.
        LocalDateTime hour = LocalDateTime.now(ZoneId.of("Europe/Berlin")).truncatedTo(ChronoUnit.HOURS).plusHours(2);
        DateTimeZone zone = DateTimeZone.forID("Europe/Berlin");
        // The java.time hour is carried over to Joda through its ISO text, because AtcId keys on a
        // Joda Interval.
        org.joda.time.LocalDateTime start = org.joda.time.LocalDateTime.parse(hour.toString());
        Interval period = new Interval(start.toDateTime(zone), start.plusHours(1).toDateTime(zone));
        // Waits for the initial capacities to load first; otherwise findById in the next check
        // could return null and getAtc would fail.
        assertNotNull(eventually(() -> capacity.context.getSmallDataModel(HubToHub.class)
                .findById(new AtcId(period, "NORTH", "SOUTH"))), "the loaded capacities");

        // The assertions show that "out" becomes the NORTH to SOUTH capacity and "in" the SOUTH to
        // NORTH one.
        control("capacity", "from", "NORTH", "to", "SOUTH", "start", hour.toString(), "in", "123", "out", "456");
        assertNotNull(eventually(() -> capacity.context.getSmallDataModel(HubToHub.class)
                .findById(new AtcId(period, "NORTH", "SOUTH")).getAtc() == 456), "the notified capacity");
        assertEquals(123L, capacity.context.getSmallDataModel(HubToHub.class)
                .findById(new AtcId(period, "SOUTH", "NORTH")).getAtc());

        // Checks the request path as well: asking the connection for the day's hub-to-hub
        // capacities must give the updated 456.
        AbstractComXervExchangeConnection connection = (AbstractComXervExchangeConnection) capacity.context
                .getService(BackendConnectionGateway.class).getConnection();
        assertTrue(connection.getHubToHub(start.toLocalDate()).stream().anyMatch(h -> h.getId()
                .equals(new AtcId(period, "NORTH", "SOUTH")) && h.getAtc() == 456), "the answer to HubToHubReq");
    }

    /**
     * True when any message in the client's message list contains the text.
     */
    private static boolean listed(ClientUnderTest client, String text) {
        return client.context.getSmallDataModel(Message.class).getAllEntitiesAsStream()
                .anyMatch(m -> m.getMessageText().contains(text));
    }

    @Test
    void urgentExchangeMessageIsListedAndAlerted() throws Exception {
        CompletableFuture<Message> alerted = new CompletableFuture<>();
        // The subscriber is registered before the message is sent, so the urgent event cannot be
        // missed; the future holds the alerted message.
        trader1.context.getService(EventBus.class).register(new Object() {
            @Subscribe
            public void urgent(UrgentMessageEvent event) {
                alerted.complete(event.getMessage());
            }
        });
        control("message", "text", "Attention: market halt at noon", "severity", "URG");
        assertNotNull(eventually(() -> listed(trader1, "Attention: market halt at noon")), "the listed message");
        // Waits up to 10 seconds for the alert; a timeout fails the test with a TimeoutException.
        assertEquals("Attention: market halt at noon", alerted.get(10, TimeUnit.SECONDS).getMessageText());
        // the open alert does not hold up what comes after it
        control("message", "text", "Market resumes", "severity", "LOW");
        assertNotNull(eventually(() -> listed(trader1, "Market resumes")), "the next message");
    }

    @Test
    void orderRequestPopsUpWhenTicked() throws Exception {
        // The popup is switched on before the request is sent, so the request must both be listed
        // and open the popup.
        trader1.context.getService(OrderQuoteNotificationService.class).setOrderQuotePopupEnabled(true);
        long contract = freshContract();
        // The contract name from TRADER1's own contract model is expected both in the message text
        // and in the popup's label.
        String name = trader1.context.getDataModel(Contract.class).findById(contract).getName();
        control("quote", "user", "TRADER1", "contract", String.valueOf(contract), "area", "NORTH", "side", "BUY",
                "qty", "10", "px", "5000");
        assertNotNull(eventually(() -> listed(trader1, "Quote request: Buy " + name)), "the listed order request");
        // The OrderQuoteUI service is a JavaFX Parent, so its window and its #contractText label
        // can be checked directly.
        Parent popup = (Parent) trader1.context.getService(OrderQuoteUI.class);
        assertNotNull(eventually(() -> popup.getScene().getWindow().isShowing()), "the order request popup");
        assertEquals(name, ((Label) popup.lookup("#contractText")).getText());
    }

    @Test
    void serverImpliedOrderShowsInTheBook() throws Exception {
        long contract = freshContract();
        // The legs are "id:price" pairs of two more fresh contracts, so this test uses three
        // contracts.
        control("implied", "contract", String.valueOf(contract), "area", "NORTH", "side", "SELL", "qty", "10",
                "legs", freshContract() + ":4000," + freshContract() + ":5000");
        // Books are keyed by "area|contract id".
        Orderbook book = trader2.context.getSmallDataModel(Orderbook.class).findById("NORTH|" + contract);
        // Streams a copy of the sell entries instead of the live list, and returns the first
        // backend-implied entry or null while none has arrived.
        BackendImpliedOrderbookEntry implied = eventually(() -> List.copyOf(book.getSells().getEntries()).stream()
                .filter(BackendImpliedOrderbookEntry.class::isInstance).map(BackendImpliedOrderbookEntry.class::cast)
                .findFirst().orElse(null));
        assertNotNull(implied, "the implied order in TRADER2's book");
        // The expected backend price 4500 is converted by the product's mapPriceFromBackend, so
        // both sides are compared in the client's price units.
        assertEquals(book.getContract().getProduct().mapPriceFromBackend(4500L), implied.getPrice());
    }
}

package com.dortenex.comxerv.standin;

import static com.dortenex.comxerv.standin.ClientUnderTest.eventually;
import static com.dortenex.comxerv.standin.ClientUnderTest.onFx;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static org.junit.jupiter.api.Assertions.fail;

import com.dortenex.comxerv.comtrader.app.login.MasterLoginWindow;
import com.dortenex.comxerv.comtrader.entities.session.ConnectionParametersWithFallback;
import com.dortenex.comxerv.comtrader.jfx.service.version.VersionMismatchErrorDialog;
import com.dortenex.comxerv.comtrader.service.BackendConnectionGateway;
import com.dortenex.comxerv.comtrader.service.LoginException;
import com.dortenex.comxerv.comtrader.service.event.LogoutEvent;
import com.dortenex.comxerv.comtrader.util.Util;
import com.google.common.eventbus.EventBus;
import com.google.common.eventbus.Subscribe;

import java.net.ServerSocket;
import java.net.URI;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.CompletionException;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.TimeUnit;
import java.util.function.Predicate;

import javafx.scene.Parent;
import javafx.scene.control.Button;
import javafx.scene.control.ButtonBar.ButtonData;
import javafx.scene.control.DialogPane;
import javafx.stage.Window;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Assumptions;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * Login and session jobs through the client's own classes: each client is ClientUnderTest with the program's login
 * window (LoginPanel) on its event bus; what it tells or asks the user is read from the dialogs it shows. The
 * stand-in runs in-process against the local broker; JavaFX needs a display (e.g. Xvfb).
 */
class ClientLoginSessionTest {

    @TempDir
    Path dir;

    private ExchangeStandIn standIn;
    private String control;
    /**
     * Both collections are thread-safe. The forced-login test logs in on another thread, and
     * logout handlers write to logouts on whatever thread posts the event.
     */
    private final List<ClientUnderTest> clients = new CopyOnWriteArrayList<>();
    private final Map<ClientUnderTest, LogoutEvent> logouts = new ConcurrentHashMap<>();

    @BeforeEach
    void start() throws Exception {
        Assumptions.assumeTrue(System.getenv("DISPLAY") != null, "JavaFX needs a display (e.g. Xvfb)");
        start("");
    }

    private void start(String extraConfig) throws Exception {
        int port;
        try (ServerSocket socket = new ServerSocket(0)) {
            port = socket.getLocalPort();
        }
        control = "http://127.0.0.1:" + port + "/";
        Path config = dir.resolve("standin.properties");
        // The test's config is the default file followed by a control.port line and any extra
        // lines a test passes in.
        Files.writeString(config, Files.readString(Path.of(ExchangeStandIn.DEFAULT_CONFIG), StandardCharsets.UTF_8)
                + "\ncontrol.port=" + port + "\n" + extraConfig, StandardCharsets.UTF_8);
        standIn = ExchangeStandIn.start(config);
    }

    @AfterEach
    void stop() {
        // Only clients whose constructor succeeded were added, so each one here has logged in at
        // some point.
        clients.forEach(ClientUnderTest::close);
        if (standIn != null) {
            standIn.close();
        }
    }

    private ClientUnderTest login(String user, String password) throws Exception {
        ClientUnderTest client = new ClientUnderTest(user, password);
        clients.add(client);
        // The login window is created on the FX thread and listens on the client's event bus; it
        // shows the dialogs these tests answer.
        onFx(() -> client.context.getService(MasterLoginWindow.class));
        // the program makes its login window before the login; made after it, it set the user of the preferences
        client.context.getService(ConnectionParametersWithFallback.class).setUsername(user);
        // Keeps the latest LogoutEvent per client, so a test can read its relogin message.
        client.context.getService(EventBus.class).register(new Object() {
            @Subscribe
            public void handleLogout(LogoutEvent event) {
                logouts.put(client, event);
            }
        });
        return client;
    }

    private static BackendConnectionGateway gateway(ClientUnderTest client) {
        return client.context.getService(BackendConnectionGateway.class);
    }

    private void control(String pathAndQuery) throws Exception {
        // A plain GET to the control URL; any status other than 200 fails the test, with the
        // response body as the message.
        HttpResponse<String> response = HttpClient.newHttpClient().send(HttpRequest.newBuilder(
                URI.create(control + pathAndQuery)).build(), HttpResponse.BodyHandlers.ofString());
        assertEquals(200, response.statusCode(), response.body());
    }

    /** The root of a window the client shows, once it shows one of this type that passes the test. */
    private static <T extends Parent> T shown(Class<T> type, Predicate<T> test) throws Exception {
        // Polls up to 150 times, 100 ms apart, so a window gets about 15 seconds to appear before
        // the test fails.
        for (int i = 0; i < 150; i++) {
            T root = onFx(() -> Window.getWindows().stream().filter(Window::isShowing)
                    .map(w -> w.getScene().getRoot()).filter(type::isInstance).map(type::cast).filter(test)
                    .findFirst().orElse(null));
            if (root != null) {
                return root;
            }
            Thread.sleep(100);
        }
        // fail() always throws; the return is only there so the method compiles with its type.
        return fail("no " + type.getSimpleName() + " shown");
    }

    /** The dialog with this text; the user answers it with the button of this kind. */
    private static void answer(String text, ButtonData button) throws Exception {
        DialogPane dialog = shown(DialogPane.class, d -> text.equals(d.getContentText()));
        onFx(() -> {
            // Fires every button whose ButtonData matches, on the FX thread.
            dialog.getButtonTypes().stream().filter(t -> t.getButtonData() == button)
                    .forEach(t -> ((Button) dialog.lookupButton(t)).fire());
            return null;
        });
    }

    @Test
    void wrongPasswordIsRefused() {
        // The constructor throws, so no client is added to the list.
        LoginException refused = assertThrows(LoginException.class, () -> login("BROKER", "wrong"));
        assertEquals(LoginException.ErrorType.AUTHENTICATION_FAILURE, refused.getErrorType());
        assertEquals(Util.getLabel("login_exception_invalid_username_or_password"), refused.getMessage());
    }

    @Test
    void secondLoginIsForcedOnYesAndTheFirstClientAsksToLogInAgain() throws Exception {
        ClientUnderTest first = login("TRADER1", "trader1");
        // The second login waits until the force-login question is answered, so it runs off the
        // test thread while this thread answers YES.
        CompletableFuture<ClientUnderTest> second = CompletableFuture.supplyAsync(() -> {
            try {
                return login("TRADER1", "trader1");
            } catch (Exception e) {
                throw new CompletionException(e);
            }
        });
        answer(Util.getLabel("forceLoginQuestion"), ButtonData.YES);
        assertNotNull(gateway(second.get(60, TimeUnit.SECONDS)).getSession(), "the forced login succeeded");

        // The first client is then told its connection failed. Answering NO leaves a LogoutEvent
        // that carries a relogin message.
        answer(Util.getLabel("connectionFailedNotification"), ButtonData.NO);
        assertNotNull(eventually(() -> logouts.get(first)).getReloginMessage());
        assertNull(gateway(first).getSession(), "the first session ended");
    }

    @Test
    void logoutReportLogsOutWithItsText() throws Exception {
        ClientUnderTest admin = login("ADMIN", "admin");
        // %20 is a URL-encoded space, so the text arrives as "End of day" and appears in the
        // notification.
        control("logout?user=ADMIN&text=End%20of%20day");
        answer(Util.getLabel("externalLoggedOutNotification", "End of day"), ButtonData.OK_DONE);
        // Unlike the forced-login case, an exchange-side logout carries no relogin message.
        assertNull(eventually(() -> logouts.get(admin)).getReloginMessage(), "no relogin question");
        assertNull(gateway(admin).getSession());
    }

    @Test
    void kickLogsOutWithItsReason() throws Exception {
        ClientUnderTest broker = login("BROKER", "broker");
        // Reason PWD_CHANGE is shown as the password-change notification, with the user name
        // filled in.
        control("kick?user=BROKER&reason=PWD_CHANGE");
        answer(Util.getLabel("userPasswordChangeNotification", "BROKER"), ButtonData.OK_DONE);
        assertNull(eventually(() -> logouts.get(broker)).getReloginMessage(), "no relogin question");
        assertNull(gateway(broker).getSession());
    }

    @Test
    void clientBelowTheMinimumVersionIsRefusedAndTold() throws Exception {
        standIn.close();
        start("system.minAppVersion=99.0\n");
        LoginException refused = assertThrows(LoginException.class, () -> login("ADMIN", "admin"));
        assertTrue(refused.getMessage().toLowerCase().contains("version too low"), refused.getMessage());
        VersionMismatchErrorDialog told = shown(VersionMismatchErrorDialog.class, d -> true);
        // Pressing OK on the FX thread closes the version dialog, so no window stays open after
        // the test.
        onFx(() -> {
            told.okPressed();
            return null;
        });
    }
}

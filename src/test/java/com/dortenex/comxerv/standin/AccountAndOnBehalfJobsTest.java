/*
 * Runs account and on-behalf jobs end to end against one ExchangeStandIn and one logged-in TRADER1
 * client, both shared by all tests in the class. Tests that need the ONBEHALF user make their own
 * ClientUnderTest, whose constructor logs in, and log it out through logout(). That helper waits
 * for the LogoutEvent and then for the FX thread. The change-password and TOTP tests alter state
 * on the exchange side. They put it back in finally, so later tests can still log in as ONBEHALF
 * with its original password and without a code. Dialogs are found by reading the showing windows
 * on the FX thread.
 */
package com.dortenex.comxerv.standin;

import static com.dortenex.comxerv.standin.ClientUnderTest.eventually;
import static com.dortenex.comxerv.standin.ClientUnderTest.tradableHourlyContracts;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.dortenex.comxerv.comtrader.entities.Member;
import com.dortenex.comxerv.comtrader.entities.Order;
import com.dortenex.comxerv.comtrader.entities.TradingLimit;
import com.dortenex.comxerv.comtrader.entities.User;
import com.dortenex.comxerv.comtrader.entities.session.ConnectionParametersWithFallback;
import com.dortenex.comxerv.comtrader.entities.type.Direction;
import com.dortenex.comxerv.comtrader.entities.type.LimitType;
import com.dortenex.comxerv.comtrader.jfx.components.mainpanel.ChangePasswordPane;
import com.dortenex.comxerv.comtrader.jfx.service.user.ChangePasswordUiService;
import com.dortenex.comxerv.comtrader.service.BackendConnectionGateway;
import com.dortenex.comxerv.comtrader.service.LoginException;
import com.dortenex.comxerv.comtrader.service.async.AsyncResponse;
import com.dortenex.comxerv.comtrader.service.async.ResponseHandler;
import com.dortenex.comxerv.comtrader.service.async.ResponseStatus;
import com.dortenex.comxerv.comtrader.service.event.LoadingFinishedEvent;
import com.dortenex.comxerv.comtrader.service.event.LogoutEvent;
import com.dortenex.comxerv.comtrader.service.orderentry.RequestType;
import com.dortenex.comxerv.comtrader.service.user.ChangePasswordService;
import com.dortenex.comxerv.comtrader.service.user.MemberService;
import com.dortenex.comxerv.comtrader.service.user.OnBehalfService;
import com.dortenex.comxerv.comtrader.service.user.TotpResponseHandler;
import com.dortenex.comxerv.comtrader.util.Util;
import com.dortenex.ui.jfx.util.FxUtil;
import com.google.common.eventbus.EventBus;
import com.google.common.eventbus.Subscribe;

import java.nio.file.Path;
import java.time.Instant;
import java.util.List;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.function.Predicate;

import javafx.application.Platform;
import javafx.scene.control.Button;
import javafx.scene.control.ButtonType;
import javafx.scene.control.DialogPane;
import javafx.stage.Window;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.Assumptions;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/**
 * Jobs of a user's account and of on-behalf trading through the client's own classes: the on-behalf trader ONBEHALF
 * (member M1) enters an order for TRADER1, whose client shows it; an order at the commodity limit the client shows is
 * accepted and one above it refused; the change-password dialog confirms and closes; a TOTP set-up asks for the
 * code at the next login. Needs the local broker and a display (e.g. Xvfb).
 */
class AccountAndOnBehalfJobsTest {

    private static ExchangeStandIn standIn;
    private static ClientUnderTest trader1;

    @BeforeAll
    static void start() throws Exception {
        // A failed assumption marks every test in the class as skipped, not failed, when no
        // DISPLAY is set.
        Assumptions.assumeTrue(System.getenv("DISPLAY") != null, "JavaFX needs a display (e.g. Xvfb)");
        standIn = ExchangeStandIn.start(Path.of(ExchangeStandIn.DEFAULT_CONFIG));
        trader1 = new ClientUnderTest("TRADER1", "trader1");
    }

    @AfterAll
    static void stop() throws Exception {
        // Either field can still be null if the assumption or the start failed before it was
        // assigned.
        if (trader1 != null) {
            trader1.close();
        }
        if (standIn != null) {
            standIn.close();
        }
    }

    @Test
    void onBehalfTraderEntersAnOrderThatTheOtherTraderSees() throws Exception {
        // The contract ID comes from the exchange's own state through engine().call: the first
        // tradable contract of product Hour_Power.
        long contract = standIn.engine().call(() -> standIn.engine().state().contracts().all().stream()
                .filter(c -> c.product().name().equals("Hour_Power") && c.isTradable()).findFirst().orElseThrow().id());
        ClientUnderTest onBehalf = new ClientUnderTest("ONBEHALF", "onbehalf");
        try {
            MemberService members = onBehalf.context.getService(MemberService.class);
            Member m1 = onBehalf.context.getSmallDataModel(Member.class).findById("M1");
            // Waits until the member field would offer M1 for on-behalf trading, before users are
            // read from it.
            assertNotNull(eventually(() -> members.isMemberForOnBehalf(m1)), "the member field offers M1");
            // User 101 of member M1 is the one the order is entered for; the last assertion checks
            // that the order TRADER1 sees carries this user.
            User user = members.getUsersForMember(m1).filter(u -> u.getId() == 101).findFirst().orElseThrow();
            assertTrue(onBehalf.context.getService(OnBehalfService.class).setOnBehalfUser(user));

            Order order = onBehalf.order(contract, "M1-BG1", Direction.BUY, 2000, 10);
            // submit can return several responses; one SUCCESS among them is enough.
            assertTrue(onBehalf.submit(RequestType.ADD, null, order).stream()
                    .anyMatch(r -> r.getStatus() == ResponseStatus.SUCCESS));
            // TRADER1's model is searched by client order ID, the one value the two clients' views
            // of the order share.
            Order seen = eventually(() -> trader1.context.getSmallDataModel(Order.class).getAllEntitiesAsStream()
                    .filter(o -> order.getClientOrderId().equals(o.getClientOrderId())).findFirst().orElse(null));
            assertNotNull(seen, "TRADER1's client shows the order entered on his behalf");
            assertEquals(101, seen.getUser().getId());
        } finally {
            logout(onBehalf);
        }
    }

    @Test
    void orderAtTheShownCommodityLimitIsAcceptedAndAboveItRefused() throws Exception {
        // Index 1 picks the second contract that tradableHourlyContracts returns.
        long contract = tradableHourlyContracts(standIn).get(1).id();
        // The limit is read from what TRADER1's client holds: the CMDTY limit of member M1 on this
        // contract.
        TradingLimit limit = trader1.context.getSmallDataModel(TradingLimit.class).getAllEntitiesAsStream()
                .filter(l -> l.getLimitType() == LimitType.CMDTY && "M1".equals(l.getMemberId())
                        && l.getContractId() == contract).findFirst().orElseThrow();
        // getInitial() is the shown value; mapQuantityToBackend turns it into the integer quantity
        // the order takes.
        int atLimit = limit.getContract().getProduct().mapQuantityToBackend(limit.getInitial());
        List<AsyncResponse> accepted = trader1.submit(RequestType.ADD, null,
                trader1.order(contract, "M1-BG1", Direction.BUY, 1000, atLimit));
        assertTrue(accepted.stream().anyMatch(r -> r.getStatus() == ResponseStatus.SUCCESS), accepted.toString());
        // One unit above the limit must fail. Only the first response is checked, for ERROR and
        // for "commodity limit" in its message.
        List<AsyncResponse> refused = trader1.submit(RequestType.ADD, null,
                trader1.order(contract, "M1-BG1", Direction.BUY, 1000, atLimit + 1));
        assertEquals(ResponseStatus.ERROR, refused.get(0).getStatus(), refused.toString());
        assertTrue(refused.get(0).getMessage().contains("commodity limit"), refused.toString());
    }

    @Test
    void changedPasswordIsConfirmedAndTheNextLoginNeedsIt() throws Exception {
        ClientUnderTest user = new ClientUnderTest("ONBEHALF", "onbehalf");
        try {
            // runLater returns at once and the dialog opens later with no owner window, so the
            // next line polls for it.
            Platform.runLater(() -> user.context.getService(ChangePasswordUiService.class)
                    .showChangePasswordUi((Window) null));
            DialogPane dialog = eventually(() -> dialogShowing(p -> p.getContent() instanceof ChangePasswordPane));
            assertNotNull(dialog, "the change-password dialog is open");
            // The fields are typed and OK is pressed on the FX thread, waiting at most 5000 ms.
            FxUtil.invokeAndWait(() -> {
                ChangePasswordPane pane = (ChangePasswordPane) dialog.getContent();
                pane.getOldPassword().setText("onbehalf");
                pane.getNewPassword().setText("changed1");
                pane.getNewPasswordConfirmed().setText("changed1");
                ((Button) dialog.lookupButton(ButtonType.OK)).fire();
            }, 5000);
            String success = Util.getLabel("commons_changePasswordSuccess");
            // Success is the dialog whose text is the commons_changePasswordSuccess label.
            assertNotNull(eventually(() -> dialogShowing(p -> success.equals(p.getContentText()))), "confirmed");
            // The boolean check turns true once the original dialog pane is no longer in any
            // showing window.
            assertNotNull(eventually(() -> dialogShowing(p -> p == dialog) == null), "the dialog closed");
            assertNotNull(eventually(() -> user.context.getService(BackendConnectionGateway.class).getSession() == null),
                    "the exchange ended the session");
            // Logging in with the new password only succeeds if the change took effect, because
            // the constructor logs in.
            logout(new ClientUnderTest("ONBEHALF", "changed1"));
        } finally {
            user.close();
            // Sets ONBEHALF's password back to "onbehalf", so the other tests and later runs can
            // log in with it.
            PasswordHandlers.rabbitmqctl("change_password", "ONBEHALF", "onbehalf");
            // The list is copied first because hiding a window changes Window.getWindows() while
            // it is being iterated. Any leftover dialog would otherwise match dialogShowing in
            // later tests.
            FxUtil.invokeAndWait(() -> List.copyOf(Window.getWindows()).forEach(Window::hide), 5000);
        }
    }

    @Test
    void totpSetUpAsksForTheCodeAtTheNextLogin() throws Exception {
        ClientUnderTest user = new ClientUnderTest("ONBEHALF", "onbehalf");
        try {
            CompletableFuture<String> secret = new CompletableFuture<>();
            // The ChangePasswordService is obtained for the exchange of the current session. The
            // handler completes the future with the secret, or fails it with the error message.
            user.context.getService(ChangePasswordService.class, user.context.getService(
                    BackendConnectionGateway.class).getSession().getExchange())
                    .configureTotpPassword("onbehalf".toCharArray(), new TotpResponseHandler() {
                        @Override
                        public void handleResponse(String totpSecret) {
                            secret.complete(totpSecret);
                        }

                        @Override
                        public ResponseHandler getErrorHandler() {
                            return r -> secret.completeExceptionally(new AssertionError(r.getMessage()));
                        }
                    });
            // Waits at most 10 seconds for the secret.
            String key = secret.get(10, TimeUnit.SECONDS);
            logout(user);

            // logs in again as the login window does, without and then with the verification code
            BackendConnectionGateway gateway = user.context.getService(BackendConnectionGateway.class);
            ConnectionParametersWithFallback parameters = user.context.getService(ConnectionParametersWithFallback.class);
            parameters.setUsername("ONBEHALF");
            parameters.setPassword("onbehalf");
            // With the password alone, the login fails with exactly this message.
            assertEquals("Wrong verification code", assertThrows(LoginException.class,
                    () -> gateway.login(parameters)).getMessage());
            // The latch is registered before the second login, so a LoadingFinishedEvent posted
            // during it isn't missed.
            CountDownLatch loaded = new CountDownLatch(1);
            user.context.getService(EventBus.class).register(new Object() {
                @Subscribe
                public void handleLoadingFinished(LoadingFinishedEvent event) {
                    loaded.countDown();
                }
            });
            parameters.setPassword("onbehalf");
            // Worked: the TOTP counter is the epoch seconds divided by 30, and %06d pads the code
            // to six digits, so a code of 42 becomes "000042".
            parameters.setVerificationCode(String.format("%06d",
                    SessionHandlers.totp(key, Instant.now().getEpochSecond() / 30)));
            assertNotNull(gateway.login(parameters));
            assertTrue(loaded.await(60, TimeUnit.SECONDS));
        } finally {
            logout(user);
            // Clears ONBEHALF's TOTP secret inside the exchange engine, so later logins need no
            // code. The lambda returns null because call expects a value.
            standIn.engine().call(() -> {
                standIn.engine().module(SessionHandlers.class).setTotpSecret("ONBEHALF", null);
                return null;
            });
        }
    }

    /** Logs out as the client's logout does, once it has ended (the exchange ends the session, the data is cleared). */
    private static void logout(ClientUnderTest client) throws InterruptedException {
        BackendConnectionGateway gateway = client.context.getService(BackendConnectionGateway.class);
        // No connection means there is nothing to log out, for example after the session has
        // already ended.
        if (gateway.getConnection() == null) {
            return;
        }
        // The handler is registered before logout(null), so the LogoutEvent can't arrive before
        // anyone listens for it.
        CountDownLatch loggedOut = new CountDownLatch(1);
        client.context.getService(EventBus.class).register(new Object() {
            @Subscribe
            public void handleLogout(LogoutEvent event) {
                loggedOut.countDown();
            }
        });
        gateway.logout(null);
        assertTrue(loggedOut.await(10, TimeUnit.SECONDS), "logged out");
        FxUtil.invokeAndWait(() -> { }, 5000); // the other handlers of the logout (the login window) have run
    }

    /** The dialog pane of a window now showing that matches, read on the FX thread. */
    private static DialogPane dialogShowing(Predicate<DialogPane> matches) {
        // join() blocks until the FX thread has run the search. Calling this on the FX thread
        // itself would therefore wait forever.
        CompletableFuture<DialogPane> found = new CompletableFuture<>();
        Platform.runLater(() -> found.complete(Window.getWindows().stream().filter(Window::isShowing)
                .map(w -> w.getScene().getRoot()).filter(r -> r instanceof DialogPane).map(r -> (DialogPane) r)
                .filter(matches).findFirst().orElse(null)));
        return found.join();
    }
}

// Exchange stand-in (test code, not part of the client): stands in for the exchange backend's password and TOTP service.
package com.dortenex.comxerv.standin;

import com.dortenex.m7.trading.api.ErrorCodeAndKey;
import com.dortenex.m7.trading.api.v6.ChgPwdReq;
import com.dortenex.m7.trading.api.v6.TotpPwdReq;
import com.dortenex.m7.trading.api.v6.TotpPwdResp;
import com.rabbitmq.client.AuthenticationFailureException;
import com.rabbitmq.client.Connection;
import com.rabbitmq.client.ConnectionFactory;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeoutException;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Stands in for the exchange's password service. The password of an exchange user is that of its broker user, so
 * {@code ChgPwdReq} checks the current one by connecting to the broker, changes it there
 * ({@code rabbitmqctl change_password}), answers {@code AckResp} and then closes the user's connections with the
 * reason {@code PWD_CHANGE}. {@code TotpPwdReq} checks the password and answers a new TOTP secret, which later
 * logins of the user must match ({@link SessionHandlers}). The broker calls run on a worker thread, the answers on
 * the engine thread.
 */
public final class PasswordHandlers implements HandlerModule {

    private static final Logger LOG = LoggerFactory.getLogger(PasswordHandlers.class);
    private static final String BASE32 = "ABCDEFGHIJKLMNOPQRSTUVWXYZ234567";

    private Engine engine;
    private final ExecutorService worker = Executors.newSingleThreadExecutor(r -> {
        Thread thread = new Thread(r, "standin-broker-admin");
        thread.setDaemon(true);
        return thread;
    });

    @Override
    public void install(Engine engine) {
        this.engine = engine;
        engine.register(ChgPwdReq.class, this::changePassword);
        engine.register(TotpPwdReq.class, this::totp);
    }

    @Override
    public void close() {
        worker.shutdownNow();
    }

    private void changePassword(RequestContext<ChgPwdReq> context) {
        String current = context.request().getCurrentPwd();
        String changed = context.request().getNewPwd();
        String login = context.user().login();
        if (current == null || current.isEmpty() || changed == null || changed.isEmpty()) {
            context.error(ErrorCodeAndKey.NEW_AND_OLD_PASSWORDS_HAVE_TO_BE_SPECIFIED.getErrorCode(),
                    "The current and the new password are needed");
            return;
        }
        if (current.equals(changed)) {
            context.error(ErrorCodeAndKey.NEW_PASSWORD_HAS_TO_BE_DIFFERENT_FROM_OLD_ONE.getErrorCode(),
                    "The new password must differ from the current one");
            return;
        }
        worker.execute(() -> {
            String failure = null;
            boolean matches = false;
            try {
                matches = passwordMatches(login, current);
                if (matches) {
                    rabbitmqctl("change_password", login, changed);
                }
            } catch (IOException e) {
                failure = e.getMessage();
            }
            boolean ok = matches && failure == null;
            String error = failure;
            engine.execute(() -> {
                if (error != null) {
                    context.error(ErrorCodeAndKey.PASSWORD_CHANGE_ERROR.getErrorCode(), "Password change failed: "
                            + error);
                } else if (!ok) {
                    context.error(ErrorCodeAndKey.PASSWORD_NOT_MATCHED.getErrorCode(), "The current password is wrong");
                } else {
                    context.ack();
                    Session session = context.session();
                    if (session != null) {
                        engine.endSession(session, SessionEndReason.LOGOUT);
                    }
                    LOG.info("Password of {} changed", login);
                    worker.execute(() -> closeConnections(login, "PWD_CHANGE"));
                }
            });
        });
    }

    private void totp(RequestContext<TotpPwdReq> context) {
        String login = context.user().login();
        String current = context.request().getCurrentPwd();
        worker.execute(() -> {
            boolean matches;
            try {
                matches = current != null && passwordMatches(login, current);
            } catch (IOException e) {
                matches = false;
                LOG.warn("Cannot check the password of {}: {}", login, e.getMessage());
            }
            boolean ok = matches;
            engine.execute(() -> {
                if (!ok) {
                    context.error(ErrorCodeAndKey.PASSWORD_NOT_MATCHED.getErrorCode(), "The current password is wrong");
                    return;
                }
                byte[] key = new byte[20];
                new SecureRandom().nextBytes(key);
                String secret = base32(key);
                engine.module(SessionHandlers.class).setTotpSecret(login, secret);
                TotpPwdResp resp = new TotpPwdResp();
                resp.setStandardHeader(context.header());
                resp.setSecret(secret);
                context.reply(resp);
            });
        });
    }

    /** True if the broker accepts the user with this password (false for an authentication failure). */
    private boolean passwordMatches(String login, String password) throws IOException {
        StandInConfig.Broker broker = engine.state().config().broker();
        ConnectionFactory factory = new ConnectionFactory();
        factory.setHost(broker.host());
        factory.setPort(broker.port());
        factory.setVirtualHost(broker.vhost());
        factory.setUsername(login);
        factory.setPassword(password);
        factory.setAutomaticRecoveryEnabled(false);
        try (Connection ignored = factory.newConnection("standin-password-check")) {
            return true;
        } catch (AuthenticationFailureException e) {
            return false;
        } catch (TimeoutException e) {
            throw new IOException(e);
        }
    }

    static String base32(byte[] bytes) {
        StringBuilder out = new StringBuilder();
        int buffer = 0;
        int bits = 0;
        for (byte b : bytes) {
            buffer = (buffer << 8) | (b & 0xff);
            bits += 8;
            while (bits >= 5) {
                out.append(BASE32.charAt((buffer >> (bits - 5)) & 31));
                bits -= 5;
            }
        }
        if (bits > 0) {
            out.append(BASE32.charAt((buffer << (5 - bits)) & 31));
        }
        return out.toString();
    }

    // ---------------------------------------------------------------- broker administration

    /** Runs {@code rabbitmqctl -q <args>} and returns its output; a non-zero exit is an IOException. */
    static String rabbitmqctl(String... args) throws IOException {
        List<String> command = new ArrayList<>(List.of("rabbitmqctl", "-q"));
        command.addAll(List.of(args));
        Process process = new ProcessBuilder(command).redirectErrorStream(true).start();
        String output = new String(process.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
        try {
            if (process.waitFor() != 0) {
                throw new IOException("rabbitmqctl " + args[0] + " failed: " + output.trim());
            }
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
            throw new IOException(e);
        }
        return output;
    }

    /**
     * Closes every broker connection of the user; the client reads the reason from the close text
     * {@code CONNECTION_FORCED - <reason>}. Returns how many were closed (-1 if the broker could not be asked).
     */
    static int closeConnections(String login, String reason) {
        int closed = 0;
        try {
            for (String line : rabbitmqctl("list_connections", "user", "pid").split("\n")) {
                String[] fields = line.trim().split("\t");
                if (fields.length == 2 && fields[0].equals(login)) {
                    rabbitmqctl("close_connection", fields[1], reason);
                    closed++;
                }
            }
        } catch (IOException e) {
            LOG.warn("Cannot close the connections of {}: {}", login, e.getMessage());
            return -1;
        }
        LOG.info("{} connections of {} closed: {}", closed, login, reason);
        return closed;
    }
}

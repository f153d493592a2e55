/*
 * Stand-in for the exchange's user directory as seen by the remote services host (test code, not part of the
 * client): the logins and passwords of the exchange stand-in's config file (keys user.<LOGIN>.password), the same
 * file the exchange stand-in and stubs/broker.sh read. A password changed at run time (ChgPwdReq changes it on the
 * broker only) is accepted when the broker of the config (broker.host/port/vhost) accepts it.
 */
package com.dortenex.comxerv.standin.remote;

import com.rabbitmq.client.Connection;
import com.rabbitmq.client.ConnectionFactory;

import java.io.IOException;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.MessageDigest;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.Properties;
import java.util.Set;
import java.util.concurrent.TimeoutException;

final class StandInUsers {

    private static final String PREFIX = "user.";
    private static final String PASSWORD_SUFFIX = ".password";

    private final Map<String, String> passwordsByLogin;
    private final Properties config;

    private StandInUsers(Map<String, String> passwordsByLogin, Properties config) {
        this.passwordsByLogin = passwordsByLogin;
        this.config = config;
    }

    static StandInUsers load(Path configFile) throws IOException {
        Properties properties = new Properties();
        try (Reader reader = Files.newBufferedReader(configFile, StandardCharsets.UTF_8)) {
            properties.load(reader);
        }
        Map<String, String> passwords = new HashMap<>();
        for (String key : properties.stringPropertyNames()) {
            if (key.startsWith(PREFIX) && key.endsWith(PASSWORD_SUFFIX)
                    && key.length() > PREFIX.length() + PASSWORD_SUFFIX.length()) {
                String login = key.substring(PREFIX.length(), key.length() - PASSWORD_SUFFIX.length());
                passwords.put(login, properties.getProperty(key));
            }
        }
        if (passwords.isEmpty()) {
            throw new IOException("No user." + "<LOGIN>" + PASSWORD_SUFFIX + " entries in " + configFile);
        }
        return new StandInUsers(Collections.unmodifiableMap(passwords), properties);
    }

    Set<String> logins() {
        return passwordsByLogin.keySet();
    }

    /** The login name must match exactly, like the broker user of the same login. */
    boolean checkPassword(String login, String password) {
        if (login == null || password == null) {
            return false;
        }
        String expected = passwordsByLogin.get(login);
        return expected != null && (MessageDigest.isEqual(expected.getBytes(StandardCharsets.UTF_8),
                password.getBytes(StandardCharsets.UTF_8)) || brokerAccepts(login, password));
    }

    /** True if the broker lets the user connect with this password (false if it refuses or cannot be reached). */
    private boolean brokerAccepts(String login, String password) {
        ConnectionFactory factory = new ConnectionFactory();
        factory.setHost(config.getProperty("broker.host", "127.0.0.1"));
        factory.setPort(Integer.parseInt(config.getProperty("broker.port", "5672")));
        factory.setVirtualHost(config.getProperty("broker.vhost", "comtrader"));
        factory.setUsername(login);
        factory.setPassword(password);
        factory.setAutomaticRecoveryEnabled(false);
        try (Connection ignored = factory.newConnection("standin-remote-password-check")) {
            return true;
        } catch (IOException | TimeoutException e) {
            return false;
        }
    }
}

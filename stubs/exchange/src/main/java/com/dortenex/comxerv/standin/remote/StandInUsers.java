/*
 * Stand-in for the exchange's user directory as seen by the remote services host (test code, not part of the
 * client): the logins and passwords of the exchange stand-in's config file (keys user.<LOGIN>.password), the same
 * file the exchange stand-in and stubs/broker.sh read.
 */
package com.dortenex.comxerv.standin.remote;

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

final class StandInUsers {

    private static final String PREFIX = "user.";
    private static final String PASSWORD_SUFFIX = ".password";

    private final Map<String, String> passwordsByLogin;

    private StandInUsers(Map<String, String> passwordsByLogin) {
        this.passwordsByLogin = passwordsByLogin;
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
        return new StandInUsers(Collections.unmodifiableMap(passwords));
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
        return expected != null && MessageDigest.isEqual(expected.getBytes(StandardCharsets.UTF_8),
                password.getBytes(StandardCharsets.UTF_8));
    }
}

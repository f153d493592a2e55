package com.dortenex.comxerv.comtrader.service.amqp;

import com.dortenex.comxerv.comtrader.util.SensitiveData;
import com.rabbitmq.client.impl.CredentialsProvider;

/**
 * RabbitMQ credentials that keep the password as a char array, so it can be wiped once the
 * connections are closed.
 */
public class CharArrayCredentialsProvider implements CredentialsProvider {

    private final String username;
    private char[] password;

    /**
     * @param username the RabbitMQ user
     * @param password the password; the provider takes ownership of the array and wipes it in
     *                 {@link #clear()}, so callers pass a copy
     */
    public CharArrayCredentialsProvider(String username, char[] password) {
        this.username = username;
        this.password = password;
    }

    @Override
    public String getUsername() {
        return username;
    }

    /**
     * Returns null after {@link #clear()}.
     */
    @Override
    public synchronized String getPassword() {
        return password == null ? null : new String(password);
    }

    /**
     * Wipes the password; later connection attempts get no password.
     */
    public synchronized void clear() {
        SensitiveData.wipe(password);
        password = null;
    }
}

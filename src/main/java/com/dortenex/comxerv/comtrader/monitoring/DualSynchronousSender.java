/*
 * Forwards StatsD message buffers to one synchronous sender that is built once from a host and
 * port, and closes that sender on close; each call passes straight through with no buffering of
 * its own.
 */
package com.dortenex.comxerv.comtrader.monitoring;

import java.nio.ByteBuffer;

import tech.zenrenor.statsd.Sender;
import tech.zenrenor.statsd.SynchronousSender;

public class DualSynchronousSender implements Sender {
    private final SynchronousSender statsDSender;

    public DualSynchronousSender(String statsDHost, int statsDPort) {
        this.statsDSender = SynchronousSender.builder()
                .withHostAndPort(statsDHost, statsDPort)
                .build();
    }

    @Override
    public void send(ByteBuffer msg) {
        statsDSender.send(msg);
    }

    public void close() {
        statsDSender.close();
    }
}

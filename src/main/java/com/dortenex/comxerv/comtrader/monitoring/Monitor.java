/*
 * Reports the application's resource, runtime, messaging and cache metrics to StatsD through typed
 * methods, each of which sends one gauge or timing under a fixed metric name. The constructor
 * reads system properties to choose between a client that sends through a synchronous sender and a
 * client that does nothing. It also builds the one version tag that every metric carries. Callers
 * pass only values; metric names, the version tag and the per-entity tag are filled in here. As a
 * Guice singleton, one instance and its single client are shared by all callers within an
 * injector.
 */
package com.dortenex.comxerv.comtrader.monitoring;

import com.dortenex.comxerv.comtrader.service.info.EnvironmentInfo;
import com.google.common.annotations.VisibleForTesting;
import com.google.inject.Inject;
import com.google.inject.Singleton;

import tech.zenrenor.statsd.FastStatsDClient;
import tech.zenrenor.statsd.StatsDClient;
import tech.zenrenor.statsd.Tag;
import tech.zenrenor.statsd.TagImpl;

@Singleton
public class Monitor {
    /**
     * Metric names are encoded to bytes once, with the platform default charset, so each report
     * reuses the same arrays instead of encoding again.
     */
    private static final byte[] MEM_USED = "mem_used".getBytes();
    private static final byte[] MEM_TOTAL = "mem_total".getBytes();

    private static final byte[] RAM = "ram".getBytes();
    private static final byte[] FX_DELAY = "fx_delay".getBytes();
    private static final byte[] CPU_PROCESS = "cpu_process".getBytes();
    private static final byte[] CPU_SYSTEM = "cpu_system".getBytes();

    private static final byte[] MESSAGE_DELAY = "message_delay".getBytes();
    private static final byte[] UI_THREAD_INVOKED = "ui_thread_invoked".getBytes();
    private static final byte[] BATCH_SIZE = "batch_size".getBytes();
    private static final byte[] CONNECTION_STATUS = "connected".getBytes();

    private static final byte[] ENTITY_SIZE = "pool_size".getBytes();
    private static final byte[] CLENAUP_DURATION = "cleanup".getBytes();

    /**
     * Key of the version tag that is attached to every metric.
     */
    private static final byte[] VERSION_TAG = "v".getBytes();

    private final StatsDClient statsDClient;

    private final TagImpl versionTag;

    @Inject
    public Monitor(EnvironmentInfo environmentInfo) {
        // Boolean.parseBoolean returns true only for the text "true", ignoring case, so an absent
        // property or any other value selects the no-op client.
        boolean statsdEnabled = Boolean.parseBoolean(System.getProperty("statsd.enabled"));
        if (statsdEnabled) {
            // With reporting enabled, statsd.host and statsd.port must both be set; a missing or
            // non-numeric port makes Integer.parseInt throw, and construction fails.
            this.statsDClient = new FastStatsDClient("m7_comtrader",
                    new DualSynchronousSender(System.getProperty("statsd.host"),
                            Integer.parseInt(System.getProperty("statsd.port"))));
        } else {
            // With reporting disabled, every metric method stays callable; the calls just land in
            // the empty methods of the client below.
            this.statsDClient = new VoidStatsDClient();
        }
        // Built once here and shared by every report; its value is the environment's info string,
        // encoded with the default charset.
        this.versionTag = new TagImpl(VERSION_TAG, environmentInfo.getComTraderInfo().getBytes());
    }

    // Resources related metrics
    public void usedMemory(long value) {
        this.statsDClient.gauge(MEM_USED, value, this.versionTag);
    }

    public void maxMemory(long value) {
        this.statsDClient.gauge(MEM_TOTAL, value, this.versionTag);
    }

    public void totalMemory(long value) {
        this.statsDClient.gauge(RAM, value, this.versionTag);
    }

    public void fxDelay(long value) {
        // Sent through time rather than gauge, and that method's parameter is named timeInMs, so
        // the value is expected in milliseconds.
        this.statsDClient.time(FX_DELAY, value, this.versionTag);
    }

    /**
     * CPU loads use the double overload of gauge, so fractional values are kept.
     */
    public void processCpuLoad(double value) {
        this.statsDClient.gauge(CPU_PROCESS, value, this.versionTag);
    }

    public void systemCpuLoad(double value) {
        this.statsDClient.gauge(CPU_SYSTEM, value, this.versionTag);
    }

    // Application's runtime related metrics
    public void largeMessageDelay(long value) {
        this.statsDClient.gauge(MESSAGE_DELAY, value, this.versionTag);
    }

    public void uiThreadInvoked(int value) {
        this.statsDClient.gauge(UI_THREAD_INVOKED, value, this.versionTag);
    }

    // AMQP related metrics
    public void batchSize(int value) {
        this.statsDClient.gauge(BATCH_SIZE, value, this.versionTag);
    }

    public void connected(boolean connected) {
        // Connection state becomes a numeric gauge: 1 when connected and 0 when not.
        this.statsDClient.gauge(CONNECTION_STATUS, connected ? 1L : 0L, this.versionTag);
    }

    // Caching and caching policy related metrics
    public void entitySize(int value, String entity) {
        // Each call builds a new tag with key e and the entity name, so pool sizes for different
        // entities are reported apart under the same metric name; entity must not be null, because
        // getBytes is called on it.
        this.statsDClient.gauge(ENTITY_SIZE, value, this.versionTag, new TagImpl("e".getBytes(), entity.getBytes()));
    }

    public void cleanupDuration(long value, String entity) {
        // Uses the same per-entity tag as entitySize, but the duration is sent as a timing.
        this.statsDClient.time(CLENAUP_DURATION, value, this.versionTag, new TagImpl("e".getBytes(), entity.getBytes()));
    }

    @VisibleForTesting
    StatsDClient getStatsDClient() {
        // Lets tests check which client the constructor chose.
        return statsDClient;
    }

    // No-op client used when statsd reporting is disabled
    class VoidStatsDClient implements StatsDClient {
        @Override
        public void gauge(byte[] aspect, long value, Tag... tags) {
        }

        @Override
        public void gauge(byte[] aspect, char deltaSign, long value, Tag... tags) {
        }

        @Override
        public void gauge(byte[] aspect, long value, double sampleRate, Tag... tags) {
        }

        @Override
        public void gauge(byte[] aspect, double value, Tag... tags) {
        }

        @Override
        public void gauge(byte[] aspect, char deltaSign, double value, Tag... tags) {
        }

        @Override
        public void gauge(byte[] aspect, double value, double sampleRate, Tag... tags) {
        }

        @Override
        public void count(byte[] aspect, long delta, Tag... tags) {
        }

        @Override
        public void count(byte[] aspect, long delta, double sampleRate, Tag... tags) {
        }

        @Override
        public void count(byte[] aspect, double delta, Tag... tags) {
        }

        @Override
        public void count(byte[] aspect, double delta, double sampleRate, Tag... tags) {
        }

        @Override
        public void time(byte[] aspect, long timeInMs, Tag... tags) {
        }

        @Override
        public void time(byte[] aspect, long timeInMs, double sampleRate, Tag... tags) {
        }

        @Override
        public void histogram(byte[] aspect, long value, Tag... tags) {
        }

        @Override
        public void histogram(byte[] aspect, long value, double sampleRate, Tag... tags) {
        }

        @Override
        public void histogram(byte[] aspect, double value, Tag... tags) {
        }

        @Override
        public void histogram(byte[] aspect, double value, double sampleRate, Tag... tags) {
        }

        @Override
        public void set(byte[] aspect, long value, Tag... tags) {
        }

        @Override
        public void set(byte[] aspect, long value, double sampleRate, Tag... tags) {
        }

        @Override
        public void set(byte[] aspect, double value, Tag... tags) {
        }

        @Override
        public void set(byte[] aspect, double value, double sampleRate, Tag... tags) {
        }

        @Override
        public void meter(byte[] aspect, long value, Tag... tags) {
        }

        @Override
        public void meter(byte[] aspect, double value, Tag... tags) {
        }
    }
}

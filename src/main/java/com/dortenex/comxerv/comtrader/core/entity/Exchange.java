/*
 * Holds one exchange's static settings and capability flags, plus a class-wide registry of
 * instances keyed by ID. Instances come from Builder, and the ID is derived as the market ID
 * followed by the API version. When the class is first initialized, every
 * ExchangeConfigurationLoader found through ServiceLoader has load called. After that, add and
 * remove change the shared registry, and get resolves a string by ID, then name, then market ID.
 * Identity, ordering and hashing depend on the ID alone, and SystemInfo is the only field that can
 * be replaced after construction.
 */
package com.dortenex.comxerv.comtrader.core.entity;

import com.dortenex.comxerv.comtrader.core.ExchangeConfigurationLoader;
import com.dortenex.comxerv.comtrader.core.util.DisplayName;

import java.util.Collection;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Map;
import java.util.Optional;
import java.util.ServiceLoader;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class Exchange implements DisplayName, Comparable<Exchange> {
    private static final Logger LOG = LoggerFactory.getLogger(Exchange.class);
    /**
     * Registry shared by add, remove, values and get, keyed by getId(). It is declared above the
     * static block because static initializers run in textual order, so the map already exists
     * when the loaders run.
     */
    private static final Map<String, Exchange> values = new HashMap<>();
    private final String id;
    private final String marketId;
    private final String apiVersion;
    private final String name;
    private final String customTrustStore;
    private final String customTrustStorePassword;
    private final int contractLookAheadInDays;
    private final boolean supportsCommodityLimit;
    private final boolean supportsLogoutAction;
    private final boolean supportsAuction;
    private final boolean supportsDeliveryAreas;

    public static void add(final Exchange exchange) {
        // putIfAbsent keeps the earlier entry in place, so a rejected duplicate is never
        // registered.
        if (values.putIfAbsent(exchange.getId(), exchange) != null) {
            throw new IllegalArgumentException("Duplicate exchange ID: " + exchange.getId());
        }
    }

    /**
     * Removing an ID that was never added leaves the registry unchanged.
     */
    public static void remove(final String exchangeId) {
        values.remove(exchangeId);
    }

    private SystemInfo systemInfo = new SystemInfo();

    static {
        // Runs once, at class initialization, before any static method such as get or values can
        // run; loaders are called in the order ServiceLoader yields them.
        ServiceLoader.load(ExchangeConfigurationLoader.class).forEach(ExchangeConfigurationLoader::load);
    }

    private Exchange(final Builder builder) {
        // String concatenation builds the ID, e.g. market ID "M" and API version "2" give "M2"; a
        // null part becomes the text "null", so "M" with no API version gives "Mnull".
        this.id = builder.marketId + builder.apiVersion;
        this.marketId = builder.marketId;
        this.apiVersion = builder.apiVersion;
        this.name = builder.name;
        this.systemInfo = builder.systemInfo;
        this.customTrustStore = builder.customTrustStore;
        this.customTrustStorePassword = builder.customTrustStorePassword;
        this.contractLookAheadInDays = builder.contractLookAheadInDays;
        this.supportsCommodityLimit = builder.supportsCommodityLimit;
        this.supportsLogoutAction = builder.supportsLogoutAction;
        this.supportsAuction = builder.supportsAuction;
        this.supportsDeliveryAreas = builder.supportsDeliveryAreas;
    }

    /**
     * Copies every setting from other, ID included, but takes the given SystemInfo, so the copy is
     * equal to other and hashes the same while carrying different system info.
     */
    protected Exchange(final Exchange other, final SystemInfo systemInfo) {
        this.id = other.id;
        this.marketId = other.marketId;
        this.apiVersion = other.apiVersion;
        this.name = other.name;
        this.customTrustStore = other.customTrustStore;
        this.customTrustStorePassword = other.customTrustStorePassword;
        this.contractLookAheadInDays = other.contractLookAheadInDays;
        this.supportsCommodityLimit = other.supportsCommodityLimit;
        this.supportsLogoutAction = other.supportsLogoutAction;
        this.supportsAuction = other.supportsAuction;
        this.supportsDeliveryAreas = other.supportsDeliveryAreas;
        this.systemInfo = systemInfo;
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    public String getId() {
        return id;
    }

    public String getMarketId() {
        return marketId;
    }

    public String getName() {
        return name;
    }

    public String getApiVersion() {
        return apiVersion;
    }

    public boolean supportsLogoutAction() {
        return supportsLogoutAction;
    }

    public boolean supportsCommodityLimit() {
        return supportsCommodityLimit;
    }

    public boolean supportsAuction() {
        return supportsAuction;
    }

    public boolean supportsDeliveryAreas() {
        return supportsDeliveryAreas;
    }

    public SystemInfo getSystemInfo() {
        return systemInfo;
    }

    /**
     * Replaces the system info in place; the log line is written only when a previous value
     * existed.
     */
    public void updateSystemInfo(final SystemInfo systemInfo) {
        if (this.systemInfo != null) {
            LOG.info("System info has been loaded!");
        }
        this.systemInfo = systemInfo;
    }

    public int getContractLookAheadInDays() {
        return contractLookAheadInDays;
    }

    public String getCustomTrustStore() {
        return customTrustStore;
    }

    public String getCustomTrustStorePassword() {
        return customTrustStorePassword;
    }

    @Override
    public String getDisplayName() {
        return getName();
    }

    @Override
    public String toString() {
        return getName();
    }

    /**
     * Ordering, equality and hashing all use only the ID, so they agree with each other; two
     * exchanges with the same market ID and API version are equal even if every other field
     * differs.
     */
    @Override
    public int compareTo(final Exchange other) {
        return this.getId().compareTo(other.getId());
    }

    @Override
    public boolean equals(final Object o) {
        return o instanceof Exchange && ((Exchange) o).getId().equals(this.getId());
    }

    @Override
    public int hashCode() {
        return this.getId().hashCode();
    }

    /**
     * Returns the map's live values view, not a copy, so later add or remove calls show through
     * it.
     */
    public static Collection<Exchange> values() {
        return values.values();
    }

    public static Exchange get(final String strId) {
        // Optional.of rejects a null argument with NullPointerException, so null never reaches the
        // lookups below.
        final Optional<String> id = Optional.of(strId);
        Optional<Exchange> optionalExchange = Optional.ofNullable(values.get(id.get()));
        // The name and market ID searches take the first match in HashMap iteration order, which
        // is unspecified; if two exchanges share a market ID under different API versions, which
        // one comes back is not fixed.
        if (!optionalExchange.isPresent()) {
            // Try to find by Exchange name
            optionalExchange = values.values().stream()
                    .filter(p -> strId.equals(p.getName()))
                    .findFirst();
        }
        if (!optionalExchange.isPresent()) {
            // Try to find by Exchange marketId
            optionalExchange = values.values().stream()
                    .filter(p -> strId.equals(p.getMarketId()))
                    .findFirst();
        }
        // If none of the three lookups matches, the caller gets IllegalArgumentException rather
        // than null.
        return optionalExchange.orElseThrow(() -> new IllegalArgumentException("Exchange " + strId + " not found."));
    }

    /**
     * Uses String.compareTo on names, so a null name throws NullPointerException; unlike
     * compareTo, this order ranks two different exchanges as equal when their names match.
     */
    public static Comparator<Exchange> createExchangeNameComparator() {
        return (o1, o2) -> o1.getName().compareTo(o2.getName());
    }

    public static final class Builder {
        private String marketId;
        private String apiVersion;
        private String name;
        /**
         * Defaults to a fresh SystemInfo from its protected no-argument constructor;
         * withSystemInfo replaces it with whatever it is given, null included.
         */
        private SystemInfo systemInfo = new SystemInfo();
        private String customTrustStore;
        private String customTrustStorePassword;
        /**
         * Left unset, the look-ahead is 0 and every supports flag is false, the Java defaults for
         * int and boolean fields.
         */
        private int contractLookAheadInDays;
        private boolean supportsCommodityLimit;
        private boolean supportsLogoutAction;
        private boolean supportsAuction;
        private boolean supportsDeliveryAreas;

        private Builder() {
        }

        public Builder withMarketId(final String marketId) {
            this.marketId = marketId;
            return this;
        }

        public Builder withApiVersion(final String apiVersion) {
            this.apiVersion = apiVersion;
            return this;
        }

        public Builder withName(final String name) {
            this.name = name;
            return this;
        }

        public Builder withSystemInfo(final SystemInfo systemInfo) {
            this.systemInfo = systemInfo;
            return this;
        }

        public Builder withCustomTrustStore(final String customTrustStore) {
            this.customTrustStore = customTrustStore;
            return this;
        }

        public Builder withCustomTrustStorePassword(final String customTrustStorePassword) {
            this.customTrustStorePassword = customTrustStorePassword;
            return this;
        }

        public Builder withContractLookAheadInDays(final int contractLookAheadInDays) {
            this.contractLookAheadInDays = contractLookAheadInDays;
            return this;
        }

        public Builder withSupportsCommodityLimit(final boolean supportsCommodityLimit) {
            this.supportsCommodityLimit = supportsCommodityLimit;
            return this;
        }

        public Builder withSupportsLogoutAction(final boolean supportsLogoutAction) {
            this.supportsLogoutAction = supportsLogoutAction;
            return this;
        }

        public Builder withSupportsAuction(final boolean supportsAuction) {
            this.supportsAuction = supportsAuction;
            return this;
        }

        public Builder withSupportsDeliveryAreas(final boolean supportsDeliveryAreas) {
            this.supportsDeliveryAreas = supportsDeliveryAreas;
            return this;
        }

        public Exchange build() {
            return new Exchange(this);
        }
    }
}

/*
 * Carries the limits, versions and capability flags that describe one exchange's back end. Values
 * come either from Builder or from the protected no-argument constructor, which supplies fixed
 * defaults with every capability off. Five capabilities are wrapped in DynamicCapability objects,
 * each bound to an override JSON resource path. getOverridePath walks those fields by reflection
 * and returns the paths of the disabled ones, so its result follows the flags set at construction.
 * The remaining flags are plain booleans with no override path.
 */
package com.dortenex.comxerv.comtrader.core.entity;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Set;
import java.util.TreeSet;

import org.joda.time.DateTimeZone;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class SystemInfo {
    private static final Logger LOG = LoggerFactory.getLogger(SystemInfo.class);
    private final int requestLimit;
    private final String backendVersion;
    private final String currentComtraderVersion;
    private final int contractStoreTimeInDays;
    private final DateTimeZone timeZone;
    private final boolean pncOrders;
    /**
     * Each DynamicCapability field is created by its initializer before any constructor body runs,
     * so both constructors can call setEnabled on it directly.
     */
    private final DynamicCapability quoteRequests = new DynamicCapability("guisettings/overrides/dynamic/suppress-order-request-overrides.json");
    private final boolean localExchange;
    private final DynamicCapability openCloseIndicator = new DynamicCapability("guisettings/overrides/dynamic/suppress-open-close-indicator-overrides.json");
    private final DynamicCapability tradingLimit = new DynamicCapability("guisettings/overrides/dynamic/suppress-trading-limit-overrides.json");
    private final DynamicCapability settlement = new DynamicCapability("guisettings/overrides/dynamic/suppress-settlement-overrides.json");
    private final boolean settlementInfoForTrader;
    private final DynamicCapability locations = new DynamicCapability("guisettings/overrides/dynamic/suppress-locations-overrides.json");
    private int maxOrders;
    private Set<String> allowedClearingAccountTypes;

    /**
     * Copies the builder's values; the allowed account set is stored by reference, not copied, and
     * stays null if the builder never received one.
     */
    private SystemInfo(final Builder builder) {
        this.requestLimit = builder.requestLimit;
        this.backendVersion = builder.backendVersion;
        this.currentComtraderVersion = builder.currentComtraderVersion;
        this.contractStoreTimeInDays = builder.contractStoreTimeInDays;
        this.timeZone = builder.timezone;
        this.pncOrders = builder.pncOrders;
        this.quoteRequests.setEnabled(builder.quoteRequests);
        this.localExchange = builder.localExchange;
        this.openCloseIndicator.setEnabled(builder.openCloseIndicator);
        this.tradingLimit.setEnabled(builder.tradingLimit);
        this.settlement.setEnabled(builder.settlement);
        this.settlementInfoForTrader = builder.settlementInfoForTrader;
        this.locations.setEnabled(builder.locations);
        this.maxOrders = builder.maxOrders;
        this.allowedClearingAccountTypes = builder.allowedClearingAccountTypes;
    }

    /**
     * Defaults used without a builder: request limit Integer.MAX_VALUE, empty version strings,
     * UTC, maxOrders 0, an empty account set and every capability off, so getOverridePath returns
     * all five override paths.
     */
    protected SystemInfo() {
        this.requestLimit = Integer.MAX_VALUE;
        this.backendVersion = "";
        this.currentComtraderVersion = "";
        this.contractStoreTimeInDays = 0;
        this.timeZone = DateTimeZone.forID("UTC");
        this.pncOrders = false;
        this.quoteRequests.setEnabled(false);
        this.localExchange = false;
        this.openCloseIndicator.setEnabled(false);
        this.tradingLimit.setEnabled(false);
        this.settlement.setEnabled(false);
        this.settlementInfoForTrader = false;
        this.locations.setEnabled(false);
        this.maxOrders = 0;
        this.allowedClearingAccountTypes = new TreeSet<>();
    }

    public DateTimeZone getTimeZone() {
        return timeZone;
    }

    public int getRequestLimit() {
        return requestLimit;
    }

    public String getBackendVersion() {
        return backendVersion;
    }

    public String getCurrentComtraderVersion() {
        return currentComtraderVersion;
    }

    public int getContractStoreTimeInDays() {
        return contractStoreTimeInDays;
    }

    public boolean supportsPncOrders() {
        return pncOrders;
    }

    public boolean supportsQuoteRequests() {
        return quoteRequests.isEnabled();
    }

    public boolean isLocalExchange() {
        return localExchange;
    }

    public boolean supportsOpenCloseIndicator() {
        return openCloseIndicator.isEnabled();
    }

    public boolean supportsTradingLimit() {
        return tradingLimit.isEnabled();
    }

    public boolean supportsSettlement() {
        return settlement.isEnabled();
    }

    public boolean supportsSettlementInfoForTrader() {
        return settlementInfoForTrader;
    }

    public boolean supportsLocations() {
        return locations.isEnabled();
    }

    public int getMaxOrders() {
        return maxOrders;
    }

    /**
     * Returns the stored set itself, so a caller that modifies it changes this instance; from a
     * builder that never set accounts it is null.
     */
    public Set<String> getAllowedClearingAccountTypes() {
        return allowedClearingAccountTypes;
    }

    public static Builder newBuilder() {
        return new Builder();
    }
    /**
     * Collects the override paths of disabled capabilities, e.g. with only settlement and
     * locations enabled, the result holds the three paths for quote requests, open/close indicator
     * and trading limit, in getDeclaredFields order, which Java does not specify.
     */
    public List<String> getOverridePath() {
        final List<String> paths = new ArrayList<>();
        // getClass() is the runtime class and getDeclaredFields lists only that class's own
        // fields, so a subclass instance is scanned for its own declarations, not these.
        for (final Field f : this.getClass().getDeclaredFields()) {
            if (f.getType() == DynamicCapability.class) {
                try {
                    // Reading a private field by reflection is permitted because the caller is the
                    // declaring class; if access still fails, the error is logged and only that
                    // capability is skipped.
                    final DynamicCapability capability = (DynamicCapability) f.get(this);
                    if (!capability.isEnabled()) {
                        paths.add(capability.getOverrideJsonFilePath());
                    }
                } catch (IllegalAccessException e) {
                    LOG.error("Error reading dynamic capability.", e);
                }
            }
        }
        return paths;
    }

    /**
     * Pairs an enabled flag with the resource path that getOverridePath reports when the flag is
     * off; the path is fixed at creation and the flag is set by the enclosing constructors.
     */
    private static class DynamicCapability {
        private boolean enabled;
        private final String overrideJsonFilePath;

        public DynamicCapability(final String overrideJsonFilePath) {
            this.overrideJsonFilePath = overrideJsonFilePath;
        }

        public void setEnabled(final boolean enabled) {
            this.enabled = enabled;
        }

        public boolean isEnabled() {
            return enabled;
        }

        public String getOverrideJsonFilePath() {
            return overrideJsonFilePath;
        }
    }

    /**
     * Every flag starts false, and the flag setters take no argument, so they can only switch a
     * capability on.
     */
    public static final class Builder {
        /**
         * Unlike the no-argument SystemInfo constructor, an unset request limit here is 0, and an
         * unset time zone or account set stays null.
         */
        private int requestLimit;
        private String backendVersion;
        private String currentComtraderVersion;
        private int contractStoreTimeInDays;
        private DateTimeZone timezone;
        private boolean pncOrders = false;
        private boolean quoteRequests = false;
        private boolean localExchange = false;
        private boolean openCloseIndicator = false;
        private boolean tradingLimit = false;
        private boolean settlement = false;
        private boolean settlementInfoForTrader = false;
        private boolean locations = false;
        private int maxOrders;
        private Set<String> allowedClearingAccountTypes;

        public Builder withRequestLimit(final int requestLimit) {
            this.requestLimit = requestLimit;
            return this;
        }

        public Builder withBackendVersion(final String backendVersion) {
            this.backendVersion = backendVersion;
            return this;
        }

        public Builder withCurrentComtraderVersion(final String currentComtraderVersion) {
            this.currentComtraderVersion = currentComtraderVersion;
            return this;
        }

        public Builder withContractStoreTimeInDays(final int contractStoreTimeInDays) {
            this.contractStoreTimeInDays = contractStoreTimeInDays;
            return this;
        }

        public Builder withTimeZone(final DateTimeZone timeZone) {
            this.timezone = timeZone;
            return this;
        }

        public Builder withPncOrders() {
            this.pncOrders = true;
            return this;
        }

        public Builder withQuoteRequests() {
            this.quoteRequests = true;
            return this;
        }

        public Builder withLocalExchange() {
            this.localExchange = true;
            return this;
        }

        public Builder withOpenCloseIndicator() {
            this.openCloseIndicator = true;
            return this;
        }

        public Builder withTradingLimit() {
            this.tradingLimit = true;
            return this;
        }

        public Builder withSettlement() {
            this.settlement = true;
            return this;
        }

        public Builder withSettlementInfoForTrader() {
            this.settlementInfoForTrader = true;
            return this;
        }

        public Builder withLocations() {
            this.locations = true;
            return this;
        }

        public Builder withMaxOrders(final int maxOrders) {
            this.maxOrders = maxOrders;
            return this;
        }

        public Builder withAllowedClearingAccountTypes(final String allowedClearingAccountTypes) {
            // String.split drops trailing empty strings and nothing is trimmed; a null argument
            // throws NullPointerException.
            final String[] accounts = allowedClearingAccountTypes.split(",");
            // The TreeSet removes duplicates and sorts in natural String order, e.g. "B,A, C,B"
            // becomes [" C", "A", "B"], since the leading space sorts before letters.
            this.allowedClearingAccountTypes = new TreeSet<>(Arrays.asList(accounts));
            return this;
        }

        public SystemInfo build() {
            return new SystemInfo(this);
        }
    }
}

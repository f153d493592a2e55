/*
 * Holds the settings of one exchange as a mutable bean that XStream maps to and from XML under the
 * element name ExchangeConfiguration. Getters and setters only copy values, with no validation or
 * defaults. An element missing from the XML therefore leaves null for strings, zero for the
 * look-ahead and false for each capability flag.
 */
package com.dortenex.comxerv.comtrader.configuration;

import com.thoughtworks.xstream.annotations.XStreamAlias;

import org.apache.commons.lang3.builder.ReflectionToStringBuilder;
import org.apache.commons.lang3.builder.ToStringStyle;

/**
 * Properties for each exchange.
 *
 */
@XStreamAlias("ExchangeConfiguration")
public class ExchangeConfiguration {
    private String marketId;
    private String apiVersion;
    private String name;

    /**
     * Trust store settings sit next to the market identity; the password is held as a String and
     * left out of toString.
     */
    private String customTrustStore;
    private String customTrustStorePassword;

    /**
     * Capability flags start as false, so a feature counts as supported only once the XML or a
     * setter sets its flag to true.
     */
    private int contractLookAheadInDays;
    private boolean supportsCommodityLimit;
    private boolean supportsLogoutAction;
    private boolean supportsAuction;
    private boolean supportsDeliveryAreas;

    public String getMarketId() {
        return marketId;
    }

    public String getApiVersion() {
        return apiVersion;
    }

    public String getName() {
        return name;
    }

    public int getContractLookAheadInDays() {
        return contractLookAheadInDays;
    }

    public boolean isSupportsCommodityLimit() {
        return supportsCommodityLimit;
    }

    public boolean isSupportsLogoutAction() {
        return supportsLogoutAction;
    }

    public boolean isSupportsAuction() {
        return supportsAuction;
    }

    public boolean isSupportsDeliveryAreas() {
        return supportsDeliveryAreas;
    }

    public void setMarketId(String marketId) {
        this.marketId = marketId;
    }

    public void setApiVersion(String apiVersion) {
        this.apiVersion = apiVersion;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setContractLookAheadInDays(int contractLookAheadInDays) {
        this.contractLookAheadInDays = contractLookAheadInDays;
    }

    public void setSupportsCommodityLimit(boolean supportsCommodityLimit) {
        this.supportsCommodityLimit = supportsCommodityLimit;
    }

    public void setSupportsLogoutAction(boolean supportsLogoutAction) {
        this.supportsLogoutAction = supportsLogoutAction;
    }

    public void setSupportsAuction(boolean supportsAuction) {
        this.supportsAuction = supportsAuction;
    }

    public void setSupportsDeliveryAreas(boolean supportsDeliveryAreas) {
        this.supportsDeliveryAreas = supportsDeliveryAreas;
    }

    public String getCustomTrustStore() {
        return customTrustStore;
    }

    public void setCustomTrustStore(String customTrustStore) {
        this.customTrustStore = customTrustStore;
    }

    public String getCustomTrustStorePassword() {
        return customTrustStorePassword;
    }

    public void setCustomTrustStorePassword(String customTrustStorePassword) {
        this.customTrustStorePassword = customTrustStorePassword;
    }

    /**
     * Fields are found by reflection, so a new field appears in the output automatically. The
     * exclusion matches the password field by name, so renaming that field without updating the
     * string would put the password into the output.
     */
    @Override
    public String toString() {
        // Lists every field, one per line, except the trust store password.
        return new ReflectionToStringBuilder(this, ToStringStyle.MULTI_LINE_STYLE).setExcludeFieldNames("customTrustStorePassword").toString();
    }
}

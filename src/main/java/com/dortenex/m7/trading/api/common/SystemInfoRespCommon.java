/*
 * A response that extends StandardHeader, with the backend version and two time zones as strings,
 * a contract store time in days and a list of capabilities.
 */
package com.dortenex.m7.trading.api.common;

import com.dortenex.m7.trading.api.StandardHeader;

import java.util.List;

public interface SystemInfoRespCommon
    <
    StandardHeaderType extends StandardHeaderTypeCommon
    >
    extends StandardHeader<StandardHeaderType>
{

    String getBackendVersion();

    void setBackendVersion(String backendVersion);

    /**
     * The zones are plain Strings; nothing here parses or checks them.
     */
    String getBackendTimeZone();

    void setBackendTimeZone(String backendTimeZone);

    String getBackendMarketTimeZone();

    void setBackendMarketTimeZone(String backendMarketTimeZone);

    int getContractStoreTimeInDays();

    void setContractStoreTimeInDays(int contractStoreTimeInDays);

    /**
     * Only a getter is declared, as with the other lists in this package.
     */
    public List<String> getCapabilities();

}

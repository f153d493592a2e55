/*
 * Plain mutable bean that describes the caller sent with each log store call: its login name,
 * exchange, environment, API version, and client id and version. Every field starts as null and
 * changes only through its setter, and toString prints all six values for logging.
 */
package com.dortenex.m7.comtrader.remote.log.v2.data;

import org.apache.commons.lang3.builder.ToStringBuilder;
import org.apache.commons.lang3.builder.ToStringStyle;

public class Client {
    private String loginName;

    private String exchangeId;

    private String environmentId;

    private String apiVersion;

    private String clientId;

    private String clientVersion;

    public String getLoginName() {
        return loginName;
    }

    public void setLoginName(String loginName) {
        this.loginName = loginName;
    }

    public String getExchangeId() {
        return exchangeId;
    }

    public void setExchangeId(String exchangeId) {
        this.exchangeId = exchangeId;
    }

    public String getEnvironmentId() {
        return environmentId;
    }

    public void setEnvironmentId(String environmentId) {
        this.environmentId = environmentId;
    }

    public String getApiVersion() {
        return apiVersion;
    }

    public void setApiVersion(String apiVersion) {
        this.apiVersion = apiVersion;
    }

    public String getClientId() {
        return clientId;
    }

    public void setClientId(String clientId) {
        this.clientId = clientId;
    }

    public String getClientVersion() {
        return clientVersion;
    }

    public void setClientVersion(String clientVersion) {
        this.clientVersion = clientVersion;
    }

    @Override
    public String toString() {
        // SIMPLE_STYLE prints only the values, separated by commas in append order, with no field
        // names or class name, and shows a null as <null>. A client with only loginName trader1
        // set prints as trader1,<null>,<null>,<null>,<null>,<null>.
        return new ToStringBuilder(this, ToStringStyle.SIMPLE_STYLE)
                .append("loginName", getLoginName())
                .append("exchangeId", getExchangeId())
                .append("environmentId", getEnvironmentId())
                .append("apiVersion", getApiVersion())
                .append("clientId", getClientId())
                .append("clientVersion", getClientVersion())
                .toString();
    }
}

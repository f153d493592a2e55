/*
 * Plain bean of six string attributes describing the client behind a log record: exchange,
 * environment, API version, client id, client version and login name. LogRecord keeps its own
 * instance by calling the copy constructor in both its getter and its setter.
 */
package com.dortenex.m7.comtrader.remote.log.v1.data;

public class User {

    private String exchangeId;
    private String environmentId;
    private String apiVersion;
    private String clientId;
    private String clientVersion;
    private String loginName;

    /**
     * Leaves every field null. A public no-argument constructor is needed for JAXB to build this
     * type as part of a web service parameter, and declaring the copy constructor would otherwise
     * remove the default one.
     */
    public User() {
    }

    /**
     * Shallow field copy is enough because the strings are immutable. A null source throws
     * NullPointerException on the first field read.
     */
    public User(User source) {
        this.exchangeId = source.exchangeId;
        this.environmentId = source.environmentId;
        this.apiVersion = source.apiVersion;
        this.clientId = source.clientId;
        this.clientVersion = source.clientVersion;
        this.loginName = source.loginName;
    }

    public String getExchangeId() {
        return exchangeId;
    }

    public String getEnvironmentId() {
        return environmentId;
    }

    public String getApiVersion() {
        return apiVersion;
    }

    public String getClientId() {
        return clientId;
    }

    public String getClientVersion() {
        return clientVersion;
    }

    public String getLoginName() {
        return loginName;
    }

    public void setExchangeId(String exchangeId) {
        this.exchangeId = exchangeId;
    }

    public void setEnvironmentId(String environmentId) {
        this.environmentId = environmentId;
    }

    public void setApiVersion(String apiVersion) {
        this.apiVersion = apiVersion;
    }

    public void setClientId(String clientId) {
        this.clientId = clientId;
    }

    public void setClientVersion(String clientVersion) {
        this.clientVersion = clientVersion;
    }

    public void setLoginName(String loginName) {
        this.loginName = loginName;
    }

    @Override
    public String toString() {
        // String concatenation renders a null field as the text null, so an unset login name
        // prints as loginName='null'.
        return "User{" +
                "exchangeId='" + exchangeId + '\'' +
                ", environmentId='" + environmentId + '\'' +
                ", apiVersion='" + apiVersion + '\'' +
                ", clientId='" + clientId + '\'' +
                ", clientVersion='" + clientVersion + '\'' +
                ", loginName='" + loginName + '\'' +
                '}';
    }
}

/*
 * Gathers one or more per-connection parameter sets that must all point at the same exchange and
 * environment, and presents them as a single settings object for a login. The list comes either
 * from a caller or from numbered keys in a Properties object read by parse. Setters for user,
 * password, disconnect action, throttling actions and certificates push the new value into every
 * wrapped ConnectionParameters, partly through JavaFX property listeners. Getters for shared
 * values read the first entry but fail unless every entry agrees. Fields such as the report flags,
 * API versions, batching mode and leased-line choice live only here and are not copied into the
 * connections.
 */
package com.dortenex.comxerv.comtrader.entities.session;

import com.dortenex.comxerv.comtrader.core.entity.Exchange;
import com.dortenex.comxerv.comtrader.util.SensitiveData;
import com.dortenex.m7.trading.api.v6.ThrottlingMemberActionType;
import com.dortenex.m7.trading.api.v6.ThrottlingUserActionType;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Properties;
import java.util.function.Function;

import javafx.beans.property.BooleanProperty;
import javafx.beans.property.ObjectProperty;
import javafx.beans.property.SimpleBooleanProperty;
import javafx.beans.property.SimpleObjectProperty;
import javafx.beans.property.SimpleStringProperty;
import javafx.beans.property.StringProperty;

import org.apache.commons.lang3.BooleanUtils;

public class ConnectionParametersWithFallback {

    private final StringProperty username = new SimpleStringProperty();
    /**
     * Private copy of the password. setPassword wipes the old array before replacing it, and
     * clearPassword wipes it and sets it to null.
     */
    private char[] password;
    private final StringProperty verificationCode = new SimpleStringProperty();
    private final ObjectProperty<DisconnectAction> disconnectAction;
    private final ObjectProperty<ThrottlingUserActionType> throttlingUserAction;
    private final ObjectProperty<ThrottlingMemberActionType> throttlingMemberAction;
    /**
     * Kept as passed in, not copied, so every "for all connections" setter changes the caller's
     * ConnectionParameters objects in place.
     */
    private final List<ConnectionParameters> params;
    private final BooleanProperty receivePblcOrdrBooksDeltaRprt;
    private final BooleanProperty receivePblcTradeConfRprt;
    private final StringProperty orderbookApiVersion;
    private final StringProperty privateDataApiVersion;
    private final StringProperty publicDataApiVersion;
    /**
     * The default "LONG" equals the name of OrderbookBatchingType.LONG.
     */
    private final StringProperty orderbookBatching;

    private final Exchange exchange;
    private final String environmentId;
    /**
     * Starts false and is never filled from the per-connection leasedLine values that parse reads.
     */
    private final BooleanProperty useLeasedLine;
    /**
     * Read once at construction from the system property; if the property is absent,
     * BooleanUtils.toBoolean gets null and yields false.
     */
    private final boolean connectionCheck;

    public static final String CONNECTION_CHECK_KEY = "connection.check";

    public ConnectionParametersWithFallback(ConnectionParameters simpleParams) {
        this(Collections.singletonList(simpleParams));
    }

    /**
     * The property objects are built before the empty check, but an empty list still throws before
     * exchange and environmentId are set, so no half-built object escapes.
     */
    public ConnectionParametersWithFallback(List<ConnectionParameters> params) {
        this.params = params;
        this.disconnectAction = new SimpleObjectProperty<>();
        this.throttlingUserAction = new SimpleObjectProperty<>();
        this.throttlingMemberAction = new SimpleObjectProperty<>();
        this.receivePblcOrdrBooksDeltaRprt = new SimpleBooleanProperty(true);
        this.receivePblcTradeConfRprt = new SimpleBooleanProperty(true);
        this.orderbookApiVersion = new SimpleStringProperty();
        this.privateDataApiVersion = new SimpleStringProperty();
        this.publicDataApiVersion = new SimpleStringProperty();
        this.orderbookBatching = new SimpleStringProperty("LONG");

        if (params.isEmpty()) {
            throw new IllegalArgumentException("The properties file must define at least one connection.");
        }
        // Throws IllegalArgumentException through getPropertyValue if the connections name
        // different exchanges or environments.
        this.exchange = Exchange.get(getPropertyValue(ConnectionParameters::getExchangeId));
        this.environmentId = getPropertyValue(ConnectionParameters::getEnvironmentId);

        // The username starts null and is never seeded from the connections, so their own
        // rabbitUser values stay until setUsername gives a new value.
        username.addListener((observable, oldValue, newValue) -> setUsernameForAllConnections(newValue));
        // Each listener is added before its setValue call, so the first connection's value is
        // pushed to every connection. A JavaFX change listener fires only when the value really
        // changes, so if the first connection's value is null, setValue(null) does not fire and
        // the others keep their own values.
        disconnectAction.addListener((observable, oldValue, newValue) -> setDisconnectActionForAllConnections(newValue));
        disconnectAction.setValue(params.get(0).getDisconnectAction());
        throttlingUserAction.addListener((observable, oldValue, newValue) -> setThrottlingUserActionForAllConnections(newValue));
        throttlingUserAction.setValue(params.get(0).getThrottlingUserAction());
        throttlingMemberAction.addListener((observable, oldValue, newValue) -> setThrottlingMemberActionForAllConnections(newValue));
        throttlingMemberAction.setValue(params.get(0).getThrottlingMemberAction());

        useLeasedLine = new SimpleBooleanProperty();
        connectionCheck = BooleanUtils.toBoolean(System.getProperty(CONNECTION_CHECK_KEY));
    }

    /**
     * After this or the two setters below, every connection holds the same value, so the matching
     * getter's agreement check passes.
     */
    public void setUseOwnCertificate(boolean useOwnCertificate) {
        params.forEach(param -> param.setUseOwnCertificate(useOwnCertificate));
    }

    public void setCertificatePath(String certificatePath) {
        params.forEach(param -> param.setCertificatePath(certificatePath));
    }

    public void setCertificatePassword(String certificatePassword) {
        params.forEach(param -> param.setCertificatePassword(certificatePassword));
    }

    /**
     * Fails with IllegalArgumentException when the properties define no
     * connectionParameters0.name.
     */
    public static ConnectionParametersWithFallback fromProperties(Properties properties) {
        List<ConnectionParameters> params = parse(properties);
        return new ConnectionParametersWithFallback(params);
    }

    public String getName() {
        return getPropertyValue(ConnectionParameters::getName);
    }

    public String getEnvironmentName() {
        return getPropertyValue(ConnectionParameters::getEnvironmentName);
    }

    public String getChangePasswordHost() { return getPropertyValue(ConnectionParameters::getChangePasswordHost); }

    /**
     * The result is unboxed, so a null from the connections would throw NullPointerException.
     */
    public boolean isOwnCertificateEnabled() {
        return (boolean) getPropertyValue(ConnectionParameters::getOwnCertificateEnabled);
    }

    public boolean isUseOwnCertificate() {
        return (boolean) getPropertyValue(ConnectionParameters::getUseOwnCertificate);
    }

    public boolean isCertificatePerUser() {
        return (boolean) getPropertyValue(ConnectionParameters::getCertificatePerUser);
    }

    public String getCertificatePath() {
        return getPropertyValue(ConnectionParameters::getCertificatePath);
    }

    public String getCertificatePassword() {
        return getPropertyValue(ConnectionParameters::getCertificatePassword);
    }

    /**
     * Throws unless the mapped values, compared with equals, collapse to exactly one distinct
     * value; null counts as a value. For example, two connections with environmentId "A" and "A"
     * give one distinct value and return "A", while "A" and "B" give two and throw, whichever
     * property is asked.
     */
    private <T> T getPropertyValue(Function<ConnectionParameters, T> property) {
        if (params.stream().map(property).distinct().count() != 1) {
            throw new IllegalArgumentException("All connection parameters are supposed to refer to the same exchange/environment.");
        }
        return property.apply(params.get(0));
    }

    private void setUsernameForAllConnections(String usernameForAllConnections) {
        // The lambda parameter hides the params field, but it refers to a single
        // ConnectionParameters.
        params.forEach(params -> params.setRabbitUser(usernameForAllConnections));
    }

    private void setPasswordForAllConnections(char[] passwordForAllConnections)  {
        params.forEach(p -> p.setRabbitPassword(passwordForAllConnections));
    }

    private void setDisconnectActionForAllConnections(DisconnectAction disconnectActionForAllConnections) {
        params.forEach(p -> p.setDisconnectAction(disconnectActionForAllConnections));
    }

    private void setThrottlingUserActionForAllConnections(ThrottlingUserActionType throttlingUserAction) {
        params.forEach(p -> p.setThrottlingUserAction(throttlingUserAction));
    }

    private void setThrottlingMemberActionForAllConnections(ThrottlingMemberActionType throttlingMemberAction) {
        params.forEach(p -> p.setThrottlingMemberAction(throttlingMemberAction));
    }

    /**
     * Builds one ConnectionParameters for each key prefix connectionParameters0.,
     * connectionParameters1. and so on, and returns them in index order.
     */
    private static List<ConnectionParameters> parse(Properties properties) {
        List<ConnectionParameters> paramsList = new ArrayList<>();
        for(int i = 0; true; i++) {
            ConnectionParameters params = new ConnectionParameters();
            String prefix = "connectionParameters" + i + ".";
            // The first missing name ends the scan. With names for indexes 0 and 1 but none for 2,
            // two entries come back and any index 3 is ignored.
            if (properties.get(prefix + "name") == null) {
                return paramsList;
            }
            params.setName(properties.getProperty(prefix + "name"));
            // parseBoolean yields true only for "true" in any letter case, so any other text is
            // read as false.
            params.setLeasedLine(Boolean.parseBoolean(properties.getProperty(prefix + "leasedLine", Boolean.FALSE.toString())));
            params.setEnvironmentId(properties.getProperty(prefix + "environmentId"));
            params.setEnvironmentName(properties.getProperty(prefix + "environmentName"));
            params.setExchangeId(properties.getProperty(prefix + "exchangeId"));
            params.setRabbitHost(properties.getProperty(prefix + "rabbitHost"));
            params.setRabbitUser(properties.getProperty(prefix + "rabbitUser"));
            params.setRabbitPassword(properties.getProperty(prefix + "rabbitPassword"));
            params.setRabbitVHost(properties.getProperty(prefix + "rabbitVHost"));
            // A missing or non-numeric port makes Integer.valueOf throw NumberFormatException,
            // which aborts the whole parse.
            params.setRabbitPort(Integer.valueOf(properties.getProperty(prefix + "rabbitPort")));
            params.setOwnCertificateEnabled(Boolean.parseBoolean(properties.getProperty(prefix + "ownCertificateEnabled", Boolean.FALSE.toString())));
            params.setUseOwnCertificate(Boolean.valueOf(properties.getProperty(prefix + "useOwnCertificate", Boolean.FALSE.toString())));
            params.setCertificatePerUser(Boolean.parseBoolean(properties.getProperty(prefix + "certificatePerUser", Boolean.FALSE.toString())));
            params.setCertificatePath(properties.getProperty(prefix + "certificatePath"));
            params.setCertificatePassword(properties.getProperty(prefix + "certificatePassword"));
            // Defaults to NO. A name that is not one of the enum constants makes valueOf throw
            // IllegalArgumentException.
            params.setDisconnectAction(DisconnectAction.valueOf(properties.getProperty(prefix + "disconnectAction", DisconnectAction.NO.name())));
            params.setUseNonSslConnection(Boolean.valueOf(properties.getProperty(prefix + "useNonSslConnection", Boolean.FALSE.toString())));
            params.setServerCertFilePath(properties.getProperty(prefix + "serverCertFilePath"));
            params.setChangePasswordHost(properties.getProperty(prefix + "changePasswordHost"));
            paramsList.add(params);
        }
    }

    public List<ConnectionParameters> getConnectionParameters() {
        // The view blocks adding or removing entries, but the ConnectionParameters objects
        // themselves can still be changed.
        return Collections.unmodifiableList(params);
    }

    public Exchange getExchange() {
        return exchange;
    }

    public String getEnvironmentId() {
        return environmentId;
    }

    public String getUsername() {
        return username.get();
    }

    public StringProperty usernameProperty() {
        return username;
    }

    public void setUsername(String username) {
        this.username.set(username);
    }

    /**
     * Returns the stored array itself, so a change to it changes the stored password.
     */
    public char[] getPasswordChars() {
        return password;
    }

    public void setPassword(String password) {
        setPassword(password == null ? null : password.toCharArray());
    }

    /**
     * The array that is stored, not the caller's argument, is what gets handed to every
     * connection.
     */
    public void setPassword(char[] password) {
        // The old contents are wiped before the reference is replaced, because once it is
        // overwritten they could no longer be reached to clear.
        SensitiveData.wipe(this.password);
        this.password = SensitiveData.copy(password);
        setPasswordForAllConnections(this.password);
    }

    /**
     * Each connection is asked to clear its own password as well, so no copy outside this object
     * is left in place.
     */
    public void clearPassword() {
        SensitiveData.wipe(password);
        password = null;
        params.forEach(ConnectionParameters::clearRabbitPassword);
    }

    public String getVerificationCode() {
        return verificationCode.get();
    }

    /**
     * The code is held only here and is not passed to the connections.
     */
    public void setVerificationCode(String password) {
        this.verificationCode.set(password);
    }

    public DisconnectAction getDisconnectAction() {
        return disconnectAction.get();
    }

    public void setDisconnectAction(DisconnectAction disconnectAction) {
        this.disconnectAction.set(disconnectAction);
    }

    public ThrottlingUserActionType getThrottlingUserAction() {
        return this.throttlingUserAction.get();
    }

    public void setThrottlingUserAction(ThrottlingUserActionType throttlingUserAction) {
        this.throttlingUserAction.set(throttlingUserAction);
    }

    public ThrottlingMemberActionType getThrottlingMemberAction() {
        return this.throttlingMemberAction.get();
    }

    public void setThrottlingMemberAction(ThrottlingMemberActionType throttlingMemberAction) {
        this.throttlingMemberAction.set(throttlingMemberAction);
    }


    public boolean getUseLeasedLine() {
        return useLeasedLine.get();
    }

    public BooleanProperty useLeasedLineProperty() {
        return useLeasedLine;
    }

    public void setUseLeasedLine(boolean useLeasedLine) {
        this.useLeasedLine.set(useLeasedLine);
    }

    public boolean isConnectionCheck() {
        return connectionCheck;
    }

    /**
     * This flag and the one below start true and are held only in this object.
     */
    public void setReceivePblcOrdrBooksDeltaRprt(boolean value) {
        this.receivePblcOrdrBooksDeltaRprt.set(value);
    }

    public boolean isReceivePblcOrdrBooksDeltaRprt() {
        return this.receivePblcOrdrBooksDeltaRprt.get();
    }

    public void setReceivePblcTradeConfRprt(boolean value) {
        this.receivePblcTradeConfRprt.set(value);
    }

    public boolean isReceivePblcTradeConfRprt() {
        return this.receivePblcTradeConfRprt.get();
    }

    public String getOrderbookApiVersion() {
        return orderbookApiVersion.get();
    }

    public void setOrderbookApiVersion(String orderbookApiVersion) {
        this.orderbookApiVersion.set(orderbookApiVersion);
    }

    public String getPrivateDataApiVersion() {
        return privateDataApiVersion.get();
    }

    public void setPrivateDataApiVersion(String privateDataApiVersion) {
        this.privateDataApiVersion.set(privateDataApiVersion);
    }

    public String getPublicDataApiVersion() {
        return publicDataApiVersion.get();
    }

    public void setPublicDataApiVersion(String publicDataApiVersion) {
        this.publicDataApiVersion.set(publicDataApiVersion);
    }

    public String getOrderbookBatching() {
        return orderbookBatching.get();
    }

    public void setOrderbookBatching(String orderbookBatching) {
        this.orderbookBatching.set(orderbookBatching);
    }
}

/*
 * Keeps the proxy type, host, port and credentials as JavaFX properties backed by the Java
 * Preferences user node for this package. Values are read into the properties when the object is
 * built. They are written back whenever a LoginEvent arrives on the Guava EventBus, or when
 * saveSettings is called directly. Derived checks interpret the stored strings: whether a proxy is
 * configured, whether it carries credentials, and the numeric port.
 */
package com.dortenex.comxerv.comtrader.service;

import com.dortenex.comxerv.comtrader.entities.session.ProxyType;
import com.dortenex.comxerv.comtrader.service.event.LoginEvent;
import com.google.common.eventbus.EventBus;
import com.google.common.eventbus.Subscribe;
import com.google.inject.Inject;
import com.google.inject.Singleton;

import java.util.prefs.Preferences;

import javafx.beans.property.ObjectProperty;
import javafx.beans.property.SimpleObjectProperty;
import javafx.beans.property.SimpleStringProperty;
import javafx.beans.property.StringProperty;

import org.apache.commons.lang3.StringUtils;

@Singleton
public class ProxySettings {

    /**
     * These are the preference keys; after renaming one, loadSettings no longer finds values
     * stored under the old name.
     */
    private static final String PROXY_TYPE = "ProxyType";
    private static final String PROXY_HOSTNAME = "ProxyHostname";
    private static final String PROXY_PORT = "ProxyPort";
    private static final String PROXY_USR = "ProxyUsername";
    private static final String PROXY_PWD = "ProxyPassword";

    private ObjectProperty<ProxyType> proxyType = new SimpleObjectProperty<>(ProxyType.NO_PROXY);
    private StringProperty proxyHostname = new SimpleStringProperty("");
    private StringProperty proxyPort = new SimpleStringProperty("");
    private StringProperty proxyUsername = new SimpleStringProperty("");
    private StringProperty proxyPassword = new SimpleStringProperty("");

    private final Preferences preferences;

    @Inject
    public ProxySettings(EventBus eventBus) {
        this.preferences = Preferences.userNodeForPackage(ProxySettings.class);
        loadSettings();
        // Registration comes after loadSettings, so a LoginEvent handled later saves the loaded or
        // since-edited values rather than the field defaults.
        eventBus.register(this);
    }

    @Subscribe
    public void handleLogin(LoginEvent event) {
        saveSettings();
    }

    public void loadSettings() {
        try {
            // An unknown stored name makes valueOf throw IllegalArgumentException, which falls
            // back to NO_PROXY. A missing key yields NO_PROXY's own name and so gives the same
            // result.
            setProxyType(ProxyType.valueOf(preferences.get(PROXY_TYPE, ProxyType.NO_PROXY.name())));
        } catch (IllegalArgumentException ex) {
            setProxyType(ProxyType.NO_PROXY);
        }
        setProxyHostname(preferences.get(PROXY_HOSTNAME, ""));
        setProxyPort(preferences.get(PROXY_PORT, ""));
        setProxyPassword(preferences.get(PROXY_PWD, ""));
        setProxyUsername(preferences.get(PROXY_USR, ""));
    }

    public void saveSettings() {
        // Preferences.put rejects null values with NullPointerException, so every property must
        // hold a non-null value before saving.
        preferences.put(PROXY_TYPE, getProxyType().name());
        preferences.put(PROXY_HOSTNAME, getProxyHostname());
        preferences.put(PROXY_PORT, getProxyPort());
        preferences.put(PROXY_USR, getProxyUsername());
        preferences.put(PROXY_PWD, getProxyPassword());
    }

    public ObjectProperty<ProxyType> proxyTypeProperty() {
        return proxyType;
    }

    public ProxyType getProxyType() {
        return proxyType.get();
    }

    public void setProxyType(ProxyType proxyType) {
        this.proxyType.set(proxyType);
    }

    public String getProxyHostname() {
        return proxyHostname.get();
    }

    public StringProperty proxyHostnameProperty() {
        return proxyHostname;
    }

    public void setProxyHostname(String proxyHostname) {
        this.proxyHostname.set(proxyHostname);
    }

    public String getProxyPort() {
        return proxyPort.get();
    }

    public StringProperty proxyPortProperty() {
        return proxyPort;
    }

    public void setProxyPort(String proxyPort) {
        this.proxyPort.set(proxyPort);
    }

    public String getProxyUsername() {
        return proxyUsername.get();
    }

    public StringProperty proxyUsernameProperty() {
        return proxyUsername;
    }

    public void setProxyUsername(String proxyUsername) {
        this.proxyUsername.set(proxyUsername);
    }

    public String getProxyPassword() {
        return proxyPassword.get();
    }

    public StringProperty proxyPasswordProperty() {
        return proxyPassword;
    }

    public void setProxyPassword(String proxyPassword) {
        this.proxyPassword.set(proxyPassword);
    }

    public boolean isProxyDefined() {
        return getProxyType().isProxy();
    }

    public boolean isProxySecured() {
        // True only when a proxy type is set and both username and password are non-empty; a
        // username without a password gives false.
        return isProxyDefined()
            && StringUtils.isNotEmpty(getProxyUsername())
            && StringUtils.isNotEmpty(getProxyPassword());
    }

    public int getProxyPortNumber() {
        // An empty port gives 0. Any non-numeric text, such as a port with a trailing space, makes
        // parseInt throw NumberFormatException.
        return StringUtils.isNotEmpty(getProxyPort()) ? Integer.parseInt(getProxyPort()) : 0;
    }

}

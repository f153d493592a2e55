/*
 * Holds the client's version and build timestamp and compares the version with the one reported by
 * the active exchange's backend. The check runs once at construction and again whenever the active
 * exchange observable is invalidated. Only a backend version higher than the local one raises a
 * warning through the alert service.
 */
package com.dortenex.comxerv.comtrader.service.version;

import com.dortenex.comxerv.comtrader.core.ActiveExchange;
import com.dortenex.comxerv.comtrader.core.ApplicationContext;
import com.dortenex.comxerv.comtrader.core.entity.Exchange;
import com.dortenex.comxerv.comtrader.service.ApplicationConfigurationService;
import com.dortenex.comxerv.comtrader.util.Util;
import com.google.inject.Inject;
import com.google.inject.Singleton;

import javafx.beans.InvalidationListener;
import javafx.beans.WeakInvalidationListener;
import javafx.beans.value.ObservableValue;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

@Singleton
public class VersionServiceImpl implements VersionService {

    private final static Logger LOG = LoggerFactory.getLogger(VersionServiceImpl.class);

    private final String version;
    private final String buildts;
    private final NormalizedVersion normalizedVersion;
    private final VersionMismatchAlertService alertService;
    private final InvalidationListener exchangesChanged;
    private final ObservableValue<Exchange> activeExchange;

    @Inject
    public VersionServiceImpl(ApplicationContext appContext) {
        // The injected constructor takes the version text from the "application_version" label.
        this(appContext, Util.getLabel("application_version"));
    }

    public VersionServiceImpl(ApplicationContext appContext, String version) {
        this.alertService = appContext.getService(VersionMismatchAlertService.class);
        // Kept in a field because the observable gets only a WeakInvalidationListener; without
        // this strong reference the listener could be garbage-collected and exchange changes would
        // stop triggering checks.
        this.exchangesChanged = (observable) -> checkVersions();

        this.version = version;

        this.buildts = appContext.getService(ApplicationConfigurationService.class).getApplicationProperty("comtrader.buildts");
        this.activeExchange = appContext.getService(ActiveExchange.class).getActiveExchange();
        activeExchange.addListener(new WeakInvalidationListener(exchangesChanged));
        this.normalizedVersion = new NormalizedVersion(version);
        // An empty result still compares, padded with zeros, so it ranks at or below any backend
        // version.
        if (normalizedVersion.getElements().isEmpty()) {
            LOG.warn("Strange version number. The resulting normalized version is empty. {}", version);
        }
        // Checks an exchange that may already be active, since the listener reacts only to later
        // changes; every field checkVersions uses is assigned by now.
        checkVersions();
    }

    private void checkVersions() {
        Exchange value = activeExchange.getValue();
        if (value != null) {
            NormalizedVersion versionFromBackend = new NormalizedVersion(value.getSystemInfo().getCurrentComtraderVersion());
            // Example: local 2.3 against backend 2.3.1 pads to 2.3.0, and 0 < 1 gives a warning;
            // equal or newer local versions stay silent.
            if (normalizedVersion.compareTo(versionFromBackend) < 0) {
                alertService.showVersionMismatchWarning(normalizedVersion.toString(), versionFromBackend.toString());
            }
        }
    }

    @Override
    public String getComtraderTS() {
        return buildts;
    }

    @Override
    public String getComtraderVersion() {
        return version;
    }

    @Override
    public NormalizedVersion getNormalizedComtraderVersion() {
        return normalizedVersion;
    }

    @Override
    public Runtime.Version getJavaVersion() {
        return Runtime.version();
    }

}

/*
 * Lazily builds and caches one remote web-service client per subclass, using WebServiceFactory and
 * the profile storage URLs held by RemoteServiceUtil. Subclasses call getRemoteService. The first
 * call builds a client for the primary URL and pings it. If that fails, it falls back to the
 * secondary URL when one is configured, unless the cause was an HTTP 401. The proxy registers on
 * the EventBus, so login-failure and logout events clear the cached client and the next call
 * rebuilds it. A call made on the JavaFX thread is logged with a stack trace but still goes ahead.
 */
package com.dortenex.comxerv.comtrader.service.remote;

import com.dortenex.comxerv.comtrader.core.ApplicationContext;
import com.dortenex.comxerv.comtrader.service.event.LogoutEvent;
import com.dortenex.comxerv.comtrader.service.event.ProfileLoginFailedEvent;
import com.dortenex.comxerv.comtrader.util.RemoteServiceUtil;
import com.dortenex.m7.comtrader.remote.common.RemoteService;
import com.google.common.eventbus.EventBus;
import com.google.common.eventbus.Subscribe;

import javafx.application.Platform;

import org.apache.cxf.transport.http.HTTPException;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public abstract class RemoteServiceProxy<S extends RemoteService> {

    private static final Logger LOG = LoggerFactory.getLogger(RemoteServiceProxy.class);

    private final WebServiceFactory webServiceFactory;

    private final Class<S> serviceClass;

    private final String serviceName;

    private final RemoteServiceUtil remoteServiceUtil;

    /**
     * Holds the cached client. It is null before the first successful connection, after a reset
     * event, and after a failed attempt.
     */
    private S remoteService;

    protected RemoteServiceProxy(ApplicationContext applicationContext, Class<S> serviceClass, String serviceName) {
        this.webServiceFactory = applicationContext.getService(WebServiceFactory.class);
        this.serviceClass = serviceClass;
        this.serviceName = serviceName;
        this.remoteServiceUtil = applicationContext.getService(RemoteServiceUtil.class);
        applicationContext.getService(EventBus.class).register(this);
    }

    @Subscribe
    public void reset(ProfileLoginFailedEvent loginFailed) {
        remoteService = null;
    }

    @Subscribe
    public void reset(LogoutEvent logoutEvent) {
        remoteService = null;
    }

    protected S getRemoteService() {
        checkApplicationThread();
        if (remoteService == null) {
            try {
                remoteService = getRemoteService(remoteServiceUtil.getPrimaryProfileStorageUrl());
                // The ping confirms the server answers before the client is cached; without it, a
                // bad URL would be cached and fail only on the first real operation.
                remoteService.ping();
            } catch (Exception e) {
                LOG.error("Could not create remote service.", e);
                remoteService = null;
                if (remoteServiceUtil.getSecondaryProfileStorageUrl() == null) {
                    // With no backup URL configured, the original failure is rethrown and
                    // the next call tries the primary again.
                    throw e;
                } else {
                    // A 401 carried as the cause ends the attempt here, and the backup URL is not
                    // tried.
                    if (e.getCause() instanceof HTTPException &&
                            ((HTTPException) e.getCause()).getResponseCode() == 401) {
                        LOG.error("Could not create remote service, unauthorised access. Trying to connect to backup server skipped.", e);
                        remoteService = null;
                        throw e;
                    } else {
                        LOG.info("Trying backup remote service url.", e);
                        // If the backup also fails, its exception propagates and remoteService
                        // stays empty, so the next call retries.
                        S backupService = getRemoteService(remoteServiceUtil.getSecondaryProfileStorageUrl());
                        backupService.ping();
                        remoteService = backupService;
                    }
                }
            }
        }
        return remoteService;
    }

    private S getRemoteService(String baseServiceUrl) {
        return webServiceFactory.getWebService(serviceClass, baseServiceUrl, serviceName, remoteServiceUtil.getDisableHostnameCheck());
    }

    private void checkApplicationThread() {
        if (Platform.isFxApplicationThread()) {
            // The new Exception exists only to put the caller's stack trace in the log; execution
            // continues normally.
            LOG.error("RemoteProfileService called from FX thread!", new Exception());
        }
    }
}

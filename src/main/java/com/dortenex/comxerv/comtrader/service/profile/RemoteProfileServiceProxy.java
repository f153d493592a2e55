/*
 * Implements ProfileService by forwarding each call to the remote web service that
 * RemoteServiceProxy supplies through getRemoteService, under the name "RemoteProfileServiceV3". A
 * WebServiceException from any of the four calls is turned into an unchecked exception with a
 * localized message, and other exceptions pass through unchanged.
 */
package com.dortenex.comxerv.comtrader.service.profile;

import com.dortenex.comxerv.comtrader.core.ApplicationContext;
import com.dortenex.comxerv.comtrader.service.remote.RemoteServiceProxy;
import com.dortenex.comxerv.comtrader.util.RemoteServiceUtil;
import com.dortenex.comxerv.comtrader.util.Util;
import com.dortenex.m7.comtrader.remote.profilestorage.v3.ProfileService;
import com.dortenex.m7.comtrader.remote.profilestorage.v3.ProfileServiceException;
import com.dortenex.m7.comtrader.remote.profilestorage.v3.RemoteProfileService;
import com.dortenex.m7.comtrader.remote.profilestorage.v3.data.Profile;
import com.google.inject.Inject;
import com.google.inject.Singleton;

import java.net.MalformedURLException;
import java.net.NoRouteToHostException;
import java.net.SocketException;
import java.net.SocketTimeoutException;
import java.net.URL;
import java.net.UnknownHostException;

import javax.xml.ws.WebServiceException;

import org.apache.cxf.interceptor.Fault;
import org.apache.cxf.transport.http.HTTPException;

@Singleton
public class RemoteProfileServiceProxy extends RemoteServiceProxy<RemoteProfileService> implements ProfileService {

    private final RemoteServiceUtil remoteServiceUtil;

    @Inject
    public RemoteProfileServiceProxy(ApplicationContext applicationContext) {
        super(applicationContext, RemoteProfileService.class, "RemoteProfileServiceV3");
        // Used only to read the primary profile storage URL, so that error messages can name its
        // host.
        this.remoteServiceUtil = applicationContext.getService(RemoteServiceUtil.class);
    }

    @Override
    public boolean profileExists(String exchangeId, String userName, String environmentId)
            throws ProfileServiceException {
        try {
            return getRemoteService().profileExists(exchangeId, userName, environmentId);
        } catch (WebServiceException e) {
            throw translateRemoteServiceException(e);
        }
    }

    @Override
    public void createProfile(Profile profile) throws ProfileServiceException {
        try {
            getRemoteService().createProfile(profile);
        } catch (WebServiceException e) {
            throw translateRemoteServiceException(e);
        }
    }

    @Override
    public Profile loadProfile(String exchangeId, String userName, String environmentId) throws ProfileServiceException {
        try {
            return getRemoteService().loadProfile(exchangeId, userName, environmentId);
        } catch (WebServiceException e) {
            throw translateRemoteServiceException(e);
        }
    }

    @Override
    public void storeProfile(Profile profile) throws ProfileServiceException {
        try {
            getRemoteService().storeProfile(profile);
        } catch (WebServiceException e) {
            throw translateRemoteServiceException(e);
        }
    }

    /**
     * Picks the message from the cause's type; without a cause, or for an unmatched type, the
     * generic connection error is kept.
     */
    private RuntimeException translateRemoteServiceException(WebServiceException exception) {
        String message = Util.getLabel("remote_profile_Service_connection_error");

        Throwable cause = exception.getCause();
        if (cause != null) {
            String hostInfo;
            // For a well-formed URL only the host part is used, not the port or path; if the URL
            // is malformed, the cause's own message stands in as the host text.
            try {
                hostInfo = new URL(remoteServiceUtil.getPrimaryProfileStorageUrl()).getHost();
            } catch (MalformedURLException e) {
                hostInfo = cause.getMessage();
            }

            if (cause instanceof UnknownHostException) {
                message = Util.getLabel("remote_profile_Service_unknown_host", hostInfo);
            } else if (cause instanceof SocketTimeoutException) {
                message = Util.getLabel("remote_profile_Service_timeout");
            } else if (cause instanceof NoRouteToHostException) {
                // This check must stay before the SocketException branch, because
                // NoRouteToHostException is a subclass of SocketException and would otherwise get
                // the generic network message.
                message = Util.getLabel("remote_profile_Service_no_route_to_host", hostInfo);
            } else if (cause instanceof SocketException) {
                // TODO exists a cleaner way to tell?
                message = Util.getLabel("remote_profile_Service_network_error", cause.getMessage());
            } else if (cause instanceof HTTPException) {
                HTTPException httpEx = (HTTPException) cause;
                // A 401 is returned as an authentication exception instead of a
                // RemoteProfileServiceException, so callers can tell it apart; other HTTP codes
                // keep the generic message.
                if (httpEx.getResponseCode() == 401) {
                    return new ProfileServiceAuthenticationException(cause.getMessage(), cause);
                }
            } else if (cause instanceof Fault) {
                Fault faultEx = (Fault) cause;
                // Only a status of 500 changes the message; other fault statuses keep the generic
                // connection error.
                if (faultEx.getStatusCode() == 500) {
                    message = Util.getLabel("remote_profile_Service_internal_error");
                }
            }
        }
        // The original WebServiceException is kept as the cause, so its full chain remains
        // available in logs.
        return new RemoteProfileServiceException(message, exception);
    }
}

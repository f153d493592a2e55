/*
 * Builds CXF JAX-WS client proxies for RemoteService interfaces and configures their HTTP
 * transport before returning them. getWebService creates the proxy at baseServicesUrl plus
 * serviceName, with logging interceptors attached. On the proxy's HTTPConduit it then sets fixed
 * connect and receive timeouts. When the URL starts with https, it sets TLS trust from the
 * exchange's custom trust store. It also applies an optional HTTP or SOCKS proxy from
 * ProxySettings and Basic authorisation from the master username and password. Credentials and
 * trust settings are read from MasterLoginModel on each call, so a client reflects the login state
 * at the moment it was built.
 */
package com.dortenex.comxerv.comtrader.service.remote;

import com.dortenex.comxerv.comtrader.app.login.MasterLoginModel;
import com.dortenex.comxerv.comtrader.entities.session.ProxyType;
import com.dortenex.comxerv.comtrader.service.LoginException;
import com.dortenex.comxerv.comtrader.service.ProxySettings;
import com.dortenex.comxerv.comtrader.service.SecureConnectionHelper;
import com.dortenex.m7.comtrader.remote.common.RemoteService;
import com.google.inject.Inject;
import com.google.inject.Singleton;

import java.io.IOException;
import java.security.GeneralSecurityException;

import javax.xml.ws.WebServiceException;

import org.apache.cxf.configuration.jsse.TLSClientParameters;
import org.apache.cxf.configuration.security.AuthorizationPolicy;
import org.apache.cxf.configuration.security.ProxyAuthorizationPolicy;
import org.apache.cxf.endpoint.Client;
import org.apache.cxf.frontend.ClientProxy;
import org.apache.cxf.jaxws.JaxWsProxyFactoryBean;
import org.apache.cxf.message.Message;
import org.apache.cxf.phase.AbstractPhaseInterceptor;
import org.apache.cxf.phase.Phase;
import org.apache.cxf.transport.http.HTTPConduit;
import org.apache.cxf.transports.http.configuration.HTTPClientPolicy;
import org.apache.cxf.transports.http.configuration.ProxyServerType;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

@Singleton
public class WebServiceFactory {

    private static final Logger LOG = LoggerFactory.getLogger(WebServiceFactory.class);

    /**
     * The connection timeout bounds opening the connection; the receive timeout bounds waiting for
     * a response.
     */
    private static final int HTTP_CONNECTION_TIMEOUT = 15000; // 15s in ms
    private static final int HTTP_RECEIVE_TIMEOUT = 30000; // 30s in ms

    /**
     * The MasterLoginModel which contains basic user auth credentials
     */
    private final MasterLoginModel masterLoginModel;

    private final ProxySettings proxySettings;

    @Inject
    public WebServiceFactory(MasterLoginModel masterLoginModel, ProxySettings proxySettings) {
        this.masterLoginModel = masterLoginModel;
        this.proxySettings = proxySettings;
    }

    public <T extends RemoteService> T getWebService(Class<T> serviceClass, String baseServicesUrl, String serviceName,
            boolean disableHostnameCheck) {
        T jaxWsProxy = createWebServiceClient(serviceClass, baseServicesUrl, serviceName);

        // Get info about HTTP conduit to setup SSL parameters
        Client client = ClientProxy.getClient(jaxWsProxy);
        HTTPConduit httpConduit = (HTTPConduit) client.getConduit();

        HTTPClientPolicy httpClientPolicy = new HTTPClientPolicy();
        httpClientPolicy.setConnectionTimeout(HTTP_CONNECTION_TIMEOUT);
        httpClientPolicy.setReceiveTimeout(HTTP_RECEIVE_TIMEOUT);

        // This policy object must be in place before configureProxy runs, because configureProxy
        // writes the proxy fields into it through getClient.
        httpConduit.setClient(httpClientPolicy);

        // If https, configure to trust exchange certificate
        if (baseServicesUrl.startsWith("https")) {
            // The scheme check is case-sensitive, so an upper-case HTTPS URL gets no TLS
            // parameters here.
            configureSSL(httpConduit, disableHostnameCheck);
        }

        configureProxy(httpConduit);

        // Configure basic authorisation
        AuthorizationPolicy authorization = new AuthorizationPolicy();
        authorization.setUserName(masterLoginModel.getMasterUsername());
        char[] password = masterLoginModel.getMasterPassword();
        // A null password stays null in the policy; otherwise the char array is turned into a
        // String.
        authorization.setPassword(password == null ? null : new String(password));
        authorization.setAuthorizationType("Basic");
        httpConduit.setAuthorization(authorization);

        return jaxWsProxy;
    }

    /**
     * The in interceptor runs in PRE_INVOKE and the out interceptor in PRE_LOGICAL, logging each
     * operation with its response code on the way in and on the way out.
     */
    private static <T> T createWebServiceClient(Class<T> serviceClass, String baseServicesUrl, String serviceName) {
        JaxWsProxyFactoryBean jaxWsProxyFactoryBean = new JaxWsProxyFactoryBean();
        jaxWsProxyFactoryBean.getInInterceptors().add(new LoggingInterceptor());
        jaxWsProxyFactoryBean.getOutInterceptors().add(new LoggingInterceptor(Phase.PRE_LOGICAL));
        jaxWsProxyFactoryBean.setServiceClass(serviceClass);
        // The address is plain concatenation, so the base URL must already end with the separator
        // expected before the service name; without a trailing slash, the two parts run together.
        jaxWsProxyFactoryBean.setAddress(baseServicesUrl + serviceName);
        LOG.info("Creating web service client for {}", jaxWsProxyFactoryBean.getAddress());
        // This is an unchecked cast: create returns Object, typed by the service class set above.
        return (T) jaxWsProxyFactoryBean.create();
    }

    private void configureSSL(HTTPConduit httpConduit, boolean disableHostnameCheck) {
        // Configures user trusted certificates used by the client
        TLSClientParameters tls = new TLSClientParameters();
        try {
            // Any failure while loading the trust managers becomes a WebServiceException, which
            // aborts getWebService before the proxy or authorisation settings are applied.
            tls.setTrustManagers(SecureConnectionHelper.getTrustManagers(
                    masterLoginModel.getConnectionParameters().getExchange().getCustomTrustStore(),
                    masterLoginModel.getConnectionParameters().getExchange().getCustomTrustStorePassword()
            ));
            // When true, CXF skips matching the certificate's common name against the host name.
            tls.setDisableCNCheck(disableHostnameCheck);
            LOG.debug("Hostname checking disabled = {}", disableHostnameCheck);
        } catch (GeneralSecurityException | LoginException | IOException e) {
            throw new WebServiceException("Error when getting trust managers", e);
        }

        // This line is reached only on success, so after a failure the conduit has no TLS
        // parameters from this method.
        httpConduit.setTlsClientParameters(tls);
    }

    /**
     * Set proxy if it is necessary to the web service.
     *
     * @param http HTTPConduit object of the web service
     */
    private void configureProxy(HTTPConduit http) {
        // When the proxy type reports no proxy, none of the proxy fields are set on the client
        // policy.
        if (proxySettings.getProxyType().isProxy()) {
            http.getClient().setProxyServer(proxySettings.getProxyHostname());
            http.getClient().setProxyServerPort(proxySettings.getProxyPortNumber());
            http.getClient().setProxyServerType(toProxyServerType(proxySettings.getProxyType()));
            LOG.info("Web service {} proxy set to {}:{}", http.getClient().getProxyServerType(),
                    http.getClient().getProxyServer(), http.getClient().getProxyServerPort());

            // Proxy credentials are attached only when the settings mark the proxy as secured.
            if (proxySettings.isProxySecured()) {
                ProxyAuthorizationPolicy proxyAuth = new ProxyAuthorizationPolicy();
                proxyAuth.setUserName(proxySettings.getProxyUsername());
                proxyAuth.setPassword(proxySettings.getProxyPassword());
                http.setProxyAuthorization(proxyAuth);
            }
        }
    }

    /**
     * Any proxy type other than HTTP or SOCKS throws UnsupportedOperationException, which
     * propagates out of configureProxy and getWebService.
     */
    private static ProxyServerType toProxyServerType(ProxyType proxyType) {
        switch (proxyType) {
            case HTTP:
                return ProxyServerType.HTTP;
            case SOCKS:
                return ProxyServerType.SOCKS;
            default:
                throw new UnsupportedOperationException();
        }
    }

    /**
     * Logs the WSDL operation name and response code of each message it handles. handleFault logs
     * the whole message when the chain unwinds after a fault.
     */
    private static class LoggingInterceptor extends AbstractPhaseInterceptor<org.apache.cxf.message.Message> {
        public LoggingInterceptor() {
            super(Phase.PRE_INVOKE);
        }

        private LoggingInterceptor(String phase) {
            super(phase);
        }

        @Override
        public void handleMessage(org.apache.cxf.message.Message message) {
            LOG.info("Remote operation {} returned {}", message.get(org.apache.cxf.message.Message.WSDL_OPERATION),
                    message.get(org.apache.cxf.message.Message.RESPONSE_CODE));
        }

        @Override
        public void handleFault(org.apache.cxf.message.Message message) {
            LOG.error("Interceptor execution aborted: {}", message);
        }
    }
}

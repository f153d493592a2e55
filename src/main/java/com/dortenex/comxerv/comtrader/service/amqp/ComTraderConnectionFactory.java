/*
 * Configures a RabbitMQ ConnectionFactory from the session's connection parameters and application
 * settings, then opens a connection by trying each configured address in turn. The constructor
 * reads the recovery and heartbeat settings and resolves the exchange. loadParams then sets
 * credentials, host, heartbeat and recovery policy, and unless a non-SSL connection is requested
 * it installs a TLS 1.2 context. That context is built from a PKCS12 client certificate, its
 * password and trust managers. Certificate problems surface as LoginException while the factory is
 * constructed. clearCredentials lets the caller wipe the password held by the credentials provider
 * once it is no longer needed.
 */
package com.dortenex.comxerv.comtrader.service.amqp;

import com.dortenex.comxerv.comtrader.core.entity.Exchange;
import com.dortenex.comxerv.comtrader.entities.session.ConnectionParameters;
import com.dortenex.comxerv.comtrader.service.ApplicationConfigurationService;
import com.dortenex.comxerv.comtrader.service.LoginException;
import com.dortenex.comxerv.comtrader.service.ProxySettings;
import com.dortenex.comxerv.comtrader.service.SecureConnectionHelper;
import com.dortenex.comxerv.comtrader.util.AesEncrypt;
import com.dortenex.comxerv.comtrader.util.SensitiveData;
import com.dortenex.comxerv.comtrader.util.Util;
import com.google.common.base.Preconditions;
import com.rabbitmq.client.AMQP;
import com.rabbitmq.client.Address;
import com.rabbitmq.client.AuthenticationFailureException;
import com.rabbitmq.client.Connection;
import com.rabbitmq.client.ConnectionFactory;
import com.rabbitmq.client.ListAddressResolver;
import com.rabbitmq.client.Recoverable;
import com.rabbitmq.client.RecoveryDelayHandler;
import com.rabbitmq.client.RecoveryListener;
import com.rabbitmq.client.ShutdownSignalException;
import com.rabbitmq.client.impl.FrameHandlerFactory;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.security.cert.X509Certificate;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.TimeoutException;

import javax.naming.ldap.LdapName;
import javax.naming.ldap.Rdn;
import javax.net.SocketFactory;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import javax.net.ssl.TrustManager;
import javax.net.ssl.X509TrustManager;

import org.apache.commons.io.IOUtils;
import org.apache.commons.lang3.BooleanUtils;
import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class ComTraderConnectionFactory extends ConnectionFactory {

    /**
     * Delays in milliseconds between recovery attempts, used in order by
     * ExponentialBackoffDelayHandler. After the twelfth attempt it keeps reusing the last entry,
     * 8000. The first twelve attempts wait 3000 + 6000 + 6000 + 10000 + 16000 = 41000 ms in total.
     */
    private static final List<Long> RECOVERY_SEQUENCE = Arrays.asList(
            1000L, 1000L, 1000L,
            2000L, 2000L, 2000L,
            3000L, 3000L,
            5000L, 5000L,
            8000L, 8000L
    );

    private static final String CONNECTION_NAME = "ComTraderConnection";
    private static final Logger LOG = LoggerFactory.getLogger(ComTraderConnectionFactory.class);
    private final ProxySettings proxySettings;
    private final Exchange exchange;
    private final ConnectionParameters params;
    private final ExecutorService executorService;
    private final boolean automaticRecovery;
    /**
     * Heartbeat in seconds requested from the broker; 60 when the property is absent.
     */
    private final int requestedHearbeatTimeout;
    /**
     * Kept as a field so clearCredentials can reach the provider after it has been handed to the
     * factory.
     */
    private CharArrayCredentialsProvider credentialsProvider;

    /**
     * automaticRecovery, requestedHearbeatTimeout and exchange must be assigned before loadParams,
     * because it reads the first two and the trust managers need the exchange.
     */
    public ComTraderConnectionFactory(ExecutorService executorService, ConnectionParameters params, ProxySettings proxySettings, ApplicationConfigurationService applicationConfigurationService)
            throws LoginException {
        this.executorService = executorService;
        this.proxySettings = proxySettings;
        this.params = params;
        this.automaticRecovery = applicationConfigurationService.getBooleanApplicationProperty("automatic.recovery");
        this.requestedHearbeatTimeout = applicationConfigurationService.getIntegerApplicationProperty("default.heartbeat", 60);
        this.exchange = Exchange.get(this.params.getExchangeId());
        loadParams();
    }

    @Override
    protected synchronized FrameHandlerFactory createFrameHandlerFactory() throws IOException {
        // Passes the factory's current timeout, socket factory, configurator and SSL flag, so it
        // reflects the settings made in loadParams.
        return new ComTraderFrameHandlerFactory(getConnectionTimeout(), getSocketFactory(), getSocketConfigurator(), isSSL(), proxySettings);
    }

    public Connection createConnection() throws IOException, TimeoutException {
        Connection connection = tryCreateConnection();
        // Only recoverable connections get the listener, and it only logs when recovery starts and
        // finishes.
        if(connection instanceof Recoverable) {
            ((Recoverable) connection).addRecoveryListener(new RecoveryListener() {
                @Override
                public void handleRecoveryStarted(Recoverable recoverable) {
                    LOG.warn("Connection recovery started: {}", recoverable);
                }

                @Override
                public void handleRecovery(Recoverable recoverable) {
                    LOG.warn("Connection recovery finished: {}", recoverable);
                }
            });
        }
        return connection;
    }

    void clearCredentials(){
        if(credentialsProvider != null) {
            credentialsProvider.clear();
        }
    }

    /**
     * Each address gets its own single-entry resolver, so a failure moves on to the next one.
     * Example: with [A, B, C], if A times out and B connects, lastException is reset to null and
     * B's connection is returned; if all three fail, C's exception is thrown. An empty address
     * list returns null without an exception.
     */
    private Connection tryCreateConnection() throws IOException, TimeoutException {
        Connection connection = null;
        // Loop through all addresses and try to connect
        Exception lastException = null;
        List<Address> listAddresses = null;
        for (Address addr : params.getAddresses()) {
            listAddresses = new ArrayList<>();
            listAddresses.add(addr);

            try {
                connection = newConnection(executorService, new ListAddressResolver(listAddresses), CONNECTION_NAME);
                lastException = null;
            } catch (AuthenticationFailureException e) {
                throw e;
            } catch (IOException | TimeoutException e) {
                // If connected is not sucessful then try with next IP Address
                lastException = e;
                continue;
            }

            // If Connection is successful; exit from the loop
            break;
        }
        if (lastException != null) {
            if (lastException instanceof IOException) {
                throw (IOException) lastException;
            } else if (lastException instanceof TimeoutException) {
                throw (TimeoutException) lastException;
            }
        }

        if (listAddresses != null) {
            listAddresses.clear();
            listAddresses.addAll(params.getAddresses());
        }
        return connection;
    }

    private void loadParams() throws LoginException {
        setUsername(params.getRabbitUser());
        // The provider holds the password as a char array, which clearCredentials can later wipe.
        credentialsProvider = new CharArrayCredentialsProvider(params.getRabbitUser(), SensitiveData.copy(params.getRabbitPasswordChars()));
        setCredentialsProvider(credentialsProvider);
        setHost(params.getRabbitHost());
        setPort(params.getRabbitPort());
        setVirtualHost(params.getRabbitVHost());

        setRequestedHeartbeat(requestedHearbeatTimeout);

        //RecoveryTriggeringCondition from rabbitmq: disable recovery for access_refused
        setAutomaticRecoveryEnabled(automaticRecovery);
        // Recovery runs only when the shutdown was not started by the application, not closed with
        // reply code 320, and not refused with 403. With topology recovery off, the library does
        // not redeclare queues, exchanges or bindings after a reconnect.
        if (automaticRecovery) {
            //Delay for new connection
            setRecoveryDelayHandler(new RecoveryDelayHandler.ExponentialBackoffDelayHandler(RECOVERY_SEQUENCE));
            setConnectionRecoveryTriggeringCondition(e -> !isInitiatedByApplication(e) && !isAccessRefused(e));

            setTopologyRecoveryEnabled(false);
        }

        // useSslProtocol replaces the socket factory with the SSL context's one, so this default
        // must be set before it, not after.
        setSocketFactory(SocketFactory.getDefault());

        // isTrue treats null as false, so SSL is used unless the flag is explicitly true.
        if (BooleanUtils.isTrue(params.getUseNonSslConnection())) {
            LOG.info("no SSL context setup for target host: {}", getHost());
        }
        else {
            LOG.info("set up SSL context");
            useSslProtocol(createSslContext());
        }
    }

    private boolean isInitiatedByApplication(ShutdownSignalException e) {
        // 320 is the AMQP connection-forced reply code, passed as the connectionForced argument.
        return e.isInitiatedByApplication() || isConnectionClosedWithReason(e, 320);
    }

    private boolean isConnectionClosedWithReason(ShutdownSignalException e, int connectionForced) {
        // Only connection-level Close reasons match; channel closes and other reasons return
        // false.
        return e.getReason() instanceof AMQP.Connection.Close && ((AMQP.Connection.Close) e.getReason()).getReplyCode() == connectionForced;
    }

    private boolean isAccessRefused(ShutdownSignalException e) {
        return isConnectionClosedWithReason(e, 403);
    }

    /**
     * The same password unlocks both the key store and its private keys. Any security or I/O
     * failure becomes a LoginException of type SSL_CERTIFICATE_ERROR.
     */
    private SSLContext createSslContext() throws LoginException {

        try (InputStream certificate = getCertificate()) {
            // Load PKCS12 certificate to the key store
            KeyStore ks = KeyStore.getInstance("PKCS12");
            char[] certificatePassword = getCertificatePassword();
            ks.load(certificate, certificatePassword);
            Util.closeQuietly(certificate);

            // The per-user check runs only when both flags are set.
            if (params.getOwnCertificateEnabled() && params.getCertificatePerUser()) {
                certificatePerUserValidation(ks);
            }

            String algorithmX509 = KeyManagerFactory.getDefaultAlgorithm();

            KeyManagerFactory kmf = KeyManagerFactory.getInstance(algorithmX509);
            kmf.init(ks, certificatePassword);

            // A null SecureRandom makes the context use the default source of randomness.
            SSLContext ctx = SSLContext.getInstance("TLSv1.2");
            ctx.init(kmf.getKeyManagers(), getTrustManagers(), null);
            return ctx;
        } catch (GeneralSecurityException | IOException e) {
            throw new LoginException(
                    Util.getLabel("certificate_error_other"),
                    LoginException.ErrorType.SSL_CERTIFICATE_ERROR,
                    e);
        }

    }

    private TrustManager[] getTrustManagers() throws GeneralSecurityException, IOException, LoginException {
        if (Boolean.getBoolean("disableAmqpSslChecks")) {
            // Server certificate checks are explicitly disabled by the system property
            return new TrustManager[] { new X509TrustManager() {

                @Override
                public void checkClientTrusted(X509Certificate[] chain, String authType) {
                }

                @Override
                public void checkServerTrusted(X509Certificate[] chain, String authType) {
                }

                @Override
                public X509Certificate[] getAcceptedIssuers() {
                    return new X509Certificate[] {};
                }

            } };
        }

        //Preferential is Server Certificate Path then wil checked the Authority Trust Store
        if (StringUtils.isNotBlank(params.getServerCertFilePath())){
           return SecureConnectionHelper.getTrustManagers(params.getServerCertFilePath());
        } else {
           return SecureConnectionHelper.getTrustManagers(exchange.getCustomTrustStore(), exchange.getCustomTrustStorePassword());
        }
    }

    /**
     * Reads the certificate under alias "1" and accepts it if any CN in its subject equals the
     * username. For example, subject "CN=trader1,O=X" passes for user trader1. Every exception,
     * including the mismatch thrown inside and a missing certificate, is rethrown as a
     * LoginException of type SSL_CERTIFICATE_ERROR.
     */
    private void certificatePerUserValidation(KeyStore ks) throws LoginException {
        try{
            X509Certificate x509cert = (X509Certificate) ks.getCertificate("1");
            String dn = x509cert.getSubjectX500Principal().getName();

            LdapName ldapDN = new LdapName(dn);
            boolean isSameUser = false;
            for (Rdn rdn : ldapDN.getRdns()) {
                // check username
                if (rdn.getType().equals("CN") && rdn.getValue().equals(this.getUsername())) {
                    isSameUser = true;
                    break;
                }
            }

            if (!isSameUser) {
                throw new LoginException(Util.getLabel("certificate_error_username_mismatch"));
            }
        } catch (Exception e) {
            LOG.error("Certificate error: username [" + getUsername() + "] - certificate mismatch; ", e);
            throw new LoginException(
                    Util.getLabel("certificate_error_username_mismatch"),
                    LoginException.ErrorType.SSL_CERTIFICATE_ERROR,
                    e);
        }
    }

    /**
     * An own certificate is opened from the file path, and a missing file or a null path gives the
     * file-not-found label. Otherwise the default certificate comes from the classpath, and a
     * missing resource is logged with the full parameters and rejected.
     */
    private InputStream getCertificate() throws LoginException {
        if (params.getUseOwnCertificate()) {
            try {
                InputStream inputStream = new FileInputStream(new File(params.getCertificatePath()));
                LOG.info("Own certificate used: {}", params.getCertificatePath());
                return inputStream;
            } catch (FileNotFoundException | NullPointerException e) {
                throw new LoginException(
                        Util.getLabel("certificate_error_fileNotFound"),
                        LoginException.ErrorType.SSL_CERTIFICATE_ERROR,
                        e);
            }
        } else {
            InputStream certificate = ComTraderConnectionFactory.class.getResourceAsStream(params.getDefaultCertificatePath());
            if (certificate == null) {
                LOG.error("Certificate not found: {}", params.toDetailedString());
                throw new LoginException(
                        Util.getLabel("certificate_error_other"),
                        LoginException.ErrorType.SSL_CERTIFICATE_ERROR);
            } else {
                return certificate;
            }
        }
    }

    /**
     * For an own certificate, the stored certificate password is decrypted by AesEncrypt together
     * with the Rabbit password. For the default certificate, the classpath file must hold exactly
     * one line, and that line is the password. IOExceptions and RuntimeExceptions, such as the
     * failed line-count check, become LoginException.
     */
    private char[] getCertificatePassword() throws LoginException {
        try {
            if (params.getUseOwnCertificate()) {
                return AesEncrypt.decrypt(SensitiveData.copy(params.getRabbitPasswordChars()), params.getCertificatePassword()).toCharArray();
            } else {
                try (InputStream is = ComTraderConnectionFactory.class.getResourceAsStream(params.getDefaultCertificatePassword())) {
                    List<String> lines = IOUtils.readLines(is, StandardCharsets.UTF_8);
                    Preconditions.checkArgument(lines.size() == 1, "certificate.pass must have only one line!");
                    return lines.get(0).toCharArray();
                }
            }
        } catch (IOException | RuntimeException e) {
            throw new LoginException(
                    Util.getLabel("certificate_error_other"),
                    LoginException.ErrorType.SSL_CERTIFICATE_ERROR,
                    e);
        }
    }
}

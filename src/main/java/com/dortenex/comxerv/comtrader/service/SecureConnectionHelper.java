/*
 * Builds trust managers for TLS connections that combine the JVM's default trust material with an
 * optional custom source, loaded as a classpath resource: either a JKS keystore or a single X.509
 * certificate. Both public getTrustManagers variants turn their source into an
 * X509ExtendedTrustManager and hand it, together with the default one, to
 * DelegatingX509TrustManager. That delegate first checks the validity dates of every certificate
 * in the chain. It then asks the custom manager and the default manager in turn, accepting the
 * chain as soon as one of them accepts it. Factory failures for the default algorithm surface as
 * LoginException.
 */
package com.dortenex.comxerv.comtrader.service;

import com.dortenex.comxerv.comtrader.util.Util;

import java.io.IOException;
import java.io.InputStream;
import java.net.Socket;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.cert.Certificate;
import java.security.cert.CertificateException;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;
import java.util.ArrayList;
import java.util.List;
import java.util.Optional;
import java.util.stream.Stream;

import javax.net.ssl.SSLEngine;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509ExtendedTrustManager;
import javax.net.ssl.X509TrustManager;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Helper class to factorize common mission like getting trust manager or validate a
 * certificate for a secure connection.
 */
public class SecureConnectionHelper {

    /**
     * No instances are created; all helpers are static.
     */
    private SecureConnectionHelper() {
    }

    private static final Logger LOG = LoggerFactory.getLogger(SecureConnectionHelper.class);

    /**
     * Method provides default trust manager delegating to it custom trust manager defined in the
     * custom keystore (if available and configured).
     * @param customKeystore keystore resource name on the classpath
     * @param trustPassphrase passphrase required to load keystore data
     * @return list of trust managers
     * @throws NoSuchAlgorithmException
     * @throws KeyStoreException
     * @throws CertificateException
     * @throws IOException
     * @throws LoginException
     */
    public static TrustManager[] getTrustManagers(String customKeystore, String trustPassphrase) throws NoSuchAlgorithmException, KeyStoreException,
            CertificateException, IOException, LoginException {
        X509ExtendedTrustManager customTrustManager = null;

        // A blank name, or a name that matches no classpath resource, leaves the custom manager
        // null, so only the default trust store is used.
        if (StringUtils.isNotBlank(customKeystore)) {
            try (InputStream customKeystoreStream = SecureConnectionHelper.class.getClassLoader().getResourceAsStream(customKeystore)) {
                if (customKeystoreStream != null) {
                    KeyStore trustStore = KeyStore.getInstance("JKS");
                    // The passphrase must be non-null when the resource exists, because
                    // toCharArray is called on it; a wrong passphrase makes load throw
                    // IOException.
                    trustStore.load(customKeystoreStream, trustPassphrase.toCharArray());
                    customTrustManager = getX509TrustManager(trustStore);
                }
            }
        }

        return getTrustManagers(customTrustManager);
    }

    /**
     * Method provides default trust manager delegating to it custom trust manager built from the
     * server certificate (if available and configured).
     * @param serverCertFilePath server certificate to be used as custom server authentication
     * @return list of trust managers
     * @throws NoSuchAlgorithmException
     * @throws KeyStoreException
     * @throws CertificateException
     * @throws IOException
     * @throws LoginException
     */
    public static TrustManager[] getTrustManagers(String serverCertFilePath) throws NoSuchAlgorithmException, KeyStoreException,
            CertificateException, IOException, LoginException {
        X509ExtendedTrustManager customTrustManager = null;

        if (StringUtils.isNotBlank(serverCertFilePath)) {
            try (InputStream serverCertFilePathStream = SecureConnectionHelper.class.getClassLoader().getResourceAsStream(serverCertFilePath)) {

                if (serverCertFilePathStream != null) {
                    // generateCertificate reads one certificate from the stream, so only the first
                    // certificate in the resource becomes trusted.
                    Certificate certificate = CertificateFactory.getInstance("X.509").generateCertificate(serverCertFilePathStream);
                    KeyStore keyStore = KeyStore.getInstance(KeyStore.getDefaultType());
                    // Loading with a null stream initialises an empty keystore; without this step
                    // setCertificateEntry throws KeyStoreException.
                    keyStore.load(null, null);
                    // This single certificate becomes the only trust anchor of the custom manager
                    // built below.
                    keyStore.setCertificateEntry("server", certificate);

                    TrustManagerFactory trustManagerFactory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
                    trustManagerFactory.init(keyStore);
                    customTrustManager = getX509TrustManager(keyStore);
                }

            }
        }

        return getTrustManagers(customTrustManager);
    }

    /**
     * Method provides default trust manager delegating to it the given custom trust manager.
     * @param customTrustManager custom trust manager, may be null
     * @return list of trust managers
     * @throws KeyStoreException
     * @throws LoginException
     */
    private static TrustManager[] getTrustManagers(X509ExtendedTrustManager customTrustManager) throws KeyStoreException, LoginException {
        // A null keystore makes the factory fall back to the JVM's default trust store, so this is
        // the default manager.
        X509ExtendedTrustManager trustManager = getX509TrustManager(null);

        // If neither manager could be obtained, an empty array is returned rather than a delegate
        // with nothing to consult.
        if (trustManager != null || customTrustManager != null) {
            return new TrustManager[]{new DelegatingX509TrustManager(trustManager, customTrustManager)};
        } else {
            return new TrustManager[0];
        }
    }

    private static X509ExtendedTrustManager getX509TrustManager(KeyStore keyStore) throws KeyStoreException, LoginException {
        try {
            TrustManagerFactory trustManagerFactory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
            trustManagerFactory.init(keyStore);

            // The factory may return several managers; one X509ExtendedTrustManager found by
            // findAny is used and the rest are ignored.
            Optional<TrustManager> trustManager = Stream.of(trustManagerFactory.getTrustManagers())
                    .filter(X509ExtendedTrustManager.class::isInstance).findAny();

            if (trustManager.isEmpty()) {
                LOG.warn("No X509 trust managers present, returning empty array.");
                // Returns null rather than throwing, and the caller treats null as no manager.
                return null;
            }
            return (X509ExtendedTrustManager) trustManager.get();

        } catch (NoSuchAlgorithmException ex) {
            LOG.error("Cannot instantiate trust manager for the " + "default algorithm (x509) - misconfigured java?");
            // NoSuchAlgorithmException is rethrown as LoginException carrying the unknown_error
            // label; a KeyStoreException from init propagates unchanged.
            throw new LoginException(Util.getLabel("unknown_error", ex));
        }
    }

    public static class DelegatingX509TrustManager extends X509ExtendedTrustManager {
        /**
         * List of trust managers available for delegation.
         */
        private final List<X509ExtendedTrustManager> trustManagers = new ArrayList<>();

        /**
         * Constructor
         * @param defaultTrustManager default trust manager to be used
         * @param customTrustManager custom trust manager
         */
        public DelegatingX509TrustManager(X509ExtendedTrustManager defaultTrustManager, X509ExtendedTrustManager customTrustManager) {
            // The custom manager is added before the default, so it is consulted first and its
            // issuers are listed first; a null argument is simply left out.
            if (customTrustManager != null) {
                this.trustManagers.add(customTrustManager);
            }
            if (defaultTrustManager != null) {
                this.trustManagers.add(defaultTrustManager);
            }
        }

        @Override
        public void checkClientTrusted(X509Certificate[] x509Certificates, String authType) throws CertificateException {
            // Each check override wraps the matching call on a delegate in a CheckTrusted lambda,
            // so that checkTrusted can try the delegates in order.
            checkTrusted(x509Certificates
                    , trustManager -> trustManager.checkClientTrusted(x509Certificates, authType));
        }

        @Override
        public void checkServerTrusted(X509Certificate[] x509Certificates, String authType) throws CertificateException {
            checkTrusted(x509Certificates
                    , trustManager -> trustManager.checkServerTrusted(x509Certificates, authType));
        }

        @Override
        public void checkClientTrusted(X509Certificate[] x509Certificates, String authType, Socket socket) throws CertificateException {
            checkTrusted(x509Certificates
                    , trustManager -> trustManager.checkClientTrusted(x509Certificates, authType, socket));
        }

        @Override
        public void checkServerTrusted(X509Certificate[] x509Certificates, String authType, Socket socket) throws CertificateException {
            checkTrusted(x509Certificates
                    , trustManager -> trustManager.checkServerTrusted(x509Certificates, authType, socket));
        }

        @Override
        public void checkClientTrusted(X509Certificate[] x509Certificates, String authType, SSLEngine engine) throws CertificateException {
            checkTrusted(x509Certificates
                    , trustManager -> trustManager.checkClientTrusted(x509Certificates, authType, engine));

        }

        @Override
        public void checkServerTrusted(X509Certificate[] x509Certificates, String authType, SSLEngine engine) throws CertificateException {
            checkTrusted(x509Certificates
                    , trustManager -> trustManager.checkServerTrusted(x509Certificates, authType, engine));
        }

        @Override
        public X509Certificate[] getAcceptedIssuers() {
            List<X509Certificate> acceptedIssuers = new ArrayList<>();
            for (X509TrustManager trustManager : trustManagers) {
                // The issuers of all delegates are concatenated without removing duplicates.
                acceptedIssuers.addAll(List.of(trustManager.getAcceptedIssuers()));
            }

            return acceptedIssuers.toArray(X509Certificate[]::new);
        }

        private void checkTrusted(X509Certificate[] x509Certificates, CheckTrusted checkTrusted) throws CertificateException {
            // A check with no delegates throws IllegalStateException, not CertificateException.
            if (this.trustManagers.isEmpty()) {
                throw new IllegalStateException("No trust manager present");
            }

            // Dates are checked before any delegate runs, so an expired or not-yet-valid
            // certificate anywhere in the chain is rejected even if a delegate would accept it.
            validateCertificateChainDates(x509Certificates);

            CertificateException lastException = null;
            for (X509ExtendedTrustManager trustManager : trustManagers) {
                try {
                    // The first delegate that returns without throwing accepts the chain. For
                    // example, when a custom keystore rejects a public server, the default manager
                    // still gets the chance to accept it.
                    checkTrusted.invoke(trustManager);
                    return;
                } catch (CertificateException ex) {
                    lastException = ex;
                }
            }

            if (lastException != null) {
                // Every delegate rejected the chain, so the exception from the last one tried is
                // reported, which is the default manager's when both exist.
                throw lastException;
            }
        }

        private void validateCertificateChainDates(X509Certificate[] x509Certificates) throws CertificateException {
            LOG.info("Check certificate date");
            if (x509Certificates == null || x509Certificates.length == 0) {
                // A null or empty chain raises IllegalArgumentException rather than a
                // CertificateException.
                throw new IllegalArgumentException("No certificate found");
            }

            for (X509Certificate certificate : x509Certificates) {
                // checkValidity compares against the current time and throws
                // CertificateExpiredException or CertificateNotYetValidException, both subclasses
                // of CertificateException.
                certificate.checkValidity();
            }
        }

    }

    @FunctionalInterface
    public static interface CheckTrusted {
        void invoke(X509ExtendedTrustManager trustManager) throws CertificateException;
    }

}

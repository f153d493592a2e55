/*
 * Stand-in for the exchange's remote services host (test code, not part of the client). It stands in for:
 *  - the remote profile storage v3 SOAP service (RemoteProfileServiceV3),
 *  - the remote performance log v2 SOAP service (RemoteLogServiceV2),
 *  - the web pages the client opens in the browser: documentation (deploymentUrl + /documentation/),
 *    customer portal (/portal/) and change / forgotten password (/password/).
 * Both SOAP services are published with Apache CXF on its embedded Jetty from the client's own service interfaces,
 * under http://127.0.0.1:18080/services/, and accept only HTTP Basic credentials of the exchange stand-in's users.
 *
 * Run: mvn -q test-compile exec:java -Dexec.classpathScope=test -Dexec.mainClass=com.dortenex.comxerv.standin.remote.RemoteStandIn
 * System properties: standin.config (users, default stubs/exchange/standin.properties),
 * standin.remote.dataDir (profiles and statistics log, default target/standin-remote),
 * standin.remote.host (default 127.0.0.1), standin.remote.port (default 18080).
 */
package com.dortenex.comxerv.standin.remote;

import com.dortenex.m7.comtrader.remote.log.v2.RemoteLogService;
import com.dortenex.m7.comtrader.remote.profilestorage.v3.RemoteProfileService;

import java.io.IOException;
import java.nio.file.Path;
import java.security.GeneralSecurityException;
import java.util.ArrayList;
import java.util.List;

import org.apache.cxf.Bus;
import org.apache.cxf.BusFactory;
import org.apache.cxf.endpoint.Server;
import org.apache.cxf.jaxws.JaxWsServerFactoryBean;
import org.apache.cxf.transport.http_jetty.JettyHTTPServerEngine;
import org.apache.cxf.transport.http_jetty.JettyHTTPServerEngineFactory;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public final class RemoteStandIn implements AutoCloseable {

    private static final Logger LOG = LoggerFactory.getLogger(RemoteStandIn.class);

    public static final String DEFAULT_HOST = "127.0.0.1";
    public static final int DEFAULT_PORT = 18080;
    public static final String DEFAULT_CONFIG = "stubs/exchange/standin.properties";
    public static final String DEFAULT_DATA_DIR = "target/standin-remote";

    /** Path under which the client expects its services (remote.properties profile-storage-primary). */
    public static final String SERVICES_PATH = "/services/";
    /** Service names the client appends to the base URL (RemoteProfileServiceProxy, RemoteLogServiceProxy). */
    public static final String PROFILE_SERVICE_NAME = "RemoteProfileServiceV3";
    public static final String LOG_SERVICE_NAME = "RemoteLogServiceV2";

    public static final String STATISTICS_LOG_FILE = "performance-statistics.log";
    public static final String PROFILES_DIR = "profiles";

    private final Bus bus;
    private final String host;
    private final int port;
    private final Path dataDir;
    private final List<Server> endpoints = new ArrayList<>();

    private RemoteStandIn(Bus bus, String host, int port, Path dataDir) {
        this.bus = bus;
        this.host = host;
        this.port = port;
        this.dataDir = dataDir;
    }

    /** Starts on 127.0.0.1:18080. */
    public static RemoteStandIn start(Path configFile, Path dataDir) throws IOException {
        return start(DEFAULT_HOST, DEFAULT_PORT, configFile, dataDir);
    }

    public static RemoteStandIn start(String host, int port, Path configFile, Path dataDir) throws IOException {
        StandInUsers users = StandInUsers.load(configFile);
        ProfileFileStore profileStore = new ProfileFileStore(dataDir.resolve(PROFILES_DIR));
        StandInRemoteProfileService profileService = new StandInRemoteProfileService(profileStore);
        StandInRemoteLogService logService = new StandInRemoteLogService(dataDir.resolve(STATISTICS_LOG_FILE));

        // A new bus must not become the default bus of this thread: client proxies created later on the same
        // thread (in-process tests) would otherwise share it and die with it in close().
        Bus previousThreadBus = BusFactory.getThreadDefaultBus(false);
        Bus bus = BusFactory.newInstance().createBus();
        BusFactory.setThreadDefaultBus(previousThreadBus);

        RemoteStandIn standIn = new RemoteStandIn(bus, host, port, dataDir);
        try {
            // The pages are extra Jetty handlers next to CXF's service contexts; they must be set before the
            // first endpoint starts the server.
            JettyHTTPServerEngine engine;
            try {
                engine = bus.getExtension(JettyHTTPServerEngineFactory.class)
                        .createJettyHTTPServerEngine(host, port, "http");
            } catch (GeneralSecurityException e) {
                throw new IOException("Could not create the HTTP server engine on " + host + ":" + port, e);
            }
            engine.setHandlers(List.of(StaticPages.createHandler(configFile)));

            BasicAuthInterceptor authInterceptor = new BasicAuthInterceptor(users);
            standIn.publish(RemoteProfileService.class, profileService, PROFILE_SERVICE_NAME, authInterceptor);
            standIn.publish(RemoteLogService.class, logService, LOG_SERVICE_NAME, authInterceptor);
        } catch (IOException | RuntimeException | Error e) {
            standIn.close();
            throw e;
        }
        LOG.info("Remote services stand-in listening on {} (users from {}, data in {})",
                standIn.getServicesUrl(), configFile.toAbsolutePath(), dataDir.toAbsolutePath());
        return standIn;
    }

    private <T> void publish(Class<T> serviceInterface, T implementation, String serviceName,
            BasicAuthInterceptor authInterceptor) {
        JaxWsServerFactoryBean factory = new JaxWsServerFactoryBean();
        factory.setBus(bus);
        factory.setServiceClass(serviceInterface);
        factory.setServiceBean(implementation);
        factory.setAddress(getServicesUrl() + serviceName);
        factory.getInInterceptors().add(authInterceptor);
        endpoints.add(factory.create());
        LOG.info("Published {} at {}", serviceInterface.getName(), getServicesUrl() + serviceName);
    }

    /** Base URL of the services, as remote.properties gives it to the client (ends with '/'). */
    public String getServicesUrl() {
        return getBaseUrl() + SERVICES_PATH;
    }

    /** deploymentUrl of the pages (documentation at /documentation/, portal at /portal/, password at /password/). */
    public String getBaseUrl() {
        return "http://" + host + ":" + port;
    }

    public Path getStatisticsLogFile() {
        return dataDir.resolve(STATISTICS_LOG_FILE);
    }

    public Path getProfilesDir() {
        return dataDir.resolve(PROFILES_DIR);
    }

    @Override
    public void close() {
        for (Server endpoint : endpoints) {
            endpoint.destroy();
        }
        endpoints.clear();
        bus.shutdown(true);
        // The engine factory keeps its engines per port in a static map; drop ours so the port is free again.
        JettyHTTPServerEngineFactory.destroyForPort(port);
        LOG.info("Remote services stand-in on {} stopped", getBaseUrl());
    }

    public static void main(String[] args) throws Exception {
        Path configFile = Path.of(System.getProperty("standin.config", DEFAULT_CONFIG));
        Path dataDir = Path.of(System.getProperty("standin.remote.dataDir", DEFAULT_DATA_DIR));
        String host = System.getProperty("standin.remote.host", DEFAULT_HOST);
        int port = Integer.getInteger("standin.remote.port", DEFAULT_PORT);

        RemoteStandIn standIn = start(host, port, configFile, dataDir);
        Runtime.getRuntime().addShutdownHook(new Thread(standIn::close, "remote-standin-shutdown"));
        System.out.println("Remote services stand-in running: " + standIn.getServicesUrl() + PROFILE_SERVICE_NAME
                + ", " + standIn.getServicesUrl() + LOG_SERVICE_NAME + ", pages under " + standIn.getBaseUrl()
                + "/documentation/ /portal/ /password/ (Ctrl+C stops it)");
        Thread.currentThread().join();
    }
}

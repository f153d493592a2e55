package com.dortenex.comxerv.standin.remote;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.dortenex.comxerv.comtrader.app.ApplicationContextImpl;
import com.dortenex.comxerv.comtrader.app.login.MasterLoginModel;
import com.dortenex.comxerv.comtrader.core.ApplicationContext;
import com.dortenex.comxerv.comtrader.service.performancemonitoring.LocalAndRemoteLogService;
import com.dortenex.comxerv.comtrader.service.profile.ProfileServiceAuthenticationException;
import com.dortenex.comxerv.comtrader.service.profile.RemoteProfileServiceProxy;
import com.dortenex.comxerv.comtrader.util.RemoteServiceUtil;
import com.dortenex.m7.comtrader.remote.log.v2.data.Client;
import com.dortenex.m7.comtrader.remote.log.v2.data.RequestDuration;
import com.dortenex.m7.comtrader.remote.profilestorage.v3.ProfileServiceException;
import com.dortenex.m7.comtrader.remote.profilestorage.v3.ProfileServiceException.ErrorType;
import com.dortenex.m7.comtrader.remote.profilestorage.v3.data.Profile;
import com.google.common.eventbus.EventBus;
import com.google.inject.Guice;
import com.google.inject.Injector;
import com.google.inject.Module;

import java.io.IOException;
import java.net.ServerSocket;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * Starts the remote services stand-in in-process on a free port and calls it through the client's own remote service
 * proxies, wired by Guice as in the client.
 */
class RemoteStandInTest {

    private static final Path CONFIG = Path.of(System.getProperty("standin.config", RemoteStandIn.DEFAULT_CONFIG));
    private static final String USER = "TRADER1";
    private static final String PASSWORD = "trader1";

    /**
     * JUnit gives each test a new directory, so no profile or log line carries over between tests;
     * within one test the restart reuses it.
     */
    @TempDir
    Path dataDir;

    private int port;
    private RemoteStandIn standIn;

    @BeforeEach
    void startStandIn() throws IOException {
        try (ServerSocket socket = new ServerSocket(0)) {
            port = socket.getLocalPort();
        }
        standIn = RemoteStandIn.start(RemoteStandIn.DEFAULT_HOST, port, CONFIG, dataDir);
    }

    @AfterEach
    void stopStandIn() {
        standIn.close();
    }

    @Test
    void profileIsStoredAndRestoredThroughTheClientsRemoteProfileService() throws IOException {
        // A random environment id, so no profile for it can exist before the test creates one.
        String environment = "test-" + UUID.randomUUID();
        RemoteProfileServiceProxy profiles = client(USER, PASSWORD).getInstance(RemoteProfileServiceProxy.class);

        assertFalse(profiles.profileExists("LOCAL", USER, environment));
        assertEquals(ErrorType.PROFILE_DOESNT_EXIST, assertThrows(ProfileServiceException.class,
                () -> profiles.loadProfile("LOCAL", USER, environment)).getErrorType());

        Profile profile = new Profile("LOCAL", USER, 1000006L, environment, 1700000000000L, "{\"theme\":\"dark\"}");
        profiles.createProfile(profile);
        // Creating a profile that already exists is rejected; changes go through storeProfile
        // instead.
        assertEquals(ErrorType.PROFILE_ALREADY_EXISTS, assertThrows(ProfileServiceException.class,
                () -> profiles.createProfile(profile)).getErrorType());
        // The new content has non-ASCII characters, so reading it back also checks that the text
        // encoding survives the file store.
        profile.setContent("{\"theme\":\"light \u00e4\u20ac\"}");
        profile.setLastProfileSaveTimeStamp(1700000001000L);
        profiles.storeProfile(profile);

        // A new stand-in on the same data directory gives the profile back from its file store.
        standIn.close();
        standIn = RemoteStandIn.start(RemoteStandIn.DEFAULT_HOST, port, CONFIG, dataDir);
        Profile loaded = client(USER, PASSWORD).getInstance(RemoteProfileServiceProxy.class)
                .loadProfile("LOCAL", USER, environment);

        assertEquals("LOCAL", loaded.getExchangeId());
        assertEquals(USER, loaded.getUserName());
        assertEquals(environment, loaded.getEnvironmentId());
        assertEquals(1000006L, loaded.getFormatVersion());
        // The timestamp of the stored update, not the one given at creation, must come back.
        assertEquals(1700000001000L, loaded.getLastProfileSaveTimeStamp());
        assertEquals("{\"theme\":\"light \u00e4\u20ac\"}", loaded.getContent());
    }

    @Test
    void wrongPasswordGivesTheClientsAuthenticationError() {
        // Both a wrong password and an unknown user must surface as the client's
        // ProfileServiceAuthenticationException.
        RemoteProfileServiceProxy profiles = client(USER, "not-" + PASSWORD)
                .getInstance(RemoteProfileServiceProxy.class);
        assertThrows(ProfileServiceAuthenticationException.class, () -> profiles.profileExists("LOCAL", USER, "x"));

        RemoteProfileServiceProxy unknownUser = client("NOBODY", PASSWORD).getInstance(RemoteProfileServiceProxy.class);
        assertThrows(ProfileServiceAuthenticationException.class, () -> unknownUser.profileExists("LOCAL", USER, "x"));
    }

    @Test
    void statisticsArriveAtTheLogService() throws IOException {
        Client client = new Client();
        client.setLoginName(USER);
        client.setExchangeId("LOCAL");
        client.setEnvironmentId("test");
        client.setApiVersion("v6");
        client.setClientId("client-1");
        client.setClientVersion("6.0-SNAPSHOT");
        RequestDuration duration = new RequestDuration();
        String correlationId = UUID.randomUUID().toString();
        duration.setCorrelationId(correlationId);
        duration.setType(RequestDuration.OPERATION_TYPE_ORDER_ENTRY);
        duration.setSent(12L);
        duration.setAck(34L);

        // The log service is called once with one duration, so the statistics file must hold
        // exactly one line.
        client(USER, PASSWORD).getInstance(LocalAndRemoteLogService.class).store(client, List.of(duration));

        List<String> lines = Files.readAllLines(standIn.getStatisticsLogFile(), StandardCharsets.UTF_8);
        assertEquals(1, lines.size());
        // The line must name the authenticated caller and contain the toString forms of both the
        // client and the duration.
        assertTrue(lines.get(0).contains("caller=" + USER), lines.get(0));
        assertTrue(lines.get(0).contains(client.toString()), lines.get(0));
        assertTrue(lines.get(0).contains(duration.toString()), lines.get(0));
    }

    /** The client's remote services as its injector builds them, logged in as the given user. */
    private Injector client(String user, String password) {
        return client(standIn.getServicesUrl(), user, password);
    }

    /** The same for the services at this URL, with the further bindings a service needs. */
    static Injector client(String servicesUrl, String user, String password, Module... more) {
        // The login model is built with a null argument and only carries the user name and the
        // password the proxies authenticate with.
        MasterLoginModel login = new MasterLoginModel(null);
        login.setMasterUsername(user);
        login.setMasterPassword(password.toCharArray());
        RemoteServiceUtil remoteServiceUtil = new RemoteServiceUtil() {
            @Override
            public String getPrimaryProfileStorageUrl() {
                return servicesUrl;
            }

            @Override
            public String getSecondaryProfileStorageUrl() {
                return null;
            }
        };
        // The caller's modules come first and the base bindings are added after them. Guice
        // refuses a key bound twice, so the extra modules must not bind any of the four types
        // bound here.
        List<Module> modules = new ArrayList<>(List.of(more));
        modules.add(binder -> {
            binder.bind(ApplicationContext.class).to(ApplicationContextImpl.class);
            // Each injector gets its own EventBus, so nothing posted by one client reaches
            // another.
            binder.bind(EventBus.class).toInstance(new EventBus());
            binder.bind(MasterLoginModel.class).toInstance(login);
            binder.bind(RemoteServiceUtil.class).toInstance(remoteServiceUtil);
        });
        return Guice.createInjector(modules);
    }
}

package com.dortenex.comxerv.standin.remote;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.dortenex.comxerv.comtrader.service.UserAlertService;
import com.dortenex.comxerv.comtrader.service.profile.LocalAndRemoteProfileService;
import com.dortenex.comxerv.comtrader.service.time.TimeService;
import com.dortenex.m7.comtrader.remote.profilestorage.v3.data.Profile;

import java.lang.reflect.Proxy;
import java.net.ServerSocket;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import java.util.stream.Stream;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * "save configuration" stores the profile locally and on the remote profile service; after the local
 * profile folder is emptied the next load (at login) brings the layout back from the remote service and writes the
 * local copy again. Uses the client's LocalAndRemoteProfileService, wired by Guice, against the stand-in in-process.
 */
class ProfileRestoreTest {

    private static final Path CONFIG = Path.of(System.getProperty("standin.config", RemoteStandIn.DEFAULT_CONFIG));

    @Test
    void profileOfAnEmptiedLocalFolderComesBackFromTheRemoteService(@TempDir Path home, @TempDir Path dataDir)
            throws Exception {
        int port;
        try (ServerSocket socket = new ServerSocket(0)) {
            port = socket.getLocalPort();
        }
        String userHome = System.getProperty("user.home");
        System.setProperty("user.home", home.toString()); // LocalProfileService keeps its folder under user.home
        try (RemoteStandIn standIn = RemoteStandIn.start(RemoteStandIn.DEFAULT_HOST, port, CONFIG, dataDir)) {
            LocalAndRemoteProfileService profiles = profileService(standIn.getServicesUrl());
            Path localFolder = home.resolve(".comtrader-profiles");
            Profile saved = new Profile("LOCALv6", "TRADER1", 1000006L, "local", 1700000000000L,
                    "{\"tabs\":[\"Trading\",\"Messages\",\"New tab\"]}");

            profiles.storeProfile(saved); // MasterProfileService.saveConfiguration -> ProfileManager.saveProfile

            List<Path> localFiles = list(localFolder);
            assertEquals(1, localFiles.size());
            for (Path file : localFiles) {
                Files.delete(file);
            }
            Profile loaded = profiles.loadProfile("LOCALv6", "TRADER1", "local");

            assertEquals(saved.getContent(), loaded.getContent());
            assertEquals(saved.getLastProfileSaveTimeStamp(), loaded.getLastProfileSaveTimeStamp());
            assertTrue(Files.readString(list(localFolder).get(0)).contains("New tab"), "local copy written again");
        } finally {
            System.setProperty("user.home", userHome);
        }
    }

    private static List<Path> list(Path folder) throws Exception {
        try (Stream<Path> files = Files.list(folder)) {
            return files.toList();
        }
    }

    /** The client's combined profile service as its injector builds it, logged in as TRADER1. */
    private static LocalAndRemoteProfileService profileService(String servicesUrl) {
        return RemoteStandInTest.client(servicesUrl, "TRADER1", "trader1", binder -> {
            // only used when the remote service fails, which it must not here
            binder.bind(UserAlertService.class).toInstance(unused(UserAlertService.class));
            binder.bind(TimeService.class).toInstance(unused(TimeService.class));
        }).getInstance(LocalAndRemoteProfileService.class);
    }

    private static <T> T unused(Class<T> type) {
        return type.cast(Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[] {type}, (proxy, method, args) -> {
            throw new AssertionError(type.getSimpleName() + "." + method.getName() + " called");
        }));
    }
}

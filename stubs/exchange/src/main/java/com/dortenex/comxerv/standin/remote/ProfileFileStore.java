/*
 * Stand-in for the persistent storage behind the exchange's remote profile service (test code, not part of the
 * client): one properties file per exchange, user and environment under <dataDir>/profiles, so profiles survive a
 * restart of the stand-in.
 */
package com.dortenex.comxerv.standin.remote;

import com.dortenex.m7.comtrader.remote.profilestorage.v3.data.Profile;

import java.io.IOException;
import java.io.Reader;
import java.io.Writer;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.DirectoryStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;
import java.util.List;
import java.util.Properties;

final class ProfileFileStore {

    private static final String EXTENSION = ".properties";

    private final Path directory;

    ProfileFileStore(Path directory) throws IOException {
        this.directory = directory;
        Files.createDirectories(directory);
    }

    List<Profile> loadAll() throws IOException {
        List<Profile> profiles = new ArrayList<>();
        try (DirectoryStream<Path> files = Files.newDirectoryStream(directory, "*" + EXTENSION)) {
            for (Path file : files) {
                profiles.add(read(file));
            }
        }
        return profiles;
    }

    void write(Profile profile) throws IOException {
        Properties properties = new Properties();
        properties.setProperty("exchangeId", profile.getExchangeId());
        properties.setProperty("userName", profile.getUserName());
        properties.setProperty("environmentId", profile.getEnvironmentId());
        properties.setProperty("formatVersion", Long.toString(profile.getFormatVersion()));
        if (profile.getLastProfileSaveTimeStamp() != null) {
            properties.setProperty("lastProfileSaveTimeStamp", profile.getLastProfileSaveTimeStamp().toString());
        }
        if (profile.getContent() != null) {
            properties.setProperty("content", profile.getContent());
        }
        Path file = fileOf(profile.getExchangeId(), profile.getUserName(), profile.getEnvironmentId());
        // Written beside the target and moved over it, so a failed write never leaves a half profile.
        Path temporary = Files.createTempFile(directory, "profile", ".tmp");
        try {
            try (Writer writer = Files.newBufferedWriter(temporary, StandardCharsets.UTF_8)) {
                properties.store(writer, "remote profile stand-in");
            }
            Files.move(temporary, file, StandardCopyOption.REPLACE_EXISTING, StandardCopyOption.ATOMIC_MOVE);
        } finally {
            Files.deleteIfExists(temporary);
        }
    }

    private static Profile read(Path file) throws IOException {
        Properties properties = new Properties();
        try (Reader reader = Files.newBufferedReader(file, StandardCharsets.UTF_8)) {
            properties.load(reader);
        }
        String timeStamp = properties.getProperty("lastProfileSaveTimeStamp");
        return new Profile(
                properties.getProperty("exchangeId"),
                properties.getProperty("userName"),
                Long.parseLong(properties.getProperty("formatVersion")),
                properties.getProperty("environmentId"),
                timeStamp == null ? null : Long.valueOf(timeStamp),
                properties.getProperty("content"));
    }

    /** Each id is URL-encoded, so no id can reach outside the directory or clash with another triple. */
    private Path fileOf(String exchangeId, String userName, String environmentId) {
        return directory.resolve(encode(exchangeId) + "__" + encode(userName) + "__" + encode(environmentId)
                + EXTENSION);
    }

    private static String encode(String id) {
        return URLEncoder.encode(id, StandardCharsets.UTF_8).replace(".", "%2E").replace("_", "%5F");
    }
}

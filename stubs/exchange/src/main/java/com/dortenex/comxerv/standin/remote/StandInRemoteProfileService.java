/*
 * Stand-in for the exchange's remote profile storage v3 (test code, not part of the client): implements the client's
 * own RemoteProfileService interface, keeps the profiles per exchange, user and environment in memory and in a
 * ProfileFileStore, and answers with the faults the interface declares (PROFILE_ALREADY_EXISTS on create of an
 * existing profile, PROFILE_DOESNT_EXIST on load or store of a missing one).
 */
package com.dortenex.comxerv.standin.remote;

import com.dortenex.m7.comtrader.remote.profilestorage.v3.ProfileServiceException;
import com.dortenex.m7.comtrader.remote.profilestorage.v3.ProfileServiceException.ErrorType;
import com.dortenex.m7.comtrader.remote.profilestorage.v3.RemoteProfileService;
import com.dortenex.m7.comtrader.remote.profilestorage.v3.data.Profile;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

final class StandInRemoteProfileService implements RemoteProfileService {

    private static final Logger LOG = LoggerFactory.getLogger(StandInRemoteProfileService.class);

    private record Key(String exchangeId, String userName, String environmentId) {
    }

    private final ProfileFileStore store;
    private final Map<Key, Profile> profiles = new HashMap<>();

    StandInRemoteProfileService(ProfileFileStore store) throws IOException {
        this.store = store;
        for (Profile profile : store.loadAll()) {
            profiles.put(keyOf(profile), profile);
        }
        LOG.info("{} stored profile(s) loaded", profiles.size());
    }

    @Override
    public synchronized boolean profileExists(String exchangeId, String userName, String environmentId) {
        return profiles.containsKey(key(exchangeId, userName, environmentId));
    }

    @Override
    public synchronized void createProfile(Profile profile) {
        Key key = keyOf(profile);
        if (profiles.containsKey(key)) {
            throw new ProfileServiceException(ErrorType.PROFILE_ALREADY_EXISTS, "Profile already exists: " + key);
        }
        save(key, profile);
        LOG.info("Profile created: {}", key);
    }

    @Override
    public synchronized Profile loadProfile(String exchangeId, String userName, String environmentId) {
        Key key = key(exchangeId, userName, environmentId);
        Profile profile = profiles.get(key);
        if (profile == null) {
            throw new ProfileServiceException(ErrorType.PROFILE_DOESNT_EXIST, "Profile doesn't exist: " + key);
        }
        return copy(profile);
    }

    @Override
    public synchronized void storeProfile(Profile profile) {
        Key key = keyOf(profile);
        if (!profiles.containsKey(key)) {
            throw new ProfileServiceException(ErrorType.PROFILE_DOESNT_EXIST, "Profile doesn't exist: " + key);
        }
        save(key, profile);
        LOG.info("Profile stored: {}", key);
    }

    @Override
    public String ping() {
        return "RemoteProfileServiceV3 stand-in";
    }

    private void save(Key key, Profile profile) {
        Profile stored = copy(profile);
        try {
            store.write(stored);
        } catch (IOException e) {
            LOG.error("Could not write profile {}", key, e);
            throw new ProfileServiceException(ErrorType.IO_ERROR, "Could not write profile: " + key);
        }
        profiles.put(key, stored);
    }

    private static Key keyOf(Profile profile) {
        if (profile == null) {
            throw new ProfileServiceException(ErrorType.OTHER, "No profile given.");
        }
        return key(profile.getExchangeId(), profile.getUserName(), profile.getEnvironmentId());
    }

    private static Key key(String exchangeId, String userName, String environmentId) {
        if (exchangeId == null || userName == null || environmentId == null) {
            throw new ProfileServiceException(ErrorType.OTHER,
                    "exchangeId, userName and environmentId are required.");
        }
        return new Key(exchangeId, userName, environmentId);
    }

    private static Profile copy(Profile profile) {
        return new Profile(profile.getExchangeId(), profile.getUserName(), profile.getFormatVersion(),
                profile.getEnvironmentId(), profile.getLastProfileSaveTimeStamp(), profile.getContent());
    }
}

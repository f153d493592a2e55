/*
 * Combines the local file store with the fault-tolerant remote store so that profile operations
 * still work when one side fails. Writes go to the remote store first; a failure there is logged
 * and dropped. The local write then runs in a finally block, and any failure of that write
 * propagates to the caller. Loads query both stores, prefer the remote copy, and write the chosen
 * profile to the other store to bring the two into line. An existence check returns true if either
 * side reports the profile, and fails only when both checks fail.
 */
package com.dortenex.comxerv.comtrader.service.profile;

import com.dortenex.m7.comtrader.remote.profilestorage.v3.ProfileService;
import com.dortenex.m7.comtrader.remote.profilestorage.v3.ProfileServiceException;
import com.dortenex.m7.comtrader.remote.profilestorage.v3.ProfileServiceException.ErrorType;
import com.dortenex.m7.comtrader.remote.profilestorage.v3.data.Profile;
import com.google.inject.Inject;
import com.google.inject.Singleton;

import java.util.Optional;
import java.util.stream.Stream;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

@Singleton
public class LocalAndRemoteProfileService implements ProfileService {

    private static final Logger LOG = LoggerFactory.getLogger(LocalAndRemoteProfileService.class);

    private final ProfileService localProfileService;
    private final ProfileService remoteProfileService;

    @Inject
    public LocalAndRemoteProfileService(LocalProfileService localProfileService,
            FaultTolerantRemoteProfileService remoteProfileService) {
        this.localProfileService = localProfileService;
        this.remoteProfileService = remoteProfileService;
    }

    @Override
    public boolean profileExists(String exchangeId, String userName, String environmentId)
            throws ProfileServiceException {
        // Both sides are always queried. Example: local check fails (empty) and remote returns
        // false, so the result is false; if both fail, the exception below is thrown.
        Optional<Boolean> localExists = profileExists(localProfileService, exchangeId, userName, environmentId);
        Optional<Boolean> remoteExists = profileExists(remoteProfileService, exchangeId, userName, environmentId);

        if (!localExists.isPresent() && !remoteExists.isPresent())
            throw new ProfileServiceException(ErrorType.OTHER, "Could not check profile.");

        return localExists.orElse(false) || remoteExists.orElse(false);
    }

    private Optional<Boolean> profileExists(ProfileService profileService, String exchangeId, String userName,
            String environmentId) {
        try {
            // A ProfileServiceException is logged and turned into an empty result, so one failing
            // side does not stop the other from being asked.
            return Optional.ofNullable(profileService.profileExists(exchangeId, userName, environmentId));
        } catch (ProfileServiceException e) {
            LOG.error("Could not check profile.", e);
            return Optional.empty();
        }
    }

    @Override
    public void createProfile(Profile profile) throws ProfileServiceException {
        try {
            // A remote ProfileServiceException is logged and swallowed. The finally block ensures
            // the local create runs even if the remote side threw something else.
            createProfile(profile, remoteProfileService);
        } catch (ProfileServiceException e) {
            LOG.error("Could not create profile", e);
        } finally {
            createProfile(profile, localProfileService);
        }
    }

    private void createProfile(Profile profile, ProfileService profileService) {
        try {
            profileService.createProfile(profile);
        } catch (ProfileServiceException e) {
            // This makes create behave as create-or-update. Any other error is rethrown, and an
            // exception thrown by the fallback store also propagates.
            if (e.getErrorType() == ErrorType.PROFILE_ALREADY_EXISTS) {
                profileService.storeProfile(profile);
            } else {
                throw e;
            }
        }
    }

    @Override
    public void storeProfile(Profile profile) throws ProfileServiceException {
        try {
            storeProfile(profile, remoteProfileService);
        } catch (ProfileServiceException e) {
            LOG.error("Could not store profile", e);
        } finally {
            storeProfile(profile, localProfileService);
        }
    }

    private void storeProfile(Profile profile, ProfileService profileService) {
        try {
            profileService.storeProfile(profile);
        } catch (ProfileServiceException e) {
            // This mirrors createProfile: storing a missing profile falls back to creating it.
            if (e.getErrorType() == ErrorType.PROFILE_DOESNT_EXIST) {
                profileService.createProfile(profile);
            } else {
                throw e;
            }
        }

    }

    @Override
    public Profile loadProfile(String exchangeId, String userName, String environmentId) throws ProfileServiceException {
        // The remote store is asked first, but both stores are always loaded, and either may be
        // empty after a logged failure.
        Optional<Profile> remoteProfile = getProfile(remoteProfileService, exchangeId, userName, environmentId);
        Optional<Profile> localProfile = getProfile(localProfileService, exchangeId, userName, environmentId);

        // When both copies are present, the remote one is chosen and then written over the local
        // one; timestamps are not compared.
        Optional<Profile> profile = getProfile(remoteProfile, localProfile);
        if (!remoteProfile.isPresent() && !localProfile.isPresent()) {
            throw new ProfileServiceException(ErrorType.OTHER, "Could not load profile.");
        } else if (remoteProfile.isPresent()) {
            overwriteProfile(remoteProfile.get(), localProfileService);
        } else {
            overwriteProfile(localProfile.get(), remoteProfileService);
        }

        // The profile is present here, because the case where both are empty has already thrown.
        return profile.get();
    }

    /**
     * Failures while copying to the other store are only logged, so loadProfile still returns the
     * profile it found.
     */
    private void overwriteProfile(Profile profile, ProfileService destinationProfileService) {
        try {
            if (destinationProfileService.profileExists(profile.getExchangeId(), profile.getUserName(),
                    profile.getEnvironmentId())) {
                destinationProfileService.storeProfile(profile);
            } else {
                destinationProfileService.createProfile(profile);
            }
        } catch (ProfileServiceException e) {
            LOG.error("Could not overwrite profile.", e);
        }
    }

    private Optional<Profile> getProfile(Optional<Profile> remoteProfile, Optional<Profile> localProfile) {
        // Stream.of keeps the argument order, so the remote profile wins whenever it is present.
        return Stream.of(remoteProfile, localProfile).filter(Optional::isPresent).map(Optional::get).findFirst();
    }

    private Optional<Profile> getProfile(ProfileService service, String exchangeId, String userName,
            String environmentId) {
        try {
            return Optional.ofNullable(service.loadProfile(exchangeId, userName, environmentId));
        } catch (ProfileServiceException e) {
            LOG.error("Could not load profile", e);
            return Optional.empty();
        }
    }

}

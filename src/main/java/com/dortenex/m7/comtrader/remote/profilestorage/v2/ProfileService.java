package com.dortenex.m7.comtrader.remote.profilestorage.v2;

import com.dortenex.m7.comtrader.remote.profilestorage.v2.data.Profile;

/**
 * Provides means of storing and loading profiles.
 */
public interface ProfileService {
    boolean profileExists(String exchangeId, String userName);

    /**
     * Create a profile.
     * @param profile A profile which to create
     */
    void createProfile(Profile profile);

    /**
     * Load profile.
     * @param exchangeId Exchange id under which the profile is saved.
     * @param userName A name of the profile to be loaded.
     * @return Loaded profile.
     */
    Profile loadProfile(String exchangeId, String userName);

    /**
     * Store profile. Does not return any object.
     * @param profile The profile to be stored.
     */
    void storeProfile(Profile profile);
}

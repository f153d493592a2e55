/*
 * Local contract for checking, creating, loading and storing v1 profiles, each addressed by
 * exchange id, user name and environment id.
 */
package com.dortenex.m7.comtrader.remote.profilestorage.v1a;

import com.dortenex.m7.comtrader.remote.profilestorage.v1.data.Profile;

/**
 * Profile service interface working with the v1 profile data.
 */
@SuppressWarnings("unused")
public interface ProfileService {
    boolean profileExists(String exchangeId, String userName, String environmentId);

    void createProfile(Profile profile);

    Profile loadProfile(String exchangeId, String userName, String environmentId);

    void storeProfile(Profile profile);
}

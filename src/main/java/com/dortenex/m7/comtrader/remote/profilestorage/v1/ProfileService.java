/*
 * Local contract for checking, creating, loading and saving named profiles, which are looked up by
 * a client id together with a profile name.
 */
package com.dortenex.m7.comtrader.remote.profilestorage.v1;

import com.dortenex.m7.comtrader.remote.profilestorage.v1.data.Profile;

public interface ProfileService {

    boolean profileExists(String clientId, String profileName);

    void createProfile(Profile profile);

    Profile loadProfile(String clientId, String profileName);

    void storeProfile(Profile profile);
}

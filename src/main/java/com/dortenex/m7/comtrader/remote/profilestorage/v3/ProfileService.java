/*
 * Local contract for profile storage, with each profile keyed by exchange id, user name and
 * environment id: check whether a profile exists, create one, load one, or store one.
 */
package com.dortenex.m7.comtrader.remote.profilestorage.v3;

import com.dortenex.m7.comtrader.remote.profilestorage.v3.data.Profile;

public interface ProfileService {
    public boolean profileExists(
            String exchangeId,
            String userName,
            String environmentId);

    public void createProfile(Profile profile);

    public Profile loadProfile(
            String exchangeId,
            String userName,
            String environmentId);

    public void storeProfile(Profile profile);
}

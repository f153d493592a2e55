/*
 * Contract for producing a v1 Profile identified by exchange id, user name and environment id.
 */
package com.dortenex.m7.comtrader.remote.profilestorage.v1.util;

import com.dortenex.m7.comtrader.remote.profilestorage.v1.data.Profile;

public interface LegacyProfileMigration {
    Profile migrateProfile(String exchangeId, String userName, String environmentId);
}

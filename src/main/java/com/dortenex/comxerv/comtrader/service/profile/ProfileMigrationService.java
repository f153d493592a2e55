/*
 * Contract for registering migrations keyed by target format version and for applying them to
 * loaded profile content.
 */
package com.dortenex.comxerv.comtrader.service.profile;

public interface ProfileMigrationService {

	void registerProfileMigration(ProfileMigration profileMigration, long formatVersionLimit);

	ProfileContentWithFormatVersion migrateProfile(ProfileContentWithFormatVersion profileContentWithFormatVersion);

}

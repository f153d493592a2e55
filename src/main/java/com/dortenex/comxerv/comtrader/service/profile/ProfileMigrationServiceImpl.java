/*
 * Keeps migrations in a TreeMap keyed by target format version, so iteration runs in ascending
 * version order.
 */
package com.dortenex.comxerv.comtrader.service.profile;

import com.google.inject.Singleton;

import java.util.Map;
import java.util.TreeMap;
import java.util.function.Function;

@Singleton public class ProfileMigrationServiceImpl implements ProfileMigrationService {

	private final Map<Long, Function<ProfileContentWithFormatVersion, ProfileContentWithFormatVersion>> migrations = new TreeMap<>();
	private static final Function<ProfileContentWithFormatVersion, ProfileContentWithFormatVersion> EMPTY_MIGRATION = Function.identity();

	@Override
	public ProfileContentWithFormatVersion migrateProfile(ProfileContentWithFormatVersion profileContentWithFormatVersion) {
		// Chains every migration whose target exceeds the content's version with andThen. For
		// example, with targets 1000001 to 1000003 and content at 1000001, the migrations for
		// 1000002 and then 1000003 run; with none newer, the identity returns the input unchanged.
		return migrations.entrySet().stream()
				.filter(entry -> entry.getKey() > profileContentWithFormatVersion.getFormatVersion())
				.map(Map.Entry::getValue)
				.reduce(Function::andThen)
				.orElse(EMPTY_MIGRATION)
				.apply(profileContentWithFormatVersion);
	}

	@Override
	public void registerProfileMigration(ProfileMigration profileMigration, long targetFormatVersion) {
		// A second migration registered for the same target version replaces the first.
		migrations.put(targetFormatVersion, profileMigration);
	}

}

package com.dortenex.comxerv.comtrader.service.profile;

import java.util.function.Function;

/**
 * Function that migrates profile content from lower to higher version.
 * Migrations are applied only to profiles with lower format version.
 */
@FunctionalInterface
public interface ProfileMigration extends Function<ProfileContentWithFormatVersion, ProfileContentWithFormatVersion> {

}

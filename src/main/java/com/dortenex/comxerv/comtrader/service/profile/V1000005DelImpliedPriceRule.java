/*
 * Profile migration to format version 1000005 that deletes the `impliedPriceRules` setting and
 * leaves everything else unchanged. It registers itself with the migration service when
 * constructed.
 */
package com.dortenex.comxerv.comtrader.service.profile;

import com.google.inject.Inject;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class V1000005DelImpliedPriceRule implements ProfileMigration {
    private static final Logger LOG = LoggerFactory.getLogger(V1000005DelImpliedPriceRule.class);
    private static final long NEW_VERSION = 1000005L;

    @Inject
    public V1000005DelImpliedPriceRule(ProfileMigrationService profileMigrationService) {
        profileMigrationService.registerProfileMigration(this, NEW_VERSION);
    }

    @Override
    public ProfileContentWithFormatVersion apply(ProfileContentWithFormatVersion profile) {
        LOG.info("Running profile migration");
        profile.setFormatVersion(NEW_VERSION);

        // Does nothing when the setting is absent, so running this migration on such a profile
        // only changes the version.
        profile.getSettings().remove("impliedPriceRules");

        return profile;
    }
}

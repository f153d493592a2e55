/*
 * Profile migration to format version 1000001 that removes the spread node under
 * `OwnMarketPanelState` from every non-empty serialized component-data string. Guice builds it,
 * and it registers itself with the migration service under that version when constructed.
 */
package com.dortenex.comxerv.comtrader.service.profile;

import com.google.inject.Inject;

import java.util.Map;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class V1000001DelOwnMarketSpread implements ProfileMigration {
    private static final Logger LOG = LoggerFactory.getLogger(V1000001DelOwnMarketSpread.class);
    private static final long NEW_VERSION = 1000001L;

    /**
     * Registration happens in the constructor, so the migration is known to the service only once
     * the injector has created an instance.
     */
    @Inject
    public V1000001DelOwnMarketSpread(ProfileMigrationService profileMigrationService) {
        profileMigrationService.registerProfileMigration(this, NEW_VERSION);
    }

    @Override
    public ProfileContentWithFormatVersion apply(ProfileContentWithFormatVersion profile) {
        LOG.info("Running profile migration");
        profile.setFormatVersion(NEW_VERSION);

        for (Map.Entry<String, String> componentData : profile.getComponentData().entrySet()) {
            String serializedValue = componentData.getValue();
            // Null and empty values are skipped, so `replaceAll` is never called on null.
            if (StringUtils.isNotEmpty(serializedValue)) {
                componentData.setValue(delete(serializedValue));
            }
        }
        return profile;
    }

    /**
     * Deletes the "OwnMarketPanelState/spread" node with any inner nodes and blocks of inner nodes
     */
    private String delete(String serializedValue) {
        // Example: `<OwnMarketPanelState><spread><a>1</a></spread><b/>` becomes
        // `<OwnMarketPanelState><b/>`. The lazy `.*?` stops at the first `spread>`, which here is
        // the closing tag.
        return serializedValue.replaceAll("OwnMarketPanelState><spread>.*?spread>", "OwnMarketPanelState>");
    }
}

/*
 * Profile migration to format version 1000004 that drops the `showImpliedOrders` setting. In every
 * non-empty component-data string, it also deletes each `BottomToolbarItemState` element whose
 * content mentions `indicativeOrdersFilterBottomToolbarChoiceBox`. It registers itself with the
 * migration service at construction.
 */
package com.dortenex.comxerv.comtrader.service.profile;

import com.google.inject.Inject;

import java.util.Map;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class V1000004DelIndicativeOrders implements ProfileMigration {
    private static final Logger LOG = LoggerFactory.getLogger(V1000004DelIndicativeOrders.class);
    private static final long NEW_VERSION = 1000004L;

    @Inject
    public V1000004DelIndicativeOrders(ProfileMigrationService profileMigrationService) {
        profileMigrationService.registerProfileMigration(this, NEW_VERSION);
    }

    @Override
    public ProfileContentWithFormatVersion apply(ProfileContentWithFormatVersion profile) {
        LOG.info("Running profile migration");
        profile.setFormatVersion(NEW_VERSION);

        // Removing an absent key does nothing, so profiles without this setting pass through
        // unchanged.
        profile.getSettings().remove("showImpliedOrders");

        for (Map.Entry<String, String> componentData : profile.getComponentData().entrySet()) {
            String serializedValue = componentData.getValue();
            if (StringUtils.isNotEmpty(serializedValue)) {
                // After the opening tag, the negative lookahead stops the match from running past
                // a closing tag before the marker is found. In
                // `<X>a</X><X>...indicativeOrders...ChoiceBox...</X>` (with `X` for the full class
                // tag), only the second element is removed. The trailing lazy `.*?` then ends at
                // the nearest closing tag.
                serializedValue = serializedValue.replaceAll("\\<com\\.dortenex\\.comxerv\\.comtrader\\.jfx\\.components\\.state\\.BottomToolbarItemState\\>(?:(?!\\</com\\.dortenex\\.comxerv\\.comtrader\\.jfx\\.components\\.state\\.BottomToolbarItemState\\>).)*?indicativeOrdersFilterBottomToolbarChoiceBox.*?\\</com\\.dortenex\\.comxerv\\.comtrader\\.jfx\\.components\\.state\\.BottomToolbarItemState\\>", "");
                componentData.setValue(serializedValue);
            }
        }

        return profile;
    }
}

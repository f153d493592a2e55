/*
 * Profile migration to format version 1000003 that makes the `selectedThemePath` setting start
 * with a slash when it names a `.css` file. The stored value is deserialized, checked, and
 * re-serialized with the shared `ProfileSerializer` only when it changes. It registers itself with
 * the migration service at construction.
 */
package com.dortenex.comxerv.comtrader.service.profile;

import com.google.inject.Inject;

import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class V1000003SelectedThemePath implements ProfileMigration {
    private static final String SELECTED_THEME_PATH = "selectedThemePath";
    private static final Logger LOG = LoggerFactory.getLogger(V1000003SelectedThemePath.class);
    private static final long NEW_VERSION = 1000003L;
    private final ProfileSerializer profileSerializer;

    @Inject
    public V1000003SelectedThemePath(ProfileMigrationService profileMigrationService,
                                     ProfileSerializer profileSerializer) {
        profileMigrationService.registerProfileMigration(this, NEW_VERSION);
        this.profileSerializer = profileSerializer;
    }

    @Override
    public ProfileContentWithFormatVersion apply(ProfileContentWithFormatVersion profile) {
        LOG.info("Running profile migration");
        profile.setFormatVersion(NEW_VERSION);

        for (Map.Entry<String, String> setting : profile.getSettings().entrySet()) {
            if (SELECTED_THEME_PATH.equals(setting.getKey())) {
                // A null value has nothing to deserialize, so the loop moves on to the next entry.
                if (setting.getValue() == null) {
                    continue;
                }

                String value = deserializeValue(setting.getValue());
                // `endsWith(".css")` is checked first, so `charAt(0)` only runs on strings of at
                // least four characters and never on an empty one. Example: `themes/dark.css`
                // becomes `/themes/dark.css`. `/themes/dark.css` and `themes/dark` stay as they
                // are.
                if (value.endsWith(".css") && value.charAt(0) != '/') {
                    setting.setValue(serializeValue("/" + value));
                }
            }
        }

        return profile;
    }

    private String serializeValue(String selectedThemePath) {
        return profileSerializer.writeValue(selectedThemePath);
    }

    private String deserializeValue(String serializedValue) {
        return profileSerializer.readValue(serializedValue);
    }
}

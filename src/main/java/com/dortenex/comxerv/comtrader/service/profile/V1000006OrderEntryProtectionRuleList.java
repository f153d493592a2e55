/*
 * Profile migration to format version 1000006 that rewrites the `orderEntryProtectionRuleList`
 * setting when its text mentions `ObservableListWrapper`. The value is read as a list of raw
 * lists, and each inner list is turned into a `SerializableOrderEntryRule`. The new list is
 * written back with the shared `ProfileSerializer`. It registers itself with the migration service
 * at construction.
 */
package com.dortenex.comxerv.comtrader.service.profile;

import com.dortenex.comxerv.comtrader.service.orderentry.protection.SerializableOrderEntryRule;
import com.google.inject.Inject;

import java.util.List;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class V1000006OrderEntryProtectionRuleList implements ProfileMigration {
    private static final Logger LOG = LoggerFactory.getLogger(V1000006OrderEntryProtectionRuleList.class);
    private static final long NEW_VERSION = 1000006L;
    private final ProfileSerializer profileSerializer;

    @Inject
    public V1000006OrderEntryProtectionRuleList(ProfileMigrationService profileMigrationService,
                                                ProfileSerializer profileSerializer) {
        profileMigrationService.registerProfileMigration(this, NEW_VERSION);
        this.profileSerializer = profileSerializer;
    }

    @Override
    public ProfileContentWithFormatVersion apply(ProfileContentWithFormatVersion profile) {
        // Unlike the other migrations here, the log line includes the target version.
        LOG.info("Running profile migration {}", NEW_VERSION);
        profile.setFormatVersion(NEW_VERSION);

        for (Map.Entry<String, String> setting : profile.getSettings().entrySet()) {
            if ("orderEntryProtectionRuleList".equals(setting.getKey())) {
                // Null values and values without that marker are skipped, so only lists still in
                // the wrapped form are rewritten.
                if (setting.getValue() != null && setting.getValue().contains("ObservableListWrapper")) {
                    setting.setValue(serializeValue(deserializeValue(setting.getValue())));
                }
            }
        }
        return profile;
    }

    private String serializeValue(List<SerializableOrderEntryRule> ruleList) {
        return profileSerializer.writeValue(ruleList);
    }

    private List<SerializableOrderEntryRule> deserializeValue(String serializedValue) {
        // Each inner `List<Object>` holds the fields of one rule and is passed whole to the
        // `SerializableOrderEntryRule` constructor. Order is kept, and `toList` makes the result
        // unmodifiable.
        List<List<Object>> deserializedValue = profileSerializer.readValue(serializedValue);
        return deserializedValue.stream().map(SerializableOrderEntryRule::new).toList();
    }
}

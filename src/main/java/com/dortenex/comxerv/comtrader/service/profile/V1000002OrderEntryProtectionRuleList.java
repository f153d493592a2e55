/*
 * Profile migration to format version 1000002 that rewrites the `orderEntryProtectionRuleList`
 * setting. When its text names `SerializableOrderEntryRule`, the value is read back as a list of
 * those rules. Each rule is converted to an `OrderEntryRule` and the list is written out again
 * with the same `ProfileSerializer`. It registers itself with the migration service at
 * construction.
 */
package com.dortenex.comxerv.comtrader.service.profile;

import com.dortenex.comxerv.comtrader.service.orderentry.protection.OrderEntryRule;
import com.dortenex.comxerv.comtrader.service.orderentry.protection.SerializableOrderEntryRule;
import com.google.inject.Inject;

import java.util.List;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class V1000002OrderEntryProtectionRuleList implements ProfileMigration {
    private static final Logger LOG = LoggerFactory.getLogger(V1000002OrderEntryProtectionRuleList.class);
    private static final long NEW_VERSION = 1000002L;
    private final ProfileSerializer profileSerializer;

    @Inject
    public V1000002OrderEntryProtectionRuleList(ProfileMigrationService profileMigrationService,
                                                ProfileSerializer profileSerializer) {
        // Registers before the serializer field is assigned. The field is only read later, in
        // `apply`.
        profileMigrationService.registerProfileMigration(this, NEW_VERSION);
        this.profileSerializer = profileSerializer;
    }

    @Override
    public ProfileContentWithFormatVersion apply(ProfileContentWithFormatVersion profile) {
        LOG.info("Running profile migration");
        profile.setFormatVersion(NEW_VERSION);

        for (Map.Entry<String, String> setting : profile.getSettings().entrySet()) {
            if ("orderEntryProtectionRuleList".equals(setting.getKey())) {
                // Null values and values without that type name are left untouched, so a list
                // already in another form is never re-read here.
                if (setting.getValue() != null && setting.getValue().contains("SerializableOrderEntryRule")) {
                    setting.setValue(serializeValue(deserializeValue(setting.getValue())));
                }
            }
        }
        return profile;
    }

    private String serializeValue(List<OrderEntryRule> ruleList) {
        return profileSerializer.writeValue(ruleList);
    }

    private List<OrderEntryRule> deserializeValue(String serializedValue) {
        // The element type is taken from this declaration. The serializer's text must actually
        // hold `SerializableOrderEntryRule` elements for the mapping below to work.
        List<SerializableOrderEntryRule> deserializedValue = profileSerializer.readValue(serializedValue);
        // `Stream.toList` returns an unmodifiable list in the original element order.
        return deserializedValue.stream().map(OrderEntryRule::new).toList();
    }
}

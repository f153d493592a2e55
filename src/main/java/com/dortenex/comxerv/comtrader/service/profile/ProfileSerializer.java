/*
 * Converts between remote Profile records, UserProfile objects and exported XML text using one
 * XStream instance. Each of the settings, component data and stages maps is stored as key to
 * per-value XML, and the whole ProfileContent is then written as XML again. On reading, content
 * first passes through the migration service and then has its maps decoded, and entries whose
 * class cannot be resolved are dropped with a warning.
 */
package com.dortenex.comxerv.comtrader.service.profile;

import com.dortenex.m7.comtrader.remote.profilestorage.v3.ProfileServiceException;
import com.dortenex.m7.comtrader.remote.profilestorage.v3.data.Profile;
import com.google.inject.Inject;
import com.google.inject.Singleton;
import com.thoughtworks.xstream.XStream;
import com.thoughtworks.xstream.converters.ConversionException;
import com.thoughtworks.xstream.io.xml.WstxDriver;
import com.thoughtworks.xstream.mapper.CannotResolveClassException;

import java.util.HashMap;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

@Singleton
public class ProfileSerializer {

    private static final Logger LOG = LoggerFactory.getLogger(ProfileSerializer.class);

    private final XStream xStream = new XStream(new WstxDriver());

    private final ProfileMigrationService profileMigrationService;

    @Inject public ProfileSerializer(ProfileMigrationService profileMigrationService) {
        // XML elements with no matching field are skipped instead of failing, so content that
        // still carries removed fields loads.
        xStream.ignoreUnknownElements();
        // XStream's type permissions reject any class outside these package patterns when reading,
        // so new value types must fall under one of them.
        xStream.allowTypesByWildcard(new String[] {
                "com.dortenex.**",
                "com.sun.javafx.**",
                "org.joda.**",
                "javafx.**"
        });
        // Immutable collections, e.g. those of Stream.toList(), are written in their serial form.
        xStream.allowTypes(new String[] {"java.util.CollSer"});

        // A ProfileContent is written and read under the short element name instead of its fully
        // qualified class name.
        xStream.alias("ProfileContent", ProfileContent.class);
        xStream.alias("ProfileContentWithFormatVersion", ProfileContent.class);

        this.profileMigrationService = profileMigrationService;
    }

    /**
     * Identity and save timestamp are copied directly, while the content is parsed, cast to
     * ProfileContent, paired with the stored format version and migrated before its maps are
     * decoded; the profile keeps the migrated version.
     */
    public UserProfile getUserProfile(Profile profile) {
        UserProfile userProfile = new UserProfile();
        userProfile.setExchangeId(profile.getExchangeId());
        userProfile.setEnvironment(profile.getEnvironmentId());
        userProfile.setUserName(profile.getUserName());
        userProfile.setLastProfileSaveTimeStamp(profile.getLastProfileSaveTimeStamp());

        ProfileContentWithFormatVersion oldContent
                = new ProfileContentWithFormatVersion((ProfileContent) readValue(profile.getContent()), profile.getFormatVersion());
        ProfileContentWithFormatVersion migratedContent = profileMigrationService.migrateProfile(oldContent);
        userProfile.setFormatVersion(migratedContent.getFormatVersion());
        setUserProfileContent(userProfile, migratedContent);

        return userProfile;
    }

    /**
     * Reverse of getUserProfile without migration: the format version is stored as it stands, and
     * each map is encoded value by value.
     */
    public Profile getProfile(UserProfile userProfile) {
        Profile profile = new Profile();
        profile.setExchangeId(userProfile.getExchangeId());
        profile.setEnvironmentId(userProfile.getEnvironment());
        profile.setUserName(userProfile.getUserName());
        profile.setLastProfileSaveTimeStamp(userProfile.getLastProfileSaveTimeStamp());
        profile.setFormatVersion(userProfile.getFormatVersion());

        ProfileContent profileContent = new ProfileContent();
        setContent(profileContent, userProfile);

        profile.setContent(writeValue(profileContent));

        return profile;
    }

    private void setContent(ProfileContent profileContent, UserProfile userProfile) {
        profileContent.setSettings(serializeMap(userProfile.getSettings()));
        profileContent.setComponentData(serializeMap(userProfile.getComponentData()));
        profileContent.setStages(serializeMap(userProfile.getStages()));
    }

    /**
     * The format version is embedded in the XML itself, since an exported file has no Profile
     * record to carry it.
     */
    public String getProfileContentForExport(UserProfile userProfile) {
        ProfileContentWithFormatVersion profileContentWithFormatVersion = new ProfileContentWithFormatVersion();
        profileContentWithFormatVersion.setFormatVersion(userProfile.getFormatVersion());
        setContent(profileContentWithFormatVersion, userProfile);
        return writeValue(profileContentWithFormatVersion);
    }

    /**
     * Each value becomes its own XML string, so a value that cannot be serialized fails the whole
     * map through writeValue's rethrow.
     */
    private Map<String, String> serializeMap(Map<String, ?> data) {
        HashMap<String, String> serializedData = new HashMap<>();
        data.entrySet().forEach(e -> {
            serializedData.put(e.getKey(), writeValue(e.getValue()));
        });
        return serializedData;
    }

    /**
     * The unchecked cast happens at the assignment inside the try, so both a parse error and XML
     * of another type are wrapped as a ProfileServiceException of type IO_ERROR.
     */
    public UserProfile loadExportedProfile(String data) {
        ProfileContentWithFormatVersion oldContent;
        try {
            oldContent = readValue(data);
        } catch (Exception e) {
            throw new ProfileServiceException(ProfileServiceException.ErrorType.IO_ERROR, "Could not load profile", e);
        }

        ProfileContentWithFormatVersion migratedContent = profileMigrationService.migrateProfile(oldContent);
        UserProfile userProfile = new UserProfile();
        userProfile.setFormatVersion(migratedContent.getFormatVersion());
        setUserProfileContent(userProfile, migratedContent);

        return userProfile;
    }

    private void setUserProfileContent(UserProfile userProfile, ProfileContent profileContent) {
        userProfile.setSettings(deserializeMap(profileContent.getSettings()));
        userProfile.setComponentData(deserializeMap(profileContent.getComponentData()));
        userProfile.setStages(deserializeMap(profileContent.getStages()));
    }

    /**
     * Decoding is per entry so that one stale entry does not fail the whole profile: an
     * unresolvable class, whether thrown directly or as the cause of a ConversionException, drops
     * only that key.
     */
    private <T> Map<String, T> deserializeMap(Map<String, String> serializedData) {
        Map<String, T> data = new HashMap<>();
        for (Map.Entry<String, String> entry : serializedData.entrySet()) {
            try {
                T readValue = readValue(entry.getValue());
                data.put(entry.getKey(), readValue);
            } catch (CannotResolveClassException crce) {
                // It could happen that a class, which was used in past, has changed it's package or name and
                // there is no @XStreamAlias defined to provide backward compatibility with it, or there is a typo.
                // We will ignore this entry and log a warning message.
                LOG.warn("{} not deserialized.", entry.getKey());
            } catch (ConversionException ce) {
                // rethrow conversion problems with a different cause
                if (ce.getCause() instanceof CannotResolveClassException) {
                    LOG.warn("{} not deserialized.", entry.getKey());
                } else {
                    // Conversion errors with any other cause still fail the whole load.
                    throw ce;
                }
            }
        }
        return data;
    }

    protected String writeValue(Object value) {
        try {
            return xStream.toXML(value);
        } catch (RuntimeException e) {
            LOG.error("Could not serialize value.", e);
            throw e;
        }
    }

    @SuppressWarnings("unchecked")
    protected <T> T readValue(String data) {
        try {
            return (T) xStream.fromXML(data);
        } catch (RuntimeException e) {
            LOG.error("Could not parse value.", e);
            throw e;
        }
    }

}

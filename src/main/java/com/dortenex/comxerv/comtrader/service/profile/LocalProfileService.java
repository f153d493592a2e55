/*
 * Keeps each profile as a JSON file in a .comtrader-profiles directory under the user's home
 * directory, with one file per exchange, user and environment. The constructor creates the
 * directory, and throws IO_ERROR if it cannot be made or if the path is not a directory. Create
 * and store both write the file, overwriting any existing one, so create never reports
 * PROFILE_ALREADY_EXISTS. Load reports PROFILE_DOESNT_EXIST when the file is missing. Any read or
 * write failure becomes IO_ERROR. serializeProfile and deserializeProfile must use the same six
 * keys.
 */
package com.dortenex.comxerv.comtrader.service.profile;

import com.dortenex.comxerv.comtrader.util.CleanPath;
import com.dortenex.m7.comtrader.remote.profilestorage.v3.ProfileService;
import com.dortenex.m7.comtrader.remote.profilestorage.v3.ProfileServiceException;
import com.dortenex.m7.comtrader.remote.profilestorage.v3.ProfileServiceException.ErrorType;
import com.dortenex.m7.comtrader.remote.profilestorage.v3.data.Profile;
import com.google.inject.Singleton;

import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;

import org.json.simple.JSONObject;
import org.json.simple.JSONValue;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

@Singleton
public class LocalProfileService implements ProfileService {
    private static final Logger LOG = LoggerFactory.getLogger(LocalProfileService.class);

    private final File storageDirectory;

    public LocalProfileService() {
        this.storageDirectory = new File(CleanPath.cleanString(System.getProperty("user.home")), ".comtrader-profiles");
        if (!storageDirectory.exists())
            if (!storageDirectory.mkdirs()) {
                String msg = "Could not initialize profile storage directory " + storageDirectory;
                LOG.error(msg);
                throw new ProfileServiceException(ErrorType.IO_ERROR, msg);
            }
        // exists() is also true for a plain file, so this catches a file already sitting at the
        // directory path.
        if (storageDirectory.exists() && !storageDirectory.isDirectory()) {
            String msg = storageDirectory + " already exists but it is not a directory.";
            LOG.error(msg);
            throw new ProfileServiceException(ErrorType.IO_ERROR, msg);
        }
    }

    @Override
    public boolean profileExists(String exchangeId, String userName, String environmentId)
            throws ProfileServiceException {
        File profileFile = getProfileFile(exchangeId, userName, environmentId);
        // A directory that happens to have the profile's file name does not count as a stored
        // profile.
        return profileFile.exists() && profileFile.isFile();
    }

    @Override
    public void createProfile(Profile profile) throws ProfileServiceException {
        storeProfile(profile);
    }

    @Override
    public Profile loadProfile(String exchangeId, String userName, String environmentId) throws ProfileServiceException {
        // This is checked first so that a missing file yields PROFILE_DOESNT_EXIST rather than
        // IO_ERROR, which callers treat as an ordinary case.
        if (!profileExists(exchangeId, userName, environmentId))
            throw new ProfileServiceException(ErrorType.PROFILE_DOESNT_EXIST, "Profile doesn't exist.");
        try {
            try (FileReader fileReader = new FileReader(getProfileFile(exchangeId, userName, environmentId))) {
                // A parse error, a root value that is not a JSON object (ClassCastException), or a
                // read failure all end up as IO_ERROR in the catch below.
                JSONObject localProfile = (JSONObject) JSONValue.parseWithException(fileReader);
                return deserializeProfile(localProfile);
            }
        } catch (Exception e) {
            throw new ProfileServiceException(ErrorType.IO_ERROR, "Could not read profile.", e);
        }
    }

    @Override
    public void storeProfile(Profile profile) throws ProfileServiceException {
        try {
            // FileWriter creates a missing file and truncates an existing one, so this works both
            // for new profiles and for updates.
            try (FileWriter fileWriter = new FileWriter(getProfileFile(profile))) {
                JSONObject localProfile = serializeProfile(profile);
                localProfile.writeJSONString(fileWriter);
            }
        } catch (Exception e) {
            LOG.error("Could not write profile.", e);
            throw new ProfileServiceException(ErrorType.IO_ERROR, "Could not write profile.", e);
        }
    }

    private JSONObject serializeProfile(Profile profile) {
        JSONObject localProfile = new JSONObject();
        localProfile.put("userName", profile.getUserName());
        localProfile.put("exchangeId", profile.getExchangeId());
        localProfile.put("environmentId", profile.getEnvironmentId());
        localProfile.put("formatVersion", profile.getFormatVersion());
        // The save timestamp is stored under the key lastUpdateTimeStamp and read back under the
        // same key, so the two lines must change together.
        localProfile.put("lastUpdateTimeStamp", profile.getLastProfileSaveTimeStamp());
        localProfile.put("content", profile.getContent());
        return localProfile;
    }

    private Profile deserializeProfile(JSONObject jsonObject) {
        Profile profile = new Profile();
        profile.setUserName((String) jsonObject.get("userName"));
        profile.setExchangeId((String) jsonObject.get("exchangeId"));
        profile.setEnvironmentId((String) jsonObject.get("environmentId"));
        // json-simple reads whole numbers back as Long, which matches these casts. A missing key
        // yields null.
        profile.setFormatVersion((Long) jsonObject.get("formatVersion"));
        profile.setLastProfileSaveTimeStamp((Long) jsonObject.get("lastUpdateTimeStamp"));
        profile.setContent((String) jsonObject.get("content"));
        return profile;
    }

    private File getProfileFile(Profile profile) {
        return getProfileFile(profile.getExchangeId(), profile.getUserName(), profile.getEnvironmentId());
    }

    private File getProfileFile(String exchangeId, String userName, String environmentId) {
        // Example: exchange X, user u1 and environment env give X__u1__env.json. A null part
        // appears in the file name as the text null.
        return new File(storageDirectory, exchangeId + "__" + userName + "__" + environmentId + ".json");
    }
}

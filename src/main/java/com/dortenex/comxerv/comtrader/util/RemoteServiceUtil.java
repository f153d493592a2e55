/*
 * Reads profile storage URLs and a hostname-check switch from a classpath properties file once, at
 * construction; the getters only return those values.
 */
package com.dortenex.comxerv.comtrader.util;

import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class RemoteServiceUtil {

    private static final Logger LOG = LoggerFactory.getLogger(RemoteServiceUtil.class);

    private final String primaryProfileStorageUrl;
    private final String secondaryProfileStorageUrl;
    private final boolean disableHostnameCheck;

    public RemoteServiceUtil() {
        this("/remote.properties");
    }

    protected RemoteServiceUtil(String resourcePath) {
        // The system property disableRemoteProfileServices set to true skips the file entirely and
        // leaves remote services off.
        if (Boolean.getBoolean("disableRemoteProfileServices")) {
            this.primaryProfileStorageUrl = null;
            this.secondaryProfileStorageUrl = null;
            this.disableHostnameCheck = false;
            return;
        }

        Properties properties = new Properties();
        try (InputStream remoteProperties = RemoteServiceUtil.class.getResourceAsStream(resourcePath)) {
            // A missing resource leaves the properties empty, so both URLs are null and
            // useRemoteServices returns false.
            if (remoteProperties != null) {
                properties.load(remoteProperties);
            } else {
                LOG.info("Could not find remote.properties. Remote profile storage and remote performance log will not be used.");
            }
        } catch (IOException e) {
            // A read failure is only logged; whatever was loaded before it is still used.
            LOG.error("Could not load remote.properties", e);
        }

        this.primaryProfileStorageUrl = properties.getProperty("profile-storage-primary");
        this.secondaryProfileStorageUrl = properties.getProperty("profile-storage-secondary");
        // True only when the property equals "true", ignoring case; absent means false.
        this.disableHostnameCheck = Boolean.parseBoolean(properties.getProperty("remote.certificateHostnameCheck.disable"));

    }

    public boolean useRemoteServices() {
        // Only the primary URL decides; a secondary URL alone does not enable remote services.
        return primaryProfileStorageUrl != null;
    }

    public String getPrimaryProfileStorageUrl() {
        return primaryProfileStorageUrl;
    }

    public String getSecondaryProfileStorageUrl() {
        return secondaryProfileStorageUrl;
    }

    public boolean getDisableHostnameCheck() {
        return disableHostnameCheck;
    }
}

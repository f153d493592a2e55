/*
 * Holds profile content together with a numeric format version, and can be built by copying the
 * maps of an existing ProfileContent.
 */
package com.dortenex.comxerv.comtrader.service.profile;

import java.util.HashMap;

public class ProfileContentWithFormatVersion extends ProfileContent {

    private long formatVersion;
    
    /**
     * formatVersion stays 0 until it is set.
     */
    public ProfileContentWithFormatVersion() {
        super();
    }
    
    public ProfileContentWithFormatVersion(ProfileContent profileContent, long formatVersion) {
        super();
        this.formatVersion = formatVersion;
        // Each map is copied into a new HashMap, so later additions or removals in the source's
        // maps do not show up here; the values themselves are shared.
        this.setSettings(new HashMap<>(profileContent.getSettings()));
        this.setComponentData(new HashMap<>(profileContent.getComponentData()));
        this.setStages(new HashMap<>(profileContent.getStages()));
    }

    public long getFormatVersion() {
        return formatVersion;
    }

    public void setFormatVersion(long formatVersion) {
        this.formatVersion = formatVersion;
    }
    
}

package com.dortenex.comxerv.comtrader.service.profile;

import java.util.HashMap;
import java.util.Map;

/**
 * Stored form of a user profile: settings, component data and stages, each value an
 * XStream-serialized string under its key. ProfileSerializer writes the whole object into the
 * profile content.
 */
public class ProfileContent {

    private Map<String, String> settings = new HashMap<>();

    private Map<String, String> componentData = new HashMap<>();

    private Map<String, String> stages = new HashMap<>();

    public ProfileContent() {
    }

    public Map<String, String> getSettings() {
        return settings;
    }

    public void setSettings(Map<String, String> settings) {
        this.settings = settings;
    }

    public Map<String, String> getComponentData() {
        return componentData;
    }

    public void setComponentData(Map<String, String> componentData) {
        this.componentData = componentData;
    }

    public Map<String, String> getStages() {
        return stages;
    }

    public void setStages(Map<String, String> stages) {
        this.stages = stages;
    }
}

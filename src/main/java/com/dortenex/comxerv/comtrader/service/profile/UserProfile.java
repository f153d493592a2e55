/*
 * Holds one user's profile: three concurrent maps keyed by string (settings, stage states and
 * component data by component id) plus scalar metadata such as user name, exchange id,
 * environment, format version and last save time. Map getters hand out `HashMap` snapshots, so
 * changing a returned map never changes the profile. Bulk setters replace contents in place with
 * clear-then-putAll, so the final map fields keep the same instances for the object's lifetime.
 * The copy constructor duplicates only the three maps, giving the copy its own `StageState`
 * objects.
 */
package com.dortenex.comxerv.comtrader.service.profile;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.apache.commons.lang3.builder.ToStringBuilder;
import org.apache.commons.lang3.builder.ToStringStyle;

public class UserProfile {
    /**
     * Backed by `ConcurrentHashMap`, so a null key or null value passed in throws
     * `NullPointerException` instead of being stored.
     */
    private final Map<String, Object> settings;
    private final Map<String, StageState> stages;
    private final Map<String, Object> componentData;
    /**
     * Boxed `Long`, so it stays null until a save time is set; `toString` prints that null as is.
     */
    private Long lastProfileSaveTimeStamp;
    private String userName;
    private String exchangeId;
    private String environment;
    private long formatVersion;

    public UserProfile() {
        this.settings = new ConcurrentHashMap<String, Object>();
        this.stages = new ConcurrentHashMap<String, StageState>();
        this.componentData = new ConcurrentHashMap<String, Object>();
    }

    /**
     * Copies only the maps. `userName`, `exchangeId`, `environment`, `lastProfileSaveTimeStamp`
     * and `formatVersion` start at their defaults in the copy.
     */
    protected UserProfile(UserProfile original) {
        this.settings = new ConcurrentHashMap<>(original.settings);
        this.componentData = new ConcurrentHashMap<>(original.componentData);
        this.stages = new ConcurrentHashMap<>();
        // Iterates a snapshot from `getStages` and wraps each value in a new `StageState` built
        // from the original. The two profiles then hold separate `StageState` instances rather
        // than sharing them.
        original.getStages().forEach((key, value) -> this.stages.put(key, new StageState(value)));
    }

    /**
     * A null key or value throws here because the backing map is concurrent.
     */
    public void setSetting(String key, Object value) {
        this.settings.put(key, value);
    }

    public Object getSetting(String key) {
        return this.settings.get(key);
    }

    /**
     * Returns a fresh `HashMap` copy, so callers may change it freely without touching the
     * profile.
     */
    public Map<String, Object> getSettings() {
        return new HashMap<>(this.settings);
    }

    /**
     * Clears first and then copies every entry in. If `newSettings` holds a null key or value,
     * `putAll` throws after the clear, leaving the map partly filled.
     */
    public void setSettings(Map<String, Object> newSettings) {
        this.settings.clear();
        this.settings.putAll(newSettings);
    }

    public StageState getStageState(String stageName) {
        return this.stages.get(stageName);
    }

    public void setStageState(String stageName, StageState stage) {
        this.stages.put(stageName, stage);
    }

    public void clearStages() {
        this.stages.clear();
    }

    public Map<String, StageState> getStages() {
        return new HashMap<>(this.stages);
    }

    /**
     * Same clear-then-putAll replacement as `setSettings`. The given `StageState` objects are
     * stored as is, not copied.
     */
    public void setStages(Map<String, StageState> newStages) {
        this.stages.clear();
        this.stages.putAll(newStages);
    }

    public Object getComponentData(String componentId) {
        return this.componentData.get(componentId);
    }

    public void setComponentData(String componentId, Object value) {
        this.componentData.put(componentId, value);
    }

    public Map<String, Object> getComponentData() {
        return new HashMap<>(this.componentData);
    }

    /**
     * Same clear-then-putAll replacement. Null keys or values in `newComponentData` throw after
     * the map has been emptied.
     */
    public void setComponentData(Map<String, Object> newComponentData) {
        this.componentData.clear();
        this.componentData.putAll(newComponentData);
    }

    public Long getLastProfileSaveTimeStamp() {
        return lastProfileSaveTimeStamp;
    }

    public void setLastProfileSaveTimeStamp(Long lastProfileSaveTimeStamp) {
        this.lastProfileSaveTimeStamp = lastProfileSaveTimeStamp;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getExchangeId() {
        return exchangeId;
    }

    public void setExchangeId(String exchangeId) {
        this.exchangeId = exchangeId;
    }

    public String getEnvironment() {
        return environment;
    }

    public void setEnvironment(String environment) {
        this.environment = environment;
    }

    public long getFormatVersion() {
        return formatVersion;
    }

    public void setFormatVersion(long formatVersion) {
        this.formatVersion = formatVersion;
    }

    @Override
    public String toString() {
        // Prints only the scalar fields. The three maps are left out, so the output stays short
        // however many entries they hold.
        return new ToStringBuilder(this, ToStringStyle.SHORT_PREFIX_STYLE)
                .append("userName", userName)
                .append("exchangeId", exchangeId)
                .append("environment", environment)
                .append("formatVersion", formatVersion)
                .append("lastProfileSaveTimeStamp", lastProfileSaveTimeStamp)
                .toString();
    }
}

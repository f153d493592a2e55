/*
 * Holds one user's saved client state for an exchange and environment: component data entries,
 * window stages keyed by suffix, and string settings. The copy constructor deep-copies components
 * and stages. getStageState and setStageState copy on the way out and in, so callers never hold a
 * stored StageState. cleanUnusedComponentData links the parts: it keeps only component entries
 * whose id appears as a UUID-shaped token in some tab's content and whose data is non-empty.
 */
package com.dortenex.m7.comtrader.remote.profilestorage.v1.data;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Optional;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Collectors;

import org.joda.time.DateTime;

@SuppressWarnings({"unused", "WeakerAccess"})
public class Profile {
    private String userName;
    private String exchangeId;
    private DateTime lastProfileSaveTimeStamp;
    private long formatVersion;
    private String environmentId;
    private List<ComponentData> componentData = new ArrayList<>();
    private Map<String, StageState> stages = new HashMap<>();
    private Map<String, String> settings = new HashMap<>();

    public Profile() {
        // Default for a new profile; the copy constructor overwrites it with the source's value.
        formatVersion = 10000L;
    }

    public Profile(Profile other) {
        this();
        this.setUserName(other.getUserName());
        this.setExchangeId(other.getExchangeId());
        this.setLastProfileSaveTimeStamp(other.getLastProfileSaveTimeStamp());
        this.setFormatVersion(other.getFormatVersion());
        this.setEnvironmentId(other.getEnvironmentId());
        // Each entry is rebuilt with ComponentData's copy constructor, so setComponentDataItem on
        // the copy never changes the source's entries.
        List<ComponentData> componentDataCopy = other.getComponentData().stream()
                .map(ComponentData::new)
                .collect(Collectors.toList());
        this.setComponentData(componentDataCopy);
        // Stage states are copied one by one through StageState's copy constructor under the same
        // suffix keys.
        Map<String, StageState> stagesCopy = new HashMap<>();
        other.getStages().entrySet().forEach(entry -> 
                stagesCopy.put(entry.getKey(), new StageState(entry.getValue())));
        this.setStages(stagesCopy);
        // Keys and values are strings, so a shallow map copy fully separates the settings.
        Map<String, String> settingsCopy = new HashMap<>(other.getSettings());
        this.setSettings(settingsCopy);
    }

    public long getFormatVersion() {
        return formatVersion;
    }

    public void setFormatVersion(long formatVersion) {
        this.formatVersion = formatVersion;
    }

    public String getEnvironmentId() {
        return environmentId;
    }

    public void setEnvironmentId(String environmentId) {
        this.environmentId = environmentId;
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

    // Returns the live list; adding or removing through it changes this profile.
    public List<ComponentData> getComponentData() {
        return componentData;
    }

    public DateTime getLastProfileSaveTimeStamp() {
        return lastProfileSaveTimeStamp;
    }

    public void setLastProfileSaveTimeStamp(DateTime lastProfileSaveTimeStamp) {
        this.lastProfileSaveTimeStamp = lastProfileSaveTimeStamp;
    }

    public void setComponentData(List<ComponentData> componentData) {
        this.componentData = componentData;
    }

    public Map<String, StageState> getStages() {
        return stages;
    }

    public void setStages(Map<String, StageState> stages) {
        this.stages = stages;
    }

    public Map<String, String> getSettings() {
        return settings;
    }

    public void setSettings(Map<String, String> settings) {
        this.settings = settings;
    }

    // Writes into whatever map is current, which after setSettings is the caller's own map.
    public void setSetting(String key, String value) {
        this.settings.put(key, value);
    }

    public String getSetting(String key) {
        return this.settings.get(key);
    }

    // Collects every match of the pattern from every tab's content in every stage, then removes
    // entries not referenced. For example, tab content "open 9f1c-02-ab-77-e3" yields the id
    // "9f1c-02-ab-77-e3". An entry with that id and data "x" is kept, while one with another id,
    // or with null or "" data, is removed.
    public void cleanUnusedComponentData() {
        Set<String> componentIds = new HashSet<>();

        // UUIDs used in tab's content
        Pattern p = Pattern.compile("[a-z0-9]*-[a-z0-9]*-[a-z0-9]*-[a-z0-9]*-[a-z0-9]*");

        stages.values().stream()
                .flatMap(stage -> stage.getTabs().stream())
                .map(TabState::getContent)
                .filter(Objects::nonNull)
                .forEach(tabContent -> {
                    Matcher matcher = p.matcher(tabContent);
                    while (matcher.find()) {
                        componentIds.add(matcher.group());
                    }
                });

        // The pattern accepts only lowercase letters and digits, so an entry with a null id, or an
        // id containing capitals, is never in the set and is removed.
        componentData.removeIf(data -> !componentIds.contains(data.getComponentId()) ||
                data.getData() == null || data.getData().isEmpty());
    }

    // Finds the first entry with the same component and exchange ids and replaces only its data.
    // Otherwise it adds the passed object itself, not a copy, so later changes to that object show
    // up in the profile.
    public void setComponentDataItem(ComponentData data) {
        Optional<ComponentData> existingData = componentData.stream()
                .filter(data::idsEqual)
                .findFirst();
        if (existingData.isPresent()) {
            existingData.get().setData(data.getData());
        } else {
            componentData.add(data);
        }
    }

    // Returns the first matching entry's data, or null when no entry matches. A stored null data
    // also gives null, so the two cases can't be told apart.
    public String getComponentDataItem(String componentId, String exchangeId) {
        return componentData.stream()
                .filter(data -> Objects.equals(data.getComponentId(), componentId) && 
                        Objects.equals(data.getExchangeId(), exchangeId))
                .findFirst()
                .map(ComponentData::getData)
                .orElse(null);
    }

    // Returns a copy, so edits to it are not stored until setStageState; null when the suffix is
    // absent.
    public StageState getStageState(String suffix) {
        return stages.containsKey(suffix) ? new StageState(stages.get(suffix)) : null;
    }

    // Stores a copy, so later edits to the caller's object don't reach the profile; an existing
    // stage under the suffix is replaced.
    public void setStageState(String suffix, StageState stageState) {
        stages.put(suffix, new StageState(stageState));
    }

    // Returns the map's live key view; removing a suffix through it removes that stage.
    public Set<String> getWindowSuffixes() {
        return stages.keySet();
    }

    public void clearStages() {
        stages.clear();
    }
}

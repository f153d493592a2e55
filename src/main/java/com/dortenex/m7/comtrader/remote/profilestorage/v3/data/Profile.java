/*
 * Mutable profile record exchanged with the profile store. It holds the exchange, user and
 * environment that identify the profile, a format version, the time of the last save, and the
 * content as a string. A profile can be built empty, from all fields, or as a copy of another
 * profile.
 */
package com.dortenex.m7.comtrader.remote.profilestorage.v3.data;

public class Profile {
    private Long lastProfileSaveTimeStamp;

    private String userName;

    private String exchangeId;

    private long formatVersion;

    private String environmentId;

    private String content;

    public Profile() {
        // A new empty profile gets format version 1000000 rather than 0, and every other field
        // stays null.
        formatVersion = 1000000L;
    }

    /**
     * The arguments come in the order exchangeId, userName, formatVersion, environmentId,
     * timestamp, content, which is not the order the fields are declared in, so callers must
     * follow this signature.
     */
    public Profile(
            String exchangeId,
            String userName,
            long formatVersion,
            String environmentId,
            Long lastProfileSaveTimeStamp,
            String content) {
        this.lastProfileSaveTimeStamp = lastProfileSaveTimeStamp;
        this.userName = userName;
        this.exchangeId = exchangeId;
        this.formatVersion = formatVersion;
        this.environmentId = environmentId;
        this.content = content;
    }

    /**
     * Copies five fields through the setters. lastProfileSaveTimeStamp is not copied and stays
     * null in the new profile.
     */
    public Profile(Profile other) {
        this.setFormatVersion(other.getFormatVersion());
        this.setUserName(other.getUserName());
        this.setExchangeId(other.getExchangeId());
        this.setEnvironmentId(other.getEnvironmentId());
        this.setContent(other.getContent());
    }

    public String getExchangeId() {
        return exchangeId;
    }

    public void setExchangeId(String exchangeId) {
        this.exchangeId = exchangeId;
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

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}

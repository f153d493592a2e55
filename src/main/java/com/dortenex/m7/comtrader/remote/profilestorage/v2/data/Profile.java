/*
 * Holds a v2 profile as one opaque content string, plus its owner, exchange, format version and a
 * save timestamp as a boxed Long. It has no component or stage structure; all of that is carried
 * in content.
 */
package com.dortenex.m7.comtrader.remote.profilestorage.v2.data;

@SuppressWarnings({"unused", "WeakerAccess"})
public class Profile {
    private String userName;
    private String exchangeId;
    // Boxed, so it can be null; the no-arg and copy constructors leave it null.
    private Long lastProfileSaveTimeStamp;
    private long formatVersion;
    private String content;

    public Profile() {
        // Default for a new profile; the full constructor and setFormatVersion can override it.
        formatVersion = 1000000L;
    }

    // exchangeId comes before userName and both are Strings, so swapping them still compiles but
    // stores them in the wrong fields.
    public Profile(String exchangeId, String userName, long formatVersion, Long lastProfileSaveTimestamp,
            String content) {
        this.lastProfileSaveTimeStamp = lastProfileSaveTimestamp;
        this.userName = userName;
        this.exchangeId = exchangeId;
        this.formatVersion = formatVersion;
        this.content = content;
    }
    
    // Copies format version, user name, exchange id and content. The save timestamp is not copied
    // and stays null in the copy.
    public Profile(Profile other) {
        this.setFormatVersion(other.getFormatVersion());
        this.setUserName(other.getUserName());
        this.setExchangeId(other.getExchangeId());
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

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}

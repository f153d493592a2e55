/*
 * Holds one log entry: the sending user, a client-side timestamp and text content. The user and
 * timestamp are copied on every get and set, so callers never share a mutable User or Date with a
 * record. The user and timestamp must be set before their getters or the copy constructor are
 * used, because copying dereferences them.
 */
package com.dortenex.m7.comtrader.remote.log.v1.data;

import java.util.Date;

public class LogRecord {

    private User user;
    private Date clientTimeStamp;
    private String content;

    public LogRecord() {
    }

    /**
     * Goes through the accessors, so the user and timestamp are copied twice, once out of the
     * source and once into this record.
     */
    public LogRecord(LogRecord source) {
        this.setUser(source.getUser());
        this.setContent(source.getContent());
        this.setClientTimeStamp(source.getClientTimeStamp());
    }

    public User getUser() {
        return new User(this.user);
    }

    public Date getClientTimeStamp() {
        return new Date(this.clientTimeStamp.getTime());
    }

    public String getContent() {
        return content;
    }

    public void setUser(User user) {
        this.user = new User(user);
    }

    public void setClientTimeStamp(Date clientTimeStamp) {
        this.clientTimeStamp = new Date(clientTimeStamp.getTime());
    }

    public void setContent(String content) {
        this.content = content;
    }

    @Override
    public String toString() {
        return "LogRecord{" +
                "user=" + user +
                ", clientTimeStamp=" + clientTimeStamp +
                ", content='" + content + '\'' +
                '}';
    }
}

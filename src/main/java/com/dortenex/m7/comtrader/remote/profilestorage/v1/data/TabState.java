/*
 * Plain bean with a title and a content string; the copy constructor copies both references, and
 * since Strings are immutable the copy can be edited without touching the original.
 */
package com.dortenex.m7.comtrader.remote.profilestorage.v1.data;

@SuppressWarnings({"unused", "WeakerAccess"})
public class TabState {
    private String title;
    private String content;

    public TabState() {
    }

    public TabState(TabState other) {
        this.setTitle(other.getTitle());
        this.setContent(other.getContent());
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}

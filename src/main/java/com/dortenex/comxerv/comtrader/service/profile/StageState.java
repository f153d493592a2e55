package com.dortenex.comxerv.comtrader.service.profile;

import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

/**
 * Stored bounds, window flags and tabs of one stage, kept in the profile per stage suffix.
 */
public class StageState {
    private int x;
    private int y;
    private int width;
    private int height;
    private boolean fullScreen;
    private boolean maximized;
    private int selectedTab;
    private Boolean visibleTabs;
    private List<TabState> tabs = new ArrayList<>();

    public StageState() {
    }

    /**
     * Copies the values and every tab, so changing a tab of the copy leaves the original as it is.
     */
    public StageState(StageState other) {
        this.setX(other.getX());
        this.setY(other.getY());
        this.setWidth(other.getWidth());
        this.setHeight(other.getHeight());
        this.setFullScreen(other.isFullScreen());
        this.setMaximized(other.isMaximized());
        this.setSelectedTab(other.getSelectedTab());
        this.setVisibleTabs(other.isVisibleTabs());
        List<TabState> tabsCopy = other.getTabs().stream()
                .map(TabState::new)
                .collect(Collectors.toList());
        this.setTabs(tabsCopy);
    }

    public int getX() {
        return x;
    }

    public void setX(int x) {
        this.x = x;
    }

    public int getY() {
        return y;
    }

    public void setY(int y) {
        this.y = y;
    }

    public int getWidth() {
        return width;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public int getHeight() {
        return height;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public boolean isFullScreen() {
        return fullScreen;
    }

    public void setFullScreen(boolean fullScreen) {
        this.fullScreen = fullScreen;
    }

    public boolean isMaximized() {
        return maximized;
    }

    public void setMaximized(boolean maximized) {
        this.maximized = maximized;
    }

    public int getSelectedTab() {
        return selectedTab;
    }

    public void setSelectedTab(int selectedTab) {
        this.selectedTab = selectedTab;
    }

    /**
     * Boxed, because a state stored without the flag leaves it null and the tab panel accepts
     * null.
     */
    public Boolean isVisibleTabs() {
        return visibleTabs;
    }

    public void setVisibleTabs(Boolean visibleTabs) {
        this.visibleTabs = visibleTabs;
    }

    /**
     * Never null for a constructed instance; a document read without tabs may leave it null, so
     * it is then created empty.
     */
    public List<TabState> getTabs() {
        if (tabs == null) {
            tabs = new ArrayList<>();
        }
        return tabs;
    }

    public void setTabs(List<TabState> tabs) {
        this.tabs = tabs;
    }
}

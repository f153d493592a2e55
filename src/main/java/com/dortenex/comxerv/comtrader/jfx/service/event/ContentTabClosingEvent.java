package com.dortenex.comxerv.comtrader.jfx.service.event;

import com.dortenex.comxerv.comtrader.jfx.components.ContentTab;

/**
 * Event raised when a content tab is closing.
 *
 */
public class ContentTabClosingEvent {
    final ContentTab contentTab;

    /**
     * Stores the tab that is about to close; the event does not stop the close itself.
     */
    public ContentTabClosingEvent(ContentTab contentTab) {
        this.contentTab = contentTab;
    }

    /**
     * @return the ContentTab closing
     */
    public ContentTab getContentTab() {
        return contentTab;
    }
}

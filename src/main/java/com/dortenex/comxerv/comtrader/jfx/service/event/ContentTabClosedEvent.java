package com.dortenex.comxerv.comtrader.jfx.service.event;

import com.dortenex.comxerv.comtrader.jfx.components.ContentTab;

/**
 * Event when a content tab was closed
 *
 */
public class ContentTabClosedEvent {
    /**
     * Holds the same instance that was passed in, so subscribers can identify the closed tab by
     * reference.
     */
    final ContentTab contentTab;

    public ContentTabClosedEvent(ContentTab contentTab) {
        this.contentTab = contentTab;
    }

    /**
     * @return the content tab
     */
    public ContentTab getContentTab() {
        return contentTab;
    }
}

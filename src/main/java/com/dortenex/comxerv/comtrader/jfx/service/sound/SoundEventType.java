/*
 * Kinds of event that can trigger a sound, plus fixed classifiers for the two kinds that have no
 * per-item subject, labelled through Util.getLabel keys.
 */
package com.dortenex.comxerv.comtrader.jfx.service.sound;

import com.dortenex.comxerv.comtrader.core.util.DisplayName;
import com.dortenex.comxerv.comtrader.util.Util;

public enum SoundEventType {
    TRADE,
    FAILED_ORDER_ENTRY,
    URGENT_MESSAGE,
    TRADE_RECALL_REQUESTED;

    public static final DisplayName URGENT_MESSAGE_CLASSIFIER = () -> Util.getLabel("marketOperationsMessageHeader");

    public static final DisplayName TRADE_RECALL_REQUEST_MESSAGE_CLASSIFIER = () -> Util.getLabel("commons_recall_request");
}

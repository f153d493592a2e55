package com.dortenex.comxerv.comtrader.service.orderentry;

import com.dortenex.comxerv.comtrader.core.util.DisplayName;
import com.dortenex.comxerv.comtrader.util.Util;

/**
 * Event signalizing that the exchange rejected an order entry or an order modification.
 */
public class FailedOrderSubmissionEvent {

    /**
     * Kind of the rejected submission; it also classifies the sound played for it, so its
     * constant name is part of the sound settings key.
     */
    public enum Type implements DisplayName {
        ENTRY("soundSettings_failedOrderEntry"),
        MODIFICATION("soundSettings_failedOrderModification");

        private final String labelKey;

        Type(String labelKey) {
            this.labelKey = labelKey;
        }

        @Override
        public String getDisplayName() {
            return Util.getLabel(labelKey);
        }
    }

    private final Type type;

    /**
     * Constructor.
     */
    public FailedOrderSubmissionEvent(Type type) {
        this.type = type;
    }

    /**
     * Returns the kind of the rejected submission
     */
    public Type getType() {
        return type;
    }

    @Override
    public String toString() {
        return "FailedOrderSubmissionEvent{type=" + type + '}';
    }
}

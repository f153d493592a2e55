/*
 * Lists the selectable flash lengths in milliseconds, each with a label key that getDisplayName
 * resolves through Util.getLabel.
 */
package com.dortenex.comxerv.comtrader.jfx.service.flash;

import com.dortenex.comxerv.comtrader.core.util.DisplayName;
import com.dortenex.comxerv.comtrader.util.Util;

public enum FlashDuration implements DisplayName {

    /**
     * With 0 ms, AnimationTimerColorFlash.flash never starts its timer.
     */
    ZERO("commons_none", 0),
    SHORT("commons_short", 500),
    MIDDLE("commons_middle", 1000),
    LONG("commons_long", 2000);

    private final long durationInMillis;
    private final String labelKey;

    FlashDuration(String labelKey, long durationInMillis) {
        this.durationInMillis = durationInMillis;
        this.labelKey = labelKey;
    }

    /**
     * Callers convert this to nanoseconds, so SHORT gives 500 × 1,000,000 = 500,000,000.
     */
    protected long getDurationInMillis() {
        return this.durationInMillis;
    }

    @Override
    public String getDisplayName() {
        return Util.getLabel(labelKey);
    }

}

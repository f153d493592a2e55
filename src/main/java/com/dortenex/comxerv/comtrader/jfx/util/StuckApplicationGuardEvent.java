/*
 * Event that carries one StuckApplicationGuard.ExpectedLoad value, fixed at construction and read
 * back through its getter.
 */
package com.dortenex.comxerv.comtrader.jfx.util;

public class StuckApplicationGuardEvent {
    private final StuckApplicationGuard.ExpectedLoad expectedLoad;

    public StuckApplicationGuardEvent(StuckApplicationGuard.ExpectedLoad expectedLoad) {
        this.expectedLoad = expectedLoad;
    }

    public StuckApplicationGuard.ExpectedLoad getExpectedLoad() {
        return expectedLoad;
    }
}

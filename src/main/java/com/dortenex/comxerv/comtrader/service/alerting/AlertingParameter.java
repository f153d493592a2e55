package com.dortenex.comxerv.comtrader.service.alerting;

/**
 * Enum type for alerting parameters.
 */
public enum AlertingParameter {
    /**
     * Used as the last part of each per-product settings key.
     */
    ENABLE, TIMER, COLOR, BLINK
}

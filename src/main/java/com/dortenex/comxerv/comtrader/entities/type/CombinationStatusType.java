/*
 * Plain enumeration of three combination statuses with no fields or behaviour.
 */
package com.dortenex.comxerv.comtrader.entities.type;

public enum CombinationStatusType {
    TRADABLE, PAUSED, NONTRADABLE
}

/*
 * Supplies a Joda-Time DateTime timestamp through a single getter.
 */
package com.dortenex.comxerv.comtrader.entities;

import org.joda.time.DateTime;

public interface TimeStampProvider {
    DateTime getTimeStamp();
}

/*
 * Computes a start and end time relative to a supplied current time.
 */
package com.dortenex.comxerv.comtrader.entities;

import org.joda.time.DateTime;

public interface DateInterval {
    DateTime getStartTime(DateTime now);

    DateTime getEndTime(DateTime now);
}

package com.dortenex.comxerv.comtrader.service.time;

import org.joda.time.DateTime;

/**
 * Returns system clock time. May be used as time provider for ShiftedTime.
 * 
 * 
 */
public class SystemTime implements TimeProvider {

	/**
	 * Retrieves time from the system clock
	 */
	@Override
	public DateTime getTime() {
		// Uses the JVM default time zone, so callers that need another zone convert afterwards.
		return DateTime.now();
	}
}

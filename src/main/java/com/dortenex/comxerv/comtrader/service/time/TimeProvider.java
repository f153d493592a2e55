package com.dortenex.comxerv.comtrader.service.time;

import org.joda.time.DateTime;

/**
 * 
 * This is an interface for server and local time providers.
 * 
 * 
 */
public interface TimeProvider {

	/**
	 * Returns server time. The time returned should be in local time zone. This method MAY use local time provider to
	 * return the time.
	 */
	public DateTime getTime();

}

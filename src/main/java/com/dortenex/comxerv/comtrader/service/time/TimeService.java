package com.dortenex.comxerv.comtrader.service.time;

import org.joda.time.DateTime;
import org.joda.time.DateTimeZone;

/**
 * A provider of current time. Provides time as seen by clearing server and also the ability to provide local system
 * time. Clearing server and local time zones may differ (including DST behavior).
 * 
 * 
 */
public interface TimeService {

    /**
     * Returns local time. This should be the system clock time shown for the default time zone.
     * 
     * @return local time
     */
    public DateTime getLocalTime();

    /**
     * Returns server time. The time returned should be in local time zone. Time zone info available for the clearing
     * server should be taken into account.
     * 
     * @return server time
     */
    public DateTime getServerTime();

    /**
     * Updates server time. This may affect the accuracy of the time returned by getServerTime method.
     * 
     * @param dateTime server time, non-null.
     */
    public void updateServerTime(DateTime dateTime);

    /**
     * 
     * Updates server's time zone.
     * 
     * @param timeZone
     */
    public void updateServerTimeZone(DateTimeZone timeZone);

    /**
     * Subsequent calls to getServerTime should return the local time as returned by getLocalTime until server time is
     * updated by calling the updateServerTime method.
     */
    public void removeServerTime();

    /**
     * Returns true if the server time has been measured.
     * 
     * @return True if (and only if) the server time is not estimated from local time.
     */
    boolean isInitialServerTimeSynchronizationDone();
}

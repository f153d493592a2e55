package com.dortenex.comxerv.comtrader.service.time;

import org.joda.time.DateTime;
import org.joda.time.DateTimeZone;
import org.joda.time.Duration;

/**
 * Implements server time using server time shift. When a server time is requested, a shift is computed using local time
 * and then applied to the local time. Default shift is 0 duration period.
 * 
 * 
 */
public class ShiftedTime implements TimeProvider {

    /**
     * Used for computing server time
     */
    private TimeProvider localTime;

    /**
     * Shift duration. By default it is zero.
     */
    private volatile Duration shift = new Duration(0);

    /**
     * 
     * Time zone for shifted time
     */
    private DateTimeZone timeZone;

    /**
     * 
     * Creates new ShiftedTime object
     * 
     * @param localTime Local time provider, used for computing server time. Cannot be null.
     */
    public ShiftedTime(TimeProvider localTime) {
        this.localTime = localTime;
        // Starts in the JVM default zone until setTimeZone is called.
        this.timeZone = DateTimeZone.getDefault();
    }

    /**
     * Returns server time, i.e. local time plus the current shift, in the time zone of the shifted time.
     */
    @Override
    public DateTime getTime() {
        // The shift is added before the zone change, so the instant is local time plus shift and
        // the zone only changes how it is shown.
        return this.localTime.getTime().plus(this.shift).withZone(this.timeZone);
    }

    /**
     * 
     * Returns shift duration.
     * 
     * @return shift duration. Never null.
     */
    public Duration getShift() {
        return this.shift;
    }

    /**
     * 
     * Returns time zone for the shifted time.
     * 
     * @return time zone.
     */
    public DateTimeZone getTimeZone() {
        return this.timeZone;
    }

    /**
     * 
     * Sets new time zone for shifted time.
     * 
     * @param timeZone new time zone. Cannot be null.
     */
    public void setTimeZone(DateTimeZone timeZone) {
        this.timeZone = timeZone;
    }

    /**
     * 
     * Updates current shift value using provided current time.
     * 
     * @param currentShiftedTime provided server time
     * 
     * @return time shift delta
     */
    public long update(DateTime currentShiftedTime) {
        // Read the volatile field once so the old value cannot change while the new one is
        // computed.
        Duration oldShift = this.shift;

        // The shift is the signed distance from local time to the given server time; a server
        // clock 1500 ms ahead gives +1500.
        this.shift = new Duration(this.localTime.getTime(), currentShiftedTime);

        // Returns how far the shift moved, as an absolute value. Example: old shift 200, new shift
        // 1500 gives 1300.
        return Math.abs(oldShift.getMillis() - this.shift.getMillis());
    }
}

package com.dortenex.comxerv.comtrader.service.performancemonitoring;

/**
 * Switched on and off together with performance logging by the toggle in
 * PerformanceLoggingServiceImpl.
 */
public interface FramerateMonitor {

    /**
     * Enable framerate monitoring.
     */
    void enable();

    /**
     * Disable framerate monitoring.
     */
    void disable();

}

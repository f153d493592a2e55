/*
 * Declares a single operation that switches performance logging on or off.
 */
package com.dortenex.comxerv.comtrader.service.performancemonitoring;

public interface PerformanceLoggingService {

    /**
     * Toggle performance logging.
     */
    void togglePerformanceLogging();

}

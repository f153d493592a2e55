package com.dortenex.comxerv.comtrader.service;

/**
 * Ends the current session, optionally notifying the caller when done.
 */
public interface LogoutService {

    /**
     * Logs out of the current session
     */
    void logout();

    /**
     * Logs out of the current session
     * @param completionHandler callback run once the logout is done
     */
    void logout(Runnable completionHandler);
}

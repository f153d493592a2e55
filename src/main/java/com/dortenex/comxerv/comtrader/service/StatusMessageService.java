package com.dortenex.comxerv.comtrader.service;

/**
 * Service that adds status messages.
 */
public interface StatusMessageService {

    /**
     * Add stop order converted message.
     * @param localStopOrderId Local stop order id
     */
    public void stopOrderConverted(String localStopOrderId);

}

package com.dortenex.comxerv.comtrader.service;

import org.joda.time.DateTime;

/**
 * Interface provides access to a mechanism loading Public Trade Confirmation messages.
 */
public interface PublicTradeConfirmationService {
    /**
     * The method initiates loading of public trade confirmations till certain date.
     * @param tillDate date till which data for public trades are requested.
     */
    public void loadPublicTradesTill(DateTime tillDate);
}

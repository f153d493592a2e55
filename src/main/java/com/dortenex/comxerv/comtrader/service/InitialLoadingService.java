package com.dortenex.comxerv.comtrader.service;

import com.dortenex.comxerv.comtrader.core.entity.Exchange;

/**
 * Interface of a service that loads all data when the application starts.
 *
 */
public interface InitialLoadingService {
    /**
     * Loads all data for the given exchange when the application starts.
     */
    void doInitialLoad(Exchange exchange);
}

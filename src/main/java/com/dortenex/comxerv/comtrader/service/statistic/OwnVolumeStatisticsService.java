package com.dortenex.comxerv.comtrader.service.statistic;

import com.dortenex.comxerv.comtrader.entities.orderbook.Orderbook;

/**
 * Singleton service to provide own volume statistics for {@link Orderbook}
 */
public interface OwnVolumeStatisticsService {

    /**
     * Repeated calls with the same orderbook return the same instance while it is still strongly
     * referenced.
     */
    OwnVolumeStatistics forOrderbook(Orderbook orderbook);

}

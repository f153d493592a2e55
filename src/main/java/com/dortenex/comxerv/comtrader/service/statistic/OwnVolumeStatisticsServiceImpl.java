/*
 * Hands out one OwnVolumeStatistics per Orderbook, building an OwnVolumeStatisticsImpl on the
 * first request. Because the Guava cache uses weak keys, orderbooks are matched by identity, so
 * equal but distinct instances get separate statistics. Weak values allow an entry to be discarded
 * once no caller holds the statistics. A later request then builds a new object, which
 * recalculates and registers its listener again.
 */
package com.dortenex.comxerv.comtrader.service.statistic;

import com.dortenex.comxerv.comtrader.core.ApplicationContext;
import com.dortenex.comxerv.comtrader.entities.orderbook.Orderbook;
import com.google.common.cache.CacheBuilder;
import com.google.common.cache.CacheLoader;
import com.google.common.cache.LoadingCache;
import com.google.inject.Inject;
import com.google.inject.Singleton;

@Singleton
public class OwnVolumeStatisticsServiceImpl implements OwnVolumeStatisticsService {

    private final LoadingCache<Orderbook, OwnVolumeStatistics> ownVolumeStatisticsLoadingCache;

    @Inject
    public OwnVolumeStatisticsServiceImpl(ApplicationContext applicationContext) {

        ownVolumeStatisticsLoadingCache = CacheBuilder.newBuilder()
                .weakKeys()
                .weakValues()
                .build(new CacheLoader<Orderbook, OwnVolumeStatistics>() {
                    @Override
                    public OwnVolumeStatistics load(Orderbook key) throws Exception {
                        return new OwnVolumeStatisticsImpl(key, applicationContext);
                    }
                });
    }

    @Override
    public OwnVolumeStatistics forOrderbook(Orderbook orderbook) {
        // getUnchecked wraps any exception thrown by the loader in an unchecked exception instead
        // of declaring it.
        return ownVolumeStatisticsLoadingCache.getUnchecked(orderbook);
    }


}

/*
 * Holds public trade confirmations keyed by Long id and trims them in runCleanup by their
 * execution time against the server clock.
 */
package com.dortenex.comxerv.comtrader.datamodel;

import com.dortenex.comxerv.comtrader.core.ApplicationContext;
import com.dortenex.comxerv.comtrader.entities.PublicTradeConfirmation;
import com.dortenex.comxerv.comtrader.service.time.TimeService;

import org.joda.time.DateTime;

public class PublicTradeConfirmationDataModel extends SmallFastDataModelBase<Long, PublicTradeConfirmation> {
    /**
     * Server time, not local time, sets the retention cutoff.
     */
    private final TimeService timeService;

    public PublicTradeConfirmationDataModel(ApplicationContext applicationContext) {
        super(applicationContext);
        timeService = applicationContext.getService(TimeService.class);
    }

    @Override
    public Class<PublicTradeConfirmation> getEntityClass() {
        return PublicTradeConfirmation.class;
    }

    @Override
    public void runCleanup() {
        // keep confirmations of the last 24 hours
        DateTime oldestPossible = timeService.getServerTime()
                .minus(PublicTradeConfirmation.PUBLIC_TRADE_CONFIRMATION_RETENTION_IN_MILLIS);
        // The comparison is strict, so a confirmation executed exactly at the cutoff is kept.
        // removeIf notifies pre-listeners for each entity it removes and post-listeners once with
        // the whole removed set.
        removeIf(confirmation -> confirmation.getTradeExecutionTime().isBefore(oldestPossible));
    }
}

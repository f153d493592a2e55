/*
 * Keeps hub-to-hub entries by AtcId and drops any whose delivery period ended more than two hours
 * before server time. This happens both in cleanup and when an entry arrives through add. An entry
 * with a known id is merged into the stored instance.
 */
package com.dortenex.comxerv.comtrader.datamodel;

import com.dortenex.comxerv.comtrader.core.ApplicationContext;
import com.dortenex.comxerv.comtrader.entities.AtcId;
import com.dortenex.comxerv.comtrader.entities.HubToHub;
import com.dortenex.comxerv.comtrader.service.time.TimeService;

import java.util.function.Predicate;

import org.joda.time.DateTime;

public class HubToHubDataModel extends SmallFastDataModelBase<AtcId, HubToHub> {

    protected static final int H2H_RETENTION_HOURS = 2;

    public HubToHubDataModel(final ApplicationContext applicationContext) {
        super(applicationContext);
    }

    @Override
    public Class<HubToHub> getEntityClass() {
        return HubToHub.class;
    }

    @Override
    public void runCleanup() {
        removeIf(removePredicate());
    }

    private Predicate<HubToHub> removePredicate() {
        final DateTime serverTime = appContext.getService(TimeService.class).getServerTime();
        // Server time is read once, when the predicate is built. With server time 12:00 the cutoff
        // is 10:00, so an end of 09:59 matches and an end of exactly 10:00 does not.
        return hubToHub -> hubToHub.getDeliveryPeriod().getEnd().isBefore(serverTime.minusHours(H2H_RETENTION_HOURS));
    }

    @Override
    public HubToHub add(HubToHub hubToHub) {
        if (removePredicate().test(hubToHub)) {
            return null;
        }
        final HubToHub oldHubToHub = findById(hubToHub.getId());
        if (oldHubToHub != null) {
            oldHubToHub.merge(hubToHub);
            return oldHubToHub;
        } else {
            return super.add(hubToHub);
        }
    }
}

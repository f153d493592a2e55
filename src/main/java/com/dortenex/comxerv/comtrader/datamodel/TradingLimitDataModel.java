/*
 * Keeps trading limits in an in-memory model and links each limit that is current at server time
 * to the current-limit entity with the same member and currency. The link is made from both
 * directions. When a limit is added, updateLimit looks up its current-limit entity. When a
 * current-limit entity is added or updated, the listener registered in the constructor finds the
 * stored limit and attaches the entity to it. add also merges an incoming limit into the stored
 * one with the same id, and treats the INACTIVE state as a deletion.
 */
package com.dortenex.comxerv.comtrader.datamodel;

import com.dortenex.comxerv.comtrader.core.ApplicationContext;
import com.dortenex.comxerv.comtrader.core.datamodel.AbstractDataModelListener;
import com.dortenex.comxerv.comtrader.core.datamodel.DataModelListener;
import com.dortenex.comxerv.comtrader.domain.query.CurrentTradingLimitQueries;
import com.dortenex.comxerv.comtrader.domain.query.TradingLimitQueries;
import com.dortenex.comxerv.comtrader.entities.CurrentTradingLimit;
import com.dortenex.comxerv.comtrader.entities.TradingLimit;
import com.dortenex.comxerv.comtrader.entities.type.TradingLimitState;
import com.dortenex.comxerv.comtrader.service.time.TimeService;

import org.joda.time.DateTime;

public class TradingLimitDataModel extends SmallFastDataModelBase<String, TradingLimit> {

    private final TimeService timeService;

    public TradingLimitDataModel(ApplicationContext applicationContext) {
        super(applicationContext);
        // Assigned before the listener is registered, because updateCurrentLimit reads it inside
        // the listener's callbacks.
        this.timeService = appContext.getService(TimeService.class);

        // Register listener for CurrentTradingLimit
        appContext.getDataModel(CurrentTradingLimit.class).registerHencePostOperationListener
            (new AbstractDataModelListener<CurrentTradingLimit>() {
                @Override
                public DataModelListener.NotificationResult notifyUpdate(CurrentTradingLimit object) {
                    updateCurrentLimit(object);
                    return DataModelListener.NotificationResult.RETAIN_LISTENER;
                }

                @Override
                public DataModelListener.NotificationResult notifyAdd(CurrentTradingLimit object) {
                    updateCurrentLimit(object);
                    return DataModelListener.NotificationResult.RETAIN_LISTENER;
                }

                @Override
                public DataModelListener.NotificationResult notifyRemoveAll() {
                    // A remove-all of current limits is ignored, so stored limits keep whatever
                    // current-limit entity they already hold.
                    return DataModelListener.NotificationResult.RETAIN_LISTENER;
                }
        });
    }

    /**
     * Server time is read once, so the whole scan judges currentness at one instant. Of the
     * member's stored limits, only one that is current and has the same currency gets the entity:
     * the first match. If no limit matches, nothing changes.
     */
    private void updateCurrentLimit(CurrentTradingLimit currentTradingLimit) {
        final DateTime serverTime  = timeService.getServerTime();
        getTradingLimitQueries()
                .findByMemberId(currentTradingLimit.getMemberId())
                .addFilter(limit -> limit.isCurrent(serverTime))
                .addFilter(limit -> currentTradingLimit.getCurrency().equals(limit.getCurrency()))
                .getFirst()
                .ifPresent(tradingLimit -> tradingLimit.setCurrent(currentTradingLimit));
    }

    @Override
    public Class<TradingLimit> getEntityClass() {
        return TradingLimit.class;
    }

    @Override
    public TradingLimit add(TradingLimit newEntity) {
        // Linking is done on the incoming entity before the id lookup, so a brand-new limit is
        // stored already linked.
        updateLimit(newEntity);

        TradingLimit oldEntity = findById(newEntity.getId());
        if (oldEntity != null) {
            oldEntity.merge(newEntity);
            // A known id arriving as INACTIVE is merged and then removed. Returning null tells the
            // caller that nothing remains stored.
            if (newEntity.getState() == TradingLimitState.INACTIVE) {
                // Trading limit has been deleted
                remove(newEntity);
                return null;
            } else {
                return oldEntity;
            }
        } else {
            // An unknown id arriving as INACTIVE is dropped without ever being stored.
            if (newEntity.getState() == TradingLimitState.INACTIVE) {
                // nothing to change
                return null;
            } else {
                return super.add(newEntity);
            }
        }
    }

    private void updateLimit(TradingLimit limit) {
        // Only limits current at server time look up a current-limit entity; any other limit is
        // left unlinked.
        if (limit.isCurrent(timeService.getServerTime())) {
            getCurrentTradingLimitQueries()
                    .findByMemberIdAndCurrency(limit.getMemberId(), limit.getCurrency())
                    .getFirst()
                    .ifPresent(limit::setCurrent);
        }
    }

    private CurrentTradingLimitQueries getCurrentTradingLimitQueries() {
        return appContext.getService(CurrentTradingLimitQueries.class);
    }

    private TradingLimitQueries getTradingLimitQueries() {
        return appContext.getService(TradingLimitQueries.class);
    }
}

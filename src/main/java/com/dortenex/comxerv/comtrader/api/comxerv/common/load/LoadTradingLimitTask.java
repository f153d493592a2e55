/*
 * Loads trading limits in one connection call and splits the mixed result by runtime type into
 * TradingLimit and CurrentTradingLimit lists. Each list is handed to the load context. The task
 * runs only when the exchange's system info reports trading limit support.
 */
package com.dortenex.comxerv.comtrader.api.comxerv.common.load;

import com.dortenex.comxerv.comtrader.core.entity.BroadcastEntity;
import com.dortenex.comxerv.comtrader.entities.CurrentTradingLimit;
import com.dortenex.comxerv.comtrader.entities.TradingLimit;

import java.util.ArrayList;
import java.util.List;

public class LoadTradingLimitTask extends LoadTask {

    public LoadTradingLimitTask(ComXervLoadContext loadContext) {
        super(loadContext);
    }

    @Override
    public void run() {
        List<TradingLimit> tradingLimits = new ArrayList<>();
        List<CurrentTradingLimit> currentLimits = new ArrayList<>();
        try {
            getLoadContext().loadingStarted(TradingLimit.class);
            getLoadContext().loadingStarted(CurrentTradingLimit.class);
            List<? extends BroadcastEntity<String>> limits = getLoadContext().getConnection().getTradingLimit();
            // Each element is routed by an instanceof check. One that is neither type is dropped.
            limits.stream().filter(TradingLimit.class::isInstance).map(TradingLimit.class::cast).forEach(tradingLimits::add);
            limits.stream().filter(CurrentTradingLimit.class::isInstance).map(CurrentTradingLimit.class::cast).forEach(currentLimits::add);
        } catch (RuntimeException e) {
            // One failure is reported against both types, since both come from the same call.
            getLoadContext().loadingError(e, CurrentTradingLimit.class);
            getLoadContext().loadingError(e, TradingLimit.class);
        } finally {
            // Both lists are delivered even after an error, holding whatever was added before the
            // exception.
            getLoadContext().handleEntities(CurrentTradingLimit.class, currentLimits, true);
            getLoadContext().handleEntities(TradingLimit.class, tradingLimits, true);
        }
    }

    @Override
    public boolean runCondition() {
        return getLoadContext().getExchange().getSystemInfo().supportsTradingLimit();
    }
}

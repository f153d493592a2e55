/*
 * Fetches system info from the connection, stores it on the exchange entity and pushes its time
 * zone to the TimeService. Any runtime failure is reported as a SystemInfo loading error. Unlike
 * the entity tasks, it sends no started or finished events.
 */
package com.dortenex.comxerv.comtrader.api.comxerv.common.load;

import com.dortenex.comxerv.comtrader.api.comxerv.common.AbstractComXervExchangeConnection;
import com.dortenex.comxerv.comtrader.core.entity.Exchange;
import com.dortenex.comxerv.comtrader.core.entity.SystemInfo;
import com.dortenex.comxerv.comtrader.service.time.TimeService;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class LoadSystemInfoTask extends LoadTask {

    private static final Logger LOG = LoggerFactory.getLogger(LoadSystemInfoTask.class);

    public LoadSystemInfoTask(ComXervLoadContext loadContext) {
        super(loadContext);
    }

    @Override
    public void run() {
        try {
            AbstractComXervExchangeConnection connection = getLoadContext().getConnection();
            if (connection != null) {
                Exchange exchange = getLoadContext().getExchange();
                SystemInfo systemInfo = connection.getSystemInfo();
                // LoadTradingLimitTask.runCondition reads the system info stored here, so this
                // task has to run before that check.
                exchange.updateSystemInfo(systemInfo);

                LOG.info("Systeminfo loaded: {}, {}", systemInfo.getBackendVersion(), systemInfo.getTimeZone());
                // Notify time service to use new time zone
                getLoadContext().getAppContext().getService(TimeService.class).updateServerTimeZone(systemInfo.getTimeZone());
            }
        } catch (RuntimeException e) {
            // Failures from the connection, the exchange update or the time service all end here
            // and are not rethrown.
            getLoadContext().loadingError(e, SystemInfo.class);
        }
    }


}

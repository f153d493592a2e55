/*
 * Lists the orders still in progress, those with status SENT or MODI, using the base class for the
 * table, filtering and override registration under the id ProcessingOrderOverview.
 */
package com.dortenex.comxerv.comtrader.jfx.components.orderentry.toolbar;

import com.dortenex.comxerv.comtrader.core.ApplicationContext;
import com.dortenex.comxerv.comtrader.entities.Order;
import com.dortenex.comxerv.comtrader.entities.type.OrderStatus;
import com.dortenex.comxerv.comtrader.jfx.overrides.OverrideGuiConfiguration;
import com.dortenex.comxerv.comtrader.jfx.overrides.strategy.gui.TableViewOverrideGuiStrategy;
import com.google.inject.Inject;

/**
 * Overview of processing orders.
 */
@OverrideGuiConfiguration(field = "tableView",
        overrideId = "ProcessingOrderOverview",
        strategy = TableViewOverrideGuiStrategy.class)
public class ProcessingOrderOverview extends AbstractOrderOverview {

    @Inject
    public ProcessingOrderOverview(ApplicationContext applicationContext) {
        super(applicationContext);
    }

    @Override
    protected boolean isRelevant(Order order) {
        // Any other status, null included, leaves the order out of this overview.
        return order.getStatus() == OrderStatus.SENT || order.getStatus() == OrderStatus.MODI;
    }
}

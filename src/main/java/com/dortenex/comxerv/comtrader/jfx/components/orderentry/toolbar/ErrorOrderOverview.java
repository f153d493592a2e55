/*
 * Lists only the orders whose status is ERROR, relying on the base class for the table, filtering
 * and override registration; the annotation ties its table to override settings under the id
 * ErrorOrderOverview.
 */
package com.dortenex.comxerv.comtrader.jfx.components.orderentry.toolbar;

import com.dortenex.comxerv.comtrader.core.ApplicationContext;
import com.dortenex.comxerv.comtrader.entities.Order;
import com.dortenex.comxerv.comtrader.entities.type.OrderStatus;
import com.dortenex.comxerv.comtrader.jfx.overrides.OverrideGuiConfiguration;
import com.dortenex.comxerv.comtrader.jfx.overrides.strategy.gui.TableViewOverrideGuiStrategy;
import com.google.inject.Inject;

/**
 * Overview of orders in error status.
 */
@OverrideGuiConfiguration(field = "tableView",
        overrideId = "ErrorOrderOverview",
        strategy = TableViewOverrideGuiStrategy.class)
public class ErrorOrderOverview extends AbstractOrderOverview {

    @Inject
    public ErrorOrderOverview(ApplicationContext applicationContext) {
        super(applicationContext);
    }

    @Override
    protected boolean isRelevant(Order order) {
        // Identity comparison is enough for enum constants; an order with a null status is left
        // out.
        return order.getStatus() == OrderStatus.ERROR;
    }
}

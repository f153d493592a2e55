/*
 * Shows orders in a table placed in the center of a border pane, filtered by a test that each
 * subclass supplies. The constructor builds the table, wraps it in a filtered view fed by all
 * orders from the application's order data model, and then registers the finished pane for GUI
 * configuration overrides. Emptiness of the table is exposed through isEmpty so toolbar buttons
 * can react when no order matches.
 */
package com.dortenex.comxerv.comtrader.jfx.components.orderentry.toolbar;

import com.dortenex.comxerv.comtrader.core.ApplicationContext;
import com.dortenex.comxerv.comtrader.entities.Order;
import com.dortenex.comxerv.comtrader.jfx.components.filter.AllEntitiesProvider;
import com.dortenex.comxerv.comtrader.jfx.components.filter.FilteredTableView;
import com.dortenex.comxerv.comtrader.jfx.components.order.OrderTableView;
import com.dortenex.comxerv.comtrader.jfx.overrides.OverrideGuiConfigurationsExecutor;

import javafx.beans.binding.Bindings;
import javafx.beans.value.ObservableValue;
import javafx.scene.layout.BorderPane;

public abstract class AbstractOrderOverview extends BorderPane {

    @SuppressWarnings("unused")
    private final FilteredTableView<Order> filteredTableView;

    private final OrderTableView orderTableView;

    public AbstractOrderOverview(ApplicationContext applicationContext) {
        super();
        this.orderTableView = new OrderTableView(applicationContext);
        setCenter(this.orderTableView);

        filteredTableView = new FilteredTableView<>(orderTableView,
                this::isRelevant,
                new AllEntitiesProvider(applicationContext.getSmallDataModel(Order.class)),
                true);

        // Registration comes last so the overrides find the table already built.
        applicationContext.getService(OverrideGuiConfigurationsExecutor.class).registerAndApply(this);
    }

    protected abstract boolean isRelevant(final Order order);

    protected ObservableValue<Boolean> isEmpty() {
        return Bindings.isEmpty(orderTableView.getItems());
    }

    public OrderTableView getTableView() {
        return orderTableView;
    }
}

/*
 * A table of Order rows whose content is loaded from FXML with an application context, which is
 * either injected or taken from the shared static one.
 */
package com.dortenex.comxerv.comtrader.jfx.components.order;

import com.dortenex.comxerv.comtrader.core.ApplicationContext;
import com.dortenex.comxerv.comtrader.entities.Order;
import com.dortenex.comxerv.comtrader.jfx.FXMLLoaderWithContext;
import com.dortenex.comxerv.comtrader.jfx.components.table.CustomTableView;
import com.google.inject.Inject;

public class OrderTableView extends CustomTableView<Order> {
    public OrderTableView() {
        // Used when no injector creates the view; it falls back to the context held by
        // FXMLLoaderWithContext.
        this(FXMLLoaderWithContext.getAppContext());
    }

    @Inject
    public OrderTableView(ApplicationContext appContext) {
        super(appContext);
        // This runs after the superclass has received the context, so the FXML load works on a
        // fully set-up table.
        FXMLLoaderWithContext.loadCustomComponent(appContext, this);
    }
}

/*
 * A custom table view for full trades with its layout loaded from FXML. The no-argument
 * constructor takes the application context from the FXML loader. The injected constructor loads
 * this component's FXML after the base table is set up.
 */
package com.dortenex.comxerv.comtrader.jfx.components.trade;

import com.dortenex.comxerv.comtrader.core.ApplicationContext;
import com.dortenex.comxerv.comtrader.entities.FullTrade;
import com.dortenex.comxerv.comtrader.jfx.FXMLLoaderWithContext;
import com.dortenex.comxerv.comtrader.jfx.components.table.CustomTableView;
import com.google.inject.Inject;

/**
 * Table view for full trades.
 */
public class FullTradesTableView extends CustomTableView<FullTrade> {

    /**
     * Constructor for the FXML.
     */
    public FullTradesTableView() {
        this(FXMLLoaderWithContext.getAppContext());
    }

    @SuppressWarnings("unchecked")
    @Inject
    public FullTradesTableView(ApplicationContext appContext) {
        super(appContext);
        FXMLLoaderWithContext.loadCustomComponent(appContext, this);
    }
}

/*
 * A custom table view for half trades with its layout loaded from FXML. The no-argument
 * constructor takes the context from the FXML loader, and the injected one loads the FXML after
 * the base table is initialised.
 */
package com.dortenex.comxerv.comtrader.jfx.components.trade;

import com.dortenex.comxerv.comtrader.core.ApplicationContext;
import com.dortenex.comxerv.comtrader.entities.HalfTrade;
import com.dortenex.comxerv.comtrader.jfx.FXMLLoaderWithContext;
import com.dortenex.comxerv.comtrader.jfx.components.table.CustomTableView;
import com.google.inject.Inject;

public class HalfTradesTableView extends CustomTableView<HalfTrade> {
    /**
     * Constructor for the FXML.
     */
    public HalfTradesTableView() {
        this(FXMLLoaderWithContext.getAppContext());

    }

    @Inject
    public HalfTradesTableView(ApplicationContext appContext) {
        super(appContext);
        FXMLLoaderWithContext.loadCustomComponent(appContext, this);
    }
}

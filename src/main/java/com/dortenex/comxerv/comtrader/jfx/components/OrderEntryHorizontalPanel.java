/*
 * Horizontal order entry panel, available to all users, that only passes its settings to
 * BaseOrderEntryPanel and loads its FXML layout.
 */
package com.dortenex.comxerv.comtrader.jfx.components;

import com.dortenex.comxerv.comtrader.core.ApplicationContext;
import com.dortenex.comxerv.comtrader.jfx.FXMLLoaderWithContext;
import com.dortenex.comxerv.comtrader.jfx.components.orderentry.BaseOrderEntryPanel;
import com.dortenex.comxerv.comtrader.jfx.components.orderentry.ClearButtonMode;

@DraggableComponent(hasPublicAccess = true,
        nameKey = "orderEntryPanel_header_label",
        descriptionKey = "orderEntryPanel_description")
public class OrderEntryHorizontalPanel extends BaseOrderEntryPanel {

    /**
     * Defaults are RESET clear mode and basket mode off; the last flag to the base class is false
     * in both constructors.
     */
    public OrderEntryHorizontalPanel() {
        super(FXMLLoaderWithContext.getAppContext(), ClearButtonMode.RESET, false, false);
        loadFxml();
    }

    public OrderEntryHorizontalPanel(ApplicationContext appContext,
            ClearButtonMode clearButtonMode, boolean basketMode) {
        super(appContext, clearButtonMode, basketMode, false);
        loadFxml();
    }
}

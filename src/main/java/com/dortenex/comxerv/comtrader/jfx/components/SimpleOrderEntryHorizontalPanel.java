/*
 * A horizontal simple order-entry panel that passes fixed options to BaseOrderEntryPanel and then
 * loads its FXML view.
 */
package com.dortenex.comxerv.comtrader.jfx.components;

import com.dortenex.comxerv.comtrader.core.ApplicationContext;
import com.dortenex.comxerv.comtrader.jfx.FXMLLoaderWithContext;
import com.dortenex.comxerv.comtrader.jfx.components.orderentry.BaseOrderEntryPanel;
import com.dortenex.comxerv.comtrader.jfx.components.orderentry.ClearButtonMode;

@DraggableComponent(hasPublicAccess = true, nameKey = "orderEntryPanel_simple_header_label",
        descriptionKey = "orderEntryPanel_simple_description")
public class SimpleOrderEntryHorizontalPanel extends BaseOrderEntryPanel {

    /**
     * Takes the application context from the FXML loader and uses RESET clearing, with both flags
     * set to false.
     */
    public SimpleOrderEntryHorizontalPanel() {
        super(FXMLLoaderWithContext.getAppContext(), ClearButtonMode.RESET, false, false);
        loadFxml();
    }

    public SimpleOrderEntryHorizontalPanel(ApplicationContext applicationContext, ClearButtonMode clearButtonMode,
                                           boolean basketMode) {
        // The caller picks the clear mode and basket mode; the last flag stays false.
        super(applicationContext, clearButtonMode, basketMode, false);
        loadFxml();
    }
}

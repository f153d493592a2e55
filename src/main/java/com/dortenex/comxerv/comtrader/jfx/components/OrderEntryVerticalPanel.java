/*
 * Vertical order entry panel, open to all users, built on BaseOrderEntryPanel with RESET clear
 * mode, basket mode off and the last base flag set to false.
 */
package com.dortenex.comxerv.comtrader.jfx.components;

import com.dortenex.comxerv.comtrader.core.ApplicationContext;
import com.dortenex.comxerv.comtrader.jfx.FXMLLoaderWithContext;
import com.dortenex.comxerv.comtrader.jfx.components.orderentry.BaseOrderEntryPanel;
import com.dortenex.comxerv.comtrader.jfx.components.orderentry.ClearButtonMode;

@DraggableComponent(hasPublicAccess = true,
        nameKey = "orderEntryPanelVertical_header_label",
        descriptionKey = "orderEntryPanelVertical_description")
public class OrderEntryVerticalPanel extends BaseOrderEntryPanel {

    public OrderEntryVerticalPanel() {
        this(FXMLLoaderWithContext.getAppContext());
    }

    /**
     * Unlike the horizontal panel, this constructor lets callers choose neither the clear mode nor
     * the basket mode.
     */
    public OrderEntryVerticalPanel(ApplicationContext appContext) {
        super(appContext, ClearButtonMode.RESET, false, false);
        loadFxml();
    }
}

/*
 * Vertical-layout counterpart of the block order entry panel. It always uses RESET clear mode,
 * basket mode off and true as the base's fourth flag, and only the application context can be
 * chosen.
 */
package com.dortenex.comxerv.comtrader.jfx.components;

import com.dortenex.comxerv.comtrader.core.ApplicationContext;
import com.dortenex.comxerv.comtrader.jfx.FXMLLoaderWithContext;
import com.dortenex.comxerv.comtrader.jfx.components.orderentry.BaseOrderEntryPanel;
import com.dortenex.comxerv.comtrader.jfx.components.orderentry.ClearButtonMode;

@DraggableComponent(
        hasPublicAccess = true,
        nameKey = "orderEntryPanelVertical_block_header_label",
        descriptionKey = "orderEntryPanelVertical_block_description"
)
public class BlockOrderEntryVerticalPanel extends BaseOrderEntryPanel {

    /**
     * Takes the application context from the FXML loader, so this form suits construction from
     * FXML.
     */
    public BlockOrderEntryVerticalPanel() {
        this(FXMLLoaderWithContext.getAppContext());
    }

    public BlockOrderEntryVerticalPanel(final ApplicationContext appContext) {
        super(appContext,
                ClearButtonMode.RESET,
                false,
                true);
        loadFxml();
    }

}

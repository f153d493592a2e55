/*
 * Block order entry panel in a horizontal layout. It adds nothing of its own beyond the base order
 * entry panel: it passes true as the base's fourth flag and loads its FXML once the base
 * constructor has run.
 */
package com.dortenex.comxerv.comtrader.jfx.components;

import com.dortenex.comxerv.comtrader.core.ApplicationContext;
import com.dortenex.comxerv.comtrader.jfx.FXMLLoaderWithContext;
import com.dortenex.comxerv.comtrader.jfx.components.orderentry.BaseOrderEntryPanel;
import com.dortenex.comxerv.comtrader.jfx.components.orderentry.ClearButtonMode;

/**
 * Available to all users as a draggable component under the horizontal block order entry name and
 * description keys.
 */
@DraggableComponent(
        hasPublicAccess = true,
        nameKey = "orderEntryPanel_block_header_label",
        descriptionKey = "orderEntryPanel_block_description"
)
public class BlockOrderEntryHorizontalPanel extends BaseOrderEntryPanel {

    /**
     * Defaults to the loader's application context, RESET clear mode and basket mode off.
     */
    public BlockOrderEntryHorizontalPanel() {
        this(FXMLLoaderWithContext.getAppContext(),
                ClearButtonMode.RESET,
                false);
    }

    public BlockOrderEntryHorizontalPanel(final ApplicationContext appContext, final ClearButtonMode clearButtonMode, final boolean basketMode) {
        super(appContext,
                clearButtonMode,
                basketMode,
                true);
        loadFxml();
    }

}

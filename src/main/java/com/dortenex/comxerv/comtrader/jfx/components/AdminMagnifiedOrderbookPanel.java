/*
 * Magnified orderbook panel offered to admin and sales roles, with a loading indicator for
 * Orderbook entities and a bottom toolbar overridable under its own id. The constructor takes the
 * context from FXMLLoaderWithContext, then registers the panel with the override executor so the
 * configuration is applied at once. createOrderbookPane builds an admin pane tied to the panel's
 * limit choice.
 */
package com.dortenex.comxerv.comtrader.jfx.components;

import com.dortenex.comxerv.comtrader.entities.orderbook.Orderbook;
import com.dortenex.comxerv.comtrader.jfx.FXMLLoaderWithContext;
import com.dortenex.comxerv.comtrader.jfx.components.orderbook.AbstractOrderbookPane;
import com.dortenex.comxerv.comtrader.jfx.components.orderbook.AdminOrderbookPane;
import com.dortenex.comxerv.comtrader.jfx.overrides.OverrideGuiConfiguration;
import com.dortenex.comxerv.comtrader.jfx.overrides.OverrideGuiConfigurationsExecutor;
import com.dortenex.comxerv.comtrader.jfx.overrides.strategy.gui.BottomToolbarOverrideGuiStrategy;

@DraggableComponent(forUserWithUserRole = {"ROLE_ADMIN", "ROLE_EPEX_SALES"},
        nameKey = "adminMagnifiedOrderbookPanel_header_label",
        descriptionKey = "adminMagnifiedOrderbookPanel_description"
)
@PanelWithLoadingIndicator(entityClasses = Orderbook.class)
@OverrideGuiConfiguration(field = "bottomToolbar",
        overrideId = "AdminMagnifiedOrderbookPanel",
        strategy = BottomToolbarOverrideGuiStrategy.class)
public class AdminMagnifiedOrderbookPanel extends AbstractMagnifiedOrderbookPanel {

    public AdminMagnifiedOrderbookPanel() {
        super(FXMLLoaderWithContext.getAppContext());
        // This runs after the base constructor, so the override executor receives an
        // already-constructed panel.
        getAppContext().getService(OverrideGuiConfigurationsExecutor.class).registerAndApply(this);
    }

    @Override
    protected AbstractOrderbookPane createOrderbookPane(Orderbook orderbook) {
    	// The panel itself is passed as the pane's callback, and the limit property is passed
    	// directly. The last argument is null here, while AdminOrderbookPanel passes its area
    	// choice box.
    	return new AdminOrderbookPane(getAppContext(), orderbook, this, limitChoiceBox.valueProperty(), null);
    }
}

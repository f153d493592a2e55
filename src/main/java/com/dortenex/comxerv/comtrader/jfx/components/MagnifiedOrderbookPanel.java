/*
 * Panel showing a magnified order book, whose bottom toolbar can be replaced by a configured
 * override. The constructor registers the panel with OverrideGuiConfigurationsExecutor, which
 * applies the override named in the class annotation to the field "bottomToolbar". For each order
 * book the panel builds an ExtendedOrderbookPane tied to its limit choice box.
 */
package com.dortenex.comxerv.comtrader.jfx.components;

import com.dortenex.comxerv.comtrader.core.ApplicationContext;
import com.dortenex.comxerv.comtrader.entities.orderbook.Orderbook;
import com.dortenex.comxerv.comtrader.jfx.FXMLLoaderWithContext;
import com.dortenex.comxerv.comtrader.jfx.components.orderbook.AbstractOrderbookPane;
import com.dortenex.comxerv.comtrader.jfx.components.orderbook.ExtendedOrderbookPane;
import com.dortenex.comxerv.comtrader.jfx.overrides.OverrideGuiConfiguration;
import com.dortenex.comxerv.comtrader.jfx.overrides.OverrideGuiConfigurationsExecutor;
import com.dortenex.comxerv.comtrader.jfx.overrides.strategy.gui.BottomToolbarOverrideGuiStrategy;

@DraggableComponent(hasPublicAccess = true, nameKey = "magnifiedOrderbookPanel_header_label", descriptionKey = "magnifiedOrderbookPanel_description")
@PanelWithLoadingIndicator(entityClasses = Orderbook.class)
@OverrideGuiConfiguration(field = "bottomToolbar", overrideId = "MagnifiedOrderbookPanel", strategy = BottomToolbarOverrideGuiStrategy.class)
public class MagnifiedOrderbookPanel extends AbstractMagnifiedOrderbookPanel {

    public MagnifiedOrderbookPanel() {
        this(FXMLLoaderWithContext.getAppContext());
    }

    protected MagnifiedOrderbookPanel(ApplicationContext applicationContext) {
        super(applicationContext);
        getAppContext().getService(OverrideGuiConfigurationsExecutor.class).registerAndApply(this);
    }

    @Override
    protected AbstractOrderbookPane createOrderbookPane(Orderbook orderbook) {
        // The value property itself is passed, not its current value, so the pane can follow later
        // changes of the chosen limit.
        return new ExtendedOrderbookPane(getAppContext(), orderbook, this, limitChoiceBox.valueProperty(), null, false);
    }
}

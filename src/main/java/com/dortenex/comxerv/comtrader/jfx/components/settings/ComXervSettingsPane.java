/*
 * Settings section with two checkboxes that switch popups in OrderQuoteNotificationService and
 * BespokeService. applyChanges writes both checkbox states to the services and always returns
 * true, cancelChanges reads both back from the services, and resetToDefault unchecks both without
 * saving. The class annotation identifies this pane for GUI overrides, which the constructor
 * registers and applies after the FXML load.
 */
package com.dortenex.comxerv.comtrader.jfx.components.settings;

import com.dortenex.comxerv.comtrader.core.ApplicationContext;
import com.dortenex.comxerv.comtrader.jfx.FXMLLoaderWithContext;
import com.dortenex.comxerv.comtrader.jfx.overrides.OverrideGuiConfiguration;
import com.dortenex.comxerv.comtrader.jfx.overrides.OverrideGuiConfigurationsExecutor;
import com.dortenex.comxerv.comtrader.jfx.overrides.strategy.gui.AllDescendantsByIdOverrideGuiStrategy;
import com.dortenex.comxerv.comtrader.service.orderentry.OrderQuoteNotificationService;
import com.dortenex.comxerv.comtrader.service.trade.BespokeService;

import javafx.fxml.FXML;
import javafx.scene.control.CheckBox;
import javafx.scene.control.Label;
import javafx.scene.layout.GridPane;

@OverrideGuiConfiguration(
        field = "#this",
        overrideId = "ComXervSettingsPane",
        strategy = AllDescendantsByIdOverrideGuiStrategy.class
)
public class ComXervSettingsPane extends GridPane implements SettingsSection {
    @FXML private Label orderRequestPopupLabel;
    @FXML private CheckBox orderRequestPopupCheckBox;
    @FXML private CheckBox bespokeTradeConfirmationPopupCheckBox;

    private final OrderQuoteNotificationService orderQuoteNotificationService;
    private final BespokeService bespokeService;

    /**
     * Takes the application context from FXMLLoaderWithContext.
     */
    public ComXervSettingsPane(){
        this(FXMLLoaderWithContext.getAppContext());
    }

    public ComXervSettingsPane(ApplicationContext appContext) {
        this.orderQuoteNotificationService = appContext.getService(OrderQuoteNotificationService.class);
        this.bespokeService = appContext.getService(BespokeService.class);

        FXMLLoaderWithContext.loadCustomComponent(appContext, this);
        // Runs after loading so the child controls exist when the overrides are applied.
        appContext.getService(OverrideGuiConfigurationsExecutor.class).registerAndApply(this);
    }

    @Override
    public boolean applyChanges() {
        // Both flags are written unconditionally; there is no check that can fail.
        orderQuoteNotificationService.setOrderQuotePopupEnabled(orderRequestPopupCheckBox.isSelected());
        bespokeService.setBespokeTradeConfirmationPopupEnabled(bespokeTradeConfirmationPopupCheckBox.isSelected());
        return true;
    }

    @Override
    public void cancelChanges() {
        // Restores the checkboxes to the services' current flags, dropping unsaved changes.
        orderRequestPopupCheckBox.setSelected(orderQuoteNotificationService.isOrderQuotePopupEnabled());
        bespokeTradeConfirmationPopupCheckBox.setSelected(bespokeService.isBespokeTradeConfirmationPopupEnabled());
    }

    @Override
    public void resetToDefault() {
        // Both popups default to off; the services keep their flags until applyChanges runs.
        orderRequestPopupCheckBox.setSelected(false);
        bespokeTradeConfirmationPopupCheckBox.setSelected(false);
    }
}

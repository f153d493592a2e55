/*
 * One row of the alerting settings for a single product: an enabled checkbox, a timer field, a
 * colour picker and a product name label loaded from FXML. The first constructor unpacks an
 * AlertingSetting into the second, turning its offset into text. Getters read the current control
 * values back so the settings pane can build AlertingSetting objects when saving.
 */
package com.dortenex.comxerv.comtrader.jfx.components.settings;

import com.dortenex.comxerv.comtrader.core.ApplicationContext;
import com.dortenex.comxerv.comtrader.jfx.FXMLLoaderWithContext;
import com.dortenex.comxerv.comtrader.jfx.components.control.NumberTextField;
import com.dortenex.comxerv.comtrader.jfx.components.customization.alerting.AlertingColorPicker;
import com.dortenex.comxerv.comtrader.service.alerting.AlertingColor;
import com.dortenex.comxerv.comtrader.service.alerting.AlertingSetting;
import com.google.common.eventbus.EventBus;

import javafx.fxml.FXML;
import javafx.scene.control.CheckBox;
import javafx.scene.control.Label;
import javafx.scene.layout.HBox;

public class AlertingSettingEntry extends HBox {

    /**
     * Not displayed; the settings pane uses it as the key to match rows to products.
     */
    private String productId;

    @FXML
    private CheckBox enabled;
    @FXML
    private NumberTextField alertingTimer;
    @FXML
    private AlertingColorPicker alertingColor;
    @FXML
    private Label productName;

    public AlertingSettingEntry(ApplicationContext appContext, String productId, String productName, AlertingSetting alertingEvent) {
        // The offset is shown as its toString text, which getAlertingTimer later parses as an int.
        this(appContext, productId, productName, alertingEvent.isEnabled(), alertingEvent.getOffset().toString(), alertingEvent.getColor());
    }

    public AlertingSettingEntry(ApplicationContext appContext, String productId, String productName, boolean enabled, String alertingTimer, AlertingColor alertingColor) {
        appContext.getService(EventBus.class).register(this);

        // The controls are filled only after loading, because the @FXML fields are null until
        // then.
        FXMLLoaderWithContext.loadCustomComponent(appContext, this);

        this.productId = productId;
        this.productName.setText(productName);
        this.enabled.setSelected(enabled);
        this.alertingTimer.setText(alertingTimer);
        this.alertingColor.setValue(alertingColor);
    }

    public void enable() {
        enabled.setSelected(true);
    }

    public void disable() {
        enabled.setSelected(false);
    }

    public void setAlertingTimer(String alertingTimer) {
        this.alertingTimer.setText(alertingTimer);
    }

    public void setAlertingColor(AlertingColor alertingColor) {
        this.alertingColor.setValue(alertingColor);
    }

    public String getProductName() {
        return productName.getText();
    }

    public boolean getEnabled() {
        return enabled.isSelected();
    }

    public Integer getAlertingTimer() {
        // Integer.parseInt throws NumberFormatException for empty text, non-digits or values
        // outside the int range; AlertingSettingsPane.applyChanges catches it and saves nothing.
        return Integer.parseInt(alertingTimer.getText());
    }

    public AlertingColor getAlertingColor() {
        return alertingColor.getValue();
    }

    public String getProductId() {
        return productId;
    }
}

/*
 * Lists one AlertingSettingEntry per product and keeps that list in step with the product data
 * model through a listener: an added product gets a row built from its saved setting unless a row
 * with its id exists, a removed product loses its row, and a reset clears all rows. The observable
 * list is bound to the VBox children, so rows are changed only through the list. Toolbar actions
 * enable, disable, or copy the shared timer and colour into every row, and applyChanges saves
 * every row through AlertingService.
 */
package com.dortenex.comxerv.comtrader.jfx.components.settings;

import com.dortenex.comxerv.comtrader.core.ApplicationContext;
import com.dortenex.comxerv.comtrader.core.datamodel.DataModelProductListener;
import com.dortenex.comxerv.comtrader.core.datamodel.WeakDataModelListener;
import com.dortenex.comxerv.comtrader.entities.Product;
import com.dortenex.comxerv.comtrader.jfx.FXMLLoaderWithContext;
import com.dortenex.comxerv.comtrader.jfx.components.control.NumberTextField;
import com.dortenex.comxerv.comtrader.jfx.components.customization.alerting.AlertingColorPicker;
import com.dortenex.comxerv.comtrader.service.alerting.AlertingColor;
import com.dortenex.comxerv.comtrader.service.alerting.AlertingService;
import com.dortenex.comxerv.comtrader.service.alerting.AlertingSetting;

import java.util.List;
import java.util.stream.Collectors;

import javafx.beans.binding.Bindings;
import javafx.collections.FXCollections;
import javafx.collections.ObservableList;
import javafx.fxml.FXML;
import javafx.scene.control.ScrollPane;
import javafx.scene.layout.VBox;

public class AlertingSettingsPane extends ScrollPane implements SettingsSection {
    private final ApplicationContext appContext;
    private final AlertingService alertingService;
    /**
     * The data model receives this listener wrapped in WeakDataModelListener, while this field
     * keeps a reference to it for as long as the pane exists.
     */
    private final DataModelProductListener productDataModelListener;

    @FXML
    private NumberTextField alertingTimer;
    @FXML
    private AlertingColorPicker alertingColor;
    @FXML
    private VBox alteringEventContainer;

    private final ObservableList<AlertingSettingEntry> alertingSettingsEntries;

    /**
     * Takes the application context from FXMLLoaderWithContext.
     */
    public AlertingSettingsPane() {
        this(FXMLLoaderWithContext.getAppContext());
    }

    public AlertingSettingsPane(ApplicationContext appContext) {
        this.appContext = appContext;
        this.alertingService = appContext.getService(AlertingService.class);

        this.alertingSettingsEntries = FXCollections.observableArrayList();
        // The listener is created before the FXML load but registered last, after the list is
        // bound, so any row it adds appears in the container.
        this.productDataModelListener = new DataModelProductListener(this::productAdded, this::productRemoved, this::removeAll);
        FXMLLoaderWithContext.loadCustomComponent(appContext, this);

        // bindContent copies the list into the children and keeps them in sync; editing the
        // children directly would be out of step with the list.
        Bindings.bindContent(alteringEventContainer.getChildren(), alertingSettingsEntries);

        appContext.getSmallDataModel(Product.class).registerListener(new WeakDataModelListener<>(productDataModelListener));
    }

    @Override
    public boolean applyChanges() {
        // Builds every setting before saving any. A non-numeric timer text saves nothing and
        // reports failure.
        List<AlertingSetting> settings;
        try {
            settings = alertingSettingsEntries.stream()
                    .map(e -> new AlertingSetting(e.getProductId(), e.getEnabled(), e.getAlertingTimer(), e.getAlertingColor()))
                    .collect(Collectors.toList());
        } catch (NumberFormatException ex) {
            return false;
        }
        // Reached only after every row's timer parsed, so a bad row never leaves the settings
        // partly saved.
        settings.forEach(alertingService::saveAlertingSettings);
        return true;
    }

    @Override
    public void cancelChanges() {}

    @Override
    public void resetToDefault() {
        // Controls only: nothing is saved until applyChanges.
        alertingTimer.setText("0");
        alertingColor.setValue(AlertingColor.DEFAULT);
        alertingSettingsEntries.forEach(entry -> {
            entry.disable();
            entry.setAlertingTimer("0");
            entry.setAlertingColor(AlertingColor.DEFAULT);
        });
    }

    private void productAdded(Product product) {
        // Rows are keyed by product id, so a repeated add for the same id is ignored.
        if (alertingSettingsEntries.stream()
                .map(AlertingSettingEntry::getProductId)
                .filter(entryProductId -> entryProductId.equals(product.getId()))
                .findFirst()
                .orElse(null) == null
        ) {
            alertingSettingsEntries.add(new AlertingSettingEntry(appContext, product.getId(), product.getDisplayName(), alertingService.getAlertingSettings(product.getId())));
        }
    }

    private void productRemoved(Product product) {
        // Matches by product id, the same key productAdded uses.
        alertingSettingsEntries.stream()
                .filter(entry -> product.getId().equals(entry.getProductId()))
                .findFirst()
                .ifPresent(alertingSettingsEntries::remove);
    }

    /**
     * Drops every row, for example when the data model resets.
     */
    private void removeAll() {
        alertingSettingsEntries.clear();
    }

    @FXML
    public void enableAll() {
        alertingSettingsEntries.stream().forEach(AlertingSettingEntry::enable);
    }

    @FXML
    public void disableAll() {
        alertingSettingsEntries.stream().forEach(AlertingSettingEntry::disable);
    }

    @FXML
    public void applyTimer() {
        // The raw text is copied unchecked; a non-numeric value only fails later in applyChanges.
        alertingSettingsEntries.stream().forEach(entry -> entry.setAlertingTimer(alertingTimer.getText()));
    }

    @FXML
    public void applyColor() {
        alertingSettingsEntries.stream().forEach(entry -> entry.setAlertingColor(alertingColor.getValue()));
    }
}

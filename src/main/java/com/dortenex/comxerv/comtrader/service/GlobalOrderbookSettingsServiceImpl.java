/*
 * Holds the product navigator visibility in a JavaFX property mirroring a stored setting, which
 * defaults to true. The value is loaded at construction and again on every SettingsLoadedEvent.
 * Each change to the property is written back through the settings service, so callers only need
 * to set the property.
 */
package com.dortenex.comxerv.comtrader.service;

import com.dortenex.comxerv.comtrader.service.settings.SettingsLoadedEvent;
import com.dortenex.comxerv.comtrader.service.settings.SettingsService;
import com.google.common.eventbus.EventBus;
import com.google.common.eventbus.Subscribe;
import com.google.inject.Inject;
import com.google.inject.Singleton;

import javafx.beans.property.ObjectProperty;
import javafx.beans.property.SimpleObjectProperty;
import javafx.beans.value.ObservableValue;

/**
 * Settings service providing orderbook settings
 *
 */
@Singleton
public class GlobalOrderbookSettingsServiceImpl implements GlobalOrderbookSettingsService {

    private static final SettingsService.Settings<Boolean> VISIBILITY_OF_PRODUCT_NAVIGATOR = new SettingsService.Settings<>("visibilityOfProductNavigator", true); // Default is visible

    private final ObjectProperty<Boolean> visibilityOfProductNavigator;
    private final SettingsService settingsService;

    @Inject
    public GlobalOrderbookSettingsServiceImpl(SettingsService settingsService, EventBus eventBus) {
        this.settingsService = settingsService;

        // Returns the default true when nothing has been stored yet.
        visibilityOfProductNavigator = new SimpleObjectProperty<>(settingsService.loadSettings(VISIBILITY_OF_PRODUCT_NAVIGATOR));

        // store visibilityOfProductNavigator on change
        visibilityOfProductNavigator.addListener((observable) -> settingsService.storeSettings(VISIBILITY_OF_PRODUCT_NAVIGATOR, visibilityOfProductNavigator.get()));
        // Registration lets the @Subscribe method receive settings reloads. The one-argument
        // lambda above is an invalidation listener; its own get() call revalidates the property,
        // which is what lets later changes fire it again.
        eventBus.register(this);
    }

    @Subscribe
    public void handleSettingsLoadedEvent(SettingsLoadedEvent event) {
        // Setting the property triggers the store listener, so a reloaded value is also written
        // straight back to settings.
        visibilityOfProductNavigator.set(settingsService.loadSettings(VISIBILITY_OF_PRODUCT_NAVIGATOR));
    }

    @Override
    public Boolean getVisibilityOfProductNavigator() {
        return visibilityOfProductNavigator.get();
    }

    @Override
    public ObservableValue<Boolean> visibilityOfProductNavigatorProperty() {
        return visibilityOfProductNavigator;
    }

    @Override
    public void setVisibilityOfProductNavigator(Boolean visibility) {
        // Goes through the property, so listeners, UI bindings and the settings store all see the
        // new value.
        this.visibilityOfProductNavigator.set(visibility);
    }

}

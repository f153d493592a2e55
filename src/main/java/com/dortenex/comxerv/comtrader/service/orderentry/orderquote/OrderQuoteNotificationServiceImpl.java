/*
 * Shows an order quote notification through OrderQuoteUI only while a stored boolean setting is
 * on, and lets callers read or change that setting.
 */
package com.dortenex.comxerv.comtrader.service.orderentry.orderquote;

import com.dortenex.comxerv.comtrader.core.ApplicationContext;
import com.dortenex.comxerv.comtrader.entities.comxerv.OrderQuoteNotification;
import com.dortenex.comxerv.comtrader.service.orderentry.OrderQuoteNotificationService;
import com.dortenex.comxerv.comtrader.service.orderentry.OrderQuoteUI;
import com.dortenex.comxerv.comtrader.service.settings.SettingsService;
import com.google.inject.Inject;
import com.google.inject.Singleton;

@Singleton
public class OrderQuoteNotificationServiceImpl implements OrderQuoteNotificationService {
    /**
     * Setting key and default; with the default false, popups stay off until
     * setOrderQuotePopupEnabled(true) has been stored.
     */
    protected static final SettingsService.Settings<Boolean> ENABLE_ORDER_REQUEST_POPUP_SETTINGS = new SettingsService.Settings<>("enableOrderRequestPopup", false);

    private final ApplicationContext applicationContext;
    private final SettingsService settingsService;

    @Inject
    public OrderQuoteNotificationServiceImpl(ApplicationContext applicationContext) {
        this.applicationContext = applicationContext;
        // SettingsService is fetched once here, while the setting itself is read again on every
        // notification.
        this.settingsService = applicationContext.getService(SettingsService.class);
    }

    @Override
    public void handleOrderQuoteNotification(OrderQuoteNotification orderQuoteNotification) {
        if (isOrderQuotePopupEnabled()) {
            // The UI service is looked up from the context per notification rather than held in a
            // field.
            applicationContext.getService(OrderQuoteUI.class).showOrderQuoteNotification(orderQuoteNotification);
        }
    }

    @Override
    public boolean isOrderQuotePopupEnabled() {
        return settingsService.loadSettings(ENABLE_ORDER_REQUEST_POPUP_SETTINGS);
    }

    @Override
    public void setOrderQuotePopupEnabled(boolean enabled) {
        settingsService.storeSettings(ENABLE_ORDER_REQUEST_POPUP_SETTINGS, enabled);
    }
}

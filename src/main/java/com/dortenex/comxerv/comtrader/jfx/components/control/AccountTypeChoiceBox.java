/*
 * A choice box of clearing account type strings whose items follow the active exchange and whose
 * value starts at the default account from the order preferences. A listener on the active
 * exchange replaces the items with that exchange's allowed account types; the constructor calls it
 * once by hand for the current exchange and then selects the default.
 */
package com.dortenex.comxerv.comtrader.jfx.components.control;

import com.dortenex.comxerv.comtrader.core.ActiveExchange;
import com.dortenex.comxerv.comtrader.core.ApplicationContext;
import com.dortenex.comxerv.comtrader.core.entity.Exchange;
import com.dortenex.comxerv.comtrader.jfx.FXMLLoaderWithContext;
import com.dortenex.comxerv.comtrader.service.orderentry.preference.OrderPreferencesService;
import com.dortenex.ui.jfx.util.control.ArrowKeyBlockingChoiceBox;

import javafx.beans.value.ChangeListener;
import javafx.beans.value.ObservableValue;
import javafx.beans.value.WeakChangeListener;
import javafx.util.converter.DefaultStringConverter;

public class AccountTypeChoiceBox extends ArrowKeyBlockingChoiceBox<String> {

    private final OrderPreferencesService orderPreferencesService;
    private final ObservableValue<Exchange> activeExchange;
    /**
     * Kept in a field because only a WeakChangeListener wrapper is registered on the exchange
     * observable; this strong reference keeps the listener alive as long as the box.
     */
    private final ChangeListener<Exchange> activeExchangeChangeListener;

    public AccountTypeChoiceBox() {
        this(FXMLLoaderWithContext.getAppContext());
    }

    public AccountTypeChoiceBox(ApplicationContext appContext) {
        super(new DefaultStringConverter());
        orderPreferencesService = appContext.getService(OrderPreferencesService.class);

        activeExchange = appContext.getService(ActiveExchange.class).getActiveExchange();
        this.activeExchangeChangeListener = this::activeExchangeChanged;
        activeExchange.addListener(new WeakChangeListener<>(activeExchangeChangeListener));
        // Adding a listener does not fire it for the current value, so the items are filled once
        // here, before reset selects the default.
        activeExchangeChanged(activeExchange, null, activeExchange.getValue());

        reset();
    }

    private void activeExchangeChanged(ObservableValue<? extends Exchange> observable, Exchange oldValue,
            Exchange newValue) {
        // A null exchange leaves the previously listed items in place.
        if (newValue != null) {
            setListedItems(newValue.getSystemInfo().getAllowedClearingAccountTypes());
        }
    }

    public void reset() {
        setValue(orderPreferencesService.getDefaultAccount());
    }
}

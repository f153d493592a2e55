/*
 * Implements the trading settings by passing each store or read call to SettingsService with a
 * static Settings key that holds a name and its default. Order confirmation builds question
 * dialogs through UserAlertService. The trade cancel popup group limit works differently. Its key
 * is created per instance, and its default is computed on every call from the
 * groupTradeCancelPopup application property. Storing is skipped while that property is false, and
 * a null limit is written as -1 and turned back into null on read. All three collaborators are
 * looked up from ApplicationContext in the constructor.
 */
package com.dortenex.comxerv.comtrader.service.trade;

import com.dortenex.comxerv.comtrader.core.ApplicationContext;
import com.dortenex.comxerv.comtrader.entities.Order;
import com.dortenex.comxerv.comtrader.entities.type.LogoutActionType;
import com.dortenex.comxerv.comtrader.entities.type.OrderType;
import com.dortenex.comxerv.comtrader.service.ApplicationConfigurationService;
import com.dortenex.comxerv.comtrader.service.UserAlertService;
import com.dortenex.comxerv.comtrader.service.orderentry.RequestType;
import com.dortenex.comxerv.comtrader.service.settings.SettingsService;
import com.dortenex.comxerv.comtrader.util.Util;
import com.google.inject.Inject;
import com.google.inject.Singleton;

import java.util.Collection;
import java.util.List;

/**
 * Guice binds this as a single shared instance.
 */
@Singleton
public class TradingSettingsServiceImpl implements TradingSettingsService {
    private final SettingsService settingsService;
    private final UserAlertService userAlertService;
    private final ApplicationConfigurationService configurationService;
    /**
     * Cannot be static like the other keys, because its default reads configurationService, which
     * is only set in the constructor.
     */
    private final SettingsService.Settings<Integer> tradeCancelPopupGroupLimitSettings;

    /**
     * The string is the key handed to SettingsService, paired with the default declared in
     * TradingSettingsService.
     */
    private static final SettingsService.Settings<Boolean> ORDER_ENTRY_CONFIRMATION_SETTING =
            new SettingsService.Settings<>("orderEntryConfirmationSetting", DEFAULT_ORDER_ENTRY_CONFIRMATION_ENABLED);
    private static final SettingsService.Settings<Boolean> EXPAND_MARKET_OVERVIEW_ITEMS_ON_ADDING =
            new SettingsService.Settings<>("expandMarketOverviewItemsOnAddingSetting", DEFAULT_EXPAND_MARKET_OVERVIEW_ITEMS_ON_ADDING);
    private static final SettingsService.Settings<LogoutActionType> LOGOUT_SETTINGS_ENUM_SETTING =
            new SettingsService.Settings<>("logoutTypeEnumSetting", DEFAULT_LOGOUT_TYPE);
    private static final SettingsService.Settings<Boolean> WAIT_FOR_ORDER_CONFIRMATION_SETTING =
            new SettingsService.Settings<>("waitForOrderConfirmation", DEFAULT_WAIT_FOR_ORDER_CONFIRMATION);
    private static final SettingsService.Settings<Boolean> BASKET_VALIDATION_SETTING =
    		new SettingsService.Settings<>("basketValidation", DEFAULT_BASKET_VALIDATION);
    private static final SettingsService.Settings<Boolean> DEFAULT_AOT_SETTING =
    		new SettingsService.Settings<>("defaultAot", DEFAULT_AOT);
    private static final SettingsService.Settings<TradingMouseActions> TRADING_MOUSE_ACTIONS_SETTINGS = 
    		new SettingsService.Settings<>("tradingMouseActions", DEFAULT_MOUSE_ACTIONS, TradingMouseActions.class);

    /**
     * Written in place of a null limit and mapped back to null on read, so a cleared limit
     * round-trips as null.
     */
    private static final Integer EMPTY_VALUE = Integer.valueOf(-1);

    @Inject
    public TradingSettingsServiceImpl(final ApplicationContext applicationContext) {
        this.settingsService = applicationContext.getService(SettingsService.class);
        this.userAlertService = applicationContext.getService(UserAlertService.class);
        this.configurationService = applicationContext.getService(ApplicationConfigurationService.class);

        // The null passed to the constructor is not used as the default, because getDefaultValue
        // is overridden. The property is re-read on each call, so the default is 60 while
        // groupTradeCancelPopup is true and null otherwise.
        this.tradeCancelPopupGroupLimitSettings = new SettingsService.Settings<Integer>("tradeCancelPopupGroupLimit", null) {
            @Override
            public Integer getDefaultValue() {
                return configurationService.getBooleanApplicationProperty("groupTradeCancelPopup") ?
                        DEFAULT_GROUP_TRADE_CANCEL_POPUP : null;
            }
        };
    }

    @Override
    public void storeOrderEntryConfirmationSettings(final Boolean enableOrderEntryConfirmation) {
        this.settingsService.storeSettings(ORDER_ENTRY_CONFIRMATION_SETTING, enableOrderEntryConfirmation);
    }

    @Override
    public boolean isOrderEntryConfirmationEnabled() {
        // The loaded Boolean is auto-unboxed, so a null result would throw NullPointerException.
        return this.settingsService.loadSettings(ORDER_ENTRY_CONFIRMATION_SETTING);
    }

    @Override
    public void storeExpandMarketOverviewItemsOnAdding(final Boolean expandMarketOverviewItemsOnAdding) {
        this.settingsService.storeSettings(EXPAND_MARKET_OVERVIEW_ITEMS_ON_ADDING, expandMarketOverviewItemsOnAdding);
    }

    @Override
    public boolean isExpandMarketOverviewItemsOnAddingEnabled() {
        return this.settingsService.loadSettings(EXPAND_MARKET_OVERVIEW_ITEMS_ON_ADDING);
    }

    @Override
    public List<Order> showOrderConfirmationPopup(final List<Order> unConfirmedOrders, final RequestType requestType) {
        // No dialog is shown when confirmation is off, for DEACTIVATE requests, or for an empty
        // list. In these cases the same list instance is returned.
        if (!this.isOrderEntryConfirmationEnabled() || RequestType.DEACTIVATE == requestType || unConfirmedOrders.isEmpty()) {
            return unConfirmedOrders;
        }
        // One order gets a detailed single-order question; two or more get a single basket dialog
        // listing them all.
        final boolean confirmed = unConfirmedOrders.size() == 1 ?
                this.showSingleOrderConfirmationPopup(unConfirmedOrders.get(0), requestType) :
                this.showMultiOrderConfirmationPopup(unConfirmedOrders, requestType);
        // The filter ignores each order and tests only the one answer, so the result is all or
        // nothing. For example, three orders return all three when confirmed and an empty list
        // when declined. Stream.toList gives an unmodifiable list.
        return unConfirmedOrders.stream().filter(o -> confirmed).toList();
    }

    /**
     * Builds one line per order, each ending in a newline. ICEBERG orders use a label that also
     * includes the peak quantity.
     */
    private boolean showMultiOrderConfirmationPopup(final Collection<Order> orders, final RequestType requestType) {
        final StringBuilder ordersText = new StringBuilder();
        for (final Order o : orders) {
            if (OrderType.ICEBERG.equals(o.getOrderType())) {
                ordersText.append(Util.getLabel("tradingSettingsService_orderEntryConfirmation_basket_icb_order",
                        o.getDirection().getDescription(), o.getContract().getName(), o.getRemainingQuantity().toString(),
                        o.getPeakQuantity().toString(), o.getContract().getProduct().getQuantityUnit(),
                        o.getLimitPrice().toString(), o.getContract().getProduct().getCurrencyCode(),
                        o.getDeliveryArea().getDisplayName()));
            } else {
                ordersText.append(Util.getLabel("tradingSettingsService_orderEntryConfirmation_basket_Order",
                        o.getDirection().getDescription(), o.getContract().getName(), o.getRemainingQuantity().toString(),
                        o.getContract().getProduct().getQuantityUnit(), o.getLimitPrice().toString(),
                        o.getContract().getProduct().getCurrencyCode(), o.getDeliveryArea().getDisplayName()));
            }

            ordersText.append("\n");
        }
        // Uses the same header label as the single-order dialog. The question text embeds the
        // resolved label of the request type, and the order lines are passed as a separate text.
        return this.userAlertService.showQuestionDialog(Util.getLabel("tradingSettingsService_orderEntryConfirmation_question_header"),
                Util.getLabel("tradingSettingsService_orderEntryConfirmation_basketQuestion", Util.getLabel(requestType.getLabelKey())),
                ordersText.toString(), false);
    }

    private boolean showSingleOrderConfirmationPopup(final Order o, final RequestType requestType) {
        final String questionText;
        // The iceberg label inserts the peak quantity after the remaining quantity. The request
        // type's label always comes first in both variants.
        if (OrderType.ICEBERG.equals(o.getOrderType())) {
            questionText = Util.getLabel("tradingSettingsService_orderEntryConfirmation_icb_question",
                    Util.getLabel(requestType.getLabelKey()), o.getDirection().getDescription(),
                    o.getContract().getName(), o.getRemainingQuantity().toString(), o.getPeakQuantity().toString(),
                    o.getContract().getProduct().getQuantityUnit(), o.getLimitPrice().toString(),
                    o.getContract().getProduct().getCurrencyCode(), o.getDeliveryArea().getDisplayName());
        } else {
            questionText = Util.getLabel("tradingSettingsService_orderEntryConfirmation_question",
                    Util.getLabel(requestType.getLabelKey()), o.getDirection().getDescription(), o.getContract().getName(),
                    o.getRemainingQuantity().toString(), o.getContract().getProduct().getQuantityUnit(),
                    o.getLimitPrice().toString(), o.getContract().getProduct().getCurrencyCode(),
                    o.getDeliveryArea().getDisplayName());
        }

        return this.userAlertService.showQuestionDialog(
                Util.getLabel("tradingSettingsService_orderEntryConfirmation_question_header"),
                questionText);
    }

    @Override
    public void storeLogoutSettings(final LogoutActionType logoutActionType) {
        this.settingsService.storeSettings(LOGOUT_SETTINGS_ENUM_SETTING, logoutActionType);
    }

    @Override
    public LogoutActionType getLogoutSettings() {
        return this.settingsService.loadSettings(LOGOUT_SETTINGS_ENUM_SETTING);
    }

    @Override
    public boolean isWaitForOrderConfirmation() {
        return this.settingsService.loadSettings(WAIT_FOR_ORDER_CONFIRMATION_SETTING);
    }

    @Override
    public void storeWaitForOrderConfirmation(final boolean waitForOrderConfirmation) {
        this.settingsService.storeSettings(WAIT_FOR_ORDER_CONFIRMATION_SETTING, waitForOrderConfirmation);
    }

	@Override
	public void storeBasketValidation(boolean basketValidation) {
		this.settingsService.storeSettings(BASKET_VALIDATION_SETTING, basketValidation);
	}

	@Override
	public boolean isBasketValidation() {
		return this.settingsService.loadSettings(BASKET_VALIDATION_SETTING);
	}

	@Override
	public void storeDefaultAot(boolean defaultAot) {
		this.settingsService.storeSettings(DEFAULT_AOT_SETTING, defaultAot);
	}

	@Override
	public boolean isDefaultAot() {
		return this.settingsService.loadSettings(DEFAULT_AOT_SETTING);
	}

	@Override
	public void storeMouseActionsSettings(TradingMouseActions actions) {
		this.settingsService.storeSettings(TRADING_MOUSE_ACTIONS_SETTINGS, actions);		
	}

	@Override
	public TradingMouseActions getTradingMouseActions() {
		return this.settingsService.loadSettings(TRADING_MOUSE_ACTIONS_SETTINGS);
	}

	@Override
	public void storeTradeCancelPopupGroupLimit(Integer limit) {
		// While the property is false the call does nothing, so whatever value was stored before
		// stays in place.
		if (this.configurationService.getBooleanApplicationProperty("groupTradeCancelPopup")) {
			// A null limit is stored as -1, because the read side turns -1 back into null.
			this.settingsService.storeSettings(this.tradeCancelPopupGroupLimitSettings,
					limit == null ? EMPTY_VALUE : limit);
		}
	}

	@Override
	public Integer getTradeCancelPopupGroupLimit() {
		Integer tradeCancelPopupGroupLimit = this.settingsService.loadSettings(this.tradeCancelPopupGroupLimitSettings);
		// Only -1 becomes null; anything else is returned unchanged. For example, storing null
		// while the property is true writes -1, so this method returns null. Storing 25 returns
		// 25.
		return EMPTY_VALUE.equals(tradeCancelPopupGroupLimit) ? null : tradeCancelPopupGroupLimit;
	}

    @Override
    public Integer getTradeCancelPopupGroupLimitDefault() {
	    // Re-evaluates the groupTradeCancelPopup property on each call, giving 60 or null.
	    return this.tradeCancelPopupGroupLimitSettings.getDefaultValue();
    }

}

/*
 * Declares persisted trading preferences as pairs of store and read methods, along with the
 * defaults those settings are built with. It also declares a method that asks the user to confirm
 * a list of orders and returns the ones confirmed.
 */
package com.dortenex.comxerv.comtrader.service.trade;

import com.dortenex.comxerv.comtrader.entities.Order;
import com.dortenex.comxerv.comtrader.entities.type.LogoutActionType;
import com.dortenex.comxerv.comtrader.service.orderentry.RequestType;

import java.util.List;

public interface TradingSettingsService {
    boolean DEFAULT_ORDER_ENTRY_CONFIRMATION_ENABLED = false;
    boolean DEFAULT_EXPAND_MARKET_OVERVIEW_ITEMS_ON_ADDING = false;
    LogoutActionType DEFAULT_LOGOUT_TYPE = LogoutActionType.DO_NOTHING;
    boolean DEFAULT_WAIT_FOR_ORDER_CONFIRMATION = false;
	boolean DEFAULT_BASKET_VALIDATION = true;
	boolean DEFAULT_AOT = true;    
	/**
	 * Arguments follow the TradingMouseActions constructor order. Left click and Ctrl+left click
	 * match on both entry types. Right click adds on aggregated entries and opens the context menu
	 * on detailed ones. Ctrl+right click does nothing on aggregated entries and modifies on
	 * detailed ones. Every Shift click does nothing. MODIFY and CONTEXT_MENU appear only in
	 * Details slots, which matches their absence from TradingAction.values(AGGREGATED).
	 */
	TradingMouseActions DEFAULT_MOUSE_ACTIONS = new TradingMouseActions(TradingAction.MATCH, TradingAction.MATCH, TradingAction.ADD, TradingAction.CONTEXT_MENU, 
																TradingAction.MATCH, TradingAction.MATCH, TradingAction.NO_ACTION, TradingAction.MODIFY, 
																TradingAction.NO_ACTION, TradingAction.NO_ACTION, TradingAction.NO_ACTION, TradingAction.NO_ACTION);
    
	/**
	 * The implementation uses this value as the default only while the groupTradeCancelPopup
	 * application property is true; otherwise the default is null.
	 */
	Integer DEFAULT_GROUP_TRADE_CANCEL_POPUP = 60;

    void storeOrderEntryConfirmationSettings(Boolean enableOrderEntryConfirmation);
    boolean isOrderEntryConfirmationEnabled();
    void storeExpandMarketOverviewItemsOnAdding(Boolean expandMarketOverviewItemsOnAdding);
    boolean isExpandMarketOverviewItemsOnAddingEnabled();
    /**
     * @param unConfirmedOrders orders to be confirmed by the user
     * @param requestType type of the request; {@link RequestType#DEACTIVATE} requests are not confirmed
     * @return list of orders confirmed by user; if user cancels confirmation the empty list is returned
     */
    List<Order> showOrderConfirmationPopup(List<Order> unConfirmedOrders, RequestType requestType);

    void storeLogoutSettings(LogoutActionType logoutActionType);
    LogoutActionType getLogoutSettings();

    boolean isWaitForOrderConfirmation();
    void storeWaitForOrderConfirmation(boolean waitForOrderConfirmation);

    void storeMouseActionsSettings(TradingMouseActions actions);
    TradingMouseActions getTradingMouseActions();

	void storeBasketValidation(boolean basketValidation);
	boolean isBasketValidation();

	void storeDefaultAot(boolean defaultAot);
	boolean isDefaultAot();

	/**
	 * A null limit means no limit. The implementation ignores this call while
	 * groupTradeCancelPopup is false.
	 */
	void storeTradeCancelPopupGroupLimit(Integer limit);
	Integer getTradeCancelPopupGroupLimit();
	/**
	 * Returns the configuration-dependent default, not the stored value.
	 */
	Integer getTradeCancelPopupGroupLimitDefault();
}

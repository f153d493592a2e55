/*
 * Presents the trading preferences as a settings section made of check boxes, choice boxes, twelve
 * mouse-action choice boxes and a numeric field, all filled from CrossTradeProtectionService and
 * TradingSettingsService. After the constructor loads the component, initialize fills the choice
 * lists, copies the stored settings into the controls through refreshSettings and registers the
 * pane with the override executor. Edits stay in the controls until applyChanges writes each one
 * back to the services. cancelChanges drops edits by reloading, and resetToDefault only puts
 * default values into the controls, so they are saved only by a later applyChanges.
 */
package com.dortenex.comxerv.comtrader.jfx.components.settings;

import static com.dortenex.comxerv.comtrader.entities.orderbook.OrderbookEntryType.AGGREGATED;
import static com.dortenex.comxerv.comtrader.entities.orderbook.OrderbookEntryType.NOT_AGGREGATED;
import static com.dortenex.comxerv.comtrader.jfx.FXMLLoaderWithContext.getAppContext;
import static com.dortenex.comxerv.comtrader.jfx.FXMLLoaderWithContext.loadCustomComponent;

import com.dortenex.comxerv.comtrader.core.ApplicationContext;
import com.dortenex.comxerv.comtrader.entities.type.LogoutActionType;
import com.dortenex.comxerv.comtrader.jfx.components.control.NumberTextField;
import com.dortenex.comxerv.comtrader.jfx.overrides.OverrideGuiConfiguration;
import com.dortenex.comxerv.comtrader.jfx.overrides.OverrideGuiConfigurationsExecutor;
import com.dortenex.comxerv.comtrader.jfx.overrides.strategy.gui.AllDescendantsByIdOverrideGuiStrategy;
import com.dortenex.comxerv.comtrader.jfx.util.converter.DisplayNameConverter;
import com.dortenex.comxerv.comtrader.service.orderentry.protection.CrossTradeProtectionService;
import com.dortenex.comxerv.comtrader.service.trade.TradingAction;
import com.dortenex.comxerv.comtrader.service.trade.TradingMouseActions;
import com.dortenex.comxerv.comtrader.service.trade.TradingSettingsService;
import com.dortenex.comxerv.comtrader.util.Util;

import java.util.Objects;

import javafx.fxml.FXML;
import javafx.scene.control.CheckBox;
import javafx.scene.control.ChoiceBox;
import javafx.scene.layout.GridPane;
import javafx.util.StringConverter;

import org.apache.commons.lang3.StringUtils;

@OverrideGuiConfiguration(field = "#this", overrideId = "TradingSettingsPane", strategy = AllDescendantsByIdOverrideGuiStrategy.class)
public class TradingSettingsPane extends GridPane implements SettingsSection {

    private final ApplicationContext appContext;

    private final CrossTradeProtectionService crossTradeProtectionService;
    private final TradingSettingsService tradingSettingsService;

    @FXML
    private CheckBox orderEntryConfirmationCheckBox;

    @FXML
    private CheckBox crossTradeProtectionCheckBox;

    @FXML
    private ChoiceBox<Boolean> defaultContractExpansionStateCheckBox;

    @FXML
    private CheckBox waitForOrderConfirmationCheckBox;

    @FXML
    private CheckBox basketValidationCheckBox;

    @FXML
    private CheckBox defaultAotCheckBox;

    @FXML
    private ChoiceBox<LogoutActionType> logoutSettingsChoiceBox;

    @FXML
    private TradingActionChoiceBox leftMouseOverview;

    @FXML
    private TradingActionChoiceBox leftMouseDetails;

    @FXML
    private TradingActionChoiceBox rightMouseOverview;

    @FXML
    private TradingActionChoiceBox rightMouseDetails;

    @FXML
    private TradingActionChoiceBox ctrlLeftMouseOverview;

    @FXML
    private TradingActionChoiceBox ctrlLeftMouseDetails;

    @FXML
    private TradingActionChoiceBox ctrlRightMouseOverview;

    @FXML
    private TradingActionChoiceBox ctrlRightMouseDetails;

    @FXML
    private TradingActionChoiceBox shiftLeftMouseOverview;

    @FXML
    private TradingActionChoiceBox shiftLeftMouseDetails;

    @FXML
    private TradingActionChoiceBox shiftRightMouseOverview;

    @FXML
    private TradingActionChoiceBox shiftRightMouseDetails;

    @FXML
    private NumberTextField popupGroupLimit;

    /**
     * Lets the pane be created with no arguments, as FXML does for custom components, by taking
     * the context from FXMLLoaderWithContext.
     */
    public TradingSettingsPane() {
        this(getAppContext());
    }

    public TradingSettingsPane(ApplicationContext appContext) {
        this.appContext = appContext;
        // Both services are assigned before loadCustomComponent because refreshSettings, reached
        // from initialize, reads them.
        this.crossTradeProtectionService = appContext.getService(CrossTradeProtectionService.class);
        this.tradingSettingsService = appContext.getService(TradingSettingsService.class);
        loadCustomComponent(appContext, this);
    }

    @SuppressWarnings("unused")
    public void initialize() {
        // The logout items are added before refreshSettings, so the stored logout value matches an
        // entry in the list; DisplayNameConverter supplies the text shown for each entry.
        logoutSettingsChoiceBox.getItems().addAll(LogoutActionType.values());
        logoutSettingsChoiceBox.setConverter(new DisplayNameConverter<>());

        refreshSettings();

        appContext.getService(OverrideGuiConfigurationsExecutor.class).registerAndApply(this);

        defaultContractExpansionStateCheckBox.getItems().addAll(true, false);
        // Renders true as the commons_expanded label and false as commons_collapsed; fromString
        // returns null, since the choice box only displays its values.
        defaultContractExpansionStateCheckBox.setConverter(new StringConverter<Boolean>() {
            @Override
            public String toString(Boolean object) {
                return object ? Util.getLabel("commons_expanded") : Util.getLabel("commons_collapsed");
            }

            @Override
            public Boolean fromString(String string) {
                return null;
            }
        });
    }

    @Override
    public boolean applyChanges() {
        // Each control is written to its service in this order with no rollback, so a failure in a
        // later store leaves the earlier ones saved.
        crossTradeProtectionService.setEnabled(crossTradeProtectionCheckBox.isSelected());
        tradingSettingsService.storeMouseActionsSettings(collectTradingMouseActions());
        tradingSettingsService.storeOrderEntryConfirmationSettings(orderEntryConfirmationCheckBox.isSelected());
        tradingSettingsService.storeLogoutSettings(logoutSettingsChoiceBox.getValue());
        tradingSettingsService.storeExpandMarketOverviewItemsOnAdding(defaultContractExpansionStateCheckBox.getValue());
        tradingSettingsService.storeWaitForOrderConfirmation(waitForOrderConfirmationCheckBox.isSelected());
        tradingSettingsService.storeBasketValidation(basketValidationCheckBox.isSelected());
        tradingSettingsService.storeDefaultAot(defaultAotCheckBox.isSelected());
        // Empty text stores null; otherwise Integer.valueOf parses it, so "25" stores 25, while
        // text that does not parse throws NumberFormatException after every other setting has
        // already been stored.
        tradingSettingsService.storeTradeCancelPopupGroupLimit(StringUtils.isEmpty(popupGroupLimit.getText()) ? null : Integer.valueOf(popupGroupLimit.getText()));
        // Always reports success; a failure shows up only as an exception.
        return true;
    }

    @Override
    public void cancelChanges() {
        // Reloading from the services overwrites every control, which discards any edits not yet
        // applied.
        refreshSettings();
    }

    @Override
    public void resetToDefault() {
        // Defaults for cross-trade protection, the confirmations, expansion state, basket
        // validation and AOT are fixed here, while the mouse actions, logout type and popup limit
        // come from TradingSettingsService.
        crossTradeProtectionCheckBox.setSelected(true);
        populateTradingMouseActions(TradingSettingsService.DEFAULT_MOUSE_ACTIONS);
        orderEntryConfirmationCheckBox.setSelected(false);
        logoutSettingsChoiceBox.setValue(TradingSettingsService.DEFAULT_LOGOUT_TYPE);
        defaultContractExpansionStateCheckBox.setValue(false);
        waitForOrderConfirmationCheckBox.setSelected(false);
        basketValidationCheckBox.setSelected(true);
        defaultAotCheckBox.setSelected(true);
        // A null default leaves the field with no text, which StringUtils.isEmpty in applyChanges
        // turns back into null.
        popupGroupLimit.setText(Objects.toString(tradingSettingsService.getTradeCancelPopupGroupLimitDefault(), null));
    }

    private void refreshSettings() {
        crossTradeProtectionCheckBox.setSelected(crossTradeProtectionService.isEnabled());
        populateTradingMouseActions(tradingSettingsService.getTradingMouseActions());
        orderEntryConfirmationCheckBox.setSelected(tradingSettingsService.isOrderEntryConfirmationEnabled());
        logoutSettingsChoiceBox.setValue(tradingSettingsService.getLogoutSettings());
        defaultContractExpansionStateCheckBox.setValue(tradingSettingsService.isExpandMarketOverviewItemsOnAddingEnabled());
        waitForOrderConfirmationCheckBox.setSelected(tradingSettingsService.isWaitForOrderConfirmation());
        basketValidationCheckBox.setSelected(tradingSettingsService.isBasketValidation());
        defaultAotCheckBox.setSelected(tradingSettingsService.isDefaultAot());
        // Objects.toString with a null fallback gives null rather than the text "null" when no
        // limit is stored; a limit of 10 shows as "10".
        popupGroupLimit.setText(Objects.toString(tradingSettingsService.getTradeCancelPopupGroupLimit(), null));
    }

    private TradingMouseActions collectTradingMouseActions() {
        // Arguments are positional: left, right, ctrl-left, ctrl-right, shift-left and
        // shift-right, each as overview then details, so swapping two lines silently moves a value
        // into another slot.
        return new TradingMouseActions(
            leftMouseOverview.getValue(),
            leftMouseDetails.getValue(),
            rightMouseOverview.getValue(),
            rightMouseDetails.getValue(),
            ctrlLeftMouseOverview.getValue(),
            ctrlLeftMouseDetails.getValue(),
            ctrlRightMouseOverview.getValue(),
            ctrlRightMouseDetails.getValue(),
            shiftLeftMouseOverview.getValue(),
            shiftLeftMouseDetails.getValue(),
            shiftRightMouseOverview.getValue(),
            shiftRightMouseDetails.getValue()
        );
    }

    /**
     * For each button and modifier, the Overview box takes the AGGREGATED action and the Details
     * box the NOT_AGGREGATED one.
     */
    private void populateTradingMouseActions(TradingMouseActions actions) {
        setTradingAction(leftMouseOverview,   actions.getLeftMouseAction(AGGREGATED));
        setTradingAction(leftMouseDetails,   actions.getLeftMouseAction(NOT_AGGREGATED));
        setTradingAction(rightMouseOverview,  actions.getRightMouseAction(AGGREGATED));
        setTradingAction(rightMouseDetails,  actions.getRightMouseAction(NOT_AGGREGATED));
        setTradingAction(ctrlLeftMouseOverview,   actions.getCtrlLeftMouseAction(AGGREGATED));
        setTradingAction(ctrlLeftMouseDetails,   actions.getCtrlLeftMouseAction(NOT_AGGREGATED));
        setTradingAction(ctrlRightMouseOverview,  actions.getCtrlRightMouseAction(AGGREGATED));
        setTradingAction(ctrlRightMouseDetails,  actions.getCtrlRightMouseAction(NOT_AGGREGATED));
        setTradingAction(shiftLeftMouseOverview,   actions.getShiftLeftMouseAction(AGGREGATED));
        setTradingAction(shiftLeftMouseDetails,   actions.getShiftLeftMouseAction(NOT_AGGREGATED));
        setTradingAction(shiftRightMouseOverview,  actions.getShiftRightMouseAction(AGGREGATED));
        setTradingAction(shiftRightMouseDetails,  actions.getShiftRightMouseAction(NOT_AGGREGATED));
    }

    private static void setTradingAction(
        TradingActionChoiceBox tradeActionChoiceBox,
        TradingAction tradingAction) {
        // An action that is not among the box's listed items falls back to NO_ACTION, so a stored
        // action missing from the list is shown as NO_ACTION and is saved that way on the next
        // applyChanges.
        tradeActionChoiceBox.setValue(tradeActionChoiceBox.getListedItems().contains(tradingAction) ? tradingAction : TradingAction.NO_ACTION);
    }
}

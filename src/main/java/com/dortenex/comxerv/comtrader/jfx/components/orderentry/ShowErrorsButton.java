/*
 * Displays order validation errors. After init, a listener on the validation result blanks and
 * disables the button when the flag is SUBMIT. For any other flag it shows "!", puts the error
 * text in the tooltip and enables the button. Clicking opens a dialog with the same error text, so
 * init must run before the first click.
 */
package com.dortenex.comxerv.comtrader.jfx.components.orderentry;

import com.dortenex.comxerv.comtrader.service.UserAlertService;
import com.dortenex.comxerv.comtrader.service.orderentry.validation.CommonOrderValidationService;
import com.dortenex.comxerv.comtrader.service.orderentry.validation.OrderValidationService;
import com.dortenex.comxerv.comtrader.service.orderentry.validation.OrderValidationService.ValidationResult;
import com.dortenex.comxerv.comtrader.util.Util;
import com.dortenex.ui.jfx.util.StyleUtil;

import javafx.beans.value.ChangeListener;
import javafx.beans.value.ObservableValue;
import javafx.event.ActionEvent;
import javafx.scene.control.Button;
import javafx.scene.control.Tooltip;

public class ShowErrorsButton extends Button {

    /**
     * This field and the two below are assigned only in init and stay null before it.
     */
    private UserAlertService userAlertService;

    private OrderValidationService validationService;

    private ObservableValue<ValidationResult> validationResult;

    public ShowErrorsButton() {
        StyleUtil.addStyleClasses(this, "orderEntryPanelButton", "validationErrorsButton");

        // The handler reads the fields set by init when clicked, not when it is registered here.
        setOnAction(this::showErrors);
    }

    public void init(UserAlertService userAlertService, OrderValidationService orderValidationService,
                     ObservableValue<ValidationResult> validationResult) {
        this.userAlertService = userAlertService;
        this.validationService = orderValidationService;
        this.validationResult = validationResult;

        setTooltip(new Tooltip());
        // Changes trigger an update and a value already present is applied at once; with no value
        // yet, the state stays as built: enabled, no text, empty tooltip.
        ChangeListener<ValidationResult> listener = (observable, oldValue, newValue) -> {
            // Only SUBMIT counts as error-free; every other flag is treated as having errors.
            if (newValue.getResult() == CommonOrderValidationService.ValidationFlag.SUBMIT) {
                getTooltip().setText("");
                setText("");
                setDisable(true);
            } else {
                // Reads the observable's current value, which equals newValue during a change
                // notification, and also when the listener is invoked directly below.
                getTooltip().setText(orderValidationService.getValidationErrorsString(validationResult.getValue()));
                setText("!");
                setDisable(false);
            }
        };
        validationResult.addListener(listener);
        if (validationResult.getValue() != null) {
            // A result already present when init runs gets no change event, so it is applied here
            // with null as the old value.
            listener.changed(validationResult, null, validationResult.getValue());
        }
    }

    public void showErrors(ActionEvent event) {
        // The confirmation dialog serves only to present the error text under a localized title.
        userAlertService.showConfirmationDialog(
                Util.getLabel("orderEntryPanel_validation_errors"),
                validationService.getValidationErrorsString(validationResult.getValue()));
    }

}

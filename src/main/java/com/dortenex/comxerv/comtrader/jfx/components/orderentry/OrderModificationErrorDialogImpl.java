/*
 * Shows a modal dialog when an order modification fails, offering OK, prefill and resend.
 * orderModificationFailed fills the dialog with the response message and blocks in showAndWait
 * until the user answers. It then opens the editable extended order popup for prefill, resends the
 * order as a MODIFY request for resend, or does nothing, and finally closes the dialog. Each
 * pressed button type maps back to an action by reference through the result converter.
 */
package com.dortenex.comxerv.comtrader.jfx.components.orderentry;

import com.dortenex.comxerv.comtrader.core.util.DisplayName;
import com.dortenex.comxerv.comtrader.entities.Order;
import com.dortenex.comxerv.comtrader.jfx.components.icon.IconView;
import com.dortenex.comxerv.comtrader.jfx.service.style.StyleService;
import com.dortenex.comxerv.comtrader.service.async.AsyncResponse;
import com.dortenex.comxerv.comtrader.service.orderentry.OrderModificationErrorDialog;
import com.dortenex.comxerv.comtrader.service.orderentry.OrderSender;
import com.dortenex.comxerv.comtrader.service.orderentry.OrdersToSend;
import com.dortenex.comxerv.comtrader.service.orderentry.RequestType;
import com.dortenex.comxerv.comtrader.util.Util;
import com.google.inject.Inject;

import javafx.scene.Node;
import javafx.scene.control.ButtonBar;
import javafx.scene.control.ButtonType;
import javafx.scene.control.Dialog;
import javafx.scene.control.Label;
import javafx.scene.control.Labeled;

public class OrderModificationErrorDialogImpl extends Dialog<OrderModificationErrorDialogImpl.FailedModificationAction> implements OrderModificationErrorDialog {
    /**
     * Preferred width of the message label; the label's height is computed for this width.
     */
    public static final int PREF_MESSAGE_WIDTH = 200;

    private final StyleService styleService;
    private final OrderPopup orderPopup;
    private final OrderSender orderSender;

    private final ButtonType okButton;
    private final ButtonType prefillButton;
    private final ButtonType resendButton;

    /**
     * Each action's label key supplies both its display name and the text of its dialog button.
     */
    protected enum FailedModificationAction implements DisplayName {
        RESEND("commons_resend"),
        PREFILL("commons_prefill"),
        DO_NOTING("commons_ok");

        private final String labelKey;

        FailedModificationAction(String labelKey) {
            this.labelKey = labelKey;
        }

        @Override
        public String getDisplayName() {
            return Util.getLabel(labelKey);
        }
    }

    @Inject
    public OrderModificationErrorDialogImpl(StyleService styleService, OrderPopup orderPopup,
            OrderSender orderSender) {
        this.styleService = styleService;
        this.orderPopup = orderPopup;
        this.orderSender = orderSender;

        // The converter only runs when the dialog is answered, and by then the three button fields
        // below are assigned.
        setResultConverter(this::convertResult);

        // OK uses ButtonData OK_DONE while prefill and resend use OTHER, which decides where the
        // button bar places them.
        this.okButton = new ButtonType(FailedModificationAction.DO_NOTING.getDisplayName(),
                ButtonBar.ButtonData.OK_DONE);
        this.prefillButton = new ButtonType(FailedModificationAction.PREFILL.getDisplayName(),
                ButtonBar.ButtonData.OTHER);
        this.resendButton = new ButtonType(FailedModificationAction.RESEND.getDisplayName(),
                ButtonBar.ButtonData.OTHER);

        getDialogPane().getButtonTypes().addAll(okButton, prefillButton, resendButton);

        getDialogPane().getStyleClass().add("jfxDialog");

        // The instanceof checks skip icon setup for any node that is not a Labeled, including a
        // null lookup result.
        Node okButtonNode = getDialogPane().lookupButton(okButton);
        if (okButtonNode instanceof Labeled) {
            ((Labeled) okButtonNode).setGraphic(new IconView("button-ok"));
        }
        Node prefillButtonNode = getDialogPane().lookupButton(prefillButton);
        if (prefillButtonNode instanceof Labeled) {
            ((Labeled) prefillButtonNode).setGraphic(new IconView("button-modify"));
        }
        Node resendButtonNode = getDialogPane().lookupButton(resendButton);
        if (resendButtonNode instanceof Labeled) {
            ((Labeled) resendButtonNode).setGraphic(new IconView("button-play"));
        }
    }

    private FailedModificationAction convertResult(ButtonType buttonType) {
        // Buttons are compared by reference to the three stored types. Any other button type
        // yields null, which gives an empty showAndWait result that getUserAction turns into
        // DO_NOTING.
        if (buttonType == okButton) {
            return FailedModificationAction.DO_NOTING;
        } else if (buttonType == prefillButton) {
            return FailedModificationAction.PREFILL;
        } else if (buttonType == resendButton) {
            return FailedModificationAction.RESEND;
        }
        return null;
    }

    @Override
    public void orderModificationFailed(Order order, AsyncResponse asyncResponse) {
        // The scene is registered with the style service on each call, before the content is set.
        styleService.registerSceneForStyleSwitching(this.getDialogPane().getScene());

        Label message = new Label(asyncResponse.getMessage());
        message.setWrapText(true);
        message.setPrefWidth(PREF_MESSAGE_WIDTH);
        getDialogPane().setContent(message);
        // applyCss runs before measuring so that prefHeight at the fixed width uses the label's
        // styles; that height is then set as the label's preferred height.
        message.applyCss();
        message.setPrefHeight(message.prefHeight(PREF_MESSAGE_WIDTH));

        setHeaderText(Util.getLabel("orderModificationErrorDialog_header"));

        // Blocks until the user answers. PREFILL opens the extended popup with readOnlyForm false,
        // anchored to the dialog pane, and RESEND sends the same order object as a MODIFY request.
        FailedModificationAction userAction = getUserAction();
        if (userAction == FailedModificationAction.PREFILL) {
            orderPopup.showExtendedOrderPopup(order, false, getDialogPane());
        } else if (userAction == FailedModificationAction.RESEND) {
            orderSender.sendOrder(new OrdersToSend(order, RequestType.MODIFY));
        }

        close();
    }

    protected FailedModificationAction getUserAction() {
        // Any empty result, such as one from a null converter result, counts as DO_NOTING.
        return showAndWait().orElse(FailedModificationAction.DO_NOTING);
    }
}

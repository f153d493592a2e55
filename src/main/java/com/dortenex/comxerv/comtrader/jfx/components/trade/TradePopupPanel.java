/*
 * Shows one full trade with its buy and sell sides and asks the user a question. The answer goes
 * to a callback as a TradeState. The constructor loads the FXML first, then fills the labels. It
 * wires each button to pass a fixed state, or null, to the callback. Finally it picks the buttons
 * and question text from the popup mode and the trade's state.
 */
package com.dortenex.comxerv.comtrader.jfx.components.trade;

import com.dortenex.comxerv.comtrader.core.ApplicationContext;
import com.dortenex.comxerv.comtrader.entities.FullTrade;
import com.dortenex.comxerv.comtrader.entities.Member;
import com.dortenex.comxerv.comtrader.entities.Trade;
import com.dortenex.comxerv.comtrader.entities.User;
import com.dortenex.comxerv.comtrader.entities.type.TradeState;
import com.dortenex.comxerv.comtrader.jfx.components.FXMLBorderPane;
import com.dortenex.comxerv.comtrader.jfx.components.control.ButtonWithIcon;
import com.dortenex.comxerv.comtrader.jfx.components.event.ReactOnButtonFocusKeyListener;
import com.dortenex.comxerv.comtrader.jfx.components.image.ImageFactory;
import com.dortenex.comxerv.comtrader.service.LocalService;
import com.dortenex.comxerv.comtrader.service.trade.TradeProcessingUserInterface;
import com.dortenex.comxerv.comtrader.util.Util;
import com.dortenex.ui.jfx.util.control.AutoScaleImageView;

import java.util.Optional;
import java.util.function.Consumer;

import javafx.event.ActionEvent;
import javafx.event.EventHandler;
import javafx.fxml.FXML;
import javafx.scene.control.Button;
import javafx.scene.control.Label;
import javafx.scene.image.ImageView;
import javafx.scene.layout.HBox;

public class TradePopupPanel extends FXMLBorderPane {

    /**
     * Receives the state of whichever button is pressed. Each press calls it again, so pressing
     * twice reports twice.
     */
    private final Consumer<TradeState> selectedUserAction;

    @FXML
    private Label tradeIdLabel;

    @FXML
    private Label contractLabel;

    @FXML
    private Label qtyLabel;

    @FXML
    private Label prcLabel;

    @FXML
    private Label tradingTimeLabel;

    @FXML
    private Label buyMemberLabel;

    @FXML
    private Label buyTraderLabel;

    @FXML
    private Label buyBalancingLabel;

    @FXML
    private Label buyDeliveryAreaLabel;

    @FXML
    private Label sellMemberLabel;

    @FXML
    private Label sellTraderLabel;

    @FXML
    private Label sellBalancingLabel;

    @FXML
    private Label sellDeliveryAreaLabel;

    @FXML
    private Label questionLabel;

    /**
     * Filled in the constructor with either yes and no, or accept, reject and cancel, depending on
     * the mode.
     */
    @FXML
    private HBox buttonGroupHBox;

    /**
     * These buttons are created in code, not in FXML, so only those added to buttonGroupHBox
     * appear.
     */
    private final Button yesButton = new ButtonWithIcon(Util.getLabel("commons_yes"), "button-accept");

    private final Button noButton = new ButtonWithIcon(Util.getLabel("commons_no"), "button-reject");

    private final Button acceptButton = new ButtonWithIcon(Util.getLabel("commons_acceptLabel"), "button-accept");

    private final Button rejectButton = new ButtonWithIcon(Util.getLabel("commons_reject"), "button-reject");

    private final Button cancelButton = new ButtonWithIcon(Util.getLabel("commons_cancel"), "button-close");

    public TradePopupPanel(ApplicationContext appContext, FullTrade trade, Consumer<TradeState> selectedUserAction,
            TradeProcessingUserInterface.Mode tradePopupMode) {
        super(appContext);
        this.selectedUserAction = selectedUserAction;
        // Must run before any label is touched, because the @FXML fields are only injected when
        // the FXML is loaded.
        loadFxml();

        // A null id leaves the id label with whatever text the FXML gave it.
        if (trade.getId() != null) {
            tradeIdLabel.setText(trade.getId()
                    .toString());
        }

        // Contract, quantity and price are dereferenced without checks, so each must be non-null.
        contractLabel.setText(trade.getContract()
                .getName());
        qtyLabel.setText(trade.getQuantity()
                .toString());
        prcLabel.setText(trade.getPrice()
                .toString());

        final LocalService localService = appContext.getService(LocalService.class);

        tradingTimeLabel.setText(localService.formatDateTime(trade.getTimeStamp()));
        tradingTimeLabel.textProperty()
                .setValue(localService.formatDateTime(trade.getTimeStamp()));

        Trade.OrderInfo buyOrder = trade.getBuyOrder();

        // A missing side leaves all of its labels as loaded.
        if (buyOrder != null) {
            // Names prefer the linked user and fall back to the order's raw codes. With no user,
            // both fall back. A user whose member is null still shows the order's member code,
            // while the trader label shows the user's display name.
            Optional<User> buyUser = Optional.ofNullable(buyOrder.getUser());
            buyMemberLabel.setText(buyUser.map(User::getMember)
                    .map(Member::getDisplayName)
                    .<String> orElse(buyOrder.getMemberCode()));
            buyTraderLabel.setText(buyUser.map(User::getDisplayName)
                    .orElse(buyOrder.getTraderUserCode()));

            if (buyOrder.getDeliveryArea() != null) {
                buyDeliveryAreaLabel.setText(buyOrder.getDeliveryArea()
                        .getName());

                // The flag view scales with the label it decorates. ImageFactory gets the area
                // plus a default flag resource path.
                final ImageView buyImageView = new AutoScaleImageView(buyDeliveryAreaLabel);
                buyImageView.setImage(ImageFactory.getImage(buyOrder.getDeliveryArea(),
                        "/com/dortenex/comxerv/comtrader/flags/64x64/00_default.png"));
                buyDeliveryAreaLabel.setGraphic(buyImageView);
            }

            if (buyOrder.getBalancingGroup() != null) {
                buyBalancingLabel.setText(buyOrder.getBalancingGroup()
                        .getName());
            }
        }

        Trade.OrderInfo sellOrder = trade.getSellOrder();
        if (sellOrder != null) {
            // Same lookups and fallbacks as the buy side.
            Optional<User> sellUser = Optional.ofNullable(sellOrder.getUser());
            sellMemberLabel.setText(sellUser.map(User::getMember)
                    .map(Member::getDisplayName)
                    .<String> orElse(sellOrder.getMemberCode()));
            sellTraderLabel.setText(sellUser.map(User::getDisplayName)
                    .orElse(sellOrder.getTraderUserCode()));

            if (sellOrder.getDeliveryArea() != null) {
                sellDeliveryAreaLabel.setText(sellOrder.getDeliveryArea()
                        .getName());

                final ImageView sellImageView = new AutoScaleImageView(sellDeliveryAreaLabel);
                sellImageView.setImage(ImageFactory.getImage(sellOrder.getDeliveryArea(),
                        "/com/dortenex/comxerv/comtrader/flags/64x64/00_default.png"));
                sellDeliveryAreaLabel.setGraphic(sellImageView);
            }

            if (sellOrder.getBalancingGroup() != null) {
                sellBalancingLabel.setText(sellOrder.getBalancingGroup()
                        .getName());
            }
        }

        // The buttons with actions
        yesButton.setOnAction(createActionEvent(TradeState.CANCELLED));
        // No and cancel both send null to the callback, while yes always sends CANCELLED whatever
        // the mode.
        noButton.setOnAction(createActionEvent(null));
        // Accept and reject report cancel outcomes when the trade is CANCEL_REQUESTED: CANCELLED
        // or CANCEL_REJECTED. In every other state they report RECALL_GRANTED or RECALL_REJECTED.
        if (trade.getTradeState() == TradeState.CANCEL_REQUESTED) {
            acceptButton.setOnAction(createActionEvent(TradeState.CANCELLED));
            rejectButton.setOnAction(createActionEvent(TradeState.CANCEL_REJECTED));
        } else {
            acceptButton.setOnAction(createActionEvent(TradeState.RECALL_GRANTED));
            rejectButton.setOnAction(createActionEvent(TradeState.RECALL_REJECTED));
        }
        cancelButton.setOnAction(createActionEvent(null));

        // Attached to the whole panel, so key presses anywhere inside it reach this listener.
        setOnKeyPressed(new ReactOnButtonFocusKeyListener());

        // CANCEL and CREATE modes ask a yes/no question, and any other mode, including null, shows
        // accept, reject and cancel. setCancelButton lets Escape fire the declining button.
        if (TradeProcessingUserInterface.Mode.CANCEL == tradePopupMode
                || TradeProcessingUserInterface.Mode.CREATE == tradePopupMode) {
            buttonGroupHBox.getChildren()
                    .addAll(yesButton, noButton);
            noButton.setCancelButton(true);
        } else {
            buttonGroupHBox.getChildren()
                    .addAll(acceptButton, rejectButton, cancelButton);
            cancelButton.setCancelButton(true);
        }

        // CREATE gets the fixed prearranged-trade question. Otherwise the generic question takes
        // the cancel label in CANCEL mode or for a CANCEL_REQUESTED trade, and the recall label in
        // every other case. For example, accept/reject mode with a CANCEL_REQUESTED trade asks
        // about cancelling, which matches the cancel outcomes wired above.
        if (TradeProcessingUserInterface.Mode.CREATE == tradePopupMode) {
            questionLabel.setText(Util.getLabel("tradeCancellationConfirmationPanel_prearrangedTradeQuestion"));
        } else {
            String questionParameter;
            if (TradeProcessingUserInterface.Mode.CANCEL == tradePopupMode
                    || TradeState.CANCEL_REQUESTED.equals(trade.getTradeState())) {
                questionParameter = Util.getLabel("commons_cancel");
            } else {
                questionParameter = Util.getLabel("commons_recall");
            }
            questionLabel.setText(Util.getLabel("tradeCancellationConfirmationPanel_tradeQuestion", questionParameter));
        }
    }

    /**
     * Each call returns a new handler that closes over its own state, so the buttons share only
     * the callback.
     */
    private EventHandler<ActionEvent> createActionEvent(TradeState tradeState) {
        return event -> selectedUserAction.accept(tradeState);
    }
}

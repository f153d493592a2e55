/*
 * Builds a confirmation popup for a list of trades and passes the user's choice back as a
 * TradeState through the selectedUserAction consumer. The constructor picks the button set from
 * the mode. CANCEL mode offers yes, no and export. Any other mode offers accept, reject and close,
 * and their meaning comes from the state of the first trade. The trade ID label and the question
 * label are filled at the same time. Every button except export calls the consumer once with a
 * fixed state, or with null when the user dismisses the popup.
 */
package com.dortenex.comxerv.comtrader.jfx.components.trade;

import com.dortenex.comxerv.comtrader.core.ApplicationContext;
import com.dortenex.comxerv.comtrader.entities.FullTrade;
import com.dortenex.comxerv.comtrader.entities.type.TradeState;
import com.dortenex.comxerv.comtrader.jfx.components.FXMLBorderPane;
import com.dortenex.comxerv.comtrader.jfx.components.control.ButtonWithIcon;
import com.dortenex.comxerv.comtrader.jfx.components.event.ReactOnButtonFocusKeyListener;
import com.dortenex.comxerv.comtrader.jfx.service.csv.ImportExportService;
import com.dortenex.comxerv.comtrader.service.trade.TradeProcessingUserInterface.Mode;
import com.dortenex.comxerv.comtrader.util.Util;

import java.util.List;
import java.util.function.Consumer;
import java.util.stream.Collectors;

import javafx.event.ActionEvent;
import javafx.event.EventHandler;
import javafx.fxml.FXML;
import javafx.scene.control.Button;
import javafx.scene.control.Label;
import javafx.scene.layout.HBox;

import javax.annotation.Nonnull;

import org.joda.time.DateTime;

public class TradesPopupPanel extends FXMLBorderPane {

    /**
     * Receives CANCELLED, CANCEL_REJECTED, RECALL_GRANTED or RECALL_REJECTED for a decision, and
     * null when the user closes the popup without deciding.
     */
    private final Consumer<TradeState> selectedUserAction;

    @FXML private Label tradesLabel;
    @FXML private Label questionLabel;
    @FXML private HBox buttonGroupHBox;

    public TradesPopupPanel(ApplicationContext appContext,
                            List<FullTrade> trades,
                            Consumer<TradeState> selectedUserAction,
                            Mode tradePopupMode) {
        super(appContext);
        this.selectedUserAction = selectedUserAction;

        loadFxml();
        tradesLabel.setText(tradeConfirmationText(trades));
        setOnKeyPressed(new ReactOnButtonFocusKeyListener());
        // Outside CANCEL mode only trades.get(0) decides the buttons, so the list must not be
        // empty and is treated as all sharing one state.
        buttonGroupHBox.getChildren().addAll(
                Mode.CANCEL == tradePopupMode
                        ? cancellationButtons(trades)
                        : defaultButtons(trades.get(0).getTradeState()));
        // Uses "recall" only outside CANCEL mode when the first trade is not CANCEL_REQUESTED;
        // CANCEL mode and a pending cancel request both use "cancel".
        String questionParameter = Mode.CANCEL != tradePopupMode && !TradeState.CANCEL_REQUESTED.equals(trades.get(0).getTradeState()) ?
                Util.getLabel("commons_recall") :
                Util.getLabel("commons_cancel");
        questionLabel.setText(Util.getLabel("tradesCancellationConfirmationPanel_tradeQuestion", questionParameter));
    }


    private List<Button> defaultButtons(TradeState tradeState) {
        Button acceptButton = new ButtonWithIcon(Util.getLabel("commons_acceptLabel"), "button-accept");
        Button rejectButton = new ButtonWithIcon(Util.getLabel("commons_reject"), "button-reject");
        Button cancelButton = new ButtonWithIcon(Util.getLabel("commons_cancel"), "button-close");

        // A pending cancel request maps accept/reject to CANCELLED/CANCEL_REJECTED; any other
        // state is treated as a recall request and maps to RECALL_GRANTED/RECALL_REJECTED.
        if (tradeState == TradeState.CANCEL_REQUESTED) {
            acceptButton.setOnAction(createActionEvent(TradeState.CANCELLED));
            rejectButton.setOnAction(createActionEvent(TradeState.CANCEL_REJECTED));
        }
        else {
            acceptButton.setOnAction(createActionEvent(TradeState.RECALL_GRANTED));
            rejectButton.setOnAction(createActionEvent(TradeState.RECALL_REJECTED));
        }

        // A null state means the dialog was dismissed; setCancelButton also ties this button to
        // the Escape key.
        cancelButton.setOnAction(createActionEvent(null));
        cancelButton.setCancelButton(true);

        return List.of(acceptButton, rejectButton, cancelButton);
    }

    private List<Button> cancellationButtons(List<FullTrade> trades) {
        Button yesButton = new ButtonWithIcon(Util.getLabel("commons_yes"), "button-accept");
        Button noButton = new ButtonWithIcon(Util.getLabel("commons_no"), "button-reject");
        Button exportButton = new ButtonWithIcon(Util.getLabel("commons_exportAll"), "button-export");

        yesButton.setOnAction(createActionEvent(TradeState.CANCELLED));
        // "No" reports null just like closing, so the caller sees no decision.
        noButton.setOnAction(createActionEvent(null));
        // Export does not call the consumer, so the popup stays open after the file is written.
        exportButton.setOnAction(a -> exportTradeCsv(trades));

        noButton.setCancelButton(true);
        return List.of(yesButton, noButton, exportButton);
    }

    private void exportTradeCsv(List<FullTrade> trades) {
        ImportExportService exportService = getAppContext().getService(ImportExportService.class);
        // "ss" is second of minute in Joda, so the time part holds hours, minutes and
        // seconds.
        String fileName = DateTime.now().toString("yyyy-MM-dd_HHmmss") + "_trades_to_cancel.csv";
        // Writes the half trades of every listed trade, not the trade objects themselves.
        exportService.exportHalftradesToCsvFile(trades.stream().flatMap(FullTrade::allHalfTrades), getScene().getWindow(), fileName);
    }

    @Nonnull
    private static String tradeConfirmationText(List<FullTrade> trades) {
        // With 12 trades, the label gets the count 12 and the first ten IDs followed by "...";
        // with exactly 10 trades, all ten are shown and no ellipsis is added.
        int tradeIdLimit = 10;
        String tradeIds = trades.stream().map(t -> String.valueOf(t.getId())).limit(tradeIdLimit).collect(Collectors.joining(", "));
        String tradeIdsText = trades.size() > tradeIdLimit ? tradeIds + "..." : tradeIds;
        return Util.getLabel("tradeCancellationConfirmationPanel_tradeIds", trades.size(), tradeIdsText);
    }

    private EventHandler<ActionEvent> createActionEvent(TradeState tradeState) {
        // Each handler captures its own state value and forwards it unchanged when the button
        // fires.
        return event -> selectedUserAction.accept(tradeState);
    }

}

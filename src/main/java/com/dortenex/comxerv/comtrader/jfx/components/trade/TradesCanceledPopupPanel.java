/*
 * Shows a popup that reports how many trades were cancelled and how many failed, with an OK button
 * and an export button. The constructor loads the FXML layout, fills the count label and adds the
 * buttons to the button row. The OK button runs the caller's close action. The export button
 * writes the half trades of every trade in the list to a CSV file, using the ImportExportService
 * found in the application context.
 */
package com.dortenex.comxerv.comtrader.jfx.components.trade;

import com.dortenex.comxerv.comtrader.core.ApplicationContext;
import com.dortenex.comxerv.comtrader.entities.FullTrade;
import com.dortenex.comxerv.comtrader.jfx.components.FXMLBorderPane;
import com.dortenex.comxerv.comtrader.jfx.components.control.ButtonWithIcon;
import com.dortenex.comxerv.comtrader.jfx.components.event.ReactOnButtonFocusKeyListener;
import com.dortenex.comxerv.comtrader.jfx.service.csv.ImportExportService;
import com.dortenex.comxerv.comtrader.util.Util;

import java.util.List;

import javafx.fxml.FXML;
import javafx.scene.control.Button;
import javafx.scene.control.Label;
import javafx.scene.layout.HBox;

import javax.annotation.Nonnull;

import org.joda.time.DateTime;

public class TradesCanceledPopupPanel extends FXMLBorderPane {

    @FXML private Label tradesLabel;
    @FXML private HBox buttonGroupHBox;

    public TradesCanceledPopupPanel(ApplicationContext appContext,
                                    List<FullTrade> trades,
                                    int cancelled,
                                    int failures,
                                    Runnable closeAction) {
        super(appContext);
        // Runs before the @FXML fields tradesLabel and buttonGroupHBox are used below, because
        // those fields are filled from the FXML.
        loadFxml();
        tradesLabel.setText(tradeConfirmationText(cancelled, failures));
        setOnKeyPressed(new ReactOnButtonFocusKeyListener());
        buttonGroupHBox.getChildren().addAll(buttons(trades, closeAction));
    }

    private List<Button> buttons(List<FullTrade> trades, Runnable closeAction) {
        Button okButton = new ButtonWithIcon(Util.getLabel("commons_ok"), "button-accept");
        // Marking OK as the cancel button lets the Escape key close the popup as well.
        okButton.setCancelButton(true);
        okButton.setOnAction(e -> closeAction.run());
        Button exportButton = new ButtonWithIcon(Util.getLabel("commons_exportAll"), "button-export");
        // Exporting leaves the popup open, so the user still has to press OK afterwards.
        exportButton.setOnAction(a -> exportTradeCsv(trades));

        return List.of(okButton, exportButton);
    }

    private void exportTradeCsv(List<FullTrade> trades) {
        ImportExportService exportService = getAppContext().getService(ImportExportService.class);
        // In the Joda pattern "ss" is seconds of minute, so a name looks like
        // 2024-01-31_143012_trades_cancelled.csv for 14:30:12.
        String fileName = DateTime.now().toString("yyyy-MM-dd_HHmmss") + "_trades_cancelled.csv";
        // Each FullTrade is flattened into its half trades, so the file has half-trade rows and
        // not one row per trade; the popup's window is passed along with the suggested file name.
        exportService.exportHalftradesToCsvFile(trades.stream().flatMap(FullTrade::allHalfTrades), getScene().getWindow(), fileName);
    }

    @Nonnull
    private String tradeConfirmationText(int cancelled, int failures) {
        // The two counts fill the label's two placeholders in order: cancelled first, then
        // failures.
        return Util.getLabel("tradeCancellationConfirmationPanel_counts", cancelled, failures);
    }

}

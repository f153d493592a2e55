/*
 * Imports orders from a CSV file or the system clipboard, and exports table, order book, pane and
 * trade data to a CSV file or the clipboard. An import reads text through a prepare-import service
 * into rows of strings, then builds orders through OrderImportService. Any collected error
 * discards the result and alerts the user. An export first flattens its source into rows of Object
 * cells, then hands them with column names to ExportService with a CSV, plain-text or HTML writer.
 * Dialogs and clipboard writes run on the FX thread, most gathering and writing on the worker
 * executor, and the last chosen directory is kept between dialogs.
 */
package com.dortenex.comxerv.comtrader.jfx.service.csv;

import com.dortenex.comxerv.comtrader.core.ApplicationContext;
import com.dortenex.comxerv.comtrader.core.util.DisplayName;
import com.dortenex.comxerv.comtrader.entities.HalfTrade;
import com.dortenex.comxerv.comtrader.entities.LongDisplayValue;
import com.dortenex.comxerv.comtrader.entities.Order;
import com.dortenex.comxerv.comtrader.entities.type.MessageSeverity;
import com.dortenex.comxerv.comtrader.jfx.components.orderbook.AbstractOrderbookPane;
import com.dortenex.comxerv.comtrader.jfx.overrides.OverrideExcelConfigurationsExecutor;
import com.dortenex.comxerv.comtrader.jfx.overrides.strategy.excel.ExcelStrategiesSetup;
import com.dortenex.comxerv.comtrader.module.WorkerExecutor;
import com.dortenex.comxerv.comtrader.service.LocalService;
import com.dortenex.comxerv.comtrader.service.MessagePublisher;
import com.dortenex.comxerv.comtrader.service.UserAlertService;
import com.dortenex.comxerv.comtrader.service.csv.ClipboardExportWriter;
import com.dortenex.comxerv.comtrader.service.csv.ClipboardPrepareImportService;
import com.dortenex.comxerv.comtrader.service.csv.CsvExportWriter;
import com.dortenex.comxerv.comtrader.service.csv.CsvPrepareImportService;
import com.dortenex.comxerv.comtrader.service.csv.ExportService;
import com.dortenex.comxerv.comtrader.service.csv.ExportWriter;
import com.dortenex.comxerv.comtrader.service.csv.HTMLExportWriter;
import com.dortenex.comxerv.comtrader.service.csv.common.ErrorCollector;
import com.dortenex.comxerv.comtrader.service.csv.order.OrderImportService;
import com.dortenex.comxerv.comtrader.util.CleanPath;
import com.dortenex.comxerv.comtrader.util.FileUtil;
import com.dortenex.comxerv.comtrader.util.Util;
import com.dortenex.ui.jfx.util.FxUtil;
import com.google.inject.Inject;
import com.google.inject.Singleton;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.io.StringWriter;
import java.io.UncheckedIOException;
import java.math.BigDecimal;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;
import java.util.stream.Stream;

import javafx.scene.control.TableColumn;
import javafx.scene.control.TableView;
import javafx.scene.input.Clipboard;
import javafx.scene.input.DataFormat;
import javafx.stage.FileChooser;
import javafx.stage.Window;

import javax.annotation.Nullable;

import org.apache.commons.io.IOUtils;
import org.apache.commons.io.output.WriterOutputStream;
import org.joda.time.DateTime;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Held as a single instance, so lastSelectedDir carries over from one file dialog to the next.
 */
@Singleton
public class ImportExportServiceImpl implements ImportExportService {
    private static final Logger LOG = LoggerFactory.getLogger(ImportExportServiceImpl.class);
    /**
     * Buffer size for file writes: 1048576 bytes is 1024 × 1024, so the output reaches the disk in
     * chunks of up to one mebibyte.
     */
    private static final int BUFF_SIZE_1MB = 1048576;
    /**
     * Limit in seconds on the write step of a file export; when it expires the future completes
     * with a TimeoutException and the error dialog is shown.
     */
    private static final long EXPORT_TO_FILE_TIMEOUT_IN_SECONDS = 60;

    /**
     * Kept so that the import and prepare-import services can be fetched anew on each import call.
     */
    private final ApplicationContext appContext;

    private final UserAlertService userAlertService;
    private final MessagePublisher messagePublisher;
    private final LocalService localService;
    private final OverrideExcelConfigurationsExecutor overrideExcelConfigurationsService;
    private final ScheduledExecutorService scheduledExecutorService;
    /**
     * One HTML writer instance serves all clipboard exports, while the CSV and plain-text writers
     * are created new for each export.
     */
    private final ExportWriter htmlExportWriter;
    /**
     * Parent directory of the last file picked in showFilePopup; null until the first
     * non-cancelled pick.
     */
    private File lastSelectedDir;


    @Inject
    public ImportExportServiceImpl(ApplicationContext appContext) {
        this.appContext = appContext;
        this.localService = appContext.getService(LocalService.class);
        this.htmlExportWriter = appContext.getService(HTMLExportWriter.class);
        // The worker executor is the ScheduledExecutorService bound under the WorkerExecutor
        // qualifier; it runs the row gathering and file writing of most exports.
        this.scheduledExecutorService = appContext.getService(ScheduledExecutorService.class, WorkerExecutor.class);
        this.userAlertService = appContext.getService(UserAlertService.class);
        this.messagePublisher = appContext.getService(MessagePublisher.class);
        this.overrideExcelConfigurationsService = appContext.getService(OverrideExcelConfigurationsExecutor.class);
    }

    /**
     * Reads the file in two stages that share one ErrorCollector: the CSV prepare service splits
     * the stream into rows of strings, then the order import service builds orders from them.
     * Since both stages report to the same collector, a single check afterwards covers both. The
     * stream is closed by try-with-resources even when an exception escapes, and an IOException on
     * opening or reading goes to the caller.
     */
    public List<Order> parseOrders(File file) throws IOException {
        try (FileInputStream inputStream = new FileInputStream(file)) {
            ErrorCollector errorCollector = new ErrorCollector();

            CsvPrepareImportService prepareImportService = appContext.getService(CsvPrepareImportService.class);
            List<List<String>> csvLines = prepareImportService.prepareImport(inputStream, errorCollector);

            OrderImportService orderImportService = appContext.getService(OrderImportService.class);
            List<Order> importedOrders = orderImportService.importData(csvLines, errorCollector);

            // Any error at all, even when some orders were built, yields an empty list, so an
            // import is all or nothing.
            if (!errorCollector.isEmpty()) {
                handleImportErrors(errorCollector);
                return Collections.emptyList();
            }
            return importedOrders;
        }
    }

    @Override
    public List<Order> importFromClipboard() {
        try {
            Clipboard clipboard = Clipboard.getSystemClipboard();
            String clipboardText = clipboard.getString();
            ErrorCollector errorCollector = new ErrorCollector();

            ClipboardPrepareImportService prepareImportService = appContext.getService(ClipboardPrepareImportService.class);
            List<List<String>> csvLines = prepareImportService.prepareImport(IOUtils.toInputStream(clipboardText, StandardCharsets.UTF_8), errorCollector);

            OrderImportService orderImportService = appContext.getService(OrderImportService.class);
            List<Order> importedOrders = orderImportService.importData(csvLines, errorCollector);
            if (!errorCollector.isEmpty()) {
                handleImportErrors(errorCollector);
                return Collections.emptyList();
            }
            return importedOrders;
        } catch (Exception e) {
            LOG.error("Error while importing data from clipboard.", e);
            userAlertService.showConfirmationDialog(Util.getLabel("commons_importError_exclamation"),
                    Util.getLabel("importException_readErrorDuringClipboardImport"),
                    UserAlertService.Flag.ERROR);
            return Collections.emptyList();
        }
    }

    /**
     * Reports collected import errors three ways: a short high-severity message to the publisher,
     * the full error text to the log, and a dialog carrying the error text as its details.
     */
    private void handleImportErrors(ErrorCollector errorCollector) {
        messagePublisher.publishMessage(Util.getLabel("importException_errorDuringImport_short"), MessageSeverity.HIGH);

        // The guard skips building the error text for the log when error logging is off; the
        // dialog below builds the text again on its own.
        if (LOG.isErrorEnabled()) {
            LOG.error(errorCollector.prepareErrorsForPopup());
        }
        userAlertService.showConfirmationDialog(Util.getLabel("commons_importError_exclamation"),
                Util.getLabel("importException_errorDuringImport"),
                errorCollector.prepareErrorsForPopup(), UserAlertService.Flag.ERROR);
    }

    @Override
    public List<Order> importFromCsvFile(Window parent) {
        File file = showFilePopup(parent, IODirection.IMPORT, null);
        if (file != null) {
            try {
                return parseOrders(file);
            } catch (IOException e) {
                LOG.error("Error while importing orders.", e);
                userAlertService.showConfirmationDialog(Util.getLabel("commons_importError_exclamation"),
                        Util.getLabel("importException_errorDuringImport"),
                        UserAlertService.Flag.ERROR);
            }
        }
        return Collections.emptyList();
    }

    @Override
    public <S> CompletableFuture<Void> exportToCsvFile(ExportableView<S> view, Window parent, @Nullable String initialFileName) {
        List<String> columnNames = view.getColumnNames();

        return CompletableFuture.supplyAsync(() -> getExportedData(view), scheduledExecutorService)
                .thenCompose(exportData -> exportToCsv(exportData, columnNames, parent, initialFileName))
                .thenAccept(file -> { });
    }

    @Override
    public <S> CompletableFuture<Void> exportToClipboard(ExportableView<S> view) {
        List<String> columnNames = view.getColumnNames();

        return CompletableFuture.supplyAsync(() -> getExportedData(view), scheduledExecutorService)
                .thenApply(exportData -> prepareDataForClipboard(exportData, columnNames))
                .thenAcceptAsync(Clipboard.getSystemClipboard()::setContent, FxUtil.getJFXExecutor());

    }

    @Override
    public CompletableFuture<File> exportCollapsibleOrderbookToCsvFile(TableView<?> tableView, Window parent, @Nullable String initialFileName) {
        List<List<Object>> exportedData = getDataOfCollapsibleOrderbook(tableView);
        List<String> columnNames = getHeaderOfCollapsibleOrderbook(tableView);

        return exportToCsv(exportedData, columnNames, parent, initialFileName);
    }

    @Override
    public CompletableFuture<Void> exportCollapsibleOrderbookToClipboard(TableView<?> tableView) {
        List<String> columnNames = getHeaderOfCollapsibleOrderbook(tableView);

        return CompletableFuture.supplyAsync(() -> getDataOfCollapsibleOrderbook(tableView), scheduledExecutorService)
                .thenApply(exportData -> prepareDataForClipboard(exportData, columnNames))
                .thenAcceptAsync(Clipboard.getSystemClipboard()::setContent, FxUtil.getJFXExecutor());
    }

    @Override
    public CompletableFuture<File> exportOrderbookPanesToCsvFile(List<AbstractOrderbookPane> data, Window parent, @Nullable String initialFileName) {
        List<List<Object>> exportedData = getDataOfOrderbookPanes(data);

        return exportToCsv(exportedData, Collections.emptyList(), parent, initialFileName);
    }

    @Override
    public CompletableFuture<Void> exportOrderbookPanesToClipboard(List<AbstractOrderbookPane> data) {

        return CompletableFuture.supplyAsync(() -> getDataOfOrderbookPanes(data), scheduledExecutorService)
                .thenApply(exportData -> prepareDataForClipboard(exportData, Collections.emptyList()))
                .thenAcceptAsync(Clipboard.getSystemClipboard()::setContent, FxUtil.getJFXExecutor());
    }

    @Override
    public CompletableFuture<Void> exportHalftradesToCsvFile(Stream<HalfTrade> trades, Window parent, @Nullable String initialFileName) {
        // The header order must match the cell order in tradeData, since cells are matched to
        // columns by position.
        List<String> tradeCsvColums = List.of(
                "Leg Side",
                "Trade Id",
                "Contract Name",
                "Quantity",
                "Price",
                "State");

        return exportToCsv(tradeData(trades), tradeCsvColums, parent, initialFileName)
                .thenAcceptAsync(FileUtil::openFutureFileSilent, FxUtil.getJFXExecutor());
    }

    /**
     * Maps each trade to one row of six raw values. Unlike getExportedData it applies no localised
     * formatting. The stream is consumed by toList, which returns an unmodifiable list.
     */
    private List<List<Object>> tradeData(Stream<HalfTrade> trades) {
        return trades
                .map(t -> List.<Object>of(
                        t.getDirection(),
                        t.getTradeId(),
                        t.getContract().getDisplayName(),
                        t.getQuantity(),
                        t.getPrice(),
                        t.getTradeState()))
                .toList();
    }

    /**
     * Chains three steps: the save dialog on the FX thread, the write on the worker executor under
     * a timeout, and a final logging step. The future yields the written file, or null when the
     * dialog is cancelled, because exportDataToFile returns a null file unchanged.
     */
    private CompletableFuture<File> exportToCsv(List<List<Object>> exportedData, List<String> columnNames, Window parent, String initialFileName) {
        // The dialog has to run on the FX thread, while writing runs on the worker executor. The
        // 60-second timeout covers the writing alone, so the user may keep the dialog open.
        AtomicReference<File> chosenFile = new AtomicReference<>();
        return CompletableFuture.supplyAsync(() -> showFilePopup(parent, IODirection.EXPORT, initialFileName), FxUtil.getJFXExecutor())
                .whenComplete((file, ex) -> chosenFile.set(file))
                .thenCompose(file -> CompletableFuture.supplyAsync(() -> exportDataToFile(file, columnNames, exportedData), scheduledExecutorService)
                        .orTimeout(EXPORT_TO_FILE_TIMEOUT_IN_SECONDS, TimeUnit.SECONDS))
                .whenComplete((file, ex) -> {
                    // Three outcomes reach here: a written file, a cancel (no exception and a null
                    // file), or a failure from the dialog, the write or the timeout.
                    if (ex == null && file != null) {
                        LOG.info("File exported: {}", file);
                    } else if (ex == null) {
                        LOG.info("Export cancelled");
                    } else {
                        LOG.error("Error exporting file", ex);
                        // whenComplete can run on the worker thread, so the dialog is moved to the
                        // FX thread. The returned future still completes exceptionally, since
                        // whenComplete passes the failure on.
                        FxUtil.runInFxThread(() -> showExportToFileFailedMessage(chosenFile.get()));
                    }
                });
    }

    /**
     * A null file means the user cancelled and is returned without touching the disk. Otherwise
     * FileOutputStream creates or truncates the file, the rows go through a 1 MiB buffer to
     * CsvExportWriter, and closing the stream at the end of the try block flushes the buffer.
     */
    private File exportDataToFile(@Nullable File file, List<String> columnNames, List<List<Object>> exportedData) {
        if (file != null) {
            try (OutputStream outputStream = new BufferedOutputStream(new FileOutputStream(file), BUFF_SIZE_1MB)) {
                ExportService exportService = new ExportService(outputStream, columnNames, exportedData, new CsvExportWriter());
                exportService.exportData();
            } catch (IOException e) {
                LOG.error("Error while exporting data.", e);
                // Write failures are rethrown, so the future completes exceptionally and the
                // caller's error branch shows the dialog on the FX thread.
                throw new UncheckedIOException(e);
            }
        }
        return file;
    }

    /**
     * Shows the write-failed dialog with the file inserted into the label's message; exportToCsv
     * calls it on the FX thread.
     */
    private void showExportToFileFailedMessage(File file) {
        userAlertService.showConfirmationDialog(Util.getLabel("exportException_writeFailed_windowHeader"),
                Util.getLabel("exportException_writeFailed_message", file),
                UserAlertService.Flag.ERROR);

    }

    /**
     * Builds one row per view item and converts each cell by type: display names by name,
     * LongDisplayValue and other numbers through localService.format, DateTime through
     * formatDateTime, anything else through toString. For example, an Integer 42 becomes
     * BigDecimal 42 before formatting, while a Double NaN is written as the text NaN.
     */
    private <S> List<List<Object>> getExportedData(ExportableView<S> view) {
        List<S> items = view.getItems();
        List<List<Object>> data = new ArrayList<>(items.size());
        for (S item : items) {
            List<Object> rowData = new ArrayList<>();
            // The column count comes from the view itself, and a row holds exactly that many
            // cells; null cells are kept in place so positions line up with the header.
            for (int i = 0; i < view.getColumnNames().size(); i++) {
                Object cellData = view.getColumnData(i, item);

                if (cellData == null) {
                    rowData.add(null);
                } else if (cellData instanceof DisplayName) {
                    rowData.add(((DisplayName) cellData).getDisplayName());
                } else if (cellData instanceof LongDisplayValue) {
                    rowData.add(localService.format(((LongDisplayValue) cellData).getDisplayValue()));
                } else if ((cellData instanceof Double || cellData instanceof Float) && !Double.isFinite(((Number) cellData).doubleValue())) {
                    rowData.add(cellData.toString());
                } else if (cellData instanceof Number) {
                    // A Number is converted through its toString into BigDecimal, so that
                    // localService.format gets a single type. A Double such as NaN or Infinity
                    // cannot be a BigDecimal, so it is exported as plain text above.
                    rowData.add(localService.format(new BigDecimal(cellData.toString())));
                } else if (cellData instanceof DateTime) {
                    rowData.add(localService.formatDateTime((DateTime) cellData));
                } else {
                    rowData.add(cellData.toString());
                }
            }
            data.add(rowData);
        }

        return data;
    }

    /**
     * Expands each table row into several output lines: each visible exportable column yields a
     * list of values, and the row spans as many lines as its longest list, with shorter columns
     * padded with null. For example, columns with 1, 3 and 0 values give 3 lines: first the single
     * value, a value and null, then twice null, a value and null.
     */
    private List<List<Object>> getDataOfCollapsibleOrderbook(TableView<?> tableView) {
        List<List<Object>> data = new ArrayList<>();
        for (int i = 0; i < tableView.getItems().size(); i++) {
            List<List<Object>> rowData = getCollapsibleOrderbookColumns(tableView, i);

            // A row whose visible columns all give empty lists has depth 0 and produces no line.
            int maxDepth = rowData.stream().mapToInt(List::size).max().orElse(0);
            for (int j = 0; j < maxDepth; j++) {
                List<Object> printLineData = new ArrayList<>();
                for (List<Object> lineColumn : rowData) {
                    if (j < lineColumn.size()) {
                        printLineData.add(lineColumn.get(j));
                    } else {
                        printLineData.add(null);
                    }
                }

                data.add(printLineData);
            }
        }

        return data;
    }

    /**
     * Returns one list per visible exportable column for table row i, in column order, using the
     * same filter as getHeaderOfCollapsibleOrderbook so cells and header align. Most types become
     * a single-item list; a null cell becomes an empty list, and an ExportableCellValue supplies
     * its own list, which may hold several values and so sets the row's depth.
     */
    private List<List<Object>> getCollapsibleOrderbookColumns(TableView<?> tableView, int i) {
        List<List<Object>> rowData = new ArrayList<>();
        for (TableColumn<?, ?> tableColumn : tableView.getColumns()) {
            if (isColumnOfCollapsibleOrderbookVisible(tableColumn)) {
                Object cellData = tableColumn.getCellData(i);

                if (cellData == null) {
                    rowData.add(Collections.emptyList());
                } else if (cellData instanceof DisplayName) {
                    rowData.add(Collections.singletonList(((DisplayName) cellData).getDisplayName()));
                } else if (cellData instanceof LongDisplayValue) {
                    rowData.add(Collections.singletonList(localService.format(((LongDisplayValue) cellData).getDisplayValue())));
                } else if (cellData instanceof Number) {
                    rowData.add(Collections.singletonList(localService.format(new BigDecimal(cellData.toString()))));
                } else if (cellData instanceof DateTime) {
                    rowData.add(Collections.singletonList(localService.formatDateTime((DateTime) cellData)));
                } else if (cellData instanceof ExportableCellValue) {
                    ExportableCellValue exportableCellValue = (ExportableCellValue) cellData;
                    rowData.add(exportableCellValue.getExportedCellValue(localService));
                } else {
                    rowData.add(Collections.singletonList(cellData.toString()));
                }
            }
        }
        return rowData;
    }

    /**
     * The header uses each column's own text, filtered exactly as the cells are, so header and
     * data stay aligned column by column.
     */
    private List<String> getHeaderOfCollapsibleOrderbook(TableView<?> tableView) {
        List<String> header = new ArrayList<>();
        for (TableColumn<?, ?> tableColumn : tableView.getColumns()) {
            if (isColumnOfCollapsibleOrderbookVisible(tableColumn)) {
                header.add(tableColumn.getText());
            }
        }
        return header;
    }

    /**
     * The Excel setup is taken once from the first pane and then used for every pane. Each pane
     * adds its overview rows and, when expanded, its header rows and data rows, followed by an
     * empty row as a separator. If no setup is found, only the separator rows are written, one per
     * pane.
     */
    private List<List<Object>> getDataOfOrderbookPanes(List<AbstractOrderbookPane> paneList) {
        List<List<Object>> data = new ArrayList<>();
        ExcelStrategiesSetup excelStrategiesSetup = null;
        // An empty pane list yields no rows at all.
        if (!paneList.isEmpty()) {
            excelStrategiesSetup = this.overrideExcelConfigurationsService.getExcelSetup(paneList.get(0));
        }

        for (AbstractOrderbookPane pane : paneList) {
            if (excelStrategiesSetup != null) {
                // The overview and headers strategies read only the order book, while the rows
                // strategy takes the whole pane.
                data.addAll(excelStrategiesSetup.getOverviewStrategy().consume(pane.getOrderbook()));
                if (pane.isExpanded()) {
                    data.addAll(excelStrategiesSetup.getHeadersStrategy().consume(pane.getOrderbook()));
                    data.addAll(excelStrategiesSetup.getRowsStrategy().consume(pane));
                }
            }
            data.add(Collections.emptyList());
        }

        return data;
    }

    /**
     * A column is exported only when it is visible and is an ExportableTableColumn that reports
     * itself exportable; a plain TableColumn is never exported.
     */
    private boolean isColumnOfCollapsibleOrderbookVisible(TableColumn<?, ?> tableColumn) {
        return tableColumn.isVisible() && (tableColumn instanceof ExportableTableColumn && ((ExportableTableColumn) tableColumn).isExportable());
    }

    /**
     * Renders the same rows twice, as plain text with ClipboardExportWriter and as HTML with the
     * shared HTML writer, into a map keyed by clipboard format so a receiving application can pick
     * either. Each rendering goes through a WriterOutputStream into a StringWriter, which turns
     * the writer's UTF-8 bytes back into a String.
     */
    private Map<DataFormat, Object> prepareDataForClipboard(List<List<Object>> exportedData, List<String> columnNames) {
        Map<DataFormat, Object> content = new HashMap<>(2);
        try {
            StringWriter plaintextStringWriter = new StringWriter();
            WriterOutputStream plaintextOutputStream = new WriterOutputStream(plaintextStringWriter, StandardCharsets.UTF_8);
            ExportService plaintextExportService = new ExportService(plaintextOutputStream, columnNames, exportedData, new ClipboardExportWriter());
            plaintextExportService.exportData();
            // exportData ends with a flush that passes through to the WriterOutputStream, so its
            // buffered bytes are already in the StringWriter when it is read.
            content.put(DataFormat.PLAIN_TEXT, plaintextStringWriter.toString());

            StringWriter htmlStringWriter = new StringWriter();
            WriterOutputStream htmlOutputStream = new WriterOutputStream(htmlStringWriter, StandardCharsets.UTF_8);
            ExportService htmlExportService = new ExportService(htmlOutputStream, columnNames, exportedData, this.htmlExportWriter);
            htmlExportService.exportData();
            content.put(DataFormat.HTML, htmlStringWriter.toString());
        } catch (IOException e) {
            LOG.error("Error while exporting to clipboard.", e);
        }

        return content;
    }

    @Override
    public File showFilePopup(Window window, IODirection ioDirection, @Nullable String initialFileName) {
        FileChooser fileChooser = new FileChooser();

        fileChooser.getExtensionFilters().add(new FileChooser.ExtensionFilter(Util.getLabel("commons_csvFileFilter"),
                Arrays.asList("*.csv", "*.CSV")));
        fileChooser.getExtensionFilters().add(new FileChooser.ExtensionFilter(Util.getLabel("csvService_anyFileFilterName"),
                Arrays.asList("*.*")));

        if (initialFileName != null) {
            fileChooser.setInitialFileName(initialFileName);
        }

        /*
         * Fall back to the user's home directory if no directory has been selected yet
         * or the last selected one no longer exists.
         */
        boolean lastSelectedDirIsValid = lastSelectedDir == null || !lastSelectedDir.exists();
        // A true flag selects the home directory and a false one the remembered directory.
        File initialDir = lastSelectedDirIsValid ? new File(CleanPath.cleanString(System.getProperty("user.home"))) : lastSelectedDir;
        fileChooser.setInitialDirectory(initialDir);
        // The direction also picks the dialog kind below: EXPORT gives a save dialog, anything
        // else an open dialog.
        String title = ioDirection == IODirection.EXPORT ? Util.getLabel("commons_fileExportPrompt") : Util.getLabel("commons_fileImportPrompt");
        fileChooser.setTitle(title);
        File result = (ioDirection == IODirection.EXPORT ? fileChooser.showSaveDialog(window) : fileChooser.showOpenDialog(window));
        if (result != null) {
            // Stored before any extension is added; appending .csv keeps the same parent, so the
            // stored directory is the same either way.
            lastSelectedDir = result.getParentFile();
            // A chosen name with no dot at all gets ".csv" appended, so "orders" becomes
            // "orders.csv". A name such as "orders.txt" or "my.file" keeps its own extension. This
            // applies to exports only; an import opens the chosen file as it is.
            if (ioDirection == IODirection.EXPORT && !result.getName().contains(".")) {
                result = new File(result.getAbsolutePath() + ".csv");
            }
        }
        return result;
    }
}

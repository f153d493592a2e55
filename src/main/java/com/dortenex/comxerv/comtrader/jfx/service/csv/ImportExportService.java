/*
 * Declares how orders are imported from the clipboard or a CSV file, and how table views, order
 * books and half trades are exported to CSV files or the clipboard. The export methods return a
 * CompletableFuture, and where a file name is accepted it may be null.
 */
package com.dortenex.comxerv.comtrader.jfx.service.csv;

import com.dortenex.comxerv.comtrader.entities.HalfTrade;
import com.dortenex.comxerv.comtrader.entities.Order;
import com.dortenex.comxerv.comtrader.jfx.components.orderbook.AbstractOrderbookPane;

import java.io.File;
import java.util.List;
import java.util.concurrent.CompletableFuture;
import java.util.stream.Stream;

import javafx.scene.control.TableView;
import javafx.stage.Window;

import javax.annotation.Nullable;

/**
 * <p>
 * Provides import and export functionalities
 * </p>
 *
 */
public interface ImportExportService {

    /**
     * Returns the orders read from the clipboard content.
     */
    List<Order> importFromClipboard();

    /**
     * The window is taken as the parent for any dialog the import shows.
     */
    List<Order> importFromCsvFile(Window window);

    <S> CompletableFuture<Void> exportToCsvFile(ExportableView<S> view, Window window, @Nullable String fileName);

    <S> CompletableFuture<Void> exportToClipboard(ExportableView<S> view);

    /**
     * Unlike the generic view exports, this future completes with the written File.
     */
    CompletableFuture<File> exportCollapsibleOrderbookToCsvFile(TableView<?> view, Window window, @Nullable String fileName);

    CompletableFuture<Void> exportCollapsibleOrderbookToClipboard(TableView<?> view);

    /**
     * Exports several order book panes into one CSV file and completes with that file.
     */
    CompletableFuture<File> exportOrderbookPanesToCsvFile(List<AbstractOrderbookPane> panes, Window window, @Nullable String fileName);

    CompletableFuture<Void> exportOrderbookPanesToClipboard(List<AbstractOrderbookPane> panes);

    /**
     * Takes a Stream, which can be consumed only once.
     */
    CompletableFuture<Void> exportHalftradesToCsvFile(Stream<HalfTrade> halfTrades, Window window, @Nullable String fileName);

    /**
     * The direction tells the dialog whether a file is being chosen for reading or for writing.
     */
    File showFilePopup(Window parent, IODirection iodirection, @Nullable String fileName);

    /**
     * Chooses between an import and an export file dialog.
     */
    enum IODirection {
        IMPORT,
        EXPORT
    }
}

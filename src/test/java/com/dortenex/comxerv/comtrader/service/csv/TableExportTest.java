/*
 * Checks what the two ExportWriter formats produce when ExportService writes a header and two rows
 * into a byte stream. It also checks the file that ContinuousExportService builds over several
 * calls. The CSV writer quotes every non-null cell and separates cells with semicolons; the
 * clipboard writer uses tabs and no quotes. A null cell is an empty field in both. The continuous
 * export writes a quoted title, a blank line and the headers, then one line per appended row.
 */
package com.dortenex.comxerv.comtrader.service.csv;

import com.dortenex.comxerv.comtrader.service.csv.common.ContinuousExportService;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import static org.junit.jupiter.api.Assertions.assertEquals;

/**
 * What the table exports write (ImportExportServiceImpl: CSV file, clipboard text) and what the continuous trade
 * export appends to its file, with the writers the program uses.
 */
class TableExportTest {

    private static final List<String> COLUMNS = List.of("Trade ID", "Qty", "Text", "Product");

    /**
     * A new list of mutable rows on each call. The second row's text "a;b" contains the CSV
     * separator on purpose.
     */
    private static List<List<Object>> rows() {
        // rows as ImportExportServiceImpl prepares them: formatted strings, null for an empty cell
        return List.of(new ArrayList<>(Arrays.asList("1797471351002", "0.5", null, "Hourly Power")),
                new ArrayList<>(Arrays.asList("1797471351001", "1.0", "a;b", "Hourly Power")));
    }

    /**
     * Writes into memory and decodes as UTF-8. The tests split the result with lines(), so the
     * line terminator isn't checked.
     */
    private static String export(ExportWriter writer) throws Exception {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        new ExportService(out, COLUMNS, rows(), writer).exportData();
        return out.toString(StandardCharsets.UTF_8);
    }

    @Test
    void csvFileIsSemicolonSeparatedAndClipboardTextTabSeparated() throws Exception {
        // Quoting keeps "a;b" as one field, and the null cell shows up as ";;" with nothing
        // between the separators.
        assertEquals(List.of("\"Trade ID\";\"Qty\";\"Text\";\"Product\"",
                "\"1797471351002\";\"0.5\";;\"Hourly Power\"",
                "\"1797471351001\";\"1.0\";\"a;b\";\"Hourly Power\""), export(new CsvExportWriter()).lines().toList());
        assertEquals(List.of("Trade ID\tQty\tText\tProduct",
                "1797471351002\t0.5\t\tHourly Power",
                "1797471351001\t1.0\ta;b\tHourly Power"), export(new ClipboardExportWriter()).lines().toList());
    }

    @Test
    void continuousExportWritesItsTitleAndHeadersThenAppendsEachRow(@TempDir Path dir) throws Exception {
        Path file = dir.resolve("trades_2026-12-17.csv");
        // The executor is handed to the export service. shutdownNow in finally stops its thread
        // even if writing or closing throws.
        ScheduledExecutorService executor = Executors.newSingleThreadScheduledExecutor();
        try (ContinuousExportService export = new ContinuousExportService(file.toFile(), new CsvExportWriter(),
                executor)) {
            export.writeHeaders("OT 2026-12-17", COLUMNS);
            export.appendDataLine(rows().get(0));
            // The row written without a flush still appears in the file, because the file is read
            // only after the try-with-resources has closed the export.
            export.appendDataLineWithoutFlush(rows().get(1));
        } finally {
            executor.shutdownNow();
        }
        assertEquals(List.of("\"OT 2026-12-17\"", "", "\"Trade ID\";\"Qty\";\"Text\";\"Product\"",
                "\"1797471351002\";\"0.5\";;\"Hourly Power\"",
                "\"1797471351001\";\"1.0\";\"a;b\";\"Hourly Power\""), Files.readAllLines(file));
    }
}

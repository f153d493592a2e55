/*
 * Parses UTF-8 clipboard text into rows of string fields, using the tab-separated
 * ClipboardExportWriter.CSVFORMAT. Each field that is wrapped spreadsheet-style as ="..." is
 * unwrapped back to its plain text before the rows are returned.
 */
package com.dortenex.comxerv.comtrader.service.csv;

import com.dortenex.comxerv.comtrader.service.csv.common.ErrorCollector;
import com.dortenex.comxerv.comtrader.service.csv.common.PrepareImportService;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import org.apache.commons.csv.CSVParser;
import org.apache.commons.csv.CSVRecord;

/**
 * Service implementation to load data from clipboard
 */
public class ClipboardPrepareImportService extends PrepareImportService
{
    private static final String DOUBLE_QUOTES = "\"";

    @Override
    public List<List<String>> prepareImport(InputStream inputStream, ErrorCollector errorCollector) throws IOException {
        List<List<String>> outputData = new ArrayList<>();

        BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(inputStream, StandardCharsets.UTF_8));
        // All records are read into memory by getRecords before any field is rewritten, and the
        // row order of the input is kept in outputData.
        try (CSVParser csvParser = new CSVParser(bufferedReader, ClipboardExportWriter.CSVFORMAT)) {
            for (CSVRecord csvRecord : csvParser.getRecords()) {
                List<String> outputRecord = new ArrayList<>();

                //Check to strip the "=" prefixing the text
                for (String field : csvRecord) {
                    // Unwraps ="text" and collapses doubled quotes: ="007" becomes 007, and
                    // ="a""b" becomes a"b. The length check excludes a bare =" whose opening and
                    // closing quote are the same character; there substring(2, 1) would throw.
                    if (field.length() > 2 && field.startsWith("=\"") && field.endsWith(DOUBLE_QUOTES)) {
                        field = field.substring(2, field.length() - 1);
                        field = field.replaceAll("\"\"", "\"" );
                    }
                    outputRecord.add(field);
                }
                outputData.add(outputRecord);
            }
        }
        return outputData;
    }
}

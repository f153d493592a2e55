/*
 * Reads UTF-8 CSV input with the CSVFORMAT_IMPORT format inherited from PrepareImportService. It
 * returns each record as a list of its field strings, in input order.
 */
package com.dortenex.comxerv.comtrader.service.csv;

import com.dortenex.comxerv.comtrader.service.csv.common.ErrorCollector;
import com.dortenex.comxerv.comtrader.service.csv.common.PrepareImportService;
import com.google.common.collect.Lists;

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
 * Service implementation to load data from CSV input
 */
public class CsvPrepareImportService extends PrepareImportService
{
    @Override
    public List<List<String>> prepareImport(InputStream inputStream, ErrorCollector errorCollector) throws IOException {
        List<List<String>> outputData = new ArrayList<>();

        BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(inputStream, StandardCharsets.UTF_8));
        try (CSVParser csvParser = new CSVParser(bufferedReader, CSVFORMAT_IMPORT)) {
            for (CSVRecord csvRecord : csvParser.getRecords()) {
                // Copies each record's fields into its own list unchanged. Unlike the clipboard
                // import, no ="..." unwrapping is done here.
                outputData.add(Lists.newArrayList(csvRecord.iterator()));
            }
        }
        return outputData;
    }
}

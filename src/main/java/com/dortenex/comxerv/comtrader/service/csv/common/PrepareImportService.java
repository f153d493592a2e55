/*
 * Base for turning an input stream into rows of cell strings, the form that
 * ImportService.importData takes, with problems reported to an ErrorCollector.
 */
package com.dortenex.comxerv.comtrader.service.csv.common;

import java.io.IOException;
import java.io.InputStream;
import java.util.List;

import org.apache.commons.csv.CSVFormat;
import org.apache.commons.csv.QuoteMode;

public abstract class PrepareImportService {

    /**
     * Semicolon-delimited format: empty lines are kept as records, blank header names are allowed,
     * non-numeric values are quoted on output, and the text null maps to a null value.
     */
    public static final CSVFormat CSVFORMAT_IMPORT = CSVFormat.Builder.create()
                                                                        .setDelimiter(';')
                                                                        .setIgnoreEmptyLines(false)
                                                                        .setAllowMissingColumnNames(true)
                                                                        .setQuoteMode(QuoteMode.NON_NUMERIC)
                                                                        .setNullString("null").build();

    public abstract List<List<String>> prepareImport(InputStream inputStream, final ErrorCollector errorCollector) throws IOException;
}

/*
 * Supplies the semicolon-delimited format used for exported CSV files, including the continuous
 * trade export.
 */
package com.dortenex.comxerv.comtrader.service.csv;

import org.apache.commons.csv.CSVFormat;
import org.apache.commons.csv.QuoteMode;

/**
 * Implementation for a standard CSV writer
 *
 */
public class CsvExportWriter extends AbstractExportWriter
{
    public static final char FIELD_DELIMITER = ';';
    /**
     * Every value that is not a Number is printed in quotes, while numbers stay bare. Empty lines
     * are kept, and missing column names are allowed.
     */
    public static final CSVFormat CSVFORMAT = CSVFormat.Builder.create()
                                                               .setDelimiter(FIELD_DELIMITER)
                                                               .setIgnoreEmptyLines(false)
                                                               .setAllowMissingColumnNames(true)
                                                               .setQuoteMode(QuoteMode.NON_NUMERIC)
                                                               .build();

    @Override
    protected CSVFormat getCsvFormat() {
        return CSVFORMAT;
    }
}

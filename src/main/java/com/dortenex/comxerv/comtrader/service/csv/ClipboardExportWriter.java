/*
 * Writes export rows as tab-separated text for pasting. Its public CSVFORMAT is also the format
 * ClipboardPrepareImportService parses pasted text with, so export and import share the same
 * delimiter and settings.
 */
package com.dortenex.comxerv.comtrader.service.csv;

import org.apache.commons.csv.CSVFormat;

/**
 * Special ExportWriter implementation for clipboard operations
 */
public class ClipboardExportWriter extends AbstractExportWriter
{
    private static final char FIELD_DELIMITER = '\t';
    public static final CSVFormat CSVFORMAT = CSVFormat.DEFAULT.withDelimiter(FIELD_DELIMITER)
                                                               .withIgnoreEmptyLines(true)
                                                               .withAllowMissingColumnNames();

    @Override
    protected CSVFormat getCsvFormat() {
        return CSVFORMAT;
    }
}

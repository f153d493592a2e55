package com.dortenex.comxerv.comtrader.service.csv;

import java.io.IOException;
import java.io.Writer;
import java.util.List;

import org.apache.commons.csv.CSVFormat;
import org.apache.commons.csv.CSVPrinter;
import org.apache.commons.lang3.ObjectUtils;

/**
 * Template class to handle the common writing flow for CSV writers
 * <p/>
 * The column names are passed as a list of string elements
 * The data rows are passed as a list of object elements
 * <p/>
 * Note: Passing a null columnNames list makes the ExportWriter write an empty
 * newline instead of the line of headers; an empty list writes no header line
 */
public abstract class AbstractExportWriter implements ExportWriter
{
    /**
     * Each write builds a fresh CSVPrinter on the given writer with this format, so the delimiter
     * and quoting of every line come from here.
     */
    protected abstract CSVFormat getCsvFormat();


    @Override
    public void writeHeader(Writer writer, List<String> columnNames) throws IOException {
        if (columnNames == null)
            writeLinebreak(writer);
        else if (!columnNames.isEmpty())
            writeLine(writer, columnNames);
    }

    @Override
    public void writeDataLine(Writer writer, List<Object> data) throws IOException {
        // The data list may have its first element replaced with null, so callers must pass a
        // mutable list.
        writeLine(writer, data);
    }


    private void writeLinebreak(Writer writer) throws IOException {
        // The printer is not closed, so the caller's writer stays open for the following lines.
        CSVPrinter csvPrinter = new CSVPrinter(writer, getCsvFormat());
        csvPrinter.println();
    }

    /**
     * Write a line of data to the given output
     *
     * @param writer
     * @param data the list of objects
     *
     * @throws IOException
     */
    private void writeLine(Writer writer, List<? extends Object> data) throws IOException {
        CSVPrinter csvPrinter = new CSVPrinter(writer, getCsvFormat());

        // A first field that is non-null but empty is written as null, which only applies when the
        // row has more than one field; a single-field row keeps its empty value.
        if (data.size() > 1 && data.get(0) != null && ObjectUtils.isEmpty(data.get(0)))
            data.set(0, null);

        var fields =
        data.stream()
            .map(this::sanitizeString)
            .toList();
        csvPrinter.printRecord(fields);
    }

    @Override
    public void writeFooter(final Writer writer) {
        /// no action is needed at the moment ...
    }

    /**
     * Only Strings are altered; numbers and other objects pass through unchanged, so NON_NUMERIC
     * quoting still sees their type.
     */
    private Object sanitizeString(Object stringToSanitize) {
        if (stringToSanitize == null)
            return null;

        if (stringToSanitize instanceof String)
            return removeOffendingWhitespaceCharacters((String)stringToSanitize);

        return stringToSanitize;
    }

    /**
     * Carriage returns are not replaced, only line feeds and tabs; "a\tb\nc" becomes "a b c".
     */
    private String removeOffendingWhitespaceCharacters(String input) {
        //Sanitize all other content:
        //replace all tab and newline characters from input by a single whitespace character
        return input.replaceAll("[\\n\\t]"," ");
    }
}

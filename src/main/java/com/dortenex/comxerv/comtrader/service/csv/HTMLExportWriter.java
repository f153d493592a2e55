/*
 * Writes tabular data as an HTML document whose CSS uses Excel's mso-* properties, so that opening
 * the file in Excel yields typed, locale-formatted cells. writeHeader opens the document, emits a
 * style block built from the user's number style, date format and grouping setting held by
 * LocalService, and opens the table with an optional header row. writeDataLine then appends one
 * row per call and picks a cell class by pattern-matching each value's text. writeFooter closes
 * the table, body and html elements, so the calls must go header, data lines, footer for
 * well-formed output.
 */
package com.dortenex.comxerv.comtrader.service.csv;

import com.dortenex.comxerv.comtrader.entities.type.JodaDateFormatType;
import com.dortenex.comxerv.comtrader.entities.type.NumberStyleType;
import com.dortenex.comxerv.comtrader.service.LocalService;
import com.google.inject.Inject;

import java.io.IOException;
import java.io.Writer;
import java.util.List;

import org.apache.commons.text.StringEscapeUtils;

/**
 * HTML export writer implementation which respects number formatting and generates
 * properly formatted table in HTML file import in Microsoft Excel.
 */
public class HTMLExportWriter implements ExportWriter {

    /**
     * Source of the user's display preferences; it is read on every writeHeader call, so a
     * settings change only affects documents started afterwards.
     */
    private final LocalService localService;

    @Inject
    public HTMLExportWriter(LocalService localService) {
        this.localService = localService;
    }


    @Override
    public void writeHeader(Writer writer, List<String> columnNames) throws IOException {
        // The three settings are read once here, so the whole style block is built from the same
        // values.
        final NumberStyleType numberStyleType = localService.getNumberStyleType();
        final JodaDateFormatType dateFormatType = localService.getJodaDateFormat();
        final boolean groupingSeparatorEnabled = localService.isGroupingSeparatorEnabled();

        writer.write(String.format("%s%n", "<html xmlns:o=\"urn:schemas-microsoft-com:office:office\""));
        writer.write(String.format("%s%n", "      xmlns:x=\"urn:schemas-microsoft-com:office:excel\""));
        writer.write(String.format("%s%n", "      xmlns=\"http://www.w3.org/TR/REC-html40\">"));
        writer.write(String.format("%s%n", "<head>"));
        writer.write(String.format("%s%n", " <meta http-equiv=\"Content-Type\" content=\"text/html; charset=utf-8\" />"));
        writer.write(String.format("%s%n", " <style type=\"text/css\">"));
        writer.write(String.format("%s%n", "  <!--"));
        // Emitted as a CSS comment inside the style block, recording which number style and
        // grouping choice produced this file.
        writer.write(String.format("%s%n", "  /* " + numberStyleType.getDisplayName() + (groupingSeparatorEnabled ? " with thousand separator" : " without thousand separator") + " */"));
        writer.write(String.format("%s%n", "  table     {"));
        // European style swaps the separators, giving decimal ',' and thousands '.'; any other
        // style gives '.' and ','. The backslash escapes the character inside the quoted CSS
        // value.
        writer.write(String.format("%s%n", "              mso-displayed-decimal-separator: \"\\" + (numberStyleType == NumberStyleType.EUROPEAN ? "," : ".") + "\";"));        // decimal separator
        writer.write(String.format("%s%n", "              mso-displayed-thousand-separator: \"\\" + (numberStyleType == NumberStyleType.EUROPEAN ? "." : ",") + "\";"));        // thousand separator
        writer.write(String.format("%s%n", "            }"));
        writer.write(String.format("%s%n", "  col       { mso-width-source: auto;}"));
        writer.write(String.format("%s%n", "  td, th    { mso-height-source: auto; white-space: nowrap; }"));
        writer.write(String.format("%s%n", "  .text     { mso-number-format: \\@ }")); // format text with preceding numbers and '0'
        // dynamic date format...
        writer.write(String.format("%s%n", "  .datetime { mso-number-format: \"" + getDateFormatTypePattern(dateFormatType) + "\"; }"));
        writer.write(String.format("%s%n", "  .percent  { mso-number-format: \"Percent\"; text-align:right; }"));
        // The int class always groups thousands, whereas num below groups only when the grouping
        // setting is on.
        writer.write(String.format("%s%n", "  .int      { mso-number-format: \"\\#\\,\\#\\#0\"; text-align:right;}"));
        // Numbers always show three decimals; with grouping disabled the escaped comma is dropped,
        // leaving a plain digit pattern.
        writer.write(String.format("%s%n", "  .num      { mso-number-format: \"\\#" + (groupingSeparatorEnabled ? "\\," : "") + "\\#\\#0\\.000\"; }"));
        // Uses the positive;negative;zero section layout: grouped positives, negatives in red
        // parentheses, and zero shown as a dash.
        writer.write(String.format("%s%n", "  .account  { mso-number-format: \"\\#\\,\\#\\#0;[Red\\]\\(\\#\\,\\#\\#0\\);\\-\"; text-align:right;}"));
        writer.write(String.format("%s%n", "  .money    { mso-number-format: \"Currency\"; text-align:right; }"));
        writer.write(String.format("%s%n", "  -->"));
        writer.write(String.format("%s%n", " </style>"));
        writer.write(String.format("%s%n", "</head>"));
        writer.write(String.format("%s%n", "<body>"));
        writer.write(String.format("%s%n", "<table>"));
        // An empty list emits no header row, so the table starts directly with data rows.
        if (!columnNames.isEmpty()) {
            writer.write(String.format("%s%n", "<tr>"));
            for (String columnName :columnNames){
                writer.write("<th>");
                // Column names are HTML-escaped so characters such as < or & show as text instead
                // of breaking the markup.
                writer.write(StringEscapeUtils.escapeHtml4(columnName));
                writer.write(String.format("%s%n", "</th>"));
            }
            writer.write(String.format("%s%n", "</tr>"));
        }
    }

    /**
     * Maps the user's date format to its display name for use as an Excel number format; any value
     * other than the dot and slash variants, null included, falls back to the minus-separated
     * year-month-day format.
     */
    private String getDateFormatTypePattern(JodaDateFormatType dateFormatType) {
        String pattern;
        if (dateFormatType == JodaDateFormatType.FORMAT_WITH_DOT_DD_MM_YYYY) {
            pattern = JodaDateFormatType.FORMAT_WITH_DOT_DD_MM_YYYY.getDisplayName();
        } else if (dateFormatType == JodaDateFormatType.FORMAT_WITH_SLASH_MM_DD_YYYY) {
            pattern = JodaDateFormatType.FORMAT_WITH_SLASH_MM_DD_YYYY.getDisplayName();
        } else {
            pattern = JodaDateFormatType.FORMAT_WITH_MINUS_YYYY_MM_DD.getDisplayName();
        }
        // Each '/' becomes two backslashes and a slash: the regex replacement needs \\ for one
        // literal backslash, and the CSS string then collapses \\ to \, so Excel receives \/ as a
        // literal slash. For example a/b is written as a\\/b in the style block.
        pattern = pattern.replaceAll("/", "\\\\\\\\/");
        return pattern;
    }

    @Override
    public void writeDataLine(Writer writer, List<Object> data) throws IOException {
        writer.write(String.format("%s%n", "<tr>"));
        for (Object object : data) {
            // Null still emits an empty cell so later values stay under their correct columns.
            if (object == null) {
                writer.write(String.format("%s%n", "  <td></td>"));
                continue;
            }
            final String field = object.toString();
            // leading zeros or values including dashes, etc
            if (field.matches("0\\d+") || field.matches("((0\\d)|(1[012]))-.*") || field.matches("\\d{13,}") || field.matches("^=.*")) {
                writer.write("  <td class=\"text\">");
            } // datetime value
            else if (field.matches("(\\d\\d\\d\\d)-(\\d\\d)-(\\d\\d).*") || field.matches("(\\d\\d)\\.(\\d\\d)\\.(\\d\\d\\d\\d).*") || field.matches("(\\d\\d)/(\\d\\d)/(\\d\\d\\d\\d).*")) {
                writer.write("  <td class=\"datetime\">");
            } // numerical value
            else if (field.matches("(\\d)*[\\.\\,].*")) {
                writer.write("  <td class=\"num\">");
            } else {
                writer.write("  <td>");
            }
            // The text is HTML-escaped whatever its class; the class only tells Excel how to
            // format it.
            writer.write(StringEscapeUtils.escapeHtml4(field));
            writer.write(String.format("%s%n", "</td>"));
        }
        writer.write(String.format("%s%n", "</tr>"));

    }

    @Override
    public void writeFooter(Writer writer) throws IOException {
        // Closes the elements opened in writeHeader, so it must follow the last writeDataLine.
        writer.write(String.format("%s%n", "</table>"));
        writer.write(String.format("%s%n", "</body>"));
        writer.write(String.format("%s%n", "</html>"));
    }
}

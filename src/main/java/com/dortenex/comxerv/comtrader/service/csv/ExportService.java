package com.dortenex.comxerv.comtrader.service.csv;

import java.io.BufferedWriter;
import java.io.IOException;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.nio.charset.StandardCharsets;
import java.util.List;

/**
 * Exports given data as CSV file into a Writer on the given output stream.
 */
public class ExportService
{
    private final Writer writer;
    private final List<String> columnNames;
    private final List<List<Object>> preparedData;
    private final ExportWriter exportWriter;


    /**
     * @param outputStream output stream to which result will be written
     */
    public ExportService(OutputStream outputStream, List<String> columnNames, List<List<Object>> preparedData, ExportWriter exportWriter) {
        // Writes UTF-8, which the clipboard export decodes; nothing is written to the stream until
        // flush or the buffer fills.
        writer = new BufferedWriter(new OutputStreamWriter(outputStream, StandardCharsets.UTF_8));
        this.columnNames = columnNames;
        this.preparedData = preparedData;
        this.exportWriter = exportWriter;
    }

    /**
     * Exports given data as CSV file into given outputStream.
     */
    public void exportData() throws IOException {
        // Order is fixed: header, every data row, footer, then one flush; the stream itself is
        // left open for the caller.
        exportWriter.writeHeader(writer, columnNames);
        for (List<Object> dataLine : preparedData)
            exportWriter.writeDataLine(writer, dataLine);
        exportWriter.writeFooter(writer);
        writer.flush();
    }
}

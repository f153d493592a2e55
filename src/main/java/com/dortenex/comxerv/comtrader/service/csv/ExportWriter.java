/*
 * Contract for writing one export to a caller-supplied Writer; ExportService calls header, data
 * lines, then footer.
 */
package com.dortenex.comxerv.comtrader.service.csv;

import java.io.IOException;
import java.io.Writer;
import java.util.List;

public interface ExportWriter
{
    void writeHeader(Writer writer, List<String> columnNames) throws IOException;
    void writeDataLine(Writer writer, List<Object> data) throws IOException;
    void writeFooter(Writer writer) throws IOException;
}

/*
 * Appends rows to a file through an ExportWriter while keeping disk writes cheap. Rows go into a 1
 * MB buffer, and the first unflushed row schedules a single delayed flush on the supplied
 * executor. All public methods and the scheduled flush synchronize on the instance, so writer
 * calls never interleave across threads. Use is writeHeaders, then appends, then close.
 */
package com.dortenex.comxerv.comtrader.service.csv.common;

import com.dortenex.comxerv.comtrader.service.csv.ExportWriter;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Helper service allowing to export table content into external file.
 */
public class ContinuousExportService implements AutoCloseable{

    private static final Logger LOG = LoggerFactory.getLogger(ContinuousExportService.class);

    private final Writer writer;

    private final ExportWriter exportWriter;
    private final ScheduledExecutorService scheduledExecutorService;
    private boolean flushPending = false;
    private static final int BUFF_SIZE_1MB = 1024 * 1024;

    public ContinuousExportService(final File file,
                                   final ExportWriter exportWriter,
                                   final ScheduledExecutorService scheduledExecutorService) throws IOException {

        // Opens in append mode, so an existing file is extended, not replaced; with no charset
        // given, OutputStreamWriter uses the platform default.
        this.writer = new BufferedWriter(new OutputStreamWriter(new FileOutputStream(file, true)), BUFF_SIZE_1MB);
        this.exportWriter = exportWriter;
        this.scheduledExecutorService = scheduledExecutorService;
    }

    public synchronized void writeHeaders(final String name, final List<String> columnNames) throws IOException {
        // The header is written in three passes: the name alone as a one-element list, then null,
        // then the column names. The buffer is flushed at once so headers reach the file before
        // any rows.
        this.exportWriter.writeHeader(writer, Arrays.asList(name));
        this.exportWriter.writeHeader(writer, null);
        this.exportWriter.writeHeader(writer, columnNames);
        this.writer.flush();
    }

    public synchronized void appendDataLine(final List<Object> dataLine) throws IOException {
        this.exportWriter.writeDataLine(writer, dataLine);
        // Coalesces flushes: if 500 rows arrive within the second, only the first schedules a
        // flush, and that single flush writes all 500.
        if (!flushPending) {
            flushPending = true;
            scheduledExecutorService.schedule(this::flushAsync, 1, TimeUnit.SECONDS);
        }
    }

    private synchronized void flushAsync() {
        try {
            // Cleared before flushing, so the next append schedules a new flush even if this one
            // throws.
            flushPending = false;
            writer.flush();
        } catch (Exception e) {
            // Only logged, because this runs on the executor thread, where a thrown exception
            // would not reach the appending caller.
            LOG.error("Error during continuous export flush.", e);
        }
    }

    /**
     * Data stays buffered until flush, close or a flush already scheduled by appendDataLine.
     */
    public synchronized void appendDataLineWithoutFlush(final List<Object> dataLine) throws IOException {
        this.exportWriter.writeDataLine(writer, dataLine);
    }

    public synchronized void flush() {
        try {
            writer.flush();
        } catch (Exception e) {
            // Wrapped unchecked so callers need not declare IOException.
            throw new RuntimeException(e);
        }
    }

    @Override
    public synchronized void close() throws IOException {
        writer.flush();
        writer.close();
    }
}

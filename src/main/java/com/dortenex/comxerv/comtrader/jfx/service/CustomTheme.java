/*
 * A theme whose stylesheet comes from an in-memory byte array, decoded into UTF-8 lines through a
 * supplier handed to the Theme constructor. It reports itself as deletable.
 */
package com.dortenex.comxerv.comtrader.jfx.service;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.apache.commons.io.IOUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class CustomTheme extends Theme {

    private static final Logger LOG = LoggerFactory.getLogger(CustomTheme.class);

    private byte[] data;

    public CustomTheme(String name, String cssPath, byte[] data) {
        super(name, cssPath, () -> readCss(data));
        // Keeps its own copy of the bytes, which getData returns.
        this.data = Arrays.copyOf(data, data.length);
    }

    private static List<String> readCss(byte[] data) {
        try (final InputStream inputStream = new ByteArrayInputStream(data)) {
            // A read failure is logged without the exception and yields an empty list of lines.
            return IOUtils.readLines(inputStream, StandardCharsets.UTF_8);
        } catch (IOException e) {
            LOG.error("Could not read color theme.");
        }
        return Collections.emptyList();
    }

    public byte[] getData() {
        return data;
    }

    @Override
    public boolean isDeletable() {
        return true;
    }
}

/*
 * Helpers for AMQP message bodies and headers: gzip compression and decompression chosen by the
 * contentEncoding property, UTF-8 conversion of bodies to strings, and typed readers for numeric
 * headers.
 */
package com.dortenex.comxerv.comtrader.service.amqp;

import com.dortenex.comxerv.comtrader.util.Util;
import com.rabbitmq.client.AMQP;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;
import java.nio.charset.Charset;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;

import org.apache.commons.io.IOUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class AmqpUtil {
    private AmqpUtil() {
    }

    private static final Logger LOG = LoggerFactory.getLogger(AmqpUtil.class);

    public static final String MESSAGE_ENCODING = "UTF-8";
    public static final String GZIP_COMPRESSION_ENCODING = "gzip";
    public static final String EVENT_INDEX_AMQP_HEADER = "event-index";
    public static final String SERVER_TIMESTAMP = "server-timestamp";
    public static final String PMI_PROCESSING_TIME = "pmi-processing";
    public static final int SHORT_TIMEOUT = 10000;
    public static final int LONG_TIMEOUT = 60000;

    /**
     * Decompresses only when the message's contentEncoding equals zipEncodingName; a null or
     * different encoding returns body unchanged. The gzip stream is decoded as UTF-8 text and
     * encoded again as UTF-8, so the result is UTF-8 text bytes rather than the raw decompressed
     * bytes. Read errors surface as RuntimeException.
     */
    public static byte[] decompressIfNeeded(AMQP.BasicProperties properties, byte[] body, String zipEncodingName) throws IOException {
        byte[] result;
        if (zipEncodingName.equals(properties.getContentEncoding())) {

            if (LOG.isDebugEnabled()) {
                LOG.debug ("received gzip message with size: {}", body.length);
            }

            ByteArrayInputStream baos = null ;
            GZIPInputStream gzis = null ;
            try {
                baos = new ByteArrayInputStream(body);
                gzis = new GZIPInputStream(baos);
                result = IOUtils.toByteArray (new InputStreamReader (gzis, MESSAGE_ENCODING), Charset.forName(MESSAGE_ENCODING ));

            } catch (IOException e) {
                throw new RuntimeException("Exception occurred while decompressing" , e);
            } finally {
                Util.closeQuietly(gzis);
                Util.closeQuietly(baos);
            }
            if (LOG.isDebugEnabled()) {
                LOG.debug ("decompressed gzip message size: {}", result.length);
            }
        } else {
            if (LOG.isDebugEnabled()) {
                LOG.debug( "received not compressed message: {} {}", properties.getCorrelationId(), body.length);
            }
            result = body;
        }
        return result;
    }

    /**
     * Compresses only when contentEncoding is gzip, so the caller must set that property first;
     * otherwise body is returned as it is.
     */
    public static byte[] compressIfNeeded(AMQP.BasicProperties properties, byte[] body) throws IOException {
        if (!GZIP_COMPRESSION_ENCODING.equals(properties.getContentEncoding())) {
            return body;
        }
        LOG.debug("message to gzip with size: {}", body.length );

        byte[] result = null;
        try (
                ByteArrayOutputStream baos = new ByteArrayOutputStream(body.length);
                GZIPOutputStream gzos = new GZIPOutputStream(baos);
        ) {
            gzos.write(body);
            // Closing writes the gzip trailer, so it must happen before toByteArray. The later
            // close by the try block has no further effect.
            gzos.close();

            result = baos.toByteArray();
        } catch (IOException e) {
            throw new IllegalStateException("Exception occurred while compressing", e);
        }
        LOG.debug ("compressed gzip message size: {}", result.length);

        return result;
    }

    public static String toString(byte[] bytes) throws UnsupportedEncodingException {
        return bytes == null ? null : new String(bytes,MESSAGE_ENCODING);
    }

    /**
     * Same conversion as toString, but a failure becomes a descriptive string instead of an
     * exception, which suits logging.
     */
    public static String toStringSwallowException(byte[] bytes) {
        try {
            return bytes == null ? null : new String(bytes,MESSAGE_ENCODING);
        } catch (Exception e) {
            return "Conversion failed: " + e.getClass().getSimpleName() + " " + e.getMessage();
        }
    }

    /**
     * Reads the event-index header, which AmqpRpcClient writes from an AtomicLong, as a Long.
     * Returns null when there are no headers or the key is absent; a value stored as another type
     * causes ClassCastException.
     */
    public static Long getEventIndexHeaderFromProperties(AMQP.BasicProperties properties) {
        return properties.getHeaders() != null ?
                (Long)properties.getHeaders().get(AmqpUtil.EVENT_INDEX_AMQP_HEADER)
                : null;
    }

    /**
     * Same lookup and null handling as the event index, for the server timestamp header.
     */
    public static Long getServerTimestampHeaderFromProperties(AMQP.BasicProperties properties) {
        return properties.getHeaders() != null ?
                (Long)properties.getHeaders().get(AmqpUtil.SERVER_TIMESTAMP)
                : null;
    }

    public static Long getPmiProcessingTimeHeaderFromProperties(AMQP.BasicProperties properties) {
        return properties.getHeaders() != null ?
                (Long)properties.getHeaders().get(AmqpUtil.PMI_PROCESSING_TIME)
                : null;
    }

}

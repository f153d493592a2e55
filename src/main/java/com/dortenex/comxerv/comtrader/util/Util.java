/*
 * Holds process-wide static settings for the user interface and gives localized labels and number
 * formatting based on them. Labels come from the "labels.labels" resource bundle, loaded lazily on
 * the first lookup for the current locale, or for the JVM default locale when none was set;
 * setLocale drops the cached bundle so the next lookup reloads it. Formatting, parsing and the
 * separator query all delegate to the current NumberStyleType, and format, parse and
 * getDecimalFormat also pass the grouping flag. The class also offers a decimal-shift calculation,
 * quiet closing of resources and a heap dump through the HotSpot diagnostic bean.
 */
package com.dortenex.comxerv.comtrader.util;

import com.dortenex.comxerv.comtrader.entities.type.NumberStyleType;
import com.sun.management.HotSpotDiagnosticMXBean;

import java.io.Closeable;
import java.io.IOException;
import java.lang.management.ManagementFactory;
import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.text.MessageFormat;
import java.util.Locale;
import java.util.MissingResourceException;
import java.util.ResourceBundle;

import javax.management.MBeanServer;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Static helper for localization and number formatting.
 *
 */
public class Util {

    private static final Logger LOG = LoggerFactory.getLogger(Util.class);

    /**
     * Read once when the class initializes, so later changes to the JVM default locale are not
     * seen here.
     */
    private static final Locale DEFAULT_LANGUAGE = Locale.getDefault();

    private static final Locale LANGUAGE_IN_CASE_OF_DEFAULT_NOT_SUPPORTED = Locale.ENGLISH;

    public static final String UNKNOWN_LABEL_MARKER = "???";

    /**
     * Stays null until setLocale is called; getCurrentOrDefaultLocale then falls back to
     * DEFAULT_LANGUAGE.
     */
    private static Locale currentLocale;

    /**
     * Cached bundle; null means initLabels will load it on the next access.
     */
    private static ResourceBundle labels;

    private static NumberStyleType numberStyleType = NumberStyleType.EUROPEAN;

    private static boolean groupingSeparator = false;

    private Util() {
    }

    public static void setLocale(Locale locale) {
        Util.currentLocale = locale;
        // Without clearing the cache, lookups would keep returning labels in the previous
        // language.
        Util.labels = null; // so new labels will be loaded
    }

    public static void updateNumberStyle(NumberStyleType newNumberStyleType) {
        Util.numberStyleType = newNumberStyleType;
    }

    public static char getDecimalSeparator() {
        return numberStyleType.getDecimalFormat().getDecimalFormatSymbols()
                .getDecimalSeparator();
    }

    public static void updateGroupingSeparator(boolean enabled) {
        Util.groupingSeparator = enabled;
    }

    private static void initLabels() {
        if (labels == null) {
            try {
                labels = ResourceBundle.getBundle("labels.labels",
                        getCurrentOrDefaultLocale());
            } catch (MissingResourceException e) {
                LOG.error("Missing resources", e);
                labels = ResourceBundle.getBundle("labels.labels",
                        LANGUAGE_IN_CASE_OF_DEFAULT_NOT_SUPPORTED);
            }
        }
    }

    public static Locale getCurrentLocale() {
        return currentLocale;
    }

    public static Locale getCurrentOrDefaultLocale() {
        return currentLocale == null ? DEFAULT_LANGUAGE : currentLocale;
    }

    public static String getLabel(String key) {
        initLabels();
        if (labels.containsKey(key)) {
            return labels.getString(key);
        } else {
            LOG.error("Missing resource {}", key);
            // A missing key such as "save" comes back as "???save???", so the gap shows in the UI
            // instead of failing.
            return UNKNOWN_LABEL_MARKER + key + UNKNOWN_LABEL_MARKER;
        }
    }

    /**
     * Return message suitable for display to an user.
     * 
     * The function returns already localized string.
     * 
     * @param key
     *            The resource key
     * @param args
     *            Optional arguments that will be present in the returned string
     *            at positions defined by {@code key}
     * 
     * @return The message from resources with place-holders filled
     */
    public static String getLabel(String key, Object... args) {
        initLabels();
        // A missing key yields the marker text as the pattern, so it is still formatted and
        // returned. The locale comes from the loaded bundle, which is English after a fallback
        // rather than currentLocale.
        String pattern = Util.getLabel(key);
        MessageFormat messageFormat = new MessageFormat(pattern,
                labels.getLocale());
        return messageFormat.format(args);
    }

    public static ResourceBundle getLabels() {
        initLabels();
        return labels;
    }

    /**
     * Formats numbers in the current number style. For further
     * information see
     * {@link NumberStyleType#format(BigDecimal, boolean) NumberStyleType.format}.
     * 
     * @param bigDecimal
     *            The input number
     * @return Formatted number
     */
    public static String format(BigDecimal bigDecimal) {
        return numberStyleType.format(bigDecimal, groupingSeparator);
    }

    /**
     * Parses number into {@link BigDecimal} using the current number style.
     * For further information see
     * {@link NumberStyleType#parseNumberString(String, boolean)}.
     * 
     * @param numberString
     *            The string to be parsed
     * @return {@link BigDecimal} object
     */
    public static BigDecimal parse(String numberString) {
        return numberStyleType.parseNumberString(numberString,
                groupingSeparator);
    }

    /**
     * Removes trailing zeros of smallestUnit from decimalShift, never going below 0. For example,
     * decimalShift 4 and smallestUnit 100 strip two zeros and give 2; decimalShift 1 and
     * smallestUnit 1000 give 1 - 3 = -2, returned as 0.
     */
    public static int getMinimizedDecimalShift(int decimalShift,
            long smallestUnit) {
        // The check also keeps the loop below finite, since 0 % 10 is always 0.
        if (smallestUnit < 1) {
            throw new IllegalArgumentException("smallestUnit < 1");
        }
        if (decimalShift < 0) {
            throw new IllegalArgumentException("decimalShift < 0");
        }
        int smallestUnitShift = 0;
        while (smallestUnit % 10 == 0) {
            smallestUnit /= 10L;
            smallestUnitShift++;
        }
        int shift = decimalShift - smallestUnitShift;
        return shift > 0 ? shift : 0;
    }

    /**
     * The given bundle stays in use until the next setLocale clears it.
     */
    public static void setBundle(ResourceBundle newCustomBundle) {
        labels = newCustomBundle;
    }

    /**
     * Null is ignored, and any exception from close is logged rather than rethrown.
     */
    public static void closeQuietly(Closeable closeable) {
        if (closeable != null) {
            try {
                closeable.close();
            } catch (Exception e) {
                LOG.error("Closed with exception", e);
            }
        }
    }

    public static DecimalFormat getDecimalFormat() {
        DecimalFormat formatter = numberStyleType.getDecimalFormat();
        // Grouping follows the current flag, so the formatter matches what format and parse use.
        formatter.setGroupingUsed(groupingSeparator);
        return formatter;
    }

    /**
     * Returns true once dumpHeap completes; an IOException from creating the proxy or writing the
     * dump is logged and gives false. Any other exception propagates.
     */
    public static boolean heapDump(String dumpFile, boolean live) {
        // initialize hotspot diagnostic MXBean
        MBeanServer server = ManagementFactory.getPlatformMBeanServer();
        try {
            HotSpotDiagnosticMXBean mxBean = ManagementFactory
                    .newPlatformMXBeanProxy(server,
                            "com.sun.management:type=HotSpotDiagnostic",
                            HotSpotDiagnosticMXBean.class);
            LOG.info("Heap dump will be created to: {}", dumpFile);
            mxBean.dumpHeap(dumpFile, live);
            return true;
        } catch (IOException e) {
            LOG.error("Cannot create heap dump", e);
            return false;
        }
    }

}

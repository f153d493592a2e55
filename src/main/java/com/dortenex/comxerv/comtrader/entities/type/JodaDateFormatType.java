/*
 * Formats and parses Joda date-times in four layouts, marking wall-clock times that occur twice
 * when clocks go back. Each constant builds its formatters once: one per pattern as written, which
 * prints a literal T, and one from the same pattern with the quoted T removed. Printing uses the
 * plain formatter unless the instant lies in such an overlap; there the T is replaced by A for the
 * earlier offset or B for the later one. Parsing reverses this, requiring a marker exactly when
 * the time is ambiguous, and returns null on any failure.
 */
package com.dortenex.comxerv.comtrader.entities.type;

import com.dortenex.comxerv.comtrader.core.util.DisplayName;

import org.joda.time.DateTime;
import org.joda.time.DateTimeZone;
import org.joda.time.LocalDateTime;
import org.joda.time.format.DateTimeFormat;
import org.joda.time.format.DateTimeFormatter;

public enum JodaDateFormatType implements DisplayName {
    FORMAT_WITH_MINUS_YYYY_MM_DD("yyyy-MM-dd HH:mm:ss'T'", "HH:mm'T' yyyy-MM-dd", "yyyy-MM-dd", "HH:mm'T'"),
    FORMAT_WITH_DOT_DD_MM_YYYY("dd.MM.yyyy HH:mm:ss'T'", "HH:mm'T' dd.MM.yyyy", "dd.MM.yyyy", "HH:mm'T'"),
    FORMAT_WITH_SLASH_MM_DD_YYYY("MM/dd/yyyy HH:mm:ss'T'", "HH:mm'T' MM/dd/yyyy", "MM/dd/yyyy", "HH:mm'T'"),
    FORMAT_WITH_TIMEZONE_DD_MM_YYYY("dd.MM.yyyy HH:mm:ss'T' ZZZ", "HH:mm'T' dd.MM.yyyy ZZZ", "dd.MM.yyyy ZZZ", "HH:mm'T' ZZZ");

    /**
     * The DST patterns print and expect this literal; parseMarked puts it back in place of a
     * marker before parsing.
     */
    static final String DST_PLACEHOLDER = "T";
    /**
     * Marks the earlier offset of a repeated hour; DST_B marks the later one.
     */
    static final String DST_A = "A";
    static final String DST_B = "B";
    private final String simpleDateFormatPattern;
    private final String timeInFrontDateFormatPattern;
    private final String justDateDateFormatPattern;
    private final String shortTimeFormatPattern;

    /**
     * These formatters print the literal T; the four after them print nothing in its place.
     */
    private final DateTimeFormatter simpleDateFormatFormatterDST;
    private final DateTimeFormatter timeInFrontDateFormatFormatterDST;
    private final DateTimeFormatter justDateDateFormatFormatterDST;
    private final DateTimeFormatter shortTimeFormatFormatterDST;

    private final DateTimeFormatter simpleDateFormatFormatter;
    private final DateTimeFormatter timeInFrontDateFormatFormatter;
    private final DateTimeFormatter justDateDateFormatFormatter;
    private final DateTimeFormatter shortTimeFormatFormatter;

    JodaDateFormatType(String simpleDateFormatPattern, String timeInFrontDateFormatPattern, String justDateDateFormatPattern, String shortTimeFormatPattern) {
        this.simpleDateFormatPattern = simpleDateFormatPattern;
        this.timeInFrontDateFormatPattern = timeInFrontDateFormatPattern;
        this.justDateDateFormatPattern = justDateDateFormatPattern;
        this.shortTimeFormatPattern = shortTimeFormatPattern;

        this.simpleDateFormatFormatterDST = DateTimeFormat.forPattern(simpleDateFormatPattern);
        this.timeInFrontDateFormatFormatterDST = DateTimeFormat.forPattern(timeInFrontDateFormatPattern);
        this.justDateDateFormatFormatterDST = DateTimeFormat.forPattern(justDateDateFormatPattern);
        this.shortTimeFormatFormatterDST = DateTimeFormat.forPattern(shortTimeFormatPattern);
        this.simpleDateFormatFormatter = DateTimeFormat.forPattern(simpleDateFormatPattern.replace("'T'", ""));
        this.timeInFrontDateFormatFormatter = DateTimeFormat.forPattern(timeInFrontDateFormatPattern.replace("'T'", ""));
        this.justDateDateFormatFormatter = DateTimeFormat.forPattern(justDateDateFormatPattern.replace("'T'", ""));
        this.shortTimeFormatFormatter = DateTimeFormat.forPattern(shortTimeFormatPattern.replace("'T'", ""));
    }

    public String getSimpleDateFormatPattern() {
        return simpleDateFormatPattern;
    }

    public String getTimeInFrontDateFormatPattern() {
        return timeInFrontDateFormatPattern;
    }

    public String getJustDateDateFormatPattern() {
        return justDateDateFormatPattern;
    }

    public String getShortTimeFormatPattern() {
        return shortTimeFormatPattern;
    }

    public String printSimpleDateFormat(DateTime entity) {
        return print(simpleDateFormatFormatterDST, simpleDateFormatFormatter, entity);
    }

    public DateTime parseSimpleDateFormat(String currentText, DateTimeZone zone) {
        return parse(simpleDateFormatFormatterDST, simpleDateFormatFormatter, currentText, zone);
    }

    /**
     * A LocalDateTime has no zone and so no overlap, so the plain formatter is used and no marker
     * is printed.
     */
    public String printSimpleDateFormat(LocalDateTime entity) {
        return simpleDateFormatFormatter.print(entity);
    }

    /**
     * Accepts only the unmarked layout, applies no overlap check, and returns null on text it
     * cannot parse.
     */
    public LocalDateTime parseSimpleDateFormat(String currentText) {
        try {
            return simpleDateFormatFormatter.parseLocalDateTime(currentText);
        } catch (IllegalArgumentException iae) {
            return null;
        }
    }

    public String printTimeInFrontDateFormat(DateTime entity) {
        return print(timeInFrontDateFormatFormatterDST, timeInFrontDateFormatFormatter, entity);
    }

    public DateTime parseTimeInFrontDateFormat(String currentText, DateTimeZone zone) {
        return parse(timeInFrontDateFormatFormatterDST, timeInFrontDateFormatFormatter, currentText, zone);
    }

    public String printJustDateDateFormat(DateTime entity) {
        return print(justDateDateFormatFormatterDST, justDateDateFormatFormatter, entity);
    }

    public DateTime parseJustDateDateFormat(String currentText, DateTimeZone zone) {
        return parse(justDateDateFormatFormatterDST, justDateDateFormatFormatter, currentText, zone);
    }

    public String printShortTimeFormat(DateTime entity) {
        return print(shortTimeFormatFormatterDST, shortTimeFormatFormatter, entity);
    }

    /**
     * Converting first makes the overlap check and the marker follow the given zone's clock
     * changes, not the entity's own zone.
     */
    public String printSimpleDateFormatWithTimezone(DateTime entity, DateTimeZone zone) {
        return print(simpleDateFormatFormatterDST, simpleDateFormatFormatter, entity.withZone(zone));
    }

    public String printTimeInFrontDateFormatWithTimezone(DateTime entity, DateTimeZone zone) {
        return print(timeInFrontDateFormatFormatterDST, timeInFrontDateFormatFormatter, entity.withZone(zone));
    }

    public String printJustDateDateFormatWithTimezone(DateTime entity, DateTimeZone zone) {
        return print(justDateDateFormatFormatterDST, justDateDateFormatFormatter, entity.withZone(zone));
    }

    public String printShortTimeFormatWithTimezone(DateTime entity, DateTimeZone zone) {
        return print(shortTimeFormatFormatterDST, shortTimeFormatFormatter, entity.withZone(zone));
    }

    /**
     * At an ambiguous 02:30 the short time formatters print 02:30T and 02:30. The result is 02:30A
     * for the earlier offset or 02:30B for the later one; outside an overlap it is just 02:30.
     */
    public String print(DateTimeFormatter formatterDST, DateTimeFormatter formatter, DateTime entity) {
        if (isInBetweenDSTChange(entity)) {
            // Only the T that the plain formatter lacks is substituted, so other capital T
            // characters in the printed text are kept.
            return insertMarker(formatterDST.print(entity), formatter.print(entity), entity.equals(entity.withLaterOffsetAtOverlap()) ? DST_B : DST_A);
        } else {
            return formatter.print(entity);
        }
    }

    /**
     * A is tried before B, and the offset is pinned to the side the marker names. A marked time
     * that is not actually ambiguous in the zone gives null. So does an unmarked time that is
     * ambiguous, which means a repeated time must carry a marker.
     */
    private DateTime parse(DateTimeFormatter formatterDST, DateTimeFormatter formatter, String currentText, DateTimeZone zone) {
        try {
            // The marker is only accepted at a position where the DST pattern then parses, so
            // letters elsewhere in the input are not taken as a marker.
            DateTime marked;
            if ((marked = parseMarked(formatterDST, zone, currentText, DST_A)) != null) {
                return checkInBetweenDST(marked.withEarlierOffsetAtOverlap());
            } else if ((marked = parseMarked(formatterDST, zone, currentText, DST_B)) != null) {
                return checkInBetweenDST(marked.withLaterOffsetAtOverlap());
            } else {
                DateTime dateTime = formatter.withZone(zone).parseDateTime(currentText);
                return dateTime != null ? checkNotInBetweenDST(dateTime) : null;
            }
        } catch (IllegalArgumentException iae) {
            return null;
        }
    }

    /**
     * The first index where the two outputs differ is where the T sits in the marked text, and
     * that one character is replaced. With the timezone short pattern, the outputs 02:30T and
     * 02:30, each followed by the zone, differ at index 5, giving 02:30A before the zone. A marked
     * text no longer than the plain one is returned as the plain text.
     */
    private String insertMarker(String marked, String plain, String marker) {
        if (marked.length() <= plain.length()) {
            return plain;
        }
        int i = 0;
        while (i < plain.length() && plain.charAt(i) == marked.charAt(i)) {
            i++;
        }
        return marked.substring(0, i) + marker + marked.substring(i + 1);
    }

    /**
     * Puts T back in place of the first occurrence of the marker for which the DST pattern, which
     * expects a literal T, parses the text. Returns null if there is none.
     */
    private DateTime parseMarked(DateTimeFormatter formatterDST, DateTimeZone zone, String currentText, String marker) {
        // Searching from i + 1 moves past each rejected occurrence; text without the marker skips
        // the loop and returns null.
        for (int i = currentText.indexOf(marker); i >= 0; i = currentText.indexOf(marker, i + 1)) {
            try {
                return formatterDST.withZone(zone).parseDateTime(currentText.substring(0, i) + DST_PLACEHOLDER + currentText.substring(i + 1));
            } catch (IllegalArgumentException iae) {
                // try the next occurrence
            }
        }
        return null;
    }

    /**
     * Both calls return the same instant outside an overlap, so they differ only when the local
     * time occurs twice.
     */
    private boolean isInBetweenDSTChange(DateTime dateTime) {
        return !dateTime.withEarlierOffsetAtOverlap().equals(dateTime.withLaterOffsetAtOverlap());
    }

    /**
     * Applied to unmarked input, so an ambiguous time without a marker becomes null.
     */
    private DateTime checkNotInBetweenDST(DateTime dateTime) {
        return !isInBetweenDSTChange(dateTime) ? dateTime : null;
    }

    /**
     * Applied to marked input, so a marker on a time that occurs only once becomes null.
     */
    private DateTime checkInBetweenDST(DateTime dateTime) {
        return isInBetweenDSTChange(dateTime) ? dateTime : null;
    }

    /**
     * Returns the raw pattern with its quoted T, not the text that printing produces.
     */
    @Override
    public String getDisplayName() {
        return simpleDateFormatPattern;
    }
}

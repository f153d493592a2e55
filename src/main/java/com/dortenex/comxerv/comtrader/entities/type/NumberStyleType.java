/*
 * Formats and parses BigDecimal values in German or US number style, chosen by the constant's
 * locale. Every call builds a fresh DecimalFormat that parses to BigDecimal. When grouping is
 * enabled, parsing also checks the text against a locale-specific pattern.
 */
package com.dortenex.comxerv.comtrader.entities.type;

import com.dortenex.comxerv.comtrader.core.util.DisplayName;
import com.dortenex.comxerv.comtrader.util.Util;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.text.ParsePosition;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public enum NumberStyleType implements DisplayName {

    EUROPEAN("commons_styletypeEuropean", Locale.GERMANY), AMERICAN("commons_styletypeAmerican", Locale.US);

    private final String displayNameLabel;
    private final Locale locale;

    /**
     * Accepts an optional sign, then digits grouped in threes with an optional fraction, or
     * ungrouped digits. A leading zero is allowed only alone or before the decimal mark, so 0,5
     * passes and 012 fails.
     */
    private static Pattern patternEuropean = Pattern.compile("^[+-]?(?!0(?!,)(?!$))([0-9]{1,3}(\\.[0-9]{3})*(,[0-9]+)?|\\d+,\\d+|\\d+)$");
    private static Pattern patternAmerican = Pattern.compile("^[+-]?(?!0(?!\\.)(?!$))([0-9]{1,3}(,[0-9]{3})*(\\.[0-9]+)?|\\d+\\.\\d+|\\d+)$");

    NumberStyleType(String displayNameLabel, Locale locale) {
        this.locale = locale;
        this.displayNameLabel = displayNameLabel;
    }

    private DecimalFormat createFormatter() {
        DecimalFormat decimalFormat = (DecimalFormat) NumberFormat.getInstance(locale);
        decimalFormat.setParseBigDecimal(true);
        decimalFormat.setDecimalSeparatorAlwaysShown(true);

        return decimalFormat;
    }

    /**
     * Minimum fraction digits follow the value's scale. With grouping, 1234.50 prints as 1.234,50
     * in EUROPEAN style, and a scale of 0 hides the separator, so 1234 prints as 1.234.
     */
    public synchronized String format(BigDecimal bigDecimal, boolean groupingSeparator) {
        DecimalFormat decimalFormat = createFormatter();
        decimalFormat.setGroupingUsed(groupingSeparator);

        decimalFormat.setMinimumFractionDigits(bigDecimal.scale());
        if (bigDecimal.scale() == 0) {
            decimalFormat.setDecimalSeparatorAlwaysShown(false);
        } else {
            decimalFormat.setDecimalSeparatorAlwaysShown(true);
        }

        return decimalFormat.format(bigDecimal);
    }

    /**
     * The result is returned only after the checks below. A parse that stops before the end of the
     * text, such as 12abc, throws NumberFormatException instead of returning 12.
     */
    public BigDecimal parseNumberString(String numberString, boolean groupingSeparator) {
        ParsePosition parsePosition = new ParsePosition(0);

        DecimalFormat decimalFormat = createFormatter();
        decimalFormat.setGroupingUsed(groupingSeparator);
        BigDecimal parsedBigDecimal = (BigDecimal) decimalFormat.parse(numberString, parsePosition);

        if (groupingSeparator) {
            Matcher matcher;
            if (locale == Locale.US) {
                matcher = patternAmerican.matcher(numberString);
            } else {
                matcher = patternEuropean.matcher(numberString);
            }

            if (!matcher.find()) {
                throw new NumberFormatException (numberString + " isn't correctly formatted");
            }
        }

        if (parsedBigDecimal == null || parsePosition.getIndex() < numberString.length()) {
            throw new NumberFormatException ("Failed to parse: " + numberString);
        }

        return parsedBigDecimal;
    }

    @Override
    public String getDisplayName() {
        return Util.getLabel(displayNameLabel);
    }

    /**
     * Returns a new formatter on each call, so changes a caller makes do not affect later
     * formatting here.
     */
    public DecimalFormat getDecimalFormat() {
        return createFormatter();
    }

}

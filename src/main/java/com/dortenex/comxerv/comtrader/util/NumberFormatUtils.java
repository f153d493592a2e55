/*
 * Checks whether text is a plain number written with a DecimalFormat's separators and grouping.
 */
package com.dortenex.comxerv.comtrader.util;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.regex.Pattern;

public class NumberFormatUtils {
    private NumberFormatUtils() {
    }

    public static boolean isNumber(String str, DecimalFormat decimalFormat) {
        if (str == null || str.length() == 0) {
            return false;
        }

        String regex = numberRegex(decimalFormat);
        return str.matches(regex);
    }

    private static String numberRegex(DecimalFormat decimalFormat) {
        DecimalFormatSymbols decimalSymbols = decimalFormat.getDecimalFormatSymbols();

        // Quoting keeps separators such as '.' literal in the regex.
        String decimalSep = Pattern.quote("" + decimalSymbols.getDecimalSeparator());
        String groupSep = Pattern.quote("" + decimalSymbols.getGroupingSeparator());

        String decimalPart = '(' + decimalSep + "[0-9]*)?";

        if (decimalFormat.isGroupingUsed()) {
            // With ',' grouping and '.' decimals, "1,234.5" and "-12." match while "1234" does
            // not, because groups after the first must hold exactly three digits; no plus sign or
            // exponent is accepted.
            return "-?[0-9]{1,3}(" + groupSep + "[0-9]{3})*" + decimalPart;
        } else {
            return "-?[0-9]+" + decimalPart;
        }
    }

    public static char decimalSeparator(DecimalFormat numberFormat) {
        return numberFormat.getDecimalFormatSymbols().getDecimalSeparator();
    }
}

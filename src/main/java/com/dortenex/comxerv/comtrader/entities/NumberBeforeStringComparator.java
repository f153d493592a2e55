package com.dortenex.comxerv.comtrader.entities;

import java.util.Comparator;

/**
 * This comparator compares everything that looks like number before the string data.
 * If s1 and s2 are numbers, Long comparison is made.
 * If only one is a number, the number will be first
 * If none is a number, a default String comparison is used.
 */

public class NumberBeforeStringComparator implements Comparator<String>
{
    /**
     * Instances are obtained only through the factory below.
     */
    private NumberBeforeStringComparator()
    {
    }

    @Override
    public int compare(String s1, String s2)
    {
        // Anything Long.valueOf rejects, including null, is treated as text. Null therefore
        // reaches s1.compareTo below and throws.
        Long l1;
        Long l2;
        try
        {
            l1 = Long.valueOf(s1);
        }
        catch (NumberFormatException ex)
        {
            l1 = null;
        }
        try
        {
            l2 = Long.valueOf(s2);
        }
        catch (NumberFormatException ex)
        {
            l2 = null;
        }
        if (l1 != null && l2 != null)
        {
            return l1.compareTo(l2);
        }
        if (l1 == null && l2 != null)
        {
            // Numbers sort before text. For example "10", "9" and "a" come out in the order "9",
            // "10", "a".
            return 1;
        }
        if (l1 != null && l2 == null)
        {
            return -1;
        }
        return s1.compareTo(s2);
    }


    public static NumberBeforeStringComparator getNumberBeforeStringComparator()
    {
        return new NumberBeforeStringComparator();
    }
}

/*
 * Fixed-point decimal stored as a long count of units plus a shift that gives the number of
 * decimal places, with a BigDecimal copy of the same number kept alongside. For example, value
 * 12345 with shift 2 stands for 123.45. Every operation returns a new instance and the fields are
 * final. Arithmetic works on the long, while compareTo and toString use the BigDecimal.
 * roundedToIncrement brings both operands to the finer shift before it rounds.
 */
package com.dortenex.comxerv.comtrader.entities;

import com.dortenex.comxerv.comtrader.util.Util;

import java.io.Serializable;
import java.math.BigDecimal;
import java.math.BigInteger;
import java.math.RoundingMode;

public class LongDisplayValue implements Comparable<LongDisplayValue>, Serializable {
    private static final long serialVersionUID = 1L;

    private final long value;
    private final BigDecimal displayValue;
    private final int shift;

    public static final LongDisplayValue ZERO = new LongDisplayValue(0, 0);
    public static final LongDisplayValue ONE = new LongDisplayValue(1, 0);

    public LongDisplayValue() {
        this.value = 0;
        this.shift = 0;
        this.displayValue = BigDecimal.ZERO;
    }

    public LongDisplayValue(long value, int shift) {
        this.value = value;
        this.shift = shift;
        this.displayValue = new BigDecimal(BigInteger.valueOf(value), shift);
    }

    /**
     * Takes the shift from the BigDecimal's scale and gets the units by moving the point right by
     * that scale. So 1.50 gives shift 2 and value 150, while 1.5 gives shift 1 and value 15.
     */
    public LongDisplayValue(BigDecimal displayValue) {
        this.displayValue = displayValue;
        this.shift = displayValue.scale();
        this.value = displayValue.setScale(shift, RoundingMode.HALF_UP).movePointRight(shift).longValue();
    }

    public static LongDisplayValue toZero(int shift) {
        return new LongDisplayValue(0, shift);
    }

    /**
     * Rescales the units through a double and truncates toward zero: 155 at shift 2 becomes 1550
     * at shift 3, or 15 at shift 1.
     */
    public LongDisplayValue applyShift(int shift) {
        return new LongDisplayValue((long) (value * Math.pow(10, shift - this.shift)), shift);
    }

    /**
     * Same rescaling, but it rounds toward positive infinity: 155 at shift 2 becomes 16 at shift
     * 1, and -155 becomes -15.
     */
    public LongDisplayValue applyRoundedUpShift(int shift) {
        double computedValue = value * Math.pow(10, shift - this.shift);
        return new LongDisplayValue((long) Math.ceil(computedValue), shift);
    }

    public long getValue() {
        return value;
    }

    public BigDecimal getDisplayValue() {
        return displayValue;
    }

    public int getShift() {
        return shift;
    }

    public LongDisplayValue invert()
    {
        return new LongDisplayValue(value*(-1), shift);
    }

    /**
     * Adds raw units at the current shift, not a display amount: 150 at shift 2 (1.50) plus 5
     * gives 1.55.
     */
    public LongDisplayValue add(long value) {
        return new LongDisplayValue(this.value + value, this.shift);
    }

    public LongDisplayValue subtract(long value) {
        return new LongDisplayValue(this.value - value, this.shift);
    }

    /**
     * Refuses an amount with more decimals than this value carries instead of rounding it. For
     * 1.50 plus 0.2, the 0.2 is turned into 20 units and the result is 170.
     */
    public LongDisplayValue add(BigDecimal displayValue) {
        int scale = displayValue.scale();
        if (scale > this.shift) {
            throw new RoundingException("The number you are adding has "
                    + scale + " digits behind the comma but this value only supports "
                    + this.shift + ".");
        }
        return new LongDisplayValue(this.value + displayValue.movePointRight(this.shift).longValue(), this.shift);
    }

    public LongDisplayValue subtract(BigDecimal displayValue) {
        return this.add(displayValue.negate());
    }
    /**
     * Drops this value's units and keeps only its shift. A display value with too many decimals is
     * rounded half up, so at shift 2 the value 1.005 gives 101 units, while 1.5 gives 150.
     */
    public LongDisplayValue setRoundedValue(BigDecimal displayValue) {
        int scale = displayValue.scale();

        if (scale > this.shift){
            return new LongDisplayValue(displayValue.setScale(this.shift, RoundingMode.HALF_UP).movePointRight(this.shift).longValue(), this.shift);
        }
        return new LongDisplayValue(displayValue.movePointRight(this.shift).longValue(), this.shift);
    }

    /**
     * When the increment has more decimals, this value is first raised to the increment's shift.
     * For example, 1.6 (16 at shift 1) with increment 0.25 (25 at shift 2) becomes 160, which
     * gives 150 for DOWN and 175 for UP. Otherwise the increment is brought to this shift: 1.63
     * with increment 0.5 gives 150 or 200. Java's % keeps the sign of the dividend, so for
     * negative values DOWN moves toward zero: -1.63 gives -1.50.
     */
    public LongDisplayValue roundedToIncrement(LongDisplayValue increment, IncrementRoundingMode mode) {
        if (increment.shift > this.shift) {
            LongDisplayValue thisShifted = this.applyShift(increment.getShift());
            if (thisShifted.value % increment.value == 0) {
                return thisShifted;
            } else {
                if (mode == IncrementRoundingMode.DOWN) { 
                    return new LongDisplayValue(thisShifted.value - (thisShifted.value % increment.value),
                            thisShifted.shift); 
                } else {
                    return new LongDisplayValue(
                            thisShifted.value - (thisShifted.value % increment.value) + increment.value,
                            thisShifted.shift);
                }
            }
        } else {
            // In this branch UP adds an increment only when the value is not already a
            // multiple.
            LongDisplayValue incrementCorrected = increment.applyShift(this.shift);
            if (mode == IncrementRoundingMode.DOWN) {
                return new LongDisplayValue(this.value - (this.value % incrementCorrected.value), this.shift);
            } else {
                long remainder = this.value % incrementCorrected.value;
                return new LongDisplayValue(
                        this.value - remainder + (remainder == 0 ? 0 : incrementCorrected.value),
                        this.shift);
            }
        }
    }

    /**
     * A null argument or a tie returns this instance.
     */
    public LongDisplayValue max(LongDisplayValue val) {
        return val != null && compareTo(val) < 0 ? val : this;
    }

    public LongDisplayValue min(LongDisplayValue val) {
        return val != null && compareTo(val) > 0 ? val : this;
    }

    /**
     * Compares the numeric value regardless of shift, so 1.5 and 1.50 compare as 0. equals, which
     * needs the same shift and the same units, reports them as different.
     */
    @Override
    public int compareTo(LongDisplayValue o) {
        return this.displayValue.compareTo(o.displayValue);
    }

    @Override
    public String toString() {
        return Util.format(displayValue);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }

        LongDisplayValue that = (LongDisplayValue) o;

        if (shift != that.shift) {
            return false;
        }
        if (value != that.value) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int result = (int) (value ^ (value >>> 32));
        result = 31 * result + shift;
        return result;
    }

    /**
     * Parses through a double, so the result takes the double's shortest decimal form: 1.50 gives
     * shift 1 and value 15, and 1 gives shift 1 and value 10.
     */
    public static LongDisplayValue valueOf(String value) {
        return new LongDisplayValue(BigDecimal.valueOf(Double.valueOf(value)));
    }

    public enum IncrementRoundingMode {
        UP,
        DOWN
    }

    /**
     * Keeps this value's shift, unlike the ZERO constant, whose shift is 0.
     */
    public LongDisplayValue toZero() {
        return new LongDisplayValue(0L,shift);
    }

}

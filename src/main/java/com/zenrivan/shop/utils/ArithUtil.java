package com.zenrivan.shop.utils;

import java.math.BigDecimal;

/**
 * Exact decimal arithmetic for money, e.g. mul(100, 0.006) = 0.6 and sub(100, 0.6) = 99.4.
 */
public class ArithUtil {

    /**
     * The result goes back to double, so it is exact only up to the double rounding of the final
     * value.
     */
    public static double mul(double v1, double v2) {
        return toDecimal(v1).multiply(toDecimal(v2)).doubleValue();
    }

    public static double sub(double v1, double v2) {
        return toDecimal(v1).subtract(toDecimal(v2)).doubleValue();
    }

    /**
     * The callers pass float amounts and rates; a value that is exactly a float is read as the
     * float's own text, so 0.006f counts as 0.006 and not as 0.006000000052154064.
     */
    private static BigDecimal toDecimal(double v) {
        // True only when v survives a round trip through float; a double such as 0.1 fails and is
        // read through Double.toString.
        if ((double) (float) v == v) {
            return new BigDecimal(Float.toString((float) v));
        }
        return new BigDecimal(Double.toString(v));
    }
}

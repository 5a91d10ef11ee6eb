/* Stand-in for AndBase's AbMathUtil: rounding half up to a number of decimals. */
package com.ab.util;

import java.math.BigDecimal;

public class AbMathUtil {
    public static BigDecimal round(double number, int decimals) {
        return new BigDecimal(Double.toString(number)).setScale(decimals, BigDecimal.ROUND_HALF_UP);
    }
}

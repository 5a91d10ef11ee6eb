/* Stand-in for AndBase's AbStrUtil: the string checks the app calls. */
package com.ab.util;

public class AbStrUtil {
    public static boolean isEmpty(String str) {
        return str == null || str.trim().length() == 0;
    }

    /** A mainland mobile number: 11 digits starting with 13 to 19. */
    public static Boolean isMobileNo(String str) {
        return str != null && str.matches("1[3-9]\\d{9}");
    }
}

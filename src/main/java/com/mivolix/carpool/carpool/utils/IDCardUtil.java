/*
 * Validates an ID number in stages and returns the message of the first check that fails. It
 * upper-cases the input and checks the length is 15 or 18. It then checks that every character is
 * a digit, except that an 18-digit number may end in X, and that the first two digits are in the
 * area list. The birth date must parse strictly, not be in the future and not be before 1900. Only
 * 18-digit numbers then get the weighted check digit.
 */
package com.mivolix.carpool.carpool.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

/**
 * 身份证号码校验（GB 11643）：15 位旧号或 18 位新号，地区码、出生日期和 18 位号的校验码
 */
public class IDCardUtil {
    /** 省级地区码（号码前两位） */
    private static final List<String> AREAS = Arrays.asList("11", "12", "13", "14", "15", "21", "22", "23",
            "31", "32", "33", "34", "35", "36", "37", "41", "42", "43", "44", "45", "46", "50", "51", "52", "53", "54",
            "61", "62", "63", "64", "65", "71", "81", "82", "91");
    /** 前 17 位各位的加权因子 */
    private static final int[] WEIGHTS = {7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2};
    /** 加权和除以 11 的余数对应的校验码 */
    private static final String CHECK_CODES = "10X98765432";

    /**
     * @return 号码有效时返回 ""，否则返回错误说明
     */
    public static String isIDCard(String idCard) {
        String id = idCard.toUpperCase();
        if (id.length() != 15 && id.length() != 18) {
            return "身份证号码应为15位或18位";
        }
        String body = id.length() == 18 ? id.substring(0, 17) : id;
        if (!body.matches("\\d+") || (id.length() == 18 && !id.substring(17).matches("[0-9X]"))) {
            return "身份证号码除最后一位外都应为数字";
        }
        if (!AREAS.contains(id.substring(0, 2))) {
            return "身份证号码地区编码错误";
        }
        // A 15-digit number has a six-digit yyMMdd birth date, placed in the 1900s by the "19"
        // prefix.
        String birthday = id.length() == 18 ? id.substring(6, 14) : "19" + id.substring(6, 12);
        SimpleDateFormat format = new SimpleDateFormat("yyyyMMdd");
        format.setLenient(false);
        try {
            Date date = format.parse(birthday);
            if (date.after(new Date()) || Integer.parseInt(birthday.substring(0, 4)) < 1900) {
                return "身份证号码出生日期无效";
            }
        } catch (ParseException e) {
            return "身份证号码出生日期无效";
        }
        if (id.length() == 18) {
            int sum = 0;
            for (int i = 0; i < 17; i++) {
                // Example: a weighted sum of 255 gives 255 % 11 = 2, and CHECK_CODES.charAt(2) is
                // 'X', so the last character must be X.
                sum += (id.charAt(i) - '0') * WEIGHTS[i];
            }
            if (CHECK_CODES.charAt(sum % 11) != id.charAt(17)) {
                return "身份证号码校验码错误，不是有效的身份证号码";
            }
        }
        return "";
    }
}

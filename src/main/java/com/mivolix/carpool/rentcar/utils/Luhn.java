/*
 * Checks a card number, fixed at construction, with the Luhn mod-10 sum each time check() is
 * called.
 */
package com.mivolix.carpool.rentcar.utils;

/**
 * 银行卡号的 Luhn（模 10）校验
 */
public class Luhn {
    private final String cardNo;

    public Luhn(String cardNo) {
        this.cardNo = cardNo;
    }

    /**
     * 从右往左，偶数位乘 2（大于 9 减 9），各位之和能被 10 整除即为有效卡号
     */
    public boolean check() {
        // Null, empty or any non-digit text is invalid.
        if (cardNo == null || !cardNo.matches("\\d+")) {
            return false;
        }
        int sum = 0;
        for (int i = 0; i < cardNo.length(); i++) {
            int digit = cardNo.charAt(cardNo.length() - 1 - i) - '0';
            if (i % 2 == 1) {
                digit *= 2;
                if (digit > 9) {
                    digit -= 9;
                }
            }
            sum += digit;
        }
        // For example, "79927398713" sums to 70, so it passes.
        return sum % 10 == 0;
    }
}

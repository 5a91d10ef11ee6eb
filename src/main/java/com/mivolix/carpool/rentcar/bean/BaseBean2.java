package com.mivolix.carpool.rentcar.bean;

/**
 * Reply whose data is one string, such as the order string for the Alipay SDK; empty when there is
 * nothing more to do.
 */
public class BaseBean2 extends BaseBean {
    private String data;

    /**
     * Read status from BaseBean before relying on this string.
     */
    public String getData() {
        return data;
    }
}

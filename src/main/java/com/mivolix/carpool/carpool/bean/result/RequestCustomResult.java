/*
 * Result bean whose data is a bare int; if never filled it stays at Java's default of 0.
 */
package com.mivolix.carpool.carpool.bean.result;

import com.mivolix.carpool.rentcar.bean.BaseBean;

/**
 * 车主邀请乘客的结果，data 为邀请id
 */
public class RequestCustomResult extends BaseBean {
    private int data;

    public int getData() {
        return data;
    }
}

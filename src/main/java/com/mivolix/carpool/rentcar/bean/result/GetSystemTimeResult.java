/*
 * A long, so epoch milliseconds fit beyond int range and can go straight into new Date(long).
 */
package com.mivolix.carpool.rentcar.bean.result;

import com.mivolix.carpool.rentcar.bean.BaseBean;

/**
 * 服务器时间，data 为毫秒数
 */
public class GetSystemTimeResult extends BaseBean {
    private long data;

    public long getData() {
        return data;
    }
}

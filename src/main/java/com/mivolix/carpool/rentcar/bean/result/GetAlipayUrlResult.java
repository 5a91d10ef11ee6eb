/*
 * The same shape as BaseBean2 (status, info and one string of data), but as its own type.
 */
package com.mivolix.carpool.rentcar.bean.result;

import com.mivolix.carpool.rentcar.bean.BaseBean;

/**
 * 支付宝支付的订单信息，data 交给支付宝发起支付
 */
public class GetAlipayUrlResult extends BaseBean {
    private String data;

    public String getData() {
        return data;
    }
}

/*
 * Order-submit response: BaseBean plus one String data field, read through getData().
 */
package com.mivolix.carpool.carpool.bean.result;

import com.mivolix.carpool.rentcar.bean.BaseBean;

/**
 * 乘客拼车下单的结果，data 为订单号
 */
public class CommitOrderCarpoolResult extends BaseBean {
    private String data;

    public String getData() {
        return data;
    }
}

/*
 * Response with a list of Alipay accounts, each an id and account string.
 */
package com.mivolix.carpool.carpool.bean.result;

import com.mivolix.carpool.rentcar.bean.BaseBean;

import java.util.List;

/**
 * 支付宝账号列表
 */
public class GetAlipayResult extends BaseBean {

    private List<DataEntity> data;

    public List<DataEntity> getData() {
        return data;
    }

    /**
     * AccouontListAdapter shows alipayNumber masked to its last four characters.
     */
    public static class DataEntity {
        private int alipayId;
        private String alipayNumber;

        public int getAlipayId() {
            return alipayId;
        }

        public String getAlipayNumber() {
            return alipayNumber;
        }
    }
}

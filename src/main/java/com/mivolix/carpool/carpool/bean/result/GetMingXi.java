/*
 * Result bean for a list of account entries. Each DataEntity pairs a description with a signed
 * amount and a creation time kept as text. Fields are read only through getters, since no setters
 * exist.
 */
package com.mivolix.carpool.carpool.bean.result;

import com.mivolix.carpool.rentcar.bean.BaseBean;

import java.util.List;

/**
 * 用户明细：服务器记下的每一笔资金往来（充值、提现、拼车支付）
 */
public class GetMingXi extends BaseBean {

    private List<DataEntity> data;

    public List<DataEntity> getData() {
        return data;
    }

    public static class DataEntity {
        private String content;//说明
        private double money;//金额，收入为正，支出为负
        /**
         * Kept as the raw string; nothing here parses it or applies a time zone.
         */
        private String createDatetime;

        public String getContent() {
            return content;
        }

        public double getMoney() {
            return money;
        }

        public String getCreateDatetime() {
            return createDatetime;
        }
    }
}

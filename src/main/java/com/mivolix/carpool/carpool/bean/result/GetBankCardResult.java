/*
 * Response with a list of bank cards, each an id, card number and holder name.
 */
package com.mivolix.carpool.carpool.bean.result;

import com.mivolix.carpool.rentcar.bean.BaseBean;

import java.util.List;

/**
 * 银行卡列表
 */
public class GetBankCardResult extends BaseBean {

    private List<DataEntity> data;

    public List<DataEntity> getData() {
        return data;
    }

    /**
     * AccouontListAdapter checks for this type first and shows bankcardName with the masked
     * bankcardNumber.
     */
    public static class DataEntity {
        private int bankcardId;
        private String bankcardNumber;//银行卡号
        private String bankcardName;//持卡人

        public int getBankcardId() {
            return bankcardId;
        }

        public String getBankcardNumber() {
            return bankcardNumber;
        }

        public String getBankcardName() {
            return bankcardName;
        }
    }
}

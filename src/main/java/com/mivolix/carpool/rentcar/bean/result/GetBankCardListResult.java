/*
 * A reply whose data is a list of bank cards, each with an id, the card number, the holder's name
 * and a selection flag.
 */
package com.mivolix.carpool.rentcar.bean.result;

import com.mivolix.carpool.rentcar.bean.BaseBean;

import java.io.Serializable;
import java.util.List;

/**
 * 银行卡列表
 */
public class GetBankCardListResult extends BaseBean {

    private List<DataEntity> data;

    public List<DataEntity> getData() {
        return data;
    }

    /**
     * Serializable, so a selected card can be put into an Intent extra or a Bundle whole.
     */
    public static class DataEntity implements Serializable {
        private int bankcardId;
        private String bankcardNumber; // 银行卡号
        private String bankcardName; // 持卡人姓名
        private boolean isCheck; // 列表中是否选中，只在本地用

        public int getBankcardId() {
            return bankcardId;
        }

        public String getBankcardNumber() {
            return bankcardNumber;
        }

        public String getBankcardName() {
            return bankcardName;
        }

        public boolean isIsCheck() {
            return isCheck;
        }

        /**
         * The only setter in the entry, so the id, the number and the name stay exactly as parsed.
         */
        public void setIsCheck(boolean isCheck) {
            this.isCheck = isCheck;
        }
    }
}

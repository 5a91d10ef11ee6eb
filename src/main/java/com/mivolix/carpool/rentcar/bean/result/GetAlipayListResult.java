/*
 * A reply whose data is a list of Alipay accounts, each with an id, an account number and a
 * selection flag.
 */
package com.mivolix.carpool.rentcar.bean.result;

import com.mivolix.carpool.rentcar.bean.BaseBean;

import java.io.Serializable;
import java.util.List;

/**
 * 支付宝账号列表
 */
public class GetAlipayListResult extends BaseBean {

    private List<DataEntity> data;

    public List<DataEntity> getData() {
        return data;
    }

    /**
     * Serializable, so a whole entry can be put into an Intent extra or a Bundle.
     */
    public static class DataEntity implements Serializable {
        private int alipayId;
        private String alipayNumber; // 支付宝账号
        private boolean check; // 列表中是否选中，只在本地用

        public int getAlipayId() {
            return alipayId;
        }

        public String getAlipayNumber() {
            return alipayNumber;
        }

        public boolean isCheck() {
            return check;
        }

        /**
         * The only setter in the entry: the id and the number stay as parsed, and only the
         * selection changes.
         */
        public void setCheck(boolean check) {
            this.check = check;
        }
    }
}

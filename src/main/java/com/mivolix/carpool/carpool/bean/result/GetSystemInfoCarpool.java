/*
 * Result bean carrying one DataEntity rather than a list. Its four string fields are read-only,
 * with no setters, and are returned exactly as stored, with no format check on the phone number or
 * the three addresses.
 */
package com.mivolix.carpool.carpool.bean.result;

import com.mivolix.carpool.rentcar.bean.BaseBean;

/**
 * 拼车平台的系统信息：客服电话和乘客须知、车主须知、费用说明的网址
 */
public class GetSystemInfoCarpool extends BaseBean {
    private DataEntity data;

    public DataEntity getData() {
        return data;
    }

    public static class DataEntity {
        private String systemPhone;
        private String customKnow;
        private String carOwnerKnow;
        private String costDescription;

        public String getSystemPhone() {
            return systemPhone;
        }

        public String getCustomKnow() {
            return customKnow;
        }

        public String getCarOwnerKnow() {
            return carOwnerKnow;
        }

        public String getCostDescription() {
            return costDescription;
        }
    }
}

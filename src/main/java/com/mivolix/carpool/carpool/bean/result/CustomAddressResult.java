/*
 * Response carrying a list of address entries, each an id and address text.
 */
package com.mivolix.carpool.carpool.bean.result;

import com.mivolix.carpool.rentcar.bean.BaseBean;

import java.util.List;

/**
 * 乘客的等车地址
 */
public class CustomAddressResult extends BaseBean {
    private List<DataEntity> data;

    public List<DataEntity> getData() {
        return data;
    }

    /**
     * SelectAddressCarpoolAdapter compares addressId with its selected id to place the checkmark.
     */
    public static class DataEntity {
        private int addressId;
        private String address;

        public int getAddressId() {
            return addressId;
        }

        public String getAddress() {
            return address;
        }
    }
}

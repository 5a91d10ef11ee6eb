/*
 * A reply listing single days on which a car cannot be booked. Each entry is a yyyy-MM-dd date
 * plus a type that tells an owner block from a booking.
 */
package com.mivolix.carpool.rentcar.bean.result;

import com.mivolix.carpool.rentcar.bean.BaseBean;

import java.util.List;

/**
 * 车辆的不可租与已租日期
 */
public class GetNoRentDateResult extends BaseBean {
    private List<DataEntity> data;

    public List<DataEntity> getData() {
        return data;
    }

    public static class DataEntity {
        /**
         * Only 0 marks an owner's block, so a type of 1 or 2 both count as rented.
         */
        private int type; // 0 车主设为不可租，其他 已租
        private String dateTime; // yyyy-MM-dd

        public int getType() {
            return type;
        }

        public String getDateTime() {
            return dateTime;
        }
    }
}

/*
 * An owner's list of cars, each with name, prices, status, order count and first image, compared
 * by carId alone.
 */
package com.mivolix.carpool.rentcar.bean.result;

import com.mivolix.carpool.rentcar.bean.BaseBean;

import java.util.List;

/**
 * 车主的车辆列表
 */
public class OwnerCarListResult extends BaseBean {
    private List<DataEntity> data;

    public List<DataEntity> getData() {
        return data;
    }

    /**
     * Two entities are equal when they are the same car, so merged pages hold each car once.
     */
    public static class DataEntity {
        /**
         * carId has no setter, so an entity's hash stays fixed while it sits in a HashSet.
         */
        private int carId;
        private String carName;
        private int price; // 今日特殊价格，0 表示没有
        private int dayPrice; // 每日价格
        private int carStatus; // 1 可租，0 不可租
        private int orderCount;
        private String carImage1;

        public int getCarId() {
            return carId;
        }

        public String getCarName() {
            return carName;
        }

        public int getPrice() {
            return price;
        }

        public int getDayPrice() {
            return dayPrice;
        }

        public int getCarStatus() {
            return carStatus;
        }

        public int getOrderCount() {
            return orderCount;
        }

        public String getCarImage1() {
            return carImage1;
        }

        @Override
        public boolean equals(Object o) {
            // Only carId counts: two entities for car 3, one with orderCount 1 and one with 4, are
            // equal, so contains or remove on a list finds either.
            return o instanceof DataEntity && ((DataEntity) o).carId == carId;
        }

        @Override
        public int hashCode() {
            // Equal entities share the hash carId, which keeps the equals and hashCode contract.
            return carId;
        }
    }
}

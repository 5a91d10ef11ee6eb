/*
 * Result bean listing carpools that owners published on a route. Each entry combines owner data
 * (id, name, account, phone visibility, finished order count), car data, route endpoints and
 * times, and pricing: remaining seats, seat price and insurance ratio.
 */
package com.mivolix.carpool.carpool.bean.result;

import com.mivolix.carpool.rentcar.bean.BaseBean;

import java.io.Serializable;
import java.util.List;

/**
 * 路线上车主发布的拼车
 */
public class OwnerRouteResult extends BaseBean {
    private List<DataEntity> data;

    public List<DataEntity> getData() {
        return data;
    }

    /**
     * Serializable, so a whole entry, including its owner and pricing fields, can pass through
     * Java serialization, such as an Intent extra.
     */
    public static class DataEntity implements Serializable {
        private int carRouteId;
        private int userId;//车主id
        private String name;
        private String userAccount;
        /**
         * Only the value 1 is described; any other value is stored as received, with no check.
         */
        private int isViewPhone;//1 显示电话
        private String carImage;
        private String carBrand_p;
        private String originCar;
        private String terminiCar;
        /**
         * Start and end times are raw strings, with no parsing or time zone applied here.
         */
        private String startTime;
        private String endTime;
        private int level;
        private int remainSeat;//剩余座位
        private double advisePrice;//座位单价
        /**
         * A ratio, not an amount; nothing in this class multiplies it by a price.
         */
        private double safePrice;//保险费比率
        private int finishOrderCount;//接单数

        public int getCarRouteId() {
            return carRouteId;
        }

        public int getUserId() {
            return userId;
        }

        public String getName() {
            return name;
        }

        public String getUserAccount() {
            return userAccount;
        }

        public int getIsViewPhone() {
            return isViewPhone;
        }

        public String getCarImage() {
            return carImage;
        }

        public String getCarBrand_p() {
            return carBrand_p;
        }

        public String getOriginCar() {
            return originCar;
        }

        public String getTerminiCar() {
            return terminiCar;
        }

        public String getStartTime() {
            return startTime;
        }

        public String getEndTime() {
            return endTime;
        }

        public int getLevel() {
            return level;
        }

        public int getRemainSeat() {
            return remainSeat;
        }

        public double getAdvisePrice() {
            return advisePrice;
        }

        public double getSafePrice() {
            return safePrice;
        }

        public int getFinishOrderCount() {
            return finishOrderCount;
        }
    }
}

/*
 * The reply for one owner's car, with data as a single object. It holds the same kind of specs and
 * texts as a GetCarListResult entry, plus the special prices by date, but without the owner's
 * profile or comments. The prices are ints here, while GetCarListResult keeps them as double.
 * Neither DataEntity nor its price list entries implement Serializable, and DataEntity keeps
 * Object's equals and hashCode. An edit screen can change status, both prices, both texts and the
 * special price list through setters, while every other field stays as parsed.
 */
package com.mivolix.carpool.rentcar.bean.result;

import com.mivolix.carpool.rentcar.bean.BaseBean;

import java.util.List;

/**
 * 车主的一辆车的详细信息
 */
public class OwnerCarDetailsResult extends BaseBean {
    private DataEntity data;

    public DataEntity getData() {
        return data;
    }

    public static class DataEntity {
        private int carId;
        private int carStatus; // 1 可租，0 不可租
        /**
         * An int, unlike the double of GetCarListResult.DataEntity.price, so the same car's today
         * price arrives as a whole number here.
         */
        private int price; // 今日特殊价格，0 表示没有
        /**
         * Here 0 means the owner has not set a day price, so 0 and 150 are different states, not
         * just different amounts.
         */
        private int dayPrice; // 每日价格，0 表示没有设置
        /**
         * Read against Constant.carTrans, so values past 2 or a call before Constant.initData
         * would fail at that lookup.
         */
        private int carTrans; // 变速箱，Constant.carTrans 的下标
        private int isGps; // 1 有GPS
        private String carImage1;
        private String carName;
        private String output; // 排量
        private int carAge;
        private int loadPeopleCount;
        private int mileage;
        private int acceptOrderCount;
        private int commentRate; // 好评度，百分比
        private String carDesc;
        private String carRentKnow;
        private List<CarPricelistEntity> carPricelist; // 特殊价格

        public int getCarId() {
            return carId;
        }

        public int getCarStatus() {
            return carStatus;
        }

        /**
         * Status, both prices, both texts and the price list have setters; every other field here
         * keeps its parsed value.
         */
        public void setCarStatus(int carStatus) {
            this.carStatus = carStatus;
        }

        public int getPrice() {
            return price;
        }

        public void setPrice(int price) {
            this.price = price;
        }

        public int getDayPrice() {
            return dayPrice;
        }

        public void setDayPrice(int dayPrice) {
            this.dayPrice = dayPrice;
        }

        public int getCarTrans() {
            return carTrans;
        }

        public int getIsGps() {
            return isGps;
        }

        public String getCarImage1() {
            return carImage1;
        }

        public String getCarName() {
            return carName;
        }

        public String getOutput() {
            return output;
        }

        public int getCarAge() {
            return carAge;
        }

        public int getLoadPeopleCount() {
            return loadPeopleCount;
        }

        public int getMileage() {
            return mileage;
        }

        public int getAcceptOrderCount() {
            return acceptOrderCount;
        }

        public int getCommentRate() {
            return commentRate;
        }

        public String getCarDesc() {
            return carDesc;
        }

        public void setCarDesc(String carDesc) {
            this.carDesc = carDesc;
        }

        public String getCarRentKnow() {
            return carRentKnow;
        }

        public void setCarRentKnow(String carRentKnow) {
            this.carRentKnow = carRentKnow;
        }

        public List<CarPricelistEntity> getCarPricelist() {
            return carPricelist;
        }

        public void setCarPricelist(List<CarPricelistEntity> carPricelist) {
            this.carPricelist = carPricelist;
        }

        /**
         * 某一天的特殊价格
         */
        public static class CarPricelistEntity {
            /**
             * carId has a setter but no getter. Each entry is one yyyy-MM-dd date with a double
             * price, even though the car's own prices above are ints.
             */
            private int carId;
            private String dateTime; // yyyy-MM-dd
            private double price;

            public void setCarId(int carId) {
                this.carId = carId;
            }

            public String getDateTime() {
                return dateTime;
            }

            public void setDateTime(String dateTime) {
                this.dateTime = dateTime;
            }

            public double getPrice() {
                return price;
            }

            public void setPrice(double price) {
                this.price = price;
            }
        }
    }
}

/*
 * A reply with a list of rentable cars, each with specs, owner info, renters' comments and its
 * special prices by date. Entities are compared by carId alone, so collections treat two copies of
 * one car as the same element. A few fields have setters, so a screen can update price, status,
 * texts or the special price list of an entity it already holds.
 */
package com.mivolix.carpool.rentcar.bean.result;

import com.mivolix.carpool.rentcar.bean.BaseBean;

import java.io.Serializable;
import java.util.List;

/**
 * 车辆列表
 */
public class GetCarListResult extends BaseBean {
    private List<DataEntity> data;

    public List<DataEntity> getData() {
        return data;
    }

    /**
     * Replaces the whole list reference; the old list is not copied or merged here.
     */
    public void setData(List<DataEntity> data) {
        this.data = data;
    }

    /**
     * Two entities are equal when they are the same car, so merged pages hold each car once.
     */
    public static class DataEntity implements Serializable {
        /**
         * carId has no setter, so once parsed it stays fixed, which keeps hashCode stable while an
         * entity sits in a HashSet or is used as a HashMap key.
         */
        private int carId;
        private int carStatus; // 1 可租，0 不可租
        /**
         * Used as an index into Constant.carTrans: 1 picks the second entry. Any value outside 0
         * to 2 would throw there, as would reading it before Constant.initData fills the array.
         */
        private int carTrans; // 变速箱，Constant.carTrans 的下标
        private int isGps; // 1 有GPS
        private int commentRate; // 好评度，百分比
        /**
         * With price 0 and dayPrice 150 the car has only its 150 day price. With price 180 there
         * is a special price today alongside the day price.
         */
        private double price; // 今日特殊价格，0 表示没有
        private double dayPrice; // 每日价格
        private int acceptOrderCount;
        private int loadPeopleCount;
        private int carAge;
        private int mileage;
        private String carName;
        private String carImage1;
        private String output; // 排量
        private String picture; // 车主头像
        private String nickName; // 车主昵称
        private String carDesc;
        private String carRentKnow;
        private List<String> itemImage;
        private List<CommentlistEntity> commentlist;
        /**
         * The two nested entity types also implement Serializable, which Java serialization
         * requires of every object reachable from a serialized DataEntity.
         */
        private List<CarPricelistEntity> carPricelist; // 特殊价格

        public int getCarId() {
            return carId;
        }

        public int getCarStatus() {
            return carStatus;
        }

        /**
         * Six fields have setters: status, price, dayPrice, carDesc, carRentKnow and carPricelist;
         * every other field stays as parsed.
         */
        public void setCarStatus(int carStatus) {
            this.carStatus = carStatus;
        }

        public int getCarTrans() {
            return carTrans;
        }

        public int getIsGps() {
            return isGps;
        }

        public int getCommentRate() {
            return commentRate;
        }

        public double getPrice() {
            return price;
        }

        public void setPrice(double price) {
            this.price = price;
        }

        public double getDayPrice() {
            return dayPrice;
        }

        public void setDayPrice(double dayPrice) {
            this.dayPrice = dayPrice;
        }

        public int getAcceptOrderCount() {
            return acceptOrderCount;
        }

        public int getLoadPeopleCount() {
            return loadPeopleCount;
        }

        public int getCarAge() {
            return carAge;
        }

        public int getMileage() {
            return mileage;
        }

        public String getCarName() {
            return carName;
        }

        public String getCarImage1() {
            return carImage1;
        }

        public String getOutput() {
            return output;
        }

        public String getPicture() {
            return picture;
        }

        public String getNickName() {
            return nickName;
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

        public List<String> getItemImage() {
            return itemImage;
        }

        public List<CommentlistEntity> getCommentlist() {
            return commentlist;
        }

        public List<CarPricelistEntity> getCarPricelist() {
            return carPricelist;
        }

        public void setCarPricelist(List<CarPricelistEntity> carPricelist) {
            this.carPricelist = carPricelist;
        }

        @Override
        public boolean equals(Object o) {
            // Only carId decides equality: two entities for car 7 with prices 100 and 120 are
            // equal. instanceof also lets a subclass instance match.
            return o instanceof DataEntity && ((DataEntity) o).carId == carId;
        }

        @Override
        public int hashCode() {
            // Returning carId keeps hashCode in step with equals: equal cars always share a hash.
            // For example, car 7 hashes to 7.
            return carId;
        }

        /**
         * 某一天的特殊价格
         */
        public static class CarPricelistEntity implements Serializable {
            /**
             * carId has a setter but no getter. An entry holds one date in yyyy-MM-dd form with
             * that day's price.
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

        /**
         * 租客的评价：1 是对车辆的，2 是对平台的
         */
        public static class CommentlistEntity implements Serializable {
            /**
             * Getters only, so comments are shown as received. nickName here belongs to the
             * comment and is separate from the owner nickName on DataEntity.
             */
            private int commentScore1;
            private int commentScore2;
            private String commentContent1;
            private String commentContent2;
            private String nickName;
            private String commentTime;

            public int getCommentScore1() {
                return commentScore1;
            }

            public int getCommentScore2() {
                return commentScore2;
            }

            public String getCommentContent1() {
                return commentContent1;
            }

            public String getCommentContent2() {
                return commentContent2;
            }

            public String getNickName() {
                return nickName;
            }

            public String getCommentTime() {
                return commentTime;
            }
        }
    }
}

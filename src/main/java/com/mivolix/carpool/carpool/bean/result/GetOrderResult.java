/*
 * Response bean for order listings: its data field holds a list of order entries, each combining
 * many values in one flat record. These include three separate origin and destination pairs, user
 * and custom ids with their names and photos, fee and price amounts, and an order number and time.
 * It extends BaseBean for whatever that class declares. The only mapping rule is a Gson annotation
 * binding the "status" key to statusX; every other field takes its JSON key from its own name.
 * Each accessor simply stores or returns a field.
 */
package com.mivolix.carpool.carpool.bean.result;

import com.mivolix.carpool.rentcar.bean.BaseBean;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class GetOrderResult extends BaseBean {

    /**
     * Null until setData or a parser fills it, so for callers an empty list and a missing list are
     * different cases.
     */
    private List<DataEntity> data;

    public List<DataEntity> getData() {
        return data;
    }

    public void setData(List<DataEntity> data) {
        this.data = data;
    }

    /**
     * Static nested and Serializable, with only String and primitive fields, so an entry can be
     * serialized without an enclosing GetOrderResult.
     */
    public static class DataEntity implements Serializable {

        private String endTime;
        private int requestId;
        private int seatCount;
        /**
         * travelFee, safeFee and totalFee are three independent stored values. Nothing here ties
         * the total to the others, e.g. 10.0 and 2.0 with a total of 15.0 would be held as is.
         */
        private double travelFee;
        private double safeFee;
        private double totalFee;
        private int payType;
        /**
         * Gson reads and writes the JSON key "status" through statusX. Renaming the field is
         * harmless, but changing the annotation changes the key.
         */
        @SerializedName("status")
        private int statusX;
        private int addressId;
        private int carRouteId;
        /**
         * originCar/terminiCar, origin/termini and originCustom/terminiCustom are separate pairs,
         * each filled only from its own keys, so any one pair can be null while the others are
         * set.
         */
        private String originCar;
        private String terminiCar;
        private String startTime;
        private int routeId;
        private String origin;
        private String termini;
        /**
         * userId and customId are distinct ints that both default to 0 when absent from the input.
         */
        private int userId;
        private String userPhotoImage;
        /**
         * The trailing _p is part of the name, so Gson expects the JSON key carBrand_p exactly.
         */
        private String carBrand_p;
        private int customId;
        private String customName;
        private String customPhotoImage;
        private String userAccount;
        private int finishPincheCount;
        private String address;
        /**
         * seatPrice and safePrice sit beside seatCount and safeFee but are stored separately. No
         * product such as seatCount times seatPrice is formed in this class.
         */
        private double seatPrice;
        private double safePrice;
        private int customRouteId;
        private String originCustom;
        private String terminiCustom;
        private int totalPeople;
        /**
         * name and customName are separate strings, each mapped from its own key.
         */
        private String name;

        /**
         * finishOrderCount and finishPincheCount are separate counters, both 0 when absent.
         */
        private int finishOrderCount;

        private String carImage;

        /**
         * Order number and time are kept as strings, so a number's formatting, such as leading
         * zeros, is preserved and no date parsing is done.
         */
        private String orderNumber;
        private String orderTime;

        /**
         * Level defaults to 0 when missing, which cannot be told apart from a sent 0.
         */
        private int level;

        public String getEndTime() {
            return endTime;
        }

        public void setEndTime(String endTime) {
            this.endTime = endTime;
        }

        public int getRequestId() {
            return requestId;
        }

        public void setRequestId(int requestId) {
            this.requestId = requestId;
        }

        public int getSeatCount() {
            return seatCount;
        }

        public void setSeatCount(int seatCount) {
            this.seatCount = seatCount;
        }

        public double getTravelFee() {
            return travelFee;
        }

        public void setTravelFee(double travelFee) {
            this.travelFee = travelFee;
        }

        public double getSafeFee() {
            return safeFee;
        }

        public void setSafeFee(double safeFee) {
            this.safeFee = safeFee;
        }

        public double getTotalFee() {
            return totalFee;
        }

        public void setTotalFee(double totalFee) {
            this.totalFee = totalFee;
        }

        public int getPayType() {
            return payType;
        }

        public void setPayType(int payType) {
            this.payType = payType;
        }

        /**
         * Status is read through getStatusX, named after the field rather than the JSON key.
         */
        public int getStatusX() {
            return statusX;
        }

        public void setStatusX(int statusX) {
            this.statusX = statusX;
        }

        public int getAddressId() {
            return addressId;
        }

        public void setAddressId(int addressId) {
            this.addressId = addressId;
        }

        public int getCarRouteId() {
            return carRouteId;
        }

        public void setCarRouteId(int carRouteId) {
            this.carRouteId = carRouteId;
        }

        public String getOriginCar() {
            return originCar;
        }

        public void setOriginCar(String originCar) {
            this.originCar = originCar;
        }

        public String getTerminiCar() {
            return terminiCar;
        }

        public void setTerminiCar(String terminiCar) {
            this.terminiCar = terminiCar;
        }

        public String getStartTime() {
            return startTime;
        }

        public void setStartTime(String startTime) {
            this.startTime = startTime;
        }

        public int getRouteId() {
            return routeId;
        }

        public void setRouteId(int routeId) {
            this.routeId = routeId;
        }

        public String getOrigin() {
            return origin;
        }

        public void setOrigin(String origin) {
            this.origin = origin;
        }

        public String getTermini() {
            return termini;
        }

        public void setTermini(String termini) {
            this.termini = termini;
        }

        public int getUserId() {
            return userId;
        }

        public void setUserId(int userId) {
            this.userId = userId;
        }

        /**
         * Accessor order differs from field order; Gson maps by field, so reordering either has no
         * effect on parsing.
         */
        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getUserPhotoImage() {
            return userPhotoImage;
        }

        public void setUserPhotoImage(String userPhotoImage) {
            this.userPhotoImage = userPhotoImage;
        }

        public String getCarBrand_p() {
            return carBrand_p;
        }

        public void setCarBrand_p(String carBrand_p) {
            this.carBrand_p = carBrand_p;
        }

        public int getCustomId() {
            return customId;
        }

        public void setCustomId(int customId) {
            this.customId = customId;
        }

        public String getCarImage() {
            return carImage;
        }

        public void setCarImage(String carImage) {
            this.carImage = carImage;
        }

        public int getFinishOrderCount() {
            return finishOrderCount;
        }

        public void setFinishOrderCount(int finishOrderCount) {
            this.finishOrderCount = finishOrderCount;
        }

        public String getCustomName() {
            return customName;
        }

        public void setCustomName(String customName) {
            this.customName = customName;
        }

        public String getCustomPhotoImage() {
            return customPhotoImage;
        }

        public void setCustomPhotoImage(String customPhotoImage) {
            this.customPhotoImage = customPhotoImage;
        }

        public String getUserAccount() {
            return userAccount;
        }

        public void setUserAccount(String userAccount) {
            this.userAccount = userAccount;
        }

        public int getFinishPincheCount() {
            return finishPincheCount;
        }

        public void setFinishPincheCount(int finishPincheCount) {
            this.finishPincheCount = finishPincheCount;
        }

        public String getAddress() {
            return address;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public double getSeatPrice() {
            return seatPrice;
        }

        public void setSeatPrice(double seatPrice) {
            this.seatPrice = seatPrice;
        }

        public double getSafePrice() {
            return safePrice;
        }

        public void setSafePrice(double safePrice) {
            this.safePrice = safePrice;
        }

        public int getCustomRouteId() {
            return customRouteId;
        }

        public void setCustomRouteId(int customRouteId) {
            this.customRouteId = customRouteId;
        }

        public String getOriginCustom() {
            return originCustom;
        }

        public void setOriginCustom(String originCustom) {
            this.originCustom = originCustom;
        }

        public String getTerminiCustom() {
            return terminiCustom;
        }

        public void setTerminiCustom(String terminiCustom) {
            this.terminiCustom = terminiCustom;
        }

        public int getTotalPeople() {
            return totalPeople;
        }

        public void setTotalPeople(int totalPeople) {
            this.totalPeople = totalPeople;
        }

        public String getOrderNumber() {
            return orderNumber;
        }

        public void setOrderNumber(String orderNumber) {
            this.orderNumber = orderNumber;
        }

        public String getOrderTime() {
            return orderTime;
        }

        public void setOrderTime(String orderTime) {
            this.orderTime = orderTime;
        }

        public int getLevel() {
            return level;
        }

        public void setLevel(int level) {
            this.level = level;
        }
    }
}

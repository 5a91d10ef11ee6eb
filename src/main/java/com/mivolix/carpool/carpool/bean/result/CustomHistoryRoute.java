/*
 * Response bean whose data field holds a list of route entries, each a flat set of string, int and
 * double values. It extends BaseBean, so whatever that class declares comes with it. Only the
 * entries' status value is bound through a Gson name annotation; every other field keeps its own
 * name as its key. Each accessor only stores or returns a field, so nothing is computed or checked
 * here.
 */
package com.mivolix.carpool.carpool.bean.result;

import com.mivolix.carpool.rentcar.bean.BaseBean;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class CustomHistoryRoute extends BaseBean {

    /**
     * Stays null until setData is called or a parser fills it, so callers iterating it must handle
     * null as well as an empty list.
     */
    private List<DataEntity> data;


    public List<DataEntity> getData() {
        return data;
    }

    public void setData(List<DataEntity> data) {
        this.data = data;
    }

    /**
     * Static nested, so it can be created without an outer CustomHistoryRoute instance. It is also
     * Serializable, and its fields are all strings and primitives, so a whole entry can go through
     * Java object serialization.
     */
    public static class DataEntity implements Serializable {

        /**
         * Start and end times stay as raw strings; no date parsing happens in this class.
         */
        private String endTime;
        private int customRouteId;
        private int userId;
        private String originCustom;
        private String terminiCustom;
        private String startTime;
        private int totalPeople;
        private double totalFee;
        private int routeId;
        private String userAccount;
        private String customName;
        private String photoImage;
        private int finishPincheCount;
        private int level;
        private int isReturn;
        /**
         * Gson maps the JSON key "status" onto statusX in both directions. Renaming the Java field
         * keeps the wire name, while changing the annotation value changes which key is read.
         */
        @SerializedName("status")
        private int statusX;
        /**
         * Numeric fields left out of the input keep their Java defaults of 0 or 0.0, which reads
         * the same as an explicit zero.
         */
        private double safePrice;
        private int requestId;
        private double travelFee;

        public String getEndTime() {
            return endTime;
        }

        public void setEndTime(String endTime) {
            this.endTime = endTime;
        }

        public int getCustomRouteId() {
            return customRouteId;
        }

        public void setCustomRouteId(int customRouteId) {
            this.customRouteId = customRouteId;
        }

        public int getUserId() {
            return userId;
        }

        public void setUserId(int userId) {
            this.userId = userId;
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

        public String getStartTime() {
            return startTime;
        }

        public void setStartTime(String startTime) {
            this.startTime = startTime;
        }

        public int getTotalPeople() {
            return totalPeople;
        }

        public void setTotalPeople(int totalPeople) {
            this.totalPeople = totalPeople;
        }

        public double getTotalFee() {
            return totalFee;
        }

        public void setTotalFee(double totalFee) {
            this.totalFee = totalFee;
        }

        public int getRouteId() {
            return routeId;
        }

        public void setRouteId(int routeId) {
            this.routeId = routeId;
        }

        public String getUserAccount() {
            return userAccount;
        }

        public void setUserAccount(String userAccount) {
            this.userAccount = userAccount;
        }

        public String getCustomName() {
            return customName;
        }

        public void setCustomName(String customName) {
            this.customName = customName;
        }

        public String getPhotoImage() {
            return photoImage;
        }

        public void setPhotoImage(String photoImage) {
            this.photoImage = photoImage;
        }

        public int getFinishPincheCount() {
            return finishPincheCount;
        }

        public void setFinishPincheCount(int finishPincheCount) {
            this.finishPincheCount = finishPincheCount;
        }

        public int getLevel() {
            return level;
        }

        public void setLevel(int level) {
            this.level = level;
        }

        public int getIsReturn() {
            return isReturn;
        }

        public void setIsReturn(int isReturn) {
            this.isReturn = isReturn;
        }

        /**
         * The accessor is named after the field, not the JSON key, so code reading the status
         * calls getStatusX.
         */
        public int getStatusX() {
            return statusX;
        }

        public void setStatusX(int statusX) {
            this.statusX = statusX;
        }

        public double getSafePrice() {
            return safePrice;
        }

        public void setSafePrice(double safePrice) {
            this.safePrice = safePrice;
        }

        public int getRequestId() {
            return requestId;
        }

        public void setRequestId(int requestId) {
            this.requestId = requestId;
        }

        public double getTravelFee() {
            return travelFee;
        }

        public void setTravelFee(double travelFee) {
            this.travelFee = travelFee;
        }
    }
}

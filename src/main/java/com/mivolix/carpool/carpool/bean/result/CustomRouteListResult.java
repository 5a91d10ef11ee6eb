/*
 * Response bean carrying a list of route entries. They are shaped like the history route entries
 * but with two extra members each: a name string and a boolean isRequest flag that starts true. It
 * extends BaseBean for whatever that class declares. Apart from that flag's initial value, all
 * state is plain fields set and read through accessors with no logic.
 */
package com.mivolix.carpool.carpool.bean.result;

import com.mivolix.carpool.rentcar.bean.BaseBean;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class CustomRouteListResult extends BaseBean {

    /**
     * Null until setData or a parser fills it; check before iterating.
     */
    private List<DataEntity> data;


    public List<DataEntity> getData() {
        return data;
    }

    public void setData(List<DataEntity> data) {
        this.data = data;
    }

    /**
     * Static nested and Serializable. Every field is a String or primitive, so an entry serializes
     * whole, including isRequest.
     */
    public static class DataEntity implements Serializable {

        /**
         * Times stay as unparsed strings here.
         */
        private String endTime;
        private int customRouteId;
        private int userId;
        private String originCustom;
        private String terminiCustom;
        private String startTime;
        private int totalPeople;
        /**
         * Fees are stored as received; totalFee is not computed from travelFee or safePrice in
         * this class.
         */
        private double totalFee;
        private double travelFee;
        private int routeId;
        private String userAccount;
        private String customName;
        private String photoImage;
        private int finishPincheCount;
        private int level;
        private int isReturn;
        /**
         * Gson binds the JSON key "status" to statusX. The Java name can change freely, but the
         * annotation value fixes the key.
         */
        @SerializedName("status")
        private int statusX;
        private double safePrice;
        private int requestId;
        /**
         * name and customName are separate strings, each filled only from its own key.
         */
        private String name;

        /**
         * Starts true for every new entry. Gson runs this initializer through the implicit no-arg
         * constructor, so the flag stays true unless the input has an "isRequest" key. The field
         * name decides that key, not the accessor names.
         */
        private boolean isRequest=true;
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

        /**
         * The boolean accessor pair is isRequest and setRequest, bean style for a property called
         * request, while the field itself is named isRequest.
         */
        public boolean isRequest() {
            return isRequest;
        }

        public void setRequest(boolean request) {
            isRequest = request;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public double getTravelFee() {
            return travelFee;
        }

        public void setTravelFee(double travelFee) {
            this.travelFee = travelFee;
        }
    }
}

/*
 * Holds the reply to a one-key route publish: whatever BaseBean carries, plus one DataEntity
 * payload under "data" that describes the route, the user, the fees and the start and end
 * addresses. The @SerializedName annotation shows Gson is meant to fill it, mapping each JSON key
 * to the field of the same name, except that "status" lands in statusX.
 */
package com.mivolix.carpool.carpool.bean.result;

import com.mivolix.carpool.rentcar.bean.BaseBean;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * 一键发布路线
 */

public class OneKeyPublishRoute extends BaseBean {
    /**
     * Stays null until setData runs or the JSON has a "data" key, so callers must check it before
     * reading the entity.
     */
    private DataEntity data;

    public DataEntity getData() {
        return this.data;
    }

    public void setData(DataEntity data) {
        this.data = data;
    }

    /**
     * Serializable, so an entity can travel in an Intent extra or a Bundle. When a JSON key is
     * absent, its int and double fields stay 0 and its String fields stay null.
     */
    public static class DataEntity implements Serializable {
        private int customRouteId;//记录自定义路线id
        private int userId;//用户id
        private String originCustom;//起点自定义
        private String terminiCustom;//终点自定义

        /**
         * An int flag, not a boolean, so the server sends a number here; nothing in this class
         * gives particular values a meaning.
         */
        private int isReturn;//是否是回程
        private int finishPincheCount;//完成拼车次数
        private String photoImage;//头像
        private String userAccount;//用户手机号码
        private String startTime;//出发时间
        private int routeId;

        private int totalPeople;//总人数

        /**
         * The fees are binary doubles, so sums such as travelFee plus safePrice may not come out
         * exact to the cent. Round or format them before showing or comparing them.
         */
        private double totalFee;//总费用

        private double travelFee;//车费
        private double safePrice;//平台

        private int level;

        /**
         * Gson fills this from the "status" key inside "data", not from a field named statusX.
         * When you trace this value through JSON, search for "status".
         */
        @SerializedName("status")
        private int statusX;

        /**
         * Only an int id kept with the route. No lookup or check against other data happens in
         * this class.
         */
        private int requestId;//乘客接到的请求路线id
        private String name;
        private String origin;//起点地址
        private String termini;//终点地址
        private double seatPrice;//乘客费用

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

        public double getTravelFee() {
            return travelFee;
        }

        public void setTravelFee(double travelFee) {
            this.travelFee = travelFee;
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
         * Returns whatever the "status" key of the payload held, or 0 if the key was missing.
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

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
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

        public double getSeatPrice() {
            return seatPrice;
        }

        public void setSeatPrice(double seatPrice) {
            this.seatPrice = seatPrice;
        }
    }
}

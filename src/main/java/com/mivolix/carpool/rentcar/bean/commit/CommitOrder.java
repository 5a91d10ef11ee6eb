/*
 * Holds the data for creating a car rental order: who rents which car, the pickup and return times
 * and rental period, the fee parts and total, transfer and invoice flags, a status and an order
 * type. Nothing here computes the total or checks it against the rent, service fee and deposit, so
 * callers must set allCost consistently themselves.
 */
package com.mivolix.carpool.rentcar.bean.commit;

/**
 * 生成订单
 */
public class CommitOrder {

    private int userId;
    private int carId;
    /**
     * Times are plain strings; OwnerOrderListAdapter cuts the first five characters from the
     * same-named times on the order result, so a shorter string breaks that list.
     */
    private String takeTime;//取车时间
    private String repayTime;//还车时间
    /**
     * A string rather than a number, so no arithmetic on the period happens here.
     */
    private String duration; //租车期限
    private double rentFee; //租车费用
    private double platServiceFee; //平台服务费
    private double foregift; //押金
    private double allCost; //总费用
    /**
     * Int flags rather than booleans; the values they take are chosen by callers.
     */
    private int isTransfer; //是否需要转账
    private int isInVoice; //是否需要发票
    /**
     * OwnerOrderListAdapter reads a same-named field on the order result as codes 1 to 5, from
     * awaiting payment to completed.
     */
    private int orderStauts; //订单状态
    /**
     * Defaults to 0 unless setType is called.
     */
    private int type = 0; //订单类型

    public int getUserId() {
        return userId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public int getCarId() {
        return carId;
    }

    public void setCarId(int carId) {
        this.carId = carId;
    }

    public String getTakeTime() {
        return takeTime;
    }

    public void setTakeTime(String takeTime) {
        this.takeTime = takeTime;
    }

    public String getRepayTime() {
        return repayTime;
    }

    public void setRepayTime(String repayTime) {
        this.repayTime = repayTime;
    }

    public String getDuration() {
        return duration;
    }

    public void setDuration(String duration) {
        this.duration = duration;
    }

    public double getRentFee() {
        return rentFee;
    }

    public void setRentFee(double rentFee) {
        this.rentFee = rentFee;
    }

    public double getPlatServiceFee() {
        return platServiceFee;
    }

    public void setPlatServiceFee(double platServiceFee) {
        this.platServiceFee = platServiceFee;
    }

    public double getForegift() {
        return foregift;
    }

    public void setForegift(double foregift) {
        this.foregift = foregift;
    }

    public double getAllCost() {
        return allCost;
    }

    public void setAllCost(double allCost) {
        this.allCost = allCost;
    }

    public int getIsTransfer() {
        return isTransfer;
    }

    public void setIsTransfer(int isTransfer) {
        this.isTransfer = isTransfer;
    }

    public int getIsInVoice() {
        return isInVoice;
    }

    public void setIsInVoice(int isInVoice) {
        this.isInVoice = isInVoice;
    }

    public int getOrderStauts() {
        return orderStauts;
    }

    public void setOrderStauts(int orderStauts) {
        this.orderStauts = orderStauts;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}

/*
 * Request data for an owner inviting a passenger; it exposes only setters, so nothing in this
 * class reads the fields back.
 */
package com.mivolix.carpool.carpool.bean.commit;

/**
 * 车主邀请乘客
 */
public class RequestCustom {
    private int userId;//车主id
    private int customId;//乘客id
    private int customRouteId;
    private int status;//1 车主邀请
    /**
     * Both fees are stored as given; nothing here checks or relates them.
     */
    private double safeFee;
    private double totalFee;
    private String orderTime;

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public void setCustomId(int customId) {
        this.customId = customId;
    }

    public void setCustomRouteId(int customRouteId) {
        this.customRouteId = customRouteId;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setSafeFee(double safeFee) {
        this.safeFee = safeFee;
    }

    public void setTotalFee(double totalFee) {
        this.totalFee = totalFee;
    }

    public void setOrderTime(String orderTime) {
        this.orderTime = orderTime;
    }
}

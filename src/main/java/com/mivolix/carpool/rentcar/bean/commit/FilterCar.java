/*
 * Has setters only. A field never set stays 0 for a price, which already reads as no limit, and
 * null for a string, which is a different value from the empty string.
 */
package com.mivolix.carpool.rentcar.bean.commit;

/**
 * 精确筛选的条件：车型（逗号分隔的typeId）、价格区间（0 为不限）、取还车日期（"" 为不限）
 */
public class FilterCar {
    private String carType;
    private double highPrice;
    private double lowPrice;
    private String takeTime;
    private String repayTime;

    public void setCarType(String carType) {
        this.carType = carType;
    }

    public void setHighPrice(double highPrice) {
        this.highPrice = highPrice;
    }

    public void setLowPrice(double lowPrice) {
        this.lowPrice = lowPrice;
    }

    public void setTakeTime(String takeTime) {
        this.takeTime = takeTime;
    }

    public void setRepayTime(String repayTime) {
        this.repayTime = repayTime;
    }
}

/*
 * Mutable carrier for the values of a cash withdrawal request. Every field is read and written
 * through a plain getter and setter, with no validation or conversion.
 */
package com.mivolix.carpool.carpool.bean.commit;

public class ApplyTakeCash {
    private int userId;
    /**
     * The amount is held as a double and passed through as given; nothing here rounds it or checks
     * its sign.
     */
    private double takeCashNumber;
    private int takeCashType;
    /**
     * Both account ids are plain ints that read as 0 until set, so an unset id cannot be told
     * apart from an explicit 0 here.
     */
    private int aliPayId;
    private int bankcardId;
    private String createDatetime;
    private int status;

    public int getUserId() {
        return userId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public double getTakeCashNumber() {
        return takeCashNumber;
    }

    public void setTakeCashNumber(double takeCashNumber) {
        this.takeCashNumber = takeCashNumber;
    }

    public int getTakeCashType() {
        return takeCashType;
    }

    public void setTakeCashType(int takeCashType) {
        this.takeCashType = takeCashType;
    }

    public int getAliPayId() {
        return aliPayId;
    }

    public void setAliPayId(int aliPayId) {
        this.aliPayId = aliPayId;
    }

    public int getBankcardId() {
        return bankcardId;
    }

    public void setBankcardId(int bankcardId) {
        this.bankcardId = bankcardId;
    }

    public String getCreateDatetime() {
        return createDatetime;
    }

    public void setCreateDatetime(String createDatetime) {
        this.createDatetime = createDatetime;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}

/*
 * Holds a cash withdrawal request for a user: the amount, the withdrawal method, the Alipay or
 * bank card id that method needs, a status and a creation time. Setters store every value without
 * checks.
 */
package com.mivolix.carpool.rentcar.bean.commit;

public class ApplyTakeCash {
    private int userId;
    /**
     * Kept as a double, so amounts such as 0.1 are held as binary approximations.
     */
    private double takeCashNumber;//提现金额
    private int takeCashType;//提现方式
    private int aliPayId;//支付宝Id（提现类型为支付宝的时候上传）
    /**
     * Whichever of this and aliPayId is not set stays 0.
     */
    private int bankcardId;//银行卡Id（提现类型为银行卡的时候上传）
    /**
     * Starts at 1, so a new request carries status 1 unless setStatus changes it.
     */
    private int status = 1;//提现状态
    /**
     * Kept as a plain string; no format is enforced here.
     */
    private String createDatatime;//创建时间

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

    public String getCreateDatatime() {
        return createDatatime;
    }

    public void setCreateDatatime(String createDatatime) {
        this.createDatatime = createDatatime;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}

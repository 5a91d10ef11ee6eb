/*
 * Holds the data sent to add a bank card for a user: the bank's name, the opening branch and the
 * card number. Each field is a plain getter and setter pair with no checks, so null or malformed
 * values pass through exactly as set.
 */
package com.mivolix.carpool.rentcar.bean.commit;

public class AddBankCard {

    /**
     * An id that is never set stays 0.
     */
    private int userId;

    private String bankcardName;//银行名称

    private String bankcardAddress;//开户行

    private String bankcardNumber;//银行卡号

    public int getUserId() {
        return userId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public String getBankcardName() {
        return bankcardName;
    }

    public void setBankcardName(String bankcardName) {
        this.bankcardName = bankcardName;
    }

    public String getBankcardAddress() {
        return bankcardAddress;
    }

    public void setBankcardAddress(String bankcardAddress) {
        this.bankcardAddress = bankcardAddress;
    }

    public String getBankcardNumber() {
        return bankcardNumber;
    }

    public void setBankcardNumber(String bankcardNumber) {
        this.bankcardNumber = bankcardNumber;
    }
}

/*
 * Mutable carrier for the values sent when adding a bank card: an int user id plus three strings
 * for the card's name, address and number. Accessors only copy values in and out with no checks,
 * so nulls and a zero id pass through unchanged.
 */
package com.mivolix.carpool.carpool.bean.commit;

public class AddBankCard {
    private  int userId;
    private String  bankcardName;
    private String bankcardAddress;
    private String bankcardNumber;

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

/*
 * Holds a response whose data list carries system settings records, each a flat set of text, money
 * and id values with a getter and setter per field. GetSystemInfoResult adds only that list to
 * what BaseBean holds. The nested DataEntity does no checking or conversion, so each value comes
 * back exactly as it was set. Fields that were never set stay null for strings and 0 for numbers.
 */
package com.mivolix.carpool.rentcar.bean.result;

import com.mivolix.carpool.rentcar.bean.BaseBean;

import java.util.List;

public class GetSystemInfoResult extends BaseBean {

    /**
     * Null until setData is called. The setter keeps the caller's list reference rather than a
     * copy, so later changes to that list show through getData.
     */
    private List<DataEntity> data;

    public List<DataEntity> getData() {
        return data;
    }

    public void setData(List<DataEntity> data) {
        this.data = data;
    }

    /**
     * One record of the list. It declares no constructor, so it starts empty and is filled only
     * through the setters.
     */
    public static class DataEntity {
        private int systemInfoId;
        private String pid;
        /**
         * Held as a double, so fractional amounts survive. Deposit is an int and cannot hold a
         * fraction.
         */
        private double serviceCharge;
        private int deposit;
        private String ownerKnow;
        private String tenantKnow;
        private String rentalProcess;
        private String insuranceClaims;
        private String aboutUsImage;
        private String installPathForAndroid;
        /**
         * Kept as text, so any numeric comparison of versions has to parse it first.
         */
        private String systemVersionForAndroid;
        private String telephone;
        private String sellerID;
        private String rsaPrivateKey;
        private String rsaPublicKey;
        private String tradeRule;
        private String updateContent;
        /**
         * The field name itself begins with get, which is why its accessors are getGetCarAddress
         * and setGetCarAddress.
         */
        private String getCarAddress;
        private String getCarAddressImage;

        public int getSystemInfoId() {
            return systemInfoId;
        }

        public void setSystemInfoId(int systemInfoId) {
            this.systemInfoId = systemInfoId;
        }

        public String getAboutUsImage() {
            return aboutUsImage;
        }

        public void setAboutUsImage(String aboutUsImage) {
            this.aboutUsImage = aboutUsImage;
        }

        public String getTelephone() {
            return telephone;
        }

        public void setTelephone(String telephone) {
            this.telephone = telephone;
        }

        public String getInstallPathForAndroid() {
            return installPathForAndroid;
        }

        public void setInstallPathForAndroid(String installPathForAndroid) {
            this.installPathForAndroid = installPathForAndroid;
        }

        public String getSystemVersionForAndroid() {
            return systemVersionForAndroid;
        }

        public void setSystemVersionForAndroid(String systemVersionForAndroid) {
            this.systemVersionForAndroid = systemVersionForAndroid;
        }

        public String getRsaPrivateKey() {
            return rsaPrivateKey;
        }

        public void setRsaPrivateKey(String rsaPrivateKey) {
            this.rsaPrivateKey = rsaPrivateKey;
        }

        public String getRsaPublicKey() {
            return rsaPublicKey;
        }

        public void setRsaPublicKey(String rsaPublicKey) {
            this.rsaPublicKey = rsaPublicKey;
        }

        public String getTradeRule() {
            return tradeRule;
        }

        public void setTradeRule(String tradeRule) {
            this.tradeRule = tradeRule;
        }

        public String getGetCarAddress() {
            return getCarAddress;
        }

        public void setGetCarAddress(String getCarAddress) {
            this.getCarAddress = getCarAddress;
        }

        public String getGetCarAddressImage() {
            return getCarAddressImage;
        }

        public void setGetCarAddressImage(String getCarAddressImage) {
            this.getCarAddressImage = getCarAddressImage;
        }

        public double getServiceCharge() {
            return serviceCharge;
        }

        public void setServiceCharge(double serviceCharge) {
            this.serviceCharge = serviceCharge;
        }

        public int getDeposit() {
            return deposit;
        }

        public void setDeposit(int deposit) {
            this.deposit = deposit;
        }

        public String getOwnerKnow() {
            return ownerKnow;
        }

        public void setOwnerKnow(String ownerKnow) {
            this.ownerKnow = ownerKnow;
        }

        public String getTenantKnow() {
            return tenantKnow;
        }

        public void setTenantKnow(String tenantKnow) {
            this.tenantKnow = tenantKnow;
        }

        public String getRentalProcess() {
            return rentalProcess;
        }

        public void setRentalProcess(String rentalProcess) {
            this.rentalProcess = rentalProcess;
        }

        public String getInsuranceClaims() {
            return insuranceClaims;
        }

        public void setInsuranceClaims(String insuranceClaims) {
            this.insuranceClaims = insuranceClaims;
        }

        public String getSellerID() {
            return sellerID;
        }

        public void setSellerID(String sellerID) {
            this.sellerID = sellerID;
        }

        public String getPid() {
            return pid;
        }

        public void setPid(String pid) {
            this.pid = pid;
        }

        public String getUpdateContent() {
            return updateContent;
        }

        public void setUpdateContent(String updateContent) {
            this.updateContent = updateContent;
        }
    }

}

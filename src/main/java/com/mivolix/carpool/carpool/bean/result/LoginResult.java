/*
 * Response bean for the login call: data holds a single entry rather than a list, one flat record
 * of account, profile, car and document-image values for one user. It extends BaseBean for
 * whatever that class declares. DataEntity carries no name annotations, so a field-name based
 * mapper such as Gson takes each key from the field name exactly, odd spellings included. Unlike
 * the route and order entries, it does not implement Serializable. Each accessor only stores or
 * returns its field.
 */
package com.mivolix.carpool.carpool.bean.result;

import com.mivolix.carpool.rentcar.bean.BaseBean;

public class LoginResult extends BaseBean {

    /**
     * A single object, not a list; null until setData or a parser fills it.
     */
    private DataEntity data;

    public DataEntity getData() {
        return data;
    }

    public void setData(DataEntity data) {
        this.data = data;
    }

    /**
     * Not Serializable, unlike the entries of the list beans, so it cannot go through Java object
     * serialization as is.
     */
    public static class DataEntity {
        private String carOwnerName;
        private String name;
        private String rentName;
        /**
         * rentCert, customStatus, carownerCert and carOwnerStatus are plain ints with no named
         * constants here; each reads 0 when unset.
         */
        private int rentCert;
        private String customName;
        /**
         * The field is spelled customIdentiyId, so a mapper keyed on field names needs that exact
         * key, and renaming the field would change it.
         */
        private String customIdentiyId;
        private int customStatus;
        private int finishOrderCount;
        private String carImage;
        private int finishPincheCount;
        private int sex;
        private String nickName;
        private String photoImage;
        private int carownerCert;
        /**
         * platFrom keeps that capitalisation, and its accessors getPlatFrom and setPlatFrom follow
         * it.
         */
        private int platFrom;
        private int carOwnerStatus;
        private int userId;
        private String carBrand;
        /**
         * Each image field is a separate String, stored as given with no checks on content or
         * format.
         */
        private String xingshizhengImage;
        private String rentDriverImage;
        private String carOwnerDriverImage;
        private String carOwnerIdentityImage;
        private String jiashizhengImage;
        private String rentIdentityImage;
        private String carNumber;
        private String userAccount;
        /**
         * totalFee and totalFee_p are two independent doubles; this class derives neither from the
         * other.
         */
        private double totalFee;
        private double totalFee_p;
        private String picture;
        /**
         * carBrand_p is a field separate from carBrand, with its own key and accessors.
         */
        private String carBrand_p;
        private String password;


        /**
         * Accessors appear in a different order from the fields; nothing depends on that order.
         */
        public String getPhotoImage() {
            return photoImage;
        }

        public void setPhotoImage(String photoImage) {
            this.photoImage = photoImage;
        }
        public int getCarOwnerStatus() {
            return carOwnerStatus;
        }

        public void setCarOwnerStatus(int carOwnerStatus) {
            this.carOwnerStatus = carOwnerStatus;
        }

        public String getRentName() {
            return rentName;
        }

        public void setRentName(String rentName) {
            this.rentName = rentName;
        }

        public String getCarOwnerIdentityImage() {
            return carOwnerIdentityImage;
        }

        public void setCarOwnerIdentityImage(String carOwnerIdentityImage) {
            this.carOwnerIdentityImage = carOwnerIdentityImage;
        }

        public int getSex() {
            return sex;
        }

        public void setSex(int sex) {
            this.sex = sex;
        }

        /**
         * This getter and setter use a lowercase o to match the field carownerCert, while
         * carOwnerStatus uses an uppercase O, so callers must use each name as written.
         */
        public int getCarownerCert() {
            return carownerCert;
        }

        public void setCarownerCert(int carownerCert) {
            this.carownerCert = carownerCert;
        }



        public String getPassword() {
            return password;
        }

        public void setPassword(String password) {
            this.password = password;
        }
        public String getCarBrand_p() {
            return carBrand_p;
        }

        public void setCarBrand_p(String carBrand_p) {
            this.carBrand_p = carBrand_p;
        }

        public String getRentDriverImage() {
            return rentDriverImage;
        }

        public void setRentDriverImage(String rentDriverImage) {
            this.rentDriverImage = rentDriverImage;
        }
        public double getTotalFee_p() {
            return totalFee_p;
        }

        public void setTotalFee_p(double totalFee_p) {
            this.totalFee_p = totalFee_p;
        }
        public String getCarOwnerName() {
            return carOwnerName;
        }

        public void setCarOwnerName(String carOwnerName) {
            this.carOwnerName = carOwnerName;
        }
        public String getNickName() {
            return nickName;
        }

        public void setNickName(String nickName) {
            this.nickName = nickName;
        }

        public int getUserId() {
            return userId;
        }

        public void setUserId(int userId) {
            this.userId = userId;
        }

        /**
         * name, nickName, carOwnerName, rentName and customName are five separate strings, each
         * set only through its own setter.
         */
        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public int getRentCert() {
            return rentCert;
        }

        public void setRentCert(int rentCert) {
            this.rentCert = rentCert;
        }

        public String getCarImage() {
            return carImage;
        }

        public void setCarImage(String carImage) {
            this.carImage = carImage;
        }

        /**
         * finishOrderCount and finishPincheCount are separate counters, each 0 when unset.
         */
        public int getFinishOrderCount() {
            return finishOrderCount;
        }

        public void setFinishOrderCount(int finishOrderCount) {
            this.finishOrderCount = finishOrderCount;
        }

        public String getCarOwnerDriverImage() {
            return carOwnerDriverImage;
        }

        public void setCarOwnerDriverImage(String carOwnerDriverImage) {
            this.carOwnerDriverImage = carOwnerDriverImage;
        }

        public int getFinishPincheCount() {
            return finishPincheCount;
        }

        public void setFinishPincheCount(int finishPincheCount) {
            this.finishPincheCount = finishPincheCount;
        }

        public String getCarBrand() {
            return carBrand;
        }

        public void setCarBrand(String carBrand) {
            this.carBrand = carBrand;
        }

        public String getXingshizhengImage() {
            return xingshizhengImage;
        }

        public void setXingshizhengImage(String xingshizhengImage) {
            this.xingshizhengImage = xingshizhengImage;
        }

        public int getPlatFrom() {
            return platFrom;
        }

        public void setPlatFrom(int platFrom) {
            this.platFrom = platFrom;
        }

        public String getCustomIdentiyId() {
            return customIdentiyId;
        }

        public void setCustomIdentiyId(String customIdentiyId) {
            this.customIdentiyId = customIdentiyId;
        }
        public String getPicture() {
            return picture;
        }

        public void setPicture(String picture) {
            this.picture = picture;
        }
        public double getTotalFee() {
            return totalFee;
        }

        public void setTotalFee(double totalFee) {
            this.totalFee = totalFee;
        }

        public int getCustomStatus() {
            return customStatus;
        }

        public void setCustomStatus(int customStatus) {
            this.customStatus = customStatus;
        }

        public String getCarNumber() {
            return carNumber;
        }

        public void setCarNumber(String carNumber) {
            this.carNumber = carNumber;
        }

        public String getJiashizhengImage() {
            return jiashizhengImage;
        }

        public void setJiashizhengImage(String jiashizhengImage) {
            this.jiashizhengImage = jiashizhengImage;
        }

        public String getRentIdentityImage() {
            return rentIdentityImage;
        }

        public void setRentIdentityImage(String rentIdentityImage) {
            this.rentIdentityImage = rentIdentityImage;
        }

        public String getUserAccount() {
            return userAccount;
        }

        public void setUserAccount(String userAccount) {
            this.userAccount = userAccount;
        }

        /**
         * customName is returned as stored, so a null from the input stays null.
         */
        public String getCustomName() {
            return customName;
        }

        public void setCustomName(String customName) {
            this.customName = customName;
        }


    }
}

/*
 * Holds the login reply as a BaseBean subclass whose single data field is a DataEntity with the
 * user's full profile: ids, names, certification states, document image references, car details,
 * balances, counts and registration platform. The DataEntity fields match those of MyInfo one for
 * one, but here each login result is its own instance rather than shared static state. Getters and
 * setters only store and return, so values reach MyInfo only if a caller copies each one across.
 */
package com.mivolix.carpool.rentcar.bean.result;

import com.mivolix.carpool.rentcar.bean.BaseBean;

public class GetLoginResult extends BaseBean {

	/**
	 * Null until setData runs, so reading any profile field needs a null check on getData first.
	 */
	private DataEntity data;

	public DataEntity getData() {
		return data;
	}

	public void setData(DataEntity data) {
		this.data = data;
	}

	/**
	 * Static nested so it can be built without a GetLoginResult; unlike
	 * CommitOrderResult.DataEntity, it does not implement Serializable.
	 */
	public static class DataEntity {
		/**
		 * userId defaults to 0 when never set, and a caller cannot tell that apart from a stored
		 * 0.
		 */
		private int userId;
		private String nickName; // 昵称，用户信息
		private String name;
		private String picture;// 头像
		private String userAccount;// 手机号，用户真实姓名
		private String password;// 登陆密码
		/**
		 * carownerCert and rentCert default to 0 when never set, the value their comments give for
		 * not certified.
		 */
		private int carownerCert; // 车主认证状态，0，未认证，1，认证中，2，认证通过
		private int rentCert; // 租客认证状态，0，未认证，1，认证中，2，认证通过
		private String rentName; // 租客真实姓名
		private String rentDriverImage; // 驾驶证照片
		private String rentIdentityImage;// 身份证照片

		private String carBrand; // 车辆品牌
		private String carNumber;// 车牌号码
		private String carOwnerName;// 车主真实姓名
		private String carOwnerIdentityImage; // 身份证照片
		private String carOwnerDriverImage; // 驾驶证照片

		private int sex; // 姓别，0，为男，1女
		private String photoImage; // 头像

		/**
		 * carOwnerStatus is a second owner certification value next to carownerCert; the two are
		 * stored independently, and nothing keeps them in step.
		 */
		private int carOwnerStatus; // 车主认证状态

		/**
		 * totalFee and totalFee_p are separate double balances, each set by its own setter, so a
		 * change to one leaves the other as it was.
		 */
		private double totalFee;
		private String carBrand_p; // 车辆品牌。拼车
		private double totalFee_p; // 用户余额

		private String carImage;
		/**
		 * Counts are ints that default to 0, so a profile with no orders reads the same as one
		 * whose counts were never filled in.
		 */
		private int finishOrderCount; // 接单数
		private int finishPincheCount; // 拼车数

		private String xingshizhengImage;// 行驶证照片

		/**
		 * platFrom is an int with no range check, so values other than the 0 and 1 named in its
		 * comment are kept as given.
		 */
		private int platFrom;// 用户注册平台：0，rentcar ，1，pinchecar
		private String customIdentiyId;// 身份证号
		private String customName;// 真实姓名
		private int customStatus;// 拼车审核状态
		/**
		 * jiashizhengImage is a string like the other image fields; nothing here checks its form
		 * or whether it is empty.
		 */
		private String jiashizhengImage;
		
		/**
		 * The getters and setters below do not follow the field order; each pair simply reads or
		 * writes its own field.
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

		public String getCustomName() {
			return customName;
		}

		public void setCustomName(String customName) {
			this.customName = customName;
		}
		
		
	}
}

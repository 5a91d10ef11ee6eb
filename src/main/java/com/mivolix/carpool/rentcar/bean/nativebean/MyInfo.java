/*
 * Holds the signed-in user's profile as class-wide static fields, so every caller in the process
 * reads and writes one shared copy, with no instance to create or pass around. Its fields match
 * those of GetLoginResult.DataEntity one for one, but nothing here copies between them, so callers
 * must set each value themselves. Until a setter runs, numbers read as 0 or 0.0 and strings as
 * null. Each setter overwrites the current value with no check or range test.
 */
package com.mivolix.carpool.rentcar.bean.nativebean;

/**
 * Used only through its static members; a new MyInfo() instance would carry no state of its own
 * and would see the same values as every other caller.
 */
public class MyInfo {
	/**
	 * Stays 0 until setUserId runs, so a read of 0 may mean no profile has been stored yet.
	 */
	private static int userId;
	private static String nickName; // 昵称，用户信息
	private static String name;
	private static String picture;// 头像
	private static String userAccount;// 手机号，用户真实姓名
	private static String password;// 登陆密码
	/**
	 * Before any set this reads 0, the value the comment gives for not certified, so an unset
	 * profile looks uncertified; 1 and 2 can only come from setCarownerCert.
	 */
	private static int carownerCert; // 车主认证状态，0，未认证，1，认证中，2，认证通过
	private static int rentCert; // 租客认证状态，0，未认证，1，认证中，2，认证通过
	private static String rentName; // 租客真实姓名
	private static String rentDriverImage; // 驾驶证照片
	private static String rentIdentityImage;// 身份证照片

	private static String carBrand; // 车辆品牌
	private static String carNumber;// 车牌号码
	private static String carOwnerName;// 车主真实姓名
	private static String carOwnerIdentityImage; // 身份证照片
	private static String carOwnerDriverImage; // 驾驶证照片
	
	private static int sex; // 姓别，0，为男，1女
	private static String photoImage; // 头像
	
	/**
	 * Separate from carownerCert: writing one leaves the other untouched, so code that shows owner
	 * status must know which of the two it reads.
	 */
	private static int carOwnerStatus; // 车主认证状态
	
	/**
	 * Kept as a double; totalFee and totalFee_p are independent balances, and neither setter
	 * adjusts the other.
	 */
	private static double totalFee; // 用户余额
	private static String carBrand_p; // 车辆品牌。拼车
	private static double totalFee_p; // 用户余额
	
	private static String carImage;
	/**
	 * Counts are plain ints set from outside; nothing here increments them, so they change only
	 * when setFinishOrderCount or setFinishPincheCount is called.
	 */
	private static int finishOrderCount; // 接单数
	private static int finishPincheCount; // 拼车数
	
	private static String xingshizhengImage;// 行驶证照片
	
	/**
	 * Only an int with no range check, so values other than the 0 and 1 named in the comment are
	 * stored as given.
	 */
	private static int platFrom;// 用户注册平台：0，rentcar ，1，pinchecar
	private static String customIdentiyId;// 身份证号
	private static String customName;// 真实姓名
	private static int customStatus;// 拼车审核状态
	private static String jiashizhengImage;// 驾驶证照片
	
	
	public static int getUserId() {
		return userId;
	}
	/**
	 * Replacing the id does not clear the other fields, so switching users means resetting each
	 * remaining field as well, or the previous user's values stay readable.
	 */
	public static void setUserId(int userId) {
		MyInfo.userId = userId;
	}
	public static String getNickName() {
		return nickName;
	}
	public static void setNickName(String nickName) {
		MyInfo.nickName = nickName;
	}
	public static String getPicture() {
		return picture;
	}
	public static void setPicture(String picture) {
		MyInfo.picture = picture;
	}
	public static int getRentCert() {
		return rentCert;
	}
	public static void setRentCert(int rentCert) {
		MyInfo.rentCert = rentCert;
	}
	public static String getRentName() {
		return rentName;
	}
	public static void setRentName(String rentName) {
		MyInfo.rentName = rentName;
	}
	public static String getUserAccount() {
		return userAccount;
	}
	public static void setUserAccount(String userAccount) {
		MyInfo.userAccount = userAccount;
	}
	public static String getPassword() {
		return password;
	}
	/**
	 * Stores the value as given in the shared static field, where any caller can read it back
	 * through getPassword.
	 */
	public static void setPassword(String password) {
		MyInfo.password = password;
	}
	public static String getRentIdentityImage() {
		return rentIdentityImage;
	}
	public static void setRentIdentityImage(String rentIdentityImage) {
		MyInfo.rentIdentityImage = rentIdentityImage;
	}
	public static String getRentDriverImage() {
		return rentDriverImage;
	}
	public static void setRentDriverImage(String rentDriverImage) {
		MyInfo.rentDriverImage = rentDriverImage;
	}
	public static int getCarownerCert() {
		return carownerCert;
	}
	public static void setCarownerCert(int carownerCert) {
		MyInfo.carownerCert = carownerCert;
	}
	
	public static String getCarNumber() {
		return carNumber;
	}
	public static void setCarNumber(String carNumber) {
		MyInfo.carNumber = carNumber;
	}
	public static String getCarBrand() {
		return carBrand;
	}
	public static void setCarBrand(String carBrand) {
		MyInfo.carBrand = carBrand;
	}
	public static String getCarOwnerName() {
		return carOwnerName;
	}
	public static void setCarOwnerName(String carOwnerName) {
		MyInfo.carOwnerName = carOwnerName;
	}
	public static String getCarOwnerIdentityImage() {
		return carOwnerIdentityImage;
	}
	public static void setCarOwnerIdentityImage(String carOwnerIdentityImage) {
		MyInfo.carOwnerIdentityImage = carOwnerIdentityImage;
	}
	public static String getCarOwnerDriverImage() {
		return carOwnerDriverImage;
	}
	public static void setCarOwnerDriverImage(String carOwnerDriverImage) {
		MyInfo.carOwnerDriverImage = carOwnerDriverImage;
	}
	public static double getTotalFee() {
		return totalFee;
	}
	public static void setTotalFee(double totalFee) {
		MyInfo.totalFee = totalFee;
	}
	public static int getSex() {
		return sex;
	}
	public static void setSex(int sex) {
		MyInfo.sex = sex;
	}
	public static String getPhotoImage() {
		return photoImage;
	}
	public static void setPhotoImage(String photoImage) {
		MyInfo.photoImage = photoImage;
	}
	public static int getCarOwnerStatus() {
		return carOwnerStatus;
	}
	public static void setCarOwnerStatus(int carOwnerStatus) {
		MyInfo.carOwnerStatus = carOwnerStatus;
	}
	public static String getCarBrand_p() {
		return carBrand_p;
	}
	public static void setCarBrand_p(String carBrand_p) {
		MyInfo.carBrand_p = carBrand_p;
	}
	public static double getTotalFee_p() {
		return totalFee_p;
	}
	public static void setTotalFee_p(double totalFee_p) {
		MyInfo.totalFee_p = totalFee_p;
	}
	public static String getName() {
		return name;
	}
	public static void setName(String name) {
		MyInfo.name = name;
	}
	public static String getCarImage() {
		return carImage;
	}
	public static void setCarImage(String carImage) {
		MyInfo.carImage = carImage;
	}
	public static int getFinishOrderCount() {
		return finishOrderCount;
	}
	public static void setFinishOrderCount(int finishOrderCount) {
		MyInfo.finishOrderCount = finishOrderCount;
	}
	public static int getFinishPincheCount() {
		return finishPincheCount;
	}
	public static void setFinishPincheCount(int finishPincheCount) {
		MyInfo.finishPincheCount = finishPincheCount;
	}
	public static String getXingshizhengImage() {
		return xingshizhengImage;
	}
	public static void setXingshizhengImage(String xingshizhengImage) {
		MyInfo.xingshizhengImage = xingshizhengImage;
	}
	public static int getPlatFrom() {
		return platFrom;
	}
	public static void setPlatFrom(int platFrom) {
		MyInfo.platFrom = platFrom;
	}
	public static String getCustomIdentiyId() {
		return customIdentiyId;
	}
	public static void setCustomIdentiyId(String customIdentiyId) {
		MyInfo.customIdentiyId = customIdentiyId;
	}
	public static int getCustomStatus() {
		return customStatus;
	}
	public static void setCustomStatus(int customStatus) {
		MyInfo.customStatus = customStatus;
	}
	public static String getJiashizhengImage() {
		return jiashizhengImage;
	}
	public static void setJiashizhengImage(String jiashizhengImage) {
		MyInfo.jiashizhengImage = jiashizhengImage;
	}
	public static String getCustomName() {
		return customName;
	}
	public static void setCustomName(String customName) {
		MyInfo.customName = customName;
	}
	
}

/*
 * Holds one order record as a DataEntity nested under a BaseBean subclass, and GetOrderListResult
 * reuses the same DataEntity for each row of an order list. DataEntity gathers order ids and
 * number, times as strings, fee amounts as doubles, status and flag ints, and car and user
 * details. Nothing here computes or checks values; for example, allCost is stored as given rather
 * than summed from rentFee, platServiceFee and foregift.
 */
package com.mivolix.carpool.rentcar.bean.result;

import com.mivolix.carpool.rentcar.bean.BaseBean;

import java.io.Serializable;

public class CommitOrderResult extends BaseBean {

	/**
	 * Null until setData runs, so callers reading order fields must check it first or hit a
	 * NullPointerException.
	 */
	private DataEntity data;

	public DataEntity getData() {
		return data;
	}

	public void setData(DataEntity data) {
		this.data = data;
	}

	/**
	 * Static nested and Serializable, so an order row can exist without its wrapper and be passed
	 * through Java serialization on its own.
	 */
	public static class DataEntity implements Serializable {
		/**
		 * orderId is an int id and orderNumber is a separate string; no code here links the two.
		 */
		private int orderId;
		private String orderNumber; // 订单编号，后台生成
		private int userId; // 用户id
		private int carId;
		/**
		 * All times are kept as strings exactly as set, so sorting or comparing them requires the
		 * caller to parse them.
		 */
		private String signTime; // 下单时间
		private String cancelOrderTime; // 取消订单时间

		private String takeTime; // 取车时间
		private String repayTime; // 还车时间

		private String duration;// 租赁时长
		private double rentFee; // 租赁时长费用
		private double platServiceFee; // 平台服务费
		private double foregift; // 租车押金
		/**
		 * Money is held in doubles, so sums can carry binary rounding error (0.1 + 0.2 gives
		 * 0.30000000000000004); nothing here rounds them.
		 */
		private double allCost; // 总金额，押金等总共
		private String payTime; // 支付时间
		/**
		 * isTransfer and isInVoice are ints rather than booleans, so any number is accepted; what
		 * each number means is not defined in this class.
		 */
		private int isTransfer; // 是否转车
		private int isInVoice; // 是否开发票
		private int orderStauts; // 订单状态
		private String rentName; // 租车人姓名
		private String carOwnerTel; // 车主电话号码
		private String carName; // 车辆型号
		private String carImage1; // 车辆图片
		private String output; // 排量，比如1.6TI，6AT

		/**
		 * carTrans has no range check; it is stored and returned as an int exactly as given.
		 */
		private int carTrans;

		private int loadPeopleCount; // 乘载人数
		private String nickName; // 昵称，用户信息
		private String userAccount;// 手机号，用户真实姓名
		/**
		 * Defaults to 0 when not set; the comment ties 1 to pinchecar, and any other value is
		 * stored unchanged.
		 */
		private int type; // 用来区分是否是pinchecar还是rentcar，1代表pincer

		public int getOrderId() {
			return orderId;
		}

		public void setOrderId(int orderId) {
			this.orderId = orderId;
		}

		public String getOrderNumber() {
			return orderNumber;
		}

		public void setOrderNumber(String orderNumber) {
			this.orderNumber = orderNumber;
		}

		public int getUserId() {
			return userId;
		}

		public void setUserId(int userId) {
			this.userId = userId;
		}

		public int getCarId() {
			return carId;
		}

		public void setCarId(int carId) {
			this.carId = carId;
		}

		public String getSignTime() {
			return signTime;
		}

		public void setSignTime(String signTime) {
			this.signTime = signTime;
		}

		public String getCancelOrderTime() {
			return cancelOrderTime;
		}

		public void setCancelOrderTime(String cancelOrderTime) {
			this.cancelOrderTime = cancelOrderTime;
		}

		public String getTakeTime() {
			return takeTime;
		}

		public void setTakeTime(String takeTime) {
			this.takeTime = takeTime;
		}

		public String getRepayTime() {
			return repayTime;
		}

		public void setRepayTime(String repayTime) {
			this.repayTime = repayTime;
		}

		public String getDuration() {
			return duration;
		}

		public void setDuration(String duration) {
			this.duration = duration;
		}

		public double getRentFee() {
			return rentFee;
		}

		public void setRentFee(double rentFee) {
			this.rentFee = rentFee;
		}

		public double getPlatServiceFee() {
			return platServiceFee;
		}

		public void setPlatServiceFee(double platServiceFee) {
			this.platServiceFee = platServiceFee;
		}

		public double getForegift() {
			return foregift;
		}

		public void setForegift(double foregift) {
			this.foregift = foregift;
		}

		public double getAllCost() {
			return allCost;
		}

		public void setAllCost(double allCost) {
			this.allCost = allCost;
		}

		public String getPayTime() {
			return payTime;
		}

		public void setPayTime(String payTime) {
			this.payTime = payTime;
		}

		public int getIsTransfer() {
			return isTransfer;
		}

		public void setIsTransfer(int isTransfer) {
			this.isTransfer = isTransfer;
		}

		public int getIsInVoice() {
			return isInVoice;
		}

		public void setIsInVoice(int isInVoice) {
			this.isInVoice = isInVoice;
		}

		public int getOrderStauts() {
			return orderStauts;
		}

		public void setOrderStauts(int orderStauts) {
			this.orderStauts = orderStauts;
		}

		public String getRentName() {
			return rentName;
		}

		public void setRentName(String rentName) {
			this.rentName = rentName;
		}

		public String getCarOwnerTel() {
			return carOwnerTel;
		}

		public void setCarOwnerTel(String carOwnerTel) {
			this.carOwnerTel = carOwnerTel;
		}

		public String getCarName() {
			return carName;
		}

		public void setCarName(String carName) {
			this.carName = carName;
		}

		public String getCarImage1() {
			return carImage1;
		}

		public void setCarImage1(String carImage1) {
			this.carImage1 = carImage1;
		}

		public String getOutput() {
			return output;
		}

		public void setOutput(String output) {
			this.output = output;
		}

		public int getCarTrans() {
			return carTrans;
		}

		public void setCarTrans(int carTrans) {
			this.carTrans = carTrans;
		}

		public int getLoadPeopleCount() {
			return loadPeopleCount;
		}

		public void setLoadPeopleCount(int loadPeopleCount) {
			this.loadPeopleCount = loadPeopleCount;
		}

		public String getNickName() {
			return nickName;
		}

		public void setNickName(String nickName) {
			this.nickName = nickName;
		}

		public String getUserAccount() {
			return userAccount;
		}

		public void setUserAccount(String userAccount) {
			this.userAccount = userAccount;
		}

		public int getType() {
			return type;
		}

		public void setType(int type) {
			this.type = type;
		}

	}
}

/*
 * Passenger order record that is passed between detail screens as a Serializable extra. Every
 * field is read-only except state. State has a setter so a screen can change it locally.
 */
package com.mivolix.carpool.entity;

import java.io.Serializable;

/**
 * 乘客的一条拼车订单（userShare.do 的 results），订单详情页之间以 "PC_Record" 传递
 */
public class PC_Record implements Serializable {

	/**
	 * Fixed serialization version id, shared by every instance written to or read from an extra.
	 */
	private static final long serialVersionUID = 1L;
	private String orderId;
	private String origin;
	private String termini;
	// 出发时间，毫秒时间戳
	private String startDate;
	private String realname;
	private String account;
	private String picture;
	private String photo;
	private String brand;
	private String plate;
	private String quantity;
	/**
	 * The three amounts are boxed Doubles, so each may be null when not filled in, and unboxing
	 * one without a check throws.
	 */
	private Double outlay;
	private Double premium;
	private Double money;
	private int state;
	/**
	 * The status text is held apart from state, so calling setState leaves this text unchanged.
	 */
	private String stateStr;

	public String getOrderId() {
		return orderId;
	}

	public String getOrigin() {
		return origin;
	}

	public String getTermini() {
		return termini;
	}

	public String getStartDate() {
		return startDate;
	}

	public String getRealname() {
		return realname;
	}

	public String getAccount() {
		return account;
	}

	public String getPicture() {
		return picture;
	}

	public String getPhoto() {
		return photo;
	}

	public String getBrand() {
		return brand;
	}

	public String getPlate() {
		return plate;
	}

	public String getQuantity() {
		return quantity;
	}

	public Double getOutlay() {
		return outlay;
	}

	public Double getPremium() {
		return premium;
	}

	public Double getMoney() {
		return money;
	}

	public int getState() {
		return state;
	}

	public void setState(int state) {
		this.state = state;
	}

	public String getStateStr() {
		return stateStr;
	}

}

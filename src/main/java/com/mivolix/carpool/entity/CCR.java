/*
 * Data holder for one passenger: order ID, user id, name, picture, and the order state both as an
 * int code and as display text, all read-only through getters.
 */
package com.mivolix.carpool.entity;

/**
 * 车主的一次拼车里的一位乘客及其订单（shareOrder.do 的 shOrders）
 */
public class CCR {
	private String ID;
	private String userId;
	private String realname;
	private String picture;
	private int state;
	private String stateStr;

	public String getID() {
		return ID;
	}

	public String getUserId() {
		return userId;
	}

	public String getRealname() {
		return realname;
	}

	public String getPicture() {
		return picture;
	}

	public int getState() {
		return state;
	}

	public String getStateStr() {
		return stateStr;
	}
}

/*
 * Read-only holder for an owner's trip fee and total seat count, both kept as strings.
 */
package com.mivolix.carpool.entity;

/**
 * 车主的一次拼车的费用和座位数（shareOrder.do 的 obj）
 */
public class PC_Order_info {
	private String outlay;
	private String allseat;

	public String getOutlay() {
		return outlay;
	}

	public String getAllseat() {
		return allseat;
	}
}

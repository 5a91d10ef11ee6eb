/*
 * Holds one income or expense entry: a date-time string, a double amount and an int flag telling
 * which direction the amount goes.
 */
package com.mivolix.carpool.rentcar.bean.nativebean;

public class ShouZhiBean {
	private String dateTime;
	private double price;
	private int shouOrZhi; // 0，支出1，收入
	
	public String getDateTime() {
		return dateTime;
	}
	public void setDateTime(String dateTime) {
		this.dateTime = dateTime;
	}
	public int getShouOrZhi() {
		return shouOrZhi;
	}
	public void setShouOrZhi(int shouOrZhi) {
		this.shouOrZhi = shouOrZhi;
	}
	public double getPrice() {
		return price;
	}
	public void setPrice(double price) {
		this.price = price;
	}
	
	
}

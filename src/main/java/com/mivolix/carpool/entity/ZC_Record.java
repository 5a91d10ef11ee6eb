/*
 * Serializable record for one rental listing, keeping plate, model, state, image URL and daily
 * rent as plain strings.
 */
package com.mivolix.carpool.entity;

import java.io.Serializable;

/**
 * @ClassName: ZC_Record
 */
public class ZC_Record implements Serializable {

	private static final long serialVersionUID = 1L;
	// 车牌
	private String platenum;
	// 车模
	private String modle;
	// 状态
	private String state;
	// 图片
	private String imgurl;
	// 日租金
	private String days;

	public ZC_Record() {
		super();
	}

	/**
	 * Arguments map in order: card to platenum, mode to modle, state, url to imgurl, days; each is
	 * stored as given, null included.
	 */
	public ZC_Record(String card, String mode, String state, String url, String days) {
		super();
		this.platenum = card;
		this.modle = mode;
		this.state = state;
		this.imgurl = url;
		this.days = days;
	}

	public String getState() {
		return state;
	}

	public void setState(String state) {
		this.state = state;
	}

	public String getImgurl() {
		return imgurl;
	}

	public void setImgurl(String imgurl) {
		this.imgurl = imgurl;
	}

	public String getPlatenum() {
		return platenum;
	}

	public void setPlatenum(String platenum) {
		this.platenum = platenum;
	}

	public String getModle() {
		return modle;
	}

	public void setModle(String modle) {
		this.modle = modle;
	}

	/**
	 * Returned as the raw string; nothing here parses or formats it as a number.
	 */
	public String getDays() {
		return days;
	}

	public void setDays(String days) {
		this.days = days;
	}

}

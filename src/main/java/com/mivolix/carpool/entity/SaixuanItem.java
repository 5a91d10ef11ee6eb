/*
 * Filter-list entry with a name, a line, a time, the remaining seat count (synum) and the total
 * seat count (allnum). It has getters only.
 */
package com.mivolix.carpool.entity;

/**
 * 筛选列表的一项：名称、线路、时间、剩余座位、总座位
 */
public class SaixuanItem {
	private String name;
	private String line;
	private String time;
	private int synum;
	private int allnum;

	public String getName() {
		return name;
	}

	public String getLine() {
		return line;
	}

	public String getTime() {
		return time;
	}

	public int getSynum() {
		return synum;
	}

	public int getAllnum() {
		return allnum;
	}
}

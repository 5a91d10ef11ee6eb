/*
 * Immutable, serializable route of origin, destination and time text. All three are set once in
 * the constructor and only read back afterwards.
 */
package com.mivolix.carpool.entity;

import java.io.Serializable;

/**
 * 一条线路：出发地、目的地、出发时间
 */
public class RoadLine implements Serializable {

	private static final long serialVersionUID = 1L;
	private String from;
	private String to;
	private String time;

	public RoadLine(String from, String to, String time) {
		this.from = from;
		this.to = to;
		this.time = time;
	}

	public String getFrom() {
		return from;
	}

	public String getTo() {
		return to;
	}

	public String getTime() {
		return time;
	}
}

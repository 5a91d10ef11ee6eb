/*
 * Value object for a chosen popup list entry: its text, its position and a list type code.
 */
package com.mivolix.carpool.eventmessage;

/**
 * 弹出列表中选中的一项：文字、位置和列表类型
 */
public class Info_popu {
	private String text;
	private int position;
	private int type;

	public Info_popu(String text, int position, int type) {
		this.text = text;
		this.position = position;
		this.type = type;
	}
}

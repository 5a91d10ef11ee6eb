/*
 * Immutable pair of a popup option's label and its numeric id, both set once in the constructor.
 */
package com.mivolix.carpool.entity;

/**
 * 弹出窗口的一个选项：显示的文字和选中后发出的 id
 */
public class PopuEventMessage {
	private String action;
	private int id;

	public PopuEventMessage(String action, int id) {
		this.action = action;
		this.id = id;
	}

	public String getAction() {
		return action;
	}

	public int getId() {
		return id;
	}
}

/*
 * Serializable menu entry holding a name, an int resource, a type, a tag, a boolean state flag and
 * an auth state code whose text form getRzztStr derives from that code.
 */
package com.mivolix.carpool.entity;

import java.io.Serializable;

public class MenuItemEntity implements Serializable {

	private static final long serialVersionUID = 1L;
	private String name;
	private int res;
	private int type;
	private String tag;
	/**
	 * The no-argument constructor leaves state true and authState 0; the full constructor
	 * overwrites both but leaves rzztStr at its default.
	 */
	private boolean state = true;
	private int authState = 0;
	private String rzztStr = "";

	public MenuItemEntity() {
		super();
	}

	public MenuItemEntity(String name, int res, int type, String tag, boolean state, int authState) {
		super();
		this.name = name;
		this.res = res;
		this.type = type;
		this.tag = tag;
		this.state = state;
		this.authState = authState;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public int getRes() {
		return res;
	}

	public void setRes(int res) {
		this.res = res;
	}

	public int getType() {
		return type;
	}

	public void setType(int type) {
		this.type = type;
	}

	public String getTag() {
		return tag;
	}

	public void setTag(String tag) {
		this.tag = tag;
	}

	public boolean isState() {
		return state;
	}

	public void setState(boolean state) {
		this.state = state;
	}

	/**
	 * getRzzt and setRzzt read and write authState, so both names refer to one field.
	 */
	public int getRzzt() {
		return authState;
	}

	public void setRzzt(int authState) {
		this.authState = authState;
	}

	/**
	 * Codes 0 through 4 each return a fixed literal, so text stored by setRzztStr only comes back
	 * for other codes such as 5 or -1.
	 */
	public String getRzztStr() {
		String s;
		switch (authState) {
		case 0:
			s = "";
			break;
		case 1:
			s = "";
			break;
		case 2:
			s = "";
			break;
		case 3:
			s = "";
			break;
		case 4:
			s = "";
			break;
		default:
			s = rzztStr;
			break;
		}

		return s;
	}

	public void setRzztStr(String rzztStr) {
		this.rzztStr = rzztStr;
	}

}

/*
 * Serializable event carrying an int type, an int choice and a string, all given to the
 * constructor and changeable through setters.
 */
package com.mivolix.carpool.eventmessage;

import java.io.Serializable;

/**
 * @ClassName: DialogEvent
 */
public class DialogEvent implements Serializable {

	private static final long serialVersionUID = 1L;

	private int type;
	private int choose;
	private String str;

	/**
	 * No no-argument constructor exists, so every instance must supply all three values.
	 */
	public DialogEvent(int type, int choose, String str) {
		super();
		this.type = type;
		this.choose = choose;
		this.str = str;
	}

	public int getType() {
		return type;
	}

	public void setType(int type) {
		this.type = type;
	}

	public int getChoose() {
		return choose;
	}

	public void setChoose(int choose) {
		this.choose = choose;
	}

	public String getStr() {
		return str;
	}

	public void setStr(String str) {
		this.str = str;
	}

}

/*
 * Message holder. id is write-only here through setID, title and message are read-write, and the
 * release time is read-only. The read flag is a string that starts as "false" and changes through
 * setReaded.
 */
package com.mivolix.carpool.entity;

/**
 * 一条消息：消息中心的列表项，也是推送存入数据库的一行（id 为主键）
 */
public class MessageEnt {
	private String id;
	private String title;
	private String msg;
	// 发布时间，毫秒时间戳
	private String release_time;
	private String readed = "false";

	public void setID(String id) {
		this.id = id;
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public String getMsg() {
		return msg;
	}

	public void setMsg(String msg) {
		this.msg = msg;
	}

	public String getRelease_time() {
		return release_time;
	}

	public String getReaded() {
		return readed;
	}

	public void setReaded(String readed) {
		this.readed = readed;
	}
}

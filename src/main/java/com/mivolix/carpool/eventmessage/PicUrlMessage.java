/*
 * Serializable message pairing an image path with an int code for the receiver it targets.
 */
package com.mivolix.carpool.eventmessage;

import java.io.Serializable;

/**
 * @ClassName: PicUrlMessage 图片路径信息
 */
public class PicUrlMessage implements Serializable {

	private static final long serialVersionUID = 1L;
	// 图片路径
	private String picPath;
	// 接收此消息的对象
	private int receiverType;

	/**
	 * This constructor leaves picPath null and receiverType 0 until the setters run.
	 */
	public PicUrlMessage() {
		super();
	}

	public PicUrlMessage(String path, int receiver) {
		super();
		this.picPath = path;
		this.receiverType = receiver;
	}

	public String getPicPath() {
		return picPath;
	}

	public void setPicPath(String picPath) {
		this.picPath = picPath;
	}

	public int getReceiverType() {
		return receiverType;
	}

	public void setReceiverType(int receiverType) {
		this.receiverType = receiverType;
	}

}

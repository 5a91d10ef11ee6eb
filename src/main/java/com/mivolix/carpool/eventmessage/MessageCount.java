/*
 * Carries a new unread-message count, fixed at construction.
 */
package com.mivolix.carpool.eventmessage;

/**
 * 未读消息数量改变的通知
 */
public class MessageCount {
	private int count;

	public MessageCount(int count) {
		this.count = count;
	}

	public int getCount() {
		return count;
	}
}

/*
 * One page of messages; total is stored apart from results and is not derived from its size.
 */
package com.mivolix.carpool.entity;

import java.util.List;

/**
 * 消息中心的一页（queryNotice.do）
 */
public class MessageListEntity {
	private int total;
	private List<MessageEnt> results;

	public int getTotal() {
		return total;
	}

	public List<MessageEnt> getResults() {
		return results;
	}
}

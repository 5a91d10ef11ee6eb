/*
 * One account entry; the amount and the time stamp are strings, so callers must parse them before
 * arithmetic or formatting.
 */
package com.mivolix.carpool.entity;

/**
 * 账户明细的一条（accountDetail.do）
 */
public class MxEntity {
	private String money;
	private String summary;
	// 交易时间，毫秒时间戳
	private String tradeTime;

	public String getMoney() {
		return money;
	}

	public String getSummary() {
		return summary;
	}

	public String getTradeTime() {
		return tradeTime;
	}
}

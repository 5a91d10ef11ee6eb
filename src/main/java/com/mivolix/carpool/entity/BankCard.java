/*
 * Holds just a string id, read through its getter; no setter exists here.
 */
package com.mivolix.carpool.entity;

/**
 * 一个提现账户（getCardList.do）
 */
public class BankCard {
	private String id;

	public String getId() {
		return id;
	}
}

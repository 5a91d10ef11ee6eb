/*
 * Serializable holder of a single balance as a double, with a fixed serialVersionUID.
 */
package com.mivolix.carpool.entity;

import java.io.Serializable;

/**
 * 我的账户，提现页由它得到提现金额
 */
public class MyCount implements Serializable {

	private static final long serialVersionUID = 1L;
	private double money;

	public double getMoney() {
		return money;
	}
}

/*
 * Serializable type that declares only its version id, so it carries no state of its own.
 */
package com.mivolix.carpool.entity;

import java.io.Serializable;

/**
 * 订单的支付信息（payOrder.do 的 obj），原样交给支付页
 */
public class PayEntity implements Serializable {

	private static final long serialVersionUID = 1L;
}

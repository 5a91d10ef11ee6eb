/*
 * Serializable holder with no fields of its own. The fixed serialVersionUID replaces the computed
 * default, so stored forms stay compatible.
 */
package com.mivolix.carpool.entity;

import java.io.Serializable;

/**
 * 登录返回的车辆信息，原样保存在 MyApplication
 */
public class CarEntity implements Serializable {

	private static final long serialVersionUID = 1L;
}

/*
 * Holds a list of orders by reusing CommitOrderResult.DataEntity for each row; data stays null
 * until setData runs.
 */
package com.mivolix.carpool.rentcar.bean.result;

import com.mivolix.carpool.rentcar.bean.BaseBean;

import java.util.List;

public class GetOrderListResult extends BaseBean {
	List<CommitOrderResult.DataEntity> data;

	public List<CommitOrderResult.DataEntity> getData() {
		return data;
	}

	public void setData(List<CommitOrderResult.DataEntity> data) {
		this.data = data;
	}
}

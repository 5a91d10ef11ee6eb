/*
 * One order-list row holding its orders and a departure time; it also serves as its own
 * Comparator.
 */
package com.mivolix.carpool.carpool.bean.carpoolnative;

import com.mivolix.carpool.carpool.bean.result.GetOrderResult;

import java.util.Comparator;
import java.util.List;

/**
 * 订单列表的一行：一个车主路线订单，或同一乘客路线上的几个邀请；按出发时间排序
 */
public class OrderEntity implements Comparator<OrderEntity> {
    private List<GetOrderResult.DataEntity> data;
    private String time;//出发时间 yyyy-MM-dd HH:mm

    public List<GetOrderResult.DataEntity> getData() {
        return data;
    }

    public void setData(List<GetOrderResult.DataEntity> data) {
        this.data = data;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    @Override
    public int compare(OrderEntity a, OrderEntity b) {
        // Plain string comparison, which is chronological only because the fixed zero-padded
        // format sorts like time; both times must be non-null.
        return a.getTime().compareTo(b.getTime());
    }
}

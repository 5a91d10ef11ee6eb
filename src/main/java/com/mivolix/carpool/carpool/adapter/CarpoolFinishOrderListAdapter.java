/*
 * Adapts grouped finished orders: each inner list becomes one OrderEntity row, and the rows go to
 * CarpoolOrderListAdapter with the extra argument 1.
 */
package com.mivolix.carpool.carpool.adapter;

import android.content.Context;

import com.mivolix.carpool.carpool.bean.carpoolnative.OrderEntity;
import com.mivolix.carpool.carpool.bean.result.GetOrderResult;

import java.util.ArrayList;
import java.util.List;

/**
 * 已完成的拼车订单列表：每组订单一行，显示方式同 CarpoolOrderListAdapter 的已完成页
 */
public class CarpoolFinishOrderListAdapter extends CarpoolOrderListAdapter {
    public CarpoolFinishOrderListAdapter(Context context, List<List<GetOrderResult.DataEntity>> list) {
        super(context, rows(list), 1);
    }

    /**
     * Keeps the outer list's order and sets only data, so an empty group still yields a row; the
     * outer list must be non-null.
     */
    private static List<OrderEntity> rows(List<List<GetOrderResult.DataEntity>> list) {
        List<OrderEntity> rows = new ArrayList<>();
        for (List<GetOrderResult.DataEntity> data : list) {
            OrderEntity row = new OrderEntity();
            row.setData(data);
            rows.add(row);
        }
        return rows;
    }
}

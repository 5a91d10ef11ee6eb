/*
 * Binds rental orders into list rows that show the renter's name, order number, total cost, use
 * period and a status label, with a call control for some statuses. getView reuses rows through a
 * holder tag and rebinds every field on each call, including the call button's listener. A tap on
 * that button hands the renter's account to the phone dialer.
 */
package com.mivolix.carpool.rentcar.adapter;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ab.util.AbStrUtil;
import com.mivolix.carpool.R;
import com.mivolix.carpool.rentcar.bean.result.CommitOrderResult;

import java.util.List;

public class OwnerOrderListAdapter extends BaseAdapter {
    private Context context;
    private List<CommitOrderResult.DataEntity> list;
    private LayoutInflater inflater;

    public OwnerOrderListAdapter(Context context, List<CommitOrderResult.DataEntity> list) {
        this.context = context;
        this.list = list;
        if (context != null) {
            // Set only when a context is given; getCount returns 0 without one, so getView, which
            // needs it, is not reached.
            inflater = LayoutInflater.from(context);
        }
    }

    @Override
    public int getCount() {
        if (context != null && list != null) {
            return list.size();
        }
        return 0;
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View view, final ViewGroup viewGroup) {
        ViewHolder holder = null;

        if (view == null) {
            holder = new ViewHolder();
            view = inflater.inflate(R.layout.lv_owner_order_list_item, viewGroup, false);
            holder.tvUserName = (TextView) view.findViewById(R.id.tv_owner_order_item_user_name);
            holder.tvOrderStatus = (TextView) view.findViewById(R.id.tv_owner_order_item_order_status);
            holder.tvTotalFee = (TextView) view.findViewById(R.id.tv_owner_order_item_rent_car_price);
            holder.tvOrderNum = (TextView) view.findViewById(R.id.tv_owner_order_item_order_num);
            holder.tvUseTime = (TextView) view.findViewById(R.id.tv_owner_order_item_use_time);
            holder.llCall = (LinearLayout) view.findViewById(R.id.ll_owner_order_item_call);
            holder.btnCall = (Button) view.findViewById(R.id.btn_owner_order_item_call);

            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }

        final CommitOrderResult.DataEntity order = list.get(position);
        String name;
        // When AbStrUtil reports the nickname as empty, the account is shown in its place.
        if (AbStrUtil.isEmpty(order.getNickName())) {
            name = order.getUserAccount();
        } else {
            name = order.getNickName();
        }
        holder.tvUserName.setText(name);
        holder.tvOrderNum.setText(order.getOrderNumber());
        // The cast drops the fraction rather than rounding: an all-in cost of 199.9 shows as
        // "￥199".
        holder.tvTotalFee.setText("￥" + (int)order.getAllCost());
        // substring(5) drops the first five characters of each time string, so both must be at
        // least five characters long or an exception is thrown.
        holder.tvUseTime.setText(order.getTakeTime().substring(5) + " 至 " + order.getRepayTime().substring(5));

        // The call strip is shown only for statuses 2 and 3, paid awaiting pickup and picked up
        // awaiting return; a value outside 1 to 5 changes neither label nor strip, so the row
        // keeps what it last showed.
        if (order.getOrderStauts() == 1) { //待支付
            holder.llCall.setVisibility(View.GONE);
            holder.tvOrderStatus.setText("待支付");
        } else if (order.getOrderStauts() == 2) {//待取车
            holder.llCall.setVisibility(View.VISIBLE);
            holder.tvOrderStatus.setText("已支付，待取车");
        } else if (order.getOrderStauts() == 3) {//待还车
            holder.llCall.setVisibility(View.VISIBLE);
            holder.tvOrderStatus.setText("已取车，待还车");
        } else if (order.getOrderStauts() == 4) {//还车
            holder.llCall.setVisibility(View.GONE);
            holder.tvOrderStatus.setText("已还车");
        } else if (order.getOrderStauts() == 5) {//完成
            holder.llCall.setVisibility(View.GONE);
            holder.tvOrderStatus.setText("已完成");
        }

        // Set again on each bind so the listener captures this row's order, not the order a
        // recycled view last held.
        holder.btnCall.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // ACTION_DIAL opens the dialer with the number filled in and does not place the
                // call; the account is used as the phone number.
                Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + order.getUserAccount()));
                context.startActivity(intent);

            }
        });


        return view;
    }

    /**
     * Caches a row's child views so recycled rows skip findViewById.
     */
    class ViewHolder {
        TextView tvUserName;
        TextView tvTotalFee;
        TextView tvOrderNum;
        TextView tvUseTime;
        TextView tvOrderStatus;
        LinearLayout llCall;
        Button btnCall;
    }

}

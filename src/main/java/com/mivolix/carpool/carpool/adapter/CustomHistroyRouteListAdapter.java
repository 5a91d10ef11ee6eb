/*
 * Shows past custom-route carpool orders in a ListView, reusing the order list's row layout.
 * getView fills the date, price, insurance share, addresses and head count from each
 * CustomHistoryRoute.DataEntity. It hides the status area and both buttons, so rows are
 * display-only and have no click handling.
 */
package com.mivolix.carpool.carpool.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ab.util.AbMathUtil;
import com.mivolix.carpool.R;
import com.mivolix.carpool.carpool.bean.result.CustomHistoryRoute;

import java.util.List;

/**
 * 说明：
 * 拼车长期订单列表
 */

public class CustomHistroyRouteListAdapter extends BaseAdapter {

    private Context context;
    private LayoutInflater inflater;
    /**
     * Backing data, stored as given. getView reads it at bind time, so changes appear only after
     * the caller refreshes the list.
     */
    private List<CustomHistoryRoute.DataEntity> list;

    public CustomHistroyRouteListAdapter(Context context, List<CustomHistoryRoute.DataEntity> list) {
        this.context = context;
        this.list = list;

        // With a null context inflater stays null; getCount then returns 0, so the null inflater
        // is not reached.
        if (context != null) {
            inflater = LayoutInflater.from(context);
        }
    }

    @Override
    public int getCount() {

        if (context != null && list != null) {
            return list.size();
        } else {
            return 0;
        }
    }

    @Override
    public Object getItem(int i) {

        return list.get(i);
    }

    @Override
    public long getItemId(int i) {

        // The position is the id, so ids shift when items move.
        return i;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup viewGroup) {

        ViewHolder holder;

        if (convertView == null) {
            // A row is inflated only when none is offered for reuse; its holder is kept in the tag
            // for later reuse.
            convertView = inflater.inflate(R.layout.lv_carpool_order_list_item, viewGroup, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        final CustomHistoryRoute.DataEntity entity = list.get(position);

        //座位保险
        holder.tvZuo.setText("(含" + AbMathUtil.round(entity.getTotalFee() - entity.getTravelFee(),1) + "元保险)");

        // Uses the same date rules as the order list: level 1 or 2 shows one start time as
        // MM月dd日HH:mm, and other levels show a start-end span of MM月dd日 pairs. Time strings
        // shorter than 11 characters make substring throw.
        if (entity.getLevel() == 1 || entity.getLevel() == 2) {
            String dateStr = entity.getStartTime().substring(5);
            String dateStr1 = dateStr.replace("-", "月");
            String dateStr2 = dateStr1.replace(" ", "日");
            holder.tvDate.setText(dateStr2);
        } else {
            String dateStr = entity.getStartTime().substring(5, 11);
            String dateStr1 = dateStr.replace("-", "月");
            String dateStr2 = dateStr1.replace(" ", "日");
            String endDateStr = entity.getEndTime().substring(5, 11);
            String endDateStr1 = endDateStr.replace("-", "月");
            String endDateStr2 = endDateStr1.replace(" ", "日");
            holder.tvDate.setText(dateStr2 + "-" + endDateStr2);
        }

        // Hiding the status block and both buttons on every bind keeps the rows display-only.
        // tvStatus and tvPoint are never set and stay as inflated.
        holder.rlStatus.setVisibility(View.GONE);
        holder.btnComment.setVisibility(View.GONE);
        holder.btnCancel.setVisibility(View.GONE);
        holder.tvPrice.setText("￥" + entity.getTotalFee());
        holder.tvStartAdd.setText(entity.getOriginCustom());
        holder.tvEndAdd.setText(entity.getTerminiCustom());
        // The head count is shown without a unit label, since this holder has no tvDanWei field.
        holder.tvRenCount.setText(entity.getTotalPeople() + "");

        return convertView;
    }

    /**
     * Caches one row's views. ButterKnife.bind fills its fields through the matching binding
     * class.
     */
    static class ViewHolder {
        @BindView(R.id.tv_carpool_order_list_item_date)
        TextView tvDate;
        @BindView(R.id.tv_carpool_order_list_item_ren_count)
        TextView tvRenCount;
        @BindView(R.id.tv_carpool_order_list_item_price)
        TextView tvPrice;
        @BindView(R.id.tv_carpool_order_list_item_status)
        TextView tvStatus;
        @BindView(R.id.tv_carpool_order_list_item_point)
        TextView tvPoint;
        @BindView(R.id.tv_carpool_order_list_item_start_add)
        TextView tvStartAdd;
        @BindView(R.id.tv_carpool_order_list_item_end_add)
        TextView tvEndAdd;
        @BindView(R.id.btn_carpool_order_list_item_cancel)
        Button btnCancel;
        @BindView(R.id.btn_carpool_order_list_item_comment)
        Button btnComment;
        @BindView(R.id.rl_carpool_order_list_item_status)
        RelativeLayout rlStatus;
        @BindView(R.id.tv_carpool_order_list_item_zuo)
        TextView tvZuo;

        ViewHolder(View view) {

            ButterKnife.bind(this, view);
        }
    }
}

/*
 * Shows past routes as list rows, each with a travel date, a seat price, start and end points and
 * a seat count. getView reuses a recycled row and its ViewHolder when one is offered; otherwise it
 * inflates the order-list row layout and binds a new holder. It then rewrites the row from the
 * entity at that position. The status block and both action buttons of that layout are always
 * hidden here.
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

import com.mivolix.carpool.R;
import com.mivolix.carpool.carpool.bean.result.OwnerHistoryRoute;

import java.util.List;

/**
 * 功能描述：历史路线列表适配器
 */

public class HistroyRouteListAdapter extends BaseAdapter {
    private Context context;//上下文环境
    private List<OwnerHistoryRoute.DataEntity> list;//数据源
    private LayoutInflater inflater;//布局填充器

    public HistroyRouteListAdapter(Context context, List<OwnerHistoryRoute.DataEntity> list) {
        this.context = context;
        this.list = list;
        if (context != null) {
            inflater = LayoutInflater.from(context);
        }
    }

    @Override
    public int getCount() {
        // Returns zero when the context or the list is null. The inflater exists only with a
        // context, so rows are never requested without one.
        return (context != null && list != null) ? list.size() : 0;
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
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.lv_carpool_order_list_item, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        OwnerHistoryRoute.DataEntity entity = list.get(position);
        holder.tvZuo.setText("/座");
        // These three views are hidden on every bind, so a reused row comes back without status or
        // buttons, whatever it showed before.
        holder.rlStatus.setVisibility(View.GONE);
        holder.btnComment.setVisibility(View.GONE);
        holder.btnCancel.setVisibility(View.GONE);
        // Levels 1 and 2 show one time, taken from character 5 onward. Other levels show a range
        // built from characters 5 to 10 of the start and end times, so both strings need at least
        // 11 characters. Hyphens become 月 and the space becomes 日. For example, a start time laid
        // out as yyyy-MM-dd HH:mm turns into MM月dd日HH:mm.
        if (entity.getLevel() == 1 || entity.getLevel() == 2) {
            holder.tvDate.setText(entity.getStartTime().substring(5).replace("-", "月").replace(" ", "日"));
        } else {
            holder.tvDate.setText(entity.getStartTime().substring(5, 11).replace("-", "月").replace(" ", "日")
                    + "-" + entity.getEndTime().substring(5, 11).replace("-", "月").replace(" ", "日"));
        }
        holder.tvPrice.setText("￥" + entity.getAdvisePrice());
        holder.tvStartAdd.setText(entity.getOriginCar());
        holder.tvEndAdd.setText(entity.getTerminiCar());
        // Appending an empty string makes a String, so setText takes it as text; a bare int would
        // be read as a string resource id.
        holder.tvRenCount.setText(entity.getTotalSeat() + "");
        return convertView;
    }

    /**
     * 缓存视图对象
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

/*
 * Shows passenger route requests as rows with date, number of people, total fee with its insurance
 * part, origin, destination and an invite button. Rows are recycled through a ButterKnife holder
 * kept in the row's tag. Tapping the button posts EventBus events. When the current user may not
 * invite, it posts a refusal code; otherwise it posts a request for the tapped entry, guarded by
 * that entry's own request flag.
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
import com.ab.util.AbToastUtil;
import com.mivolix.carpool.R;
import com.mivolix.carpool.carpool.bean.result.CustomRouteListResult;
import com.mivolix.carpool.carpool.eventbus.MsgEventCarPool;
import com.mivolix.carpool.rentcar.bean.nativebean.MyInfo;

import de.greenrobot.event.EventBus;

import java.util.List;

public class RouteRenterListAdapter extends BaseAdapter {

    private Context context;
    private LayoutInflater inflater; // 视图容器
    private List<CustomRouteListResult.DataEntity> list;
    private boolean isBack;


    /**
     * Replaces the list reference without notifying observers, so the shown rows change only on a
     * later refresh.
     */
    public void setList(List<CustomRouteListResult.DataEntity> list) {
        this.list = list;
    }

    /**
     * Without a context no inflater is made, and getCount then returns zero, so getView does not
     * inflate.
     */
    public RouteRenterListAdapter(Context context, List<CustomRouteListResult.DataEntity> list, boolean isBack) {
        this.context = context;
        this.isBack = isBack;
        this.list = list;
        if (context != null) {
            inflater = LayoutInflater.from(context);
        }
    }

    @Override
    public int getCount() {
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
        ViewHolder holder;
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.lv_carpool_order_list_item, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // A recycled row may still hold another entry's state, so each bind hides the status block
        // and the comment button and shows the invite button.
        holder.rlStatus.setVisibility(View.GONE);
        holder.btnComment.setVisibility(View.GONE);
        holder.btnCancel.setVisibility(View.VISIBLE);
        final int pos = position;
        final CustomRouteListResult.DataEntity entity = list.get(position);

        // Level 3 shows a date range. For values shaped like yyyy-MM-dd HH:mm, substring(5, 11)
        // keeps MM-dd and a space, which become MM月dd日 for both start and end. Every other level
        // shows the start time from the month onward, as MM月dd日HH:mm.
        if (entity.getLevel() == 3) {
            holder.tvDate.setText(entity.getStartTime().substring(5, 11).replace("-", "月").replace(" ", "日")
                    + "-" + entity.getEndTime().substring(5, 11).replace("-", "月").replace(" ", "日"));

        } else if (entity.getLevel() == 2) {
            holder.tvDate.setText(entity.getStartTime().substring(5).replace("-", "月").replace(" ", "日"));
        } else {
            holder.tvDate.setText(entity.getStartTime().substring(5).replace("-", "月").replace(" ", "日"));
        }
        holder.tvRenCount.setText(entity.getTotalPeople() + "");

        holder.tvPrice.setText("￥" + entity.getTotalFee());

        // The insurance figure is the total fee minus the travel fee, passed to AbMathUtil.round
        // with 1 as the second argument. A total of 30 and a travel fee of 27 give 3.
        holder.tvTotalSafe.setText("(含" + AbMathUtil.round(entity.getTotalFee() - entity.getTravelFee(), 1) + "元保险)");
        // Status 0 labels the button as invite, and any other status labels it as cancel invite.
        if (entity.getStatusX() == 0) {
            holder.btnCancel.setText("邀请");
        } else {
            holder.btnCancel.setText("取消邀请");
        }
        holder.tvEndAdd.setText(entity.getTerminiCustom());
        holder.tvStartAdd.setText(entity.getOriginCustom());

        // A new listener is attached on every bind so that it captures this row's position and
        // entry, not those from the row's earlier use.
        holder.btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only car owner status 2 may invite. Other statuses get refusal code 0, and
                // tapping one's own route gives code 1.
                if (MyInfo.getCarOwnerStatus() != 2) {
                    EventBus.getDefault().post(new MsgEventCarPool.NoRequestSelf(0));
                } else if (entity.getUserId() == MyInfo.getUserId()) {
                    EventBus.getDefault().post(new MsgEventCarPool.NoRequestSelf(1));
                } else {
                    // The request flag is cleared before posting, so a second tap shows a pending
                    // toast instead of sending another request until the flag is set again.
                    if (list.get(pos).isRequest()) {
                        list.get(pos).setRequest(false);
                        EventBus.getDefault().post(new MsgEventCarPool.RequestCustom(pos, entity));
                    } else {
                        if (entity.getStatusX() == 0) {
                            AbToastUtil.showToast(context, "乘客邀请中");
                        } else {
                            AbToastUtil.showToast(context, "乘客取消邀请中");
                        }
                    }
                }
            }
        });
        return convertView;
    }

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
        TextView tvTotalSafe;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}

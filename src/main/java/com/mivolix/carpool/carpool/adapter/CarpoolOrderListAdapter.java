/*
 * Fills a ListView with carpool order rows in one of two modes, chosen by the index passed in:
 * index 0 shows in-progress labels (invited, paid, refused), and any other value shows end-state
 * labels. Shared preferences decide which row shows a red-dot marker; they are read in the
 * constructor and again by resetDatas. getView inflates or reuses a row and reads the first data
 * entry of each OrderEntity. It then fills the date, price, seat or head count, addresses, a
 * status label and the comment button, whose click opens CommentCommitCarpoolActivity for that
 * order. Rows are reused, so every branch sets each visibility explicitly.
 */
package com.mivolix.carpool.carpool.adapter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ab.util.AbSharedUtil;
import com.mivolix.carpool.R;
import com.mivolix.carpool.carpool.activity.CommentCommitCarpoolActivity;
import com.mivolix.carpool.carpool.bean.carpoolnative.OrderEntity;
import com.mivolix.carpool.carpool.bean.result.GetOrderResult;
import com.mivolix.carpool.rentcar.bean.nativebean.MyInfo;

import java.util.List;

/**
 * 说明：
 * 拼车订单列表
 */

public class CarpoolOrderListAdapter extends BaseAdapter {

    private Context context;
    private LayoutInflater inflater;
    private List<OrderEntity> list;
    /**
     * Selects the list mode: 0 gives in-progress labels and always hides the comment button; any
     * other value gives end-state labels and may show it.
     */
    private int index = 0;
    /**
     * Read from the "pc_order" preference. A red dot can appear only when this is 1 in mode 0, or
     * 2 in the other mode.
     */
    private int orderStatus = 0;//正在进行中的拼车订单类型
    /**
     * Read from "pc_yq". When it is nonzero, rows are matched for the dot by custom route id
     * instead of by order number.
     */
    private int customRouteId = 0;//进行中订单所在的定制路线Id
    /**
     * Read from "pc_pc". It is compared with each row's order number only when customRouteId is 0.
     */
    private String orderNo = "";//正在进行中的订单号

    public CarpoolOrderListAdapter(Context context, List<OrderEntity> list, int index) {
        this.context = context;
        this.index = index;
        this.list = list;

        // With a null context no preference is read and inflater stays null; getCount then reports
        // 0, which keeps the null inflater from being reached.
        if (context != null) {
            orderStatus = AbSharedUtil.getInt(context, "pc_order");
            customRouteId = AbSharedUtil.getInt(context, "pc_yq");
            orderNo = AbSharedUtil.getString(context, "pc_pc");

            inflater = LayoutInflater.from(context);
        }
    }

    /**
     * 重置数据
     */
    public void resetDatas() {
        // Re-reads the same three preferences as the constructor. It does not notify the list, so
        // visible rows change only when they are next bound, for example after
        // notifyDataSetChanged.
        orderStatus = AbSharedUtil.getInt(context, "pc_order");
        customRouteId = AbSharedUtil.getInt(context, "pc_yq");
        orderNo = AbSharedUtil.getString(context, "pc_pc");
    }

    @Override
    public int getCount() {

        // The list counts as empty when either context or list is null.
        if (context != null && list != null) {
            return list.size();
        } else {
            return 0;
        }
    }

    @Override
    public Object getItem(int i) {

        // Returns the OrderEntity itself, not the DataEntity that the row displays.
        return list.get(i);
    }

    @Override
    public long getItemId(int i) {

        // The position doubles as the id, so ids are not stable when the list changes.
        return i;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup viewGroup) {

        ViewHolder holder;

        // A new row is inflated against the parent with attachToRoot false, which keeps the
        // parent's layout params; a reused row already carries its holder in its tag.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.lv_carpool_order_list_item, viewGroup, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        final OrderEntity orderEntity = list.get(position);
        // Only the first element of getData is shown. It is cast to GetOrderResult.DataEntity, so
        // an empty data list or another element type throws here.
        final GetOrderResult.DataEntity entity = (GetOrderResult.DataEntity) orderEntity.getData().get
                (0);

        //座位保险
        holder.tvZuo.setText("(含" + entity.getSafeFee() + "元保险)");

        //时间
        if (entity.getLevel() == 1 || entity.getLevel() == 2) {
            // Level 1 or 2 shows the start time alone. For a value shaped yyyy-MM-dd HH:mm,
            // substring(5) keeps MM-dd HH:mm, and the two replaces give MM月dd日HH:mm (month and day
            // markers).
            String dateStr = entity.getStartTime().substring(5);
            String dateStr1 = dateStr.replace("-", "月");
            String dateStr2 = dateStr1.replace(" ", "日");
            holder.tvDate.setText(dateStr2);
        } else {
            // Other levels show a span. Characters 5 to 10 of each time (MM-dd plus the space)
            // become MM月dd日, and the two are joined as start-end. Each time string must be at
            // least 11 characters long or substring throws.
            String dateStr = entity.getStartTime().substring(5, 11);
            String dateStr1 = dateStr.replace("-", "月");
            String dateStr2 = dateStr1.replace(" ", "日");
            String endDateStr = entity.getEndTime().substring(5, 11);
            String endDateStr1 = endDateStr.replace("-", "月");
            String endDateStr2 = endDateStr1.replace(" ", "日");
            holder.tvDate.setText(dateStr2 + "-" + endDateStr2);
        }

        //价格
        holder.tvPrice.setText("￥" + entity.getTotalFee());

        // Mode 0 red dot: shown only when orderStatus is 1 and the row matches, by custom route id
        // if one is stored, otherwise by order number.
        if (index == 0) {
            //小红点
            if (orderStatus == 1) {
                if (customRouteId == 0) {
                    if (orderNo.equals(entity.getOrderNumber())) {
                        holder.tvPoint.setVisibility(View.VISIBLE);
                    } else {
                        holder.tvPoint.setVisibility(View.GONE);
                    }
                } else {
                    if (customRouteId == entity.getCustomRouteId()) {
                        holder.tvPoint.setVisibility(View.VISIBLE);
                    } else {
                        holder.tvPoint.setVisibility(View.GONE);
                    }
                }
            } else {
                holder.tvPoint.setVisibility(View.GONE);
            }

            //评价按钮为不可见
            holder.btnComment.setVisibility(View.GONE);

            // A carRouteId of 0 marks a custom-route order, shown per person with the custom
            // origin and terminus; any other value is shown per seat with the car route's
            // addresses.
            if (entity.getCarRouteId() == 0) {
                //定制订单
                holder.tvDanWei.setText("人");
                holder.tvRenCount.setText(entity.getTotalPeople() + "");
                holder.tvStartAdd.setText(entity.getOriginCustom());
                holder.tvEndAdd.setText(entity.getTerminiCustom());

                // Custom orders in mode 0: status 1 is labelled invited, 2 is labelled paid, and
                // every other value is labelled refused.
                if(entity.getStatusX() == 1){
                    holder.tvStatus.setText("已邀请");
                }else if(entity.getStatusX() == 2){
                    holder.tvStatus.setText("已付款");
                }else{
                    holder.tvStatus.setText("已拒绝");
                }
            } else {
                //非定制订单
                holder.tvDanWei.setText("座");
                holder.tvRenCount.setText(entity.getSeatCount() + "");
                holder.tvStartAdd.setText(entity.getOriginCar());
                holder.tvEndAdd.setText(entity.getTerminiCar());
                // Non-custom orders in mode 0 are always labelled paid, whatever their status.
                holder.tvStatus.setText("已付款");
            }
        } else {
            //订单完成
            //小红点
            if (orderStatus == 2) {
                if (customRouteId == 0) {
                    if (orderNo.equals(entity.getOrderNumber())) {
                        holder.tvPoint.setVisibility(View.VISIBLE);
                    } else {
                        holder.tvPoint.setVisibility(View.GONE);
                    }
                } else {
                    if (customRouteId == entity.getCustomRouteId()) {
                        holder.tvPoint.setVisibility(View.VISIBLE);
                    } else {
                        holder.tvPoint.setVisibility(View.GONE);
                    }
                }
            } else {
                holder.tvPoint.setVisibility(View.GONE);
            }

            if (entity.getCarRouteId() == 0) {
                //定制订单
                holder.tvDanWei.setText("人");
                holder.tvRenCount.setText(entity.getTotalPeople() + "");
                holder.tvStartAdd.setText(entity.getOriginCustom());
                holder.tvEndAdd.setText(entity.getTerminiCustom());

                // Custom-route status codes run one higher than the non-custom codes below: 4 is
                // arrival confirmed, 5 reviewed, 6 owner cancelled, 7 passenger cancelled, and
                // anything else completed.
                if(entity.getStatusX() == 4){
                    holder.tvStatus.setText("确认到达");
                }else if(entity.getStatusX() == 5){
                    holder.tvStatus.setText("已评价");
                }else if(entity.getStatusX() == 6){
                    holder.tvStatus.setText("车主取消");
                }else if(entity.getStatusX() == 7){
                    holder.tvStatus.setText("乘客取消");
                }else{
                    holder.tvStatus.setText("已完成");
                }
                // The comment button appears only when customId equals MyInfo.getUserId() and the
                // status is 4 (arrival confirmed); otherwise it is hidden.
                if(entity.getCustomId() == MyInfo.getUserId()){
                    if(entity.getStatusX() == 4){
                        holder.btnComment.setVisibility(View.VISIBLE);
                    }else{
                        holder.btnComment.setVisibility(View.GONE);
                    }
                }else{
                    holder.btnComment.setVisibility(View.GONE);
                }

            } else {
                //非定制订单
                holder.tvDanWei.setText("座");
                holder.tvRenCount.setText(entity.getSeatCount() + "");
                holder.tvStartAdd.setText(entity.getOriginCar());
                holder.tvEndAdd.setText(entity.getTerminiCar());
                // Non-custom mapping: 3 is arrival confirmed, 4 reviewed, 5 owner cancelled, 6
                // passenger cancelled, and anything else completed.
                if(entity.getStatusX() == 3){
                    holder.tvStatus.setText("确认到达");
                }else if(entity.getStatusX() == 4){
                    holder.tvStatus.setText("已评价");
                }else if(entity.getStatusX() == 5){
                    holder.tvStatus.setText("车主取消");
                }else if(entity.getStatusX() == 6){
                    holder.tvStatus.setText("乘客取消");
                }else{
                    holder.tvStatus.setText("已完成");
                }
                // Follows the same comment rule as custom orders, but keyed to status 3, the
                // arrival-confirmed code for this kind of order.
                if(entity.getCustomId() == MyInfo.getUserId()){
                    if(entity.getStatusX() == 3){
                        holder.btnComment.setVisibility(View.VISIBLE);
                    }else{
                        holder.btnComment.setVisibility(View.GONE);
                    }
                }else{
                    holder.btnComment.setVisibility(View.GONE);
                }
            }
        }

        //评价事件
        holder.btnComment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                Intent intent = new Intent(context,CommentCommitCarpoolActivity.class);

                Bundle bundle = new Bundle();

                //typeId int 1定制路线 2非定制路线
                //ownerId int车主id
                //requestId int 车主请求id
                bundle.putInt("typeId",entity.getCarRouteId() == 0 ? 1 : 2);
                bundle.putInt("ownerId",entity.getUserId());
                bundle.putInt("requestId",entity.getRequestId());
                intent.putExtra("commentInfo",bundle);
                context.startActivity(intent);
            }
        });

        return convertView;
    }

    /**
     * Holds one row's views so that reuse skips repeated lookups. The fields are package-private
     * because the binding class writes them directly.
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
        @BindView(R.id.tv_carpool_order_list_item_zuo)
        TextView tvZuo;
        @BindView(R.id.tv_carpool_order_list_item_danwei)
        TextView tvDanWei;

        ViewHolder(View view) {

            // Fills every annotated field from view; a missing id throws at this point.
            ButterKnife.bind(this, view);
        }
    }
}

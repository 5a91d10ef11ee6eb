/*
 * Lists the people on a carpool order as rows, each with a car photo, a name, a car brand and a
 * completed-order count, plus buttons to refuse, pay or phone. getView reuses the recycled row's
 * ViewHolder, or inflates and binds a new one. It then resets the image, text, visibility and all
 * four click handlers from the entity at that position, so each handler captures the current row.
 * Refusal is not handled here: it is posted on the default EventBus as a RefusedRequest carrying
 * the row's request id. Payment opens SelectPayTypeCarpoolActivity, and both call icons open the
 * dialer.
 */
package com.mivolix.carpool.carpool.adapter;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ab.image.AbImageLoader;
import com.mivolix.carpool.R;
import com.mivolix.carpool.carpool.activity.SelectPayTypeCarpoolActivity;
import com.mivolix.carpool.carpool.bean.result.GetOrderResult;
import com.mivolix.carpool.carpool.eventbus.MsgEventCarPool;

import de.greenrobot.event.EventBus;

import java.util.List;

/**
 * 功能描述：订单详情界面客户信息
 */

public class OrderDetailsCustomInfoAdapter extends BaseAdapter {
    private Context context;//上下文环境
    private List<GetOrderResult.DataEntity> list;//数据源
    private LayoutInflater inflater;//布局填充器
    /**
     * The caller's value replaces the default of 1; getView compares it with 0.
     */
    private int index = 1;
    private AbImageLoader mAbImageLoader = null;


    public OrderDetailsCustomInfoAdapter(Context context, List<GetOrderResult.DataEntity> list, int index) {
        this.context = context;
        this.index = index;
        this.list = list;
        if (context != null) {
            inflater = LayoutInflater.from(context);
            // The loader and the inflater are created only when there is a context. Without one,
            // getCount returns 0, which keeps getView, which needs both, from running.
            mAbImageLoader = AbImageLoader.getInstance(context);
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
        ViewHolder holder = null;
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.lv_carpool_order_details_item, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        final GetOrderResult.DataEntity entity = list.get(position);
        // The tag and the display request use the same URL, a fixed host prefix joined with the
        // entity's image path. The loader is asked for an 80 by 80 image.
        holder.ivImg.setTag("http://203.0.113.1:9999/"+entity.getCarImage());
        mAbImageLoader.display(holder.ivImg, "http://203.0.113.1:9999/"+entity.getCarImage(), 80, 80);
        holder.tvCarName.setText(entity.getCarBrand_p());
        // The count sits between fixed prefix and suffix text; for example, 12 gives 已接12单.
        holder.tvOrderCount.setText("已接" + entity.getFinishOrderCount() + "单");
        holder.tvJueSe.setText(entity.getName());
        if (index == 0) {
            holder.rlBtn.setVisibility(View.VISIBLE);
            holder.ivCall1.setVisibility(View.GONE);
        } else {
            holder.rlBtn.setVisibility(View.GONE);
            holder.ivCall1.setVisibility(View.VISIBLE);
        }
        // A statusX of 1 shows the refuse and pay button row and hides the second call icon. Any
        // other value hides the buttons and shows that icon.
        if (entity.getStatusX() == 1) {
            holder.rlBtn.setVisibility(View.VISIBLE);
            holder.ivCall1.setVisibility(View.GONE);
        } else {
            holder.rlBtn.setVisibility(View.GONE);
            holder.ivCall1.setVisibility(View.VISIBLE);
        }
        holder.btnJuJue.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                EventBus.getDefault().post(new MsgEventCarPool.RefusedRequest(entity.getRequestId()));
            }
        });
        holder.ivCall.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // ACTION_DIAL only opens the dialer with the user account as the number. The user
                // still places the call, so no call permission is needed.
                Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + entity.getUserAccount()));
                context.startActivity(intent);
            }
        });
        holder.ivCall1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + entity.getUserAccount()));
                context.startActivity(intent);
            }
        });
        holder.btnPay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, SelectPayTypeCarpoolActivity.class);
                // The pay screen gets the order number, the fixed source "request" and the order's
                // total fee.
                intent.putExtra("orderNo", entity.getOrderNumber());
                intent.putExtra("from", "request");
                intent.putExtra("totalFee", entity.getTotalFee());
                context.startActivity(intent);
            }
        });
        return convertView;
    }

    /**
     * 缓存视图对象
     */
    static class ViewHolder {
        @BindView(R.id.iv_carpool_order_details_img)
        ImageView ivImg;
        @BindView(R.id.tv_carpool_order_details_item_jue_se)
        TextView tvJueSe;
        @BindView(R.id.tv_carpool_order_details_item_car_name)
        TextView tvCarName;
        @BindView(R.id.tv_carpool_order_details_item_order_count)
        TextView tvOrderCount;
        @BindView(R.id.rl_carpool_order_details_item_info)
        RelativeLayout rlCarpoolOrderDetailsItemInfo;
        @BindView(R.id.iv_carpool_order_details_item_call)
        ImageView ivCall;
        @BindView(R.id.btn_carpool_order_details_item_ju_jue)
        Button btnJuJue;
        @BindView(R.id.btn_carpool_order_details_item_pay)
        Button btnPay;
        @BindView(R.id.rl_carpool_order_details_item_btn)
        RelativeLayout rlBtn;
        @BindView(R.id.iv_carpool_order_details_item_call1)
        ImageView ivCall1;
        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}

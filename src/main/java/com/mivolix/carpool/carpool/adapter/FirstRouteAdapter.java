/*
 * Fills a ListView with route rows, each with a button that sends that row's route to another
 * screen. getView inflates a row only when no recycled view is offered, and keeps a ViewHolder in
 * the view's tag. Every bind then rewrites the text, the visibility and the click handler from the
 * entity at that position. The handler opens the login screen while the stored user id is 0;
 * otherwise it opens the screen chosen by the type given at construction.
 */
package com.mivolix.carpool.carpool.adapter;

import android.content.Context;
import android.content.Intent;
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

import com.mivolix.carpool.R;
import com.mivolix.carpool.carpool.activity.LoginActivity;
import com.mivolix.carpool.carpool.activity.OwnerPublishRouteActivity;
import com.mivolix.carpool.carpool.activity.RenterPublishRouteActivity;
import com.mivolix.carpool.carpool.activity.RouteCarListActivity;
import com.mivolix.carpool.carpool.activity.RouteRenterListActivity;
import com.mivolix.carpool.carpool.bean.result.RouteResult;
import com.mivolix.carpool.rentcar.bean.nativebean.MyInfo;

import java.util.List;

/**
 * 功能描述：几天拼车首页路线列表适配器
 */

public class FirstRouteAdapter extends BaseAdapter {
    private Context context;//上下文环境
    private List<RouteResult.DataEntity> list;//数据源
    private LayoutInflater inflater;//布局填充器
    /**
     * Chooses the screen the button opens: 0, 1 and 2 map to the car list, the renter list and the
     * renter publish screen, and any other value maps to the owner publish screen.
     */
    private int type;

    public FirstRouteAdapter(Context context, List<RouteResult.DataEntity> list,int type) {
        this.context = context;
        this.list = list;
        this.type=type;
        // With a null context the inflater stays null, and getView could not inflate. getCount
        // reports 0 in that case, so the list asks for no rows.
        if (context != null){
            inflater = LayoutInflater.from(context);
        }
    }

    @Override
    public int getCount() {
        return (context!=null && list!=null)?list.size():0;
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
        if (convertView == null){
            convertView = inflater.inflate(R.layout.lv_carpool_first_route_item,parent,false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        }else{
            // A recycled row keeps its first holder in the tag, so each bind below must reset
            // whatever an earlier row set.
            holder= (ViewHolder) convertView.getTag();
        }
        holder.ivArrow.setEnabled(false);
        final RouteResult.DataEntity entity=list.get(position);
        // Level 1 rows show origin and terminus side by side in rlRoute. Every other level hides
        // that block and shows only the origin in tvSelfRoute.
        if (entity.getLevel() == 1){
            holder.tvSelfRoute.setVisibility(View.GONE);
            holder.rlRoute.setVisibility(View.VISIBLE);
            holder.tvStartAdd.setText(entity.getOrigin());
            holder.tvEndAdd.setText(entity.getTermini());
        }else{
            holder.tvSelfRoute.setVisibility(View.VISIBLE);
            holder.rlRoute.setVisibility(View.GONE);
            holder.tvSelfRoute.setText(entity.getOrigin());
        }

        // The listener is replaced on each bind so that it captures this position's entity, not
        // the entity of a row the view showed before.
        holder.btnGoBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (MyInfo.getUserId() == 0) {
                    Intent intent = new Intent(context, LoginActivity.class);
                    context.startActivity(intent);
                } else {
                    Intent intent;
                    if (type==0) {
                        intent = new Intent(context, RouteCarListActivity.class);
                    } else if (type==1) {
                        intent = new Intent(context, RouteRenterListActivity.class);
                    } else if (type==2) {
                        intent = new Intent(context, RenterPublishRouteActivity.class);
                    } else {
                        intent = new Intent(context, OwnerPublishRouteActivity.class);
                    }
                    // The whole route entity travels under "routeInfo", and "isBack" is set to
                    // true for the opened screen.
                    intent.putExtra("routeInfo", entity);
                    intent.putExtra("isBack", true);
                    context.startActivity(intent);
                }
            }
        });
        return convertView;
    }

    /**
     * 缓存视图对象
     */
    static class ViewHolder {
        @BindView(R.id.tv_first_route)
        TextView tvSelfRoute;
        @BindView(R.id.btn_first_route_go_back)
        Button btnGoBack;
        @BindView(R.id.tv_first_route_start_add)
        TextView tvStartAdd;
        @BindView(R.id.tv_first_route_end_add)
        TextView tvEndAdd;
        @BindView(R.id.rl_first_route)
        RelativeLayout rlRoute;
        @BindView(R.id.iv_first_route_arrow)
        ImageView ivArrow;
        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}

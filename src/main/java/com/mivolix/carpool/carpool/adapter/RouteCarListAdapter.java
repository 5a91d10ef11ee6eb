/*
 * Lists owner routes as rows showing car image, brand, origin and destination, departure time,
 * remaining seats and advised price. getView reuses a recycled row when it is given one and
 * recovers that row's holder from its tag. Otherwise it inflates the row layout and binds a new
 * holder whose fields ButterKnife fills. Each call then copies one list entry's values into the
 * holder's views and starts an asynchronous image load.
 */
package com.mivolix.carpool.carpool.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ab.image.AbImageLoader;
import com.mivolix.carpool.R;
import com.mivolix.carpool.carpool.bean.result.OwnerRouteResult;
import com.mivolix.carpool.carpool.bean.result.RouteResult;

import java.util.List;

public class RouteCarListAdapter extends BaseAdapter {

    private Context context;

    private LayoutInflater inflater; // 视图容器

    private List<OwnerRouteResult.DataEntity> list;

    private RouteResult.DataEntity data;

    private AbImageLoader mAbImageLoader = null;

    private boolean isBack;


    /**
     * With a null context neither the inflater nor the image loader is created, and getCount then
     * reports zero, so getView, which uses both, is not reached.
     */
    public RouteCarListAdapter(Context context, List<OwnerRouteResult.DataEntity> list, boolean isBack) {
        this.context = context;
        this.list = list;
        this.isBack = isBack;
        if (context != null) {
            inflater = LayoutInflater.from(context);
            // 初始化异步图片工具类
            mAbImageLoader = AbImageLoader.getInstance(context);
        }
    }

    @Override
    public int getCount() {
        // A null list also counts as empty.
        return (context != null && list != null) ? list.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the item id, so ids do not follow an entry when the list
        // changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.lv_carpool_route_car_list_item, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        OwnerRouteResult.DataEntity entity=list.get(position);
        holder.tvCarName.setText(entity.getCarBrand_p());
        // The tag and the loaded URL are built from the same string, so change both together.
        holder.ivCarImg.setTag("http://203.0.113.10:9999/" + entity.getCarImage());
        mAbImageLoader.display(holder.ivCarImg, "http://203.0.113.10:9999/" + entity.getCarImage(), 140, 140);
        holder.tvEndAdd.setText(entity.getTerminiCar());
        holder.tvStartAdd.setText(entity.getOriginCar());
        // Levels 1 and 2 show only the start time. For a value shaped like yyyy-MM-dd HH:mm,
        // substring(5) drops the year and the replacements give MM月dd日HH:mm. Other levels show a
        // date range: substring(5, 11) keeps MM-dd plus the trailing space, giving MM月dd日 for both
        // start and end, joined by a hyphen.
        if(entity.getLevel()==1||entity.getLevel()==2){
            holder.tvTime.setText(entity.getStartTime().substring(5).replace("-", "月").replace(" ", "日"));
        }else {
            holder.tvTime.setText(entity.getStartTime().substring(5, 11).replace("-", "月").replace(" ", "日")
                    + "-" + entity.getEndTime().substring(5, 11).replace("-", "月").replace(" ", "日"));
        }

        holder.tvCount.setText(entity.getRemainSeat() + "");
        // The cast truncates the advised price, so 25.8 shows as ￥25.
        holder.tvPrice.setText("￥" + (int) entity.getAdvisePrice());
        return convertView;
    }
    static class ViewHolder {
        @BindView(R.id.iv_carpool_route_car_item_img)
        ImageView ivCarImg;
        @BindView(R.id.tv_carpool_route_car_item_name)
        TextView tvCarName;
        @BindView(R.id.tv_carpool_route_car_item_start_add)
        TextView tvStartAdd;
        @BindView(R.id.tv_carpool_route_car_item_end_add)
        TextView tvEndAdd;
        @BindView(R.id.tv_carpool_route_car_item_price)
        TextView tvPrice;
        @BindView(R.id.tv_carpool_route_car_item_count)
        TextView tvCount;
        @BindView(R.id.tv_carpool_route_car_item_time)
        TextView tvTime;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}

/*
 * Shows the car list. Each row gets the car name, a whole-number price, the accepted order count,
 * the positive-rating percentage, a spec line, and a car image that the shared image loader
 * fetches from the server address plus the entry's image path. Rows are inflated once and reused
 * through the view holder. setList replaces the list without notifying the view.
 */
package com.mivolix.carpool.rentcar.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.ab.image.AbImageLoader;
import com.mivolix.carpool.R;
import com.mivolix.carpool.rentcar.bean.result.GetCarListResult;
import com.mivolix.carpool.rentcar.global.Constant;

import java.util.List;

public class CarListAdapter extends BaseAdapter {
    private Context context;
    private LayoutInflater inflater;
    private List<GetCarListResult.DataEntity> list;
    /**
     * Set only when a context is given; getView relies on getCount returning zero otherwise.
     */
    private AbImageLoader mAbImageLoader = null;


    public CarListAdapter(Context context, List<GetCarListResult.DataEntity> list) {
        this.context = context;
        this.list = list;
        if (context != null) {
            inflater = LayoutInflater.from(context);
            mAbImageLoader = AbImageLoader.getInstance(context);
        }
    }

    public void setList(List<GetCarListResult.DataEntity> list){
        this.list=list;
    }

    @Override
    public int getCount() {
        return context == null || list == null ? 0 : list.size();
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
            holder = new ViewHolder();
            convertView = inflater.inflate(R.layout.lv_fragment_car_list, parent,
                    false);
            holder.tvCarName = (TextView) convertView.findViewById(R.id.tv_car_list_item_name);
            holder.tvCarType = (TextView) convertView.findViewById(R.id.tv_car_list_item_type);
            holder.tvHaoPingDu = (TextView) convertView.findViewById(R.id.tv_car_list_item_hao_ping_du);
            holder.tvPrice = (TextView) convertView.findViewById(R.id.tv_car_list_item_price);
            holder.tvOrderNum = (TextView) convertView.findViewById(R.id.tv_car_list_item_order_num);
            holder.ivCarImg = (ImageView) convertView.findViewById(R.id.iv_car_list_item_img);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        GetCarListResult.DataEntity dataEntity = list.get(position);
        holder.tvCarName.setText(dataEntity.getCarName());
        // A price of exactly 0.0 falls back to the day price; either value is cast to int, which
        // drops the fraction, so 199.9 shows as "199".
        if (dataEntity.getPrice()==0.0){
            holder.tvPrice.setText(""+((int)dataEntity.getDayPrice()));
        }else {
            holder.tvPrice.setText(""+((int) dataEntity.getPrice()));
        }
        holder.tvOrderNum.setText(""+dataEntity.getAcceptOrderCount());
        holder.tvHaoPingDu.setText(dataEntity.getCommentRate()+"％");
        // 设置排量、变速箱和乘坐人数
        holder.tvCarType.setText(dataEntity.getOutput()+ Constant.carTrans[dataEntity.getCarTrans()]+" | 乘坐"+dataEntity.getLoadPeopleCount()+"人");
        // The tag records which image URL the row's view was last bound to, and it is set before
        // display so it is current when the load starts.
        holder.ivCarImg.setTag("http://203.0.113.10:8888/" + dataEntity.getCarImage1());
        mAbImageLoader.display(holder.ivCarImg, "http://203.0.113.10:8888/" + dataEntity.getCarImage1(), 100, 80);
        return convertView;
    }
    // 缓存类，为了缓存定死的控件，提高获取效率
    class ViewHolder {
        TextView tvCarName, tvCarType, tvHaoPingDu, tvPrice, tvOrderNum;
        ImageView ivCarImg;

    }
}

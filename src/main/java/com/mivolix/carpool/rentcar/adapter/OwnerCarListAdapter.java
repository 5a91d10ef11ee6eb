/*
 * Binds an owner's cars into list rows that show name, price, rental status, order count and an
 * image, and marks the row whose car id matches a stored id. The constructor or setList supplies
 * both the list and that id, and getView reads them each time a row is drawn. Child views are
 * looked up once per inflated row and kept on it through a holder tag, so recycled rows reuse
 * them.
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
import com.mivolix.carpool.rentcar.bean.result.OwnerCarListResult;

import java.util.List;

public class OwnerCarListAdapter extends BaseAdapter {
    private Context context;
    private List<OwnerCarListResult.DataEntity> list;
    private LayoutInflater inflater;
    /**
     * Created only when a context is given; getCount returns 0 without a context, so getView,
     * which uses this and the inflater, is not reached.
     */
    private AbImageLoader mAbImageLoader = null;
    private String carId = "";

    public OwnerCarListAdapter(Context context, List<OwnerCarListResult.DataEntity> list, String carId) {
        this.context = context;
        this.list = list;
        this.carId = carId;
        if (context != null) {
            this.inflater = LayoutInflater.from(context);
            mAbImageLoader = AbImageLoader.getInstance(context);
        }
    }

    /**
     * Only swaps the references; notifyDataSetChanged must be called afterwards for the list to
     * redraw with the new data.
     */
    public void setList(List<OwnerCarListResult.DataEntity> list, String carId) {
        this.list = list;
        this.carId = carId;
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
    public View getView(int position, View view, ViewGroup viewGroup) {
        ViewHolder holder = null;

        if (view == null) {
            holder = new ViewHolder();
            view = inflater.inflate(R.layout.lv_fragment_owner_car_list, viewGroup, false);
            holder.tvCarName = (TextView) view.findViewById(R.id.tv_owner_car_list_item_name);
            holder.tvPrice = (TextView) view.findViewById(R.id.tv_owner_car_list_item_price);
            holder.tvOrderNum = (TextView) view.findViewById(R.id.tv_owner_car_list_item_order_count);
            holder.ivCarImg = (ImageView) view.findViewById(R.id.iv_owner_car_list_item_img);
            holder.tvCarStatus = (TextView) view.findViewById(R.id.tv_owner_car_list_item_status);
            holder.tvPoint = (TextView) view.findViewById(R.id.tv_owner_car_list_item_point);

            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }

        OwnerCarListResult.DataEntity car = list.get(position);

        //去掉逗号后与车辆Id比较
        if (carId != null && carId.contains(",")) {
            // Overwrites the field itself, so later rows compare against the stripped value; for
            // example "1,024" becomes "1024" and then matches a car id of 1024.
            carId = carId.replace(",", "");
        }

        // INVISIBLE rather than GONE keeps the marker's space in the layout on unmatched rows.
        if (String.valueOf(car.getCarId()).equals(carId)) {
            holder.tvPoint.setVisibility(View.VISIBLE);
        } else {
            holder.tvPoint.setVisibility(View.INVISIBLE);
        }
        holder.tvCarName.setText(car.getCarName());

        // A price of 0 falls back to the day price: price 0 with day price 150 shows "150".
        if (car.getPrice() == 0) { //租车些为每日价格
            holder.tvPrice.setText("" + car.getDayPrice());
        } else {
            holder.tvPrice.setText("" + car.getPrice());
        }

        // Status 1 shows as rented out; every other value, including 0, shows as rental stopped.
        if (car.getCarStatus() == 1) {
            holder.tvCarStatus.setText("出租中");
        } else {
            holder.tvCarStatus.setText("停租中");
        }

        holder.tvOrderNum.setText("" + car.getOrderCount());


        // The tag holds the same full URL that is given to the image loader, built from a fixed
        // server prefix and the car's first image path.
        holder.ivCarImg.setTag("http://203.0.113.146:8888/" + car.getCarImage1());
        mAbImageLoader.display(holder.ivCarImg, "http://203.0.113.146:8888/" + car.getCarImage1(), 100, 80);

        return view;
    }

    /**
     * Holds a row's child views so a recycled row skips findViewById.
     */
    class ViewHolder {
        TextView tvCarName;
        TextView tvPrice;
        TextView tvOrderNum;
        ImageView ivCarImg;
        TextView tvCarStatus;
        TextView tvPoint;
    }

}

/*
 * Lists car features as icon-and-label rows, one per entry. Each entry's icon field is a resource
 * name that getImage resolves by reflection to an id among the app's mipmap resources, falling
 * back to the launcher icon; the label is the entry's content text. Rows are reused through the
 * tagged view holder. setList swaps the list without notifying the view.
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
import com.mivolix.carpool.rentcar.bean.nativebean.CarAllocation;
import com.mivolix.carpool.rentcar.bean.nativebean.CarPeiZhi;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

public class CarPeiZhiAdapter extends BaseAdapter {
    private Context context;
    private LayoutInflater inflater;
    private List<CarAllocation> data;
    /**
     * Obtained in the constructor alongside the inflater whenever a context is given.
     */
    private AbImageLoader mAbImageLoader = null;
    private List<CarPeiZhi> sheshi = new ArrayList<>();

    public CarPeiZhiAdapter(Context context, List<CarAllocation> data) {
        this.context = context;
        this.data = data;
        if (context != null) {
            inflater = LayoutInflater.from(context);
            mAbImageLoader = AbImageLoader.getInstance(context);
        }
    }

    // 按名称查找 mipmap 资源，找不到时返回 ic_launcher
    public static int getImage(String imageName) {
        int drawResourceId = R.mipmap.ic_launcher;
        if (imageName != null && !imageName.trim().equals("")) {
            Class<R.mipmap> draw = R.mipmap.class;
            try {
                // For example, the name "ic_alipay" resolves to the id held in R.mipmap.ic_alipay.
                // Null, blank or unknown names, and any reflection failure, all leave the default.
                // getInt on a static field ignores its object argument, so passing the name string
                // has no effect on the result.
                Field field = draw.getDeclaredField(imageName);
                drawResourceId = field.getInt(imageName);
            } catch (SecurityException e) {
            } catch (NoSuchFieldException e) {
            } catch (IllegalArgumentException e) {
            } catch (IllegalAccessException e) {
            }
        }
        return drawResourceId;

    }

    @Override
    public int getCount() {
        // Zero rows without a context, because inflater is then null, or without data.
        return context == null || data == null ? 0 : data.size();
    }

    @Override
    public Object getItem(int position) {
        return data.get(position);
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
            convertView = inflater.inflate(R.layout.lv_car_pei_zhi_item, parent,
                    false);
            holder.ivImg = (ImageView) convertView.findViewById(R.id.iv_car_pei_zhi_img);
            holder.tvName = (TextView) convertView.findViewById(R.id.tv_car_pei_zhi_name);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        CarAllocation dataEntity = data.get(position);
        holder.tvName.setText(dataEntity.getContent());
        // The icon is resolved on every bind, so each call costs one reflective field lookup.
        holder.ivImg.setImageResource(getImage(dataEntity.getIcon()));
        return convertView;
    }

    public void setList(List<CarAllocation> data) {
        this.data = data;
    }

    class ViewHolder {
        ImageView ivImg;
        TextView tvName;
    }
}

/*
 * Grid adapter for car types. Each cell shows a type name, and a checked item is drawn with
 * R.color.org behind white text. The list can be swapped through setList, and every cell's colors
 * are set on each bind.
 */
package com.mivolix.carpool.rentcar.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.mivolix.carpool.R;
import com.mivolix.carpool.rentcar.bean.nativebean.CarType;

import java.util.List;

/**
 * 精确筛选的车型格子，选中的车型高亮
 */
public class CarTypeAdapter extends BaseAdapter {
    private final Context context;
    private List<CarType.Item> list;

    public CarTypeAdapter(Context context, List<CarType.Item> list) {
        this.context = context;
        this.list = list;
    }

    /**
     * Only replaces the reference, so the caller must call notifyDataSetChanged for the grid to
     * redraw.
     */
    public void setList(List<CarType.Item> list) {
        this.list = list;
    }

    @Override
    public int getCount() {
        // A null list yields an empty grid.
        return list == null ? 0 : list.size();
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
        if (convertView == null) {
            // A recycled cell keeps its view, but its TextView is looked up again on every bind
            // because there is no holder.
            convertView = LayoutInflater.from(context).inflate(R.layout.gv_car_type_item, parent, false);
        }
        TextView name = (TextView) convertView.findViewById(R.id.tv_car_type_name);
        CarType.Item item = list.get(position);
        name.setText(item.getTypeName());
        // Both colors are set on every bind so that a recycled cell does not keep the previous
        // item's highlight. Checked items get R.color.org with white text; the rest get white with
        // R.color.text_color.
        name.setBackgroundColor(context.getResources().getColor(item.isChecked() ? R.color.org : R.color.white));
        name.setTextColor(context.getResources().getColor(item.isChecked() ? R.color.white : R.color.text_color));
        return convertView;
    }
}

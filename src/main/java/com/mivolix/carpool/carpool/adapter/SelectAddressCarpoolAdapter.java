/*
 * Lists a passenger's waiting addresses and checks the row whose addressId equals the stored id,
 * so selection follows the id rather than the position.
 */
package com.mivolix.carpool.carpool.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.mivolix.carpool.R;
import com.mivolix.carpool.carpool.bean.result.CustomAddressResult;

import java.util.List;

/**
 * 等车地址列表，选中的地址打勾
 */
public class SelectAddressCarpoolAdapter extends BaseAdapter {
    private LayoutInflater inflater;
    private List<CustomAddressResult.DataEntity> list;
    /**
     * An id absent from the list leaves every row unchecked; rows sharing the id would all be
     * checked.
     */
    private int addressId;//选中的地址id

    public SelectAddressCarpoolAdapter(Context context, List<CustomAddressResult.DataEntity> list, int addressId) {
        this.inflater = LayoutInflater.from(context);
        this.list = list;
        this.addressId = addressId;
    }

    /**
     * 设置选中的地址，调用者随后刷新列表
     */
    public void setList(int addressId) {
        // Replaces only the selected id; the list itself is not changed.
        this.addressId = addressId;
    }

    @Override
    public int getCount() {
        // A null list counts as empty.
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
        ViewHolder holder;
        if (convertView == null) {
            // Inflated only when no recycled row is offered; the holder is kept in its tag.
            convertView = inflater.inflate(R.layout.lv_carpool_select_address_item, parent, false);
            holder = new ViewHolder();
            holder.tvAddress = (TextView) convertView.findViewById(R.id.tv_carpool_select_address_item);
            holder.ivCheck = (ImageView) convertView.findViewById(R.id.iv_carpool_select_address_item_check);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        CustomAddressResult.DataEntity entity = list.get(position);
        holder.tvAddress.setText(entity.getAddress());
        // Decided per row on each bind, so a reused row never keeps an old checkmark.
        holder.ivCheck.setImageResource(entity.getAddressId() == addressId ? R.mipmap.ic_carpool_checked : R.mipmap.ic_carpool_uncheck);
        return convertView;
    }

    class ViewHolder {
        TextView tvAddress;
        ImageView ivCheck;
    }
}

/*
 * Shows GetMingXi entries in a ListView with one recycled ViewHolder row per entry, writing
 * content and time as received and the amount as a signed two-decimal string.
 */
package com.mivolix.carpool.carpool.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.mivolix.carpool.R;
import com.mivolix.carpool.carpool.bean.result.GetMingXi;

import java.util.List;

/**
 * 明细列表适配器：说明、时间、金额（收入为正，支出为负）
 */
public class CarpoolMingXiAdapter extends BaseAdapter {
    /**
     * Referenced, not copied; null yields zero rows.
     */
    private List<GetMingXi.DataEntity> list;//数据源
    private LayoutInflater inflater;//布局填充器

    public CarpoolMingXiAdapter(Context context, List<GetMingXi.DataEntity> list) {
        this.list = list;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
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
            // Inflated only when no row can be reused; attachToRoot stays false so the ListView
            // adds it.
            convertView = inflater.inflate(R.layout.lv_carpool_ming_xi_item, parent, false);
            holder = new ViewHolder();
            holder.tvContent = (TextView) convertView.findViewById(R.id.tv_carpool_ming_xi_item_content);
            holder.tvTime = (TextView) convertView.findViewById(R.id.tv_carpool_ming_xi_item_time);
            holder.tvMoney = (TextView) convertView.findViewById(R.id.tv_carpool_ming_xi_item_money);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        GetMingXi.DataEntity entity = list.get(position);
        holder.tvContent.setText(entity.getContent());
        holder.tvTime.setText(entity.getCreateDatetime());
        // "%+.2f" always shows a sign and two decimals: 12.5 gives "+12.50", -3 gives "-3.00" and
        // 0 gives "+0.00"; the default locale picks the decimal separator.
        holder.tvMoney.setText(String.format("%+.2f", entity.getMoney()));
        return convertView;
    }

    /**
     * Holds the three TextViews so recycled rows skip findViewById.
     */
    class ViewHolder {
        TextView tvContent, tvTime, tvMoney;
    }
}

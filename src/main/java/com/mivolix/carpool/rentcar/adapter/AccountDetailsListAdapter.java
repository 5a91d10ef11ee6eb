/*
 * List adapter for income and expense details. Each row shows a date, the word for income or
 * expense, and the price with a plus or minus sign. Rows are recycled through a ViewHolder stored
 * in the row's tag, so the three TextViews are looked up once per inflated row.
 */
package com.mivolix.carpool.rentcar.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.mivolix.carpool.R;
import com.mivolix.carpool.rentcar.bean.result.GetTackCashListResult;

import java.util.List;

/**
 * 收支明细列表：时间、收入或支出、带正负号的金额
 */
public class AccountDetailsListAdapter extends BaseAdapter {
    private LayoutInflater inflater;
    private List<GetTackCashListResult.DataEntity.InoutListEntity> list;

    public AccountDetailsListAdapter(Context context, List<GetTackCashListResult.DataEntity.InoutListEntity> list) {
        this.list = list;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        // A null list is shown as empty rather than throwing.
        return list == null ? 0 : list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The row id is just its position, so ids change when the list changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // Only a new row is inflated and has its views looked up. A recycled row takes its holder
        // back from the tag.
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = inflater.inflate(R.layout.lv_account_details_item, parent, false);
            holder.tvType = (TextView) convertView.findViewById(R.id.tv_account_details_item_type);
            holder.tvDate = (TextView) convertView.findViewById(R.id.tv_account_details_item_date);
            holder.tvPrice = (TextView) convertView.findViewById(R.id.tv_account_details_item_price);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        GetTackCashListResult.DataEntity.InoutListEntity entity = list.get(position);
        // 1 为收入，0 为支出
        if (entity.getShouOrZhi() == 1) {
            holder.tvType.setText("收入");
            // Any type other than 1 takes the expense branch, so price 12.5 with type 0 shows
            // "-12.5". Both branches set the type and price, so a recycled row keeps no stale
            // text.
            holder.tvPrice.setText("+" + entity.getPrice());
        } else {
            holder.tvType.setText("支出");
            holder.tvPrice.setText("-" + entity.getPrice());
        }
        // The date string is shown as given, with no formatting.
        holder.tvDate.setText(entity.getDateTime());
        return convertView;
    }

    class ViewHolder {
        TextView tvType, tvDate, tvPrice;
    }
}

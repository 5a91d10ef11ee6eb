/*
 * Feeds withdrawal accounts to a ListView, reusing rows through a ViewHolder kept in each view's
 * tag. Items are told apart by instanceof. A GetBankCardResult.DataEntity shows the card icon, the
 * holder name and the masked number. Anything else is cast to GetAlipayResult.DataEntity and shows
 * only its masked account. The row whose position equals pos gets the checked icon.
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
import com.mivolix.carpool.carpool.bean.result.GetAlipayResult;
import com.mivolix.carpool.carpool.bean.result.GetBankCardResult;

import java.util.List;

/**
 * 提现账号列表适配器：银行卡（GetBankCardResult.DataEntity）或支付宝账号（GetAlipayResult.DataEntity），
 * pos 为选中的一行
 */
public class AccouontListAdapter extends BaseAdapter {
    /**
     * Wildcard list so both account types fit; null counts as empty.
     */
    private List<?> list;//数据源
    private LayoutInflater inflater;//布局填充器
    /**
     * Starts at 0, so the first row shows as checked until setPos is called.
     */
    private int pos = 0;//选中的位置

    public AccouontListAdapter(Context context, List<?> list) {
        this.list = list;
        inflater = LayoutInflater.from(context);
    }

    /**
     * Stores only the index; nothing redraws until notifyDataSetChanged is called.
     */
    public void setPos(int pos) {
        this.pos = pos;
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
            convertView = inflater.inflate(R.layout.lv_account_list_item, parent, false);
            holder = new ViewHolder();
            holder.tvNameOrAccount = (TextView) convertView.findViewById(R.id.tv_account_list_item_name_or_account);
            holder.tvBankCardNum = (TextView) convertView.findViewById(R.id.tv_account_list_item_bank_card_num);
            holder.ivIcon = (ImageView) convertView.findViewById(R.id.iv_account_list_item_icon);
            holder.ivCheckBox = (ImageView) convertView.findViewById(R.id.iv_account_list_item_check_box);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        Object item = list.get(position);
        if (item instanceof GetBankCardResult.DataEntity) {
            GetBankCardResult.DataEntity bankCard = (GetBankCardResult.DataEntity) item;
            holder.ivIcon.setImageResource(R.mipmap.ic_bank_card);
            holder.tvNameOrAccount.setText(bankCard.getBankcardName());
            // Set on every bind because a recycled row may come from an Alipay item that hid it.
            holder.tvBankCardNum.setVisibility(View.VISIBLE);
            holder.tvBankCardNum.setText(mask(bankCard.getBankcardNumber()));
        } else {
            holder.ivIcon.setImageResource(R.mipmap.ic_alipay);
            holder.tvNameOrAccount.setText(mask(((GetAlipayResult.DataEntity) item).getAlipayNumber()));
            holder.tvBankCardNum.setVisibility(View.GONE);
        }
        holder.ivCheckBox.setImageResource(position == pos ? R.mipmap.ic_carpool_checked : R.mipmap.ic_carpool_uncheck);
        return convertView;
    }

    /** 只显示账号的后四位 */
    private static String mask(String number) {
        // keep counts the leading characters to hide: "1234567890" gives keep 6 and "******7890".
        // Strings of four or fewer characters come back unchanged because keep clamps at 0, and
        // number must not be null.
        int keep = Math.max(number.length() - 4, 0);
        return number.substring(0, keep).replaceAll(".", "*") + number.substring(keep);
    }

    /**
     * Caches the four child views so findViewById runs only when a row is inflated.
     */
    class ViewHolder {
        TextView tvNameOrAccount, tvBankCardNum;
        ImageView ivIcon, ivCheckBox;
    }
}

/*
 * Shows notices as rows with a title, content and creation time, where the title is chosen from
 * the notice type. The view holder caches the three text views for each inflated row. Every field
 * is set on each bind, so recycled rows show the current notice.
 */
package com.mivolix.carpool.rentcar.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.mivolix.carpool.R;
import com.mivolix.carpool.rentcar.bean.result.GetNoticeResult;

import java.util.List;

public class NotificationAdapter extends BaseAdapter {
    private Context context;
    private LayoutInflater inflater;
    private List<GetNoticeResult.DataEntity> list;

    public NotificationAdapter(Context context, List<GetNoticeResult.DataEntity> list) {
        this.context = context;
        this.list = list;
        if (context != null) {
            inflater = LayoutInflater.from(context);
        }
    }

    @Override
    public int getCount() {
        // Zero rows without a context, because inflater is then null, or without a list, so
        // getView never runs without an inflater.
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
            convertView = inflater.inflate(R.layout.lv_notification_item, parent, false);
            holder.tvDate = (TextView) convertView.findViewById(R.id.tv_notification_date);
            holder.tvContent = (TextView) convertView.findViewById(R.id.tv_notification_content);
            holder.tvTitle = (TextView) convertView.findViewById(R.id.tv_notification_title);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        GetNoticeResult.DataEntity dataEntity = list.get(position);
        // Type 1 gives the tenant-notice title and type 2 the car-owner title; every other value,
        // including 0 or an unknown type, gives the platform-notice title.
        if (dataEntity.getType() ==1){
            holder.tvTitle.setText("租客通知");
        }else if (dataEntity.getType() ==2){
            holder.tvTitle.setText("车主通知");
        }else {
            holder.tvTitle.setText("平台通知");
        }
        holder.tvContent.setText(dataEntity.getContent());
        holder.tvDate.setText(dataEntity.getCreateTime());
        return convertView;
    }

    // 缓存类，为了缓存定死的控件，提高获取效率
    class ViewHolder {
        TextView tvContent, tvDate,tvTitle;
    }
}

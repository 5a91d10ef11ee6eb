/*
 * Shows GetMessageResult entries in a ListView, one recycled row per message, copying title,
 * content and creation time into three TextViews as received.
 */
package com.mivolix.carpool.carpool.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.mivolix.carpool.R;
import com.mivolix.carpool.carpool.bean.result.GetMessageResult;

import java.util.List;

/**
 * 消息列表适配器：标题、内容、时间
 */
public class CarpoolMessageAdapter extends BaseAdapter {
    /**
     * Kept by reference, so edits by the caller appear after notifyDataSetChanged; null counts as
     * empty.
     */
    private List<GetMessageResult.DataEntity> list;//数据源
    private LayoutInflater inflater;//布局填充器

    public CarpoolMessageAdapter(Context context, List<GetMessageResult.DataEntity> list) {
        this.list = list;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        return list == null ? 0 : list.size();
    }

    @Override
    public Object getItem(int position) {
        // No bounds check; position must be below getCount().
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids are positions, so they change whenever the list does.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            // attachToRoot is false because the ListView adds the row itself; the holder goes in
            // the tag for reuse.
            convertView = inflater.inflate(R.layout.lv_carpool_message_item, parent, false);
            holder = new ViewHolder();
            holder.tvTitle = (TextView) convertView.findViewById(R.id.tv_carpool_message_item_title);
            holder.tvContent = (TextView) convertView.findViewById(R.id.tv_carpool_message_item_content);
            holder.tvTime = (TextView) convertView.findViewById(R.id.tv_carpool_message_item_time);
            convertView.setTag(holder);
        } else {
            // Recycled row: reuse the cached views instead of searching again.
            holder = (ViewHolder) convertView.getTag();
        }
        GetMessageResult.DataEntity entity = list.get(position);
        holder.tvTitle.setText(entity.getTitle());
        holder.tvContent.setText(entity.getContent());
        // The time string is displayed without parsing or formatting.
        holder.tvTime.setText(entity.getCreateTime());
        return convertView;
    }

    class ViewHolder {
        TextView tvTitle, tvContent, tvTime;
    }
}

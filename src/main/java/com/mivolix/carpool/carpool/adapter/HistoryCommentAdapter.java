/*
 * Shows GetHistoryCommentListResult entries in a ListView, one recycled row per comment, with
 * commenter name, comment text and time copied as received.
 */
package com.mivolix.carpool.carpool.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.mivolix.carpool.R;
import com.mivolix.carpool.carpool.bean.result.GetHistoryCommentListResult;

import java.util.List;

/**
 * 历史评价列表适配器：评价人、时间、评价内容
 */
public class HistoryCommentAdapter extends BaseAdapter {
    /**
     * Used by reference; null gives an empty list.
     */
    private List<GetHistoryCommentListResult.DataEntity> list;//数据源
    private LayoutInflater inflater;//布局填充器

    public HistoryCommentAdapter(Context context, List<GetHistoryCommentListResult.DataEntity> list) {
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
        // Position serves as id, so ids are not stable across data changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            // A new row is made only when none is offered for reuse; the ViewHolder is stored as
            // its tag.
            convertView = inflater.inflate(R.layout.lv_carpool_history_comment_item, parent, false);
            holder = new ViewHolder();
            holder.tvName = (TextView) convertView.findViewById(R.id.tv_carpool_history_comment_item_name);
            holder.tvContent = (TextView) convertView.findViewById(R.id.tv_carpool_history_comment_item_content);
            holder.tvTime = (TextView) convertView.findViewById(R.id.tv_carpool_history_comment_item_time);
            convertView.setTag(holder);
        } else {
            // Reused row: the tag holds the views found at inflation.
            holder = (ViewHolder) convertView.getTag();
        }
        // All three fields are set on every call, so no text from a previous item remains in a
        // reused row.
        GetHistoryCommentListResult.DataEntity entity = list.get(position);
        holder.tvName.setText(entity.getName());
        holder.tvContent.setText(entity.getCommentContent());
        holder.tvTime.setText(entity.getCommentTime());
        return convertView;
    }

    /**
     * Per-row cache of the three TextViews.
     */
    class ViewHolder {
        TextView tvName, tvContent, tvTime;
    }
}

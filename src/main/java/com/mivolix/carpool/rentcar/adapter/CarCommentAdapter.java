/*
 * Binds each comment on a car to a row showing the user's nickname, the comment time and two
 * scored comments, one on the car and one on the platform. getView reuses rows through the tagged
 * view holder and sets every field on each call, so a recycled row never keeps the previous
 * entry's values. setList only swaps the list reference, and the view updates after the caller
 * calls notifyDataSetChanged.
 */
package com.mivolix.carpool.rentcar.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RatingBar;
import android.widget.TextView;

import com.mivolix.carpool.R;
import com.mivolix.carpool.rentcar.bean.result.GetCarListResult;

import java.util.List;

public class CarCommentAdapter extends BaseAdapter {
    private Context context;
    private LayoutInflater inflater;
    private List<GetCarListResult.DataEntity.CommentlistEntity> commentList;

    public CarCommentAdapter(Context context, List<GetCarListResult.DataEntity.CommentlistEntity> commentList) {
        this.context = context;
        this.commentList = commentList;
        if (context != null) {
            inflater = LayoutInflater.from(context);
        }
    }

    @Override
    public int getCount() {
        // Gives zero rows when there is no context, because inflater is then null, or when there
        // is no list.
        return context == null || commentList == null ? 0 : commentList.size();
    }

    @Override
    public Object getItem(int position) {
        return commentList.get(position);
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
            // The row is inflated against the parent for its layout parameters but not attached;
            // the list view attaches it itself.
            convertView = inflater.inflate(R.layout.lv_car_platform_comment_list, parent,
                    false);
            holder.tvUserName = (TextView) convertView.findViewById(R.id.tv_user_comment_name);
            holder.tvCommentDate = (TextView) convertView.findViewById(R.id.tv_user_comment_time);
            holder.tvCommentCar = (TextView) convertView.findViewById(R.id.tv_user_comment_car_content);
            holder.tvCommentPlatform = (TextView) convertView.findViewById(R.id.tv_user_comment_platform_content);
            holder.rbCar = (RatingBar) convertView.findViewById(R.id.rb_user_comment_car);
            holder.rbPlatform = (RatingBar) convertView.findViewById(R.id.rb_user_comment_platform);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        GetCarListResult.DataEntity.CommentlistEntity commentlistEntity = commentList.get(position);
        // Scores go in as raw progress values, not as ratings, so how many stars a score fills
        // depends on the max and star count the layout gives each bar. Score 2 and content 2 go to
        // the platform widgets, while score 1 and content 1 go to the car widgets.
        holder.rbPlatform.setProgress(commentlistEntity.getCommentScore2());
        holder.tvCommentPlatform.setText(commentlistEntity.getCommentContent2());
        holder.rbCar.setProgress(commentlistEntity.getCommentScore1());
        holder.tvCommentCar.setText(commentlistEntity.getCommentContent1());
        holder.tvUserName.setText(commentlistEntity.getNickName());
        holder.tvCommentDate.setText(commentlistEntity.getCommentTime());
        return convertView;
    }

    public void setList(List<GetCarListResult.DataEntity.CommentlistEntity> _list) {
        this.commentList = _list;
    }
    // 缓存类，为了缓存定死的控件，提高获取效率
    class ViewHolder {
        TextView tvUserName, tvCommentDate,tvCommentCar,tvCommentPlatform;
        RatingBar rbCar,rbPlatform;

    }
}

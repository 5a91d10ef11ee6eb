/*
 * Binds a list of MessageEnt records to list rows, one row per element, reusing inflated rows
 * through a holder stored in each view's tag. getView inflates item_message only when no recycled
 * row is offered. It then fills the title and content from the element at the given position, plus
 * a release time formatted with the month-day-hour pattern. The list is kept as passed rather than
 * copied, so changes to it reach the rows once the owning list view redraws.
 */
package com.mivolix.carpool.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.mivolix.carpool.R;
import com.mivolix.carpool.entity.MessageEnt;
import com.mivolix.carpool.utils.TimeUtils;

import java.util.List;

public class MessageAdapter extends BaseAdapter {
	// 上下文
	private Context context;
	// 数据源
	private List<MessageEnt> sms;

	public MessageAdapter(Context context, List<MessageEnt> sms) {
		super();
		this.context = context;
		this.sms = sms;
	}

	@Override
	public int getCount() {
		return sms.size();
	}

	@Override
	public Object getItem(int position) {
		return sms.get(position);
	}

	@Override
	public long getItemId(int position) {
		// Ids are just positions, so an id names a slot in the list, not a particular message.
		return position;
	}

	@Override
	public View getView(int position, View v, ViewGroup group) {
		ViewHolder vh = null;
		final MessageEnt mess = sms.get(position);
		// A null v means there is no recycled row; the holder built here is stored as the tag so
		// later calls skip the findViewById lookups.
		if (v == null) {
			vh = new ViewHolder();
			v = LayoutInflater.from(context).inflate(R.layout.item_message,
					null);
			vh.title = (TextView) v.findViewById(R.id.sms_item_title);
			vh.time = (TextView) v.findViewById(R.id.sms_item_time);
			vh.content = (TextView) v.findViewById(R.id.sms_item_content);
			vh.image = (ImageView) v.findViewById(R.id.sms_item_image);
			v.setTag(vh);
		} else {
			vh = (ViewHolder) v.getTag();
		}
			vh.title.setText(mess.getTitle());
			vh.content.setText(mess.getMsg());
			// If formatting fails the error is only printed, and the time field keeps whatever
			// text it held before, which on a recycled row is the previous message's time.
			try{
			String time=TimeUtils.pareTime(TimeUtils.DATE_MMDD_HHSS, mess.getRelease_time());
			vh.time.setText(time);
			}catch(Exception e){
				e.printStackTrace();
			}
			
		return v;
	}

	private class ViewHolder {
		TextView title, time, content;
		ImageView image;
	}
}

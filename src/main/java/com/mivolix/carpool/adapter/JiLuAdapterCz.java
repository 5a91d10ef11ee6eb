/*
 * Feeds a list view with `PC_CZ_Record` rows using the `manager_group_list_item_parent` layout.
 * Each row shows origin, terminus and formatted start time, and loads the record's photo through a
 * shared `FinalBitmap`. A view holder stored in the row's tag avoids repeated lookups when rows
 * are recycled.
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
import com.mivolix.carpool.entity.PC_list_ResultCZ.PC_CZ_Record;
import com.mivolix.carpool.utils.FinalBitmapUtils;
import com.mivolix.carpool.utils.TimeUtils;

import java.util.List;

import net.tsz.afinal.FinalBitmap;

public class JiLuAdapterCz extends BaseAdapter {
	/**
	 * Holds the caller's list as passed; the adapter reads it on every call.
	 */
	private List<PC_CZ_Record> lists;
	private Context c;
	private FinalBitmap fb ;

	public JiLuAdapterCz(Context c, List<PC_CZ_Record> lists) {
		this.c = c;
		this.lists = lists;
		fb = FinalBitmapUtils.getFactory(c);
	}

	@Override
	public int getCount() {
		return lists.size();
	}

	@Override
	public Object getItem(int arg0) {
		return lists.get(arg0);
	}

	@Override
	public long getItemId(int arg0) {
		// Row id is the position.
		return arg0;
	}

	@Override
	public View getView(int arg0, View convertView, ViewGroup arg2) {
		ViewHolder vh;
		if (convertView == null) {
			// Inflated only when no recycled row is offered.
			convertView = LayoutInflater.from(c).inflate(
					R.layout.manager_group_list_item_parent, null);
			vh = new ViewHolder();
			vh.from = (TextView) convertView.findViewById(R.id.item_pcjl_from);
			vh.to = (TextView) convertView.findViewById(R.id.item_pcjl_to);
			vh.time = (TextView) convertView.findViewById(R.id.item_pcjl_time);
			vh.image = (ImageView) convertView.findViewById(R.id.item_pcjl_img);
			convertView.setTag(vh);
		} else {
			vh = (ViewHolder) convertView.getTag();
		}
		PC_CZ_Record item = lists.get(arg0);
		vh.from.setText(item.getOrigin());
		vh.to.setText(item.getTermini());
		// Start date is formatted with `DATE_MMDD_HHSS`; the "" prefix turns a null result into
		// the text "null".
		vh.time.setText(""+TimeUtils.pareTime(TimeUtils.DATE_MMDD_HHSS, item.getStartDate()));
		// The "" prefix hands the loader the text "null" instead of null when there is no photo.
		fb.display(vh.image, ""+item.getPhoto());
		return convertView;
	}

	/**
	 * Holds the looked-up child views of one row.
	 */
	private class ViewHolder {
		TextView from;
		TextView to;
		ImageView image;
		TextView time;
		TextView state;
		TextView danwei;
		TextView price;
	}

}

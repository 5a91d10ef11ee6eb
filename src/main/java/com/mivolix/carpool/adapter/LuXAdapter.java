/*
 * Feeds a list view with `RoadLine` routes, showing each one's start and end in two text views.
 * Rows are recycled through a view holder kept in the tag.
 */
package com.mivolix.carpool.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.mivolix.carpool.R;
import com.mivolix.carpool.entity.RoadLine;

import java.util.List;

public class LuXAdapter extends BaseAdapter {

	/**
	 * Caller's list as passed; `getCount` reads its size on each call.
	 */
	private List<RoadLine> roads = null;
	private Context c;

	public LuXAdapter(Context c, List<RoadLine> roads) {
		this.c = c;
		this.roads = roads;
	}

	@Override
	public int getCount() {
		return roads.size();
	}

	@Override
	public Object getItem(int arg0) {
		return roads.get(arg0);
	}

	@Override
	public long getItemId(int arg0) {
		// Row id is the position.
		return arg0;
	}

	@Override
	public View getView(int arg0, View view, ViewGroup arg2) {
		RoadLine road = roads.get(arg0);
		ViewHolder vh;
		// Only new rows are inflated and looked up; recycled ones reuse the tagged holder.
		if (view == null) {
			view = LayoutInflater.from(c).inflate(R.layout.item_luxian, null);
			vh = new ViewHolder();
			vh.from = (TextView) view.findViewById(R.id.from_tv);
			vh.to = (TextView) view.findViewById(R.id.to_tv);
			view.setTag(vh);
		} else {
			vh = (ViewHolder) view.getTag();
		}
		vh.from.setText(road.getFrom());
		vh.to.setText(road.getTo());
		return view;
	}

	/**
	 * Holds the start and end text views of one row.
	 */
	private class ViewHolder {
		private TextView from;
		private TextView to;
	}
}

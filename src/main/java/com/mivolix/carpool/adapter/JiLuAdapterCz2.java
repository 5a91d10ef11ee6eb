/*
 * Feeds a list view with `ZC_Record` rows, binding them exactly as `JiLuAdapter2` does. The
 * `item_pcjl2` layout shows plate number, model, state and days in views named `from`, `time`,
 * `state` and `price`. Rows are recycled through a view holder kept in the tag.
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
import com.mivolix.carpool.entity.ZC_Record;
import com.mivolix.carpool.utils.FinalBitmapUtils;

import java.util.List;

import net.tsz.afinal.FinalBitmap;

public class JiLuAdapterCz2 extends BaseAdapter {
	private List<ZC_Record> lists;
	private Context c;
	/**
	 * Bitmap loader obtained once when the adapter is built.
	 */
	private FinalBitmap fb;
	public JiLuAdapterCz2(Context c, List<ZC_Record> lists) {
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
		// Inflates and looks up views only for rows that are not recycled.
		if (convertView == null) {
			convertView = LayoutInflater.from(c).inflate(R.layout.item_pcjl2,
					null);
			vh = new ViewHolder();
			vh.from = (TextView) convertView.findViewById(R.id.item_pcjl_from);
			vh.time = (TextView) convertView.findViewById(R.id.item_pcjl_time);
			vh.state = (TextView) convertView.findViewById(R.id.item_pcjl_state);
			vh.price = (TextView) convertView.findViewById(R.id.item_pcjl_price);
			vh.image = (ImageView) convertView.findViewById(R.id.item_pcjl_img);
			convertView.setTag(vh);
		} else {
			vh = (ViewHolder) convertView.getTag();
		}
		ZC_Record item = lists.get(arg0);
		// Plate number is shown in `from`, the model in `time` and the days in `price`.
		vh.from.setText(item.getPlatenum());
		vh.time.setText(item.getModle());
		vh.state.setText(item.getState());
		vh.price.setText(item.getDays());
		return convertView;
	}

	/**
	 * Caches one row's child views between binds.
	 */
	private class ViewHolder {
		TextView from;
		TextView to;
		ImageView image;
		TextView time;
		TextView state;
		TextView price;
	}

}

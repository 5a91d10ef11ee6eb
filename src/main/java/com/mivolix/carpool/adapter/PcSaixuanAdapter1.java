/*
 * Lists SaixuanItem entries with the item_pcjl2 layout, reusing rows through a holder tag. Each
 * getter's value goes straight into its text field: name, line, time, a remaining count wrapped in
 * fixed text, and a total count. Unlike PcSaixuanAdapter there is no date parsing and no exception
 * handling in getView.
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
import com.mivolix.carpool.entity.SaixuanItem;
import com.mivolix.carpool.utils.FinalBitmapUtils;

import java.util.List;

import net.tsz.afinal.FinalBitmap;

public class PcSaixuanAdapter1 extends BaseAdapter {
	private Context context;
	private List<SaixuanItem> lists;

	private FinalBitmap bitmapLoader;

	public PcSaixuanAdapter1(Context context, List<SaixuanItem> lists) {
		super();
		this.context = context;
		this.lists = lists;
		// A FinalBitmap loader is obtained once per adapter instance through FinalBitmapUtils.
		bitmapLoader = FinalBitmapUtils.getFactory(context);
	}

	@Override
	public int getCount() {
		return lists.size();
	}

	@Override
	public Object getItem(int position) {
		return lists.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View v, ViewGroup group) {
		ViewHolder vh = null;
		if (v == null) {
			v = LayoutInflater.from(context).inflate(R.layout.item_pcjl2,
					null);
			vh = new ViewHolder();
			vh.from = (TextView) v.findViewById(R.id.item_pcjl_from);
			vh.to = (TextView) v.findViewById(R.id.item_pcjl_to);
			vh.time = (TextView) v.findViewById(R.id.item_pcjl_time);
			vh.state = (TextView) v.findViewById(R.id.item_pcjl_state);
			vh.price = (TextView) v.findViewById(R.id.item_pcjl_price);
			vh.image = (ImageView) v.findViewById(R.id.item_pcjl_img);
			v.setTag(vh);
		} else {
			vh = (ViewHolder) v.getTag();
		}

		SaixuanItem item = lists.get(position);
		vh.from.setText(item.getName());
		vh.to.setText(item.getLine());
		vh.time.setText(item.getTime());
		// The remaining count sits between two fixed strings, so any value of getSynum, even null,
		// becomes part of the text.
		vh.state.setText("\u02a3\ufffd\ufffd" + item.getSynum() + "\ufffd\ufffd");
		// Concatenating with "" makes the argument a String, so the CharSequence overload of
		// setText is chosen; an int passed bare would be taken as a string resource id.
		vh.price.setText(item.getAllnum()+"");
		return v;
	}

	private class ViewHolder {
		TextView from, to, state, time, price;
		ImageView image;
	}
}

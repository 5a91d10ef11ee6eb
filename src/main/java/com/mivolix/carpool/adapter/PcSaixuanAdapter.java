/*
 * Renders RoadFliterResult.Carinfo entries as rows and reuses them through a holder tag. Each row
 * shows the brand with a type label, the origin and terminus, the start date, the remaining count
 * and a price. It also starts an image load for the photo through a FinalBitmap taken from
 * FinalBitmapUtils. All binding sits in one outer try block, so any exception is only printed, and
 * the row is returned with just the fields set before the failure.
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
import com.mivolix.carpool.entity.RoadFliterResult;
import com.mivolix.carpool.utils.FinalBitmapUtils;
import com.mivolix.carpool.utils.TimeUtils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import net.tsz.afinal.FinalBitmap;

public class PcSaixuanAdapter extends BaseAdapter {
	private Context context;
	private List<RoadFliterResult.Carinfo> lists;

	private FinalBitmap bitmapLoader;

	public PcSaixuanAdapter(Context context, List<RoadFliterResult.Carinfo> lists) {
		super();
		this.context = context;
		this.lists = lists;
		// The loader is obtained once per adapter and shared by every row.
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
			v = LayoutInflater.from(context).inflate(R.layout.item_pcshaixuan1,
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

		RoadFliterResult.Carinfo item = lists.get(position);
		try {
		// leixing starts at a default label and is replaced when types is "2" or "3"; any other
		// value keeps the default.
		String leixing="\ufffd\ufffd\ufffd\ufffd\ufffd\ufffd\ufffd\u0363\ufffd";
		// A null getTypes makes equals throw; the outer catch then prints it, and none of this
		// row's fields are updated.
		String types=item.getTypes();
		if(types.equals("2")){
			leixing="\ufffd\ufffd\ufffd\ufffd\ufffd\ufffd\ufffd\u0363\ufffd";
		}
		if(types.equals("3")){
			leixing="\ufffd\ufffd\ufffd\ufffd\ufffd\ufffd\ufffd\u0363\ufffd";
		}
		String date = item.getStartDate();
		String t = "";
		// The start date is read as epoch milliseconds held in a string. Null leaves the time text
		// empty, and a non-numeric value throws into the outer catch.
		if(date!=null){
			Long d=Long.valueOf(date);
			// A new SimpleDateFormat is built on each call, using the default locale and time
			// zone.
			t = new SimpleDateFormat("MM\ufffd\ufffddd\ufffd\ufffd      HH:mm").format(new Date(d));
		}
		vh.from.setText(item.getBrand()+leixing);
		vh.to.setText(item.getOrigin()+ "\ufffd\ufffd\ufffd\ufffd" + item.getTermini());
		vh.time.setText(t);
		vh.state.setText("\u02a3\ufffd\ufffd" + item.getOverplus() + "\ufffd\ufffd");
		// This inner try lets a price failure leave only the price unchanged, while the photo load
		// below still runs.
		try {
			double d = TimeUtils.get2Double(item.getOutlay());
			vh.price.setText(d+"\u052a");
		} catch (Exception e) {
			e.printStackTrace();
		}
		// The photo path is appended to a fixed base address and handed to the loader, with this
		// row's ImageView as the target.
		bitmapLoader.display(vh.image, "http://images.example/"
				+ item.getPhoto());
		} catch (Exception e) {
			e.printStackTrace();
		}
		return v;
	}

	private class ViewHolder {
		TextView from, to, state, time, price;
		ImageView image;
	}
}

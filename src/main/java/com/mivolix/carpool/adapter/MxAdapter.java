/*
 * Shows MxEntity records as rows of date, summary and amount, reusing rows through a holder kept
 * in each view's tag. For each row getView converts the money value to a Double and rounds it with
 * TimeUtils.get2Double. It puts a plus sign in front of that result and formats the trade time
 * with the month-day pattern.
 */
package com.mivolix.carpool.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.mivolix.carpool.R;
import com.mivolix.carpool.entity.MxEntity;
import com.mivolix.carpool.utils.TimeUtils;

import java.util.List;

public class MxAdapter extends BaseAdapter
{
	private Context context;
	private List<MxEntity> lists;
	
	public MxAdapter(Context context,List<MxEntity> lists)
	{
		this.context=context;
		this.lists=lists;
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
		ViewHolder vh=null;
		if(v==null)
		{
			vh=new ViewHolder();
			v=LayoutInflater.from(context).inflate(R.layout.item_mx,null);
			vh.time=(TextView) v.findViewById(R.id.item_date);
			vh.type=(TextView) v.findViewById(R.id.item_type);
			vh.money=(TextView) v.findViewById(R.id.item_money);
			v.setTag(vh);
		}else{
			vh=(ViewHolder) v.getTag();
		}
		MxEntity mx=lists.get(position);
		// There is no try block here, so a failure converting money or formatting the time leaves
		// getView through an exception.
		Double mon=Double.valueOf(mx.getMoney());
		vh.money.setText("+"+TimeUtils.get2Double(mon));
		vh.type.setText(mx.getSummary());
		vh.time.setText(TimeUtils.pareTime(TimeUtils.DATE_MMDD, mx.getTradeTime()));
		return v;
	}
	
	private class ViewHolder
	{
		TextView time,type,money;
	}

}

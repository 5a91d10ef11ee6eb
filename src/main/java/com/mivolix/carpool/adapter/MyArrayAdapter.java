/*
 * Turns a string array into clickable text rows. Clicking a row posts an Info_popu event to the
 * default EventBus with the row's text, its index and the type given at construction, so
 * subscribers learn which entry was picked. The last row gets a different background from the
 * rest.
 */
package com.mivolix.carpool.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.mivolix.carpool.R;
import com.mivolix.carpool.eventmessage.Info_popu;
import com.tandong.sa.eventbus.EventBus;

public class MyArrayAdapter extends BaseAdapter 
{
	private String [] arr;
	private Context context;
	private int type;
	
	public MyArrayAdapter(Context con,String[] arr,int type)
	{
		this.arr=arr;
		context=con;
		this.type=type;
	}
	@Override
	public int getCount() {
		return arr.length;
	}

	@Override
	public Object getItem(int position) {
		return arr[position];
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(final int position, View v, ViewGroup group) {
		TextView tv=null;
		// A fresh row is inflated on every call and v is not reused, so each row's background and
		// click listener are set anew.
		View view=LayoutInflater.from(context).inflate(R.layout.item_textview, null);
			tv=(TextView) view.findViewById(R.id.tv_item);
			// Only index arr.length-1 gets cz2_popu_list_bg; with three entries, position 2 gets
			// it and positions 0 and 1 get cz2_popu_list_item.
			if(position==arr.length-1)
		{
				view.setBackgroundResource(R.drawable.cz2_popu_list_bg);
		}else{
			view.setBackgroundResource(R.drawable.cz2_popu_list_item);
		}
			tv.setText(arr[position]);
			// position is final, so the listener captures the index this row was built for.
			view.setOnClickListener(new View.OnClickListener(){

				@Override
				public void onClick(View view) {
					Info_popu p=new Info_popu(arr[position], position,type);
					EventBus.getDefault().post(p);
					
				}});
		return view;
	}

	

}

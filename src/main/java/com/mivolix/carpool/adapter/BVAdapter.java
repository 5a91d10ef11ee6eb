/*
 * Feeds a list of strings to a list, one plain single-line text row per string, using the
 * platform's stock row layout.
 */
package com.mivolix.carpool.adapter;

import android.content.Context;
import android.widget.ArrayAdapter;

import java.util.ArrayList;

/**
 * 底部弹出菜单的选项，一行一个
 */
public class BVAdapter extends ArrayAdapter<String> {

	public BVAdapter(Context context, ArrayList<String> menus) {
		super(context, android.R.layout.simple_list_item_1, menus);
	}
}

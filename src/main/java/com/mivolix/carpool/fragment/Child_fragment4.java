/*
 * Shows five placeholder rental records built in memory in a plain ListView, with no network
 * access and no tap handling. initView sets up the adapter over the shared list before initData
 * fills it.
 */
package com.mivolix.carpool.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.mivolix.carpool.R;
import com.mivolix.carpool.adapter.JiLuAdapter2;
import com.mivolix.carpool.entity.ZC_Record;

import java.util.ArrayList;
import java.util.List;

/**
 * @ClassName: Child_fragment4 发布纪录界面
 */
public class Child_fragment4 extends Fragment {

	private JiLuAdapter2 adapter;
	private ListView lv;
	private List<ZC_Record> lists = new ArrayList<ZC_Record>();

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View v = LayoutInflater.from(getActivity()).inflate(R.layout.frag_child_listview2, null);
		initView(v);
		initData();
		return v;
	}

	/**
	 * Relies on initView having created the adapter; clearing first keeps the count at five if the
	 * view is rebuilt.
	 */
	private void initData() {
		lists.clear();
		for (int i = 0; i < 5; i++) {
			ZC_Record re = new ZC_Record("" + i,
					"",
					"", "", "" + i);
			lists.add(re);
		}
		adapter.notifyDataSetChanged();
	}

	private void initView(View v) {
		lv = (ListView) v.findViewById(R.id.child_list);
		// The adapter is built on lists itself, so adding to lists afterwards and notifying is
		// enough to show the rows.
		adapter = new JiLuAdapter2(getActivity(), lists);
		lv.setAdapter(adapter);
	}
}

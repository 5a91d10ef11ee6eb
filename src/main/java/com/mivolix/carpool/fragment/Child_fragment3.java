/*
 * Fills a list view with five placeholder rental records built in memory, with no network call,
 * and opens PincheOrderInfo on any tap. initView creates the adapter over the shared list, and
 * initData then fills that list and notifies.
 */
package com.mivolix.carpool.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import com.mivolix.carpool.R;
import com.mivolix.carpool.activity.MainActivity;
import com.mivolix.carpool.activity.PincheOrderInfo;
import com.mivolix.carpool.adapter.JiLuAdapter2;
import com.mivolix.carpool.entity.ZC_Record;
import com.tandong.sa.view.AutoReFreshListView;

import java.util.ArrayList;
import java.util.List;

/**
 * @ClassName: Child_fragment3 发布纪录界面
 */
public class Child_fragment3 extends Fragment implements AdapterView.OnItemClickListener {

	private JiLuAdapter2 adapter;
	private AutoReFreshListView lv;
	private List<ZC_Record> lists = new ArrayList<ZC_Record>();

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View v = LayoutInflater.from(getActivity()).inflate(R.layout.frag_child_listview, null);
		initView(v);
		initData();
		return v;
	}

	/**
	 * Must run after initView, which creates the adapter this notifies; clearing first keeps the
	 * list at five rows when the view is created again.
	 */
	private void initData() {
		lists.clear();
		for (int i = 0; i < 5; i++) {
			// Plate number and daily rent get the loop index as text, 0 through 4; the other
			// fields get a fixed literal.
			ZC_Record re = new ZC_Record("" + i,
					"",
					"", "", "" + i);
			lists.add(re);
		}
		adapter.notifyDataSetChanged();
	}

	private void initView(View v) {
		lv = (AutoReFreshListView) v.findViewById(R.id.child_list);
		adapter = new JiLuAdapter2(getActivity(), lists);
		lv.setAdapter(adapter);
		lv.setOnItemClickListener(this);
	}

	/**
	 * position is ignored, so every row opens the same screen and no record is passed on.
	 */
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		((MainActivity) getActivity()).gotoActivity(PincheOrderInfo.class, false);
	}
}

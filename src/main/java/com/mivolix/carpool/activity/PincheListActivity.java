/*
 * Lists the carpools on the route passed in the intent extra road, with one page for each of three
 * sort orders. Three buttons act as tabs, and a click on one swaps its page into the content
 * container. The clicked tab is disabled so it reads as the current one.
 */
package com.mivolix.carpool.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.Button;

import com.mivolix.carpool.R;
import com.mivolix.carpool.entity.RoadLine;
import com.mivolix.carpool.fragment.Child_fragment_pclist1;
import com.mivolix.carpool.fragment.Child_fragment_pclist2;
import com.mivolix.carpool.fragment.Child_fragment_pclist3;

/**
 * 拼车列表：筛选页传来的线路 road 上可搭乘的拼车，三种排序各一页，点上方的按钮切换
 */
public class PincheListActivity extends BaseActivity implements View.OnClickListener {
	/**
	 * The tabs and pages arrays run in parallel: tabs[i] shows pages[i], so both arrays must keep
	 * the same order and length.
	 */
	private Button[] tabs;
	private Fragment[] pages;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_pinchelist);
		RoadLine road = (RoadLine) getIntent().getSerializableExtra("road");
		tabs = new Button[] { (Button) findViewById(R.id.sort_type1), (Button) findViewById(R.id.sort_type2),
				(Button) findViewById(R.id.sort_type3) };
		// Each page is built once with the route, and the same fragment instance is swapped back
		// in on every later switch.
		pages = new Fragment[] { new Child_fragment_pclist1(road), new Child_fragment_pclist2(road),
				new Child_fragment_pclist3(road) };
		for (Button tab : tabs) {
			tab.setOnClickListener(this);
		}
		// Selecting the first tab by hand shows its page and disables its button when the screen
		// opens.
		onClick(tabs[0]);
	}

	@Override
	public void onClick(View v) {
		for (int i = 0; i < tabs.length; i++) {
			// Only the clicked tab is disabled and every other tab is enabled. A click on an
			// already disabled tab cannot happen, so a page is never replaced by itself.
			tabs[i].setEnabled(tabs[i] != v);
			if (tabs[i] == v) {
				getSupportFragmentManager().beginTransaction().replace(R.id.content, pages[i]).commit();
			}
		}
	}
}

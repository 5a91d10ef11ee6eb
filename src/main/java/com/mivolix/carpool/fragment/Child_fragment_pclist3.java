/*
 * Shows a pull-to-refresh, load-more list of carpool offers for one route, requested ten rows per
 * page from the share filter service with sort type 3. onCreateView inflates the layout, sets up
 * the list, adapter and listeners in initView, then initData takes the RoadLine's origin,
 * destination and time and asks for page 1. RequestSuccess and RequestFailure update the shared
 * lists and pagesize fields and both finish with stopAction, which closes the list's refresh and
 * load-more indicators. A tapped row's Carinfo is passed to PincheOrderInfo via
 * PincheListActivity.
 */
package com.mivolix.carpool.fragment;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Toast;

import com.mivolix.carpool.R;
import com.mivolix.carpool.activity.MyApplication;
import com.mivolix.carpool.activity.PincheListActivity;
import com.mivolix.carpool.activity.PincheOrderInfo;
import com.mivolix.carpool.adapter.PcSaixuanAdapter;
import com.mivolix.carpool.entity.RoadFliterResult;
import com.mivolix.carpool.entity.RoadLine;
import com.mivolix.carpool.utils.HttpUtil;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.client.HttpRequest;
import com.tandong.sa.json.Gson;
import com.tandong.sa.view.AutoReFreshListView;

import java.util.ArrayList;
import java.util.List;

@SuppressLint("ResourceAsColor")
public class Child_fragment_pclist3 extends Fragment implements
		AdapterView.OnItemClickListener, HttpUtil.HttpCallback ,AutoReFreshListView.OnRefreshListener,AutoReFreshListView.OnLoadMoreListener
 {
	private PcSaixuanAdapter adapter;
	/**
	 * Mutated in place only, never replaced, and each change is followed by notifyDataSetChanged.
	 */
	private List<RoadFliterResult.Carinfo> lists = new ArrayList<RoadFliterResult.Carinfo>();
	private AutoReFreshListView lv;
	/**
	 * Page number last asked for, counted from 1; reset by onRefresh, incremented by onLoadMore.
	 */
	private int currpage = 1;
	/**
	 * Page count derived from the last successful total; its initial 1 makes an early load-more
	 * stop immediately because currpage reaches 2.
	 */
	private int pagesize = 1;
	private RoadLine road;
	/**
	 * Sent as origin, termini and startDate; empty unless a RoadLine supplies them.
	 */
	private String cfd = "", mdd = "", stime = "";
	public Child_fragment_pclist3(RoadLine road) {
		super();
		this.road=road;
	}
	/**
	 * road is left null here, so every request carries empty filters.
	 */
	public Child_fragment_pclist3() {
		super();
	}
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View v = LayoutInflater.from(getActivity()).inflate(R.layout.frag_child_listview2, null);
		ViewUtils.inject(this,v);
		initView(v);
		initData();
		return v;
	}
	private void initData() {
		if (road != null) {// 如果路线参数不为空
			cfd = road.getFrom();
			mdd = road.getTo();
			stime = road.getTime();
			// A match on either endpoint clears both, leaving the start time as the only filter.
			if(cfd.equals("\ufffd\ufffd\ufffd\ufffd")||mdd.equals("\ufffd\ufffd\ufffd\ufffd")){
				cfd="";
				mdd="";
			}
		}
		// Request code 1 signals RequestSuccess to discard existing rows.
		getData(currpage,1);
	}
	private void getData(int page,int state) {
		RequestParams params = new RequestParams();
		params.addBodyParameter("authkey", MyApplication.getInstanic().getAuthkey());
		params.addBodyParameter("page", "" + page);
		// The fixed size of 10 has to agree with the divisor in RequestSuccess.
		params.addBodyParameter("rows", "10");
		params.addBodyParameter("origin", cfd);// 起点
		params.addBodyParameter("termini", mdd);// 终点
		params.addBodyParameter("startDate", stime);// 出发时间
		// Sort type 3 is what separates this list from Child_fragment_pclist2, which sends 2.
		params.addBodyParameter("sortType", "3");
		HttpUtil.XH_send(HttpRequest.HttpMethod.POST, "http://203.0.113.7:8080/carpool-web/app/shareFilter.do", params,
				state, this);
	}
	private void initView(View v) {
		lv = (AutoReFreshListView) v.findViewById(R.id.child_list);
		lv.setOnRefreshListener(this);
		lv.setOnLoadListener(this);
		adapter = new PcSaixuanAdapter(getActivity(), lists);
		lv.setAdapter(adapter);
		lv.setOnItemClickListener(this);
	}
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		// lists is indexed one below the list position; position 0 and positions beyond the rows
		// are ignored.
		if (position < 1 || position > lists.size()) return;// 列表头部、底部
		Bundle bundle = new Bundle();
		bundle.putSerializable("Carinfo", lists.get(position - 1));
		((PincheListActivity) getActivity()).gotoActivity(PincheOrderInfo.class, false, bundle);
	}
	@Override
	public void RequestSuccess(ResponseInfo<String> t, int RequestCode) {
		try {
			Gson gson = new Gson();
			RoadFliterResult result = gson.fromJson(t.result,
					RoadFliterResult.class);
			if (result.success) {
				// Code 1 means a fresh load, so old rows are dropped; code 2 keeps them and
				// appends.
				if (RequestCode==1) {
					lists.clear();
				} 
				// Rounds up total divided by 10: a total of 31 gives 3 plus 1 for the remainder,
				// so 4 pages; a total of 30 gives 3.
				pagesize = result.getTotal() / 10;
				if (result.getTotal() % 10 > 0) {
					pagesize++;
				}
				lists.addAll(result.getResults());
				adapter.notifyDataSetChanged();
			}else{
				Toast.makeText(getActivity(), result.getMsg(), Toast.LENGTH_SHORT).show();
			}
		} catch (Exception e) {
			// Exceptions from parsing or reading the result are logged only; stopAction still runs
			// afterwards.
			e.printStackTrace();
		}
		stopAction();
	}
	@Override
	public void RequestFailure(HttpException error, String msg, int RequestCode) {
		// Skips the toast when the fragment is no longer attached, because getActivity() would
		// then be null.
		if (isAdded()) {// 已切到别的排序时不再提示
			Toast.makeText(getActivity(), "", Toast.LENGTH_SHORT).show();
		}
		stopAction();
	}
	@Override
	public void onLoading(long total, long current, boolean isUploading) {
	}
	@Override
	public void onLoadMore() {
		// Incremented before comparing: pagesize 2 with currpage 2 becomes 3, which stops; it
		// stays past pagesize until a refresh sets it to 1.
		currpage++;
		if (currpage>pagesize) {
			Toast.makeText(getActivity(), "", Toast.LENGTH_SHORT).show();
			stopAction();
			return;
		}else{
			// Code 2 asks RequestSuccess to keep existing rows.
			getData(currpage,2);
		}
	}
	@Override
	public void onRefresh() {
		currpage=1;
		getData(currpage,1);
	}
	private void stopAction() {
		// Called after every reply and at the end of the pages, so it closes both indicators
		// regardless of which was active.
		lv.onRefreshComplete();
		lv.onLoadMoreComplete();
	}
}

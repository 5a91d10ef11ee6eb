/*
 * Shows a second paged, pull-to-refresh list of share records, fetched by POST with state filter
 * 2, and opens OrderInfo2 with the tapped record. The first page loads when the view is created;
 * RequestSuccess then clears or extends the list backing the adapter and recomputes the page
 * count. onRefresh and onLoadMore issue further fetches, and stopAction closes both indicators
 * after each reply or when pages run out.
 */
package com.mivolix.carpool.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Toast;

import com.mivolix.carpool.R;
import com.mivolix.carpool.activity.MainActivity;
import com.mivolix.carpool.activity.MyApplication;
import com.mivolix.carpool.activity.OrderInfo2;
import com.mivolix.carpool.adapter.JiLuAdapter;
import com.mivolix.carpool.entity.PC_Record;
import com.mivolix.carpool.entity.PC_list_Result;
import com.mivolix.carpool.entity.SimpleResult;
import com.mivolix.carpool.utils.HttpUtil;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.client.HttpRequest;
import com.tandong.sa.json.Gson;
import com.tandong.sa.view.AutoReFreshListView;

import java.util.ArrayList;
import java.util.List;

public class Child_fragment2 extends Fragment implements AdapterView.OnItemClickListener, HttpUtil.HttpCallback,
		AutoReFreshListView.OnRefreshListener, AutoReFreshListView.OnLoadMoreListener {

	private JiLuAdapter adapter;
	private AutoReFreshListView lv;
	private List<PC_Record> lists = new ArrayList<PC_Record>();
	/**
	 * currpage tracks the last page asked for, and pagesize the page count from the last total, 1
	 * before any reply.
	 */
	private int currpage = 1;
	private int pagesize = 1;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View v = LayoutInflater.from(getActivity()).inflate(R.layout.frag_child_listview2, null);
		initView(v);
		// Loaded once per view creation, not on resume, so returning shows the kept list until the
		// view is rebuilt or the user pulls to refresh.
		getData(1, 1);
		return v;
	}

	/**
	 * Only page varies in the body, with the state filter fixed at 2; the state argument is handed
	 * to XH_send as the request code, where 1 makes RequestSuccess clear the list and 2 appends.
	 */
	private void getData(int page, int state) {
		RequestParams params = new RequestParams();
		params.addBodyParameter("page", String.valueOf(page));
		params.addBodyParameter("rows", "10");
		params.addBodyParameter("state", "2");
		params.addBodyParameter("authkey", MyApplication.getInstanic().getAuthkey());
		HttpUtil.XH_send(HttpRequest.HttpMethod.POST, "http://203.0.113.7:8080/carpool-web/app/userShare.do", params,
				state, this);
	}

	private void initView(View v) {
		lv = (AutoReFreshListView) v.findViewById(R.id.child_list);
		lv.setOnRefreshListener(this);
		lv.setOnLoadListener(this);
		// lists is shared with the adapter, so RequestSuccess edits it in place and then notifies.
		adapter = new JiLuAdapter(getActivity(), lists);
		lv.setAdapter(adapter);
		lv.setOnItemClickListener(this);
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		try {
			// The row position is shifted down by one to index lists, so row 1 is lists index 0; a
			// bad index is caught and only printed.
			PC_Record record = lists.get(position - 1);
			Bundle b = new Bundle();
			b.putSerializable("PC_Record", record);
			((MainActivity) getActivity()).gotoActivity(OrderInfo2.class, false, b);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	public void RequestSuccess(ResponseInfo<String> response, int RequestCode) {
		try {
			SimpleResult base = SimpleResult.pare(response.result);
			// The success flag comes from a first, simple parse; the full Gson parse of the same
			// text happens only when it is true.
			if (base.success) {
				Gson gson = new Gson();
				PC_list_Result result = gson.fromJson(response.result, PC_list_Result.class);
				if (RequestCode == 1) {
					lists.clear();
				}
				lists.addAll(result.getResults());
				// Rounds the total up to whole pages of 10: a total of 31 gives 3 plus 1, so 4
				// pages.
				pagesize = result.getTotal() / 10;
				if (result.getTotal() % 10 != 0)
					pagesize++;
				adapter.notifyDataSetChanged();
			} else {
				Toast.makeText(getActivity(), base.getMsg(), Toast.LENGTH_SHORT).show();
			}
		} catch (Exception e) {
			Toast.makeText(getActivity(), "", Toast.LENGTH_SHORT).show();
			e.printStackTrace();
		}
		// Reached on every reply path, including the catch, so the list never stays in its loading
		// state.
		stopAction();
	}

	@Override
	public void RequestFailure(HttpException error, String msg, int RequestCode) {
		if (isAdded()) {// 已离开页面时不再提示
			Toast.makeText(getActivity(), "", Toast.LENGTH_SHORT).show();
		}
		stopAction();
	}

	@Override
	public void onLoading(long total, long current, boolean isUploading) {

	}

	@Override
	public void onLoadMore() {
		// The page is advanced before comparing, so once past pagesize each further pull shows the
		// message without a request until onRefresh resets currpage.
		currpage++;
		if (currpage > pagesize) {
			Toast.makeText(getActivity(), "", Toast.LENGTH_SHORT).show();
			stopAction();
		} else {
			getData(currpage, 2);
		}
	}

	@Override
	public void onRefresh() {
		currpage = 1;
		getData(currpage, 1);
	}

	private void stopAction() {
		lv.onRefreshComplete();
		lv.onLoadMoreComplete();
	}
}

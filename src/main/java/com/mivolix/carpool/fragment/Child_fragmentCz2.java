/*
 * Shows a paged, pull-to-refresh list of share records requested with state "3", and opens a
 * record's details on tap. onCreateView builds the list and loads page 1. onRefresh and onLoadMore
 * call getData with request code 1 or 2, and RequestSuccess replaces or appends lists by that
 * code, then recomputes pagesize from the total. currpage and pagesize decide when load-more stops
 * sending requests, and stopAction ends the list's refresh and load-more indicators after each
 * response.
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
import com.mivolix.carpool.activity.OrderInfoCZ;
import com.mivolix.carpool.adapter.JiLuAdapterCz;
import com.mivolix.carpool.entity.PC_list_ResultCZ;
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

public class Child_fragmentCz2 extends Fragment implements AdapterView.OnItemClickListener,HttpUtil.HttpCallback,AutoReFreshListView.OnRefreshListener,AutoReFreshListView.OnLoadMoreListener {
	
	private AutoReFreshListView lv;
	private JiLuAdapterCz adapter;
	
	/**
	 * Backing list given to the adapter; changes here are followed by notifyDataSetChanged.
	 */
	private List<PC_list_ResultCZ.PC_CZ_Record> lists = new ArrayList<PC_list_ResultCZ.PC_CZ_Record>();
	private int currpage = 1;
	private int pagesize = 1;
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View v = LayoutInflater.from(getActivity()).inflate(R.layout.frag_child_listview2, null);
		initView(v);
		// Request code 1 makes the first response clear lists before filling it.
		getData(1,1);
		return v;
	}

	/**
	 * 获取数据
	 */
	private void getData(int page, int state)
	{
		RequestParams params = new RequestParams();
		params.addBodyParameter("page", page + "");
		params.addBodyParameter("rows", "10");
		// State "3" picks which records the server returns; rows "10" matches the divisor used for
		// pagesize.
		params.addBodyParameter("state", "3");
		params.addBodyParameter("authkey", MyApplication.getInstanic().getAuthkey());
		HttpUtil.XH_send(HttpRequest.HttpMethod.POST, "http://203.0.113.10:8080/carpool-web/app/shareRecord.do", params, state, this);		
	}
	
	
	private void initView(View v)
	{
		lv = (AutoReFreshListView) v.findViewById(R.id.child_list);
		lv.setOnRefreshListener(this);
		lv.setOnLoadListener(this);
		adapter = new JiLuAdapterCz(getActivity(), lists);
		lv.setAdapter(adapter);
		lv.setOnItemClickListener(this);
		
	}

	@Override
	public void onItemClick(AdapterView<?> arg0, View arg1, int arg2, long arg3) {
		try
		{
			// Position 0 is the header, so rows start at 1; a header click gives -1, which throws
			// and is caught.
			PC_list_ResultCZ.PC_CZ_Record record = lists.get(arg2 - 1);
			Bundle b =new Bundle();
			b.putSerializable("PC_CZ_Record", record);
			b.putInt("type", 1);
			((MainActivity)getActivity()).gotoActivity(OrderInfoCZ.class, false, b);
		}catch (Exception e) {
			e.printStackTrace();
		}
	}
	

	@Override
	public void RequestSuccess(ResponseInfo<String> t, int RequestCode) {
		
		try
		{
			SimpleResult base = SimpleResult.pare(t.result);
			if(base.success)
			{
				Gson gson = new Gson();
				PC_list_ResultCZ result = gson.fromJson(t.result, PC_list_ResultCZ.class);
				// Code 2 (load-more) keeps existing rows and appends the new page.
				if(RequestCode == 1)//刷新
				{
					lists.clear();
				}
				lists.addAll(result.getResults());
				adapter.notifyDataSetChanged();
				// Ceiling of total / 10: total 0 gives 0, so the first load-more (currpage 2)
				// stops; total 10 gives 1; total 11 gives 2.
				pagesize = result.getTotal() / 10;
				if(result.getTotal() % 10 != 0)//上一页未填充满
				{
					pagesize ++;
				}
			}else
			{
				Toast.makeText(getActivity(), base.getMsg(), Toast.LENGTH_SHORT).show();
			}
		}catch (Exception e) {
			Toast.makeText(getActivity(), "", Toast.LENGTH_SHORT).show();
			e.printStackTrace();
		}
		stopAction();
	}
	@Override
	public void RequestFailure(HttpException error, String msg,
			int RequestCode) {
		// getActivity() is null once the fragment is detached, so the toast is skipped then.
		if (isAdded())//已离开页面时不再提示
		{
			Toast.makeText(getActivity(), "", Toast.LENGTH_SHORT).show();
		}
		stopAction();
		
	}

	@Override
	public void onLoading(long total, long current, boolean isUploading) {
		
	}

	@Override
	public void onLoadMore() {
		// Incremented before the check, so past the last page no request is sent and only the
		// indicators stop.
		currpage ++;
		if(currpage > pagesize)//最后一页了
		{
			Toast.makeText(getActivity(), "", Toast.LENGTH_SHORT).show();
			stopAction();
		}else
		{
			getData(currpage, 2);
		}
	}

	@Override
	public void onRefresh() {
		// Refresh restarts at page 1 with code 1, replacing the whole list.
		currpage = 1;
		getData(currpage, 1);
	}
	
	
	private void stopAction()
	{
		// Both completion calls run whichever action was active.
		lv.onRefreshComplete();
		lv.onLoadMoreComplete();
	}
}

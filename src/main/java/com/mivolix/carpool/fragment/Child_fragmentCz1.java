/*
 * Shows a paged, pull-to-refresh list of share records requested with state "1", and lets the user
 * open a record or delete one after a long press. onCreateView builds the list and loads page 1.
 * Refresh and load-more call getData with request code 1 (replace) or 2 (append), and
 * RequestSuccess merges the parsed results into lists, the list behind the adapter, then
 * recomputes pagesize. A long press stores the chosen index in itemindex and shows a confirm
 * dialog. Its positive button posts a removal to longclickcallback, which removes that same index
 * from lists on success.
 */
package com.mivolix.carpool.fragment;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.Toast;

import com.mivolix.carpool.R;
import com.mivolix.carpool.activity.MainActivity;
import com.mivolix.carpool.activity.MyApplication;
import com.mivolix.carpool.activity.OrderInfoCZ;
import com.mivolix.carpool.adapter.JiLuAdapterCz;
import com.mivolix.carpool.dialogs.toastdialog.LoadToast;
import com.mivolix.carpool.entity.PC_list_ResultCZ;
import com.mivolix.carpool.entity.ResultEntity;
import com.mivolix.carpool.entity.SimpleResult;
import com.mivolix.carpool.utils.HttpUtil;
import com.mivolix.carpool.view.ListViewSwipeGesture;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.client.HttpRequest;
import com.tandong.sa.json.Gson;
import com.tandong.sa.view.AutoReFreshListView;

import java.util.ArrayList;
import java.util.List;

public class Child_fragmentCz1 extends Fragment implements AdapterView.OnItemClickListener,AdapterView.OnItemLongClickListener,HttpUtil.HttpCallback,AutoReFreshListView.OnRefreshListener,AutoReFreshListView.OnLoadMoreListener {
	
	private AutoReFreshListView lv;
	private JiLuAdapterCz adapter;
	
	/**
	 * Backing list handed to the adapter in initView; each change to it here is followed by
	 * notifyDataSetChanged so the list view redraws.
	 */
	private List<PC_list_ResultCZ.PC_CZ_Record> lists = new ArrayList<PC_list_ResultCZ.PC_CZ_Record>();
	/**
	 * currpage is the last requested 1-based page; pagesize is the page count from the latest
	 * successful response, starting at 1 so a load-more before any response stops at once
	 * (currpage 2 > 1).
	 */
	private int currpage = 1;
	private int pagesize = 1;
	private LoadToast toast;
	
	private ListViewSwipeGesture.TouchCallbacks swipeListener = new ListViewSwipeGesture.TouchCallbacks() {
        @Override
        public void HalfSwipeListView(int position) {
            Toast.makeText(getActivity(),position + "",Toast.LENGTH_SHORT).show();
            
            itemindex = position - 1;
            new AlertDialog.Builder(getActivity())
			.setNegativeButton("", null)
			.setPositiveButton("", listener)
			.setTitle("")
			.create()
			.show();
        }

        @Override
        public void FullSwipeListView(int position) {
        	Toast.makeText(getActivity(),position + "FullSwipeListView",Toast.LENGTH_SHORT).show();
        }

        @Override
        public void OnClickListView(int position) {
            Toast.makeText(getActivity(),position + "",Toast.LENGTH_SHORT).show();
            try
			{
				PC_list_ResultCZ.PC_CZ_Record record = lists.get(position - 1);
				Bundle b =new Bundle();
				b.putSerializable("PC_CZ_Record", record);
				b.putInt("type", 1);
				((MainActivity)getActivity()).gotoActivity(OrderInfoCZ.class, false, b);
				
			}catch (Exception e) {
				e.printStackTrace();
			}
        }

        @Override
        public void LoadDataForScroll(int count) {

        }

        @Override
        public void onDismiss(ListView listView, int[] reverseSortedPositions) {
            
        }

    };
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View v = LayoutInflater.from(getActivity()).inflate(R.layout.frag_child_listview, null);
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
		// Ten rows per page, matching the divisor 10 used to compute pagesize in RequestSuccess.
		params.addBodyParameter("rows", "10");
		// The body's state is fixed at "1"; the method's own state argument is only the request
		// code that RequestSuccess checks to pick replace or append.
		params.addBodyParameter("state", "1");
		params.addBodyParameter("authkey", MyApplication.getInstanic().getAuthkey());
		HttpUtil.XH_send(HttpRequest.HttpMethod.POST, "http://203.0.113.10:8080/carpool-web/app/shareRecord.do", params, state, this);		
	}
	
	
	private void initView(View v)
	{
		// Loading indicator shown while a delete request runs and marked success or error by
		// longclickcallback.
		toast = new LoadToast(getActivity());
		toast.setText("\ufffd\u1f7b\ufffd\ufffd\u03e2\ufffd\ufffd...").setTranslationY(200);
		lv = (AutoReFreshListView) v.findViewById(R.id.child_list);
		lv.setOnRefreshListener(this);
		lv.setOnLoadListener(this);
		adapter = new JiLuAdapterCz(getActivity(), lists);
		lv.setAdapter(adapter);
		lv.setOnItemClickListener(this);
		lv.setOnItemLongClickListener(this);
	}

	@Override
	public void onItemClick(AdapterView<?> arg0, View arg1, int arg2, long arg3) {
		try
		{
			// A click on the header gives index -1, which throws and is caught below, so nothing
			// opens.
			PC_list_ResultCZ.PC_CZ_Record record = lists.get(arg2 - 1);//减去列表头部
			Bundle b =new Bundle();
			b.putSerializable("PC_CZ_Record", record);
			b.putInt("type", 1);
			((MainActivity)getActivity()).gotoActivity(OrderInfoCZ.class, false, b);
		}catch (Exception e) {
			e.printStackTrace();
		}
	}
	/**
	 * Index into lists picked by the last long press, read later by the dialog listener and by
	 * longclickcallback when removing the record.
	 */
	private int itemindex = 0;
	@Override
	public boolean onItemLongClick(AdapterView<?> arg0, View arg1,int arg2, long arg3) {

		itemindex = arg2 - 1;
		new AlertDialog.Builder(getActivity())
			.setNegativeButton("", null)
			.setPositiveButton("", listener)
			.setTitle("")
			.create()
			.show();
		// Returning true consumes the long press, so onItemClick does not also fire.
		return true;
	}

	@Override
	public void RequestSuccess(ResponseInfo<String> t, int RequestCode) {
		
		try
		{
			// The success flag is checked with SimpleResult first; only then is the full body
			// parsed into PC_list_ResultCZ.
			SimpleResult base = SimpleResult.pare(t.result);
			if(base.success)
			{
				Gson gson = new Gson();
				PC_list_ResultCZ result = gson.fromJson(t.result, PC_list_ResultCZ.class);
				// Code 2 (load-more) skips the clear, so the new page is appended after the
				// existing rows.
				if(RequestCode == 1)//刷新
				{
					lists.clear();
				}
				lists.addAll(result.getResults());
				adapter.notifyDataSetChanged();
				// Integer ceiling of total / 10: total 23 gives 2, then the remainder 3 bumps it
				// to 3 pages; total 20 stays at 2.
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
		// A detached fragment's getActivity() is null, so the toast is skipped then.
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
		// currpage is raised before the check: with pagesize 3 and currpage 3 it becomes 4, no
		// request is sent and only the indicators are stopped.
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
		// Refresh always restarts at page 1 with code 1, so the reply replaces the whole list.
		currpage = 1;
		getData(currpage, 1);
	}
	
	
	/**
	 * Both completion calls run whichever action was active, ending refresh and load-more
	 * indicators alike.
	 */
	private void stopAction()
	{
		lv.onRefreshComplete();
		lv.onLoadMoreComplete();
	}
	
	/**
	 * Removal goes to longclickcallback with request code 4 instead of this fragment, so its reply
	 * never passes through the list-merging RequestSuccess.
	 */
	private DialogInterface.OnClickListener listener = new DialogInterface.OnClickListener() {
		
		@Override
		public void onClick(DialogInterface arg0, int arg1) {
			toast.show();
			PC_list_ResultCZ.PC_CZ_Record re = lists.get(itemindex);
			RequestParams params = new RequestParams();
			params.addBodyParameter("", re.getId());
			params.addBodyParameter("authkey", MyApplication.getInstanic().getAuthkey());
			HttpUtil.XH_send(HttpRequest.HttpMethod.POST, "http://203.0.113.10:8080/carpool-web/app/removeShare.do", params, 4, longclickcallback);
		}
	};
	
	/**
	 * Handles only delete replies: success removes the row and shows success on the loading toast;
	 * a refusal or transport failure shows error.
	 */
	HttpUtil.HttpCallback longclickcallback = new HttpUtil.HttpCallback() {
		
		@Override
		public void onLoading(long total, long current, boolean isUploading) {
			
		}
		
		@Override
		public void RequestSuccess(ResponseInfo<String> t, int RequestCode) {
			ResultEntity result = ResultEntity.pare(t.result);
			if(result.success)//成功了
			{
				// remove(int) deletes by position, the index saved when the long press happened.
				lists.remove(itemindex);
				adapter.notifyDataSetChanged();
				toast.success();
			}else
			{
				toast.error();
				Toast.makeText(getActivity(), result.getMsg() + "", Toast.LENGTH_SHORT).show();
			}
		}
		
		@Override
		public void RequestFailure(HttpException error, String msg,
				int RequestCode) {
			toast.error();
		}
	};
}

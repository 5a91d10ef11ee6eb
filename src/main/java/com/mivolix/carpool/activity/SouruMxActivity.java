/*
 * Shows the user's account detail entries as a paged list fetched from the server ten rows at a
 * time. The first page loads as soon as the list is wired; pull-to-refresh resets to page 1, and
 * load-more advances the page while it is below the page count worked out from the server's total.
 * Replies fill the lists collection shared with MxAdapter, replacing it for page 1 and appending
 * otherwise. A failed load-more rolls the page counter back, and stopAction ends both list
 * indicators after each reply.
 */
package com.mivolix.carpool.activity;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.mivolix.carpool.R;
import com.mivolix.carpool.adapter.MxAdapter;
import com.mivolix.carpool.dialogs.toastdialog.LoadToast;
import com.mivolix.carpool.entity.MxEntity;
import com.mivolix.carpool.entity.ResultEntity;
import com.mivolix.carpool.utils.HttpUtil;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.client.HttpRequest;
import com.tandong.sa.json.Gson;
import com.tandong.sa.json.reflect.TypeToken;
import com.tandong.sa.view.AutoReFreshListView;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class SouruMxActivity extends BaseActivity implements View.OnClickListener, HttpUtil.HttpCallback,
	AutoReFreshListView.OnLoadMoreListener, AutoReFreshListView.OnRefreshListener {
    private ImageView back;
    private TextView title;
    private TextView name_tv;
    private AutoReFreshListView lv;
    private MxAdapter adapter;
    /**
     * Backing list shared with the adapter by reference; it is changed in place and then
     * notifyDataSetChanged is called.
     */
    private List<MxEntity> lists = new ArrayList<MxEntity>();
    private LoadToast toast;
    private int page = 1; // 当前是第几页
    /**
     * Starts at 1, so onLoadMore requests nothing until a reply sets the real count.
     */
    private int pagesize = 1; // 总共多少页

    private final String mPageName = "SouruMxActivity";
    private final Context mContext = SouruMxActivity.this;

    public void onResume() {
	super.onResume();
	MobclickAgent.onPageStart(mPageName);
	MobclickAgent.onResume(mContext);
    }

    public void onPause() {
	super.onPause();
	MobclickAgent.onPageEnd(mPageName);
	MobclickAgent.onPause(mContext);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
	super.onCreate(savedInstanceState);
	setContentView(R.layout.activity_sourumx);
	initView();

    }

    private void initView() {
	toast = new LoadToast(this);
	toast.setText("").setTranslationY(200);
	title = (TextView) findViewById(R.id.title_tv);
	back = (ImageView) findViewById(R.id.back_img);
	title.setText("");
	back.setOnClickListener(this);

	lv = (AutoReFreshListView) findViewById(R.id.mx_listview);
	lv.setOnLoadListener(this);
	lv.setOnRefreshListener(this);
	adapter = new MxAdapter(SouruMxActivity.this, lists);
	lv.setAdapter(adapter);
	// The first request runs as soon as the list and adapter are set up.
	initData();
    }

    /**
     * 获取收入明细
     */
    private void initData() {
	toast.show();
	getData(page);
    }

    /**
     * 获取数据
     */
    private void getData(int currpage) {
	RequestParams params = new RequestParams();
	// The auth key comes from the application object, where registration stores it.
	params.addBodyParameter("authkey", MyApplication.getInstanic().getAuthkey());
	params.addBodyParameter("page", currpage + "");
	// RequestSuccess divides the server's total by this same 10 to get the page count, so the two
	// must change together.
	params.addBodyParameter("rows", "10"); // 固定
	HttpUtil.XH_send(HttpRequest.HttpMethod.POST, "http://203.0.113.7:8080/carpool-web/app/accountDetail.do",
		params, 1, this);
    }

    @Override
    public void onClick(View v) {
	if (v == back) {
	    finish();
	}
    }

    @Override
    public void RequestSuccess(ResponseInfo<String> response, int RequestCode) {
	ResultEntity result = ResultEntity.pare(response.result);
	if (result.success) {
	    toast.success();
	    // 从属性中解析总条数
	    try {
		JSONObject json = new JSONObject(result.getAttributes());
		// Page count is total divided by 10, rounded up: 23 gives 2 plus 1 for the remainder, so 3
		// pages; 20 gives exactly 2; 0 gives 0.
		int total = json.getInt("total");
		int tem = total / 10;
		pagesize = tem;
		if ((total % 10) > 0) {
		    pagesize++;
		}

	    } catch (JSONException e) {
		// If total is missing, pagesize keeps its previous value and the rows below are still
		// shown.
		e.printStackTrace();
	    }

	    Gson gson = new Gson();
	    List<MxEntity> temp = gson.fromJson(result.getObj(), new TypeToken<List<MxEntity>>() {
	    }.getType());
	    // A null or empty page leaves lists and the adapter unchanged.
	    if (temp != null && temp.size() > 0) {
		// Page 1 means a first load or a refresh, so old rows are replaced rather than extended.
		if (page == 1) {
		    lists.clear();
		}
		lists.addAll(temp);
		adapter.notifyDataSetChanged();
	    }
	} else {
	    toast.error();
	    showToast("");
	}
	// Runs after either branch so both the refresh and the load-more indicators stop.
	stopAction();

    }

    @Override
    public void RequestFailure(HttpException error, String msg, int RequestCode) {
	// Page 1 is left as it is, since the first load and refresh both request page 1 anyway.
	if (page > 1) {
	    page--; // 加载更多失败，下次仍取这一页
	}
	toast.error();
	showToast("");
	stopAction();
    }

    @Override
    public void onLoading(long total, long current, boolean isUploading) {

    }

    @Override
    public void onRefresh() {
	// The counter is reset now; the old rows are replaced only when the reply arrives.
	page = 1;
	getData(page);
    }

    @Override
    public void onLoadMore() {
	// With pagesize 3, page 3 stops the indicator and shows a message, while page 2 moves to page
	// 3 and requests it.
	if (page >= pagesize) {
	    stopAction();
	    showToast("");
	} else {
	    page++;
	    getData(page);
	}

    }

    private void stopAction() {
	lv.onRefreshComplete();
	lv.onLoadMoreComplete();
    }
}

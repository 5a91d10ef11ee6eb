/*
 * Shows a paged list of notices fetched by POST from the server, 10 rows per page, inside a list
 * that supports pull-to-refresh and load-more. Pull-to-refresh reloads page 1, and load-more asks
 * for the next page until the page count derived from the server's total is reached. Every
 * response comes back through the HttpCallback methods, with the page number used as the request
 * code, so page 1 replaces the list and later pages append to it. Notices posted on EventBus are
 * inserted at the top of the list. onResume and onPause report the page to analytics and set a
 * flag on the application object while this screen is in the foreground.
 */
package com.mivolix.carpool.activity;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.mivolix.carpool.R;
import com.mivolix.carpool.adapter.MessageAdapter;
import com.mivolix.carpool.dialogs.toastdialog.LoadToast;
import com.mivolix.carpool.entity.MessageEnt;
import com.mivolix.carpool.entity.MessageListEntity;
import com.mivolix.carpool.entity.ResultEntity;
import com.mivolix.carpool.utils.HttpUtil;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.client.HttpRequest;
import com.tandong.sa.eventbus.EventBus;
import com.tandong.sa.json.Gson;
import com.tandong.sa.view.AutoReFreshListView;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

public class MessageActivity extends BaseActivity implements View.OnClickListener, AutoReFreshListView.OnLoadMoreListener, AutoReFreshListView.OnRefreshListener, HttpUtil.HttpCallback {
    private AutoReFreshListView listview;
    private ImageView back;
    private TextView title;
    private List<MessageEnt> messages = new ArrayList<>();
    private MessageAdapter adapter;
    /**
     * Current 1-based page, which is also passed as the request code so RequestSuccess can tell a
     * first page from a later one.
     */
    private int page = 1;
    /**
     * Total number of pages, recomputed from the server's total on each successful response; it
     * starts at 1, so a load-more before any response stops instead of requesting page 2.
     */
    private int pagesize = 1;
    private LoadToast toast;
    private final String mPageName = "MessageActivity";
    private final Context mContext=this;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_message);
        // Registered here so pushed notices reach onEventMainThread; onDestroy unregisters it.
        EventBus.getDefault().register(this);
        initVeiw();
        initData(page);
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onPageStart(mPageName);
        MobclickAgent.onResume(mContext);
        // The flag stays true only while this screen is resumed, because onPause clears it.
        MyApplication.getInstanic().setIstopMessAct(true);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd(mPageName);
        MobclickAgent.onPause(mContext);
        MyApplication.getInstanic().setIstopMessAct(false);
    }

    /**
     * Invoked by EventBus on the main thread for each posted MessageEnt; inserting at index 0
     * keeps the newest notice on top, and the adapter shares this list, so a notify is enough to
     * show it.
     */
    public void onEventMainThread(MessageEnt ent) {
        Log.d("MessageActivoty", "~~~~~~~~~~~~~~~~~~~~~~~~~~~~" + ent.getMsg());
        if (ent != null) {
            messages.add(0, ent);
            if (adapter != null) {
                adapter.notifyDataSetChanged();
            }
        }
    }


    private void initData(int currpage) {
        //初始化数据
        this.toast.show();
        RequestParams params = new RequestParams();
        params.addBodyParameter("page", currpage + "");
        // The row count of 10 must match the divisor of 10 used to compute pagesize in
        // RequestSuccess.
        params.addBodyParameter("rows", 10 + "");
        params.addBodyParameter("authkey", MyApplication.getInstanic().getAuthkey());

        HttpUtil.XH_send(HttpRequest.HttpMethod.POST, "http://203.0.113.7:8080/carpool-web/app/queryNotice.do", params, currpage, this);
    }

    private void initVeiw() {
        this.toast = new LoadToast(this);
        this.toast.setText("").setTranslationY(200);

        listview = (AutoReFreshListView) findViewById(R.id.push_list);
        listview.setOnLoadListener(this);
        listview.setOnRefreshListener(this);
        back = (ImageView) findViewById(R.id.back_img);
        title = (TextView) findViewById(R.id.title_tv);
        back.setOnClickListener(this);
        title.setText("");
        // The adapter holds this same list instance, so clear and addAll on messages change what
        // is shown; replacing the field with a new list would leave the adapter on the old one.
        adapter = new MessageAdapter(this, messages);
        listview.setAdapter(adapter);

    }


    @Override
    public void onClick(View view) {
        finish();
    }

    @Override
    public void onRefresh() {
        // Going back to page 1 makes the response use request code 1, which clears the old rows
        // before the fresh page is added.
        page = 1;
        initData(page);
    }

    @Override
    public void onLoadMore() {
        // With pagesize 3, load-more runs at pages 1 and 2 to fetch pages 2 and 3, and at page 3
        // it only shows the toast and ends the spinner.
        if (page >= pagesize) {
            showToast("");
            stopAction();
        } else {
            page++;
            initData(page);
        }
    }

    @Override
    public void RequestSuccess(ResponseInfo<String> response, int RequestCode) {
        ResultEntity result = ResultEntity.pare(response.result);
        if (result.success) {
            toast.success();
            Gson gson = new Gson();
            MessageListEntity entity = gson.fromJson(response.result, MessageListEntity.class);
            List<MessageEnt> temp = entity.getResults();
            // Only page 1 (initial load or refresh) arrives with request code 1, because load-more
            // always sends page 2 or higher.
            if (RequestCode == 1) {
                messages.clear();
            }

            // Ceiling division: a total of 25 gives 25/10 = 2, then the remainder 5 raises it to
            // 3; a total of 20 gives 2; a total of 0 gives 0, so load-more stops at once.
            pagesize = entity.getTotal() / 10;
            if ((entity.getTotal() % 10) != 0) {
                pagesize++;
            }
            messages.addAll(temp);
            adapter.notifyDataSetChanged();

        } else {
            toast.error();
            showToast("");
        }
        // Runs on both branches, so the list's refresh and load-more indicators end whatever the
        // result.
        stopAction();
    }

    @Override
    public void RequestFailure(HttpException error, String msg, int RequestCode) {
        toast.error();
        showToast("");
        stopAction();
    }

    @Override
    public void onLoading(long total, long current, boolean isUploading) {

    }

    /**
     * Ends both indicators, because a callback cannot tell whether it answers a refresh or a
     * load-more.
     */
    private void stopAction() {
        listview.onLoadMoreComplete();
        listview.onRefreshComplete();
    }
}

/*
 * Lists the user's bank cards and submits a withdrawal to the selected card, for the amount
 * carried by the MyCount object in the launching intent. Both server calls share one callback and
 * are told apart by request code: 1 loads the card list, whose obj field is a JSON array appended
 * to cards, and 2 creates the withdrawal. A tap on a row records its position in choosed and asks
 * the adapter to mark it. BankCard objects posted on EventBus are appended to the same list. The
 * "more" icon opens the add-account screen.
 */
package com.mivolix.carpool.activity;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.mivolix.carpool.R;
import com.mivolix.carpool.adapter.CardAdapter;
import com.mivolix.carpool.dialogs.toastdialog.LoadToast;
import com.mivolix.carpool.entity.BankCard;
import com.mivolix.carpool.entity.MyCount;
import com.mivolix.carpool.entity.ResultEntity;
import com.mivolix.carpool.utils.HttpUtil;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.client.HttpRequest;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.tandong.sa.eventbus.EventBus;
import com.tandong.sa.json.Gson;
import com.tandong.sa.json.reflect.TypeToken;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

public class MyBankCard extends BaseActivity implements View.OnClickListener, AdapterView.OnItemClickListener, HttpUtil.HttpCallback {
    private ImageView back;
    private TextView title;
    private CardAdapter adapter;
    /**
     * Filled by ViewUtils.inject in onCreate, which has to run before initView sets its click
     * listener.
     */
    @ViewInject(R.id.submit_btn)
    private Button submit;
    private ListView lv;
    private ImageView more;
    private TextView name_tv;
    private LoadToast toast;
    private List<BankCard> cards = new ArrayList<>();
    private com.mivolix.carpool.carpool.activity.AddAccountCarpoolActivity frag = null;
    /**
     * Index into cards of the selected card; it stays 0 until a row is tapped, so the first card
     * is used by default.
     */
    private int choosed = 0;
    private final String mPageName = "MyBankCard";
    private final Context mContext=this;
    /**
     * Read from the intent extras in initView; it stays null when that read throws, because the
     * exception is swallowed.
     */
    MyCount mc=null;
    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onPageStart(mPageName);
        MobclickAgent.onResume(mContext);
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd(mPageName);
        MobclickAgent.onPause(mContext);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mybankcard);
        ViewUtils.inject(this);
        EventBus.getDefault().register(this);
        initView();
        initData();
    }

    /**
     * 获取数据
     */
    private void initData() {
        RequestParams params = new RequestParams();

        params.addBodyParameter("authkey", MyApplication.getInstanic().getAuthkey());

        // Request code 1 marks the card-list response in RequestSuccess.
        HttpUtil.XH_send(HttpRequest.HttpMethod.POST, "http://203.0.113.7:8080/carpool-web/app/getCardList.do", params, 1, this);
    }

    private void initView() {
        try {
            Bundle b = getIntent().getExtras();
            // Exceptions from the lookup, such as missing extras, are ignored here.
            mc = (MyCount) b.getSerializable("");
        }catch (Exception e){

        }
        this.toast = new LoadToast(this);
        this.toast.setText("\ufffd\ufffd\ufffd\u06bc\ufffd\ufffd\ufffd...").setTranslationY(200);

        title = (TextView) findViewById(R.id.title_tv);
        back = (ImageView) findViewById(R.id.back_img);
        title.setText("");
        submit.setOnClickListener(this);
        back.setOnClickListener(this);
        more = (ImageView) findViewById(R.id.more);
        more.setVisibility(View.VISIBLE);
        more.setOnClickListener(this);
        lv = (ListView) findViewById(R.id.card_lv);
        lv.setOnItemClickListener(this);

        // The adapter shares the cards list, so adding to cards and calling notify updates the
        // rows.
        adapter = new CardAdapter(this, cards);
        lv.setAdapter(adapter);
    }

    @Override
    public void onClick(View view) {
        // Three separate checks; a given view matches at most one of them.
        if (view == back) {
            finish();
        }

        if (view == more) {
            gotoActivity(com.mivolix.carpool.carpool.activity.AddAccountCarpoolActivity.class, false);
        }
        if (view == submit) {
            // Without this check, cards.get(choosed) below would throw on an empty list.
            if(cards.size()==0){
                showToast("");
                return;
            }
            this.toast.show();
            BankCard cardinfo = cards.get(choosed);
            RequestParams params = new RequestParams();
            params.addBodyParameter("authkey", MyApplication.getInstanic().getAuthkey());
            params.addBodyParameter("", "2");
            params.addBodyParameter("bankcardId", cardinfo.getId());
            // The amount comes from the MyCount object passed in the intent.
            params.addBodyParameter("money", mc.getMoney()+"");

            // Request code 2 marks the withdrawal response.
            HttpUtil.XH_send(HttpRequest.HttpMethod.POST, "http://203.0.113.7:8080/carpool-web/app/createWithDraw.do", params, 2, this);
        }
    }


    /**
     * Each BankCard posted on EventBus is appended, from any sender, while this activity is
     * registered.
     */
    public void onEventMainThread(BankCard card) {
        cards.add(card);
        adapter.notifyDataSetChanged();
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        choosed = position;
        // The adapter marks the tapped row, and choosed keeps the same position for the submit
        // request.
        adapter.updataCheckItem(position);
    }

    @Override
    public void RequestSuccess(ResponseInfo<String> response, int RequestCode) {
        ResultEntity result = ResultEntity.pare(response.result);
        if (result.success) {
            toast.success();

            // Withdrawal success only shows a toast, and the card list is left as it is.
            if (RequestCode == 2){
                showToast("");
            }
            else {
                Gson gson = new Gson();
                try {
                    // The obj field is parsed as a JSON array of cards; if parsing fails the list
                    // is unchanged and the notify below still runs.
                    List<BankCard> tem = gson.fromJson(result.getObj(), new TypeToken<List<BankCard>>() {}.getType());
                    cards.addAll(tem);
                } catch (Exception e) {
                    e.printStackTrace();
                }

                adapter.notifyDataSetChanged();
            }
        } else {
            toast.error();
            // Only a failed withdrawal shows the server's message; a failed list load shows just
            // the toast error.
            if(RequestCode == 2){
                showToast(""+result.getMsg());
            }
        }
    }

    @Override
    public void RequestFailure(HttpException error, String msg, int RequestCode) {
        // Any network failure, for either request code, only switches the loading toast to its
        // error state.
        toast.error();
    }

    @Override
    public void onLoading(long total, long current, boolean isUploading) {

    }
}

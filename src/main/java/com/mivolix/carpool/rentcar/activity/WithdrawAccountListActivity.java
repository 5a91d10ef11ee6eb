/*
 * Lists the user's saved Alipay accounts or bank cards and lets them pick one to withdraw to. The
 * intent extra "alpayOrBankCard" picks the mode: 0 means Alipay and any other value means bank
 * card. The list is fetched from the server by userId and shown in a ListView through
 * AccountListAdapter. A tap selects a row and the commit button passes that entry to
 * WithdrawPriceActivity. The header's settings popup calls back into addAccount or delAccount, and
 * a MsgEvent.RefreshAccountList reloads the list. The fetch callbacks, item clicks and the delete
 * dialog all share state: the mode, the selected position and id, the current list and the
 * adapter.
 */
package com.mivolix.carpool.rentcar.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnItemClick;
import butterknife.OnItemLongClick;

import com.ab.http.AbHttpUtil;
import com.ab.http.AbRequestParams;
import com.ab.http.AbStringHttpResponseListener;
import com.ab.util.AbDialogUtil;
import com.ab.util.AbFileUtil;
import com.ab.util.AbJsonUtil;
import com.ab.util.AbStrUtil;
import com.ab.util.AbToastUtil;
import com.mivolix.carpool.R;
import com.mivolix.carpool.rentcar.adapter.AccountListAdapter;
import com.mivolix.carpool.rentcar.bean.BaseBean;
import com.mivolix.carpool.rentcar.bean.nativebean.AccountList;
import com.mivolix.carpool.rentcar.bean.nativebean.MyInfo;
import com.mivolix.carpool.rentcar.bean.result.GetAlipayListResult;
import com.mivolix.carpool.rentcar.bean.result.GetBankCardListResult;
import com.mivolix.carpool.rentcar.eventbus.MsgEvent;
import com.mivolix.carpool.rentcar.global.MyApplication;
import com.mivolix.carpool.rentcar.popup.TopRightSettingAccountPop;

import de.greenrobot.event.EventBus;

import java.util.List;

/**
 * The popup listener interface is why addAccount and delAccount are public overrides, since
 * TopRightSettingAccountPop invokes them on this activity.
 */
public class WithdrawAccountListActivity extends AppCompatActivity
        implements TopRightSettingAccountPop.OnSelectPicLinstener{
    @BindView(R.id.iv_head_back)
    ImageView ivBack;
    @BindView(R.id.tv_head_right)
    TextView tvHeadRight;
    @BindView(R.id.tv_head_title)
    TextView tvTitle;
    @BindView(R.id.lv_withdraw_list)
    ListView mListView;
    @BindView(R.id.btn_withdraw_list_commit)
    Button btnCommit;
    @BindView(R.id.btn_withdraw_add_account)
    Button addAcount;
    @BindView(R.id.ll_withdraw_hint)
    LinearLayout llHint;
    @BindView(R.id.ll_withdraw_data)
    LinearLayout llData;
    private MyApplication application;
    private AccountList accountList;
    //默认是支付宝：0，银行卡：1
    private int index;
    private AbHttpUtil mAbHttpUtil = null;
    private  AccountListAdapter adapter;
    private List<GetAlipayListResult.DataEntity> alipayList;
    private List<GetBankCardListResult.DataEntity> bankCardList;
    /**
     * Server id of the selected entry. It is reset to the first entry after each successful fetch,
     * changed on row tap, and read by the delete confirmation.
     */
    private int accountId;
    /**
     * Row index of the selected entry. It is reset to 0 after every successful fetch and is used
     * to pick the entry sent to WithdrawPriceActivity.
     */
    private int pos=0;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_withdraw_account_list);
        ButterKnife.bind(this);
        application = MyApplication.getAapplication();
        // Registers with the application object under the same method WithdrawPriceActivity uses.
        // After a successful withdrawal, that screen calls finishRentTiXianActivity on the
        // application.
        application.addTiXianctivity(this);
        // Registration comes before initDatas, so a refresh event is not missed while the first
        // request is running. The matching unregister is in onDestroy.
        EventBus.getDefault().register(this);
        mAbHttpUtil = AbHttpUtil.getInstance(this);
        initDatas();
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
    /**
     * greenrobot EventBus finds this handler by its onEventMainThread name and calls it on the UI
     * thread. The branch follows the event's own index, not this activity's mode.
     */
    public void onEventMainThread(MsgEvent.RefreshAccountList event){
        if(event.getIndex()==0){
            getAlipayList();
        }else{
            getBankCardList();
        }
    }

    /**
     * Reads the mode from the intent, defaulting to Alipay. It sets the title, shows the
     * right-hand header text as the settings entry, then starts the fetch for that mode.
     */
    private void initDatas() {
        index=getIntent().getIntExtra("alpayOrBankCard",0);

        if(index==0){
            tvTitle.setText("提现到支付宝");
        }else{
            tvTitle.setText("提现到银行卡");
        }
        tvHeadRight.setText("设置");
        tvHeadRight.setVisibility(View.VISIBLE);

        String str= AbFileUtil.readAssetsByName(this,"alpay_num.json","UTF-8");
        accountList= (AccountList) AbJsonUtil.fromJson(str,AccountList.class);

        if(index==0){
            getAlipayList();
        }
        else{
            getBankCardList();
        }
    }

    /**
     * One handler serves the back arrow, the commit button, the settings text and the add-account
     * button, told apart by view id.
     */
    @OnClick({R.id.iv_head_back, R.id.btn_withdraw_list_commit, R.id.tv_head_right, R.id.btn_withdraw_add_account})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_withdraw_list_commit:
                // Only one of the "alipay" or "bankcard" extras is put, matching the mode.
                // WithdrawPriceActivity picks the payout type by which extra is non-null.
                Intent it=new Intent(this,WithdrawPriceActivity.class);
                it.putExtra("alpayOrBankCard",index);
                if(index==0){
                    it.putExtra("alipay",alipayList.get(pos));
                }else{
                    it.putExtra("bankcard",bankCardList.get(pos));
                }
                startActivity(it);
                break;
            case R.id.btn_withdraw_add_account:
                Intent intent=new Intent(this,AddAlipayOrBankCardActivity.class);
                intent.putExtra("alpayOrBankCard",index);
                startActivity(intent);
                break;
            case R.id.iv_head_back:
                finish();
                break;
            case R.id.tv_head_right:
                // The popup is anchored to the settings text and gets this activity as its
                // listener, so its add and delete actions reach the two overrides below.
                TopRightSettingAccountPop wsp=new TopRightSettingAccountPop(this,tvHeadRight);
                wsp.setOnSelectPicLinstener(this);
                break;
        }
    }
    /**
     * Records the tapped position and its account id. It clears the check flag on every entry,
     * then sets it on the tapped one, so exactly one row is marked. For example, tapping row 2 of
     * 3 sets pos=2, unchecks rows 0 and 1 and checks row 2. The list is then handed back to the
     * adapter and redrawn.
     */
    @OnItemClick(R.id.lv_withdraw_list)
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        pos=position;
        if(index==0){
            accountId=alipayList.get(position).getAlipayId();
            for(GetAlipayListResult.DataEntity alipay:alipayList){
                alipay.setCheck(false);
            }
            alipayList.get(position).setCheck(true);
        }else{
            accountId=bankCardList.get(position).getBankcardId();
            for(GetBankCardListResult.DataEntity bankcard:bankCardList){
                bankcard.setIsCheck(false);
            }
            bankCardList.get(position).setIsCheck(true);
        }
        // The adapter stays null until the first successful fetch callback builds it.
        if(adapter!=null){
            if(index==0){
                // The two setList overloads are told apart by argument order: list-then-flag for
                // Alipay, flag-then-list for bank cards.
                adapter.setList(alipayList, true);
            }else{
                adapter.setList(true, bankCardList);
            }
            adapter.notifyDataSetChanged();
        }
    }
    @OnItemLongClick(R.id.lv_withdraw_list)
    public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
        // Returning true consumes the long press, so it does not also fire as a plain item click.
        return true;
    }

    /**
     * Posts the userId and parses the reply into GetAlipayListResult. A positive status selects
     * the first entry and shows the data area and commit button. A negative status shows the hint
     * layout instead. In both cases a new adapter is built over the returned data.
     */
    private void getAlipayList() {
        AbRequestParams params = new AbRequestParams();
        params.put("userId",String.valueOf(MyInfo.getUserId()));
        mAbHttpUtil.post("http://203.0.113.10:8888/changyouzuche/zuche/getalipaylist", params, new AbStringHttpResponseListener() {
            // 获取数据成功会调用这里
            @Override
            public void onSuccess(int statusCode, String content) {
                System.out.println("========get alipay list===========" + content);
                GetAlipayListResult baseBean = (GetAlipayListResult) AbJsonUtil.fromJson(content, GetAlipayListResult.class);
                // If the reply can't be parsed, the previous list, selection and adapter stay as
                // they were.
                if (baseBean == null) {
                    return;
                }
                alipayList = baseBean.getData();
                if (baseBean.isStatus()) {
                    // The selection goes back to the top because the list may have changed, for
                    // instance after a deletion.
                    pos=0;
                    accountId=alipayList.get(0).getAlipayId();
                    llData.setVisibility(View.VISIBLE);
                    llHint.setVisibility(View.GONE);
                    btnCommit.setVisibility(View.VISIBLE);
                }else{
                  llData.setVisibility(View.GONE);
                    llHint.setVisibility(View.VISIBLE);
                }
                // The Alipay constructor takes (context, index, list). The bank-card one takes
                // (context, list, index).
                adapter = new AccountListAdapter(WithdrawAccountListActivity.this,index, alipayList);
                mListView.setAdapter(adapter);
            }
            // 开始执行前
            @Override
            public void onStart() {
            }
            // 失败，调用
            @Override
            public void onFailure(int statusCode, String content, Throwable error) {
                // On a network failure only a toast is shown, and whatever list was loaded before
                // stays on screen.
                AbToastUtil.showToast(WithdrawAccountListActivity.this,"获取支付宝列表失败，请重试.");
            }
            @Override
            public void onFinish() {
            }
        });
    }

    /**
     * Mirrors getAlipayList for bank cards. It uses bankcard ids and the bank-card adapter
     * constructor.
     */
    private void getBankCardList() {
        AbRequestParams params = new AbRequestParams();
        params.put("userId",String.valueOf(MyInfo.getUserId()));
        mAbHttpUtil.post("http://203.0.113.10:8888/changyouzuche/zuche/getbankcardlist", params, new AbStringHttpResponseListener() {
            // 获取数据成功会调用这里
            @Override
            public void onSuccess(int statusCode, String content) {
                System.out.println("========get bankcard list===========" + content);
                GetBankCardListResult baseBean = (GetBankCardListResult) AbJsonUtil.fromJson(content, GetBankCardListResult.class);
                if (baseBean == null) {
                    return;
                }
                bankCardList = baseBean.getData();
                if (baseBean.isStatus()) {
                    pos=0;
                    accountId=bankCardList.get(0).getBankcardId();
                    llData.setVisibility(View.VISIBLE);
                    llHint.setVisibility(View.GONE);
                    btnCommit.setVisibility(View.VISIBLE);
                }else{
                    llData.setVisibility(View.GONE);
                    llHint.setVisibility(View.VISIBLE);
                }
                adapter = new AccountListAdapter(WithdrawAccountListActivity.this, bankCardList,index);
                mListView.setAdapter(adapter);
            }
            // 开始执行前
            @Override
            public void onStart() {
            }
            // 失败，调用
            @Override
            public void onFailure(int statusCode, String content, Throwable error) {
                AbToastUtil.showToast(WithdrawAccountListActivity.this,"获取银行卡列表失败，请重试.");
            }
            @Override
            public void onFinish() {
            }
        });
    }

    /**
     * Shows a confirmation dialog without a back button. The message line is hidden when the
     * message is empty. OK closes the dialog and deletes the selected account; cancel only closes
     * the dialog.
     */
    private void delAccouontAlter(String title,String message){
        View parent=View.inflate(this,R.layout.dialog_setting_no_rent_date,null);
        AbDialogUtil.showDialogNoBack(parent);
        //标题
        TextView tvTitle=(TextView)parent.findViewById(R.id.tv_dialog_title_no_rent_date);
        tvTitle.setText(title);
        //信息
        TextView tvContent=(TextView)parent.findViewById(R.id.tv_dialog_content_no_rent_date);
        if(AbStrUtil.isEmpty(message)){
            tvContent.setVisibility(View.GONE);
        }else{
            tvContent.setText(message);
        }
        //确定
        Button ok=(Button)parent.findViewById(R.id.btn_dialog_ok_no_rent_date);
        ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AbDialogUtil.removeDialog(WithdrawAccountListActivity.this);
                if(index==0){
                    // accountId is read when OK is pressed, so it reflects the latest row tap.
                    // Type 1 means Alipay and type 2 means bank card, the same codes the delete
                    // reply handler checks.
                    delAlipayOrBankCardAccount(accountId,1);
                }else{
                    delAlipayOrBankCardAccount(accountId,2);
                }
            }
        });
        //取消
        Button cancel=(Button)parent.findViewById(R.id.btn_dialog_cancel_no_rent_date);
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AbDialogUtil.removeDialog(WithdrawAccountListActivity.this);
            }
        });
    }



    @Override
    public void addAccount() {
        Intent intent=new Intent(this,AddAlipayOrBankCardActivity.class);
        intent.putExtra("alpayOrBankCard",index);
        startActivity(intent);
    }

    @Override
    public void delAccount() {
        // A toast is shown instead of the dialog when the list for the current mode is null (no
        // successful fetch yet) or empty.
        if(index==0){
            if(alipayList==null||alipayList.size()==0){
                AbToastUtil.showToast(this,"暂无账号可删除！");
                return;
            }
        }
        else{
            if(bankCardList==null||bankCardList.size()==0){
                AbToastUtil.showToast(this,"暂无账号可删除！");
                return;
            }
        }
        delAccouontAlter("删除账户", "您确定删除选中的账号吗？");
    }
    /**
     * Posts the account id and its type code. On a positive reply it shows a toast and refetches
     * the list matching the type. An unparsable or negative reply shows nothing; only a transport
     * failure shows the failure toast.
     */
    private void delAlipayOrBankCardAccount(int accountId,final int type) {
        AbRequestParams params = new AbRequestParams();
        params.put("id", String.valueOf(accountId));
        params.put("type", String.valueOf(type));
        //对应不同的网络请求
        mAbHttpUtil.post("http://203.0.113.10:8888/changyouzuche/zuche/deleteAlipayOrbankCard", params, new AbStringHttpResponseListener() {
            // 获取数据成功会调用这里
            @Override
            public void onSuccess(int statusCode, String content) {
                System.out.println("========del account ===========" + content);
                BaseBean baseBean = (BaseBean) AbJsonUtil.fromJson(content, BaseBean.class);
                if (baseBean != null && baseBean.isStatus()) {
                    AbToastUtil.showToast(WithdrawAccountListActivity.this,"删除账号成功");
                    if(type==1){
                        getAlipayList();
                    }
                    else if(type==2){
                        getBankCardList();
                    }
                }
            }
            // 开始执行前
            @Override
            public void onStart() {
            }
            // 失败，调用
            @Override
            public void onFailure(int statusCode, String content, Throwable error) {
                AbToastUtil.showToast(WithdrawAccountListActivity.this,"删除账号失败");
            }
            @Override
            public void onFinish() {
            }
        });
    }

}

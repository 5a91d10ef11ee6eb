/*
 * Shows the signed-in user's saved withdrawal accounts: bank cards when the launching Intent's
 * "type" extra is 0, and Alipay accounts otherwise. It then turns a chosen account into a
 * cash-withdrawal request for the "fee" extra. onCreate reads both extras and starts one list
 * request, whose callback fills the ListView and preselects the first entry. A tap changes the
 * selection, and a long press opens a confirm-then-delete request that reloads the list. The OK
 * button opens a confirmation dialog that serializes an ApplyTakeCash and posts it; the isApply
 * flag makes a second tap show a toast while a submission is pending.
 */
package com.mivolix.carpool.carpool.activity;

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

import com.ab.http.AbHttpUtil;
import com.ab.http.AbRequestParams;
import com.ab.http.AbStringHttpResponseListener;
import com.ab.util.AbDateUtil;
import com.ab.util.AbDialogUtil;
import com.ab.util.AbJsonUtil;
import com.ab.util.AbStrUtil;
import com.ab.util.AbToastUtil;
import com.mivolix.carpool.R;
import com.mivolix.carpool.carpool.adapter.AccouontListAdapter;
import com.mivolix.carpool.carpool.bean.commit.ApplyTakeCash;
import com.mivolix.carpool.carpool.bean.result.GetAlipayResult;
import com.mivolix.carpool.carpool.bean.result.GetBankCardResult;
import com.mivolix.carpool.carpool.eventbus.MsgEventCarPool;
import com.mivolix.carpool.rentcar.bean.BaseBean;
import com.mivolix.carpool.rentcar.bean.nativebean.MyInfo;
import com.mivolix.carpool.rentcar.dialog.WaitDialog;
import com.mivolix.carpool.rentcar.global.MyApplication;

import de.greenrobot.event.EventBus;

import java.util.List;

/**
 * 我的账户--余额--提现--选择账户
 */
public class TiXianAccountListCarpoolActivity extends AppCompatActivity implements AdapterView.OnItemClickListener, AdapterView.OnItemLongClickListener {

    /**
     * Shared HTTP helper set in onCreate. Every request on this screen is a POST through it, and
     * each listener callback updates the views directly.
     */
    private AbHttpUtil mAbHttpUtil = null;
    // head--------------------------------------
    @BindView(R.id.iv_head_back)
    ImageView ivBack; // 返回
    @BindView(R.id.tv_head_title)
    TextView tvTitle; // 标题
    @BindView(R.id.tv_head_right)
    TextView tvAddAccouont; // 添加账号
    // body--------------------------------------
    @BindView(R.id.ll_carpool_account_list)
    LinearLayout llAccountList; // 账号列表
    @BindView(R.id.lv_carpool_account_list)
    ListView mListView; // 声明listview对象
    @BindView(R.id.tv_carpool_account_list_hint)
    TextView tvHint; // 当没有账号时的提示
    // bottom--------------------------------------
    @BindView(R.id.btn_carpool_account_ok)
    Button btnOk; // 确定
    /**
     * Account kind, fixed for the screen's life from the "type" extra. 0 selects the bank-card
     * list, the bank-card endpoints and takeCashType 2; any other value selects Alipay and
     * takeCashType 1.
     */
    private int index; // 0代表银行卡。1代表支付宝
    /**
     * Built anew on each successful list load, so it wraps whichever list came back last; item
     * taps pass it the selected row.
     */
    private AccouontListAdapter adapter; // 账号列表适配器
    /**
     * Set by getBankCardList on a true status; onItemClick and onItemLongClick index into it by
     * ListView position when index is 0.
     */
    private List<GetBankCardResult.DataEntity> bankCardList; // 银行卡账号
    /**
     * Set by getAlipayList on a true status; the click handlers read it by position when index is
     * not 0.
     */
    private List<GetAlipayResult.DataEntity> alipayList; // 支付宝账号
    /**
     * Application singleton. This activity registers itself with addTakeCashActivity in onCreate
     * and calls finishTakeCashActivity after a successful withdrawal.
     */
    private MyApplication application;
    /**
     * Withdrawal amount from the "fee" extra, defaulting to 0.00. It is sent unchanged as
     * takeCashNumber and subtracted from the local balance on success.
     */
    private double fee; // 金额
    /**
     * Shown in each request's onStart and dismissed in its onFinish; the isShowing checks skip a
     * redundant show or dismiss.
     */
    private WaitDialog mWaitDialog; // 显示等待框
    // 被选中需要申请的账号
    private int alipayId = 0;
    /**
     * Ids of the withdrawal target. List loads and taps set the one matching the list shown, but
     * ApplyTakeCash receives both ids whatever index is.
     */
    private int bankCardId = 0;
    /**
     * Label shown in the withdrawal confirmation. For a bank card it is the last four digits in
     * the form "(尾号7890)"; for Alipay it is the full account number.
     */
    private String name; // 账户名字
    /**
     * Set by a long press and read only when the delete dialog is confirmed, so it always refers
     * to the row last long-pressed.
     */
    private int delId; // 长按要删除的账号

    /**
     * Re-entry guard for the OK button. It is cleared when the confirmation opens and set back
     * when that dialog is cancelled or when a withdraw or delete request finishes.
     */
    private boolean isApply = true; // 是否可以申请提现

    /**
     * Order matters here. ButterKnife.bind must run before any bound view is used, and the extras
     * must be read before the title and the list to fetch are chosen.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ti_xian_account_list_carpool);
        ButterKnife.bind(this);

        application = MyApplication.getInstance();
        // Registers the activity with the application for the take-cash flow, which is later ended
        // through finishTakeCashActivity.
        application.addTakeCashActivity(TiXianAccountListCarpoolActivity.this);
        // Registered here and unregistered in onDestroy, so onEventMainThread receives
        // account-added events only while the activity exists.
        EventBus.getDefault().register(this);
        mWaitDialog = new WaitDialog(this);
        mAbHttpUtil = AbHttpUtil.getInstance(this);

        // A missing "type" extra falls back to 0 (bank card), and a missing "fee" extra falls back
        // to 0.00.
        index = getIntent().getIntExtra("type", 0);
        fee = getIntent().getDoubleExtra("fee", 0.00);

        // Makes the header's right-hand text visible so it works as the add-account action.
        tvAddAccouont.setVisibility(View.VISIBLE);
        // The title, the add-button text and the first fetch all follow index.
        if (index == 0) {
            // 银行卡
            tvTitle.setText("提现到银行卡");
            tvAddAccouont.setText("添加银行卡");
            getBankCardList();
        } else {
            // 支付宝
            tvTitle.setText("提现到支付宝");
            tvAddAccouont.setText("添加支付宝账号");
            getAlipayList();
        }
        // The activity itself handles taps (select an account) and long presses (delete an
        // account).
        mListView.setOnItemClickListener(this);
        mListView.setOnItemLongClickListener(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * greenrobot EventBus calls this on the main thread when an AddAlipayOrBankCardSuccess event
     * is posted, and it reloads one list. The event's type uses 0 for Alipay and anything else for
     * bank card, the reverse of index's convention.
     */
    public void onEventMainThread(MsgEventCarPool.AddAlipayOrBankCardSuccess event) {
        if (event.getType() == 0) {
            // 支付宝
            getAlipayList();
        } else {
            // 银行卡
            getBankCardList();
        }
    }

    /**
     * A single ButterKnife-wired handler for the back arrow, the add-account text and the OK
     * button.
     */
    @OnClick({R.id.btn_carpool_account_ok, R.id.iv_head_back, R.id.tv_head_right})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_head_back: {
                finish();
                break;
            }
            case R.id.tv_head_right: {
                // 添加账号
                Intent intent = new Intent(this, AddAccountCarpoolActivity.class);
                // Passes index on as "type", so the add screen receives the same account kind this
                // list shows.
                intent.putExtra("type", index);
                startActivity(intent);
                break;
            }
            case R.id.btn_carpool_account_ok: {
                // 提现
                if (isApply) {
                    // Cleared before the dialog opens, so further taps only show a toast until the
                    // dialog's "取消" button or applyTakeCash's onFinish sets it back.
                    isApply = false;
                    // name holds the label of the current selection, so the dialog shows which
                    // account the money goes to.
                    takeCashAlter("提示", "请确认提现信息\n" + name);
                } else {
                    // 申请提交中
                    AbToastUtil.showToast(this, "申请提交中...");
                }
                break;
            }
            default:
                break;
        }
    }

    /**
     * Records the tapped row as the withdrawal target. For a bank card the label keeps the last
     * four characters: a number "1234567890" has length 10, substring(6) gives "7890", and name
     * becomes "(尾号7890)". This needs a number of at least four characters.
     */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // 选中账号，保存账号ID
        if (index == 0) {
            bankCardId = bankCardList.get(position).getBankcardId();
            name = "(尾号" + bankCardList.get(position).getBankcardNumber()
                    .substring(bankCardList.get(position).getBankcardNumber().length() - 4) + ")";
        } else {
            // For Alipay the account number itself is the label.
            alipayId = alipayList.get(position).getAlipayId();
            name = alipayList.get(position).getAlipayNumber();
        }
        // Passes the selected row to the adapter, then redraws so the list shows the new
        // selection.
        adapter.setPos(position);
        adapter.notifyDataSetChanged();
    }

    /*//=============================================================================================
    // 获取支付宝账号列表
    //===========================================================================================*/
    private void getAlipayList() {
        // Fetches the user's Alipay accounts by userId. A true status shows the list, selects row
        // 0 and builds a new adapter. A false status, an unparsable reply or a network failure
        // hides the list and shows the empty hint.
        AbRequestParams params = new AbRequestParams();
        params.put("userId", String.valueOf(MyInfo.getUserId()));

        mAbHttpUtil.post("http://203.0.113.10:9999/changyoupinche/pinche/getalipaylist", params, new AbStringHttpResponseListener() {
            // 获取数据成功
            @Override
            public void onSuccess(int statusCode, String content) {
                System.out.println("=====getAlipayList=========" + content);
                GetAlipayResult baseBean = (GetAlipayResult) AbJsonUtil.fromJson(content,
                        GetAlipayResult.class);
                // A null bean means the reply did not parse as GetAlipayResult; it is handled the
                // same as a false status.
                if (baseBean != null && baseBean.isStatus()) {
                    llAccountList.setVisibility(View.VISIBLE);
                    tvHint.setVisibility(View.GONE);
                    alipayList = baseBean.getData();
                    // 默认设置第一条为被选中
                    alipayId = alipayList.get(0).getAlipayId();
                    // Row 0 becomes the default target, so OK works without a tap. Because element
                    // 0 is read, a true status is taken to come with at least one account.
                    name = alipayList.get(0).getAlipayNumber();
                    adapter = new AccouontListAdapter(TiXianAccountListCarpoolActivity.this, alipayList);
                    mListView.setAdapter(adapter);
                } else {
                    llAccountList.setVisibility(View.GONE);
                    tvHint.setVisibility(View.VISIBLE);
                }
            }

            // 开始执行前
            @Override
            public void onStart() {
                // onStart runs before the request and onFinish after success or failure, so the
                // wait dialog covers the whole request.
                if (mWaitDialog != null && !mWaitDialog.isShowing()) {
                    mWaitDialog.show();
                }
            }

            // 失败，调用
            @Override
            public void onFailure(int statusCode, String content, Throwable error) {
                llAccountList.setVisibility(View.GONE);
                tvHint.setVisibility(View.VISIBLE);
                AbToastUtil.showToast(TiXianAccountListCarpoolActivity.this, "网络异常，请检查网络.");
            }

            // 完成后调用，失败，成功
            @Override
            public void onFinish() {
                if (mWaitDialog != null && mWaitDialog.isShowing()) {
                    mWaitDialog.dismiss();
                }
            }
        });
    }

    /*//=============================================================================================
    // 获取银行卡列表
    //===========================================================================================*/
    private void getBankCardList() {
        // Same flow as getAlipayList, but against the bank-card endpoint. The default label is
        // built from row 0's last four digits, as in onItemClick.
        AbRequestParams params = new AbRequestParams();
        params.put("userId", String.valueOf(MyInfo.getUserId()));
        mAbHttpUtil.post("http://203.0.113.10:9999/changyoupinche/pinche/getbankcardlist", params, new AbStringHttpResponseListener() {
            // 获取数据成功
            @Override
            public void onSuccess(int statusCode, String content) {
                System.out.println("=====getBankCardList=========" + content);
                GetBankCardResult baseBean = (GetBankCardResult) AbJsonUtil.fromJson(content,
                        GetBankCardResult.class);
                if (baseBean != null && baseBean.isStatus()) {
                    llAccountList.setVisibility(View.VISIBLE);
                    tvHint.setVisibility(View.GONE);
                    bankCardList = baseBean.getData();
                    // 默认设置第一条为被选中
                    bankCardId = bankCardList.get(0).getBankcardId();
                    name = "(尾号" + bankCardList.get(0).getBankcardNumber()
                            .substring(bankCardList.get(0).getBankcardNumber().length() - 4) + ")";
                    adapter = new AccouontListAdapter(TiXianAccountListCarpoolActivity.this, bankCardList);
                    mListView.setAdapter(adapter);
                } else {
                    llAccountList.setVisibility(View.GONE);
                    tvHint.setVisibility(View.VISIBLE);
                }
            }

            // 开始执行前
            @Override
            public void onStart() {
                if (mWaitDialog != null && !mWaitDialog.isShowing()) {
                    mWaitDialog.show();
                }
            }

            // 失败，调用
            @Override
            public void onFailure(int statusCode, String content, Throwable error) {
                llAccountList.setVisibility(View.GONE);
                tvHint.setVisibility(View.VISIBLE);
                AbToastUtil.showToast(TiXianAccountListCarpoolActivity.this, "网络异常，请检查网络.");
            }

            // 完成后调用，失败，成功
            @Override
            public void onFinish() {
                if (mWaitDialog != null && mWaitDialog.isShowing()) {
                    mWaitDialog.dismiss();
                }
            }
        });
    }

    /*//=============================================================================================
    // 提现提醒
    //===========================================================================================*/
    private void takeCashAlter(String title, String content) {
        // Builds the withdrawal confirmation from a shared dialog layout with swapped labels. The
        // view with id btn_dialog_ok reads "取消" and only closes the dialog and restores isApply.
        // btn_dialog_cancel reads "确认" and submits the request.
        View view = View.inflate(this, R.layout.dialog_cancel_order_info, null);
        AbDialogUtil.showDialogNoBack(view);
        TextView tvTitle = (TextView) view.findViewById(R.id.tv_dialog_title);
        tvTitle.setText(title);
        TextView tvContent = (TextView) view.findViewById(R.id.tv_dialog_content);
        // Empty content hides the text view instead of leaving a blank line.
        if (AbStrUtil.isEmpty(content)) {
            tvContent.setVisibility(View.GONE);
        } else {
            tvContent.setText(content);
        }
        Button ok = (Button) view.findViewById(R.id.btn_dialog_ok);
        ok.setText("取消");
        ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AbDialogUtil.removeDialog(TiXianAccountListCarpoolActivity.this);
                // Without this reset, the OK button would keep showing "申请提交中..." after a
                // cancelled confirmation.
                isApply = true;
            }
        });
        Button cancel = (Button) view.findViewById(R.id.btn_dialog_cancel);
        cancel.setText("确认");
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AbDialogUtil.removeDialog(TiXianAccountListCarpoolActivity.this);
                // 确认申请
                ApplyTakeCash takeCash = new ApplyTakeCash();
                // Fields come from the current selection. Status is fixed at 1, both account ids
                // are sent, the time is the device's local time as yyyy-MM-dd HH:mm:ss, and fee is
                // the amount.
                takeCash.setUserId(MyInfo.getUserId());
                takeCash.setStatus(1);
                takeCash.setAliPayId(alipayId);
                takeCash.setBankcardId(bankCardId);
                takeCash.setCreateDatetime(
                        AbDateUtil.getCurrentDate("yyyy-MM-dd HH:mm:ss"));
                takeCash.setTakeCashNumber(fee);
                // takeCashType is 2 for a bank card (index 0) and 1 for Alipay.
                if (index == 0) {
                    takeCash.setTakeCashType(2);
                } else {
                    takeCash.setTakeCashType(1);
                }
                // The bean is serialized to JSON and sent by applyTakeCash as a single form field.
                String json = AbJsonUtil.toJson(takeCash);
                applyTakeCash(json);
            }
        });
    }

    /*//=============================================================================================
    // 执行申请
    //===========================================================================================*/
    private void applyTakeCash(String json) {
        // Posts the JSON as the "gsonStr" form field. The server's info text is shown as a toast
        // whenever the reply parses; a reply that parses to null returns without feedback.
        AbRequestParams params = new AbRequestParams();
        params.put("gsonStr", json);

        mAbHttpUtil.post("http://203.0.113.10:9999/changyoupinche/pinche/signtakecash", params, new AbStringHttpResponseListener() {
            //获取数据成功会调用这里
            @Override
            public void onSuccess(int statusCode, String content) {
                System.out.println("=====applyTakeCash=========" + content);
                BaseBean baseBean = (BaseBean) AbJsonUtil.fromJson(content, BaseBean.class);
                if (baseBean == null) {
                    return;
                }
                AbToastUtil.showToast(TiXianAccountListCarpoolActivity.this, baseBean.getInfo());
                // On success the local balance drops by fee without a refetch: for example, 100.00
                // minus 30.00 leaves 70.00. The application's finishTakeCashActivity is then
                // called.
                if (baseBean.isStatus()) {
                    // 提现成功  本地更新用户剩余金额 并关闭提现相关页面
                    MyInfo.setTotalFee_p(MyInfo.getTotalFee_p() - fee);
                    application.finishTakeCashActivity();
                }
            }

            //开始执行前
            @Override
            public void onStart() {
                if (mWaitDialog != null && !mWaitDialog.isShowing()) {
                    mWaitDialog.show();
                }
            }

            // 失败，调用
            @Override
            public void onFailure(int statusCode, String content, Throwable error) {
                // A failed submit hides the account list and shows the empty hint, the same
                // handling as a failed list load.
                llAccountList.setVisibility(View.GONE);
                tvHint.setVisibility(View.VISIBLE);
                AbToastUtil.showToast(TiXianAccountListCarpoolActivity.this, "网络异常，请检查网络.");
            }

            //完成后调用，失败，成功
            @Override
            public void onFinish() {
                // 恢复标志位
                isApply = true;
                if (mWaitDialog != null && mWaitDialog.isShowing()) {
                    mWaitDialog.dismiss();
                }
            }
        });
    }

    /**
     * Stores the pressed row's id in delId and builds a local label the same way as onItemClick;
     * the withdrawal selection and the name field stay untouched. Returning true consumes the long
     * press, so onItemClick does not also fire.
     */
    @Override
    public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
        // 选择删除账号
        String name ;
        if (index == 0) {
            delId = bankCardList.get(position).getBankcardId();
            name = "(尾号" + bankCardList.get(position).getBankcardNumber()
                    .substring(bankCardList.get(position).getBankcardNumber().length() - 4) + ")";
        } else {
            delId = alipayList.get(position).getAlipayId();
            name = alipayList.get(position).getAlipayNumber();
        }
        delAccountAlter("提示", "您确认删除 " + name +" 账号吗？");
        return true;
    }

    /*//=============================================================================================
    // 删除账号提醒
    //===========================================================================================*/
    private void delAccountAlter(String title, String content) {
        // Uses the same layout and swapped button labels as takeCashAlter. Confirming sends delId
        // to the bank-card or Alipay delete request according to index. Cancelling only closes the
        // dialog and, unlike the withdrawal dialog, leaves isApply unchanged.
        View view = View.inflate(this, R.layout.dialog_cancel_order_info, null);
        AbDialogUtil.showDialogNoBack(view);

        TextView tvTitle = (TextView) view.findViewById(R.id.tv_dialog_title);
        tvTitle.setText(title);

        TextView tvContent = (TextView) view.findViewById(R.id.tv_dialog_content);
        if (AbStrUtil.isEmpty(content)) {
            tvContent.setVisibility(View.GONE);
        } else {
            tvContent.setText(content);
        }

        Button ok = (Button) view.findViewById(R.id.btn_dialog_ok);
        ok.setText("取消");
        ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AbDialogUtil.removeDialog(TiXianAccountListCarpoolActivity.this);
            }
        });
        Button cancel = (Button) view.findViewById(R.id.btn_dialog_cancel);
        cancel.setText("确认");
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AbDialogUtil.removeDialog(TiXianAccountListCarpoolActivity.this);
                // 确认删除
                if (index == 0) {
                    delBankCard(String.valueOf(delId));
                } else {
                    delApply(String.valueOf(delId));
                }
            }
        });
    }

    /*//=============================================================================================
    // 删除支付宝账号
    //===========================================================================================*/
    private void delApply(String alipayId) {
        // Posts the account id as "alipayId". The parameter shadows the field alipayId, so the
        // current withdrawal selection is not changed here.
        AbRequestParams params = new AbRequestParams();
        params.put("alipayId", alipayId);

        mAbHttpUtil.post("http://203.0.113.10:9999/changyoupinche/pinche/delalipay", params, new AbStringHttpResponseListener() {
            //获取数据成功会调用这里
            @Override
            public void onSuccess(int statusCode, String content) {
                System.out.println("=====delApply=========" + content);
                BaseBean baseBean = (BaseBean) AbJsonUtil.fromJson(content, BaseBean.class);
                if (baseBean == null) {
                    return;
                }
                AbToastUtil.showToast(TiXianAccountListCarpoolActivity.this, baseBean.getInfo());
                // A successful delete refetches the list, which resets the selection and name to
                // the new row 0.
                if (baseBean.isStatus()) {
                    // 更新列表
                    getAlipayList();
                }
            }

            //开始执行前
            @Override
            public void onStart() {
                if (mWaitDialog != null && !mWaitDialog.isShowing()) {
                    mWaitDialog.show();
                }
            }

            // 失败，调用
            @Override
            public void onFailure(int statusCode, String content, Throwable error) {
                // Failure handling matches the list requests: the list is hidden, the hint shown,
                // and a network toast displayed.
                llAccountList.setVisibility(View.GONE);
                tvHint.setVisibility(View.VISIBLE);
                AbToastUtil.showToast(TiXianAccountListCarpoolActivity.this, "网络异常，请检查网络.");
            }

            //完成后调用，失败，成功
            @Override
            public void onFinish() {
                // 恢复标志位
                isApply = true;
                if (mWaitDialog != null && mWaitDialog.isShowing()) {
                    mWaitDialog.dismiss();
                }
            }
        });
    }

    /*//=============================================================================================
    // 删除银行卡
    //===========================================================================================*/
    private void delBankCard(String bankCardId) {
        // Bank-card counterpart of delApply, posting "bankcardId". Its parameter likewise shadows
        // the field bankCardId, and a successful delete refetches through getBankCardList.
        AbRequestParams params = new AbRequestParams();
        params.put("bankcardId", bankCardId);

        mAbHttpUtil.post("http://203.0.113.10:9999/changyoupinche/pinche/delbankcard", params, new AbStringHttpResponseListener() {
            //获取数据成功会调用这里
            @Override
            public void onSuccess(int statusCode, String content) {
                System.out.println("=====delBankCard=========" + content);
                BaseBean baseBean = (BaseBean) AbJsonUtil.fromJson(content, BaseBean.class);
                if (baseBean == null) {
                    return;
                }
                AbToastUtil.showToast(TiXianAccountListCarpoolActivity.this, baseBean.getInfo());
                if (baseBean.isStatus()) {
                    // 更新列表
                    getBankCardList();
                }
            }

            //开始执行前
            @Override
            public void onStart() {
                if (mWaitDialog != null && !mWaitDialog.isShowing()) {
                    mWaitDialog.show();
                }
            }

            // 失败，调用
            @Override
            public void onFailure(int statusCode, String content, Throwable error) {
                llAccountList.setVisibility(View.GONE);
                tvHint.setVisibility(View.VISIBLE);
                AbToastUtil.showToast(TiXianAccountListCarpoolActivity.this, "网络异常，请检查网络.");
            }

            //完成后调用，失败，成功
            @Override
            public void onFinish() {
                // 恢复标志位
                isApply = true;
                // The dialog is dismissed here rather than in onSuccess so failures close it too;
                // isApply is likewise restored whatever the outcome.
                if (mWaitDialog != null && mWaitDialog.isShowing()) {
                    mWaitDialog.dismiss();
                }
            }
        });
    }
}

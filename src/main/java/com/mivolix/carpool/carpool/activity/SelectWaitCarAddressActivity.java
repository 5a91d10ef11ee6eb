/*
 * Lets the user pick one saved pickup address from a list loaded from the server, delete the
 * highlighted address, or confirm it as the stored default. onCreate seeds the selection from the
 * shared preferences keys "defAddId" and "defAddress" and then loads the list. Row taps change
 * only the in-memory addId/addStr pair, and the OK button writes that pair back to preferences.
 * Both network calls show the wait dialog while they run. A successful delete or an
 * AddAddressSuccess event reloads the list.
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
import com.ab.util.AbDialogUtil;
import com.ab.util.AbJsonUtil;
import com.ab.util.AbSharedUtil;
import com.ab.util.AbStrUtil;
import com.ab.util.AbToastUtil;
import com.mivolix.carpool.R;
import com.mivolix.carpool.carpool.adapter.SelectAddressCarpoolAdapter;
import com.mivolix.carpool.carpool.bean.result.CustomAddressResult;
import com.mivolix.carpool.carpool.eventbus.MsgEventCarPool;
import com.mivolix.carpool.rentcar.bean.BaseBean;
import com.mivolix.carpool.rentcar.bean.nativebean.MyInfo;
import com.mivolix.carpool.rentcar.dialog.WaitDialog;

import de.greenrobot.event.EventBus;

import java.util.List;

/**
 * The activity is its own row listener, so onItemClick receives list taps once onCreate registers
 * it.
 */
public class SelectWaitCarAddressActivity extends AppCompatActivity implements AdapterView.OnItemClickListener {
    @BindView(R.id.iv_head_back)
    ImageView ivBack;
    @BindView(R.id.tv_head_title)
    TextView tvTitle;
    @BindView(R.id.tv_head_right)
    TextView tvAdd;
    @BindView(R.id.lv_carpool_select_wait_car_address)
    ListView mListView;
    @BindView(R.id.btn_carpool_select_wait_car_del)
    Button btnDel;
    @BindView(R.id.btn_carpool_select_wait_car_ok)
    Button btnOk;
    @BindView(R.id.tv_carpool_select_wait_car_address)
    LinearLayout llSelectAddress;
    @BindView(R.id.tv_carpool_select_wait_car_hint)
    TextView tvHint;
    private AbHttpUtil mAbHttpUtil;
    private WaitDialog mWaitDialog;

    private List<CustomAddressResult.DataEntity> list;
    private SelectAddressCarpoolAdapter adapter;

    /**
     * Id of the highlighted address; 0 means nothing is chosen, and getCustomAddress then falls
     * back to the first row of the loaded list.
     */
    private int addId;
    /**
     * Text of the same address, kept paired with addId so the OK button can store both together.
     */
    private String addStr;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_wait_car_address);
        ButterKnife.bind(this);
        // 注册event
        EventBus.getDefault().register(this);
        mWaitDialog = new WaitDialog(this);

        mAbHttpUtil = AbHttpUtil.getInstance(this);
        tvTitle.setText("选择地址");
        tvAdd.setText("新增地址");
        tvAdd.setVisibility(View.VISIBLE);

        // The saved default is read before the first load, so getCustomAddress only picks row 0
        // when the stored id is 0.
        addId=AbSharedUtil.getInt(this,"defAddId");
        addStr=AbSharedUtil.getString(this,"defAddress");
        getCustomAddress();

        mListView.setOnItemClickListener(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in onCreate, so the bus stops delivering events to a
        // destroyed activity.
        EventBus.getDefault().unregister(this);
    }

    /**
     * By its method-name convention, EventBus delivers this on the main thread after a new address
     * is saved. The reload keeps the current addId, so the highlight survives.
     */
    public void onEventMainThread(MsgEventCarPool.AddAddressSuccess event) {
        getCustomAddress();
    }

    @OnClick({R.id.iv_head_back, R.id.tv_head_right, R.id.btn_carpool_select_wait_car_del, R.id.btn_carpool_select_wait_car_ok})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_head_back:
                finish();
                break;
            case R.id.tv_head_right:
                Intent intent = new Intent(this, NewAddressCarpoolActivity.class);
                startActivity(intent);
                break;
            case R.id.btn_carpool_select_wait_car_del:
                // The dialog deletes whatever addId holds, which is the last tapped row or else
                // the preloaded default.
                delAddressAlter("确定删除该地址？", "");
                break;
            case R.id.btn_carpool_select_wait_car_ok:
                // Only this button persists the choice; leaving through back keeps the old
                // preferences even after rows were tapped.
                AbSharedUtil.putString(this, "defAddress", addStr);
                AbSharedUtil.putInt(this, "defAddId", addId);
                finish();
                break;
            default:
                break;
        }
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        // Position indexes the same list the adapter was built from in getCustomAddress.
        addId = list.get(position).getAddressId();
        addStr = list.get(position).getAddress();
        if (adapter != null) {
            // Gives the adapter the new id so it can mark that row, then redraws.
            adapter.setList(addId);
            adapter.notifyDataSetChanged();
        }
    }

    // 获取常用地址
    private void getCustomAddress() {
        AbRequestParams params = new AbRequestParams();
        // Sends the current user's id; the reply's data is that user's saved address list.
        params.put("userId", String.valueOf(MyInfo.getUserId()));
        mAbHttpUtil.post("http://203.0.113.1:9999/changyoupinche/pinche/getrideaddress", params, new AbStringHttpResponseListener() {
            @Override
            public void onSuccess(int i, String jsonResult) {
                System.out.println("=====getCustomAddress=========" + jsonResult);
                CustomAddressResult baseBean = (CustomAddressResult) AbJsonUtil.fromJson(jsonResult, CustomAddressResult.class);
                // A null parse result and a false status both show the hint view instead of the
                // list.
                if (baseBean != null && baseBean.isStatus()) {
                    tvHint.setVisibility(View.GONE);
                    llSelectAddress.setVisibility(View.VISIBLE);
                    list = baseBean.getData();
                    // With no selection, such as addId 0 after the default was deleted, the first
                    // row becomes the selection and its text fills addStr.
                    if (addId == 0) {
                        addStr = list.get(0).getAddress();
                        addId = list.get(0).getAddressId();
                    }
                    // A fresh adapter is built on every load, so the field always matches the one
                    // attached to mListView.
                    adapter = new SelectAddressCarpoolAdapter(SelectWaitCarAddressActivity.this, list, addId);
                    mListView.setAdapter(adapter);
                } else {
                    tvHint.setVisibility(View.VISIBLE);
                    llSelectAddress.setVisibility(View.GONE);
                }
            }

            @Override
            public void onStart() {
                // The dialog is shown only if it is not already up; onFinish hides it again.
                if (mWaitDialog != null && !mWaitDialog.isShowing()) {
                    mWaitDialog.show();
                }
            }

            @Override
            public void onFailure(int i, String s, Throwable throwable) {
                tvHint.setVisibility(View.VISIBLE);
                llSelectAddress.setVisibility(View.GONE);
                AbToastUtil.showToast(SelectWaitCarAddressActivity.this, "网络异常，请检查网络.");
            }

            @Override
            public void onFinish() {
                if (mWaitDialog != null && mWaitDialog.isShowing()) {
                    mWaitDialog.dismiss();
                }
            }
        });
    }

    // 删除地址对话框
    private void delAddressAlter(String title, String content) {
        View view = View.inflate(this, R.layout.dialog_cancel_order_info, null);
        AbDialogUtil.showDialogNoBack(view);
        TextView tvTitle = (TextView) view.findViewById(R.id.tv_dialog_title);
        tvTitle.setText(title);
        TextView tvContent = (TextView) view.findViewById(R.id.tv_dialog_content);
        // An empty content string hides the body view, so only the title shows; the delete button
        // passes "".
        if (AbStrUtil.isEmpty(content)) {
            tvContent.setVisibility(View.GONE);
        } else {
            tvContent.setText(content);
        }

        Button ok = (Button) view.findViewById(R.id.btn_dialog_ok);
        ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closes the confirm view first, then deletes the id held in addId at the moment
                // of the tap.
                AbDialogUtil.removeDialog(SelectWaitCarAddressActivity.this);
                delCustomAddress(addId);
            }
        });

        Button cancel = (Button) view.findViewById(R.id.btn_dialog_cancel);
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AbDialogUtil.removeDialog(SelectWaitCarAddressActivity.this);
            }
        });
    }

    // 删除常用地址
    private void delCustomAddress(int addressId) {
        AbRequestParams params = new AbRequestParams();
        params.put("addressId", String.valueOf(addressId));
        mAbHttpUtil.post("http://203.0.113.1:9999/changyoupinche/pinche/delrideaddress", params, new AbStringHttpResponseListener() {
            @Override
            public void onSuccess(int i, String jsonResult) {
                System.out.println("=====delCustomAddress=========" + jsonResult);
                BaseBean baseBean = (BaseBean) AbJsonUtil.fromJson(jsonResult, BaseBean.class);
                // A reply that does not parse ends here with no toast and no reload.
                if (baseBean == null) {
                    return;
                }
                if (baseBean.isStatus()) {
                    // Worked case: the stored default is 7 and 7 is deleted, so preferences become
                    // 0 and "" and the reload picks row 0. If 5 is deleted while the default is 7,
                    // addId returns to 7.
                    if (AbSharedUtil.getInt(SelectWaitCarAddressActivity.this, "defAddId") == addId) {
                        addId = 0;
                        AbSharedUtil.putString(SelectWaitCarAddressActivity.this, "defAddress", "");
                        AbSharedUtil.putInt(SelectWaitCarAddressActivity.this, "defAddId", 0);
                    }
                    // Re-reading preferences moves the selection back to the saved default rather
                    // than leaving it on the removed id.
                    addId = AbSharedUtil.getInt(SelectWaitCarAddressActivity.this, "defAddId");
                    addStr = AbSharedUtil.getString(SelectWaitCarAddressActivity.this, "defAddress");
                    getCustomAddress();
                }
                // The server's info message is shown whether or not status was true.
                AbToastUtil.showToast(SelectWaitCarAddressActivity.this, baseBean.getInfo());
            }

            @Override
            public void onStart() {
                if (mWaitDialog != null && !mWaitDialog.isShowing()) {
                    mWaitDialog.show();
                }
            }

            @Override
            public void onFailure(int i, String s, Throwable throwable) {
                AbToastUtil.showToast(SelectWaitCarAddressActivity.this, "网络异常，请检查网络.");
            }

            @Override
            public void onFinish() {
                if (mWaitDialog != null && mWaitDialog.isShowing()) {
                    mWaitDialog.dismiss();
                }
            }
        });
    }
}

/*
 * Screen where the user types a waiting address and posts it to the server together with the
 * current user id. onCreate binds the views and creates the wait dialog and the HTTP helper, both
 * of which addCustomAddress uses later. The commit button sends a request only when the trimmed
 * text is non-empty. The response listener shows the wait dialog on start and hides it on finish.
 * On a parsed BaseBean whose status is true, it posts an AddAddressSuccess event on the default
 * EventBus and closes the screen.
 */
package com.mivolix.carpool.carpool.activity;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ab.http.AbHttpUtil;
import com.ab.http.AbRequestParams;
import com.ab.http.AbStringHttpResponseListener;
import com.ab.util.AbJsonUtil;
import com.ab.util.AbStrUtil;
import com.ab.util.AbToastUtil;
import com.mivolix.carpool.R;
import com.mivolix.carpool.carpool.eventbus.MsgEventCarPool;
import com.mivolix.carpool.rentcar.bean.BaseBean;
import com.mivolix.carpool.rentcar.bean.nativebean.MyInfo;
import com.mivolix.carpool.rentcar.dialog.WaitDialog;

import de.greenrobot.event.EventBus;

public class NewAddressCarpoolActivity extends AppCompatActivity{

    @BindView(R.id.iv_head_back)
    ImageView ivBack;
    @BindView(R.id.tv_head_title)
    TextView tvTitle;
    @BindView(R.id.et_carpool_new_address)
    EditText etAddress;
    @BindView(R.id.btn_carpool_new_address_commit)
    Button btnCommit;

    /**
     * Shared HTTP helper obtained in onCreate; addCustomAddress relies on it being set by then.
     */
    private AbHttpUtil mAbHttpUtil = null;
    /**
     * Progress dialog owned by this activity; the listener's onStart and onFinish show and hide
     * it, and their null and isShowing checks make repeated calls harmless.
     */
    private WaitDialog mWaitDialog;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_address_carpool);
        // Binding must follow setContentView so the annotated views already exist in the layout;
        // tvTitle and etAddress are usable only after this call.
        ButterKnife.bind(this);
        mWaitDialog = new WaitDialog(this);
        mAbHttpUtil = AbHttpUtil.getInstance(this);
        tvTitle.setText("新增地址");
    }
    @OnClick({R.id.btn_carpool_new_address_commit, R.id.iv_head_back})
    public void onClick(View view){
        switch (view.getId()){
            case R.id.btn_carpool_new_address_commit://保存
                // Trimming means input made only of spaces counts as empty, so it is rejected with
                // a toast and no request is sent.
                String userAddress = etAddress.getText().toString().trim();
                if (AbStrUtil.isEmpty(userAddress)){
                    AbToastUtil.showToast(this,"请输入等车地址");
                }else{
                    addCustomAddress(userAddress);
                }
                break;
            case R.id.iv_head_back:
                // Leaving this way posts no event, so nothing elsewhere hears of an address
                // change.
                finish();
                break;
        }
    }
    /**
     * 添加预约地点
     * @param userAddress
     */
    private void addCustomAddress(String userAddress) {
        // The form body carries two fields: the numeric user id turned into a string, and the
        // address text exactly as trimmed by onClick.
        AbRequestParams params = new AbRequestParams();
        params.put("userId", String.valueOf(MyInfo.getUserId()));
        params.put("address", userAddress);
        String url = "http://203.0.113.1:9999/changyoupinche/pinche/addrideaddress";
        mAbHttpUtil.post(url,params,new AbStringHttpResponseListener(){
            @Override
            public void onSuccess(int statusCode, String content) {
                System.out.println("=====addCustomAddress========="+content);
                // A body that does not parse into a BaseBean leaves no object to check, so that
                // case is reported like a failed request.
                BaseBean baseBean = (BaseBean) AbJsonUtil.fromJson(content,BaseBean.class);
                if (baseBean == null){
                    AbToastUtil.showToast(NewAddressCarpoolActivity.this,"网络异常，请检查网络.");
                    return;
                }
                // The success event is posted before finish, so any EventBus subscriber learns of
                // the new address as the screen closes; the server's info text is shown as a toast
                // whether status is true or false.
                if (baseBean.isStatus()){
                    EventBus.getDefault().post(new MsgEventCarPool.AddAddressSuccess());
                    finish();
                }
                AbToastUtil.showToast(NewAddressCarpoolActivity.this,baseBean.getInfo());
            }

            @Override
            public void onStart() {
                if (mWaitDialog != null && !mWaitDialog.isShowing()){
                    mWaitDialog.show();
                }
            }

            @Override
            public void onFailure(int statusCode, String content, Throwable error) {
                // Transport failures show the same message as a body that does not parse.
                AbToastUtil.showToast(NewAddressCarpoolActivity.this,"网络异常，请检查网络.");
            }

            @Override
            public void onFinish() {
                if (mWaitDialog != null && mWaitDialog.isShowing()){
                    mWaitDialog.dismiss();
                }
            }
        });
    }
}

/*
 * Lets an owner set a car's default daily price. carId and the current price come from intent
 * extras. On OK the trimmed input must be a whole number, and it is then posted with carId. On a
 * successful response with a true status, the price is saved under "ownerDefaultPrice", two events
 * announce it and the screen closes. The activity registers with MyApplication in onCreate and
 * calls finishSetPriceActivity in onDestroy. The other-price link opens
 * SpecialPriceSettingActivity without any extras.
 */
package com.mivolix.carpool.rentcar.activity;

import android.content.Intent;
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
import com.ab.util.AbSharedUtil;
import com.ab.util.AbStrUtil;
import com.ab.util.AbToastUtil;
import com.mivolix.carpool.R;
import com.mivolix.carpool.rentcar.bean.BaseBean;
import com.mivolix.carpool.rentcar.eventbus.MsgEvent;
import com.mivolix.carpool.rentcar.global.MyApplication;

import de.greenrobot.event.EventBus;

public class PriceSettingActivity extends AppCompatActivity {

    @BindView(R.id.iv_head_back)
    ImageView ivBack;
    @BindView(R.id.tv_head_title)
    TextView tvTitle;
    @BindView(R.id.btn_price_setting_default_price_ok)
    Button btnOk;
    @BindView(R.id.et_price_setting_default_price)
    EditText etDefaultPrice;
    @BindView(R.id.tv_price_setting_other_price)
    TextView tvOtherPrice;

    private MyApplication application;
    private AbHttpUtil mAbHttpUtil = null;
    /**
     * Taken from the "carId" extra. It is null if the extra is absent, and it is sent as is.
     */
    private String carId;
    /**
     * Holds the extra's value at first and is overwritten by the trimmed input each time OK is
     * pressed.
     */
    private String defaultPrice;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_price_setting);
        ButterKnife.bind(this);
        application=MyApplication.getAapplication();
        application.addSetPriceActivity(PriceSettingActivity.this);
        mAbHttpUtil=AbHttpUtil.getInstance(PriceSettingActivity.this);
        initDatas();
        tvTitle.setText("价格设置");
    }

    private void initDatas(){
        carId=getIntent().getStringExtra("carId");
        defaultPrice=getIntent().getStringExtra("defaultPrice");
        // A missing extra gives null, which TextView shows as empty text.
        etDefaultPrice.setText(defaultPrice);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        application.finishSetPriceActivity();
    }

    @OnClick({R.id.iv_head_back,R.id.btn_price_setting_default_price_ok,R.id.tv_price_setting_other_price})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_head_back:
                finish();
                break;
            case R.id.tv_price_setting_other_price:
                Intent intent=new Intent(PriceSettingActivity.this,SpecialPriceSettingActivity.class);
                startActivity(intent);
                break;
            case R.id.btn_price_setting_default_price_ok:
                // Only a whole-number value goes to the server, so parseInt in the success
                // response handler cannot fail.
                defaultPrice=etDefaultPrice.getText().toString().trim();
                // Checks run in order. For example "" gets the first toast, "12.5" gets the second
                // and "150" is sent.
                if(AbStrUtil.isEmpty(defaultPrice)){
                    AbToastUtil.showToast(PriceSettingActivity.this,"请输入默认价格");
                }else if(!isWholeNumber(defaultPrice)){
                    AbToastUtil.showToast(PriceSettingActivity.this,"请输入整数价格");
                }else{
                    serDefaultPrice(carId,defaultPrice);
                }
                break;
        }
    }

    /**
     * True only when parseInt accepts the text. A value past the int range, such as "3000000000",
     * returns false and is never sent.
     */
    private boolean isWholeNumber(String value){
        try{
            Integer.parseInt(value);
            return true;
        }catch(NumberFormatException e){
            return false;
        }
    }

    /**
     * dayPrice is final so the anonymous listener can read it when the response arrives.
     */
    private void serDefaultPrice(String carId, final String dayPrice){
        AbRequestParams params = new AbRequestParams();
        params.put("carId", carId);
        params.put("dayPrice", dayPrice);
        mAbHttpUtil.post("http://203.0.113.10:8888/carrental/zuche/setcarprice", params, new AbStringHttpResponseListener() {

            @Override
            public void onSuccess(int statusCode, String content) {
                System.out.println("========set default price==========="+content);
                BaseBean bean=(BaseBean) AbJsonUtil.fromJson(content,BaseBean.class);
                // A null bean or a false status falls through silently: there is no toast, and the
                // screen stays open with the entered value.
                if(bean != null && bean.isStatus()){
                    // Integer.parseInt gets only whole numbers here, such as "150", because onClick
                    // sends nothing else.
                    AbSharedUtil.putInt(PriceSettingActivity.this,"ownerDefaultPrice", Integer.parseInt(dayPrice));
                    // The same integer goes to two different event types, so listeners of either
                    // one get the new price.
                    EventBus.getDefault().post(new MsgEvent.RefreshOwnerDefaultPrice(Integer.parseInt(dayPrice)));
                    EventBus.getDefault().post(new MsgEvent.RefreshOwnerCarListDefaultPrice(Integer.parseInt(dayPrice)));
                    AbToastUtil.showToast(PriceSettingActivity.this,"设置成功");
                    // Finishing only on success keeps the input on screen for another try after a
                    // failure.
                    finish();
                }
            }

            @Override
            public void onStart() {
            }

            @Override
            public void onFailure(int statusCode, String content, Throwable error) {
                AbToastUtil.showToast(PriceSettingActivity.this,"设置默认价格失败");
            }

            @Override
            public void onFinish() {
            }
        });
    }
}

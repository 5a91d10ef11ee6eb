/*
 * Lets the user edit a car's description and submit it to the server. onCreate binds the views,
 * prefills the text box from the "miaoshu" extra and keeps the "carId" extra for later. The commit
 * button trims the text, rejects empty input with a toast and otherwise posts carId and carDesc.
 * If the parsed BaseBean reports success, it broadcasts the new text through two EventBus events,
 * shows a success toast and closes the screen.
 */
package com.mivolix.carpool.rentcar.activity;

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
import com.mivolix.carpool.rentcar.bean.BaseBean;
import com.mivolix.carpool.rentcar.eventbus.MsgEvent;

import de.greenrobot.event.EventBus;

public class CarDescriptionActivity extends AppCompatActivity {
    private AbHttpUtil mAbHttpUtil = null;

    @BindView(R.id.iv_head_back)
    ImageView ivBack;
    @BindView(R.id.tv_head_title)
    TextView tvTitle;
    @BindView(R.id.et_car_description_content)
    EditText etContent;
    @BindView(R.id.btn_car_description_commit)
    Button btnCommit;

    private String carId;
    private String content;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_car_description);
        ButterKnife.bind(this);
        // The HTTP helper must exist before any click can reach serCarDesc.
        mAbHttpUtil = AbHttpUtil.getInstance(this);
        tvTitle.setText("车辆描述");
        // carId is read once here and reused by every submit from this screen.
        carId = getIntent().getStringExtra("carId");
        content = getIntent().getStringExtra("miaoshu");
        etContent.setText(content);
    }

    @OnClick({R.id.iv_head_back, R.id.btn_car_description_commit})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_head_back:
                finish();
                break;
            case R.id.btn_car_description_commit:
                // Trimming first means whitespace-only input is treated as empty and never sent.
                final String s = etContent.getText().toString().trim();
                if (AbStrUtil.isEmpty(s)) {
                    AbToastUtil.showToast(this, "请输入车辆描述");
                } else {
                    serCarDesc(s);
                }
                break;
        }
    }

    /**
     * The text is passed as a final parameter so the async success callback can put the same value
     * into the events it posts.
     */
    private void serCarDesc(final String s) {
        final AbRequestParams params = new AbRequestParams();
        params.put("carId", carId);
        params.put("carDesc", s);
        mAbHttpUtil.post("http://203.0.113.1:8888/rentcar/zuche/setcardesc", params, new AbStringHttpResponseListener() {
            @Override
            public void onSuccess(int i, String s1) {
                System.out.println("========set car desc===========" + s1);
                // A body that fails to parse or carries status false leaves the screen open with
                // no toast; only a true status closes it.
                BaseBean baseBean = (BaseBean) AbJsonUtil.fromJson(s1, BaseBean.class);
                if (baseBean != null && baseBean.isStatus()) {
                    // Both events carry the new description text, so subscribers to either type
                    // receive it.
                    EventBus.getDefault().post(new MsgEvent.CarUpOrDown(s));
                    EventBus.getDefault().post(new MsgEvent.CarUpOrDownCarList(s));
                    AbToastUtil.showToast(CarDescriptionActivity.this, "添加车辆描述成功");
                    finish();
                }
            }

            @Override
            public void onStart() {

            }

            @Override
            public void onFailure(int i, String s1, Throwable throwable) {
                // onFailure covers request failures only; a response that arrives but reports
                // status false is handled in onSuccess.
                AbToastUtil.showToast(CarDescriptionActivity.this, "添加车辆描述失败");
            }

            @Override
            public void onFinish() {

            }
        });


    }
}

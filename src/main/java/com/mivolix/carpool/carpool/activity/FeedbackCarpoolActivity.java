/*
 * Sends free-text feedback from the logged-in user. The commit button trims the text, rejects
 * empty input with a toast, and posts the text and user id to the advice endpoint. The reply is
 * parsed into BaseBean and its info message is shown. The screen closes only when status is true.
 * Unlike the other screens here, it shows no wait dialog, and its start, failure and finish
 * callbacks do nothing.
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
import com.mivolix.carpool.rentcar.bean.BaseBean;
import com.mivolix.carpool.rentcar.bean.nativebean.MyInfo;

public class FeedbackCarpoolActivity extends AppCompatActivity {

    @BindView(R.id.iv_head_back)
    ImageView ivBack;
    @BindView(R.id.tv_head_title)
    TextView tvTitle;
    @BindView(R.id.et_feedback_carpool_content)
    EditText etContent;
    @BindView(R.id.btn_feedback_carpool_commit)
    Button btnCommit;

    private AbHttpUtil mAbHttpUtil = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_feedback_carpool);

        ButterKnife.bind(this);

        // The AbHttpUtil instance must be set here, before the commit button can call
        // commitFeedback.
        mAbHttpUtil = AbHttpUtil.getInstance(this);

        tvTitle.setText("意见反馈");

    }

    @OnClick({R.id.iv_head_back, R.id.btn_feedback_carpool_commit})
    public void onClick(View view) {
        switch (view.getId()) {
            //返回
            case R.id.iv_head_back:
                finish();
                break;
            //提交意见
            case R.id.btn_feedback_carpool_commit:
                // Trimming makes whitespace-only input count as empty.
                String content = etContent.getText().toString().trim();
                if (AbStrUtil.isEmpty(content)) {
                    AbToastUtil.showToast(this, "请输入意见建议的内容");
                    return;
                }
                commitFeedback(content);
                break;
        }
    }

    /** 提交意见
     * @param content 意见内容
     */
    private void commitFeedback(String content) {
        AbRequestParams params = new AbRequestParams();
        params.put("adviseContent", content);
        params.put("userId", String.valueOf(MyInfo.getUserId()));
        mAbHttpUtil.post("http://203.0.113.10:9999/changyoupinche/pinche/addadvise", params, new AbStringHttpResponseListener() {
            @Override
            public void onSuccess(int i, String content) {
                System.out.println("========commit feedback ===========" + content);
                // A null parse result returns early, leaving the screen open with no message.
                BaseBean baseBean = AbJsonUtil.fromJson(content, BaseBean.class);
                if (baseBean == null) {
                    return;
                }
                AbToastUtil.showToast(FeedbackCarpoolActivity.this, baseBean.getInfo());
                // A false status keeps the screen open with the text still entered, after the
                // server's message has been toasted.
                if (baseBean.isStatus()) {
                    finish();
                }
            }

            @Override
            public void onStart() {}

            @Override
            public void onFailure(int i, String s, Throwable throwable) {}

            @Override
            public void onFinish() {}
        });
    }

}

/*
 * Lets the user type feedback and posts it to a server endpoint. onCreate binds the views and gets
 * the shared HTTP helper. The commit button checks the trimmed text, then packs the user id, the
 * current time and the content into a Feedback object that is turned into JSON. commitFeedback
 * sends that JSON as the gsonStr form field. The screen closes on back, or once the server reply
 * parses and reports success.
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
import com.ab.util.AbDateUtil;
import com.ab.util.AbJsonUtil;
import com.ab.util.AbStrUtil;
import com.ab.util.AbToastUtil;
import com.mivolix.carpool.R;
import com.mivolix.carpool.rentcar.bean.BaseBean;
import com.mivolix.carpool.rentcar.bean.commit.Feedback;
import com.mivolix.carpool.rentcar.bean.nativebean.MyInfo;

public class FeedbackActivity extends AppCompatActivity{
    @BindView(R.id.iv_head_back) ImageView ivBack;
    @BindView(R.id.tv_head_title) TextView tvTitle;
    @BindView(R.id.et_feedback_content) EditText etContent;
    @BindView(R.id.btn_feedback_commit) Button btnCommit;
    /**
     * Set in onCreate, and commitFeedback relies on it, so posting works only after onCreate has
     * run.
     */
    private AbHttpUtil mAbHttpUtil = null;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_feedback);
        // Binding has to follow setContentView, because the views are looked up in the layout it
        // inflates.
        ButterKnife.bind(this);

        mAbHttpUtil = AbHttpUtil.getInstance(this);

        tvTitle.setText("意见反馈");
    }

    @OnClick({R.id.iv_head_back, R.id.btn_feedback_commit})
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.iv_head_back:
                finish();
                break;
            case R.id.btn_feedback_commit:
                // The text is trimmed, so input made only of spaces counts as empty and gets the
                // prompt toast instead of being sent.
                String content = etContent.getText().toString().trim();
                if(AbStrUtil.isEmpty(content)){
                    AbToastUtil.showToast(this, "请输入意见建议的内容");
                }else {
                    Feedback feedback = new Feedback();
                    feedback.setUserId(MyInfo.getUserId());
                    // The time comes from the device clock in the pattern shown: 24-hour time with
                    // seconds.
                    feedback.setAdviseTime(AbDateUtil.getCurrentDate("yyyy-MM-dd HH:mm:ss"));
                    feedback.setAdviseContent(content);
                    // The whole Feedback object is serialized to a single JSON string, which
                    // commitFeedback sends as one form field.
                    String json = AbJsonUtil.toJson(feedback);
                    commitFeedback(json);
                }
                break;
        }
    }

    //提交反馈
    private void commitFeedback(String json){
        AbRequestParams params = new AbRequestParams();
        params.put("gsonStr", json);
        mAbHttpUtil.post("http://203.0.113.10:8888/changyouzuche/zuche/addadvise",params, new AbStringHttpResponseListener() {
            @Override
            public void onStart() {
            }
            @Override
            public void onSuccess(int statusCode, String content) {
                System.out.println("========commit feedback ===========" + content);
                // A reply that fails to parse gives null. Like a false status, this leaves the
                // screen open and shows no message.
                BaseBean baseBean = (BaseBean) AbJsonUtil.fromJson(content, BaseBean.class);
                if(baseBean != null && baseBean.isStatus()){
                    finish();
                }
            }
            @Override
            public void onFailure(int statusCode, String content, Throwable error) {
            }
            @Override
            public void onFinish() {
            }
        });
    }
}

/*
 * Submits a text review for an order. onCreate reads the review type, the reviewed item's id and
 * the reviewed user's id from the launching intent. The commit button sends these, with the
 * logged-in user's id and the trimmed text, to the add-comment endpoint. On a successful reply the
 * screen posts a RefreshFinishOrderList event on the default EventBus, so subscribers can reload
 * their list, and then closes.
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

public class CommentCommitCarpoolActivity extends AppCompatActivity {

    @BindView(R.id.iv_head_back)
    ImageView ivBack;
    @BindView(R.id.tv_head_title)
    TextView tvTitle;
    @BindView(R.id.et_commit_comment_carpool_content)
    EditText etContent;
    @BindView(R.id.btn_commit_comment_carpool_commit)
    Button btnCommit;

    /**
     * The request callbacks in commitComment show and hide this dialog.
     */
    private WaitDialog mWaitDialog;

    //评价类型
    private int typeId = 0;
    //评价对象的ID
    private int requestId = 0;
    //被评价用户的ID
    private int ownerId = 0;

    private AbHttpUtil mAbHttpUtil = null;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_comment_commit_carpool);

        ButterKnife.bind(this);
        mWaitDialog = new WaitDialog(this);
        mAbHttpUtil = AbHttpUtil.getInstance(this);

        // initDatas runs before any click can reach commitComment, so the three ids are already
        // set when the request is built.
        initDatas();

        tvTitle.setText("订单评价");

    }

    private void initDatas() {
        // The launching intent must carry a "commentInfo" bundle; getInt returns 0 for any key the
        // bundle lacks.
        Bundle bundle  = getIntent().getBundleExtra("commentInfo");
        typeId = bundle.getInt("typeId");
        requestId = bundle.getInt("requestId");
        ownerId = bundle.getInt("ownerId");
    }

    @OnClick({R.id.iv_head_back, R.id.btn_commit_comment_carpool_commit})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_head_back:
                finish();
                break;
            case R.id.btn_commit_comment_carpool_commit:
                // Text made only of whitespace trims to empty and is rejected before any request
                // is made.
                String content = etContent.getText().toString().trim();
                if (AbStrUtil.isEmpty(content)) {
                    AbToastUtil.showToast(this, "请输入评价内容");
                    return;
                }
                commitComment(content);
                break;

        }
    }

    /**
     * 提交评论
     * @param content 评论内容
     */
    private void commitComment(String content) {
        AbRequestParams params = new AbRequestParams();
        // The reviewed user goes out as toUserId and the current user as userId.
        params.put("requestId", String.valueOf(requestId));
        params.put("toUserId", String.valueOf(ownerId));
        params.put("userId", String.valueOf(MyInfo.getUserId()));
        params.put("typeId", String.valueOf(typeId));
        params.put("commentContent", content);
        mAbHttpUtil.post("http://203.0.113.10:9999/changyoupinche/pinche/addcomment", params, new AbStringHttpResponseListener() {
            @Override
            public void onSuccess(int i, String content) {
                System.out.println("========commitComment===========" + content);
                // A reply that cannot be parsed gives null, and the screen stays open with no
                // message.
                BaseBean baseBean = AbJsonUtil.fromJson(content, BaseBean.class);
                if (baseBean == null) {
                    return;
                }
                AbToastUtil.showToast(CommentCommitCarpoolActivity.this, baseBean.getInfo());
                if (baseBean.isStatus()) {
                    // Other screens are notified only after a successful reply, and this happens
                    // before the screen closes.
                    EventBus.getDefault().post(new MsgEventCarPool.RefreshFinishOrderList(1));
                    finish();
                }
            }

            @Override
            public void onStart() {
                if (mWaitDialog != null && !mWaitDialog.isShowing()) {
                    mWaitDialog.show();
                }
            }

            @Override
            public void onFailure(int i, String s, Throwable throwable) {
                // After a failure the typed review stays in the field, so the user can submit
                // again.
                AbToastUtil.showToast(CommentCommitCarpoolActivity.this, "提交评论失败，请检查网络。");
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

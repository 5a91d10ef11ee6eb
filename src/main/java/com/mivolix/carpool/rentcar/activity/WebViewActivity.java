/*
 * Shows one of several web pages in a WebView, picked by the integer extra "index" of the starting
 * intent, with a matching title and a back image that closes the screen. onCreate inflates the
 * layout, binds the views, turns off caching and consumes long presses, and only then calls
 * initDatas, which needs the bound views. Addresses for indices 1 to 7 are read from values stored
 * under fixed keys; index 8 loads a page bundled in the app's assets.
 */
package com.mivolix.carpool.rentcar.activity;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ab.util.AbSharedUtil;
import com.mivolix.carpool.R;

public class WebViewActivity extends AppCompatActivity {

    /**
     * These three fields are filled by ButterKnife.bind in onCreate and are null before that call.
     */
    @BindView(R.id.iv_head_back)
    ImageView ivBack;

    @BindView(R.id.tv_head_title)
    TextView tvTitle;

    @BindView(R.id.rentWebView)
    WebView web;

    /**
     * Holds the page choice read from the intent; 0, used when the extra is absent, matches no
     * branch.
     */
    private int index = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web_view);
        ButterKnife.bind(this);
        // LOAD_NO_CACHE makes each load go to the network instead of using a cached copy.
        web.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
        //return true表示不响应Long Click
        web.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                return true;
            }
        });

        initDatas();
    }

    private void initDatas() {
        // Any index outside 1 to 8, including the default 0, leaves the title unchanged and loads
        // nothing.
        index = getIntent().getIntExtra("index",0);
        if(index==1){
            tvTitle.setText("租车流程");
            // Indices 1 to 7 each read the address stored under their own key, so the page shows
            // only if that key was saved before this screen opens.
            String rentalProcess = AbSharedUtil.getString(this,"rentalProcess");
            web.loadUrl(rentalProcess);
        }else if(index==2){
            tvTitle.setText("租客须知");
            String tenantKnow = AbSharedUtil.getString(this,"tenantKnow");
            web.loadUrl(tenantKnow);
        }else if(index==3){
            tvTitle.setText("车主须知");
            String ownerKnow = AbSharedUtil.getString(this,"ownerKnow");
            web.loadUrl(ownerKnow);
        }else if(index==4){
            tvTitle.setText("保险及理赔");
            String insuranceClaims = AbSharedUtil.getString(this,"insuranceClaims");
            web.loadUrl(insuranceClaims);
        }else if(index==5){
            tvTitle.setText("乘客须知");
            String insuranceClaims = AbSharedUtil.getString(this,"customKnow");
            web.loadUrl(insuranceClaims);
        }else if(index==6){
            tvTitle.setText("车主须知");
            String insuranceClaims = AbSharedUtil.getString(this,"carOwnerKnow");
            web.loadUrl(insuranceClaims);
        }else if(index==7){
            tvTitle.setText("费用说明");
            String insuranceClaims = AbSharedUtil.getString(this,"feeInfo");
            web.loadUrl(insuranceClaims);
        }else if(index==8){
            tvTitle.setText("服务协议");
            // Index 8 loads a fixed file from the app's assets, so it needs no stored value.
            web.loadUrl("file:///android_asset/fwxy.html");
        }
    }

    @OnClick(R.id.iv_head_back)
    public void onClick(View view) {
        finish();
    }
}

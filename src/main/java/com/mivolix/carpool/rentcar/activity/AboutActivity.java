/*
 * Shows the app's about page: it sets a fixed header title and, if an image URL was saved earlier
 * under the shared-preferences key "aboutImg", loads that image into the page through the shared
 * image loader; tapping the header back arrow closes the screen.
 */
package com.mivolix.carpool.rentcar.activity;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ab.image.AbImageLoader;
import com.ab.util.AbSharedUtil;
import com.ab.util.AbStrUtil;
import com.mivolix.carpool.R;

/**
 * 关于畅游租车
 */

public class AboutActivity extends AppCompatActivity {
    @BindView(R.id.iv_head_back)
    ImageView ivBack;
    @BindView(R.id.tv_head_title)
    TextView tvTitle;
    @BindView(R.id.iv_about)
    ImageView ivAbout;
    private AbImageLoader mAbImageLoader = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about);
        // Binding must come after setContentView, because the annotated views are looked up in the
        // layout just inflated.
        ButterKnife.bind(this);
        mAbImageLoader = AbImageLoader.getInstance(this);
        tvTitle.setText("关于畅游租车");
        String url = AbSharedUtil.getString(this, "aboutImg");
        // A missing or empty stored URL skips loading, so the image view keeps whatever the layout
        // gives it.
        if (!AbStrUtil.isEmpty(url)) {
            mAbImageLoader.display(this, ivAbout, url);
        }
    }

    @OnClick({R.id.iv_head_back})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_head_back:
                this.finish();
                break;
            default:
                break;
        }
    }
}

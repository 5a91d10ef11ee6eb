/*
 * Shows a static about screen: onCreate inflates the layout, binds its views with ButterKnife and
 * sets the header title, and tapping the header back icon closes the activity.
 */
package com.mivolix.carpool.carpool.activity;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.mivolix.carpool.R;

/**
 * 关于我们
 */
public class AboutCarpoolActivity extends AppCompatActivity {
    @BindView(R.id.iv_about_carpool)
    ImageView ivAbout;
    @BindView(R.id.iv_head_back)
    ImageView ivBack;
    @BindView(R.id.tv_head_title)
    TextView tvTitle;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about_carpool);
        // Binding must come after setContentView, because the bound views are looked up in the
        // inflated layout; before this line tvTitle is still null.
        ButterKnife.bind(this);
        tvTitle.setText("关于我们");
    }

    @OnClick(R.id.iv_head_back)
    public void onClick() {
        finish();
    }
}

/*
 * Shows the guide texts from the guide_pages array as swipeable pages, one centred TextView each,
 * and shows the start button only on the last page. The start button records notFirst in
 * preferences, opens the screen for choosing carpool or rental, and closes the guide.
 */
package com.mivolix.carpool.welcom;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ab.util.AbSharedUtil;
import com.mivolix.carpool.R;
import com.mivolix.carpool.SelectCarPoolOrRentCarActivity;

/**
 * 首次启动的引导页：左右滑动，最后一页的按钮记下已看过（notFirst）并进入拼车、租车的选择
 */
public class GuideActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_guide);
        final String[] pages = getResources().getStringArray(R.array.guide_pages);
        final View start = findViewById(R.id.btn_guide_start);
        ViewPager pager = (ViewPager) findViewById(R.id.viewpager_guide);
        pager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return pages.length;
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                // instantiateItem returns the page view itself as its key, so the view and the key
                // are compared directly.
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                TextView page = new TextView(GuideActivity.this);
                page.setText(pages[position]);
                page.setTextSize(22);
                page.setGravity(Gravity.CENTER);
                // The adapter adds and removes its own page views; destroyItem removes what this
                // adds.
                container.addView(page);
                return page;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }
        });
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // Visibility changes only when a page is selected, so the button's state on the
                // first page comes from the layout.
                start.setVisibility(position == pages.length - 1 ? View.VISIBLE : View.GONE);
            }
        });
        start.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AbSharedUtil.putBoolean(GuideActivity.this, "notFirst", true);
                startActivity(new Intent(GuideActivity.this, SelectCarPoolOrRentCarActivity.class));
                // Closing the guide keeps the back key from returning to it.
                finish();
            }
        });
    }
}

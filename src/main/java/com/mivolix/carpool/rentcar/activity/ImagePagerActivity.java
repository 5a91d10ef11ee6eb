/*
 * Full-screen image viewer. It reads a list of image URLs and a start index from the launching
 * intent and builds one ImageView per page on demand. A "current / total" indicator is kept in
 * step as pages change. Tapping any image closes the screen.
 */
package com.mivolix.carpool.rentcar.activity;

import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.ab.image.AbImageLoader;
import com.mivolix.carpool.R;

import java.util.List;

/**
 * 全屏查看图片：extra image_urls（图片网址）从第 image_index 张开始，左右滑动切换，点击关闭
 */
public class ImagePagerActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_image_pager);
        // The list must be non-null, because the adapter's count, every page and the indicator all
        // read it.
        final List<String> urls = getIntent().getStringArrayListExtra("image_urls");
        final TextView indicator = (TextView) findViewById(R.id.tv_image_pager_indicator);
        ViewPager pager = (ViewPager) findViewById(R.id.viewpager_image_pager);
        pager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return urls.size();
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                // A page's key object is the ImageView itself, the same object that
                // instantiateItem returns.
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                // A fresh ImageView is created each time a position comes into range, and
                // destroyItem removes it, so only the pages the pager keeps alive exist at once.
                ImageView image = new ImageView(ImagePagerActivity.this);
                AbImageLoader.getInstance(ImagePagerActivity.this).display(image, urls.get(position));
                image.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        finish();
                    }
                });
                container.addView(image);
                return image;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }
        });
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // Positions start at zero, so with five images the third page shows "3 / 5".
                indicator.setText(position + 1 + " / " + urls.size());
            }
        });
        // Defaults to the first image when no index is supplied.
        int index = getIntent().getIntExtra("image_index", 0);
        pager.setCurrentItem(index);
        // The indicator is also set here because no selection callback fires when the start index
        // equals the current item, as with index 0.
        indicator.setText(index + 1 + " / " + urls.size());
    }
}

/*
 * Shows two pages of carpool orders, not finished and finished, in a ViewPager with two text tabs
 * above it. Clicking a tab sets the current page. Every page change, by swipe or by tab click,
 * calls selectTab, which colors the selected tab orange and the other one in the normal text
 * color, so the tabs follow the pager.
 */
package com.mivolix.carpool.carpool.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.mivolix.carpool.R;

/**
 * 拼车订单：未完成、已完成两页
 */
public class CarPoolOrderFragment extends Fragment {
    @BindView(R.id.tv_carpool_order_no_finish)
    TextView tvNoFinish;
    @BindView(R.id.tv_carpool_order_finish)
    TextView tvFinish;

    private ViewPager mViewPager;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_carpool_order, container, false);
        // Fills tvNoFinish and tvFinish; this must come before the listeners below use them.
        ButterKnife.bind(this, view);
        mViewPager = (ViewPager) view.findViewById(R.id.vp_carpool_order);
        // Both page fragments are created on every onCreateView. FragmentPagerAdapter calls
        // getItem only for positions the child fragment manager does not already hold.
        final Fragment[] pages = {new CarPoolNoFinishOrderListFragment(), new CarPoolFinishOrderFragment()};
        // The child fragment manager keeps the pages nested in this fragment's lifecycle.
        mViewPager.setAdapter(new FragmentPagerAdapter(getChildFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                return pages[position];
            }

            @Override
            public int getCount() {
                return pages.length;
            }
        });
        mViewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                selectTab(position);
            }
        });
        tvNoFinish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mViewPager.setCurrentItem(0);
            }
        });
        tvFinish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mViewPager.setCurrentItem(1);
            }
        });
        // onPageSelected does not fire for the initial page, so the first tab is colored here.
        selectTab(0);
        return view;
    }

    //选中的标签用橙色
    private void selectTab(int position) {
        tvNoFinish.setTextColor(ContextCompat.getColor(getActivity(), position == 0 ? R.color.org : R.color.text_color));
        tvFinish.setTextColor(ContextCompat.getColor(getActivity(), position == 1 ? R.color.org : R.color.text_color));
    }
}

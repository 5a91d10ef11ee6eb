/*
 * A fragment showing the two order tabs. It swaps one of two child fragments into its container
 * and tells each whether it is the one on view. Both pages are created once with this fragment and
 * reused on every switch. The chosen index survives view re-creation, and the tab texts are
 * coloured to match it.
 */
package com.mivolix.carpool.rentcar.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.mivolix.carpool.R;

/**
 * 我的订单：未完成（OrderListFragment）和已完成（FinishOrderFragment）两个标签，所选的一页显示后
 * 才告诉它已可见，它据此处理红点并刷新
 */
public class OrderFragment extends Fragment implements View.OnClickListener {
    @BindView(R.id.iv_head_back)
    ImageView ivBack;
    @BindView(R.id.tv_head_title)
    TextView tvTitle;
    @BindView(R.id.tv_renter_order_no_finish)
    TextView tvNoFinish;
    @BindView(R.id.tv_renter_order_finish)
    TextView tvFinish;

    /**
     * Created once per OrderFragment, so the same child instances are replaced back and forth and
     * keep their fields between switches.
     */
    private final Fragment[] pages = {new OrderListFragment(), new FinishOrderFragment()};
    /**
     * Starts at 0, so the unfinished tab shows first. After the view is rebuilt, show restores the
     * last chosen tab.
     */
    private int index;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_order, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ivBack.setVisibility(View.GONE);
        tvTitle.setText("我的订单");
        tvNoFinish.setOnClickListener(this);
        tvFinish.setOnClickListener(this);
        // Runs after the views are bound, since show colours tvNoFinish and tvFinish.
        show(index);
    }

    @OnClick(R.id.iv_head_back)
    public void onClick(View view) {
        // Only the two tab texts switch pages; any other view passed in is ignored.
        if (view == tvNoFinish || view == tvFinish) {
            show(view == tvNoFinish ? 0 : 1);
        }
    }

    private void show(int index) {
        this.index = index;
        // commitNow runs the swap before returning, so the chosen page is already attached when
        // its hint is set below.
        getChildFragmentManager().beginTransaction().replace(R.id.fl_renter_order, pages[index]).commitNow();
        // 1 - index flips 0 and 1. The old page is told it is hidden before the new one is told it
        // is shown.
        pages[1 - index].setUserVisibleHint(false);
        pages[index].setUserVisibleHint(true);
        tvNoFinish.setTextColor(getResources().getColor(index == 0 ? R.color.org : R.color.mine_text));
        tvFinish.setTextColor(getResources().getColor(index == 1 ? R.color.org : R.color.mine_text));
    }
}

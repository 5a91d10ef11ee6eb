/*
 * Lists a car's comments that the caller passes in as a serializable extra under "carComment".
 * onCreate sets the title and then calls initDatas, which wraps that list in a CarCommentAdapter
 * for the list view. The back arrow closes the screen.
 */
package com.mivolix.carpool.rentcar.activity;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.mivolix.carpool.R;
import com.mivolix.carpool.rentcar.adapter.CarCommentAdapter;
import com.mivolix.carpool.rentcar.bean.result.GetCarListResult;

import java.util.List;

/**
 * 全部评论
 */
public class AllCarCommentActivity extends AppCompatActivity {

    @BindView(R.id.iv_head_back)
    ImageView ivBack;
    @BindView(R.id.tv_head_title)
    TextView tvTitle;
    @BindView(R.id.lv_car_all_comment)
    ListView mListView;
    private CarCommentAdapter adapter;
    private List<GetCarListResult.DataEntity.CommentlistEntity> list;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_all_car_comment);
        ButterKnife.bind(this);
        tvTitle.setText("车辆评论");
        initDatas();

    }

    private void initDatas() {
        // The extra is cast to the entry list without a type check; a wrong type fails here with a
        // ClassCastException.
        list = (List<GetCarListResult.DataEntity.CommentlistEntity>) getIntent()
                .getSerializableExtra("carComment");

        // If the extra is missing, list is null and is passed to the adapter unchanged.
        adapter = new CarCommentAdapter(this, list);
        mListView.setAdapter(adapter);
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

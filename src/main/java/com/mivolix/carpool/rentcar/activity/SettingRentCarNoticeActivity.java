/*
 * Lets the owner edit the tip shown for one car and save it to the server. onCreate takes the car
 * id and the current tip from the intent and fills the editor with the tip. The commit button
 * trims the text, refuses an empty tip and posts it. A successful reply broadcasts the new tip in
 * two EventBus events and closes the screen, while a failed request only shows a message.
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
import com.ab.util.AbJsonUtil;
import com.ab.util.AbStrUtil;
import com.ab.util.AbToastUtil;
import com.mivolix.carpool.R;
import com.mivolix.carpool.rentcar.bean.BaseBean;
import com.mivolix.carpool.rentcar.eventbus.MsgEvent;

import de.greenrobot.event.EventBus;

public class SettingRentCarNoticeActivity extends AppCompatActivity {
    @BindView( R.id.iv_head_back )
    ImageView  ivBack;
    @BindView( R.id.tv_head_title )
    TextView   tvTitle;
    @BindView( R.id.et_car_notice_content )
    EditText   etContent;
    @BindView( R.id.btn_car_notice_commit )
    Button     btnCommit;

    private AbHttpUtil mAbHttpUtil = null;
    private int pos;
    /**
     * Sent unchanged with the request; it is null when the intent has no carId extra.
     */
    private String carId;
    private String content;

    @Override
    protected void onCreate( Bundle savedInstanceState ) {
        super.onCreate( savedInstanceState );
        setContentView( R.layout.activity_setting_rent_car_notice );
        ButterKnife.bind( this );
        mAbHttpUtil = AbHttpUtil.getInstance( this );
        tvTitle.setText( "车主提示" );
        // pos is 0 when the extra is absent.
        pos = getIntent().getIntExtra( "pos", 0 );
        carId = getIntent().getStringExtra( "carId" );
        content = getIntent().getStringExtra( "notice" );
        etContent.setText( content );
    }


    @OnClick( {R.id.iv_head_back, R.id.btn_car_notice_commit} )
    public void onClick( View view ) {
        switch ( view.getId() ) {
            case R.id.iv_head_back:
                finish();
                break;
            case R.id.btn_car_notice_commit:
                // Input made only of whitespace trims to empty and is rejected before any request
                // is sent.
                final String carRentKnow = etContent.getText().toString().trim();
                if ( AbStrUtil.isEmpty( carRentKnow ) ) {
                    AbToastUtil.showToast( this, "请输入您的提示" );
                    return;
                }
                serCarNotice( carRentKnow );
                break;
            default:
                break;
        }
    }

    private void serCarNotice( final String carRentKnow ) {
        AbRequestParams params = new AbRequestParams();
        params.put( "carId", carId );
        params.put( "carRentKnow", carRentKnow );
        mAbHttpUtil.post( "http://203.0.113.10:8888/changyouzuche/zuche/setcarRentKnow", params, new AbStringHttpResponseListener() {
            @Override
            public void onSuccess( int i, String content ) {
                System.out.println( "========set car desc===========" + content );
                final BaseBean baseBean = ( BaseBean ) AbJsonUtil.fromJson( content, BaseBean.class );
                // Both events carry the saved text to subscribers; with a false status nothing is
                // posted and the screen stays open without a message.
                if ( baseBean != null && baseBean.isStatus() ) {
                    EventBus.getDefault().post( new MsgEvent.RentCarNotice( carRentKnow ) );
                    EventBus.getDefault().post( new MsgEvent.RentCarNoticeCarList(carRentKnow) );
                    AbToastUtil.showToast( SettingRentCarNoticeActivity.this, "添加车主提示成功" );
                    finish();
                }
            }

            @Override
            public void onStart() {

            }

            @Override
            public void onFailure( int i, String s, Throwable throwable ) {
                // The editor keeps its text, so the owner can retry.
                AbToastUtil.showToast( SettingRentCarNoticeActivity.this, "添加车主提示失败" );
            }

            @Override
            public void onFinish() {

            }
        } );
    }
}

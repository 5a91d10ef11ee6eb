/*
 * Lets a car owner mark calendar days as not rentable, or clear that mark, and sends the choice to
 * the server. Start-up reads the default price, the special per-date prices and the car id from
 * shared preferences. It then sets up the multi-select picker with those prices and with the
 * cached blocked and rented days. Taps on days toggle entries in the shared dates list, and the
 * set and cancel buttons confirm through a dialog, then post that list as one string. After a
 * successful post the selection is cleared, the day list is fetched again and cached under the
 * same preference key, and the picker is rebuilt from it.
 */
package com.mivolix.carpool.rentcar.activity;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.aigestudio.datepicker.bizs.calendars.DPCManager;
import cn.aigestudio.datepicker.bizs.decors.DPDecor;
import cn.aigestudio.datepicker.cons.DPMode;
import cn.aigestudio.datepicker.views.DatePicker;

import com.ab.http.AbHttpUtil;
import com.ab.http.AbRequestParams;
import com.ab.http.AbStringHttpResponseListener;
import com.ab.util.AbDialogUtil;
import com.ab.util.AbJsonUtil;
import com.ab.util.AbSharedUtil;
import com.ab.util.AbStrUtil;
import com.ab.util.AbToastUtil;
import com.mivolix.carpool.R;
import com.mivolix.carpool.rentcar.bean.BaseBean;
import com.mivolix.carpool.rentcar.bean.result.GetNoRentDateResult;
import com.mivolix.carpool.rentcar.bean.result.OwnerCarDetailsResult;
import com.mivolix.carpool.rentcar.eventbus.MsgEvent;
import com.mivolix.carpool.rentcar.utils.ClickableImageSpan;
import com.mivolix.carpool.rentcar.utils.ClickableMovementMethod;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;

public class SettingNoRentDateActivity extends AppCompatActivity {
    @BindView( R.id.iv_head_back )
    ImageView  ivBack;
    @BindView( R.id.tv_head_title )
    TextView   tvTitle;
    @BindView( R.id.btn_setting_no_rent_date )
    Button     btnSetting;
    @BindView( R.id.tv_setting_no_rent_date_hint )
    TextView   tvHint;
    @BindView( R.id.no_rent_dp )
    DatePicker picker;
    @BindView( R.id.btn_setting_cancel_no_rent_date )
    Button     btnCancelNoRent;

    /**
     * Set in onCreate, and every request method uses it, so no request may start before onCreate
     * has run.
     */
    private AbHttpUtil mAbHttpUtil = null;

    /**
     * Base daily price read from preferences and passed to the picker as its default price.
     */
    private int                      dayPrice;
    /**
     * Special prices keyed by the date string from the car's price list, filled once in initDatas.
     */
    private HashMap<String, Double> teShuPrice = new HashMap<>();
    /**
     * Id of the car being edited; it stays 0 when no cached car list is found, and it is sent with
     * every request.
     */
    private int                      carId;
    /**
     * Days the owner has selected, in tap order; a second tap on a day removes it, and the list is
     * cleared only after a successful set or cancel request.
     */
    List< String > dates = new ArrayList<>();

    @Override
    protected void onCreate( Bundle savedInstanceState ) {
        super.onCreate( savedInstanceState );
        setContentView( R.layout.activity_setting_no_rent_date );
        ButterKnife.bind( this );
        mAbHttpUtil = AbHttpUtil.getInstance( this );

        tvTitle.setText( "设置不可租日期" );

        // initDatas must run first, because initDatePick reads the dayPrice and teShuPrice values
        // that it fills.
        initDatas();
        initView();
        initDatePick();
    }

    private void initDatas() {
        dayPrice = AbSharedUtil.getInt( this, "ownerDefaultPrice" );
        String carList = AbSharedUtil.getString( this, "ownerCarList" );
        // With no cached car list, carId and the special prices keep their defaults.
        if ( !AbStrUtil.isEmpty( carList ) ) {
            OwnerCarDetailsResult baseBean = ( OwnerCarDetailsResult ) AbJsonUtil.fromJson( carList, OwnerCarDetailsResult.class );
            if ( baseBean != null ) {
                OwnerCarDetailsResult.DataEntity entity = baseBean.getData();
                carId = entity.getCarId();
                // Each price-list entry maps its date string to a price; if a date repeats, the
                // last entry's price wins.
                for ( OwnerCarDetailsResult.DataEntity.CarPricelistEntity carPrice : entity.getCarPricelist() ) {
                    teShuPrice.put( carPrice.getDateTime(), carPrice.getPrice() );
                }
            }
        }
    }


    private void initDatePick() {
        //设置特殊价格
        HashMap<String, Double> teShuPrice1 = new HashMap<>( teShuPrice );
        picker.setPriceDisplay( true );
        //设置日历展开的月份数
        picker.setPriceDisplayMonthCount( 2 );
        //选择模式
        picker.setMode( DPMode.MULTIPLE );
        picker.setDatePickeEnable( true );
        //是否是设置不可租日期
        picker.setCancelNoRentDate( true );
        // teShuPrice1 is a copy, so the picker works on its own map rather than the activity's.
        picker.setDatePickeTeShuPrices( teShuPrice1 );
        picker.setDatePickePrice( dayPrice );
        // Calendar.MONTH counts from 0, so one is added: in March it gives 2 and the picker
        // receives 3.
        picker.setDate( Calendar.getInstance().get( Calendar.YEAR ), Calendar.getInstance().get( Calendar.MONTH ) + 1 );
        // Days come from the response cached under this key, which getNoRentDate overwrites after
        // each fetch; if it cannot be parsed, data is null and both maps stay empty.
        String noRentDate = AbSharedUtil.getString( this, "noRentDate" );
        GetNoRentDateResult dateResult = ( GetNoRentDateResult ) AbJsonUtil.fromJson( noRentDate, GetNoRentDateResult.class );
        List< GetNoRentDateResult.DataEntity > data = dateResult != null ? dateResult.getData() : null;
        List< String > tmp =new ArrayList< String >();
        HashMap<String, String> noRentTmp = new HashMap<>();
        HashMap<String, String> rentedTmp = new HashMap<>();
        if ( data != null ) {
            for ( GetNoRentDateResult.DataEntity date : data ) {
                // Type 0 marks a day the owner blocked, and any other type is treated as already
                // rented.
                if ( date.getType() == 0 ) {
                    noRentTmp.put( date.getDateTime(), "不可租" );
                } else {
                    rentedTmp.put( date.getDateTime(), "已租" );
                }
                // Every listed day, blocked or rented, goes into tmp, which becomes the set of
                // days that get the background decoration below.
                tmp.add( date.getDateTime() );
            }
        }

        picker.setNoRentDate( noRentTmp );
        picker.setRentedDate( rentedTmp );
        System.out.println("======noRentTmp========"+noRentTmp.get("2016-08-08"));

        DPCManager.getInstance().setDecorBG( tmp );
        // Decorated days are filled with a light gray rectangle over their cell bounds.
        picker.setDPDecor( new DPDecor() {
            @Override
            public void drawDecorBG( Canvas canvas, Rect rect, Paint paint )
            {
                paint.setColor( Color.LTGRAY );
                canvas.drawRect( rect, paint );
            }
        } );
        // Each tap reports one day string, which is toggled in dates; this listener is registered
        // again on every rerun of initDatePick, while dates keeps its contents.
        picker.setOnDatePickedListenerNew( new DatePicker.OnDateSelectedListenerNew() {
            @Override
            public void onDateSelectedNew( String date ) {
                if ( dates.contains( date ) ) {
                    dates.remove( date );
                } else {
                    dates.add( date );
                }
                System.out.println( "=========datedate==========" + date );
            }
        } );
    }

    private void initView() {
        // The info icon is drawn as an image span over the placeholder text "icon", covering its 4
        // characters (0 to 4) once appended to the hint.
        Bitmap bitmap = BitmapFactory.decodeResource( getResources(), R.mipmap.ic_shuoming );
        ClickableImageSpan imgSpan = new ClickableImageSpan( this, bitmap ) {
            @Override
            public void onClick( View v ) {
                // Resets the hint view's background to transparent before showing the rule dialog.
                v.setBackgroundResource( R.color.transparent );
                final String regulation = "接单后1小时内及时告知客服不能交车的，不算违约，其余情况按照违约处理，扣除违约金80元补偿给租客。";
                useRegulation( "提示", regulation );
            }
        };
        SpannableString span_str = new SpannableString( "icon" );
        span_str.setSpan( imgSpan, 0, 4, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE );
        tvHint.append( span_str );
        // The hint needs this movement method so that touches reach the clickable image span.
        tvHint.setMovementMethod( ClickableMovementMethod.getInstance() );
    }


    /**
     * Shows a dialog with an optional title and the given text; if the text contains the amount
     * "80元", that amount is recolored.
     */
    private void useRegulation( final String title, final String content ) {
        View view = View.inflate( this, R.layout.dialog_rent_car_info, null );
        AbDialogUtil.showDialogNoBack( view );
        TextView tvTitle = ( TextView ) view.findViewById( R.id.tv_dialog_title );
        // An empty title hides the title view instead of leaving a blank line.
        if ( AbStrUtil.isEmpty( title ) ) {
            tvTitle.setVisibility( View.GONE );
        } else {
            tvTitle.setText( title );
            tvTitle.setTextColor( getResources().getColor( R.color.text_color ) );
        }
        TextView tvContent = ( TextView ) view.findViewById( R.id.tv_dialog_content );
        tvContent.setText( content );
        if ( content.contains( "80元" ) ) {
            // The offset is taken from the trimmed text and the builder is made from the same
            // trimmed text, so the span falls on the amount.
            int index = tvContent.getText().toString().trim().indexOf( "80元" );
            ForegroundColorSpan blueSpan = new ForegroundColorSpan( Color.parseColor( "#F7A302" ) );
            SpannableStringBuilder builder = new SpannableStringBuilder( tvContent.getText().toString().trim() );
            // The span covers exactly the amount, from index to index plus its length of 3.
            builder.setSpan( blueSpan, index, index + "80元".length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE );
            tvContent.setText( builder );
        }
        Button ok = ( Button ) view.findViewById( R.id.btn_dialog_ok );
        ok.setOnClickListener( new View.OnClickListener() {
            @Override
            public void onClick( View view ) {
                if ( AbStrUtil.isEmpty( title ) ) {

                }
                AbDialogUtil.removeDialog( SettingNoRentDateActivity.this );
            }
        } );
    }

    @OnClick( {R.id.btn_setting_no_rent_date, R.id.btn_setting_cancel_no_rent_date, R.id.iv_head_back} )
    public void onClick( View view ) {
        // Both action buttons need at least one selected day; the last argument picks the request,
        // 0 to block and 1 to cancel.
        switch ( view.getId() ) {
            case R.id.btn_setting_no_rent_date:
                if ( dates.size() > 0 ) {
                    setNoRentDate( "设置提醒", "确定将选中的日期设置为不可租日期？", 0 );
                } else {
                    AbToastUtil.showToast( this, "请选择不可租日期" );
                }
                break;
            case R.id.btn_setting_cancel_no_rent_date:
                if ( dates.size() > 0 ) {
                    setNoRentDate( "取消提醒", "确定将选中的日期取消不可租？", 1 );
                } else {
                    AbToastUtil.showToast( this, "请选择需要取消的不可租日期" );
                }
                break;
            case R.id.iv_head_back:
                finish();
                break;
            default:
                break;
        }
    }


    /**
     * Asks for confirmation; only the confirm button sends a request, and index chooses which one.
     */
    private void setNoRentDate( final String title, final String content, final int index ) {
        View view = View.inflate( this, R.layout.dialog_setting_no_rent_date, null );
        AbDialogUtil.showDialogNoBack( view );
        TextView tvTitle = ( TextView ) view.findViewById( R.id.tv_dialog_title_no_rent_date );
        tvTitle.setText( title );
        TextView tvContent = ( TextView ) view.findViewById( R.id.tv_dialog_content_no_rent_date );
        // An empty prompt hides the text view.
        if ( AbStrUtil.isEmpty( content ) ) {
            tvContent.setVisibility( View.GONE );
        } else {
            tvContent.setText( content );
        }

        //同意
        Button ok = ( Button ) view.findViewById( R.id.btn_dialog_ok_no_rent_date );
        ok.setOnClickListener( new View.OnClickListener() {
            @Override
            public void onClick( View view ) {
                // List.toString gives "[d1, d2]", and dropping the first and last characters
                // leaves "d1, d2", the comma-and-space form sent as itemTime; the caller has
                // already made sure the list is not empty.
                String string = dates.toString();
                String newStr = string.substring( 1, string.length() - 1 );
                if ( index == 0 ) {
                    commitNoRentDate( newStr );
                } else {
                    cancelNoRentDate( newStr );
                }
                // The dialog closes at once, while the request finishes later and reports only
                // through its own callbacks.
                AbDialogUtil.removeDialog( SettingNoRentDateActivity.this );
            }
        } );

        //拒绝
        Button cancel = ( Button ) view.findViewById( R.id.btn_dialog_cancel_no_rent_date );
        cancel.setOnClickListener( new View.OnClickListener() {
            @Override
            public void onClick( View view ) {

                AbDialogUtil.removeDialog( SettingNoRentDateActivity.this );
            }
        } );
    }

    /**
     * Posts the selected days and the car id to block those days.
     */
    private void commitNoRentDate( String itemTime ) {
        AbRequestParams params = new AbRequestParams();
        params.put( "itemTime", itemTime );
        params.put( "carId", String.valueOf( carId ) );
        mAbHttpUtil.post( "http://203.0.113.10:8888/changyouzuche/zuche/setcaroff", params, new AbStringHttpResponseListener() {
            @Override
            public void onSuccess( int i, String content ) {
                System.out.println( "========set no rent date===========" + content );
                BaseBean baseBean = ( BaseBean ) AbJsonUtil.fromJson( content, BaseBean.class );
                // Only a parsed reply with a true status clears the selection and reloads; a false
                // status leaves the selection and the calendar as they are, with no message.
                if ( baseBean != null && baseBean.isStatus() ) {
                    dates.clear();
                    getNoRentDate( carId );
                }
            }

            @Override
            public void onStart() {

            }

            @Override
            public void onFailure( int i, String s, Throwable throwable ) {
                // The selection is not cleared here, so the owner can retry with the same days.
                AbToastUtil.showToast( SettingNoRentDateActivity.this, "设置不可租时间失败" );
            }

            @Override
            public void onFinish() {

            }
        } );
    }

    /**
     * Same flow as commitNoRentDate, but it posts to the delete endpoint to remove the block from
     * the listed days.
     */
    private void cancelNoRentDate( String itemTime ) {
        AbRequestParams params = new AbRequestParams();
        params.put( "itemTime", itemTime );
        params.put( "carId", String.valueOf( carId ) );
        mAbHttpUtil.post( "http://203.0.113.10:8888/changyouzuche/zuche/deleteCarOff", params, new AbStringHttpResponseListener() {
            @Override
            public void onSuccess( int i, String content ) {
                System.out.println( "========cancel no rent date===========" + content );
                BaseBean baseBean = ( BaseBean ) AbJsonUtil.fromJson( content, BaseBean.class );
                if ( baseBean != null && baseBean.isStatus() ) {
                    dates.clear();
                    getNoRentDate( carId );
                }
            }

            @Override
            public void onStart() {

            }

            @Override
            public void onFailure( int i, String s, Throwable throwable ) {
                AbToastUtil.showToast( SettingNoRentDateActivity.this, "设置不可租时间失败" );
            }

            @Override
            public void onFinish() {

            }
        } );
    }

    /**
     * Fetches the car's blocked and rented days and rebuilds the calendar from them; the parameter
     * carries the same value as the field.
     */
    private void getNoRentDate( int carId ) {
        AbRequestParams params = new AbRequestParams();
        params.put( "carId",  String.valueOf(carId) );
        mAbHttpUtil.post( "http://203.0.113.10:8888/changyouzuche/zuche/getcaruselist", params, new AbStringHttpResponseListener() {
            @Override
            public void onSuccess( int i, String content ) {
                // The raw reply is cached before anything else, because initDatePick below reads
                // the days back from this key.
                AbSharedUtil.putString(SettingNoRentDateActivity.this,"noRentDate",content);
                System.out.println( "========get no rent date===========" + content );
                GetNoRentDateResult baseBean = ( GetNoRentDateResult ) AbJsonUtil.fromJson( content, GetNoRentDateResult.class );
                if ( baseBean != null && baseBean.isStatus() ) {
                }
                // Subscribers to RefreshNoRentDate are told the dates changed; this event and the
                // rebuild happen whatever the reply's status.
                EventBus.getDefault().post(new MsgEvent.RefreshNoRentDate());
                initDatePick();
            }

            @Override
            public void onStart() {

            }

            @Override
            public void onFailure( int i, String s, Throwable throwable ) {
                // On failure, the cache and calendar keep the previous days, although the
                // selection was already cleared before this fetch.
                AbToastUtil.showToast( SettingNoRentDateActivity.this, "获取不可租日期失败" );
            }

            @Override
            public void onFinish() {

            }
        } );
    }
}

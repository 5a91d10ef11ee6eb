/*
 * Collects rental search criteria and launches FilterResultCarListActivity with them as JSON in
 * the "filterCar" extra. The criteria are pickup and return times, a price range from a two-cursor
 * seekbar, and a multi-select set of car types. Times come from SelectTimePop, and its callback
 * fills the pickup or the return slot depending on isGetCar, which is set by the row that was
 * tapped. The seekbar callbacks update the price indexes and the summary label. initDatas resets
 * state and reloads the car types from assets, and Clear pairs it with initViews to reset the
 * views. A time of 0 means not chosen, and a price of 0 means no bound.
 */
package com.mivolix.carpool.rentcar.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnItemClick;

import com.ab.util.AbDateUtil;
import com.ab.util.AbFileUtil;
import com.ab.util.AbJsonUtil;
import com.ab.util.AbStrUtil;
import com.ab.util.AbToastUtil;
import com.mivolix.carpool.R;
import com.mivolix.carpool.rentcar.adapter.CarTypeAdapter;
import com.mivolix.carpool.rentcar.bean.commit.FilterCar;
import com.mivolix.carpool.rentcar.bean.nativebean.CarType;
import com.mivolix.carpool.rentcar.global.MyApplication;
import com.mivolix.carpool.rentcar.popup.SelectHourPop;
import com.mivolix.carpool.rentcar.popup.SelectTimePop;
import com.mivolix.carpool.rentcar.view.MyGridView;
import com.mivolix.carpool.rentcar.view.RangeSeekbar;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class CarFilterActivity extends AppCompatActivity implements SelectTimePop.OnDateTimeSetListener, RangeSeekbar.OnCursorChangeListener, SelectHourPop.OnDateTimeSetListener {
    @BindView(R.id.iv_head_back)
    ImageView ivBack;
    @BindView(R.id.tv_head_title)
    TextView tvTitle;

    /**
     * Decides which slot the next OnDateTimeSet fills; it is set just before each popup opens.
     */
    private boolean isGetCar = true;//是否是取车时间
    @BindView(R.id.ll_filter_get_car_time)
    LinearLayout llGetCarTime;
    @BindView(R.id.ll_filter_back_car_time)
    LinearLayout llBackCarTime;

    @BindView(R.id.iv_filter_get_car)
    ImageView ivGetCar;
    @BindView(R.id.tv_filter_get_car_date)
    TextView tvGetCarDate;
    @BindView(R.id.tv_filter_get_car_time)
    TextView tvGetCarTime;

    @BindView(R.id.iv_filter_back_car)
    ImageView ivBackCar;
    @BindView(R.id.tv_filter_back_car_date)
    TextView tvBackCarDate;
    @BindView(R.id.tv_filter_back_car_time)
    TextView tvBackCarTime;

    @BindView(R.id.tv_filter_days)
    TextView tvDays;

    @BindView(R.id.tv_filter_tian)
    TextView tvTian;
    @BindView(R.id.tv_filter_hours)
    TextView tvHours;

    @BindView(R.id.btn_filter_clear)
    Button btnClear;
    @BindView(R.id.btn_filter_ok)
    Button btnOk;


    private SelectTimePop selectTimePop;

    /**
     * Epoch milliseconds from the popup; 0 means not chosen, and every check relies on that.
     */
    private long getCarTime;
    private long backCarTime;


    @BindView(R.id.tv_filter_select_price)
    TextView tvSelectPrice;
    @BindView(R.id.seek_filter_select_price)
    RangeSeekbar seekBarPrice;

    /**
     * Seekbar cursor positions, used as indexes into markArray; the price is index × 100, and the
     * last index means no upper limit.
     */
    private int minPriceIndex = 0;
    private int maxPriceIndex = 0;

    /**
     * Prices sent in the request, where 0 means unbounded on that side.
     */
    private double minPrice = 0;
    private double maxPrice = 0;


    @BindView(R.id.gv_filter_car_type)
    MyGridView mGridView;
    /**
     * carType holds only the last tapped id, while carTypeList holds the current selection with
     * ids toggled in and out.
     */
    private String carType = "";
    private List<String> carTypeList = new ArrayList<>();

    /**
     * Car types parsed from assets; each item's checked flag drives the grid's highlighting.
     */
    private CarType bean;
    private CarTypeAdapter adapter;
    private MyApplication application;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_car_filter);
        ButterKnife.bind(this);
        application = MyApplication.getAapplication();
        application.addCommitOrderActivity(this);
        tvTitle.setText("精确筛选");
        // Must run before the adapter is created, because it is what loads bean.
        initDatas();
        seekBarPrice.setOnCursorChangeListener(this);
        adapter = new CarTypeAdapter(this, bean.getData());
        mGridView.setAdapter(adapter);
    }

    /**
     * Reloading from assets also returns every item's checked flag to the file's value. That is
     * how Clear deselects the grid.
     */
    private void initDatas() {
        //读入json数据
        String jsonStr = AbFileUtil.readAssetsByName(this, "car_type.json", "UTF-8");
        bean = (CarType) AbJsonUtil.fromJson(jsonStr, CarType.class);
        minPriceIndex = 0;
        // The last index of markArray stands for "no upper limit"; with 11 entries, index 10 is
        // unlimited.
        maxPriceIndex = getResources().getStringArray(R.array.markArray).length - 1;


        getCarTime = 0;
        backCarTime = 0;
        tvSelectPrice.setText("价格 不限");
        //后面传递的参数为0
        minPrice = 0;
        maxPrice = 0;
        carType = "";
        carTypeList.clear();
    }

    @OnItemClick(R.id.gv_filter_car_type)
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        carType = bean.getData().get(position).getTypeId();
        if (carTypeList.contains(carType)) {
            carTypeList.remove(carType);
        } else {
            carTypeList.add(carType);
        }
        // List membership and the checked flag each flip once per tap, so they stay in step for
        // the same item.
        if (bean.getData().get(position).isChecked()) {
            bean.getData().get(position).setChecked(false);
        } else {
            bean.getData().get(position).setChecked(true);
        }
        if (adapter != null) {
            adapter.setList(bean.getData());
            adapter.notifyDataSetChanged();
        }
    }

    @OnClick({R.id.iv_head_back, R.id.ll_filter_get_car_time, R.id.ll_filter_back_car_time, R.id.btn_filter_clear, R.id.btn_filter_ok})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_head_back:
                finish();
                break;
            case R.id.ll_filter_get_car_time:
                isGetCar = true;
                selectTimePop = new SelectTimePop(this, llGetCarTime, false);
                selectTimePop.setOnDateTimeSetListener(this);
                break;
            case R.id.ll_filter_back_car_time:
                // A return time can only be picked after a pickup time exists, which keeps
                // checkDate's ordering rule meaningful.
                if (getCarTime == 0) {
                    AbToastUtil.showToast(this, "请选择取车时间");
                } else {
                    isGetCar = false;
                    selectTimePop = new SelectTimePop(this, llGetCarTime, true);
                    selectTimePop.setOnDateTimeSetListener(this);
                }
                break;
            case R.id.btn_filter_clear:
                initDatas();
                initViews();
                if (adapter != null) {
                    adapter.setList(bean.getData());
                    adapter.notifyDataSetChanged();
                }
                // The cursors are moved back to both ends to match the indexes that initDatas
                // reset.
                seekBarPrice.setLeftSelection(0);
                seekBarPrice.setRightSelection(maxPriceIndex);
                break;
            case R.id.btn_filter_ok:
                // Times are validated only when a pickup time was chosen; with none, the filter is
                // sent with empty time fields.
                if (getCarTime != 0) {
                    if (!checkDate()) {
                        break;
                    }
                }
                // Example: indexes 2 and 5 on a longer array give lowPrice 200 and highPrice 500;
                // a max at the last index gives highPrice 0, and a min at index 0 gives lowPrice
                // 0.
                if (maxPriceIndex == getResources().getStringArray(R.array.markArray).length - 1) {
                    //0表示随意车
                    maxPrice = 0;
                } else {
                    maxPrice = maxPriceIndex * 100;
                }
                if (minPriceIndex != 0) {
                    minPrice = minPriceIndex * 100;
                } else {
                    minPrice = 0;
                }
                //开始请求列表
                String s = carTypeList.toString();
                s = s.substring(1, s.length() - 1).replace(" ", "");
                FilterCar filterCar = new FilterCar();
                filterCar.setCarType(s);
                filterCar.setHighPrice(maxPrice);
                filterCar.setLowPrice(minPrice);
                // Times are sent as yyyy-MM-dd only, so the hour and minute are dropped from the
                // request; unset times go as "".
                if (getCarTime == 0) {
                    filterCar.setTakeTime("");
                } else {
                    filterCar.setTakeTime(getStringDay(getCarTime));
                }
                if (backCarTime == 0) {
                    filterCar.setRepayTime("");
                } else {
                    filterCar.setRepayTime(getStringDay(backCarTime));
                }
                String requestBean = AbJsonUtil.toJson(filterCar);
                System.out.println("===========cartype==========" + requestBean);
                Intent intent = new Intent(this, FilterResultCarListActivity.class);
                intent.putExtra("filterCar", requestBean);
                startActivity(intent);
                break;
        }
    }

    /**
     * Returns true only when both times are set and pickup is not after return; equal times pass.
     * On failure it shows the toast for the first rule that fails.
     */
    private boolean checkDate() {
        boolean isCorrect = false;
        if (getCarTime == 0) {
            AbToastUtil.showToast(this, "请选择取车时间");
        } else if (backCarTime == 0) {
            AbToastUtil.showToast(this, "请选择还车时间");
        } else if (getCarTime > backCarTime) {
            AbToastUtil.showToast(this, "还车时间应该大于取车时间");
        } else {
            isCorrect = true;
        }
        return isCorrect;
    }

    /**
     * Restores both time rows to their placeholder icons and the duration display to "0" days.
     */
    private void initViews() {
        //时间的初始化
        ivGetCar.setVisibility(View.VISIBLE);
        ivBackCar.setVisibility(View.VISIBLE);
        tvGetCarDate.setVisibility(View.GONE);
        tvGetCarTime.setVisibility(View.GONE);
        tvBackCarDate.setVisibility(View.GONE);
        tvBackCarTime.setVisibility(View.GONE);
        tvDays.setText("0");
        tvTian.setVisibility(View.VISIBLE);
        tvHours.setVisibility(View.GONE);
    }


    /**
     * The selected time is formatted as "yyyy-MM-dd HH:mm" and split on the space and dashes, so
     * day[1]-day[2] shows month-day and dayTime[1] shows hour:minute.
     */
    @Override
    public void OnDateTimeSet(long date) {
        //“月-日”“时-分”
        String tempTime = getStringDate(date);
        if (!AbStrUtil.isEmpty(tempTime)) {
            String[] dayTime = tempTime.split(" ");
            String[] day = dayTime[0].split("-");
            if (isGetCar) {
                getCarTime = date;
                ivGetCar.setVisibility(View.GONE);
                tvGetCarDate.setVisibility(View.VISIBLE);
                tvGetCarTime.setVisibility(View.VISIBLE);
                tvGetCarDate.setText(day[1] + "-" + day[2]);
                tvGetCarTime.setText(dayTime[1]);
            } else {
                backCarTime = date;
                ivBackCar.setVisibility(View.GONE);
                tvBackCarDate.setVisibility(View.VISIBLE);
                tvBackCarTime.setVisibility(View.VISIBLE);
                tvBackCarDate.setText(day[1] + "-" + day[2]);
                tvBackCarTime.setText(dayTime[1]);
            }
        }
        // The hour gap becomes a day count. From 24 hours up it is whole days, and a remainder
        // over 6 rounds up a day. From 6 to 23 hours it is one day, from 1 to 5 it stays as hours,
        // and 0 or negative gives 0 days. For example, 30 h gives 1 day 6 h, 31 h gives 2 days and
        // 20 h gives 1 day.
        if (getCarTime != 0 && backCarTime != 0) {
            AbDateUtil.getOffectMinutes(backCarTime, getCarTime);
            int intervalHour = AbDateUtil.getOffectHour(backCarTime, getCarTime);
            int day = 0, hour = 0;
            if (intervalHour >= 24) {
                day = intervalHour / 24;
                hour = intervalHour % 24;

                if (hour > 6) {
                    day += 1;
                    hour = 0;
                }
            } else if (intervalHour >= 6) {
                day = 1;
                hour = 0;
            } else if (intervalHour > 0) {
                day = 0;
                hour = intervalHour % 24;
            }
            if (hour == 0) {
                tvDays.setText(day + "");
                tvTian.setVisibility(View.VISIBLE);
                tvHours.setVisibility(View.GONE);
            } else {
                tvDays.setText(day + "");
                tvTian.setVisibility(View.GONE);
                tvHours.setVisibility(View.VISIBLE);
                // In this branch hour is always 1 to 6, so the hour is one digit; the span from 1
                // to 2 colors exactly that digit after "天".
                String hourStr = "天" + hour + "小时";
                tvHours.setText(hourStr);
                ForegroundColorSpan BlueSpan = new ForegroundColorSpan(Color.parseColor("#F7A302"));
                SpannableStringBuilder styledText = new SpannableStringBuilder(tvHours.getText().toString().trim());
                styledText.setSpan(BlueSpan, 1, 2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                tvHours.setText(styledText);
            }
        }
    }

    /**
     * Each call builds its own formatter, using the device's default time zone and locale.
     */
    public static String getStringDate(Long date) {
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        String dateString = formatter.format(date);
        return dateString;
    }

    /**
     * Same as getStringDate but keeps only the date part, the form sent in the filter request.
     */
    public static String getStringDay(Long date) {
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
        String dateString = formatter.format(date);
        return dateString;
    }


    /**
     * 比较两个日期之间的间隔
     */
    public static int getIntervalHours(Date fDate, Date oDate) {
        // Either date null gives -1.
        if (null == fDate || null == oDate) {
            return -1;
        }
        long intervalMilli = oDate.getTime() - fDate.getTime();
        // The difference is divided by one day's milliseconds, so the result is whole days
        // truncated toward zero: 36 hours gives 1.
        return (int) (intervalMilli / (24 * 60 * 60 * 1000));
    }


    @Override
    public void onLeftCursorChanged(int location, String textMark) {
        // Only the min index changes here; the max keeps its last value from the other cursor.
        minPriceIndex = location;

        //修改最小价格
        if (maxPriceIndex == getResources().getStringArray(R.array.markArray).length - 1 && minPriceIndex == 0) {
            tvSelectPrice.setText("价格 不限");
        } else if (maxPriceIndex == getResources().getStringArray(R.array.markArray).length - 1) {
            tvSelectPrice.setText("价格 大于" + minPriceIndex * 100);
        } else if (minPriceIndex == 0) {
            tvSelectPrice.setText("价格 小于" + maxPriceIndex * 100);
        } else {
            tvSelectPrice.setText("价格 " + minPriceIndex * 100 + "~" + maxPriceIndex * 100);
        }
    }

    @Override
    public void onRightCursorChanged(int location, String textMark) {
        // Same label rules as the left cursor, now using the new max index with the stored min.
        maxPriceIndex = location;
        if (maxPriceIndex == getResources().getStringArray(R.array.markArray).length - 1 && minPriceIndex == 0) {
            tvSelectPrice.setText("价格 不限");
        } else if (maxPriceIndex == getResources().getStringArray(R.array.markArray).length - 1) {
            tvSelectPrice.setText("价格 大于" + minPriceIndex * 100);
        } else if (minPriceIndex == 0) {
            tvSelectPrice.setText("价格 小于" + maxPriceIndex * 100);
        } else {
            tvSelectPrice.setText("价格 " + minPriceIndex * 100 + "~" + maxPriceIndex * 100);
        }
    }
}

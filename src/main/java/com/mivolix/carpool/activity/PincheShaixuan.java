/*
 * Builds a carpool search filter: origin and destination come from a serialized RoadLine under the
 * "road" extra, a swap icon exchanges them with animations, and a date-time picker sets the start
 * time. The filter button packs cfd_str, mdd_str and startTime into a new RoadLine and opens
 * PincheListActivity with it. onCreate builds the animations before initView, and the three string
 * fields are the state shared by the click handler and the picker listener.
 */
package com.mivolix.carpool.activity;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.RotateAnimation;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.mivolix.carpool.R;
import com.mivolix.carpool.entity.RoadLine;
import com.github.jjobes.slidedatetimepicker.SlideDateTimeListener;
import com.github.jjobes.slidedatetimepicker.SlideDateTimePicker;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.umeng.analytics.MobclickAgent;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * 拼车筛选
 */
public class PincheShaixuan extends BaseActivity implements View.OnClickListener {

	private TextView title;
	private ImageView back;
	private TextView name_tv;

	@ViewInject(R.id.cheang_addr_shaixuan)
	private ImageView changeImg;
	@ViewInject(R.id.cfd_shaixan)
	private TextView cfd_tv;
	@ViewInject(R.id.mdd_shaixuan)
	private TextView mdd_tv;
	private Button sxbtn;
	@ViewInject(R.id.choose_time_tv)
	private TextView startTv;
	@ViewInject(R.id.choose_timeline)
	private RelativeLayout choosetimel;
	/**
	 * Stays empty until a time is picked, and is sent empty in the RoadLine if none is chosen.
	 */
	private String startTime = "";
	/**
	 * Both are replaced in initView from the road extra before any click can read them.
	 */
	private String cfd_str = "\ufffd\ufffd\ufffd\ufffd\ufffd\ufffd", mdd_str = "";

	private final String mPageName = "PincheShaixuan";
	private final Context mContext = this;

	@Override
	public void onResume() {
		super.onResume();
		MobclickAgent.onPageStart(mPageName);
		MobclickAgent.onResume(mContext);
	}

	@Override
	public void onPause() {
		super.onPause();
		MobclickAgent.onPageEnd(mPageName);
		MobclickAgent.onPause(mContext);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_pcshaixuan);
		// Must run before initView, which sets listeners on the injected changeImg and
		// choosetimel.
		ViewUtils.inject(this);
		// Animations are created first so they exist before any swap click.
		initAnimation();
		initView();
	}

	private void initView() {
		title = (TextView) findViewById(R.id.title_tv);
		back = (ImageView) findViewById(R.id.back_img);
		title.setText("");
		back.setOnClickListener(this);
		sxbtn = (Button) findViewById(R.id.shaixuan_btn);
		sxbtn.setOnClickListener(this);
		RoadLine road = (RoadLine) getIntent().getExtras().getSerializable(
				"road");
		cfd_str = road.getFrom();
		mdd_str = road.getTo();
		mdd_tv.setText(mdd_str);
		cfd_tv.setText(cfd_str);
		changeImg.setOnClickListener(this);
		choosetimel.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		if (v == back) {
			finish();
		}
		if (v == sxbtn) {
			Bundle bundle = new Bundle();
			// Built from the current fields, so a swap or a picked time is reflected in the
			// search.
			RoadLine road = new RoadLine(cfd_str, mdd_str, startTime);
			bundle.putSerializable("road", road);
			gotoActivity(PincheListActivity.class, false, bundle);
		}
		if (v == changeImg) {
			changeImg.startAnimation(rotateAnimation);
			// The strings are swapped through a temporary and both views are refreshed before the
			// animations start, so the new texts slide in.
			String temp = cfd_str;
			cfd_str = mdd_str;
			mdd_str = temp;
			cfd_tv.setText(cfd_str);
			mdd_tv.setText(mdd_str);
			cfd_tv.startAnimation(tranUp);
			mdd_tv.startAnimation(tranDown);
		} else if (v == choosetimel) {
			// Opens the picker starting at the current date and time; the result arrives in
			// dateTimeListener.
			new SlideDateTimePicker.Builder(getSupportFragmentManager())
					.setListener(dateTimeListener)
					.setInitialDate(new Date()).build().show();
		}
	}

	private SlideDateTimeListener dateTimeListener = new SlideDateTimeListener() {

		@Override
		public void onDateTimeSet(Date date) {
			// Gives a 24-hour date and time with seconds; the same string is shown in startTv and
			// later sent in the RoadLine.
			SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
			startTime = f.format(date);
			startTv.setText(startTime);

		}
	};

	private Animation rotateAnimation, tranUp, tranDown;

	private void initAnimation() {
		// Half turn around the icon's own center; since it always runs from 0 to 180 degrees,
		// every swap replays the same turn rather than adding to it.
		rotateAnimation = new RotateAnimation(0f, 180f,
				Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF,
				0.5f);
		rotateAnimation.setDuration(500);
		// Keeps the icon at 180 degrees after the animation ends instead of snapping back.
		rotateAnimation.setFillAfter(true);
		rotateAnimation.setInterpolator(new AccelerateInterpolator());

		// Entry animations loaded from resources, played on the two text views after a swap.
		tranUp = AnimationUtils.loadAnimation(this, R.anim.bottomview_anim_enter);
		tranDown = AnimationUtils.loadAnimation(this, R.anim.bottomview_anim_enterfrom_top);
	}

}

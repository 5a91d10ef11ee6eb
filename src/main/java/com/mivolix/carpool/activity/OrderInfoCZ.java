/*
 * Shows the details of one shared ride record passed in the launching intent and, unless the
 * "type" extra is 2, lists the passenger orders on it with per-row accept, reject or remind
 * buttons. onCreate injects the views, then initVeiw fills the route and start time from the
 * record and calls initData, which posts the record id with the request code equal to type.
 * RequestSuccess parses the reply into orderinfo and the shared list, then upData refreshes the
 * fields and resizes the ListView. Accept and reject go out with codes 3 and 4, and success on
 * either reloads the page through initData. Reminders use code 5.
 */
package com.mivolix.carpool.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.mivolix.carpool.R;
import com.mivolix.carpool.dialogs.toastdialog.LoadToast;
import com.mivolix.carpool.entity.CCR;
import com.mivolix.carpool.entity.PC_Order_info;
import com.mivolix.carpool.entity.PC_list_ResultCZ;
import com.mivolix.carpool.entity.ResultEntity;
import com.mivolix.carpool.utils.HttpUtil;
import com.mivolix.carpool.utils.TimeUtils;
import com.mivolix.carpool.utils.XutilBitmapFactory;
import com.mivolix.carpool.view.RoundImageView;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.client.HttpRequest;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.tandong.sa.json.Gson;
import com.tandong.sa.json.reflect.TypeToken;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * @function CS订单详情页
 * 
 */
public class OrderInfoCZ extends BaseActivity implements View.OnClickListener,HttpUtil.HttpCallback {
	@ViewInject(R.id.order_cfd)
	private TextView cfd;
	@ViewInject(R.id.order_mdd)
	private TextView mdd;
	@ViewInject(R.id.order_car_cp)
	private TextView carCp;
	@ViewInject(R.id.order_stime)
	private TextView stime;
	@ViewInject(R.id.order_price)
	private TextView price;
	@ViewInject(R.id.order_seat_num)
	private TextView seats;
	private TextView title;
	private LoadToast toast;

	private Context mContext;
	private final String mPageName = "OrderInfoCZ";
	/**
	 * Read from the intent's "type" extra. The value 2 hides the passenger list, and the value is
	 * also the request code of the detail load, so RequestSuccess handles 1 and 2 in the same
	 * branch.
	 */
	private int type = 1;

	private ImageView back;

	/**
	 * Taken from the "PC_CZ_Record" extra. Its id keys every detail request, and initData uses it
	 * outside any try block, so it must be present.
	 */
	private PC_list_ResultCZ.PC_CZ_Record record;

	private ListView lv;
	
	/**
	 * Stays null when type is 2, which is why upData checks it before notifying.
	 */
	private CCRAdapter adapter = null;
	
	/**
	 * Shared between CCRAdapter and RequestSuccess. Each detail reply clears and refills it in
	 * place.
	 */
	private List<CCR> list = new ArrayList<CCR>();
	
	/**
	 * Set to the tapped row's index by the accept and reject listeners.
	 */
	private int position = 0;

	public OrderInfoCZ() {
		// The activity itself serves as the context for the analytics calls in onResume and
		// onPause.
		mContext = this;
	}

	@Override
	public void onResume() {
		super.onResume();
		// Page start here is paired with page end in onPause, so each visible period is counted
		// once.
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
		// The layout must be set before ViewUtils.inject, because injection looks the annotated
		// views up in it.
		setContentView(R.layout.activity_orderinfocz);
		ViewUtils.inject(this);
		initVeiw();
	}

	private void initVeiw() {
		toast = new LoadToast(this);
		toast.setText("").setTranslationY(200);
		Bundle b = getIntent().getExtras();
		// getIntent().getExtras() returns null when the intent has no extras, and this call would
		// then throw, so the launching screen must supply the record.
		record = (PC_list_ResultCZ.PC_CZ_Record) b.getSerializable("PC_CZ_Record");
		back = (ImageView) findViewById(R.id.back_img);
		title = (TextView) findViewById(R.id.title_tv);
		back.setOnClickListener(this);
		title.setText("");
		// Formatting errors in the record's fields are only logged, so list setup and the detail
		// request still run.
		try {
			cfd.setText(record.getOrigin());
			mdd.setText(record.getTermini());
			carCp.setText("");
			stime.setText(TimeUtils.pareTime(TimeUtils.DATE_MMDD_HHSS,
					record.getStartDate()));
		} catch (Exception e) {
			e.printStackTrace();
		}
		
		lv = (ListView)findViewById(R.id.inview_lv_cklist);
		
		try {
			// getInt returns 0 when the key is absent, which takes the else branch and builds the
			// adapter.
			type = b.getInt("type");
			if(type==2){
				lv.setVisibility(View.GONE);
				
			}else{
				adapter = new CCRAdapter();
				lv.setAdapter(adapter);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		
		initData();
	}

	/**
	 * Posts shareId and authkey to the order-details endpoint. The request code is the current
	 * type, so the reply reaches the 1/2 branch of RequestSuccess.
	 */
	private void initData() {
		toast.show();
		RequestParams params = new RequestParams();
		params.addBodyParameter("shareId", record.getId());
		params.addBodyParameter("authkey", MyApplication.getInstanic()
				.getAuthkey());
		HttpUtil.XH_send(HttpRequest.HttpMethod.POST,
				"http://203.0.113.7:8080/carpool-web/app/shareOrder.do",
				params, type,this);
	}
	
	/**
	 * Sends option as the given type, where rejection passes 0 and acceptance passes 1. The
	 * request code is 3 for 1 and 4 for anything else, so a rejection sends option "0" with code
	 * 4. Both codes reload the details on success.
	 */
	private void doOrderCCR(CCR entity,int type){
		toast.show();
		RequestParams params = new RequestParams();
		params.addBodyParameter("orderId", entity.getID());
		params.addBodyParameter("orderType", "1");
		params.addBodyParameter("option", ""+type);
		params.addBodyParameter("authkey", MyApplication.getInstanic()
				.getAuthkey());
		HttpUtil.XH_send(HttpRequest.HttpMethod.POST,
				"http://203.0.113.7:8080/carpool-web/app/confirmOrder.do",
				params, type==1?3:4,this);
	}
	
	/**
	 * Posts the passenger's user id to the remind endpoint under code 5, whose success only shows
	 * a toast.
	 */
	private void noticeOrderCCR(CCR entity,int type){
		toast.show();
		RequestParams params = new RequestParams();
		params.addBodyParameter("customId", entity.getUserId());
		params.addBodyParameter("authkey", MyApplication.getInstanic()
				.getAuthkey());
		HttpUtil.XH_send(HttpRequest.HttpMethod.POST,
				"http://203.0.113.7:8080/carpool-web/app/remind.do",
				params, 5,this);
	}

	/**
	 * Null until the first successful detail reply. upData skips the price, seat and plate fields
	 * while it is null.
	 */
	private PC_Order_info orderinfo;

	private void upData() {
		if (orderinfo != null) {
			price.setText(orderinfo.getOutlay());
			seats.setText(orderinfo.getAllseat());
			ResultEntity en = MyApplication.getInstanic().getLoginResult();
			if (en != null) {
				String str = en.getAttributes();
				try {
					JSONObject json = new JSONObject(str);
					// A missing or non-object entry throws JSONException. It is caught below, so
					// carCp keeps the blank text set in initVeiw.
					JSONObject car = json.getJSONObject("");
					if (car != null) {
						carCp.setText(car.getString("plate"));
					}
				} catch (JSONException e) {
					e.printStackTrace();
				}
			}
		}
		
		if (adapter != null) {
			adapter.notifyDataSetChanged();
		}
		
		// Runs after the adapter is notified, so the computed height covers the newly loaded rows.
		setListViewHeightBasedOnChildren(lv);
	}

	@Override
	public void onClick(View view) {
		if (view == back) {
			finish();
		}
	}

	/**
	 * 动态设置listview的高度
	 * 
	 * @param listView
	 */
	public static void setListViewHeightBasedOnChildren(ListView listView) {
		// Returns without change when there is no list or no adapter. With type 2 no adapter is
		// set, so the hidden list is left as is.
		if (listView == null)
			return;

		ListAdapter adapter = listView.getAdapter();
		if (adapter == null) {
			return;
		}

		int totalHeight = 0;
		for (int i = 0; i < adapter.getCount(); i++) {
			// Each row is inflated fresh with no recycled view. measure(0, 0) passes UNSPECIFIED
			// specs, so every row reports its natural height.
			View listItem = adapter.getView(i, null, listView);
			listItem.measure(0, 0);
			totalHeight += listItem.getMeasuredHeight();
		}

		ViewGroup.LayoutParams params = listView.getLayoutParams();
		// Dividers sit only between rows. For example, 3 rows of 100px with a 2px divider give 300
		// + 2 × 2 = 304.
		params.height = totalHeight
				+ (listView.getDividerHeight() * (adapter.getCount() - 1));
		listView.setLayoutParams(params);
	}

	@Override
	public void RequestSuccess(ResponseInfo<String> t, int RequestCode) {
		try {
			// Any exception here, including a malformed body or a missing "shOrders", falls to the
			// catch block and shows the error toast.
			ResultEntity result = ResultEntity.pare(t.result);
			if (result.success) {
				toast.success();
				if (RequestCode == 1 || RequestCode == 2) {
					Gson gson = new Gson();
					orderinfo = gson.fromJson(result.getObj(),
							PC_Order_info.class);
					JSONObject json = new JSONObject(result.getAttributes());
					String shOrders = json.getString("shOrders");
					
					List<CCR> temp  = gson.fromJson(shOrders, new TypeToken<List<CCR>>() {}.getType());
					
					// Clearing first makes a reload after accept or reject replace the rows
					// instead of appending them again.
					list.clear();
					list.addAll(temp);
					
					upData();
				} else if(RequestCode == 3){
					initData();
				}else if(RequestCode == 4){
					initData();
				}else if(RequestCode == 5){
					showToast("");
				}
			} else {
				toast.error();
			}
		} catch (Exception e) {
			e.printStackTrace();
			toast.error();
		}
	}

	@Override
	public void RequestFailure(HttpException error, String msg,
			int RequestCode) {
		// Transport failures for every request code just end the loading toast with an error.
		toast.error();
	}

	@Override
	public void onLoading(long total, long current, boolean isUploading) {
		
	}
	
	@SuppressLint("InflateParams") 
	private class CCRAdapter extends BaseAdapter{

		@Override
		public int getCount() {
			return list.size();
		}

		@Override
		public Object getItem(int index) {
			return list.get(index);
		}

		@Override
		public long getItemId(int index) {
			return index;
		}
		
		@Override
		public View getView(final int index, View v, ViewGroup parent) {
			// State 1 shows both buttons, state 2 shows only the right button as a reminder, and
			// state 3 or any other value hides the button area. INVISIBLE keeps the row's height
			// unchanged.
			final int type = getItemViewType(index);
			final CCR entity = list.get(index);
			ViewHolder vh;
			// A view is inflated only when none is handed in for reuse. Otherwise its cached
			// holder avoids repeated findViewById calls.
			if(v == null){
				vh = new ViewHolder();
				// Inflating with a null parent is what the InflateParams suppression on the class
				// covers.
				v = LayoutInflater.from(OrderInfoCZ.this).inflate(R.layout.item_ccr_listitem, null);
				
				vh.headicon = (RoundImageView) v.findViewById(R.id.item_ccr_headicon);
				vh.name = (TextView) v.findViewById(R.id.item_ccr_name);
				vh.state = (TextView) v.findViewById(R.id.item_ccr_state);
				vh.left = (TextView) v.findViewById(R.id.item_ccr_czleft);
				vh.right = (TextView) v.findViewById(R.id.item_ccr_czright);
				vh.inview = (LinearLayout) v.findViewById(R.id.item_ccr_czlinea);
				vh.mid =  v.findViewById(R.id.item_ccr_czmidline);
				v.setTag(vh);
			}else{
				vh = (ViewHolder) v.getTag();
			}
			
			switch (type) {
			case 1:
				// Each state sets the visibility of the button area itself, so a reused row does
				// not keep another state's layout.
				vh.inview.setVisibility(View.VISIBLE);
				vh.left.setVisibility(View.VISIBLE);
				vh.mid.setVisibility(View.VISIBLE);
				vh.left.setText("");
				vh.right.setText("");
				break;
			case 2:
				vh.inview.setVisibility(View.VISIBLE);
				vh.left.setVisibility(View.GONE);
				vh.mid.setVisibility(View.GONE);
				vh.right.setText("\ufffd\ufffd\ufffd\ufffd");
				break;
			case 3:
				vh.inview.setVisibility(View.INVISIBLE);
				break;
			default:
				vh.inview.setVisibility(View.INVISIBLE);
				break;
			}
			
			// Concatenating with an empty string turns a null picture into the text "null" instead
			// of passing null to the loader.
			XutilBitmapFactory.getBitmapUtils(getApplicationContext()).display(vh.headicon, ""+entity.getPicture());
			vh.name.setText(entity.getRealname());
			vh.state.setText("("+entity.getStateStr()+")");
			
			// Listeners are replaced on every bind, so the captured index, entity and state always
			// match the row currently shown.
			vh.left.setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View v) {
					//拒绝订单
					if(type==1){
						position=index;
						// Rejection sends option 0, which doOrderCCR maps to request code 4.
						doOrderCCR(entity, 0);
					}
					
				}
			});
			
			vh.right.setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View v) {
					if(type==1){
						//接收订单
						position=index;
						// Acceptance sends option 1, which doOrderCCR maps to request code 3.
						doOrderCCR(entity, 1);
					}else if(type==2){
						//提醒用户
						noticeOrderCCR(entity, 5);
					}
					
				}
			});
			
			return v;
		}
		
		@Override
		public int getItemViewType(int position) {
			// Uses the entry's state as the view type, and getView switches on it to lay out the
			// buttons.
			return list.get(position).getState();
		}

		@Override
		public int getViewTypeCount() {
			return 4;
		}
		
		/**
		 * Caches the row's child views once per inflated view through setTag and getTag.
		 */
		private class ViewHolder{
			RoundImageView headicon;
			TextView name;
			TextView state;
			TextView left;
			TextView right;
			LinearLayout inview;
			View mid;
		}
		
	}

}

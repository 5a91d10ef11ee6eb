/*
 * Hosts the app's main screen: a left sliding menu whose list swaps between two item sets (ck and
 * cz), and a content area where menu choices show cached fragments. onCreate builds the menu
 * lists, the menu, the views and the default page, in that order, then restores login state from
 * preferences, which may rebuild the menu through czrzSuccess. Fragment swaps go through
 * switchContent or switchContentnotoggle, which hide the current page and show or add the target
 * while keeping mContent in step. EventBus posts on the main thread carry logout notices,
 * unread-message counts and popup choices back into the same menu and fragment state. The HTTP
 * callback stores the route list fetched at login.
 */
package com.mivolix.carpool.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.util.Log;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LayoutAnimationController;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.TextView;

import com.mivolix.carpool.R;
import com.mivolix.carpool.adapter.MenuAdapter;
import com.mivolix.carpool.dialogs.SelectPopupWindow2;
import com.mivolix.carpool.entity.MenuItemEntity;
import com.mivolix.carpool.entity.PopuEventMessage;
import com.mivolix.carpool.entity.ResultEntity;
import com.mivolix.carpool.eventmessage.MessageCount;
import com.mivolix.carpool.eventmessage.PicUrlMessage;
import com.mivolix.carpool.fragment.Ck1;
import com.mivolix.carpool.fragment.Ck2;
import com.mivolix.carpool.fragment.Ck3;
import com.mivolix.carpool.fragment.Ck4;
import com.mivolix.carpool.fragment.Ck5;
import com.mivolix.carpool.fragment.Ck6;
import com.mivolix.carpool.fragment.Cz1;
import com.mivolix.carpool.fragment.Cz2;
import com.mivolix.carpool.fragment.Cz3_1;
import com.mivolix.carpool.fragment.Cz3_2;
import com.mivolix.carpool.fragment.Cz4;
import com.mivolix.carpool.fragment.Cz5;
import com.mivolix.carpool.fragment.Cz6;
import com.mivolix.carpool.fragment.Cz7;
import com.mivolix.carpool.fragment.Cz8;
import com.mivolix.carpool.fragment.pinche_frag;
import com.mivolix.carpool.interfaces.QN_tokenResponse;
import com.mivolix.carpool.service.DataService;
import com.mivolix.carpool.utils.HttpUtil;
import com.mivolix.carpool.utils.MyToast;
import com.mivolix.carpool.utils.XutilBitmapFactory;
import com.mivolix.carpool.utils.XutilsDBHelper;
import com.mivolix.carpool.view.DraggableFlagView;
import com.mivolix.carpool.view.RoundImageView;
import com.lidroid.xutils.bitmap.BitmapDisplayConfig;
import com.lidroid.xutils.bitmap.callback.BitmapLoadCallBack;
import com.lidroid.xutils.bitmap.callback.BitmapLoadFrom;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.client.HttpRequest;
import com.tandong.sa.eventbus.EventBus;
import com.tandong.sa.slideMenu.SlidingMenu;
import com.tandong.sa.view.SmartListView;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

/**
 * 程序主页调度中心，负责整个页面的数据的处理、客户端登陆的初始化，所有fragment页面的调度
 */
public class MainActivity extends BaseActivity implements AdapterView.OnItemClickListener,
		View.OnClickListener ,HttpUtil.HttpCallback{
	/**
	 * Page name reported to MobclickAgent in onResume and onPause, so the start and end calls pair
	 * up under one name.
	 */
	private final String mPageName = "MainActivity";
	private final Context mContext = this;
	private Fragment mContent;//现在正在显示的fragment
	public Fragment frag_ck1;
	private Fragment ck1,ck2,ck3,ck4,ck5,ck6;//不同fragment
	private Fragment cz1,cz2,cz3_1,cz3_2,cz4,cz5,cz6,cz7,cz8;//不同fragment
	private MenuAdapter adapter;//搭乘和车主模式的侧拉菜单适配器
	private DraggableFlagView messView;//侧拉菜单消息个数统计
	public boolean hasload=false;//登录状态
	private SlidingMenu menu;
	private SelectPopupWindow2 popupwindow;
	/**
	 * Receiver code stamped into every PicUrlMessage posted from sendPicture; callers change it
	 * through setReceiver before a picture comes back.
	 */
	public int mess_receiver=1;//默认，以1为基准
	private SmartListView lv_menu;
	private TextView username,tv;
	private RoundImageView heardImage;
	private Drawable drawablelight;
	private ImageView sms;
	/**
	 * cklist and czlist hold the two prebuilt item sets; menus is the list actually shown,
	 * refilled from one of them on each mode switch.
	 */
	private List<MenuItemEntity> cklist=new ArrayList<MenuItemEntity>();
	private List<MenuItemEntity> czlist=new ArrayList<MenuItemEntity>();
	private List<MenuItemEntity> menus=new ArrayList<MenuItemEntity>();
	public List<Fragment> ckFrags=new ArrayList<Fragment>();
	public List<Fragment> czFrags=new ArrayList<Fragment>();
	private Animation animationMenu;
	/**
	 * Numeric user type as a string; it stays "0" until initLogin reads it from preferences, so
	 * the first menu build in onCreate uses type 0.
	 */
	private String types="0";
	private boolean isck=true;//现在模式为搭乘还是车主
	private int loadCode=100;
	private int i=1;
    /**
     * Color matrix with three identical RGB rows, so red, green and blue all get the same weighted
     * sum and the image turns gray; the last row passes alpha through unchanged.
     */
    public static final float[] BT_SELECTED = new float[] {
        0.308f, 0.609f, 0.082f, 0, 0,
        0.308f, 0.609f, 0.082f, 0, 0,
        0.308f, 0.609f, 0.082f, 0, 0,
        0, 0, 0, 1, 0, };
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
	/**
	 * The init order matters: initMenu needs cklist from initmenuList, initView looks up views
	 * inside the menu, and initLogin needs those views, the adapter and frag_ck1, because it may
	 * call czrzSuccess or loginOrOut.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);
		EventBus.getDefault().register(this);//注册
		// Resets the stored loginType flag to false on every launch of this screen.
		savePreferenceBoolean("loginType", false);
		initmenuList();
		initMenu();
		initView();
		// The token callback is empty, so a token result of either kind changes nothing on this
		// screen.
		getToken(new QN_tokenResponse(){

			@Override
			public void onResponse(boolean success) {
				
			}
			
		});
		initLogin();
		//开启服务
		Intent intent=new Intent(MainActivity.this, DataService.class);
		// DataService is started on every onCreate, whether or not the user is logged in.
		startService(intent);
	}

	/**
	 * mutate() gives this drawable its own state before the gray filter is applied, so other
	 * drawables loaded from the same resource keep their colors.
	 */
	private Drawable cheageHeadImage(Drawable myImage){
		myImage.mutate();
		myImage.clearColorFilter();
		myImage.setColorFilter(new ColorMatrixColorFilter(
		                BT_SELECTED));
		return myImage;
	}
	private void initMenu(){
		menu=new SlidingMenu(this);
		menu.setMode(SlidingMenu.LEFT);//设置菜单的模式
		menu.setTouchModeAbove(0);
		menu.setShadowWidthRes(R.dimen.shadow_width);
		menu.setShadowDrawable(R.drawable.shadow);
		menu.setBehindOffsetRes(R.dimen.slidingmenu_offset);
		menu.setFadeDegree(0.35f);
		menu.attachToActivity(this, 1);
		menu.setMenu(R.layout.layout_menu);
		lv_menu=(SmartListView) menu.findViewById(R.id.lv_menu);
		lv_menu.setOnItemClickListener(this);
		// The adapter is built over menus, which starts out holding the ck items.
		menus.addAll(cklist);
		adapter=new MenuAdapter(this, menus);
		lv_menu.setAdapter(adapter);
		messView=(DraggableFlagView) menu.findViewById(R.id.mess_dfv_qq);
		// The badge is seeded from the database count; zero hides it, and otherwise the number is
		// shown, e.g. 3 becomes "3".
		int i=XutilsDBHelper.getInstance(getApplicationContext()).getCount();
		if(i==0){
			messView.setVisibility(View.GONE);//菜单的消息赋值
		}else{
			messView.setText(i+"");
		}
		messView.setOnDraggableFlagViewListener(onDraggableFlagViewListener);
	}
	//拖拽消除消息圈时把所有消息标记为已读
	private  DraggableFlagView.OnDraggableFlagViewListener onDraggableFlagViewListener=new DraggableFlagView.OnDraggableFlagViewListener() {
		@Override
		public void onFlagDismiss(DraggableFlagView draggableFlagView) {
        	XutilsDBHelper.getInstance(getApplicationContext()).markreadedAll();
		}
		
	};
	@SuppressLint("NewApi")
	private void initView(){
		username=(TextView) menu.findViewById(R.id.state_user);
		heardImage=(RoundImageView) menu.findViewById(R.id.heard_image);
		heardImage.setOnClickListener(this);
		tv=(TextView)findViewById(R.id.user_chenge_tv);
		tv.setOnClickListener(this);
		sms=(ImageView) menu.findViewById(R.id.sms_icon);
		sms.setOnClickListener(this);
		//提前加载默认页面
		frag_ck1=new pinche_frag(menu);
		// The default page is added directly here, not through switchContent, so mContent must
		// point at it before any later switch hides it.
		mContent=frag_ck1;
		try{
		FragmentTransaction transaction =getSupportFragmentManager().beginTransaction().setCustomAnimations(R.anim.in_animation, R.anim.out_animation);//fragment加载时候的动画
		transaction.add(R.id.content, frag_ck1).commit();
		}catch (Exception e){
			e.printStackTrace();
		}
	}
	/**
	 * 初始化登录状态，加载用户信息
	 */
	private void initLogin(){
		// Login state comes only from the stored "hasload" flag; when it is false,
		// loginOrOut("logout") resets the screen instead.
		hasload=getPreferenceBoolean("hasload");
		if(hasload){
			username.setText(getPreferenceString("realName"));
			try {
				String heardurl=getPreferenceString("himg");
				// The avatar is fetched only for a non-empty URL; if it fails, the current image
				// stays in place.
				if(heardurl!=null&&!heardurl.equals("")){
					System.out.println("initlogin"+i++);
					XutilBitmapFactory.getBitmapUtils(MainActivity.this).display(heardImage, heardurl+"", new BitmapLoadCallBack<View>(){
		
						@Override
						public void onLoadCompleted(View container, String uri,
								Bitmap bitmap,BitmapDisplayConfig config, BitmapLoadFrom from) {
							drawablelight=new BitmapDrawable(getResources(),bitmap);
							heardImage.setImageDrawable(drawablelight);
						}
		
						@Override
						public void onLoadFailed(View container, String uri,
								Drawable drawable) {
						}
		
					});
				}
				RequestParams params=new RequestParams();
				params.addBodyParameter("authkey", MyApplication.getInstanic().getAuthkey());
				// Request code 1 routes the reply to the first case of RequestSuccess, which
				// stores the route list.
				HttpUtil.XH_send(HttpRequest.HttpMethod.POST, "http://203.0.113.7:8080/carpool-web/app/queryRoutes.do", params, 1, this);
				types=getPreferenceString("types");
				// Only type "4" sets the stored flag to true; any other type clears it. Both paths
				// rebuild the menu with the new types value.
				if(types.equals("4")){
					czrzSuccess(true);
				}else{
		    	 czrzSuccess(false);
				}
			} catch (Exception e1) {
		    	 // Any exception in this block, including one thrown from czrzSuccess, ends up
		    	 // here as a toast.
		    	 showToast("");
				e1.printStackTrace();
			}
			

		}
		else{
			loginOrOut("logout");
		}
	}
	/**
	 * 根据用户类型、认证状态，初始化菜单选项，并放置在相应列表中
	 */
	private void initmenuList(){
		// Both lists are cleared first, so calling this again through czrzSuccess replaces the
		// items instead of appending to them.
		cklist.clear();
		czlist.clear();	
		String[] chengke =getResources().getStringArray(R.array.chengke);
		// Integer.valueOf throws NumberFormatException for a non-numeric types value. When called
		// from initLogin, that exception is caught there.
		int type=Integer.valueOf(types);
		boolean enabled=false;
		// Only types above 1 enable the third and fourth ck items, e.g. type 2 enables them while
		// type 0 or 1 leaves them disabled.
		if(type>1){
			enabled=true;
		}
		MenuItemEntity item0 = new MenuItemEntity(
				chengke[0],
				R.drawable.pinchejilu, 
				0, 
				"pinche",
				true,
				type );
		MenuItemEntity item1 = new MenuItemEntity(chengke[1], R.drawable.card_id, 0, "",true,type);
		MenuItemEntity item3 = new MenuItemEntity(chengke[3], R.drawable.pinchejilu, 0, "",enabled,type);
		MenuItemEntity item5 = new MenuItemEntity(chengke[5], R.drawable.complaint, 0, "",enabled,type);
		MenuItemEntity item6 = new MenuItemEntity(chengke[6], R.drawable.chengkexuzhi, 0, "",true,type);
		cklist.add(item0);cklist.add(item1);cklist.add(item3);cklist.add(item5);cklist.add(item6);
		// The flag read here is the one czrzSuccess saves, and it enables cz items 1 through 5;
		// the first and last cz items are always enabled.
		boolean isrz=getPreferenceBoolean("");
		String[] czstr=getResources().getStringArray(R.array.chezhu);
		MenuItemEntity czitem0=new MenuItemEntity(czstr[0], R.drawable.chezhu, 0, "",true,type);
		MenuItemEntity czitem1=new MenuItemEntity(czstr[1], R.drawable.cheliangxiang, 0, "",isrz,type);
		MenuItemEntity czitem2=new MenuItemEntity(czstr[2], R.drawable.pinchejilu, 2, "",isrz,type);
		MenuItemEntity czitem4=new MenuItemEntity(czstr[4], R.drawable.fabujilu, 0, "",isrz,type);
		MenuItemEntity czitem5=new MenuItemEntity(czstr[5], R.drawable.zhanghu, 0, "",isrz,type);
		MenuItemEntity czitem6=new MenuItemEntity(czstr[6], R.drawable.pingjia, 0, "",isrz,type);
		MenuItemEntity czitem7 = new MenuItemEntity(czstr[7], R.drawable.chengkexuzhi, 0, "",true,type);
		czlist.add(czitem0);czlist.add(czitem1);czlist.add(czitem2);czlist.add(czitem4);
		czlist.add(czitem5);czlist.add(czitem6);czlist.add(czitem7);
	}
	/**
	 * 侧拉菜单列表改变
	 */
	private synchronized void listmenu_animation(boolean isck){
		// menus is refilled in place rather than replaced, because it is the list object handed to
		// MenuAdapter, and notifyDataSetChanged then redraws it.
		menus.clear();
		if(isck){
			menus.addAll(cklist);
			tv.setText("");
		}else{
			menus.addAll(czlist);
			tv.setText("\ufffd\ufffd\ufffd\ufffd");
		}
		adapter.notifyDataSetChanged();
		animationMenu=AnimationUtils.loadAnimation(this, R.anim.anim_menu_list);
		LayoutAnimationController lac = new LayoutAnimationController(animationMenu);
		lac.setOrder(LayoutAnimationController.ORDER_NORMAL);
		lv_menu.setLayoutAnimation(lac);
		// Going back to ck mode also restores the default page, without opening or closing the
		// menu.
		if(isck){
			if(frag_ck1==null){
				frag_ck1=new pinche_frag(menu);
			}
			switchContentnotoggle(mContent, frag_ck1);
		}
	}
	
	@SuppressWarnings("null")
	@SuppressLint("NewApi")
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		// Before login every item only shows a toast.
		if(!hasload){
			showToast("");
		}else{
			MenuItemEntity item = menus.get(position);
			// A disabled item is gated by getRzzt. In ck mode only values 0 and 1 are stopped, so
			// a disabled item with value 2 still opens. In cz mode every value except 4 is
			// stopped.
			if(!item.isState()){
				if(isck){
					if(item.getRzzt()==0){
						showToast(item.getRzztStr());
						return;
					}else if(item.getRzzt()==1){
						showToast(item.getRzztStr());
						return;
					}
				}else{
					if(item.getRzzt()==3){
					 showToast(item.getRzztStr());
					 return;
					}else if(item.getRzzt()!=4){
						showToast("");
						return;
					}
				}	
			}
			// Fragments are created once on first use and cached in their fields, so later clicks
			// show the same instance with its state kept.
			switch (item.getTag()) {
			case "pinche":
				if(frag_ck1==null){
					frag_ck1=new pinche_frag(menu);
				}
				switchContent(mContent, frag_ck1);
				break;
			case "ck1":
				// ck1 and ck2 are refused once getRzzt reaches 3 or more.
				if(item.getRzzt()>=3){
					MyToast.createToastConfig().ToastShow(getApplicationContext(), null,
							"");
				}else{
					if(ck1==null){
						ck1=new Ck1(menu);
					}
					switchContent(mContent, ck1);
				}
				break;
			case "ck2":
				if(item.getRzzt()>=3){
					MyToast.createToastConfig().ToastShow(getApplicationContext(), null,
							"");
				}else{
					if(ck2==null){
						ck2=new Ck2(menu);
					}
					switchContent(mContent, ck2);
				}
				break;
			case "ck3":
				if(ck3==null){
					ck3=new Ck3(menu);
				}
				switchContent(mContent, ck3);
				break;
			case "ck4":
				if(ck4==null){
					ck4=new Ck4(menu);
				}
				switchContent(mContent, ck4);
				break;
			case "ck5":
				if(ck5==null){
					ck5=new Ck5(menu);
				}
				switchContent(mContent, ck5);
				break;
			case "ck6":
				if(ck6==null){
					ck6=new Ck6(menu);
				}
				switchContent(mContent, ck6);
				break;
			case "cz1":
				// cz1 is refused for getRzzt value 4, the one value the cz-mode gate above lets
				// through for disabled items.
				if(item.getRzzt()==4){
					showToast("");
				}else{
					if(cz1==null){
						cz1=new Cz1(menu);
					}
					switchContent(mContent, cz1);
				}
				break;
			case "cz2":
			
				if(cz2==null){
					cz2=new Cz2(menu);
				}
				switchContent(mContent, cz2);
			
				break;
			case "cz3":
				//弹出选择窗口，选择结果通过PopuEventMessage事件返回
				PopuEventMessage mess[]={new PopuEventMessage("",1),new PopuEventMessage("",2)};
				// The popup offers ids 1 and 2. The chosen one comes back as a PopuEventMessage,
				// and the matching onEventMainThread overload switches to cz3_1 or cz3_2.
				if(view!=null)
					try {
						popupwindow=new SelectPopupWindow2(MainActivity.this, mess);
						popupwindow.showAsDropDown(view, 8, 0);
					} catch (Exception e) {
						e.printStackTrace();
					}
				break;
			case "cz4":
				if(cz4==null){
					cz4=new Cz4(menu);
				}
				switchContent(mContent, cz4);
				break;
			case "cz5":
				if(cz5==null){
					cz5=new Cz5(menu);
				}
				switchContent(mContent, cz5);
				break;
			case "cz6":
				if(cz6==null){
					cz6=new Cz6(menu);
				}
				switchContent(mContent, cz6);
				break;
			case "cz7":
				if(cz7==null){
					cz7=new Cz7(menu);
				}
				switchContent(mContent, cz7);
				break;
			case "cz8":
				if(cz8==null){
					cz8=new Cz8(menu);
				}
				switchContent(mContent, cz8);
				break;	
			}
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.user_chenge_tv:		
			// The new mode is passed in before the isck field flips, so listmenu_animation gets
			// the value the field is about to take.
			listmenu_animation(isck?false:true);
			isck=isck?false:true;
			break;
		case R.id.heard_image:
			if(hasload){
				// Request codes 2 and 1 both lead back to initLogin in onActivityResult, but only
				// when the result is RESULT_OK.
				Intent intent=new Intent(MainActivity.this, UserCenterActivity.class);
				startActivityForResult(intent, 2);
			}else{
				Intent intent=new Intent(MainActivity.this, LoginActivity.class);
				startActivityForResult(intent, 1);
			}
			break;
		case R.id.sms_icon:
			if(hasload){
				try {
					
					// The badge is hidden and messages are marked read before navigation; a
					// failure here is ignored so MessageActivity still opens.
					messView.setVisibility(View.GONE);//菜单的消息赋值
		        	XutilsDBHelper.getInstance(getApplicationContext()).markreadedAll();
				} catch (Exception e2) {
				}
				gotoActivity(MessageActivity.class,false);
			}else{
				showToast("");
			}
			break;
		default:
			break;
		}
	}

	/**
	 * 登录界面和用户中心界面返回以后的回调
	 * @param requestCode
	 * @param resultCode
	 * @param data
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Login and user-center results are handled the same way: the whole login state is
		// reloaded from preferences.
		if (resultCode == Activity.RESULT_OK) {
			switch (requestCode) {
			case 1:
				initLogin();
				break;
			case 2:
				initLogin();	
			default:
				break;
			}
		}
	}
    /**
     * Asking for the fragment already shown commits no transaction but still toggles the menu, so
     * picking the current item just closes the menu.
     */
    public void switchContent(Fragment from,Fragment to) {  
        if (mContent != to) {  
            mContent = to;  
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();  
            // isAdded decides between add and show, so each fragment is added to the container
            // only once and is then hidden and shown.
            if (!to.isAdded()) { // 先判断是否被add过  
                transaction.hide(from).add(R.id.content, to).commit(); // 隐藏当前的fragment，add下一个到Activity中  
            } else {  
                transaction.hide(from).show(to).commit(); // 隐藏当前的fragment，显示下一个  
            }
        }  
        menu.toggle();
    }
    /**
     * Same swap without the menu toggle, for switches that must not open or close the menu, such
     * as the mode change.
     */
    public void switchContentnotoggle(Fragment from,Fragment to) {  
        if (mContent != to) {  
            mContent = to;  
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();  
            if (!to.isAdded()) { // 先判断是否被add过  
                transaction.hide(from).add(R.id.content, to).commit(); // 隐藏当前的fragment，add下一个到Activity中  
            } else {  
                transaction.hide(from).show(to).commit(); // 隐藏当前的fragment，显示下一个  
            } 
        }  
    }
	/**
	 * 回到搭乘抢单界面
	 */
	public void gotoHomePage(){
		// Always toggles the menu, even when the default page is already showing.
		switchContent(mContent, frag_ck1);
	}
	/**
	 * 处理app的登录状态改变发送的通知
	 * onEventMainThread
	 * @param str
	 */
	public void onEventMainThread(String str) {
		// Every String posted on the default bus lands here, but loginOrOut reacts only to
		// "logout".
		Log.i("Eventbus", "onEventMainThread"+str);
		loginOrOut(str);
	}
	/**
	 * 处理未读消息数量改变发送的通知
	 * onEventMainThread
	 * @param count
	 */
	public void onEventMainThread(MessageCount count) {
		Log.i("Eventbus", "onEventMainThread"+count);
		// A zero count hides the badge; a non-zero count only sets its text.
		if(count.getCount()==0){
			messView.setVisibility(View.GONE);//菜单的消息赋值
		}else{
			messView.setText(""+count.getCount());
		}
	}
    /**
     * 处理注销时本地界面的相关操作
     * loginOrOut
     * @param str
     */
	private void loginOrOut(String str){
		// hasload is re-read from preferences rather than forced to false, so it follows whatever
		// the stored flag holds.
		if(str.equals("logout")){
			username.setText("");
			hasload=getPreferenceBoolean("hasload");
			heardImage.setImageResource(R.drawable.touxiang);
			czrzSuccess(false);
			switchContent(mContent, frag_ck1);
		}
	}
	/**
	 * 处理弹出窗口选择后发送的事件，切换到对应的页面
	 * onEventMainThread
	 * @param message
	 */
    public void onEventMainThread(PopuEventMessage message) {
        
    	// Ids 1 and 2 come from the cz3 popup. Id 3 shows cz5, sharing the cached instance used by
    	// the cz5 menu item.
    	switch (message.getId()) {
		case 1:
			if(cz3_1==null){
				cz3_1=new Cz3_1(menu);
			}
			switchContent(mContent, cz3_1);
			break;
		case 2:
			if(cz3_2==null){
				cz3_2=new Cz3_2(menu);
			}
			switchContent(mContent, cz3_2);
			break;
		case 3:
			if(cz5==null){
				cz5=new Cz5(menu);
			}
			switchContent(mContent, cz5);
			break;
		default:
			break;
		}
    }
	@Override
	protected void onDestroy() {
		// Unregistered before super.onDestroy so no bus event reaches a destroyed activity.
		EventBus.getDefault().unregister(this);//解除注册
		super.onDestroy();
	}
    @Override
    public void onSaveInstanceState(Bundle outState)
    {
        super.onSaveInstanceState(outState);
    }
	/**
	 * Returns this so the setter can be chained before a picture request.
	 */
	public MainActivity setReceiver(int code){
		mess_receiver=code;
		return this;
	}
	@Override
	protected void sendPicture(String uri) {
		super.sendPicture(uri);
		// The receiver code travels with the URI so subscribers can tell which target the picture
		// is meant for.
		PicUrlMessage message=new PicUrlMessage(uri, mess_receiver);
		EventBus.getDefault().post(message);
	}
	public void czrzSuccess(boolean flag){
		//保存认证状态，并重新生成侧拉菜单
		savePreferenceBoolean("", flag);
		// Rebuilds both item lists from the saved flag, then re-shows the current mode. In ck mode
		// this also switches back to the default page.
		initmenuList();
		listmenu_animation(isck);
	}
	@Override
	public void onLoading(long total, long current, boolean isUploading) {}
	@Override
	public void RequestSuccess(ResponseInfo<String> responseInfo,
			int requestCode) {
		try {
			// Parsing happens before the request-code switch, so a reply that cannot be parsed is
			// caught below and nothing is saved.
			ResultEntity result=ResultEntity.pare(responseInfo.result);
			switch (requestCode) {
						
			case 1:
				// The raw response string is stored only when the parsed result reports success;
				// otherwise the saved route list is left as it was.
				if(result.success){
					HttpUtil.saveObject(getApplicationContext(), responseInfo.result,"roadlist");//保存用户的路线信息
				}
				break;
			
			default:
				break;
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		
	}
	/**
	 * A failed request is ignored, so a network error leaves any saved route list unchanged.
	 */
	@Override
	public void RequestFailure(HttpException error, String msg, int requestCode) {
		
	}
}

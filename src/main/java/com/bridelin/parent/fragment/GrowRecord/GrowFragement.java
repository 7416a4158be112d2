/*
 * Shows a child's growth-record feed with a header (avatar, name, birthday, unpaid-order notice,
 * assessment badge), an optional ad banner and a second assessment tab. onCreateView builds the
 * RecyclerView, a RecAdapter whose single frame comes from getCommonFrame, and a RecModel that
 * pages "weibo/index_v2" and fills the header in its done callback. onViewCreated then fetches the
 * banner. EventBus events and PayFinishedEvent drive full refreshes, single-post refetches through
 * updateWeibo, and removals located by getPositionByWeiboId. The layout must be stored in the view
 * field before initTabClick runs, and the hosting activity must implement GrowAction because
 * setAssessCount reports every badge count to it.
 */
package com.bridelin.parent.fragment.GrowRecord;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.apkfuns.logutils.LogUtils;
import com.squareup.okhttp.Request;
import com.squareup.picasso.Picasso;
import com.bridelin.parent.R;
import com.bridelin.parent.activity.GrowBooklet.OrdersActivity;
import com.bridelin.parent.activity.web.JsonToMapList;
import com.bridelin.parent.activity.web.WebActivity;
import com.bridelin.parent.adapter.ModelAdapter;
import com.bridelin.parent.adapter.RecAdapter;
import com.bridelin.parent.adapter.RecNoData;
import com.bridelin.parent.adapter.Rule;
import com.bridelin.parent.app.AppApplication;
import com.bridelin.parent.config.Config;
import com.bridelin.parent.event.CommonEvent;
import com.bridelin.parent.fragment.BaseFragment;
import com.bridelin.parent.fragment.ClassesSquare.TeacherWeiboActivity;
import com.bridelin.parent.fragment.ClassesSquare.weibo.AudioInstance;
import com.bridelin.parent.fragment.Message.ShowTaskActivity;
import com.bridelin.parent.http.OkHttpClientManager;
import com.bridelin.parent.http.growRecordHttp.GrowRecordBaseModel;
import com.bridelin.parent.http.growRecordHttp.RecModel;
import com.bridelin.parent.minepage.babymanager.BabyManagerAcitivity;
import com.bridelin.parent.mode.EventBusMode.PayFinishedEvent;
import com.bridelin.parent.multi_image_selector.utils.ScreenUtils;
import com.bridelin.parent.utils.DensityUtil;
import com.bridelin.parent.utils.OssImgUtil;
import com.bridelin.parent.utils.SPUtils;
import com.bridelin.parent.utils.StringUtils;
import com.bridelin.parent.utils.TimeUtil;
import com.bridelin.parent.utils.ToastUtils;
import com.bridelin.parent.view.dialog.ConfirmDialog;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class GrowFragement extends BaseFragment{
	RecModel recModel;
	RecAdapter recAdapter;
	RecyclerView recyclerView;
	/**
	 * Holds last_login_time as parsed from each header response in the model's done callback.
	 */
	int last_login=0;
	//第一条的高度，在onScrolled获得
	int firstHeight=0;
	GrowFragement mGrowFragement;
	Boolean isPulishEdit = false;

	//播放音乐的类
	AudioInstance audioInstance=AudioInstance.getInstance();
	/**
	 * EventBus calls this on the main thread once the fragment has registered in onCreateView. It
	 * switches on the event's message code to reload the feed, refetch single posts, or drop rows.
	 */
	public void onEventMainThread(CommonEvent event) {
		switch (event.getMsg()) {
			case CommonEvent.WEIBO_REFRESH:
				//刷新列表事件
				recModel.page=0;
				// Every full refresh here resets page to 0 before init, while the first load in
				// onCreateView sets it to 10.
				recModel.init();
				break;
			case CommonEvent.WEIBO_UPDATE:
				//编辑完动态后重新获取下此条
				String weibo_id=(String)event.getData();
				// The event's data is the edited post's weibo_id string, and that row is refetched
				// and replaced in place.
				updateWeibo(weibo_id,true);
				break;
			case CommonEvent.WEIBO_DRAFT:
				//离线动态上传完毕后刷新列表
				List<Map<String,Object>> list=recAdapter.list;
				// Refetches every row still flagged with is_draft "1" and skips rows without the
				// key. Each refetch uses set rather than insert, so the list size and the loop's
				// indices do not change.
				for(int i=0;i<list.size();i++){
					if(list.get(i).containsKey("is_draft")){
						if(list.get(i).get("is_draft").toString().equals("1")){
							updateWeibo(list.get(i).get("weibo_id").toString(),true);
						}
					}
				}
				break;
			case 5:
				//删除错误的动态
				int type1=Integer.parseInt(recAdapter.list.get(0).get("type").toString());
				// Only the head row is checked: when its type is -1 it is removed, with an
				// item-removed notification.
				if(type1==-1){
					recAdapter.list.remove(0);
					recAdapter.notifyItemRemoved(0);
				}
				break;
			case 12:
				//添加姓名后刷新列表
				recModel.page=0;
				recModel.init();
				break;
			case 14:
				//发送评估状况后刷新列表
				recModel.page=0;
				recModel.init();
				// mPinguHandler exists only after tab 2 has been opened once, so it is refreshed
				// only in that case.
				if(mPinguHandler != null){
					mPinguHandler.refresh();
				}
				break;
			case CommonEvent.ASSESSMENT_COUNT:
				//查看评估时要刷新评估报告未查看数量
				updateCount();
				break;
			case CommonEvent.WEIBO_REMOVE:
				//取消上传动态
				int pos=getPositionByWeiboId((String)event.getData());
				// -1 means the cancelled post is not in the list, and nothing changes.
				if(pos>-1){
					recAdapter.notifyItemRemoved(pos);
					recAdapter.list.remove(pos);
				}
				break;
			case CommonEvent.WEIBO_REFRESH_EDIT:
				isPulishEdit = true ;
				break;
		}
	}
	public void onEventMainThread(PayFinishedEvent event) {
		// A finished payment reloads the feed so the done callback recalculates the unpaid-order
		// notice in the header.
		recModel.init();
	}
	public int scrollY=0;
	//获取评估报告未查看数量
	public void updateCount(){
		// Asks weibo/get_assess_count for the unread count. Only a code of "success" updates the
		// badge, and network errors are ignored without feedback.
		OkHttpClientManager.getAsyn(Config.getJavaBaseHost()+"weibo/get_assess_count", new OkHttpClientManager.ResultCallback<String>() {
			@Override
			public void onError(Request request, Exception e) {

			}
			@Override
			public void onResponse(String response) {
				HashMap<String, Object> res= (HashMap<String, Object>) JsonToMapList.getMap(response);
				if(res.get("code").equals("success")){
					int num=Integer.parseInt(res.get("data").toString());
					setAssessCount(num);
				}
			}
		});
	}
	String to_update_weiboid;
	// 重新获取单条动态并刷新列表
	protected void updateWeibo(final String weibo_id, boolean show_ui) {
		// Fetches one post from weibo/index by id and overwrites its row. show_ui only controls
		// whether the id is remembered in to_update_weiboid.
		if (show_ui) {
			to_update_weiboid = weibo_id;
		}
		HashMap<String, Object> params = new HashMap<>();
		params.put("weibo_id", weibo_id);
		OkHttpClientManager.getAsyn(Config.getJavaBaseHost()+"weibo/index", new OkHttpClientManager.ResultCallback<String>() {
			@Override
			public void onError(Request request, Exception e) {
				ToastUtils.showShortToast(mActivity, "网络错误");
			}

			@Override
			public void onResponse(String response) {
				LogUtils.d("onResponse", response);
				HashMap<String, Object> res = (HashMap<String, Object>) JsonToMapList.getMap(response);
				if (res.get("code").equals("success")) {
					List<Map<String, Object>> newlist = JsonToMapList.getList(JsonToMapList.getMap(res.get("data").toString()).get("list").toString());
					// The position is looked up when the response arrives, not when the request is
					// sent, so rows added or removed in the meantime do not misplace the post. If
					// the id is gone or the response list is empty, nothing is replaced.
					int pos = getPositionByWeiboId(weibo_id);
					if (pos > -1 && newlist.size() > 0) {
						recAdapter.list.set(pos, newlist.get(0));
					}
				} else {
					ToastUtils.showShortToast(mActivity, res.get("msg").toString());
				}

				// The whole adapter is rebound on both success and server error, so any draft
				// overlay is re-evaluated either way.
				recAdapter.notifyDataSetChanged();
			}
		}, params);
	}
	/**
	 * Scans the list linearly and returns the index of the first row whose weibo_id string equals
	 * the argument. Rows without the key are skipped, and a null list or no match gives -1. For
	 * example, ids [a, b, b] searched for b give 1.
	 */
	protected int getPositionByWeiboId( String weibo_id){
		List<Map<String, Object>> mapList = recAdapter.list;
		if(mapList!=null){
			for(int i=0;i<mapList.size();i++){
				if(recAdapter.list.get(i).containsKey("weibo_id")){
					if(recAdapter.list.get(i).get("weibo_id").toString().equals(weibo_id)){
						return i;
					}
				}
			}
		}
		return -1;
	}
	/**
	 * The hosting activity is cast to this type in onCreateView and receives every badge count.
	 */
	public interface GrowAction{
		//刷新评估报告未查看数量
		void setGrowNum(int count);
	}
	GrowAction mGrowAction;
	/**
	 * Pushes the count to the host first, then shows the badge with the number, or hides it for 0;
	 * 3 shows "3". It relies on onCreateView having set mGrowAction and tv_pingu_count.
	 */
	public void setAssessCount(int num){
		//刷新评估报告未查看数量,并更新界面
		mGrowAction.setGrowNum(num);
		if(num == 0){
			tv_pingu_count.setVisibility(View.GONE);
		}else {
			tv_pingu_count.setVisibility(View.VISIBLE);
			tv_pingu_count.setText(num+"");
		}
	}
	/**
	 * Replaced in onCreateView by the stored first_login map, which can be null.
	 */
	HashMap<String, Object> isfirst_parms = new HashMap<>();
	/**
	 * Loads the banner once the view exists, sending the stored user id and token as request
	 * headers.
	 */
	@Override
	public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		final String token= (String) SPUtils.get(AppApplication.getInstance(),"token","");
		HashMap<String, Object> params = new HashMap<String, Object>();
		String userID= SPUtils.get(getActivity(),"userID","").toString();
		params.put("X-User-Id",userID);
		params.put("X-Access-Token",token);
		OkHttpClientManager.getAsynWithHeaders(Config.GROWUP_HOST + "api/v1/banners", new OkHttpClientManager.ResultCallback<String>() {
			@Override
			public void onError(Request request, Exception e) {
				iv_ads.setVisibility(View.GONE);
			}

			@Override
			public void onResponse(String response) {
				LogUtils.d("response:" + response);
				Map<String, Object> bannerResponseMap = JsonToMapList.getMap(response);
				// Both code "200" and message "success" are required; any other response hides the
				// banner.
				if (bannerResponseMap.get("code").toString().equals("200") && bannerResponseMap.get("message").toString().equals("success")) {
					String data = bannerResponseMap.get("data").toString();
					Map<String, Object> dataMap = JsonToMapList.getMap(data);
					if (dataMap != null) {
						// Each field stays null when its key is absent, so the banner's click
						// handler can ignore a banner that has no href.
						bannerUrl = dataMap.get("img_url") == null ? null : dataMap.get("img_url").toString();
						bannerLocation = dataMap.get("location") == null ? null : dataMap.get("location").toString();
						bannerHref = dataMap.get("href") == null ? null : dataMap.get("href").toString();
						if (bannerUrl != null) {
							iv_ads.setVisibility(View.VISIBLE);
							// img_url is relative and gets the Config.img_url prefix; fit() scales
							// the image to the ImageView's size.
							Picasso.with(getContext()).load(Config.img_url + bannerUrl).fit().into(iv_ads);
							// On API 21 and later the window draws the system bar background and
							// tints the status bar grey. isHasAdsBanner is set globally only when
							// an image was loaded.
							if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
								Window window = mActivity.getWindow();
								window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
								window.setStatusBarColor(Color.parseColor("#cccccc"));
							}
							Config.isHasAdsBanner = true;
						}
					}
				} else {
					iv_ads.setVisibility(View.GONE);
				}
			}
		}, params);
	}
	private String bannerUrl;
	private String bannerHref;
	private String bannerLocation;
	private ImageView iv_ads;
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// mActivity and mGrowAction are captured first because every listener and the model below
		// use them. The cast throws if the activity does not implement GrowAction.
		mActivity=getActivity();
		mGrowAction = (GrowAction) mActivity;
		mGrowFragement =GrowFragement.this;
		// The layout is stored in the view field before initTabClick, which looks up the tab views
		// through that field.
		view=inflater.inflate(R.layout.fragement_grow,null) ;

		//广告banner
		iv_ads = (ImageView) view.findViewById(R.id.iv_ads_fragment_grow);
		iv_ads.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (bannerHref != null) {
					Intent intent = new Intent(getActivity(), WebActivity.class);
					Bundle bundle = new Bundle();
					String userID = SPUtils.get(getActivity(), "userID", "").toString();
					// The banner link opens in WebActivity with token, user_id and fromClient=true
					// appended after a "?".
					bundle.putString("httpUrl", bannerHref + "?token=" + SPUtils.get(AppApplication.getInstance(), "token", "") + "&user_id=" + userID + "&fromClient=true");
					intent.putExtras(bundle);
					startActivity(intent);
				}
			}
		});

		tv_pingu_count=(TextView)view.findViewById(R.id.tv_pingu_count);
		tv_tip=(TextView)view.findViewById(R.id.tv_tip);
		isfirst_parms = (HashMap<String, Object>) SPUtils.readObject(AppApplication.getInstance(), "first_login");
		// The tip shows only while the stored Pinggu flag reads "true". After 5000 ms it is hidden
		// and the flag is saved as false, so later starts skip the tip.
		if(isfirst_parms!=null&&isfirst_parms.get("Pinggu").toString().equals("true")){
			tv_tip.setVisibility(View.VISIBLE);
			new Handler().postDelayed(new Runnable() {
				@Override
				public void run() {
					isfirst_parms.put("Pinggu",false);
					SPUtils.saveObject(AppApplication.getInstance(), "first_login", isfirst_parms);
					tv_tip.setVisibility(View.GONE);

				}
			},5000);
		}else{
			tv_tip.setVisibility(View.GONE);
		}

		// Registration is guarded because onCreateView can run again for the same fragment
		// instance, and EventBus rejects a second registration of the same subscriber.
		if(!EventBus.getDefault().isRegistered(this)){
			EventBus.getDefault().register(this);
		}
		initTabClick();
		recyclerView = (RecyclerView) view.findViewById(R.id.list);

		LinearLayout.LayoutParams lp =(LinearLayout.LayoutParams)recyclerView.getLayoutParams();
		// The list gets a fixed height of the screen height minus 100 dp, the same distance the
		// header can scroll away.
		lp.height = ScreenUtils.getScreenSize(mActivity).y- DensityUtil.dip2px(mActivity,100);
		recyclerView.setLayoutParams(lp);
		Map<Integer, Map<String, Object>> mutiViews = new HashMap<Integer, Map<String, Object>>();
		// Only key 1 is registered, which matches the view type that getType returns for every
		// row.
		mutiViews.put(1, getCommonFrame());

		recAdapter = new RecAdapter(mActivity, mutiViews, new RecAdapter.ViewType() {
			@Override
			public int getType(Map<String, Object> data) {
				// type is parsed, but the result is always 1, so all rows share the item_grow
				// frame.
				int type = Integer.parseInt(data.get("type").toString());
				return 1;
			}
		}, RecNoData.NORMAL_SHORT);
		final LinearLayoutManager mLayoutManager = new LinearLayoutManager(mActivity);
		mLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);


		// After the layout manager is set, change animations are turned off so rows updated in
		// place rebind without a cross-fade.
		recyclerView.setLayoutManager(mLayoutManager);
		((SimpleItemAnimator) recyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
		// The model is configured by chained calls: the adapter with list key "list", loading-more
		// with 20, refresh on the content layout, and endpoint weibo/index_v2 with empty params.
		// host and page are assigned afterwards, before the first init.
		recModel = (RecModel) new RecModel(mActivity, new GrowRecordBaseModel.ModelCallBack() {
			@Override
			public void loading() {
			}

			// Runs after each load with the raw response. It fills the header from thumb,
			// child_name, birthday and last_login_time, which must all be present, and optionally
			// from unpay_order_num and assess_count.
			@Override
			public void done(View resultView, String res) {
				view.findViewById(R.id.lt_no_data).setVisibility(View.VISIBLE);
				recyclerView.setVisibility(View.VISIBLE);
				// The no-data panel ends up hidden after a successful load, which clears any retry
				// panel shown earlier by unloading.
				view.findViewById(R.id.lt_no_data).setVisibility(View.GONE);
				HashMap<String, Object> ret = (HashMap<String, Object>) JsonToMapList.getMap(res);
				ImageView iv = (ImageView) view.findViewById(R.id.head_thumb);
				iv.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						// onActivityResult checks for request code 1 to reload the avatar.
						startActivityForResult(new Intent(getContext(), BabyManagerAcitivity.class),1);
					}
				});

				// The order notice appears only when unpay_order_num is present and above 0. A
				// value of 2, for example, shows a notice for two unpaid orders that opens
				// OrdersActivity when tapped.
				if(ret.containsKey("unpay_order_num")&&Integer.parseInt(ret.get("unpay_order_num").toString())>0){
					view.findViewById(R.id.lt_order).setVisibility(View.VISIBLE);
					TextView tv=(TextView)view.findViewById(R.id.tv_order);
					tv.setText("您有"+ret.get("unpay_order_num").toString()+"笔待支付的订单");
					view.findViewById(R.id.lt_order).setOnClickListener(new View.OnClickListener() {
						@Override
						public void onClick(View v) {
							Intent intent = new Intent(mActivity, OrdersActivity.class);
							startActivity(intent);
						}
					});
				}else{
					view.findViewById(R.id.lt_order).setVisibility(View.GONE);
				}
				OssImgUtil.setImage(iv, ret.get("thumb").toString(),150,150);
				TextView tv_name = (TextView) view.findViewById(R.id.header_name);
				tv_name.setText(ret.get("child_name").toString());
				TextView tv_birth = (TextView) view.findViewById(R.id.header_birthday);
				tv_birth.setText(ret.get("birthday").toString());

				last_login = Integer.parseInt(ret.get("last_login_time").toString());
				//评估不全的
				if(ret.containsKey("assess_count")){
					int assess_count=Integer.parseInt(ret.get("assess_count").toString());
					setAssessCount(assess_count);
				}
			}

			@Override
			public void unloading(Message msg) {
				switch (msg.what) {
					// A what of -1 marks a failed load: the no-data panel is shown, and tapping it
					// calls init again. Other codes are ignored.
					case -1: {
						//加载数据失败
						view.findViewById(R.id.lt_no_data).setVisibility(View.VISIBLE);
						view.findViewById(R.id.lt_no_data).setOnClickListener(new View.OnClickListener() {
							@Override
							public void onClick(View v) {
								recModel.init();
							}
						});
						recyclerView.setVisibility(View.VISIBLE);
						break;
					}
					default:
						break;
				}
			}
		}).setAdapter(recAdapter, recyclerView, "list")
				.setLoadingMore(20)
				.setRefresh((LinearLayout) view.findViewById(R.id.content))
				.setIntrance("weibo/index_v2").setParams(new HashMap<String, String>());
		//当划动屏幕时顶部跟着移动
		recModel.setOnScrolledListener(new RecModel.OnScrolledListener() {
			// Moves the header up by two thirds of the list's estimated scroll distance, capped at
			// 100 dp, by giving rl_header a negative top margin.
			@Override
			public void onScrolled(int dy, RecyclerView recyclerView) {
				try {
					int line_height;
					int sy;

					int position = mLayoutManager.findFirstVisibleItemPosition();
					View firstVisiableChildView = mLayoutManager.findViewByPosition(position);

					// The distance is estimated from row heights, not summed from dy: every row
					// after the first is assumed to be as tall as the current first visible row.
					int itemHeight = firstVisiableChildView.getHeight();
					if (firstHeight == 0) {
						firstHeight = itemHeight;
					}
					// At row 0 with its top at -60 px, the shift is (0 + 60) * 2 / 3 = 40 px. With
					// firstHeight 300, a row height of 200, position 2 and top -50, the estimate
					// is 200 + 300 + 50 = 550, so sy is 366 before the cap.
					if (position == 0) {
						line_height = position * itemHeight;
						sy = (line_height - firstVisiableChildView.getTop()) * 2 / 3;
					} else {
						line_height = (position - 1) * itemHeight + firstHeight;
						sy = (line_height - firstVisiableChildView.getTop()) * 2 / 3;

					}
					// The cap keeps the margin at or above -100 dp, so the header never moves
					// beyond the space the list height reserved for it.
					if (sy > DensityUtil.dip2px(mActivity, 100)) {
						sy = DensityUtil.dip2px(mActivity, 100);
					}


					LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) view.findViewById(R.id.rl_header).getLayoutParams();
					// Once the header is fully hidden at -100 dp, further scrolling skips the
					// relayout; any smaller offset is applied.
					if (sy != DensityUtil.dip2px(mActivity, 100) || lp.topMargin != 0 - DensityUtil.dip2px(mActivity, 100)) {
						lp.setMargins(0, 0 - sy, 0, 0);

						view.findViewById(R.id.rl_header).setLayoutParams(lp);
					}
				}catch (Exception e){
					// Exceptions are only printed, such as when no child is visible and
					// findViewByPosition returns null, so scrolling never crashes the fragment.
					e.printStackTrace();
				}

			}
		});
		// The meaning of page belongs to RecModel; this first load sets it to 10, while refresh
		// events set it to 0.
		recModel.page = 10;
		recModel.host = Config.getJavaBaseHost();

		// init runs last so the adapter, listeners, host and page are all in place before the
		// first request.
		recModel.init();
		return view;
	}
	View view;
	int curent=1;
	/**
	 * curent is 1 for the feed and 2 for assessment. Each tab reacts only when switching away from
	 * the other one, toggling the underlines and the two content panes.
	 */
	void  initTabClick(){
		view.findViewById(R.id.tab_1).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				if(curent==2){
					curent=1;
					GrowFragement.this.view.findViewById(R.id.tab_line_1).setVisibility(View.VISIBLE);
					GrowFragement.this.view.findViewById(R.id.tab_line_2).setVisibility(View.GONE);
					GrowFragement.this.view.findViewById(R.id.content).setVisibility(View.VISIBLE);
					GrowFragement.this.view.findViewById(R.id.content2).setVisibility(View.GONE);
				}

			}
		});
		view.findViewById(R.id.tab_2).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				if(curent==1){
					curent=2;
					GrowFragement.this.view.findViewById(R.id.tab_line_1).setVisibility(View.GONE);
					GrowFragement.this.view.findViewById(R.id.tab_line_2).setVisibility(View.VISIBLE);
					GrowFragement.this.view.findViewById(R.id.content).setVisibility(View.GONE);
					GrowFragement.this.view.findViewById(R.id.content2).setVisibility(View.VISIBLE);
					// The assessment pane's PinguHandler is built on the first switch to tab 2 and
					// reused afterwards.
					if(mPinguHandler==null){
						mPinguHandler=	new PinguHandler(mActivity,GrowFragement.this.view.findViewById(R.id.content2),mGrowFragement);
					}
				}
			}
		});
	}
	PinguHandler mPinguHandler;
	/**
	 * Opens TeacherWeiboActivity with the post id and a type int. Rows pass 2 for their own post
	 * and 1 for the original behind a collected post.
	 */
	public void openWeibo(String weibo_id,int type){
		Bundle bundle = new Bundle();
		bundle.putString("weibo_id", weibo_id);
		bundle.putInt("type",  type);
		Intent intent = new Intent(mActivity, TeacherWeiboActivity.class);
		intent.putExtras(bundle);
		startActivity(intent);
	}
	/**
	 * Builds the frame for view type 1: the item_grow layout plus a ModelAdapter. Its four view
	 * ids, field names and Rules pair up by position, and each rule fills one section of the row.
	 */
	HashMap<String,Object> getCommonFrame(){
		HashMap<String,Object> frame=new HashMap<String, Object>();
		frame.put("resource", R.layout.item_grow);
		//用adapter处理数据
		ModelAdapter modelAdapter = new ModelAdapter();
		// Rule one receives the author JSON as res, and the other three parse res as the post
		// type.
		modelAdapter.setFields(new int[]{R.id.lt_wrapper,
				R.id.lt_guardian,
				R.id.lt_collect,
				R.id.lt_add_story}, new String[]{"author","type","type","type"}, new Rule[]{
				//第一处理
				new Rule(new Rule.HandlerView() {
					// Fills the row head: click handling, avatar, name, time, privacy label, title
					// and body, then the upload overlay and the cancel action.
					@Override
					public void setView(String res, final View itemView, final Map<String, Object> item_data) {
						itemView.setOnClickListener(new View.OnClickListener() {
							@Override
							public void onClick(View view) {
								// Rows still uploading (is_draft "1") only show a toast and cannot
								// be opened.
								if(item_data.containsKey("is_draft")){
									if(item_data.get("is_draft").toString().equals("1")){
										ToastUtils.showShortToast(mActivity,"该动态正在上传中，请稍后");
										return ;
									}
								}
								final String weibo_id= item_data.get("weibo_id").toString();
								// A row tagged "1" also has its background reset to white when it
								// is tapped, before the post opens.
								if(itemView.getTag().equals("1")){
									itemView.setBackgroundColor(Color.parseColor("#ffffff"));
								}
								openWeibo(weibo_id,2);
							}
						});
						ImageView iv = (ImageView) itemView.findViewById(R.id.thumb);
						TextView tv_name = (TextView) itemView.findViewById(R.id.name);
						TextView tv_create_time = (TextView) itemView.findViewById(R.id.tv_create_time);
						TextView tv_title = (TextView) itemView.findViewById(R.id.tv_title);
						TextView tv_content = (TextView) itemView.findViewById(R.id.tv_content);
						View lt_lock = itemView.findViewById(R.id.lt_lock);
						TextView tv_lock = (TextView) itemView.findViewById(R.id.tv_lock);

						// Private posts show a lock. A non-empty done_task widens the label from
						// family only to family and teachers.
						if (item_data.containsKey("is_private") && item_data.get("is_private").equals("1")) {
							lt_lock.setVisibility(View.VISIBLE);
							if (item_data.containsKey("done_task") && !item_data.get("done_task").equals("")) {
								tv_lock.setText("仅家人和老师可见");
							} else {
								tv_lock.setText("仅家人可见");
							}
						} else {
							lt_lock.setVisibility(View.GONE);
						}
						int type = Integer.parseInt(item_data.get("type").toString());
						//筛选出收集类
						if (type == 13) {
							// Type 13 is a collected post. The author comes from the first story's
							// create_user, where create_type "2" selects mythumb over thumb. The
							// body is the first story followed by each later story as "
							// |role:content", so stories "hi" by Mum and "ok" by Dad give "hi
							// |Dad:ok".
							List<Map<String, Object>> storys = JsonToMapList.getList(item_data.get("storys").toString());
							int length = 0;
							HashMap<String,Object> author=(HashMap<String, Object>) JsonToMapList.getMap(storys.get(length).get("create_user").toString());
							if(author.get("create_type").equals("2")){
								OssImgUtil.setImage(iv, author.get("mythumb").toString(),108,108);
							}else{
								OssImgUtil.setImage(iv, author.get("thumb").toString(),108,108);
							}
							tv_name.setText(author.get("role").toString());
							tv_create_time.setText(TimeUtil.friendlydata_time(item_data.get("create_time").toString()));
							tv_title.setVisibility(View.GONE);
							String content = storys.get(length).get("content").toString();
							if (storys.size() >= 2) {
								for (int i = 1 + length; i < storys.size(); i++) {
									HashMap<String, Object> create_user = (HashMap<String, Object>) JsonToMapList.getMap(storys.get(i).get("create_user").toString());
									content += "<font color=\"#333333\"> |" + create_user.get("role").toString() + "</font>:" + StringUtils.toHtml(storys.get(i).get("content").toString());
								}
							}
							tv_content.setVisibility(View.VISIBLE);
							tv_content.setText(Html.fromHtml(content));
						}else{
							// Other types read the author JSON passed as res. A create_type of 1
							// shows full_name, and any other value shows role.
							HashMap<String, Object> author = (HashMap<String, Object>) JsonToMapList.getMap(res);

							OssImgUtil.setImage(iv, author.get("thumb").toString(),108,108);

							int create_type = Integer.parseInt(author.get("create_type").toString());
							if (create_type == 1) {
								//老师
								tv_name.setText(author.get("full_name").toString());
							} else {
								//家长
								tv_name.setText(author.get("role").toString());
							}
							tv_create_time.setText(TimeUtil.friendlydata_time(item_data.get("create_time").toString()));
							String title ;
							if(item_data.containsKey("title")){
								title=item_data.get("title").toString();
							}else{
								title="";
							}

							// A title tied to a task (non-empty done_task) is blue, wrapped as
							// #title#, and opens ShowTaskActivity with done_task as the weibo_id
							// extra. Otherwise the title is plain dark text.
							if(!"".equals(title)){
								tv_title.setVisibility(View.VISIBLE);
								if(item_data.containsKey("done_task") && item_data.get("done_task") != null && !"".equals(item_data.get("done_task").toString())){
									tv_title.setTextColor(Color.parseColor("#4a90e2"));
									title = "#"+title+"#";
									tv_title.setOnClickListener(new View.OnClickListener() {
										@Override
										public void onClick(View view) {
											Intent intent = new Intent(mActivity, ShowTaskActivity.class);
											intent.putExtra("weibo_id",item_data.get("done_task").toString());
											startActivity(intent);
										}
									});
								}else{
									tv_title.setTextColor(Color.parseColor("#333333"));
								}
								tv_title.setText(title);
							}else{
								tv_title.setVisibility(View.GONE);
							}

							// The post's own content goes through StringUtils.toHtml, then each
							// story is appended with its author's role inside a font tag.
							String content = StringUtils.toHtml(item_data.get("content").toString());
							//拼接上评论
							if(item_data.containsKey("storys")){
								if(!item_data.get("storys").toString().equals("")){
									List<Map<String, Object>>  storys = JsonToMapList.getList(item_data.get("storys").toString());
									if (storys.size() > 0) {
										for (int i = 0;i< storys.size(); i++) {
											HashMap<String, Object> create_user = (HashMap<String, Object>) JsonToMapList.getMap(storys.get(i).get("create_user").toString());
											content += "<font color=\"#333333\"> |" + create_user.get("role").toString() + "</font>:" + StringUtils.toHtml(storys.get(i).get("content").toString());
										}
									}
								}
							}
							// Type 3 with parent_info shows the parent's title when it is
							// non-empty. A non-empty parent content replaces the whole body,
							// stories included.
							if (type == 3 && item_data.containsKey("parent_info")) {

								HashMap<String, Object> parent = (HashMap<String, Object>) JsonToMapList.getMap(item_data.get("parent_info").toString());
								if(!parent.get("title").toString().equals("")){
									tv_title.setVisibility(View.VISIBLE);
									tv_title.setText(parent.get("title").toString());
								}
								if(!parent.get("content").equals("")){
									content =StringUtils.toHtml(parent.get("content").toString());
								}
							}
							// An empty body hides the text view; otherwise setContent colours the
							// @mentions.
							if (content.equals("")) {
								tv_content.setVisibility(View.GONE);
							} else {
								tv_content.setVisibility(View.VISIBLE);
								setContent(tv_content, content);
							}
						}
						//上传中的遮罩
						LinearLayout ll_upload =(LinearLayout)itemView.findViewById(R.id.item_uploadweibo_fragment_grow);
						// 取消上传的文字
						TextView tv_delete=(TextView) itemView.findViewById(R.id.item_delelteweibo_grow);
						ImageView iv_delete = (ImageView) itemView.findViewById(R.id.item_iv_grow);
						// The delete icon's visibility changes only when both the title and pics
						// keys exist; otherwise it keeps whatever state the recycled view last
						// had.
						if(item_data.containsKey("title")&&item_data.containsKey("pics")){
							if(!"".equals(item_data.get("title").toString()) && !"".equals(item_data.get("pics").toString())){

								iv_delete.setVisibility(View.VISIBLE);
							}else{
								iv_delete.setVisibility(View.GONE);
							}
						}

						// Cancelling an upload asks for confirmation, then posts the id to
						// weibo/removeweibo. On success it broadcasts WEIBO_REMOVE, which this
						// fragment's event handler uses to drop the row.
						tv_delete.setOnClickListener(new View.OnClickListener() {
							@Override
							public void onClick(View v) {
								final ConfirmDialog confirmDialog=new ConfirmDialog(mActivity);
								confirmDialog.show(new ConfirmDialog.OnConfirmListener() {
									@Override
									public void onConfirm() {

										HashMap<String, Object> params = new HashMap<String, Object>();
										params.put("weibo_id", item_data.get("weibo_id").toString());
										OkHttpClientManager.postAsyn(Config.getJavaBaseHost() + "weibo/removeweibo", new OkHttpClientManager.ResultCallback<String>() {
											@Override
											public void onError(Request request, Exception e) {
												ToastUtils.showShortToast(mActivity, "网络连接失败");

											}

											@Override
											public void onResponse(String response) {
												HashMap<String, Object> res = (HashMap<String, Object>) JsonToMapList.getMap(response);
												if (res.get("code").equals("success")) {
													ToastUtils.showShortToast(mActivity, "取消成功");

													CommonEvent commonEvent=new CommonEvent(CommonEvent.WEIBO_REMOVE,item_data.get("weibo_id").toString());
													EventBus.getDefault().post(commonEvent);
												} else {
													ToastUtils.showShortToast(mActivity, "取消失败");
												}

											}

										}, params);

									}

									@Override
									public void onCancle() {

									}
								}, new CharSequence[]{"是否取消上传此条动态？", "确定", "取消"});
							}
						});
						// The overlay is shown only for drafts whose create_id starts with "g_".
						// It is sized in a posted runnable because the row's measured height is
						// known only after layout.
						if (item_data.get("create_id").toString().startsWith("g_") && item_data.containsKey("is_draft") && item_data.get("is_draft").toString().equals("1")) {
							itemView.post(new Runnable() {
								@Override
								public void run() {
									RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, itemView.getMeasuredHeight());
									ll_upload.setLayoutParams(params);
									ll_upload.setVisibility(View.VISIBLE);
								}
							});

						} else {
							// Other rows hide the overlay explicitly, since a recycled view may
							// still carry a previous draft's overlay.
							ll_upload.setVisibility(View.GONE);

						}
					}
				}),
				//第二处理
				new Rule(new Rule.HandlerView() {
					// Draws the media section for every type except 13: an optional audio bar and
					// up to four thumbnails.
					@Override
					public void setView(String res, View itemView, Map<String, Object> item_data) {
						int type = Integer.parseInt(res);

						if (type != 13) {
							itemView.setVisibility(View.VISIBLE);
							ImageView iv1 = (ImageView) itemView.findViewById(R.id.pic_1);
							ImageView iv2 = (ImageView) itemView.findViewById(R.id.pic_2);
							FrameLayout ft3 = (FrameLayout) itemView.findViewById(R.id.ft_3);
							FrameLayout ft4 = (FrameLayout) itemView.findViewById(R.id.ft_4);
							boolean has_audio=false;
							if (item_data.containsKey("audio") && item_data.get("audio") != null && !"".equals(item_data.get("audio").toString())) {
								itemView.findViewById(R.id.lt_audio).setVisibility(View.VISIBLE);
								final ImageView iv_audio = (ImageView) itemView.findViewById(R.id.iv_audio);
								itemView.findViewById(R.id.lt_audio).setOnClickListener(new View.OnClickListener() {
									@Override
									public void onClick(View v) {
										// Tapping the bar stops playback when this row's audio is
										// the one playing. Otherwise it starts this audio and
										// swaps the icon through the listener callbacks.
										if (audioInstance.playing && audioInstance.saudio.equals(item_data.get("audio"))) {
											//暂停
											iv_audio.setImageResource(R.drawable.icon_big_audio_play);
											audioInstance.stop();
										} else {
											//播放
											audioInstance.play(item_data.get("audio").toString(), new AudioInstance.AudioListener() {
												@Override
												public void onLoading() {
												}

												@Override
												public void onPlaying(int second) {

												}

												@Override
												public void onPlay() {
													iv_audio.setImageResource(R.drawable.icon_big_audio_stop);
												}

												@Override
												public void onStop() {
													iv_audio.setImageResource(R.drawable.icon_big_audio_play);
												}

												@Override
												public void onError() {
													ToastUtils.showShortToast(getActivity(),"网络路径错误");
												}
											});
										}
									}
								});
								// has_audio decides below whether the third slot or the fourth
								// slot carries the overflow count.
								has_audio=true;
							} else {
								itemView.findViewById(R.id.lt_audio).setVisibility(View.GONE);
							}
							//有照片
							if (!item_data.containsKey("pics")) {
								iv1.setVisibility(View.GONE);
								iv2.setVisibility(View.GONE);
								ft3.setVisibility(View.GONE);
								ft4.setVisibility(View.GONE);
							} else {
								List<Map<String, Object>> pics = JsonToMapList.getList(item_data.get("pics").toString());
								int thumb_count = pics.size();
								// One to three pictures fill slots in order. With more than three
								// pictures and audio, slot 3 shows "+ (count - 2)", so 6 pictures
								// give "+ 4". Without audio, slot 4 shows the fourth picture and,
								// past four, "+ (count - 3)", so 6 pictures give "+ 3".
								if (thumb_count >= 1) {
									iv1.setVisibility(View.VISIBLE);
									OssImgUtil.setImage(iv1, pics.get(0).get("src").toString(),200,200);
									if (thumb_count >= 2) {
										//显示第二张
										iv2.setVisibility(View.VISIBLE);
										OssImgUtil.setImage(iv2, pics.get(1).get("src").toString(),200,200);
										if (thumb_count >= 3) {
											// 显示第3张
											ft3.setVisibility(View.VISIBLE);
											ft3.findViewById(R.id.pic_3).setVisibility(View.VISIBLE);
											ImageView iv3 = (ImageView) ft3.findViewById(R.id.pic_3);
											OssImgUtil.setImage(iv3, pics.get(2).get("src").toString(),200,200);
											if (thumb_count == 3) {
												ft3.findViewById(R.id.lt_3).setVisibility(View.GONE);
												ft4.setVisibility(View.GONE);
											} else {
												if(has_audio){
													//用第三张来显示其余部分
													ft3.findViewById(R.id.lt_3).setVisibility(View.VISIBLE);
													TextView tv = (TextView) ft3.findViewById(R.id.tv_3);
													tv.setText("+ " + (thumb_count - 2));
													ft4.setVisibility(View.GONE);
												}else{
													ft4.setVisibility(View.VISIBLE);
													ft3.findViewById(R.id.lt_3).setVisibility(View.GONE);
													ft4.findViewById(R.id.lt_4).setVisibility(View.VISIBLE);
													ImageView iv4 = (ImageView) ft4.findViewById(R.id.pic_4);
													iv4.setVisibility(View.VISIBLE);
													OssImgUtil.setImage(iv4, pics.get(3).get("src").toString(),200,200);
													if (thumb_count == 4) {
														ft4.findViewById(R.id.lt_4).setVisibility(View.GONE);
													} else {
														TextView tv = (TextView) ft4.findViewById(R.id.tv_4);
														tv.setText("+ " + (thumb_count - 3));
													}
												}
											}
										} else {
											ft3.setVisibility(View.GONE);
											ft4.setVisibility(View.GONE);
										}
									} else {
										iv2.setVisibility(View.GONE);
										ft3.setVisibility(View.GONE);
										ft4.setVisibility(View.GONE);
									}
								} else {
									iv1.setVisibility(View.GONE);
									iv2.setVisibility(View.GONE);
									ft3.setVisibility(View.GONE);
									ft4.setVisibility(View.GONE);
								}

							}
						}else{
							// Type 13 hides this section because rule three draws its media.
							itemView.setVisibility(View.GONE);
						}
					}
				}),
				//第三处理
				new Rule(new Rule.HandlerView() {
					// Runs only for type 13. It shows the source author's name linking to the
					// parent post, the parent's title in 《》 followed by its content, and up to
					// four photos.
					@Override
					public void setView(String res, View itemView, Map<String, Object> item_data) {
						int type = Integer.parseInt(res);
						if (type == 13) {
							TextView tv_from = (TextView) itemView.findViewById(R.id.tv_from);
							HashMap<String, Object> author = (HashMap<String, Object>) JsonToMapList.getMap(item_data.get("author").toString());
							tv_from.setText("采自" + author.get("full_name").toString() + "的记录");
							tv_from.setOnClickListener(new View.OnClickListener() {
								@Override
								public void onClick(View v) {
									String weibo_id = item_data.get("parent_id").toString();
									openWeibo(weibo_id,1);
								}
							});
							itemView.setVisibility(View.VISIBLE);
							String scontent = "";
							HashMap<String, Object> parent = (HashMap<String, Object>) JsonToMapList.getMap(item_data.get("parent_info").toString());
							if (!parent.get("title").toString().equals("")) {
								scontent = scontent + "《" + parent.get("title").toString() + "》";
							}
							if (!parent.get("content").equals("")) {
								scontent =scontent+ parent.get("content").toString();
							}
							TextView tv_collect = (TextView) itemView.findViewById(R.id.tv_collect);
							if (!scontent.equals("")) {
								tv_collect.setVisibility(View.VISIBLE);
								tv_collect.setText(scontent);
							} else {
								tv_collect.setVisibility(View.GONE);
							}

							// All four slots are hidden first and collected in order, so the loop
							// below reveals exactly as many as there are pictures, up to four.
							ArrayList<View> photoviews = new ArrayList<>();
							ImageView photo_1 = ((ImageView) itemView.findViewById(R.id.photo_1));
							photo_1.setVisibility(View.GONE);
							photoviews.add(photo_1);
							ImageView photo_2 = ((ImageView) itemView.findViewById(R.id.photo_2));
							photo_2.setVisibility(View.GONE);
							photoviews.add(photo_2);
							ImageView photo_3 = ((ImageView) itemView.findViewById(R.id.photo_3));
							photo_3.setVisibility(View.GONE);
							photoviews.add(photo_3);
							FrameLayout ft_photo_4 = (FrameLayout) itemView.findViewById(R.id.ft_photo_4);
							ft_photo_4.setVisibility(View.GONE);
							photoviews.add(ft_photo_4);
							if (item_data.containsKey("pics")) {
								List<Map<String, Object>> pics = JsonToMapList.getList(item_data.get("pics").toString());
								// At most four slots are filled. The fourth is a frame that,
								// beyond four pictures, overlays the total count, so 7 pictures
								// show "+ 7".
								int thumb_count = pics.size() > 4 ? 4 : pics.size();
								for (int i = 0; i < thumb_count; i++) {
									View pv = photoviews.get(i);
									if (pv instanceof ImageView) {
										ImageView iv = (ImageView) pv;
										pv.setVisibility(View.VISIBLE);
										OssImgUtil.setImage(iv, pics.get(i).get("src").toString(),150,150);
									} else {
										FrameLayout ft = (FrameLayout) pv;
										ft.setVisibility(View.VISIBLE);
										ImageView iv = (ImageView) ft.findViewById(R.id.photo_4);
										OssImgUtil.setImage(iv, pics.get(i).get("src").toString(),150,150);
										if (pics.size() > 4) {
											ft.findViewById(R.id.lt_photo_4).setVisibility(View.VISIBLE);
											TextView tv = (TextView) ft.findViewById(R.id.tv_photo_4);
											tv.setText("+ " + pics.size());
										} else {
											ft.findViewById(R.id.lt_photo_4).setVisibility(View.GONE);
										}
									}
								}
							}

						}else{
							itemView.setVisibility(View.GONE);
						}
					}
				}),

				//第四处理
				new Rule(new Rule.HandlerView() {
					// Offers an add-story prompt only for posts with no content, no stories, and a
					// create_id other than "g_" plus the current user's id. Tapping it opens
					// AddStoryActivity for that post with a max of "500".
					@Override
					public void setView(String res, View itemView, Map<String, Object> item_data) {
						String content = "";
						if (item_data.containsKey("content")) {
							content = item_data.get("content").toString();
						}
						List<Map<String, Object>> storys = new ArrayList<>();
						if (item_data.containsKey("storys")) {
							storys = JsonToMapList.getList(item_data.get("storys").toString());
						}
						if (content.equals("") && storys.size() == 0 && !item_data.get("create_id").toString().equals("g_"+ SPUtils.getUserId(mActivity))) {
							itemView.setVisibility(View.VISIBLE);
							itemView.setOnClickListener(new View.OnClickListener() {
								@Override
								public void onClick(View view) {
									Intent intent = new Intent(mActivity, AddStoryActivity.class);
									Bundle bundle = new Bundle();
									bundle.putString("title", "添加宝贝故事");
									bundle.putString("placeholder", "添加宝贝故事...");
									bundle.putString("max", "500");
									bundle.putString("weibo_id", item_data.get("weibo_id").toString());
									intent.putExtras(bundle);
									startActivity(intent);
								}
							});
						}else{
							itemView.setVisibility(View.GONE);
						}
					}
				})
		});
		frame.put("adapter", modelAdapter);
		return frame;
	}
	Activity mActivity;
	TextView tv_pingu_count;
	TextView tv_tip;

	/**
	 * 设置文章内容，内容中对于名字的特殊处理显示
     */
	void setContent(TextView all_content,String res){
		//处理名字文字为蓝色
		String regex = "@[^\\s]+\\s?";

		// Wraps every @mention in a blue font tag, then renders the text as HTML. The pattern
		// takes @, the following run of non-whitespace and at most one trailing whitespace, so "hi
		// @Amy ok" yields "@Amy ", which becomes a blue span. All matches are collected before any
		// replacement, and each replace covers every occurrence of that text.
		Pattern p = Pattern.compile(regex);
		Matcher m = p.matcher(res);

		ArrayList<String> toreplace = new ArrayList<>();
		while (m.find()) {
			String o = res.substring(m.start(), m.end());
			toreplace.add(o);
		}
		for (int i = 0; i < toreplace.size(); i++) {
			res = res.replace(toreplace.get(i), "<font color=\"#4a90e2\">"+StringUtils.toHtml(toreplace.get(i))+"</font>");
		}


		all_content.setText(Html.fromHtml(res));
	}

	/**
	 * Handles the return from BabyManagerAcitivity (request code 1). A non-empty imgPath reloads
	 * the header avatar from Config.img_url followed by that path.
	 */
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (requestCode == 1 && data!=null){
			if(!TextUtils.isEmpty(data.getStringExtra("imgPath"))&&data.getStringExtra("imgPath")!=null){
				ImageView iv = (ImageView) view.findViewById(R.id.head_thumb);
				Picasso.with(getContext()).load(Config.img_url + data.getStringExtra("imgPath")).into(iv);
			}
		}
	}
}

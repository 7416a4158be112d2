/*
 * Collects a phone number, plus a typed role name for the 自定义 choice, and posts them to
 * group/addmember to add a family member. The role picked on the list screen arrives as the "role"
 * extra and selects the icon and label. Two text watchers keep role, phone and en_publish in step.
 * The title bar's right button is grey until both inputs are valid and orange after that, and it
 * sends the request only while en_publish is true. On success, a FAMILY_UPDATE event carrying the
 * role is posted on EventBus and the screen closes.
 */
package com.bridelin.parent.activity.commActivity;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.squareup.okhttp.Request;
import com.bridelin.parent.R;
import com.bridelin.parent.activity.baseActivity.BaseCompactActivity;
import com.bridelin.parent.activity.web.JsonToMapList;
import com.bridelin.parent.config.Config;
import com.bridelin.parent.event.CommonEvent;
import com.bridelin.parent.http.OkHttpClientManager;
import com.bridelin.parent.utils.RegexUtils;
import com.bridelin.parent.utils.SystemUtil;
import com.bridelin.parent.utils.ToastUtils;
import com.bridelin.parent.view.AppTitleBar;

import de.greenrobot.event.EventBus;

import java.util.HashMap;
import java.util.Timer;
import java.util.TimerTask;

public class InviateAddRole extends BaseCompactActivity {
	Activity mActivity;
	public AppTitleBar mAppTitleBar;
	/**
	 * Maps each of the seven role labels to its icon. initView looks up the incoming role here and
	 * unboxes the result, so the label must be one of these keys.
	 */
	HashMap<String,Integer> role_img=new HashMap();
	String role,phone;
	/**
	 * True only when the phone passes RegexUtils.checkMobile and role is non-empty. Both watchers
	 * recompute it together with the button colour.
	 */
	boolean en_publish=false;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_add_role);
		mActivity=this;
		
		role_img.put("妈妈", R.drawable.icon_srole_1);
		role_img.put("爸爸", R.drawable.icon_srole_2);
		role_img.put("奶奶", R.drawable.icon_srole_3);
		role_img.put("爷爷", R.drawable.icon_srole_4);
		role_img.put("外婆", R.drawable.icon_srole_5);
		role_img.put("外公", R.drawable.icon_srole_6);
		role_img.put("自定义", R.drawable.icon_srole_7);
		
		initTitle();
		initView();
	}
	
	void initTitle(){
		mAppTitleBar=(AppTitleBar) findViewById(R.id.viewTitleBar);
		mAppTitleBar.setTitleColor(getResources().getColor(R.color.all_title));
		mAppTitleBar.setRightTitle("添加");
		mAppTitleBar.setRightTitleColor(Color.parseColor("#cccccc"));
		mAppTitleBar.setTitle("添加家人");
		mAppTitleBar.setLeftBtnVisible(true);
		mAppTitleBar.setClickBack(new AppTitleBar.CallBackInterface() {

            @Override
            public void callBackFunction(View view) {
                switch (view.getId()) {
                    case R.id.button_backward:
                        finish();
                        break;
                    case R.id.ll_forward:
                    	// Taps while the button is disabled are ignored without any message.
                    	if(en_publish){
                    		HashMap<String,Object> params= new HashMap<>();
                            params.put("role", role);
                            params.put("phone", phone);
                            roateDialog.setTxt("保存中");
                            roateDialog.show();
                            // The request carries the current role and phone. The dialog opened
                            // above is dismissed on both error and response.
                            OkHttpClientManager.postAsyn(Config.getJavaBaseHost()+"group/addmember", new OkHttpClientManager.ResultCallback<String>() {
                                @Override
                                public void onError(Request request, Exception e) {
                                	ToastUtils.showShortToast(mActivity,"网络错误");
                                	roateDialog.dimissDialog();
                                }
                                @Override
                                public void onResponse(String response) {
                                	roateDialog.dimissDialog();
                                	HashMap<String, Object> res=(HashMap<String, Object>) JsonToMapList.getMap(response);
                        			// The reply is read as a map and its code is compared with
                        			// "success". Any other code shows the server's msg and keeps
                        			// the screen open for another try.
                        			if(res.get("code").equals("success")){
                        				ToastUtils.showShortToast(mActivity,"添加成功");
                        				//刷新家庭列表
                						CommonEvent event =new CommonEvent(CommonEvent.FAMILY_UPDATE, role);
                						// For a custom role the event carries the typed name, not
                						// 自定义, so the list screen records the actual name.
                						EventBus.getDefault().post(event);
                        				finish();
                        			}else{
                        				ToastUtils.showShortToast(mActivity,res.get("msg").toString());
                        			}
                                }
                            },params);
                    	}
                        break;
                    default:
                        break;
                }
            }
        });
	}
	
	void initView(){
		// The incoming label sets the icon and text before the custom-role handling below, so 自定义
		// itself is shown as the label.
		role=getIntent().getStringExtra("role");
		ImageView iv=(ImageView) findViewById(R.id.iv_role_img);
		iv.setImageResource(role_img.get(role));
		TextView tv_role=(TextView) findViewById(R.id.tv_role);
		tv_role.setText(role);
		
		if(role.equals("自定义")){
			// Clearing role keeps the add button disabled until a name is typed. From here on,
			// role follows the edit text.
			role="";
			EditText et_role=(EditText) findViewById(R.id.et_role);
			et_role.setVisibility(View.VISIBLE);
			et_role.addTextChangedListener(new TextWatcher() {
				@Override
				public void onTextChanged(CharSequence s, int start, int before, int count) {
				}

				@Override
				public void beforeTextChanged(CharSequence s, int start, int count, int after) {
				}

				@Override
				public void afterTextChanged(Editable s) {
					role=s.toString();
					// phone stays null until the phone field first changes, which is why it is
					// null-checked here.
					if(phone!=null && RegexUtils.checkMobile(phone) && !role.equals("")){
						en_publish=true;
						mAppTitleBar.setRightTitleColor(Color.parseColor("#f9913d"));
					}else{
						en_publish=false;
						mAppTitleBar.setRightTitleColor(Color.parseColor("#cccccc"));
					}
				}
			});
		}
		
		final EditText et_phone_number=(EditText) findViewById(R.id.et_phone_number);
		final EditText et_role=(EditText) findViewById(R.id.et_role);
	    // After a 200 ms delay, the keyboard is requested for the role field on the Timer's own
	    // thread. Cancelling after that single run lets the timer thread end.
	    final Timer timer = new Timer();
		TimerTask timerTask = new TimerTask() {
	        @Override
	        public void run() {
	        	SystemUtil.ShowKeyboard(et_role);
	        	timer.cancel();
	        }
	    };
	    timer.schedule(timerTask, 200);
		
		et_phone_number.addTextChangedListener(new TextWatcher() {
			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {
			}

			@Override
			public void afterTextChanged(Editable s) {
				String ph=s.toString();
				phone=ph;
				// role is non-null here: it holds either the preset label or the custom text. For
				// a preset role such as 爸爸, only the phone decides. For a custom role, an empty
				// name keeps the button grey even with a valid phone.
				if(RegexUtils.checkMobile(ph) && !role.equals("")){
					en_publish=true;
					mAppTitleBar.setRightTitleColor(Color.parseColor("#f9913d"));
				}else{
					en_publish=false;
					mAppTitleBar.setRightTitleColor(Color.parseColor("#cccccc"));
				}
			}
		});
	}
}

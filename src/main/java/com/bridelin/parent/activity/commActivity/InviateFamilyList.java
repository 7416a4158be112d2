/*
 * Shows the seven family roles and lets the user pick a free one, which opens InviateAddRole. The
 * roles already taken arrive as the "roles" string-list extra. initList marks taken roles and
 * makes them unclickable, and attaches a click handler to free ones. Once there are eight or more
 * roles, it marks and disables every role not yet taken. The activity registers on EventBus so
 * that a FAMILY_UPDATE from the add screen appends the new role and reruns initList.
 */
package com.bridelin.parent.activity.commActivity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.bridelin.parent.R;
import com.bridelin.parent.activity.baseActivity.BaseCompactActivity;
import com.bridelin.parent.event.CommonEvent;
import com.bridelin.parent.utils.ToastUtils;
import com.bridelin.parent.view.AppTitleBar;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.HashMap;

public class InviateFamilyList extends BaseCompactActivity {
	Activity mActivity;
	public AppTitleBar mAppTitleBar;
	ArrayList<String> roles;
	HashMap<String,Integer> roleids;
	ArrayList<Integer> lockids;
	
	/**
	 * EventBus calls this on the main thread, so initList can touch views directly. For example,
	 * with roles [妈妈, 爸爸], adding 奶奶 gives three entries, and the rerun also marks and disables
	 * 奶奶.
	 */
	public void onEventMainThread(CommonEvent event) {
        switch (event.getMsg()) {
            // 新增家人后刷新列表
            case CommonEvent.FAMILY_UPDATE:
            	String role=(String) event.getData();
            	roles.add(role);
            	initList();
                break;
        }

    }
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The check prevents registering the same activity twice.
		if(!EventBus.getDefault().isRegistered(this)) {
			EventBus.getDefault().register(this);
		}
		setContentView(R.layout.activity_family_list);
		mActivity=this;
		// The keys match the labels InviateAddRole looks up. Each value is the view id of that
		// role's entry, which contains a child tagged "mark".
		roleids = new HashMap<String, Integer>(){{
			put("妈妈",R.id.role_1);
			put("爸爸",R.id.role_2);
			put("奶奶",R.id.role_3);
			put("爷爷",R.id.role_4);
			put("外婆",R.id.role_5);
			put("外公",R.id.role_6);
			put("自定义",R.id.role_7);
		}};
		
		
		initTitle();
		initView();
	}

	@Override
	protected void onDestroy() {
		// Pairs with the registration in onCreate, so events stop reaching this activity once it
		// is destroyed.
		EventBus.getDefault().unregister(this);
		super.onDestroy();
	}
	
	void initTitle(){
		mAppTitleBar=(AppTitleBar) findViewById(R.id.viewTitleBar);
		mAppTitleBar.setTitleColor(getResources().getColor(R.color.all_title));
		mAppTitleBar.setTitle("邀请家人");
		mAppTitleBar.setLeftBtnVisible(true);
		mAppTitleBar.findViewById(R.id.button_backward).setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
            	finish();                        
            }

              
        });
	}
	
	void initView(){
		roles=getIntent().getStringArrayListExtra("roles");
		lockids=new ArrayList<Integer>();
		initList();
	}
	
	void initList(){
		for(final String key : roleids.keySet()){
			// With no roles extra, every entry gets its mark but no click handler, so none of them
			// opens the add screen.
			if(roles==null){
    			findViewById(roleids.get(key)).findViewWithTag("mark").setVisibility(View.VISIBLE);
    		}else if(roles.size()>=8){
    			if(!roles.contains(key)){
      				findViewById(roleids.get(key)).findViewWithTag("mark").setVisibility(View.VISIBLE);
      				findViewById(roleids.get(key)).setClickable(false);
      			}
			}else if(roles.contains(key)){
    			findViewById(roleids.get(key)).findViewWithTag("mark").setVisibility(View.VISIBLE);
    			findViewById(roleids.get(key)).setClickable(false);
			}else{
    			// key is final so the listener can pass this entry's label, which InviateAddRole
    			// uses to choose its icon.
    			findViewById(roleids.get(key)).setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						Intent intent=new Intent(mActivity,InviateAddRole.class);
						intent.putExtra("role", key);
						startActivity(intent);
					}
				});
    		}
		}
		// The limit toast comes after the loop, so it appears once per initList call rather than
		// once per entry.
		if(roles!= null && roles.size()>=8){
			ToastUtils.showLongToast(this,"邀请成员已达上限");
		}
	}
}

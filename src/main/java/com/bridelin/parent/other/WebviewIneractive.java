/*
 * Starts WebActivity from the stored Context, packing the given strings into the Intent's extras.
 * The four methods differ only in which keys they set: the first three put the page under "html"
 * with varying extra keys, while goHttpWebview puts it under "httpUrl". Each adds "hParam" only
 * when param is not the empty string.
 */
package com.bridelin.parent.other;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

public class WebviewIneractive {
	
	private Context context;
	/**
	 * The Context is kept for the object's lifetime and used to start every launch.
	 */
	public WebviewIneractive(Context context){
		this.context = context;
	}
	public void goWebview(String html,String param,String extra){
		Intent intent=new Intent();  
        Bundle bundle=new Bundle();  
        bundle.putString("html", html);  
        bundle.putString("extra", extra);  
        // A null param is not equal to "" and so is still stored, as a null value under "hParam".
        if(!"".equals(param)){
        	bundle.putString("hParam",param);  
        }
        intent.putExtras(bundle); 
        intent.setClass(context, com.bridelin.parent.activity.web.WebActivity.class);  
        context.startActivity(intent);
	}

	public void goWebview(String html,String param,String extraId,String creatType,String is_private,String id){
		Intent intent=new Intent();
		Bundle bundle=new Bundle();
		bundle.putString("html", html);
		// The six-argument overload stores extraId under the same "extra" key the three-argument
		// overload uses.
		bundle.putString("extra", extraId);
		bundle.putString("creatType", creatType);
		bundle.putString("is_private", is_private);
		bundle.putString("id", id);
		if(!"".equals(param)){
			bundle.putString("hParam",param);
		}
		intent.putExtras(bundle);
		intent.setClass(context, com.bridelin.parent.activity.web.WebActivity.class);
		context.startActivity(intent);
	}
	public void goWebview(String html,String param){
		Intent intent=new Intent();  
        Bundle bundle=new Bundle();  
        bundle.putString("html", html);  
        if(!"".equals(param)){
        	bundle.putString("hParam",param);  
        }
        intent.putExtras(bundle); 
        intent.setClass(context, com.bridelin.parent.activity.web.WebActivity.class);
        context.startActivity(intent);
	}
	public void goHttpWebview(String html,String param){
		Intent intent=new Intent();
		Bundle bundle=new Bundle();
		bundle.putString("httpUrl", html);
		if(!"".equals(param)){
			bundle.putString("hParam",param);
		}
		intent.putExtras(bundle);
		intent.setClass(context, com.bridelin.parent.activity.web.WebActivity.class);
		context.startActivity(intent); 
	}  
}

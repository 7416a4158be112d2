/*
 * Edits one text field whose title, hint, initial text and maximum length come from the launching
 * intent's extras, and returns the entered text to the caller. Pressing Save on the AppTitleBar
 * puts cbname and text onto the launching intent and sets it as the result with code 990; the back
 * controls just finish. onCreate asks for the soft keyboard to be shown and onPause hides it
 * again.
 */
package com.bridelin.parent.activity.commActivity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.InputFilter;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import com.bridelin.parent.R;
import com.bridelin.parent.activity.baseActivity.BaseCompactActivity;
import com.bridelin.parent.view.AppTitleBar;

public class TextActivity extends BaseCompactActivity {
	
	
	private EditText editText ;
	private Activity mActivity  =this ;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_text);
		
		
		 //从跳转页面传递过来的值
	      final Intent intent =this.getIntent();
	      Bundle bundle =intent.getExtras();
	      String title =bundle.getString("title") ;
	      String hint =bundle.getString("placeholder");
	      // max arrives as a string extra and is parsed here; a missing or non-numeric value
	      // throws and stops onCreate.
	      int max =Integer.parseInt(bundle.getString("max"));
	      final   String content = bundle.getString("conent") ;
	      final   String cbname =bundle.getString("cbname") ;
	      
	     final   AppTitleBar appTitleBar =(AppTitleBar)this.findViewById(R.id.viewTitleBar);
	     
	      editText =(EditText)findViewById(R.id.editText);
	      editText.setHint(hint);
	      editText.setMaxEms(max);
	      editText.setText(content);
	      // Set after setText, so it limits later typing; content longer than max stays as loaded
	      // until edited.
	      editText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(max)});
	      
	      appTitleBar.setTitle(title);
	      appTitleBar.setRightTitle("保存");
	      appTitleBar.setRightTitleColor(Color.parseColor("#999999"));
	      appTitleBar.setTitleColor(this.getResources().getColor(R.color.all_title));
	      
	      //设置返回箭头图标
	      Drawable drawable= getResources().getDrawable(R.drawable.toolbar_leftarrow);
	      drawable.setBounds( 0, 0, drawable.getMinimumWidth(),drawable.getMinimumHeight());
	      appTitleBar.setBackDrawable(drawable);
	      
	      // The back area gets its own click listener as well as the callback below; both only
	      // finish.
	      appTitleBar.findViewById(R.id.lineLeftBack).setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				TextActivity.this.finish() ;
			}
		});
	      
	      
	      appTitleBar.setClickBack(new AppTitleBar.CallBackInterface() {
				
				@Override
				public void callBackFunction(View view) {
					switch (view.getId()) {
					 case  R.id.lineLeftBack :
						  TextActivity.this.finish();
						 break;
					 case  R.id.button_backward :
						  TextActivity.this.finish();
						 break;
					 case  R.id.ll_forward :
						  //点击保存
					     String text = editText.getText().toString() ;
					     //内容为空且未修改时
					     if(text.equals("") && text.equals(content)){
					    	 mActivity.finish();
					    	 return ;
					     }
					     Intent inte= new Intent();
					     // The extras go onto the launching intent, so the result also carries the
					     // incoming title, placeholder, max and conent extras.
					     intent.putExtra("cbname", cbname);
					     intent.putExtra("text", text);
					     // The caller receives code 990 in onActivityResult along with cbname and
					     // text.
					     TextActivity.this.setResult(990, intent);
					     mActivity.finish();
						 break;
					 default:
						 break;
					}
				}
			});
	      getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE | WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
	      
	}

	
	 @Override
	protected void onPause() {
		super.onPause();
		//隐藏软键盘
		 InputMethodManager imm =(InputMethodManager) this.getSystemService(Context.INPUT_METHOD_SERVICE);
		 // isActive() without a view argument reports whether any view is the input target; only
		 // then is a hide requested for editText's window.
		 boolean isOpen =imm.isActive();
		 if(isOpen){
			 imm.hideSoftInputFromWindow(editText.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
		 }
	}
}

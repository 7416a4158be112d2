/*
 * Builds a title bar from view_spacial_titlebar with a back button, a title, a right-side text
 * action and an optional underline. The one-argument constructor delegates to the two-argument
 * one, which inflates the layout and binds the views. Setters change text, color, size and
 * backgrounds, and setClickBack sends taps on the back button, right text and title to one
 * callback that receives the tapped view.
 */
package com.bridelin.parent.view;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bridelin.parent.R;
import com.bridelin.parent.utils.CommonUtil;

/**
 * 标题
 */
public class ViewSpecialTitleBar extends LinearLayout {

	private TextView mTitleTextView;
	private TextView mTxtLineHint;
	private TextView tv_percent_ok;
	private RelativeLayout reyAll;
	private ImageButton btn_back_app;
	public ViewSpecialTitleBar(Context context) {
		this(context, null);
	}

	public ViewSpecialTitleBar(Context context, AttributeSet attrs) {
		super(context, attrs);
		LayoutInflater li = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		li.inflate(R.layout.view_spacial_titlebar, this);
		// If a cast fails, the exception is printed and that field and the ones after it stay
		// null.
		try {
			mTitleTextView = (TextView) findViewById(R.id.tv_percent_app);
			reyAll = (RelativeLayout) findViewById(R.id.layout_top_app);
			mTxtLineHint = (TextView) findViewById(R.id.txtLineHint);
			btn_back_app = (ImageButton) findViewById(R.id.btn_back_app);
			tv_percent_ok = (TextView) findViewById(R.id.tv_percent_ok);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * 设置默认回调
	 */
	public void setClickBack(final CallBackInterface callBackInterface) {
		// A listener is attached only when CommonUtil.viewNotEmpty accepts its view; the callback
		// tells the source apart by the view it receives.
		if (CommonUtil.viewNotEmpty(btn_back_app)) {
			btn_back_app.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View view) {
					callBackInterface.callBackFunction(view);
				}
			});
		}
		if (CommonUtil.viewNotEmpty(tv_percent_ok)) {
			tv_percent_ok.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View view) {
					callBackInterface.callBackFunction(view);
				}
			});
		}
		if (CommonUtil.viewNotEmpty(mTitleTextView)) {
			mTitleTextView.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View view) {
					callBackInterface.callBackFunction(view);
				}
			});
		}
	}

	/**
	 * 是否显示返回按钮
	 */
	protected void showBack(boolean isShow) {
		// Hides the button with INVISIBLE so it keeps its space in the layout, whereas
		// showTitleView uses GONE and removes the whole bar from layout.
		if (isShow) {
			btn_back_app.setVisibility(View.VISIBLE);
		} else {
			btn_back_app.setVisibility(View.INVISIBLE);
		}
	}

	/**
	 * 是否显示标题栏
	 */
	protected void showTitleView(boolean isShow) {
		if (isShow) {
			reyAll.setVisibility(View.VISIBLE);
		} else {
			reyAll.setVisibility(View.GONE);
		}
	}

	/**
	 * 是否显示提示下横线
	 */
	public void showTxtLineHint(boolean isShow) {
		if (isShow) {
			mTxtLineHint.setVisibility(View.VISIBLE);
		} else {
			mTxtLineHint.setVisibility(View.GONE);
		}
	}

	/**
	 * 设置标题
	 */
	public void setTitle(int resId) {
		// Unlike ViewSetTop.setTitle, this does not change the title's visibility.
		mTitleTextView.setText(resId);
	}

	/**
	 * 设置标题
	 */
	public void setTitle(CharSequence title) {
		mTitleTextView.setText(title);
	}

	/**
	 * 设置标题颜色
	 */
	public void setTitleColor(int color) {
		mTitleTextView.setTextColor(color);
	}


	/**
	 * 设置右侧标题
	 */
	public void setRightTitle(String title) {
		tv_percent_ok.setText(title);
	}

	/**
	 * 设置右侧标题颜色
	 */
	public void setRightTitleColor(int color) {
		tv_percent_ok.setTextColor(color);
	}


	/**
	 * 设置文本背景
	 */
	public void setRightTitleDrawable(Drawable mDrawable) {
		// Replaces the right text's whole background, and setRightTitleBg does the same with a
		// plain color, so whichever runs last wins.
		tv_percent_ok.setBackground(mDrawable);
	}


	/**
	 * 设置背景颜色
	 */
	public void setRightTitleBg(int color) {
		tv_percent_ok.setBackgroundColor(color);
	}


	/**
	 * 设置右侧标题大小
	 */
	public void setRightTitleSize(int resId) {
		// The value goes to TextView.setTextSize as scaled pixels and is not resolved as a
		// resource.
		tv_percent_ok.setTextSize(resId);
	}


	/**
	 * 设置背景颜色
	 */
	public void setFmBgColor(int mColor) {
		// Colors the layout_top_app container, the same view that showTitleView toggles.
		reyAll.setBackgroundColor(mColor);
	}

	/**
	 * 返回按钮
	 */
	public void setBackDrawable(Drawable mDrawable){
		// Sets the back button's background, not its image content.
		btn_back_app.setBackground(mDrawable);
	}

	// 传递参数的回调
	public interface CallBackInterface {
		/**
		 * Receives the tapped view from setClickBack.
		 */
		void callBackFunction(View view);
	}
}

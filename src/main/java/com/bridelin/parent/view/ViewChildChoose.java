/*
 * Shows one child entry: it inflates view_child_choose into this LinearLayout and binds the name,
 * kind-name, grade and avatar views. It also holds a Guardian object that the caller attaches.
 * Setters fill each text view and make it visible, the two setImgs overloads load the avatar from
 * a URL path or a local resource, and setAllClick passes the attached Guardian to a callback when
 * the whole row is tapped.
 */
package com.bridelin.parent.view;

import com.bridelin.parent.config.Config;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bridelin.parent.R;
import com.bridelin.parent.mode.login.Guardian;
import com.bridelin.parent.utils.BitmapHelper;
import com.bridelin.parent.utils.CommonUtil;
import com.bridelin.parent.utils.ImgLoadUtil;
import com.bridelin.parent.view.ImageView.RoundImageView;

/**
 * 孩子选择
 */
public class ViewChildChoose extends LinearLayout {

	private TextView txt_kind_name;
	private TextView txt_grade_name;
	private TextView txt_name;
	private TextView txt_choose;
	private LinearLayout lineAll;
	private Guardian guardian = null;
	private RoundImageView image_default;

	public ViewChildChoose(Context context) {
		super(context);
		LayoutInflater li = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		li.inflate(R.layout.view_child_choose, this);
		// If a cast fails, the exception is printed and that field and the ones after it stay
		// null.
		try {
			txt_name = (TextView) findViewById(R.id.txt_name);
			txt_choose = (TextView) findViewById(R.id.txt_choose);
			txt_kind_name = (TextView) findViewById(R.id.txt_kind_name);
			txt_grade_name = (TextView) findViewById(R.id.txt_grade_name);
			lineAll = (LinearLayout) findViewById(R.id.lineAll);
			image_default = (RoundImageView) findViewById(R.id.image_default);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Performs the same inflation and binding as the one-argument constructor; this is the
	 * constructor used when the view is declared in XML.
	 */
	public ViewChildChoose(Context context, AttributeSet attrs) {
		super(context, attrs);
		LayoutInflater li = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		li.inflate(R.layout.view_child_choose, this);
		try {
			txt_name = (TextView) findViewById(R.id.txt_name);
			txt_choose = (TextView) findViewById(R.id.txt_choose);
			txt_kind_name = (TextView) findViewById(R.id.txt_kind_name);
			txt_grade_name = (TextView) findViewById(R.id.txt_grade_name);
			lineAll = (LinearLayout) findViewById(R.id.lineAll);
			image_default = (RoundImageView) findViewById(R.id.image_default);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public Guardian getGuardian() {
		return guardian;
	}

	public void setGuardian(Guardian guardian) {
		this.guardian = guardian;
	}

	public void setAllClick(final AllClick allClick) {
		// The listener is attached only when CommonUtil.viewNotEmpty accepts lineAll.
		if (CommonUtil.viewNotEmpty(lineAll)) {
			lineAll.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					// Reads the guardian field at tap time, so a setGuardian call made after
					// setAllClick is still passed on, and null is passed if none was set.
					allClick.click(guardian);
				}
			});
		}
	}

	/**
	 * 设置园所
	 */
	public void setKindName(String title) {
		txt_kind_name.setText(title);
		txt_kind_name.setVisibility(View.VISIBLE);
	}

	/**
	 * 设置年级
	 */
	public void setGradeName(String title) {
		txt_grade_name.setText(title);
		txt_grade_name.setVisibility(View.VISIBLE);
	}

	/**
	 * 设置名称
	 */
	public void setName(String title) {
		txt_name.setText(title);
		txt_name.setVisibility(View.VISIBLE);
	}

	public void setImgs(String imgs, Context context) {
		// Only a string that CommonUtil.strNotEmpty accepts is loaded; otherwise the current image
		// stays. The string is a path appended to Config.img_url.
		if (CommonUtil.strNotEmpty(imgs)) {
			String url = Config.img_url + imgs;
			ImgLoadUtil.setImgUrl(url, image_default); // 直接加载原大小
		}
	}

	/**
	 * Loads a local drawable resource into the same avatar view through BitmapHelper instead of a
	 * URL.
	 */
	public void setImgs(int img) {
		BitmapHelper.setBackground(image_default, getContext(), img);
	}

	/**
	 * Receives the Guardian attached to the tapped row.
	 */
	public interface AllClick {
		void click(Guardian txt);
	}

	// 传递参数的回调
	public interface CallBackInterface {
		void callBackFunction(View view);
	}
}

/*
 * Backs a ListView of personal-menu rows from a list of PersonalMode items. getView reuses a
 * recycled row when one is passed in, reading its ItemHolder from the view tag. Otherwise it
 * inflates item_list_personal and caches the row's child views in a new holder. Each row then
 * shows or hides its icon, arrow and point marker, and sets its title and content text from the
 * item.
 */
package com.bridelin.parent.adapter;

import android.app.Activity;
import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.bridelin.parent.R;
import com.bridelin.parent.mode.personal.PersonalMode;
import com.bridelin.parent.utils.CommonUtil;

import java.util.ArrayList;
import java.util.List;

public class PersonalAdapter extends BaseAdapter {
	private final String TAG = "PersonalAdapter";
	private int m_nSelectItem = -1;

	private List<PersonalMode> mList = null;
	private LayoutInflater m_layInflater = null;
	private ImageLoader imageLoader = null;
	private DisplayImageOptions options = null;
	private Resources resources = null;
	private Activity mActivity = null;

	/**
	 * Any exception while storing the arguments or getting the inflater is caught and dropped,
	 * leaving the affected fields null.
	 */
	public PersonalAdapter(Activity context, List<PersonalMode> list) {
		try {
			mActivity = context;
			mList = list;
			m_layInflater = LayoutInflater.from(context);
		} catch (Exception e) {
		}
	}

	public void setSelectItem(int nSelectItem) {
		m_nSelectItem = nSelectItem;
	}

	/**
	 * Only replaces the list reference; the ListView redraws after the caller calls
	 * notifyDataSetChanged.
	 */
	public void setList(ArrayList<PersonalMode> plist) {
		mList = plist;
	}

	@Override
	public int getCount() {
		try {
			if (mList != null) {
				return mList.size();
			}
		} catch (Exception e) {
		}
		return 0;
	}

	@Override
	public Object getItem(int position) {
		// Returns null for a null list. An out-of-range position throws inside the try and also
		// yields null.
		try {
			if (mList != null) {
				return mList.get(position);
			}
		} catch (Exception e) {
		}
		return null;
	}

	@Override
	public long getItemId(int position) {
		// The position itself serves as the id, so ids follow positions rather than items.
		return position;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		// Unlike getCount, this indexes mList without a null check. ListView asks only for
		// positions below getCount.
		final PersonalMode tmpInfo = mList.get(position);
		ItemHolder itemHolder = null;
		if (convertView != null) {
			// The tag set when the row was first inflated returns its cached views without new
			// findViewById calls.
			itemHolder = (ItemHolder) convertView.getTag();
		} else {
			// Inflated with a null parent, so the layout root's XML layout params are not applied.
			convertView = m_layInflater.inflate(R.layout.item_list_personal,
					null);
			itemHolder = new ItemHolder();
			itemHolder.txtTitle = (TextView) convertView
					.findViewById(R.id.txt_title);
			itemHolder.txtContent = (TextView) convertView
					.findViewById(R.id.txt_content);
			itemHolder.imageView = (ImageView) convertView
					.findViewById(R.id.imageView);
			itemHolder.txt_point = (TextView) convertView
					.findViewById(R.id.txt_point);
			itemHolder.txt_arrow = (TextView) convertView
					.findViewById(R.id.txt_arrow);

			convertView.setTag(itemHolder);
		}

		// Each branch below sets both states of its view, because a recycled row keeps whatever
		// the previous item left.
		if (tmpInfo.getDrawable() != null) {
			itemHolder.imageView.setBackground(tmpInfo.getDrawable());
			itemHolder.imageView.setVisibility(View.VISIBLE);
		} else {
			itemHolder.imageView.setVisibility(View.GONE);
		}

		if (CommonUtil.strNotEmpty(tmpInfo.getContent())) {
			itemHolder.txtContent.setText("" + tmpInfo.getContent());
		} else {
			itemHolder.txtContent.setText("");
		}

		if (tmpInfo.isbShowRight()) {
			itemHolder.txt_arrow.setVisibility(View.VISIBLE);
		} else {
			itemHolder.txt_arrow.setVisibility(View.GONE);
		}
		if (CommonUtil.strNotEmpty(tmpInfo.getTitle())) {
			itemHolder.txtTitle.setText(tmpInfo.getTitle());
		} else {
			itemHolder.txtTitle.setText("");
		}

		if (tmpInfo.isbVisibleNum()) {
			itemHolder.txt_point.setVisibility(View.VISIBLE);
		} else {
			itemHolder.txt_point.setVisibility(View.GONE);
		}

		return convertView;
	}

	/**
	 * Per-row cache of child views, stored as the row's tag.
	 */
	private class ItemHolder {
		public ImageView imageView = null;
		public TextView txtTitle = null;
		public TextView txtContent = null;
		public TextView txt_point = null;
		public TextView txt_arrow = null;
		public TextView txt_line = null;
	}
}

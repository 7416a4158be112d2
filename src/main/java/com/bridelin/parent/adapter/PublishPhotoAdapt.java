/*
 * Feeds a grid of publish attachments in which each PublishGridViewMode is an image (type 0) or an
 * audio clip (type 1), either filled with a path or an empty placeholder. getView sizes every
 * thumbnail to a quarter of the display width. For filled entries it then loads the image or shows
 * the play/pause icon and exposes a delete control. Clicks go to the single OnClickListener set by
 * setCallBackListen, with chose 0 for the whole cell and 1 for delete. Content is bound only when
 * the parent's child count equals the position.
 */
package com.bridelin.parent.adapter;

import android.app.Activity;
import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.bridelin.parent.R;
import com.bridelin.parent.mode.publish.PublishGridViewMode;
import com.bridelin.parent.utils.CommonUtil;
import com.bridelin.parent.utils.ImgLoadUtil;

import java.util.List;

public class PublishPhotoAdapt extends BaseAdapter {
	private final String TAG = "PublishPhotoAdapt";
	private int m_nSelectItem = -1;
	private int maxItem = -1;
	private List<PublishGridViewMode> mList = null;
	private Activity mActivity = null;
	private LayoutInflater m_layInflater = null;
	private OnClickListener mOnClickListener = null;
	/**
	 * Holds the item of the latest getView call and is overwritten on every call.
	 */
	private PublishGridViewMode publishGridViewMode = null;

	/**
	 * Any exception while storing the arguments or getting the inflater is caught and dropped.
	 */
	public PublishPhotoAdapt(Activity context, List<PublishGridViewMode> list) {
		try {
			mActivity = context;
			mList = list;
			m_layInflater = LayoutInflater.from(context);
		} catch (Exception e) {
		}
	}

	/**
	 * Only one listener is kept, so a later call replaces it. While it is null, every click
	 * handler below does nothing.
	 */
	public void setCallBackListen(OnClickListener clickListen) {
		mOnClickListener = clickListen;
	}

	public void setSelectItem(int nSelectItem) {
		m_nSelectItem = nSelectItem;
	}

	public void setList(List<PublishGridViewMode> plist) {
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
		// No null or range check here, unlike getCount.
		return mList.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		ItemHolder itemHolder = null;
		if (convertView != null) {
			itemHolder = (ItemHolder) convertView.getTag();
		} else {
			convertView = m_layInflater.inflate(R.layout.publish_photo_item,
					null);
			itemHolder = new ItemHolder();
			itemHolder.setImageView((ImageView) convertView
					.findViewById(R.id.iv_thumb_image));
			itemHolder.setLineAll((LinearLayout) convertView
					.findViewById(R.id.LineAll));
			itemHolder.setLine_delete((LinearLayout) convertView
					.findViewById(R.id.line_delete));

			convertView.setTag(itemHolder);
		}
		// The fresh instance is replaced at once by the list's item, so only the list item is used
		// below.
		publishGridViewMode = new PublishGridViewMode();
		publishGridViewMode = mList.get(position);
		Log.i("publishModeList", mList.get(position).getStrPath());
		WindowManager wm = (WindowManager) mActivity
				.getSystemService(Context.WINDOW_SERVICE);
		// For example, on a display 1080 pixels wide each thumbnail becomes 270 by 270. The size
		// comes from the display, not from the grid's own width.
		int width = wm.getDefaultDisplay().getWidth();
		RelativeLayout.LayoutParams param = new RelativeLayout.LayoutParams(width / 4, width / 4);
		itemHolder.getImageView().setLayoutParams(param);
		// Content and click listeners are set only when the parent already holds exactly position
		// children, which is when this view is about to be added next. For example, position 3
		// binds when the parent has 3 children. Calls for other positions return the view with
		// only its size updated.
		if (parent.getChildCount() == position) {
			switch (publishGridViewMode.getType()) {
			case 0:
				// A non-empty path means a picked image, which is loaded from its SD card path and
				// offered for delete. An empty path shows the placeholder drawable and hides
				// delete.
				if (CommonUtil.strNotEmpty(publishGridViewMode.getStrPath())) {
					itemHolder.getImageView().setPadding(0, 0, 0, 0);
					ImgLoadUtil.setImgPath(
							ImgLoadUtil.pathSDcard(
									publishGridViewMode.getStrPath()),
							itemHolder.getImageView());
					itemHolder.getLine_delete().setVisibility(View.VISIBLE);
					// Reports chose 1 (delete) with the position captured for this call.
					itemHolder.getLine_delete().setOnClickListener(
							new View.OnClickListener() {
								@Override
								public void onClick(View v) {
									if (mOnClickListener != null) {
										mOnClickListener.onClick(position, 1);
									}
								}
							});
				} else {
					itemHolder.getImageView().setPadding(0, 0, 0, 0);
					itemHolder.getImageView()
							.setImageDrawable(publishGridViewMode
									.getImgDrawable());
					itemHolder.getLine_delete().setVisibility(View.GONE);
				}
				break;
			// 音频类型
			case 1:
				if (CommonUtil.strNotEmpty(publishGridViewMode.getStrPath())) {
					// isPlay false shows the play icon and true shows the pause icon. Both are
					// inset by 10 pixels of padding.
					if (!publishGridViewMode.isPlay()) {
						itemHolder.getImageView().setImageDrawable(
								publishGridViewMode.getAudioPlay());
						itemHolder.getImageView().setPadding(10, 10, 10, 10);
					} else {
						itemHolder.getImageView().setImageDrawable(
								publishGridViewMode.getAudioPause());
						itemHolder.getImageView().setPadding(10, 10, 10, 10);
					}

					itemHolder.getLine_delete().setOnClickListener(
							new View.OnClickListener() {
								@Override
								public void onClick(View v) {
									if (mOnClickListener != null) {
										mOnClickListener.onClick(position, 1);
									}
								}
							});
					itemHolder.getLine_delete().setVisibility(View.VISIBLE);
				} else {
					// An empty audio entry shows the audio placeholder drawable with no padding
					// and no delete control.
					itemHolder.getImageView().setImageDrawable(
							publishGridViewMode.getAudioDrawable());
					itemHolder.getImageView().setPadding(0, 0, 0, 0);
					itemHolder.getLine_delete().setVisibility(View.GONE);
				}
				break;
			// Other types keep whatever image the recycled row had, but still get the cell click
			// listener below.
			default:
				break;
			}

			// chose 0 reports a tap on the whole cell, for both types and for placeholders alike.
			itemHolder.getLineAll().setOnClickListener(
					new View.OnClickListener() {

						@Override
						public void onClick(View v) {
							if (mOnClickListener != null) {
								mOnClickListener.onClick(position, 0);
							}
						}
					});
		}
		return convertView;
	}

	/**
	 * Per-row view cache kept in the row's tag.
	 */
	private class ItemHolder {
		private ImageView imageView = null;
		private LinearLayout LineAll = null;
		private LinearLayout line_delete = null;

		public ImageView getImageView() {
			return imageView;
		}

		public void setImageView(ImageView imageView) {
			this.imageView = imageView;
		}

		public LinearLayout getLineAll() {
			return LineAll;
		}

		public void setLineAll(LinearLayout lineAll) {
			this.LineAll = lineAll;
		}

		public LinearLayout getLine_delete() {
			return line_delete;
		}

		public void setLine_delete(LinearLayout line_delete) {
			this.line_delete = line_delete;
		}
	}

	/**
	 * Callback for cell taps. position is the item index, and chose is 0 for the cell or 1 for the
	 * delete control.
	 */
	public interface OnClickListener {
		public void onClick(int position, int chose);
	}
}

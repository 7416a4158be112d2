/*
 * Backs a grid of publish attachments, where each PublishGridViewMode is either a photo (type 0)
 * or an audio clip (type 1). getView reuses cell views through an ItemHolder stored as the view
 * tag and sizes every thumbnail to a quarter of the screen width. It then chooses the drawable,
 * the padding and the delete area's visibility from the item's type, path and play state. Taps go
 * to the registered OnClickListener with the position and an action code: 0 for the whole cell, 1
 * for the delete area.
 */
package com.bridelin.parent.adapter;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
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
import com.bridelin.parent.utils.ImgLoadUtil;

import java.util.List;

public class NewPublishPhotoAdapt extends BaseAdapter {
	
	private Activity mActivity;
	
	private List<PublishGridViewMode> publishGridViewModes;
	private OnClickListener mOnClickListener;
	
	/**
	 * Optional; every click handler checks for null, so taps do nothing until a listener is set.
	 */
	public void setCallBackListen(OnClickListener callBackListen) {
		mOnClickListener = callBackListen;
	}

	private int width;

	public NewPublishPhotoAdapt(Activity mActivity,		
			List<PublishGridViewMode> publishGridViewModes) {
		super();
		this.mActivity = mActivity;
		this.publishGridViewModes = publishGridViewModes;
		WindowManager wm = (WindowManager) mActivity
                .getSystemService(Context.WINDOW_SERVICE);

        // Screen width in pixels, captured once at construction and used for every cell size.
        width = wm.getDefaultDisplay().getWidth();  

        
	}


	@Override
	public int getCount() {
		return publishGridViewModes.size();
	}

	@Override
	public Object getItem(int position) {
		return publishGridViewModes.get(position);
	}

	@Override
	public long getItemId(int position) {
		// The position doubles as the item id.
		return position;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		ItemHolder holder = null;
		if(convertView!=null){
			// A recycled view already carries its ItemHolder as tag, so the lookups below run only
			// for newly inflated views.
			holder = (ItemHolder) convertView.getTag();
		}else{
			convertView = LayoutInflater.from(mActivity).inflate(R.layout.publish_photo_item, null);
			holder = new ItemHolder();
			holder.setImageView((ImageView) convertView.findViewById(R.id.iv_thumb_image));
			holder.setLineAll((LinearLayout) convertView.findViewById(R.id.LineAll));
			holder.setLine_delete((LinearLayout) convertView.findViewById(R.id.line_delete));
			convertView.setTag(holder);
		}

		final PublishGridViewMode publishGridViewMode = publishGridViewModes.get(position);
		
		// Square side of a quarter of the screen width: on a 1080-pixel-wide screen each image is
		// 270 by 270 pixels. It is applied on every call, before the position check below.
		RelativeLayout.LayoutParams param = new  RelativeLayout.LayoutParams(width / 4,width / 4);  
		holder.getImageView().setLayoutParams(param); 

		// Content and listeners are set only when position equals the number of children parent
		// already holds; any other call returns the view with just its size updated.
		if(parent.getChildCount() == position){
			switch (publishGridViewMode.getType()) {
			case 0:
				// For photos, an empty path goes to ImgLoadUtil in its SD-card form and shows the
				// delete area; a non-empty path shows the item's own drawable and hides the delete
				// area.
				if (TextUtils.isEmpty(publishGridViewMode.getStrPath())) {
					holder.getImageView().setPadding(0, 0, 0, 0);

					ImgLoadUtil.setImgPath(ImgLoadUtil.
							pathSDcard( publishGridViewMode.getStrPath()),
							holder.getImageView());
					holder.getLine_delete().setVisibility(View.VISIBLE);
					holder.getLine_delete().setOnClickListener(new View.OnClickListener() {
						@Override
						public void onClick(View v) {
							if(mOnClickListener!=null)
								mOnClickListener.onClick(position,1);
						}
					});
				} else {
					holder.getImageView().setPadding(0, 0, 0, 0);
					holder.getImageView().setImageDrawable(publishGridViewMode
							.getImgDrawable());
					holder.getLine_delete().setVisibility(View.GONE);
				}
				break;
			case 1:
				if (TextUtils.isEmpty(publishGridViewMode.getStrPath())) {
					// An audio item with an empty path shows its play drawable when not playing
					// and its pause drawable while playing, both inset by 10 pixels.
					if (!publishGridViewMode.isPlay()) {
						holder.getImageView().setImageDrawable(
								publishGridViewMode.getAudioPlay());
						holder.getImageView().setPadding(10, 10, 10, 10);
					} else {
						holder.getImageView().setImageDrawable(
								publishGridViewMode.getAudioPause());
						holder.getImageView().setPadding(10, 10, 10, 10);
					}

					holder.getLine_delete().setOnClickListener(new View.OnClickListener() {
						@Override
						public void onClick(View v) {
							if(mOnClickListener!=null)
								mOnClickListener.onClick(position,1);
						}
					});
					holder.getLine_delete().setVisibility(View.VISIBLE);
				} else{

					// Audio with a path shows the audio drawable with no inset and no delete area.
					holder.getImageView().setImageDrawable(
							publishGridViewMode.getAudioDrawable());
					holder.getImageView().setPadding(0, 0, 0, 0);
					holder.getLine_delete().setVisibility(View.GONE);
				}

				break;
			default:
				break;
			}
			// Set for every item type, so tapping any bound cell reports action 0.
			holder.getLineAll().setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					if(mOnClickListener!=null) mOnClickListener.onClick(position,0);
				}
			});
		}
		return convertView;
	}
	/**
	 * action is 0 for a tap on the cell and 1 for a tap on the delete area.
	 */
	public interface OnClickListener{
		public void onClick(int position, int action);
	}

	/**
	 * Keeps the three views found at inflation, so recycled cells skip repeated lookups.
	 */
	private class ItemHolder {
		private ImageView imageView = null;
		private LinearLayout LineAll = null;
		private LinearLayout line_delete = null;
		/*
		 * get,and set
		 */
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
			LineAll = lineAll;
		}
		public LinearLayout getLine_delete() {
			return line_delete;
		}
		public void setLine_delete(LinearLayout line_delete) {
			this.line_delete = line_delete;
		}


	}
}

/*
 * A grid cell built in code: a center-cropped image with a checkbox in the top-end corner. bind
 * runs on every use and rewires both views to the given photo, so a recycled cell reports events
 * for its current photo and position, not an earlier one.
 */
package com.bridelin.parent.view.previewImgView.photoselector.ui;

import android.content.Context;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.bridelin.parent.view.previewImgView.photoselector.model.PhotoModel;
import com.nostra13.universalimageloader.core.ImageLoader;

/**
 * 选图网格的一格：图片与右上角的勾选框；点图片回调 onItemClick，勾选回调 onCheckedChanged。
 */
public class PhotoItem extends FrameLayout {

    public interface onItemClickListener {
        void onItemClick(int position);
    }

    public interface onPhotoItemCheckedListener {
        void onCheckedChanged(PhotoModel photoModel, CompoundButton buttonView, boolean isChecked, ImageView ivPhoto);
    }

    private final ImageView ivPhoto;
    private final CheckBox cbPhoto;

    public PhotoItem(Context context) {
        super(context);
        ivPhoto = new ImageView(context);
        ivPhoto.setScaleType(ImageView.ScaleType.CENTER_CROP);
        addView(ivPhoto);
        cbPhoto = new CheckBox(context);
        addView(cbPhoto, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,
                android.view.Gravity.TOP | android.view.Gravity.END));
    }

    void bind(final PhotoModel photo, final int position, final onPhotoItemCheckedListener checkedListener,
              final onItemClickListener clickListener) {
        // The listener is removed before the state is set, so restoring a recycled cell's box does
        // not fire a checked callback for the new photo.
        cbPhoto.setOnCheckedChangeListener(null);
        cbPhoto.setChecked(photo.isChecked());
        ImageLoader.getInstance().displayImage("file://" + photo.getOriginalPath(), ivPhoto);
        cbPhoto.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Passes the photo bound last, together with this cell's box and image views.
                checkedListener.onCheckedChanged(photo, buttonView, isChecked, ivPhoto);
            }
        });
        ivPhoto.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Uses the position from the latest bind, so after recycling it refers to the
                // current row.
                clickListener.onItemClick(position);
            }
        });
    }
}

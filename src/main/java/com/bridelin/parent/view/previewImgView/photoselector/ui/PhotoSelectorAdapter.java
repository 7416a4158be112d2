/*
 * Lays the given PhotoModel list out as square PhotoItem cells, three to a row, passing each cell
 * its photo, its position and the two listeners it reports to.
 */
package com.bridelin.parent.view.previewImgView.photoselector.ui;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;

import com.bridelin.parent.view.previewImgView.photoselector.model.PhotoModel;

import java.util.ArrayList;

/**
 * 选图网格（每行 3 格）的适配器，每格为一个 PhotoItem。
 */
public class PhotoSelectorAdapter extends BaseAdapter {

    private final Context context;
    /**
     * Kept by reference, so the owner's changes appear after notifyDataSetChanged.
     */
    private final ArrayList<PhotoModel> photos;
    private final int itemWidth;
    private final PhotoItem.onPhotoItemCheckedListener checkedListener;
    private final PhotoItem.onItemClickListener clickListener;

    public PhotoSelectorAdapter(Context context, ArrayList<PhotoModel> photos, int screenWidth,
                                PhotoItem.onPhotoItemCheckedListener checkedListener,
                                PhotoItem.onItemClickListener clickListener, View.OnClickListener cameraListener) {
        this.context = context;
        this.photos = photos;
        // Integer division: e.g. 1080 px gives 360 px cells, and so does 1081 px, leaving a pixel
        // over.
        this.itemWidth = screenWidth / 3;
        this.checkedListener = checkedListener;
        this.clickListener = clickListener;
    }

    @Override
    public int getCount() {
        return photos.size();
    }

    @Override
    public Object getItem(int position) {
        return photos.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        PhotoItem item = convertView == null ? new PhotoItem(context) : (PhotoItem) convertView;
        // Size is set on every call because a view may be recycled; bind then rewires it to the
        // current photo.
        item.setLayoutParams(new AbsListView.LayoutParams(itemWidth, itemWidth));
        item.bind(photos.get(position), position, checkedListener, clickListener);
        return item;
    }
}

/*
 * Feeds a list of AlbumModel into a list view as text rows, one per album, shading the row whose
 * album is checked; update swaps in a new list and redraws.
 */
package com.bridelin.parent.view.previewImgView.photoselector.ui;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.bridelin.parent.view.previewImgView.photoselector.model.AlbumModel;

import java.util.ArrayList;
import java.util.List;

/**
 * 相册列表：每行为“相册名 (张数)”，当前所选的一行高亮。
 */
public class AlbumAdapter extends BaseAdapter {

    private final Context context;
    private List<AlbumModel> albums;

    public AlbumAdapter(Context context, ArrayList<AlbumModel> albums) {
        this.context = context;
        this.albums = albums;
    }

    /**
     * Stores the given list itself, so later changes to it show up on the next redraw.
     */
    public void update(List<AlbumModel> albums) {
        this.albums = albums;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return albums.size();
    }

    @Override
    public Object getItem(int position) {
        return albums.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Rows are plain TextViews, so a recycled view can be cast back; text and background are
        // set every time because a reused row keeps its previous album's look.
        TextView text = convertView == null ? new TextView(context) : (TextView) convertView;
        AlbumModel album = albums.get(position);
        text.setPadding(30, 30, 30, 30);
        text.setText(album.getName() + " (" + album.getCount() + ")");
        text.setBackgroundColor(album.isCheck() ? Color.parseColor("#eeeeee") : Color.WHITE);
        return text;
    }
}

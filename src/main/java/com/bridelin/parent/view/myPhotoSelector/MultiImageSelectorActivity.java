/*
 * Builds a photo picker entirely in code: a title bar with back and a done counter, over a
 * three-column grid of the device's images. Pictures load from the media store through
 * PhotoSelectorDomain on a background thread and arrive as paths on the main thread. Taps change
 * the shared selected list, which the grid reads to dim chosen cells and the done label reads for
 * its count. done posts SelectPhotoEvent and returns the same paths as the activity result before
 * finishing.
 */
package com.bridelin.parent.view.myPhotoSelector;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bridelin.parent.mode.EventBusMode.SelectPhotoEvent;
import com.bridelin.parent.utils.ToastUtils;
import com.bridelin.parent.view.previewImgView.photoselector.domain.PhotoSelectorDomain;
import com.bridelin.parent.view.previewImgView.photoselector.model.PhotoModel;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;
import java.util.List;

import de.greenrobot.event.EventBus;

/**
 * 从本机照片中选图：单选（select_count_mode 为 0）时点一张即完成；多选时最多 max_select_count 张，
 * default_list 为预先选中的路径。完成时发出 SelectPhotoEvent，并以 MultiImageSelector.EXTRA_RESULT 返回路径。
 */
public class MultiImageSelectorActivity extends Activity {

    /**
     * Paths shown in the grid, newest added first as the media store query orders them; empty
     * until the album callback runs.
     */
    private final List<String> photos = new ArrayList<>();
    /**
     * Chosen paths in tap order; may start with paths from default_list that are not in the grid,
     * and these are returned too.
     */
    private final ArrayList<String> selected = new ArrayList<>();
    private int maxCount;
    private boolean single;
    private TextView tvDone;
    private BaseAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        maxCount = getIntent().getIntExtra("max_select_count", 9);
        // Any mode other than 0, including the default 1, means multi-select.
        single = getIntent().getIntExtra("select_count_mode", 1) == 0;
        ArrayList<String> origin = getIntent().getStringArrayListExtra("default_list");
        if (origin != null) {
            selected.addAll(origin);
        }

        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        FrameLayout bar = new FrameLayout(this);
        bar.setBackgroundColor(Color.parseColor("#333333"));
        TextView tvBack = new TextView(this);
        tvBack.setText("返回");
        tvBack.setTextColor(Color.WHITE);
        tvBack.setPadding(30, 30, 30, 30);
        bar.addView(tvBack, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.START));
        tvDone = new TextView(this);
        tvDone.setTextColor(Color.WHITE);
        tvDone.setPadding(30, 30, 30, 30);
        // Single mode has no done button because one tap finishes at once.
        tvDone.setVisibility(single ? View.GONE : View.VISIBLE);
        bar.addView(tvDone, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.END));
        root.addView(bar);
        final GridView grid = new GridView(this);
        grid.setNumColumns(3);
        root.addView(grid, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
        setContentView(root);

        tvBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        tvDone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                done();
            }
        });
        // Cells are square and a third of the screen width, e.g. a 1080 px wide screen gives 360 x
        // 360 cells.
        final int itemWidth = getResources().getDisplayMetrics().widthPixels / 3;
        adapter = new BaseAdapter() {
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
                ImageView image = convertView == null ? new ImageView(MultiImageSelectorActivity.this) : (ImageView) convertView;
                image.setLayoutParams(new AbsListView.LayoutParams(itemWidth, itemWidth));
                image.setScaleType(ImageView.ScaleType.CENTER_CROP);
                // Selected cells are drawn at half opacity; contains is a linear scan of the
                // selected list.
                image.setAlpha(selected.contains(photos.get(position)) ? 0.5f : 1f);
                // Paths become file URIs for the image loader; a recycled view gets a new load for
                // its new position.
                ImageLoader.getInstance().displayImage("file://" + photos.get(position), image);
                return image;
            }
        };
        grid.setAdapter(adapter);
        grid.setOnItemClickListener(new android.widget.AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(android.widget.AdapterView<?> parent, View view, int position, long id) {
                String path = photos.get(position);
                // Any earlier selection, including default_list entries, is replaced by the tapped
                // path before finishing.
                if (single) {
                    selected.clear();
                    selected.add(path);
                    done();
                    return;
                }
                // Tapping a chosen photo unchecks it; otherwise it is added unless the limit is
                // reached, in which case only a toast shows, e.g. with max 9 and 9 chosen a tenth
                // tap changes nothing.
                if (selected.contains(path)) {
                    selected.remove(path);
                } else if (selected.size() >= maxCount) {
                    ToastUtils.showShortToast(MultiImageSelectorActivity.this, "最多选择" + maxCount + "张图片");
                } else {
                    selected.add(path);
                }
                updateDone();
                // Redraws all cells so the tapped one's opacity matches its new state.
                adapter.notifyDataSetChanged();
            }
        });
        updateDone();
        // A null album name queries every image; the callback runs on the main thread, so it may
        // touch the adapter directly.
        new PhotoSelectorDomain(getApplicationContext()).getAlbum(null, null, new PhotoSelectorDomain.CallBackInterface() {
            @Override
            public void callBackFunction(List<PhotoModel> list) {
                photos.clear();
                for (PhotoModel photo : list) {
                    photos.add(photo.getOriginalPath());
                }
                adapter.notifyDataSetChanged();
            }
        });
    }

    /**
     * Shows chosen over limit, e.g. 3 of 9 reads 完成(3/9).
     */
    private void updateDone() {
        tvDone.setText("完成(" + selected.size() + "/" + maxCount + ")");
    }

    private void done() {
        // The event gets its own copy of the list; both it and the result carry the same paths in
        // tap order.
        EventBus.getDefault().post(new SelectPhotoEvent(new ArrayList<>(selected)));
        Intent data = new Intent();
        data.putStringArrayListExtra(MultiImageSelector.EXTRA_RESULT, selected);
        setResult(RESULT_OK, data);
        finish();
    }
}

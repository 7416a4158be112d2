// Stand-in for Matisse (the fork the app calls): the picker screen. It lists the device's images (and
// videos, when asked for) newest first in a grid; a tap selects or unselects an item (a video goes to
// the app's VideoClickListener when one is set), and the apply button returns the selected uris.
package com.zhihu.matisse.ui;

import android.app.Activity;
import android.content.ContentUris;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.zhihu.matisse.Matisse;
import com.zhihu.matisse.MimeType;
import com.zhihu.matisse.SelectionSpec;
import com.zhihu.matisse.internal.entity.Item;
import com.zhihu.matisse.internal.ui.widget.SquareFrameLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * This stub has a single grid and an apply button. Matisse's screen also has an album dropdown, a
 * preview button and a full-screen preview.
 */
public class MatisseActivity extends Activity {
    private SelectionSpec spec;
    private final List<Item> items = new ArrayList<>();
    private final ArrayList<Uri> selected = new ArrayList<>();
    private BaseAdapter adapter;
    private Button applyButton;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        spec = SelectionSpec.getCurrent();
        if (spec != null && spec.themeId != 0) {
            setTheme(spec.themeId);
        }
        super.onCreate(savedInstanceState);
        if (spec == null) {
            finish();
            return;
        }
        setRequestedOrientation(spec.orientation);
        selected.addAll(spec.selected);
        loadItems();

        GridView grid = new GridView(this);
        grid.setNumColumns(spec.spanCount);
        adapter = new GridAdapter();
        grid.setAdapter(adapter);
        grid.setOnItemClickListener((parent, view, position, id) -> onItemClick(items.get(position)));
        applyButton = new Button(this);
        applyButton.setText(spec.applyText != null ? spec.applyText : "确定");
        applyButton.setOnClickListener(v -> apply());
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        root.addView(grid, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f));
        root.addView(applyButton);
        setContentView(root);
        updateApplyButton();
    }

    private void loadItems() {
        List<String> mimeTypes = new ArrayList<>();
        StringBuilder marks = new StringBuilder();
        for (MimeType type : spec.mimeTypes) {
            mimeTypes.add(type.mimeType);
            marks.append(marks.length() == 0 ? "?" : ",?");
        }
        String[] columns = {MediaStore.Files.FileColumns._ID, MediaStore.Files.FileColumns.MIME_TYPE,
                MediaStore.Video.VideoColumns.DURATION};
        // The query runs on the main thread during onCreate, whereas Matisse loads albums and
        // media through LoaderManager loaders.
        try (Cursor cursor = getContentResolver().query(MediaStore.Files.getContentUri("external"), columns,
                MediaStore.Files.FileColumns.MIME_TYPE + " IN (" + marks + ")", mimeTypes.toArray(new String[0]),
                MediaStore.Files.FileColumns.DATE_ADDED + " DESC")) {
            while (cursor != null && cursor.moveToNext()) {
                String mimeType = cursor.getString(1);
                boolean video = mimeType.startsWith("video/");
                Uri base = video ? MediaStore.Video.Media.EXTERNAL_CONTENT_URI : MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
                items.add(new Item(ContentUris.withAppendedId(base, cursor.getLong(0)), mimeType,
                        video ? cursor.getLong(2) : 0));
            }
        }
    }

    private void onItemClick(Item item) {
        if (item.isVideo() && spec.videoClickListener != null) {
            spec.videoClickListener.onClick(item, this);
            return;
        }
        if (selected.remove(item.uri)) {
            adapter.notifyDataSetChanged();
            updateApplyButton();
            return;
        }
        boolean single = spec.maxSelectable == 1;
        if (single) {
            selected.clear();
        } else if (selected.size() >= spec.maxSelectable) {
            Toast.makeText(this, "最多只能选择" + spec.maxSelectable + "个", Toast.LENGTH_SHORT).show();
            return;
        }
        selected.add(item.uri);
        adapter.notifyDataSetChanged();
        updateApplyButton();
        // With the check hidden in single mode, the tap itself is the choice.
        if (single && spec.hideCheckViewOnSingleMode) {
            apply();
        }
    }

    private void updateApplyButton() {
        applyButton.setEnabled(!selected.isEmpty());
    }

    private void apply() {
        setResult(RESULT_OK, new Intent().putParcelableArrayListExtra(Matisse.EXTRA_RESULT_SELECTION, selected));
        finish();
    }

    private class GridAdapter extends BaseAdapter {
        @Override
        public int getCount() {
            return items.size();
        }

        @Override
        public Object getItem(int position) {
            return items.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            SquareFrameLayout cell = (SquareFrameLayout) convertView;
            if (cell == null) {
                cell = new SquareFrameLayout(MatisseActivity.this);
                ImageView image = new ImageView(MatisseActivity.this);
                image.setScaleType(ImageView.ScaleType.CENTER_CROP);
                cell.addView(image);
                TextView check = new TextView(MatisseActivity.this);
                check.setTextColor(Color.WHITE);
                check.setBackgroundColor(0x99000000);
                cell.addView(check, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.END));
            }
            Item item = items.get(position);
            ImageView image = (ImageView) cell.getChildAt(0);
            if (spec.imageEngine != null) {
                int size = (int) (parent.getWidth() / (float) spec.spanCount * spec.thumbnailScale);
                // This stub passes no placeholder, while Matisse's grid passes the placeholder
                // drawable taken from its theme.
                spec.imageEngine.loadThumbnail(MatisseActivity.this, Math.max(size, 1), null, image, item.uri);
            }
            TextView check = (TextView) cell.getChildAt(1);
            int order = selected.indexOf(item.uri);
            boolean hideCheck = spec.maxSelectable == 1 && spec.hideCheckViewOnSingleMode;
            check.setVisibility(hideCheck ? View.GONE : View.VISIBLE);
            check.setText(order < 0 ? "  " : spec.countable ? String.valueOf(order + 1) : "✓");
            return cell;
        }
    }
}

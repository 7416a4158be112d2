/*
 * Shows photos full-size in a ViewPager under a top bar of three labels: back, a position counter
 * and an empty right label for subclasses. The list comes either from the "photos" extra at once
 * or, for an "album" extra, from PhotoSelectorDomain later on the main thread; both paths end in
 * show, which fills the shared photos list, refreshes the pager and jumps to the start page.
 * Paging and refresh keep the counter in step with the pager.
 */
package com.bridelin.parent.view.previewImgView.photoselector.ui;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.bridelin.parent.view.imgPreviewView.photoselector.model.PhotoModel;
import com.bridelin.parent.view.previewImgView.photoselector.domain.PhotoSelectorDomain;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;
import java.util.List;

/**
 * 大图预览：extras 中的 "photos"（从 "position" 张开始），或按 "album" 名读相册里的照片。
 * 顶部左边返回，中间为“第几张/共几张”。
 */
public class PhotoPreviewActivity extends Activity {

    /**
     * Backing list for the pager; after editing it, subclasses call refresh so pages and counter
     * follow.
     */
    protected final List<PhotoModel> photos = new ArrayList<>();
    protected ViewPager viewPager;
    protected TextView tvIndex;
    /**
     * Empty and without a click action here; subclasses give it text and behavior.
     */
    protected TextView tvRight;
    private PagerAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FrameLayout root = new FrameLayout(this);
        root.setBackgroundColor(Color.BLACK);
        viewPager = new ViewPager(this);
        root.addView(viewPager);
        TextView tvBack = bar(root, "返回", Gravity.START);
        tvIndex = bar(root, "", Gravity.CENTER_HORIZONTAL);
        tvRight = bar(root, "", Gravity.END);
        setContentView(root);
        tvBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        adapter = new PagerAdapter() {
            @Override
            public int getCount() {
                return photos.size();
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                ImageView image = new ImageView(container.getContext());
                // Pages are created on demand, each loading its file path through the image
                // loader, and removed in destroyItem.
                ImageLoader.getInstance().displayImage("file://" + photos.get(position).getOriginalPath(), image);
                container.addView(image);
                return image;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }

            @Override
            public int getItemPosition(Object object) {
                // POSITION_NONE makes every notifyDataSetChanged rebuild all live pages, so a
                // removed photo leaves no stale page behind.
                return POSITION_NONE;
            }
        };
        viewPager.setAdapter(adapter);
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                updateIndex();
            }
        });

        Bundle extras = getIntent().getExtras();
        // A negative position is raised to 0; one past the end is clamped later in show.
        final int position = extras == null ? 0 : Math.max(0, extras.getInt("position", 0));
        if (extras != null && extras.containsKey("photos")) {
            // The "photos" extra wins when both keys are present; it is read as a serialized list
            // of the shared photo type.
            show((List<PhotoModel>) extras.getSerializable("photos"), position);
        } else if (extras != null && extras.containsKey("album")) {
            String album = extras.getString("album");
            PhotoSelectorDomain domain = new PhotoSelectorDomain(getApplicationContext());
            PhotoSelectorDomain.CallBackInterface loaded = new PhotoSelectorDomain.CallBackInterface() {
                @Override
                public void callBackFunction(List<com.bridelin.parent.view.previewImgView.photoselector.model.PhotoModel> list) {
                    // Copies the selector's photo subclass objects into a list of the shared base
                    // type.
                    show(new ArrayList<PhotoModel>(list), position);
                }
            };
            // The recent-photos album name stands for all images, so it is mapped to a null
            // filter.
            domain.getAlbum(album.equals(PhotoSelectorActivity.RECCENT_PHOTO) ? null : album, null, loaded);
        }
        // Until an album loads, the list is empty and the counter stays blank.
        updateIndex();
    }

    /**
     * Adds a white padded label pinned to the top with the given horizontal gravity and returns it
     * for wiring.
     */
    private TextView bar(FrameLayout root, String text, int gravity) {
        TextView view = new TextView(this);
        view.setText(text);
        view.setTextColor(Color.WHITE);
        view.setPadding(30, 30, 30, 30);
        root.addView(view, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP | gravity));
        return view;
    }

    private void show(List<PhotoModel> list, int position) {
        photos.clear();
        if (list != null) {
            photos.addAll(list);
        }
        adapter.notifyDataSetChanged();
        // Clamps to the last page without animation, e.g. position 7 with 5 photos opens index 4
        // (shown as 5/5); an empty list goes to 0.
        viewPager.setCurrentItem(Math.min(position, Math.max(0, photos.size() - 1)), false);
        updateIndex();
    }

    protected void updateIndex() {
        // One-based index over total, e.g. index 0 of 3 reads 1/3; blank when there are no photos.
        tvIndex.setText(photos.isEmpty() ? "" : (viewPager.getCurrentItem() + 1) + "/" + photos.size());
    }

    /**
     * Rebuilds pages and counter after a subclass changes photos.
     */
    protected void refresh() {
        adapter.notifyDataSetChanged();
        updateIndex();
    }
}

/*
 * Builds a full-screen image pager in code from the "imageUrls", "pickInfo" and "preImagePosition"
 * arguments. A ViewPager shows one ImageView per URL, with an index label at the top and, only
 * when pickInfo is present, a toggle label at the bottom. The page listener refreshes both labels.
 * It is also called by hand at start and after each toggle, so the labels are filled even when no
 * page change happens. Toggles edit the pickInfo list in place, and onDestroyView hands that list
 * to the host activity if it implements OnPhotoPickListener.
 */
package com.bridelin.parent.imagebrowser;

import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.bridelin.parent.utils.OssImgUtil;

import java.util.ArrayList;

/**
 * 全屏查看一组图片：左右翻页，顶部显示“第几张/共几张”，点图片返回。
 * 带 pickInfo（每张 "1" 已采集、"0" 未采集）时可在底部切换当前图片是否采集，关闭时交给
 * 实现了 OnPhotoPickListener 的页面。
 */
public class ImageBrowseFragment extends Fragment {

    /**
     * Its size sets the page count, and each entry is loaded by position.
     */
    private ArrayList<String> imageUrls;
    /**
     * Parallel to imageUrls by position; "1" means picked and any other value counts as not
     * picked. Null turns pick mode off.
     */
    private ArrayList<String> pickInfo;

    public interface OnPhotoPickListener {
        void onFinish(ArrayList<String> pickInfo);
    }

    public static ImageBrowseFragment newInstance(Bundle bundle) {
        ImageBrowseFragment fragment = new ImageBrowseFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Bundle args = getArguments();
        // Expects the arguments bundle that newInstance sets.
        imageUrls = args.getStringArrayList("imageUrls");
        pickInfo = args.getStringArrayList("pickInfo");
        FrameLayout root = new FrameLayout(getContext());
        root.setBackgroundColor(Color.BLACK);
        // A clickable root consumes touches so they do not reach views behind this fragment.
        root.setClickable(true);
        ViewPager pager = new ViewPager(getContext());
        root.addView(pager);
        final TextView indexView = new TextView(getContext());
        indexView.setTextColor(Color.WHITE);
        root.addView(indexView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.CENTER_HORIZONTAL));
        final TextView pickView = new TextView(getContext());
        pickView.setTextColor(Color.WHITE);
        pickView.setPadding(40, 40, 40, 40);
        root.addView(pickView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL));
        // The toggle label is hidden when there is no pick list, and the listener then never
        // touches it.
        pickView.setVisibility(pickInfo == null ? View.GONE : View.VISIBLE);

        pager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return imageUrls.size();
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                ImageView image = new ImageView(container.getContext());
                OssImgUtil.setImage(image, imageUrls.get(position), 1080, 0);
                image.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // A tap on any image pops the back stack. For a fragment added on the back
                        // stack, this destroys its view and runs onDestroyView.
                        getParentFragmentManager().popBackStack();
                    }
                });
                container.addView(image);
                return image;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                // Removes the page view that instantiateItem returned, which isViewFromObject
                // compares by identity.
                container.removeView((View) object);
            }
        });
        final ViewPager.SimpleOnPageChangeListener pageListener = new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // Example: position 2 of 5 shows "3/5".
                indexView.setText((position + 1) + "/" + imageUrls.size());
                if (pickInfo != null) {
                    pickView.setText("1".equals(pickInfo.get(position)) ? "已采集" : "采集");
                }
            }
        };
        pager.addOnPageChangeListener(pageListener);
        final ViewPager finalPager = pager;
        pickView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int position = finalPager.getCurrentItem();
                // Flips the entry: "1" becomes "0" and any other value becomes "1". The listener
                // is then rerun so the label matches.
                pickInfo.set(position, "1".equals(pickInfo.get(position)) ? "0" : "1");
                pageListener.onPageSelected(position);
            }
        });
        // Defaults to the first page when no start position is given.
        int position = args.getInt("preImagePosition", 0);
        pager.setCurrentItem(position);
        pageListener.onPageSelected(position);
        return root;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Runs only in pick mode and only when the host activity implements the interface; it
        // receives the same list the toggles edited.
        if (pickInfo != null && getActivity() instanceof OnPhotoPickListener) {
            ((OnPhotoPickListener) getActivity()).onFinish(pickInfo);
        }
    }
}

/*
 * Feeds the booklet ViewPager. instantiateItem builds a page through createPage, attaches the
 * click handler and adds the view to the container. The view itself serves as the page key, which
 * isViewFromObject and destroyItem depend on. The listener is read at click time, so it may be set
 * after pages exist.
 */
package com.bridelin.parent.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

import com.bridelin.parent.mode.growBooklet.PageViewMode;
import com.bridelin.parent.view.growBooket.parentPageView.GrowBooketPageView;

import java.lang.reflect.Constructor;
import java.util.List;

/**
 * 纪念册翻页：每页按 PageViewMode.type 生成 parentPageView 包中名为 "GrowBooket" + type 的页面
 * （如 CoverView、DirectoryView、EndPage），不认识的类型用普通内容页 GrowBooketPageView。点页面回调 onItemClick。
 */
public class PageViewAdapter extends PagerAdapter {

    private final Context context;
    private final List<PageViewMode> pages;
    /**
     * May be null; clicks are then ignored.
     */
    private OnItemClickListener onItemClickListener;

    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    public PageViewAdapter(Context context, List<PageViewMode> pages) {
        this.context = context;
        this.pages = pages;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    public int getCount() {
        return pages.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // instantiateItem returns the view itself, so identity is the match.
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, final int position) {
        // A fresh view is built every time a page is instantiated; nothing is reused.
        View page = createPage(pages.get(position));
        page.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(position);
                }
            }
        });
        container.addView(page);
        return page;
    }

    private View createPage(PageViewMode mode) {
        try {
            // For example, type "CoverView" loads GrowBooketCoverView. That class needs a public
            // (Context, PageViewMode) constructor.
            Class<?> pageClass = Class.forName("com.bridelin.parent.view.growBooket.parentPageView.GrowBooket" + mode.type);
            Constructor<?> constructor = pageClass.getConstructor(Context.class, PageViewMode.class);
            return (View) constructor.newInstance(context, mode);
        } catch (Exception e) {
            return new GrowBooketPageView(context, mode);
        }
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // Mirrors addView in instantiateItem.
        container.removeView((View) object);
    }
}

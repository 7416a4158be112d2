/*
 * Feeds a ViewPager an endlessly looping set of image views and drives automatic paging through a
 * handler. getCount inflates the page count, and each position is folded by modulo onto the same
 * few ImageViews, which instantiateItem re-attaches to the pager. The Carouselable methods post
 * numbered messages to an AutoCarouselHandler, built with the pager's weak reference and the
 * interval. notifyDataSetChanged arms a counter that getItemPosition uses up to force pages to be
 * rebuilt.
 */
package com.bridelin.parent.fragment.Message;

import android.os.Handler;
import android.os.Message;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.apkfuns.logutils.LogUtils;

import java.lang.ref.WeakReference;
import java.util.List;

public class BannerPagerAdapter extends PagerAdapter implements Carouselable{
    private List<ImageView> adViewList;// 图片数据集合
    private WeakReference<ViewPager> pager;// 弱引用解决内存泄漏
    private Handler handler;// 使用handler实现自动轮播
    private long carouselMillis;// 轮播的延时（即时长间隔）
    public final static long NORMAL_CAROUSEL_MILLIS = 5000;// 普通的轮播速度
    /**
     * notifyDataSetChanged sets this to the page count, and each getItemPosition call lowers it by
     * one. Until it reaches zero, those calls report POSITION_NONE.
     */
    private int count;// 记录轮播条数（即子view的个数）,用于notifyDataSetChanged()时保证刷新图片

    public BannerPagerAdapter(List<ImageView> bannerList, ViewPager viewPager) {
        this(bannerList, viewPager, NORMAL_CAROUSEL_MILLIS);
    }

    /**
     * @param adViewList
     *            轮播的的广告数据集合
     * @param viewPager
     *            轮播的容器
     * @param carouselMillis
     *            轮播的时间（就是延时，没有轮播一次，然后延迟一段时间，再轮播下一次）
     */
    public BannerPagerAdapter(List<ImageView> adViewList, ViewPager viewPager, long carouselMillis) {
        LogUtils.d("size"+adViewList.size());
        this.adViewList = adViewList;
        this.carouselMillis = carouselMillis;
        this.pager = new WeakReference<>(viewPager);
        handler =new  AutoCarouselHandler(pager,carouselMillis);
    }

    @Override
    public int getCount() {
        // A single image yields one page so it cannot be swiped; otherwise the count is size times
        // 10000, e.g. 3 images give 30000 pages cycling through the same three views.
        return adViewList.size()==1?adViewList.size():adViewList.size()*10000;
    }

    @Override
    public boolean isViewFromObject(View view, Object o) {
        return view == o;
    }

    @Override
    public Object instantiateItem(ViewGroup container, final int position) {
        // Many positions share one view: with 3 images, position 7 maps to image 1.
        int pos = position % adViewList.size();
        if (pos < 0) {
            pos = position + adViewList.size();// 适用于左向滑动的情况
        }
        // Each ImageView is reused for many positions, so it is detached from its current parent
        // first; addView throws on a child that already has a parent.
        ViewGroup parent = (ViewGroup) adViewList.get(pos).getParent();
        if (parent != null) {
            parent.removeView(adViewList.get(pos));
        }
        container.addView(adViewList.get(pos));// 添加到容器中
        return adViewList.get(pos);
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // 只有超过3张图片时才移除视图
        if(adViewList.size()>3){
            // With three or fewer images the views stay in the container, and the detach step in
            // instantiateItem moves them when a position needs them again.
            container.removeView((View)object);
        }

    }

    @Override
    public int getItemPosition(Object object) {
        // 防止俩图片的情况 notifyDataSetChanged图片切换异常, counter>0 时，item当作新的来处理，不能看到异常
        if (count > 0) {
            count--;
            return PagerAdapter.POSITION_NONE;
        }
        return super.getItemPosition(object);
    }

    @Override
    public void notifyDataSetChanged() {
        count = getCount();
        LogUtils.d("size:"+adViewList.size());
        super.notifyDataSetChanged();
    }

    /********************************* 轮播实现接口Carouselable **********************************/
    @Override
    public void startCarousel() {
        if(adViewList.size()!=1){
            // Starts mid-range on a page showing image 0: with 3 images getCount is 30000 and
            // 30000 % 3 is 0, so the pager jumps to 15000, leaving 15000 pages of room each way.
            int pos = getCount() / 2 - getCount() % adViewList.size();
            pager.get().setCurrentItem(pos);
            handler.sendEmptyMessage(3);// 确保不重复轮播
            handler.sendEmptyMessageDelayed(1, carouselMillis);// 开始轮播
        }
    }

    @Override
    public void stopCarousel() {
        handler.sendEmptyMessage(3);
    }

    @Override
    public void pauseCarousel() {
        pauseCarousel(carouselMillis);
    }

    @Override
    public void pauseCarousel(long millis) {
        // The interval travels boxed in msg.obj under code 2, for the handler to read back.
        Message msg = Message.obtain();
        msg.what = 2;// 将以miles为间隔的轮播
        msg.obj = millis;
        handler.sendMessage(msg);
    }
}

package com.bridelin.parent.fragment.Message;

/**
 * 轮播的接口
 */
public interface Carouselable {

    // 宏观的操作方法
    public void startCarousel();// 开始轮播
    public void stopCarousel();// 暂停轮播
    /**
     * The argument is in milliseconds; BannerPagerAdapter passes its carousel interval here.
     */
    public void pauseCarousel(long miles);// 根据指定的时间停止轮播
    public void pauseCarousel();// 根据默认或上次的间隔时间来停止轮播
}

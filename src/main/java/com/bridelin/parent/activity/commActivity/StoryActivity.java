/*
 * Shows a swipeable intro of three full-screen images and then sends the user on to login or the
 * main screen. onCreate builds one ImageView per drawable in pics and hands both lists to the
 * inner ViewPagerAdapter, which paints each view with its drawable when the pager asks for that
 * page. The CirclePageIndicator is bound to the pager and reports page changes through
 * onChangeItem into setCurView. setCurView fades the skip text in on the last page and out when
 * leaving it, and attaches the finishing click to the last page's view. initDots needs vp to be
 * set, so the pager setup in onCreate comes before it.
 */
package com.bridelin.parent.activity.commActivity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.apkfuns.logutils.LogUtils;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lidroid.xutils.view.annotation.event.OnClick;
import com.bridelin.parent.R;
import com.bridelin.parent.activity.baseActivity.BaseCompactActivity;
import com.bridelin.parent.utils.CommonUtil;
import com.bridelin.parent.utils.SPUtils;
import com.bridelin.parent.view.viewpagerindicator.CirclePageIndicator;

import java.util.ArrayList;
import java.util.List;

public class StoryActivity extends BaseCompactActivity implements
        ViewPager.OnPageChangeListener, View.OnClickListener {

    @ViewInject(R.id.lineAll)
    LinearLayout lineAll;

    @ViewInject(R.id.indicator)
    CirclePageIndicator mIndicator;

    @ViewInject(R.id.textView)
    TextView textView;
    /**
     * Loaded in initDots and used by setCurView to fade textView in on the last page and out again
     * when leaving it.
     */
    private Animation mAnimationOn = null;
    private Animation mAnimationOff = null;
    /**
     * True while textView has been faded in on the last page, so the fade-out animation runs only
     * when leaving that page and not on every page change.
     */
    private boolean bAnima = false;
    private int mIndex = 0;

    /**
     * The last-page click listener in setCurView is attached only while this is false.
     */
    private  boolean  isListen = false ;
    private ViewPager vp;
    private List<View> views;
    private List<Integer> images;
    private ViewPagerAdapter vpAdapter;
    private ImageView[] dots;
    /**
     * Latest page index reported by the indicator's callback.
     */
    private int currentIndex;
    private Activity mActivity;

    /* 引导页图片资源 */
    private static final int[] pics = {R.drawable.ab1,
            R.drawable.ab2, R.drawable.ab3};

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_story);

        // Binds the annotated fields and the OnClick method; a failure here is only printed and
        // setup carries on.
        try {
            ViewUtils.inject(this);
        } catch (Exception e) {
            e.printStackTrace();
        }
        mActivity = this;

        views = new ArrayList<View>();
        images = new ArrayList<Integer>();

        // 初始化引导页视图列表
        LinearLayout.LayoutParams mParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.MATCH_PARENT);

        // Adds one ImageView and one drawable id per entry of pics, so views and images stay
        // index-aligned; with three drawables, page 2 shows ab3.
        for (int i = 0; i < pics.length; i++) {

            LogUtils.i("位置:"+i);

            // The view has no image yet; the adapter sets its background when the page is
            // instantiated.
            ImageView iv = new ImageView(this);
            views.add(iv);

            images.add(pics[i]);
        }



        vp = (ViewPager) findViewById(R.id.viewpager);
        // Both lists are passed by reference, so the adapter and setCurView's views.get work on
        // the same ImageView instances.
        vpAdapter = new ViewPagerAdapter(views,images,mActivity);

        vp.setAdapter(vpAdapter);

        // This listener's onPageSelected only calls setCurDot; the fade logic is driven by the
        // indicator's callback instead.
        vp.setOnPageChangeListener(this);
        // 初始化底部小点
        initDots();
    }

    //执行点击事件
    @OnClick({R.id.textView})
    public void clickMethod(View view){

        switch (view.getId()){

            case  R.id.textView:

                startActivity(new Intent(this,LoginActivity.class));

                finish();

                break;

            default:
                break;
        }
    }


    private void initDots() {

        // vp is assigned in onCreate just before this call, so the guard skips setup only if that
        // lookup returned null.
        if (vp != null) {
            //开启动画效果
            mAnimationOn = AnimationUtils.loadAnimation(this, R.anim.story_alpha_on);
            mAnimationOff = AnimationUtils.loadAnimation(this, R.anim.story_alpha_off);

            mIndicator.setViewPager(vp);
            mIndicator.setSnap(true);
            onChangeItem changeIem = new onChangeItem();
            // Routes the indicator's page changes into setCurView through onChangeItem.
            mIndicator.setmChangeItem(changeIem);
        }
    }


    /**
     * Passes the index reported by the indicator to setCurView; any exception during the switch is
     * printed rather than propagated.
     */
    private class onChangeItem implements CirclePageIndicator.ChangeItem  {
        @Override
        public void onChange(int nIndex) {

            try {

                currentIndex = nIndex;
                setCurView(currentIndex);
                LogUtils.i("选择了第" + String.valueOf(nIndex));

            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Applies the state for one page: an out-of-range position is ignored, the last page fades the
     * text in, other pages hide it with a fade only if it was faded in, and finally the pager
     * moves to position.
     */
    private  void  setCurView(int position){

        // With three images the valid positions are 0 to 2; anything else returns before mIndex or
        // the pager change.
        if (position < 0 || position >= pics.length) {
            return;
        }

        if (position == pics.length - 1) {

            textView.startAnimation(mAnimationOn);
            mAnimationOn.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {

                    // The text becomes visible as the fade-in starts, since it may have been set
                    // GONE by an earlier page.
                    textView.setVisibility(View.VISIBLE);

                }

                @Override
                public void onAnimationEnd(Animation animation) {

                }

                @Override
                public void onAnimationRepeat(Animation animation) {

                }
            });
            bAnima = true;

        } else {
            // Coming from the last page the text animates out and is hidden at the end; from any
            // other page it is hidden at once without animation.
            if (bAnima) {

                textView.startAnimation(mAnimationOff);
                bAnima = false;
                mAnimationOff.setAnimationListener(new Animation.AnimationListener() {
                    @Override
                    public void onAnimationStart(Animation animation) {

                    }

                    @Override
                    public void onAnimationEnd(Animation animation) {

                        textView.setVisibility(View.GONE);

                    }

                    @Override
                    public void onAnimationRepeat(Animation animation) {

                    }
                });
            } else {

                textView.setVisibility(View.GONE);

            }
        }

        mIndex = position;


        /**
         * 最后一页点击后进入主页或登录页
         */
        if(position == pics.length - 1 && !isListen){

            // Reached only for the last position, so with three pages the listener lands on the
            // third image; tapping it leaves the intro.
            views.get(mIndex).setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {

                    LogUtils.i("点击");

                    String mUserID = SPUtils.get(mActivity, "userID", "").toString();

                    // A stored non-empty userID sends the user to MainActivity with isFirst set to
                    // "true"; an empty one sends them to LoginActivity.
                    if (CommonUtil.strNotEmpty(mUserID)) {

                        Intent mIntent = new Intent(mActivity, MainActivity.class);
                        mIntent.putExtra("isFirst", "true");
                        startActivity(mIntent);

                    } else {

                        startActivity(new Intent(mActivity, LoginActivity.class));
                    }
                    // Finishing removes the intro from the back stack, so Back does not return to
                    // it.
                    finish();

                }
            });
        }



        // Moves the pager to position, which matters when setCurView is reached from onClick
        // rather than from a page change.
        vp.setCurrentItem(position);
    }


    private void setCurDot(int positon) {
    }

    @Override
    public void onPageScrollStateChanged(int arg0) {

    }

    @Override
    public void onPageScrolled(int arg0, float arg1, int arg2) {

    }

    @Override
    public void onPageSelected(int arg0) {
        setCurDot(arg0);
    }

    @Override
    public void onClick(View v) {
        // Expects the clicked view's tag to be an Integer page index.
        int position = (Integer)v.getTag();
        setCurView(position);
        setCurDot(position);
    }

    @Override
    public void refreshView() {

    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Frees the pager's cached drawing when the activity is destroyed.
        vp.destroyDrawingCache();

    }


    /**
     * Pages the shared views list, giving each view the drawable at the same index in images; each
     * view object serves as its own page key.
     */
    public class ViewPagerAdapter extends PagerAdapter {

        private List<View> views;
        private List<Integer> images;
        private Context mContext;

        public ViewPagerAdapter(List<View> views) {
            this.views = views;
        }

        public ViewPagerAdapter(List<View> views ,List<Integer> images ,Context mContext) {
            this.views = views;
            this.images = images;
            this.mContext = mContext;
        }

        /**
         * Removes the same view instance that instantiateItem added for this position.
         */
        @Override
        public void destroyItem(View arg0, int arg1, Object arg2) {
            ((ViewPager) arg0).removeView(views.get(arg1));
        }

        @Override
        public void finishUpdate(View arg0) {

        }

        @Override
        public int getCount() {
            if (views != null) {
                return views.size();
            }
            return 0;
        }

        @Override
        public Object instantiateItem(ViewGroup arg0, int arg1) {

            View view = views.get(arg1 );

            ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);

            // The drawable is applied as a full-size background each time the page is created.
            view.setBackgroundResource(images.get(arg1));

            view.setLayoutParams(params);

            arg0.addView(view, 0);

            // Returning the view itself is what lets isViewFromObject match pages by identity.
            return views.get(arg1);
        }

        @Override
        public boolean isViewFromObject(View arg0, Object arg1) {
            return arg0 == arg1;
        }

        @Override
        public void restoreState(Parcelable savedState, ClassLoader loader) {

        }

        @Override
        public Parcelable saveState() {
            // No adapter state is saved, which matches restoreState doing nothing.
            return null;
        }

        @Override
        public void startUpdate(View arg0) {

        }

    }
}

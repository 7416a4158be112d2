/*
 * Hosts the home screen. A five-tab CustomTabView sits over a four-page ViewPager, and TAB_PAGE
 * translates tab indexes to page indexes. The reverse lookup in onPageSelected keeps the selected
 * tab in step when pages are swiped. Badge counts reach tabView through the fragment callback
 * methods or the EventBus event, both addressed by tab index. EventBus registration is tied to
 * onCreate and onDestroy.
 */
package com.bridelin.parent.activity.commActivity;

import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.bridelin.parent.R;
import com.bridelin.parent.activity.baseActivity.BaseCompactActivity;
import com.bridelin.parent.activity.commActivity.spublish.SpublishActivity;
import com.bridelin.parent.fragment.ClassesSquare.ClazzSquareFragement;
import com.bridelin.parent.fragment.GrowRecord.GrowFragement;
import com.bridelin.parent.fragment.Message.MessageFragment;
import com.bridelin.parent.fragment.SelfData.MeFragement;
import com.bridelin.parent.mode.EventBusMode.MainActivityRedCountEvent;
import com.bridelin.parent.view.tab.CustomTabView;
import com.bridelin.parent.view.tab.mode.CustomMode;

import java.util.ArrayList;
import java.util.List;

import de.greenrobot.event.EventBus;

/**
 * 首页：底部五个选项卡——成长、班级圈、发布（中间按钮，打开发布页）、消息、我的；其余四项各对应一页。
 * 各页通过 GrowAction、ActivityAction、MessageCountAction、MeAction 更新选项卡上的未读数或切换选项卡；
 * MainActivityRedCountEvent 也可更新未读数。
 */
public class MainActivity extends BaseCompactActivity implements GrowFragement.GrowAction,
        ClazzSquareFragement.ActivityAction, MessageFragment.MessageCountAction, MeFragement.MeAction {

    /**
     * Tab indexes follow the order of the titles in onCreate; TAB_PAGE is indexed by these values,
     * with -1 marking the publish tab, which has no page.
     */
    static final int TAB_GROW = 0;
    static final int TAB_CLASS_SQUARE = 1;
    static final int TAB_PUBLISH = 2;
    static final int TAB_MESSAGE = 3;
    static final int TAB_ME = 4;
    /** 每个选项卡对应的页，发布按钮没有页（-1）。 */
    private static final int[] TAB_PAGE = {0, 1, -1, 2, 3};

    private ViewPager viewPager;
    private CustomTabView tabView;
    /**
     * Last value passed to setClazzReadCount; getReadCount returns 0 until then.
     */
    private int clazzReadCount;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.legacy_activity_main);
        viewPager = (ViewPager) findViewById(R.id.vp_main);
        tabView = (CustomTabView) findViewById(R.id.tab_main);

        // The fragments are created once and getItem hands back these same instances.
        final Fragment[] pages = {new GrowFragement(), new ClazzSquareFragement(), new MessageFragment(), new MeFragement()};
        // With four pages and a limit of 3, no page is ever destroyed, so every fragment keeps its
        // state and keeps receiving callbacks.
        viewPager.setOffscreenPageLimit(pages.length - 1);
        viewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                return pages[position];
            }

            @Override
            public int getCount() {
                return pages.length;
            }
        });

        List<CustomMode> tabs = new ArrayList<>();
        for (String title : new String[]{"成长", "班级圈", "发布", "消息", "我的"}) {
            CustomMode mode = new CustomMode();
            mode.setTitle(title);
            tabs.add(mode);
        }
        tabView.init(tabs, this);
        tabView.show();
        tabView.setClickListen(new CustomTabView.CallBackInterface() {
            @Override
            public void callBackFunction(int position, CustomMode customMode) {
                // Publishing opens an activity and leaves the current page unchanged.
                if (position == TAB_PUBLISH) {
                    startActivity(new Intent(MainActivity.this, SpublishActivity.class));
                } else {
                    // For example, tab 3 (messages) shows page 2.
                    viewPager.setCurrentItem(TAB_PAGE[position], false);
                }
            }
        });
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int page) {
                // Reverse lookup: page 2 selects tab 3. No page equals -1, so the publish tab is
                // never selected this way.
                for (int tab = 0; tab < TAB_PAGE.length; tab++) {
                    if (TAB_PAGE[tab] == page) {
                        tabView.setSelect(tab);
                    }
                }
            }
        });
        // Registered only after tabView exists, because event handlers write to it.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    /**
     * 按事件的页序号（成长、消息、班级圈、我的）更新对应选项卡的未读数。
     */
    public void onEventMainThread(MainActivityRedCountEvent event) {
        // bottomIndex uses a different order from the tabs, e.g. bottomIndex 1 goes to TAB_MESSAGE
        // (3); it must be 0 to 3.
        int[] tabOfIndex = {TAB_GROW, TAB_MESSAGE, TAB_CLASS_SQUARE, TAB_ME};
        tabView.setItemNum(tabOfIndex[event.bottomIndex], event.num);
    }

    /**
     * 切换到第 i 个选项卡（发布按钮除外）。
     */
    @Override
    public void setCurrentItem(int i) {
        // i must be 0 to 4. The publish tab maps to -1 and is ignored.
        if (TAB_PAGE[i] >= 0) {
            viewPager.setCurrentItem(TAB_PAGE[i], false);
            // The tab is selected directly as well, because ViewPager does not report
            // onPageSelected when the page is already current.
            tabView.setSelect(i);
        }
    }

    @Override
    public int getReadCount() {
        return clazzReadCount;
    }

    @Override
    public void setClazzReadCount(int i) {
        clazzReadCount = i;
        // Both stores the count for getReadCount and shows it on the class-square tab.
        tabView.setItemNum(TAB_CLASS_SQUARE, i);
    }

    @Override
    public void setGrowNum(int count) {
        tabView.setItemNum(TAB_GROW, count);
    }

    @Override
    public void onRefreshCount(int count) {
        tabView.setItemNum(TAB_MESSAGE, count);
    }

    @Override
    public void setMeCount(int counter) {
        tabView.setItemNum(TAB_ME, counter);
    }
}

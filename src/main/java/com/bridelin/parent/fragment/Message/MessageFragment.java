package com.bridelin.parent.fragment.Message;

import android.content.Intent;
import android.os.Bundle;
import androidx.viewpager.widget.ViewPager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.apkfuns.logutils.LogUtils;
import com.squareup.okhttp.Request;
import com.squareup.picasso.Picasso;
import com.bridelin.parent.R;
import com.bridelin.parent.activity.web.JsonToMapList;
import com.bridelin.parent.config.Config;
import com.bridelin.parent.event.CommonEvent;
import com.bridelin.parent.fragment.BaseFragment;
import com.bridelin.parent.http.HttpCallBackInterface;
import com.bridelin.parent.http.HttpCommon;
import com.bridelin.parent.http.OkHttpClientManager;
import com.bridelin.parent.mode.EventBusMode.CommentEvent;
import com.bridelin.parent.mode.EventBusMode.DynamicChangeEvent;
import com.bridelin.parent.other.WebviewIneractive;
import com.bridelin.parent.utils.DensityUtil;
import com.bridelin.parent.utils.TimeUtil;
import com.bridelin.parent.utils.ToastUtils;
import com.bridelin.parent.view.MessageView;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Shows three message entries (notice, comments, task) under a banner carousel. It reports the
 * combined unread count to the host activity through MessageCountAction.
 */
public class MessageFragment extends BaseFragment {
    @Bind(R.id.ll_content)
    LinearLayout llContent;
    @Bind(R.id.srl_refresh)
    SwipeRefreshLayout srlRefresh;
    @Bind(R.id.pager_indicator_layout)
    LinearLayout pagerIndicatorLayout;
    @Bind(R.id.pager_layout)
    RelativeLayout pagerLayout;
    @Bind(R.id.view_pager)
    ViewPager viewPager;
    /**
     * Set the first time the fragment becomes visible, so setUserVisibleHint loads only once.
     * Later reloads come from pull-to-refresh or EventBus events.
     */
    boolean load_success = false;

    MessageCountAction mMessageCountAction;
    int all_count = 0;
    int notice_count = 0;
    int comments_count = 0;
    int task_count = 0;

    private BannerPagerAdapter adapter;
    private List<ImageView> imgViewList;
    private int bannerSize;
    private ArrayList<Banner> bannerList;
    private WebviewIneractive webviewIneractive;

    /**
     * The host activity must implement this. onViewCreated casts getActivity() to it, so any other
     * host throws ClassCastException.
     */
    public interface MessageCountAction {
        void onRefreshCount(int count);
    }

    /**
     * Only message code 9 reloads the list; every other CommonEvent code is ignored.
     */
    public void onEventMainThread(CommonEvent event) {
        switch (event.getMsg()) {
            case CommonEvent.MESSAGE_REFRESH:
                initHttp();
                break;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_message, container, false);
        ButterKnife.bind(this, view);
        // The guard keeps the fragment from registering twice with EventBus. onDestroyView undoes
        // this registration.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        return view;
    }


    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // initContentView must run before any refreshView call, which reads messageViews by index.
        // initBanner must create the lists before the requestBanner callback fills them.
        initContentView();
        initTitleBar();
        initBanner();
        mMessageCountAction = (MessageCountAction) getActivity();
        requestBanner();
    }

    private void initBanner() {
        bannerList = new ArrayList<>();
        imgViewList = new ArrayList<>();
        // The touch listener pauses the carousel and returns false, so the ViewPager still handles
        // the swipe itself.
        viewPager.requestDisallowInterceptTouchEvent(true);
        viewPager.addOnPageChangeListener(new BannerChangeLister());
        viewPager.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                adapter.pauseCarousel();
                return false;
            }
        });
        webviewIneractive = new WebviewIneractive(getContext());
    }

    /**
     * Shows the refresh spinner until either callback runs. Views are only touched while destroyed
     * is false, because ButterKnife nulls them on unbind.
     */
    private void initHttp() {
        srlRefresh.setRefreshing(true);
        Map<String, Object> map = new HashMap<String, Object>();
        HttpCommon.getData(getActivity(), "message/getmessage", map, new HttpCallBackInterface() {
            @Override
            public void callBackFailedFunction(String result) {
                if (!destroyed) {
                    srlRefresh.setRefreshing(false);
                }
            }

            @Override
            public void callBackSuccessFunction(Object result) {
                if (!destroyed) {
                    srlRefresh.setRefreshing(false);
                    // A null result stops the spinner but leaves the entries unchanged.
                    if (result != null) {
                        refreshView(result.toString());
                    }
                }
            }
        });
    }

    private void requestBanner() {
        Map<String, Object> para = new HashMap<String, Object>();
        para.put("location", "message");
        OkHttpClientManager.getAsyn(Config.getJavaBaseHost() + "message/banner", new OkHttpClientManager.ResultCallback<String>() {

            @Override
            public void onError(Request request, Exception e) {
                ToastUtils.showShortToast(getActivity().getApplicationContext(), "请求失败，请稍后再试～");
            }

            @Override
            public void onResponse(String response) {
                LogUtils.d("banner:" + response);
                Map<String, Object> res = JsonToMapList.getMap(response);
                // Only code "success" updates the banner. Each item must carry created_at,
                // updated_at, href and img_url, or toString() throws NullPointerException.
                if (res.get("code").equals("success")) {
                    List<Map<String, Object>> list = JsonToMapList.getList(res.get("data").toString());
                    List<Banner> bannerlist = new ArrayList<Banner>();
                    for (int i = 0; i < list.size(); i++) {
                        Banner banner = new Banner();
                        banner.setCreate_at(list.get(i).get("created_at").toString());
                        banner.setUpdate_at(list.get(i).get("updated_at").toString());
                        banner.setHref(list.get(i).get("href").toString());
                        banner.setImg_url(list.get(i).get("img_url").toString());
                        bannerlist.add(banner);
                    }
                    loadBannerContent(bannerlist);
                }
            }
        }, para);
    }

    //上一个banner的位置
    private int lastBannerPos = 0;

    /**
     * Moves the enabled indicator dot from the previous banner to the selected one.
     */
    private class BannerChangeLister extends ViewPager.SimpleOnPageChangeListener {

        @Override
        public void onPageSelected(int position) {
            if (imgViewList != null && imgViewList.size() > 1 && pagerIndicatorLayout != null) {
                // Pager positions are mapped back to real banners. For example, with 2 banners
                // doubled to 4 pages, page 3 gives dot 3 % 2 = 1.
                int newPos = position % bannerSize;
                pagerIndicatorLayout.getChildAt(lastBannerPos).setEnabled(false);
                pagerIndicatorLayout.getChildAt(newPos).setEnabled(true);
                lastBannerPos = newPos;
            }
        }
    }

    /**
     * 加载广告
     */
    private void loadBannerContent(final List<Banner> response) {
        // An empty list hides the whole banner area and keeps the previous adapter.
        if (response.size() > 0) {
            pagerLayout.setVisibility(View.VISIBLE);
            // Holds the real banner count before any doubling. It sets the number of dots and the
            // modulo in onPageSelected.
            bannerSize = response.size();
            LogUtils.d("开始加载 banner 了");
            // Both lists are cleared first, so a repeated banner response replaces the old content
            // instead of adding to it.
            bannerList.clear();
            imgViewList.clear();
            bannerList.addAll(response);
            //2张时复制一份以便轮播
            if (bannerList.size() == 2) {
                bannerList.addAll(response);
            }
            pagerIndicatorLayout.removeAllViews();
            for (int i = 0; i < bannerList.size(); i++) {
                addImgView(i);
            }
            // A single banner gets no dots, which matches the size() > 1 guard in onPageSelected.
            if (bannerSize > 1) {
                for (int i = 0; i < bannerSize; i++) {
                    addPointView(i);
                }
            }
            // A new adapter is built on every load. Its carousel is started here and stopped in
            // onDestroyView.
            adapter = new BannerPagerAdapter(imgViewList, viewPager);
            viewPager.setAdapter(adapter);
            adapter.notifyDataSetChanged();
            adapter.startCarousel();
        } else {
            pagerLayout.setVisibility(View.GONE);
        }
    }

    /**
     * The click handler reads bannerList.get(i) at click time, so it opens whatever link that
     * index holds then.
     */
    private void addImgView(final int i) {
        ImageView view = new ImageView(getContext());
        view.setScaleType(ImageView.ScaleType.FIT_XY);
        Picasso.with(getContext()).load(bannerList.get(i).getImg_url()).into(view);
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                webviewIneractive.goHttpWebview(bannerList.get(i).getHref(), null);
            }
        });
        imgViewList.add(view);
    }

    /**
     * Adds 6dp dots with a 4dp gap before every dot except the first. All dots start disabled, and
     * onPageSelected enables the current one.
     */
    private void addPointView(int i) {
        View point = new View(getContext());
        point.setBackgroundResource(R.drawable.pager_indicator_bg);
        int size = DensityUtil.dip2px(getContext(), 6);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(size, size);
        if (i != 0) {
            params.leftMargin = DensityUtil.dip2px(getContext(), 4);
        }
        point.setEnabled(false);
        pagerIndicatorLayout.addView(point, params);
    }

    /**
     * The server list must hold notice, comments and task at indices 0, 1 and 2, or get() throws.
     * These indices match the order of messageViews.
     */
    private void refreshView(String result) {
        List<Map<String, Object>> data = JsonToMapList.getList(((HashMap) JsonToMapList.getMap(result)).get("list").toString());
        HashMap<String, Object> notice = (HashMap<String, Object>) data.get(0);
        HashMap<String, Object> comments = (HashMap<String, Object>) data.get(1);
        HashMap<String, Object> task = (HashMap<String, Object>) data.get(2);
        if (notice != null) {
            if (notice.containsKey("create_time")) {
                messageViews.get(0).setDateTime(TimeUtil.friendlydata_time(notice.get("create_time").toString()));
            } else {
                messageViews.get(0).setDateTime("");
            }
            messageViews.get(0).setSummary(notice.get("content").toString());
            notice_count = Integer.parseInt(notice.get("count").toString());
            messageViews.get(0).setMessageCount(notice_count);
        }
        if (comments != null) {
            if (comments.containsKey("create_time")) {
                messageViews.get(1).setDateTime(TimeUtil.friendlydata_time(comments.get("create_time").toString()));
            } else {
                messageViews.get(1).setDateTime("");
            }
            messageViews.get(1).setSummary(comments.get("content").toString());
            comments_count = Integer.parseInt(comments.get("count").toString());
            // Any negative comment count is passed on as -1, the marker the total calculation
            // below checks for.
            if (comments_count >= 0) {
                messageViews.get(1).setMessageCount(comments_count);
            } else if (comments_count < 0) {
                messageViews.get(1).setMessageCount(-1);
            }

        }
        if (task != null) {
            if (task.containsKey("create_time")) {
                messageViews.get(2).setDateTime(TimeUtil.friendlydata_time(task.get("create_time").toString()));
            } else {
                messageViews.get(2).setDateTime("");
            }
            messageViews.get(2).setSummary(task.get("content").toString());
            task_count = Integer.parseInt(task.get("count").toString());
            messageViews.get(2).setMessageCount(task_count);
            int finish_count = 0;
            if (task.containsKey("finish_count")) {
                finish_count = Integer.parseInt(task.get("finish_count").toString());
            }
            int unfinish_count = 0;
            if (task.containsKey("unfinish_count")) {
                unfinish_count = Integer.parseInt(task.get("unfinish_count").toString());
            }
            // unfinish_count defaults to 0 when the key is missing, so the title still shows
            // "0条待完成".
            if (unfinish_count >= 0) {
                messageViews.get(2).setTitle("任务箱(" + unfinish_count + "条待完成)");
            }
            // The line is empty only when nobody finished and nothing is unfinished.
            if (finish_count > 0) {
                messageViews.get(2).setContent("已有" + finish_count + "位小朋友完成");
            } else {
                if (unfinish_count == 0) {
                    messageViews.get(2).setContent("");
                } else {
                    messageViews.get(2).setContent("暂无人完成");
                }
            }
        }
        // Worked totals: notice 0, task 0, comments -1 gives -1. Notice 2, task 1, comments 5
        // gives 3, since comments count only when notice and task are both 0. Notice 0, task 0,
        // comments 4 gives 4. The counts are fields, so a null entry keeps its previous value.
        if (notice_count == 0 && task_count == 0 && comments_count == -1) {
            all_count = -1;
        } else {
            if (notice_count > 0 || task_count > 0) {
                all_count = notice_count + task_count;
            } else {
                all_count = notice_count + task_count + comments_count;
            }
            if (comments_count == -1) {
                // While comments are -1, a zero total is raised to 1.
                all_count = all_count == 0 ? 1 : all_count;
            }
        }
        mMessageCountAction.onRefreshCount(all_count);
    }

    private void initTitleBar() {

    }

    /**
     * Order matters: index 0 is notice, 1 is comments and 2 is task. refreshView depends on this.
     */
    private List<MessageView> messageViews = new ArrayList<>();


    /**
     * 初始化内容视图
     */
    private void initContentView() {
        srlRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                initHttp();
            }
        });
        //信箱
        final MessageView messageNoticeView = new MessageView(getContext());
        messageNoticeView.setContent("");
        messageNoticeView.setIvThumbImage(R.mipmap.icon_notice);
        messageNoticeView.setTitle("信箱");
        messageNoticeView.setFlActivityContentVisibity(View.GONE);
        messageNoticeView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Removes the notice share from the total before opening the notice list. For
                // example, total 3 with notice 2 leaves 1.
                all_count = all_count - notice_count;
                notice_count = 0;
                mMessageCountAction.onRefreshCount(all_count);
                messageNoticeView.setMessageCount(0);
                Intent intent = new Intent(getActivity(), NoticeActivity.class);
                startActivity(intent);
            }
        });
        messageViews.add(messageNoticeView);
        //评论
        final MessageView messageCommentView = new MessageView(getContext());
        messageCommentView.setContent("");
        messageCommentView.setIvThumbImage(R.mipmap.icon_comment);
        messageCommentView.setTitle("动态消息");
        messageCommentView.setFlActivityContentVisibity(View.GONE);
        messageCommentView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The -1 marker is reset to 0 rather than reduced by comments_count.
                if (all_count == -1) {
                    all_count = 0;
                } else {
                    all_count = all_count - comments_count;
                }
                comments_count = 0;
                mMessageCountAction.onRefreshCount(all_count);
                messageCommentView.setMessageCount(0);
                Intent intent = new Intent(getActivity(), CommentLiksActivity.class);
                startActivity(intent);
            }
        });
        messageViews.add(messageCommentView);
        MessageView messageParentChildActivityView = new MessageView(getContext());
        messageParentChildActivityView.setContent("");
        messageParentChildActivityView.setTitle("任务箱");
        messageParentChildActivityView.setMaxLines(3);
        messageParentChildActivityView.setIvThumbImage(R.mipmap.icon_parent_child_activitiy);
        // This string resource replaces the "任务箱" title set above. refreshView later overwrites it
        // with the pending count.
        messageParentChildActivityView.setTitle(getActivity().getString(R.string.family_games_record));
        messageParentChildActivityView.setFlActivityContentVisibity(View.VISIBLE);
        messageParentChildActivityView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(),TaskActivity.class);
                startActivity(intent);
            }
        });
        messageViews.add(messageParentChildActivityView);

        for (int i = 0; i < messageViews.size(); i++) {
            llContent.addView(messageViews.get(i));
        }
        // Adds 200dp of empty space after the entries.
        View blankView = new View(getContext());
        blankView.setLayoutParams(new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, DensityUtil.dip2px(getContext(), 200)));
        llContent.addView(blankView);
    }

    /**
     * New comments reload the message counts.
     */
    public void onEventMainThread(CommentEvent event) {
        initHttp();
    }

    /**
     * Changes to dynamics reload the message counts as well.
     */
    public void onEventMainThread(DynamicChangeEvent event) {
        initHttp();
    }

    @Override
    public void onDestroyView() {
        // Stops the carousel before unbinding. It then unregisters from EventBus, matching the
        // registration in onCreateView.
        super.onDestroyView();
        if (adapter != null) {
            adapter.stopCarousel();
        }
        EventBus.getDefault().unregister(this);
        ButterKnife.unbind(this);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // The first time the fragment is visible, both the message list and the banner load.
        // load_success stops any repeat.
        if (isVisibleToUser && !load_success) {
            initHttp();
            requestBanner();
            load_success = true;
        }
    }
}

/*
 * Shows a growth booklet page by page. initHttp fetches the pages, and its response handler
 * numbers the directory pages, fills mPageViewModes, adds end pages, then builds the pager
 * adapter, the catalog popup and the purchase dialog, in that order. The pager and the drag slider
 * drive each other through listeners. currentPage records the selected page for the feedback
 * prompt, the edit URL and restoring the position after a reload. Tapping a page slides the title
 * bar in or out. The bottom buttons open the catalog, the edit menu or the purchase flow, which
 * posts print info and then opens an order screen. EventBus events from the editing screens rerun
 * initHttp, which rebuilds everything.
 */
package com.bridelin.parent.activity.GrowBooklet;

import android.animation.ValueAnimator;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import androidx.viewpager.widget.ViewPager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ToxicBakery.viewpager.transforms.StackTransformer;
import com.squareup.okhttp.Request;
import com.bridelin.parent.R;
import com.bridelin.parent.activity.baseActivity.BaseCompactActivity;
import com.bridelin.parent.adapter.CateLogListAdapter;
import com.bridelin.parent.adapter.PageViewAdapter;
import com.bridelin.parent.config.Config;
import com.bridelin.parent.http.OkHttpClientManager;
import com.bridelin.parent.mode.EventBusMode.BookEditFinishedEvent;
import com.bridelin.parent.mode.EventBusMode.DynamicChangeEvent;
import com.bridelin.parent.mode.EventBusMode.PhotoChangedEvent;
import com.bridelin.parent.mode.growBooklet.GrowBooketOrderMode;
import com.bridelin.parent.mode.growBooklet.GrowBooketPayMode;
import com.bridelin.parent.mode.growBooklet.GrowBookletPageMode;
import com.bridelin.parent.mode.growBooklet.PageViewMode;
import com.bridelin.parent.utils.DensityUtil;
import com.bridelin.parent.utils.SPUtils;
import com.bridelin.parent.utils.ToastUtils;
import com.bridelin.parent.view.ReclyclerView.MyRecyclerViewAdapter;
import com.bridelin.parent.view.dialog.growBooklet.BookletSeletctDialog;
import com.bridelin.parent.view.dialog.growBooklet.UserFeedBackDialog;
import com.bridelin.parent.view.growBooket.tips.FirstOpenTips;
import com.bridelin.parent.view.percentlayout.PercentFrameLayout;
import com.bridelin.parent.view.popWindow.RelativePopupWindow;
import com.bridelin.parent.view.viewpagerindicator.MySlider;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class PageViewActivity extends BaseCompactActivity {

    @Bind(R.id.vp_booklet)
    ViewPager mViewPager;
    @Bind(R.id.sd_drag_bar)
    MySlider mSdDragBar;
    @Bind(R.id.tv_catalog)
    TextView mTvCatalog;
    @Bind(R.id.tv_edit)
    TextView mTvEdit;

    @Bind(R.id.fl_title_bar)
    FrameLayout mFlTitleBar;
    @Bind(R.id.fl_bottom_bar)
    FrameLayout fl_bottom_bar;

    //判断书册是否可以购买
    boolean enbuy = false;

    /**
     * Stays null until the first page response builds it; toogleCateLogListView and onDestroy
     * check for that.
     */
    private RelativePopupWindow catelogPopWindow;
    /**
     * A new popup is built on every edit tap, so this holds only the latest one, for onDestroy to
     * dismiss.
     */
    private RelativePopupWindow editPopWindow;

    private View catalogListView;
    /**
     * The base edit address from the server. It is null until the first response, and
     * toEditContent checks for that before using it.
     */
    private String edit_url;
    /**
     * Null until the first response arrives; showBookletSeletctDialog checks for that before
     * showing it.
     */
    private BookletSeletctDialog bookletSeletctDialog;

    //是否显示用户评分反馈
    private int showFeedBackDialog = 1;

    //当前显示的页面
    private int currentPage = 0;

    //返回每页显示数据的集合
    List<PageViewMode> mPageViewModes;
    //成长册的总页数
    private int booketPageSize;

    //控制titlebar的开关
    private boolean titlebarOpen = true;

    /**
     * Read by initViewPagerdatas after each reload. When true, the pager returns to currentPage;
     * when false, it goes to the first page. The event handlers set it.
     */
    private boolean neededScrollToBeforePage = true;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_page_view);
        // Binding must come before initView, which attaches listeners to the bound views. The
        // EventBus registration below is paired with the unregister in onDestroy.
        ButterKnife.bind(this);

        EventBus.getDefault().register(this);

        initView();

        initHttp();
    }

    /**
     * 添加用户第一次打开提示
     */
    private void addFirstHelpTips() {
        // The flag defaults to false, so the tips overlay is added over the whole window through
        // the decor view. This method only reads the key and never stores it.
        Object object = SPUtils.get(this, "显示过编辑提示", false);
        boolean hasshowedEdit = (boolean) object;

        if(!hasshowedEdit) {
            FirstOpenTips firstOpenTips = new FirstOpenTips(this);
            ViewGroup decorView = (ViewGroup) this.getWindow().getDecorView();
            decorView.addView(firstOpenTips);
        }

    }

    /**
     * 初始化组件
     */
    private void initView() {
        //titlebar与viewpager重叠时设置半透明背景
        mFlTitleBar.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // The listener removes itself first, so the overlap check runs once, on the first
                // layout pass, when both views have positions.
                mFlTitleBar.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                int mfltitlebarHeight = mFlTitleBar.getBottom();
                int mvpTop = mViewPager.getTop();

                // The views overlap when the bar's bottom is at or below the pager's top; for
                // example, bottom 150 with pager top 0. The bar then gets a translucent background
                // so the page shows through.
                if(mfltitlebarHeight>=mvpTop) {
                    int color = Color.parseColor("#55666666");
                    mFlTitleBar.setBackgroundColor(color);
                }
            }
        });

        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // currentPage feeds getPostFixUrl and the restore after a reload. The slider is
                // not moved for the final page, because that page's index equals the slider's
                // maximum.
                currentPage = position;

                //log测试
                ToastUtils.showTestToast(PageViewActivity.this, "类型 " +mPageViewModes.get(position).type);

                   //最后一页的时候sde不需要改变了
                if(position!=(mPageViewModes.size()-1))
                    mSdDragBar.setValue(position, true);

                //弹出评分对话框
                if(position==booketPageSize && showFeedBackDialog==0) {
                    // booketPageSize is the server's page count before end pages were added. With
                    // 20 pages, a tips page is inserted at index 19, so position 20 is the
                    // original last page; with 30 or more pages, position booketPageSize is the
                    // appended end page. An is_comment of 0 enables the prompt, and setting the
                    // flag to 1 stops it from reopening.
                    showUserFeedBackDialog();
                    showFeedBackDialog=1;
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        mSdDragBar.setOnPositionChangeListener(new MySlider.OnPositionChangeListener() {
            @Override
            public void onPositionChanged(MySlider view, boolean fromUser, float oldPos, float newPos, int oldValue, int newValue) {
                // Any slider change, by hand or through setValue in onPageSelected, sets the pager
                // to the slider's new value.
                mViewPager.setCurrentItem(newValue);
            }
        });
    }

    /**
     * 开启titlebar动画
     */
    private void openTitleBar() {
        // The flag flips before the animation starts, so a tap during the 300 ms already counts
        // the bar as open and calls closeTitleBar.
        if(!titlebarOpen) {
            titlebarOpen=true;
            ValueAnimator anim = ValueAnimator.ofFloat(0, 1);
            anim.setDuration(300);
            anim.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    float currentValue = (float) animation.getAnimatedValue();
                    //按动画进度设置顶部外边距
                    PercentFrameLayout.LayoutParams layoutParams = (PercentFrameLayout.LayoutParams)mFlTitleBar.getLayoutParams();
                    // Animating 0 to 1 moves the top margin from minus the bar height up to 0; for
                    // a 120 px bar, that is -120 to 0.
                    layoutParams.setMargins(0, (int) ((currentValue - 1) * mFlTitleBar.getHeight()), 0, 0);
                    mFlTitleBar.setLayoutParams(layoutParams);
                }
            });
            anim.start();
        }
    }

    /**
     * 收起titlebar动画
     */
    private void closeTitleBar() {
        if(titlebarOpen) {
            titlebarOpen=false;
            ValueAnimator anim = ValueAnimator.ofFloat(0, 1);
            anim.setDuration(300);
            anim.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    float currentValue = (float) animation.getAnimatedValue();
                    //按动画进度设置顶部外边距
                    PercentFrameLayout.LayoutParams layoutParams = (PercentFrameLayout.LayoutParams)mFlTitleBar.getLayoutParams();
                    // Here the margin goes from 0 down to minus the height, for example 0 to -120
                    // for a 120 px bar, which pushes the bar up out of view.
                    layoutParams.setMargins(0,(int)(-currentValue * mFlTitleBar.getHeight()), 0, 0);
                    mFlTitleBar.setLayoutParams(layoutParams);
                }
            });
            anim.start();
        }
    }

    /**
     * 显示用户反馈评分对话框
     */
    private void showUserFeedBackDialog() {
        // A new dialog is built on each call, and a confirmed star count is passed to
        // sendFeedBack.
        UserFeedBackDialog userFeedBackDialog = new UserFeedBackDialog(this);
        userFeedBackDialog.show(new UserFeedBackDialog.OnConfirmListener() {
            @Override
            public void onConfirm(int starNums) {
                sendFeedBack(starNums);
            }
        });
    }

    /**
     * 提交反馈给服务器
     * @param starNums
     */
    private void sendFeedBack(int starNums) {
        Map<String, Object> map = new HashMap<>();
        // The star count is sent as a string form field; for example, 4 becomes "4".
        map.put("star", starNums+"");

        OkHttpClientManager.postAsyn(Config.getJavaBaseHost() + "book/setstar", new OkHttpClientManager.ResultCallback<String>() {
            @Override
            public void onError(Request request, Exception e) {
                // The toast is skipped if the activity was destroyed before the reply arrived.
                if(!activityDestroyed) {
                    ToastUtils.showShortToast(PageViewActivity.this, "评星失败");
                }
            }

            @Override
            public void onResponse(String response) {
                if(!activityDestroyed) {
                    showFeedBackDialog=1;
                    ToastUtils.showShortToast(PageViewActivity.this, "提交成功！感谢您的反馈");
                }
            }

        }, map);
    }

    /**
     *  发送请求  获取每页数据
     */
    @Override
    public void initHttp() {

        // Each call shows the loading dialog, and both callbacks dismiss it. Their work is skipped
        // once activityDestroyed is set.
        roateDialog.showDialog();

        String url=Config.getJavaBaseHost() + "book/getpages";
        OkHttpClientManager.getAsyn(url, new OkHttpClientManager.ResultCallback<GrowBookletPageMode>() {
            @Override
            public void onError(Request request, Exception e) {
                if(!activityDestroyed) {
                    roateDialog.dimissDialog();
                }
            }

            @Override
            public void onResponse(final GrowBookletPageMode response) {
                if(!activityDestroyed) {
                    roateDialog.dimissDialog();

                    //处理图号
                    dealDirectoryImageData(response);

                    //未过期时可以购买
                    if(response.data.expired == 0)
                        enbuy=true;

                    // booketPageSize is taken here, before initViewPagerdatas adds end pages, so
                    // it stays the server's count. The feedback check, the purchase dialog and
                    // postPrintInfo all use that count.
                    mPageViewModes = response.data.pages;
                    booketPageSize = mPageViewModes.size();

                    edit_url = response.data.edit_url;
                    // An is_comment of 0 makes the feedback prompt eligible; onPageSelected uses
                    // this when the page at booketPageSize is reached.
                    showFeedBackDialog = response.data.is_comment;

                    // Order matters: initViewPagerdatas needs mPageViewModes and booketPageSize
                    // set, and initConfirmBuyDailaog reads booketPageSize.
                    initViewPagerdatas();

                    initCatalogPopWindow(response.data.items);

                    initConfirmBuyDailaog(response.data.pay);

                    // The tips overlay is added only after the pages and popups exist, so it sits
                    // above them.
                    addFirstHelpTips();
                }
            }
        });
    }

    /**
     * 把请求到的数据配置到viewpager
     */
    private void initViewPagerdatas() {
        //在里面手动添加两个不足整页信息
        if(mPageViewModes.size()<30) {

            // With fewer than 30 pages, a tips end page goes in just before the last server page.
            // For 5 pages it lands at index 4, which pushes the last page to 5. Math.max keeps the
            // index at 0 when the list is empty.
            PageViewMode pageViewMode = new PageViewMode();
            pageViewMode.type="EndPage";
            pageViewMode.showAddContentTips=true;
            mPageViewModes.add(Math.max(0, booketPageSize - 1), pageViewMode);
        }
        // A closing end page always goes at the very end, so the list is always at least one
        // longer than booketPageSize.
        PageViewMode pageViewMode2 = new PageViewMode();
        pageViewMode2.type="EndPage";
        pageViewMode2.showAddContentTips=false;
        mPageViewModes.add(pageViewMode2);

        /**配置viewpager滚动条最大最小值*/
        mSdDragBar.setValueRange(0, mPageViewModes.size()-1, true);

        // Tapping a page toggles the title bar; titlebarOpen decides whether to open or close it.
        PageViewAdapter pageViewAdapter=new PageViewAdapter(this, mPageViewModes);
        pageViewAdapter.setOnItemClickListener(new PageViewAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                if(!titlebarOpen)
                    openTitleBar();
                else
                    closeTitleBar();
            }
        });

        // After the adapter is set, the pager restores the position when the flag is true.
        // currentPage is clamped to the last index, so currentPage 40 with a 35-page list gives
        // 34. When the flag is false, the slider is set to 0, and its listener moves the pager to
        // the first page.
        mViewPager.setAdapter(pageViewAdapter);
        // The first argument asks ViewPager to draw pages in reverse order, which the stacking
        // transform relies on.
        mViewPager.setPageTransformer(true, new StackTransformer());

        //成员变量控制
        if(neededScrollToBeforePage) {
            /**从整册滑动到单页  就显示之前的页面*/
            if (currentPage<=mPageViewModes.size() - 1)
                mViewPager.setCurrentItem(currentPage);
            else
                mViewPager.setCurrentItem(mPageViewModes.size() - 1);
        } else {
            /**当采用编辑入口的时候，位于第一页*/
            mSdDragBar.setValue(0,true);
        }
    }

    /**
     * 配置购买成长册PopWindow
     * @param pay
     */
    private void initConfirmBuyDailaog(GrowBooketPayMode pay) {
        // pages is overwritten with the server page count, which excludes the added end pages,
        // before the dialog is built from it.
        pay.pages=booketPageSize;
        bookletSeletctDialog = new BookletSeletctDialog(this, pay);
    }

    /**
     * 把目录页的图号缓存起来
     * @param response
     */
    private void dealDirectoryImageData(GrowBookletPageMode response) {
        // Numbers the directory pages in list order, skipping every other type. For the types
        // Cover, DirectoryView, PageView, DirectoryView, the two directory pages get 0 and 1.
        int currentDirectoryViewIndex = 0;
        for(int i=0; i<response.data.pages.size(); i++) {
            if(response.data.pages.get(i).type.equals("DirectoryView")) {
                response.data.pages.get(i).currentDirectoryViewIndex = currentDirectoryViewIndex;

                currentDirectoryViewIndex++;
            }
        }

    }

    /**
     * 配置目录PopWindow
     * @param items
     */
    private void initCatalogPopWindow(final ArrayList<Map<String, Object>> items) {
        catalogListView = initCatalogListView(items);

        catelogPopWindow = new RelativePopupWindow(PageViewActivity.this);
        // The catalog popup is 250 by 420 dp and uses the catalog list view as its content.
        Drawable bitmap = getResources().getDrawable(R.mipmap.bg_bottom_catalog_list);
        catelogPopWindow.setBackgroundDrawable(bitmap);
        catelogPopWindow.setWidth(DensityUtil.dip2px(PageViewActivity.this, 250));
        catelogPopWindow.setHeight(DensityUtil.dip2px(PageViewActivity.this, 420));

        catelogPopWindow.setOutsideTouchable(true);
        catelogPopWindow.setTouchInterceptor(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Consumes touches that are below the popup's height and within 40 dp of its right
                // edge, so they never reach the popup's own handling. All other touches return
                // false and are handled normally.
                if(event.getY()>catelogPopWindow.getHeight() && event.getX()>(catelogPopWindow.getWidth()- DensityUtil.dip2px(PageViewActivity.this, 40))) {
                    return true;
                }

                return false;
            }
        });
        catelogPopWindow.setTouchable(true);
        catelogPopWindow.setContentView(catalogListView);
    }

    /**
     * 初始化catalog  popView
     * @param items
     */
    private View initCatalogListView(final ArrayList<Map<String, Object>> items) {
        View view = LayoutInflater.from(this).inflate(R.layout.catalog_list, null);
        RecyclerView recyclerView = (RecyclerView) view.findViewById(R.id.recycler_view_catalog_list);
        TextView textView = (TextView) view.findViewById(R.id.tv_page_nums);
        recyclerView.setLayoutManager(new LinearLayoutManager(getApplicationContext(), LinearLayoutManager.VERTICAL, false));

        CateLogListAdapter cateLogListAdapter = new CateLogListAdapter(this, items);
        cateLogListAdapter.setOnItemClickLIstener(new MyRecyclerViewAdapter.OnItemClickLIstener() {
            @Override
            public void onItemClicked(View itemView, int position) {
                // The "num" value must be stored as a Double, or this cast throws. The value is
                // truncated to a pager index, so 12.0 selects item 12.
                double index = (double) items.get(position).get("num");
                mViewPager.setCurrentItem((int)(index));
                catelogPopWindow.dismiss();
            }
        });

        recyclerView.setAdapter(cateLogListAdapter);

        // The header shows how many catalog entries there are, not how many pages.
        textView.setText("共"+items.size()+"篇");

        return view;
    }

    @OnClick({R.id.tv_catalog, R.id.tv_buy, R.id.tv_edit})
    public void onClick(View view) {
        // Three bound views share this handler, and each one is told apart by its id.
        switch (view.getId()) {
            case R.id.tv_catalog:
                toogleCateLogListView();
                break;
            case R.id.tv_buy:

                showBookletSeletctDialog();
                break;
            case R.id.tv_edit:
                showEidtSelectDialog();
                break;
        }
    }

    /**
     * 显示主题编辑选择框
     */
    private void showEidtSelectDialog() {
        ToastUtils.showTestToast(this, "编辑册");
        View view = LayoutInflater.from(this).inflate(R.layout.booket_edit_dialog, null);
        LinearLayout ll_edit = (LinearLayout) view.findViewById(R.id.ll_edit_content);
        LinearLayout ll_add = (LinearLayout) view.findViewById(R.id.ll_add_content);

        // A fresh 130 by 130 dp popup is built on each tap. Its interceptor returns false, so
        // every touch gets the default handling.
        editPopWindow = new RelativePopupWindow(PageViewActivity.this);
        Drawable bitmap = getResources().getDrawable(R.mipmap.bg_top_catalog_list);
        editPopWindow.setBackgroundDrawable(bitmap);
        editPopWindow.setWidth(DensityUtil.dip2px(PageViewActivity.this, 130));
        editPopWindow.setHeight(DensityUtil.dip2px(PageViewActivity.this, 130));

        editPopWindow.setOutsideTouchable(true);
        editPopWindow.setTouchInterceptor(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return false;
            }
        });
        editPopWindow.setTouchable(true);
        editPopWindow.setContentView(view);

        //编辑内容
        ll_edit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                toEditContent();
                editPopWindow.dismiss();
            }
        });

        //添加内容
        ll_add.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                toAddContent();
                editPopWindow.dismiss();
            }
        });
        editPopWindow.showOnAnchor(mTvEdit, 2, 3);
    }

    /**
     * 添加内容
     */
    private void toAddContent() {
        ToastUtils.showTestToast(this, "添加内容");

        // Opens the publish screen with no extras; the result comes back through the
        // DynamicChangeEvent handler.
        Intent intent = new Intent(PageViewActivity.this, GrowBooketPublishActivity.class);
        startActivity(intent);
    }

    /**
     * 编辑内容
     */
    private void toEditContent() {
        // TextUtils.isEmpty covers both null, before the first response, and an empty address.
        if(TextUtils.isEmpty(edit_url)) {
            ToastUtils.showShortToast(this, "没有请求到数据");
        } else {
            // 跳入H5页面
            ToastUtils.showTestToast(this, "编辑成长测");
            Intent intent = new Intent(this, GrowBooketWebViewActivity.class);
            // The edit address gets a fragment that points to the page currently shown.
            intent.putExtra("edit_url", getPostFixUrl(edit_url));
            startActivity(intent);
        }
    }

    /**
     * 获取拼接的url
     * @param edit_url
     * @return
     */
    private String getPostFixUrl(String edit_url) {
            String new_url = edit_url;
            // The URL is built from the current page's fields. With sheet "WeiboSheet", type
            // "PageView" and subject 7, it gets "#view__ZhutiView__7"; with type "X", it gets
            // "#view__X__7". Any other sheet "S" gives "#sheet__S", and an empty sheet leaves the
            // URL unchanged.
            String sheet = mPageViewModes.get(currentPage).sheet;
            String type = mPageViewModes.get(currentPage).type;
            String sb_id = mPageViewModes.get(currentPage).subject_id;

            if(!TextUtils.isEmpty(sheet)) {
                if(sheet.equals("WeiboSheet")) {
                    if(type.equals("PageView")) {
                        new_url+="#view__ZhutiView__"+sb_id;
                    } else {
                        new_url+="#view__"+type+"__"+sb_id;
                    }
                } else {
                    new_url+="#sheet__"+sheet;
                }
            }
        return new_url;
    }

    /**
     * 切换目录列表弹窗的显示
     */
    private void toogleCateLogListView() {

        // Before the first response there is no popup, so only a test toast is shown; after that,
        // each tap shows or hides the popup.
        if(catelogPopWindow==null) {
            ToastUtils.showTestToast(this, "请求数据中");
        } else {
            if (!catelogPopWindow.isShowing()) {
                catelogPopWindow.showOnAnchor(mTvCatalog, 2, 3);
            } else {
                catelogPopWindow.dismiss();
            }
        }
    }

    /**
     * 显示成长册购买对话框
     */
    private void showBookletSeletctDialog() {

            // enbuy becomes true only when the response reports expired as 0. The null check
            // covers taps that come before the first response.
            if(!enbuy) {
                ToastUtils.showShortToast(PageViewActivity.this, "暂不支持购买");
            }
            else if(bookletSeletctDialog!=null){
                bookletSeletctDialog.show(new BookletSeletctDialog.OnConfirmListener() {
                    @Override
                    public void onConfirm(GrowBooketOrderMode.DataBean growBooketOrderData) {
                        postPrintInfo(growBooketOrderData);
                    }

                    @Override
                    public void onCancel() {

                    }
                });
        }
    }

    /**
     * 把订单的数据发送到服务器  并获取orderId
     */
    private void postPrintInfo(GrowBooketOrderMode.DataBean growBooketOrderData) {
        // Every value is sent as a string form field, and the loading dialog stays up until the
        // request finishes.
        roateDialog.showDialog();

        Map<String, Object> map = new HashMap<>();
        map.put("term_id", growBooketOrderData.termId+"");
        map.put("index", growBooketOrderData.index+"");
        map.put("num", growBooketOrderData.num+"");
        map.put("book_id", growBooketOrderData.book_id+"");
        // pages is the server's page count; the end pages added on the client are not counted.
        map.put("pages", booketPageSize+"");

        OkHttpClientManager.postAsyn(Config.getJavaBaseHost() + "book/setprintinfo", new OkHttpClientManager.ResultCallback<String>() {
            @Override
            public void onError(Request request, Exception e) {
                if(!activityDestroyed) {
                    roateDialog.dimissDialog();
                }
            }

            @Override
            public void onResponse(String response) {
                if(!activityDestroyed) {

                    roateDialog.dimissDialog();
                    try {
                        // The "data" field of the response is the order id. A malformed body prints
                        // the stack trace and shows a message, with the dialog already dismissed.
                        JSONObject jsonObject = new JSONObject(response);

                        //跳转到订单确认页面
                        Intent intent = new Intent(PageViewActivity.this, ConfirmOrderActivity.class);
                        intent.putExtra("order_id", jsonObject.getString("data"));
                        startActivity(intent);
                    } catch (JSONException e) {
                        e.printStackTrace();
                        ToastUtils.showShortToast(PageViewActivity.this, "获取订单失败");
                    }
                }
            }
        }, map);
    }

    @Override
    protected void onDestroy() {
        // Any open popups are dismissed so their windows don't stay attached after the activity is
        // gone.
        if(catelogPopWindow!=null)
            catelogPopWindow.dismiss();

        if(editPopWindow!=null)
            editPopWindow.dismiss();

        // Unregistering pairs with the registration in onCreate, so no events reach a destroyed
        // activity.
        EventBus.getDefault().unregister(this);

        super.onDestroy();
    }

    /**
     * 切换照片或修改照片方向
     * @param event
     */
    public void onEventMainThread(PhotoChangedEvent event) {

        // Only an orientation change triggers a re-layout and a reload; swapping a photo alone
        // does not.
        if(event.photoOrientionChanged) {
            roateDialog.setTxt("正在重新排版，请稍后");
            //重新排版成长册

            initHttp();
        }
        // This flag is read later, in initViewPagerdatas, when the reload's response is handled.
        // It is true only when a reload was started here.
        neededScrollToBeforePage = event.photoOrientionChanged;
    }

    /**
     * 在编辑页面编辑完成后接收EventBus事件  重新刷新处理页面
     * @param event
     */
    public void onEventMainThread(BookEditFinishedEvent event) {
        // The loading text is changed before initHttp shows the dialog. The flag set below is read
        // when the response arrives, so the pager goes back to the page the user was on.
        roateDialog.setTxt("正在重新排版，请稍后");
        initHttp();

        neededScrollToBeforePage = true;
    }

    /**
     * 在编辑页面增加内容后接收EventBus事件  重新刷新处理页面
     * @param event
     */
    public void onEventMainThread(DynamicChangeEvent event) {
        // Same reload as after an edit: the content is rebuilt, and the previous page is restored
        // when the response arrives.
        roateDialog.setTxt("正在重新排版，请稍后");
        initHttp();

        neededScrollToBeforePage = true;
    }
}

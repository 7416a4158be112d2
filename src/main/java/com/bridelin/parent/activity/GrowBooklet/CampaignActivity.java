/*
 * Loads the growth-booklet sales page from the server and binds its JSON into the layout: the open
 * time, a list of terms with lock state and covers, image pages behind two tabs, and a buy button.
 * onCreate shows a loading dialog, sets up the title bar and the scroll listener, then requests
 * book/marketpage, and the response drives showView. The content rule builds viewlist and only
 * then wires the tab clicks, so switching pages works only after data has arrived. Buying goes
 * through a selection dialog, then a post to book/setprintinfo, and then the order confirmation
 * screen opens with the returned order id. While scrolling, the tab strip is moved between two
 * containers as the offset crosses tab_top, which pins it.
 */
package com.bridelin.parent.activity.GrowBooklet;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.squareup.okhttp.Request;
import com.bridelin.parent.R;
import com.bridelin.parent.activity.baseActivity.BaseCompactActivity;
import com.bridelin.parent.activity.web.JsonToMapList;
import com.bridelin.parent.adapter.ModelAdapter;
import com.bridelin.parent.adapter.RecAdapter;
import com.bridelin.parent.adapter.Rule;
import com.bridelin.parent.config.Config;
import com.bridelin.parent.http.OkHttpClientManager;
import com.bridelin.parent.mode.growBooklet.GrowBooketOrderMode;
import com.bridelin.parent.mode.growBooklet.GrowBooketPayMode;
import com.bridelin.parent.mode.growBooklet.OutGrowBookPayMode;
import com.bridelin.parent.multi_image_selector.utils.ScreenUtils;
import com.bridelin.parent.other.WebviewIneractive;
import com.bridelin.parent.utils.DensityUtil;
import com.bridelin.parent.utils.ToastUtils;
import com.bridelin.parent.view.AppTitleBar;
import com.bridelin.parent.view.dialog.growBooklet.BookletSeletctDialog;
import com.bridelin.parent.view.scorllview.LiScrollView;
import com.bridelin.parent.view.scorllview.ScrollViewListerner;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class CampaignActivity extends BaseCompactActivity {
    AppTitleBar mViewTitleBar;
    /**
     * One inflated page per inner image array from the content field, indexed by tab position; it
     * stays null until the content rule runs.
     */
    ArrayList<View> viewlist;
    /**
     * Index of the page now shown in content_wrap; it starts at 0 to match viewlist.get(0), which
     * is added first.
     */
    int current_position = 0;
    LinearLayout content_wrap;
    /**
     * Scroll offset in pixels where the tab strip gets pinned, converted from 400dp; on a
     * density-3 screen that is 1200px.
     */
    int tab_top;
    /**
     * True while the tab strip sits in wrap_tab2, so each crossing of tab_top moves it only once.
     */
    boolean has_fixed = false;
    /**
     * Set true only by the expired rule when expired is 0, and read when the buy button is
     * clicked; nothing sets it back to false.
     */
    private boolean en_buy = false;
    /**
     * Built on the first buy click from that response's data and reused on later clicks.
     */
    private BookletSeletctDialog bookletSeletctDialog;
    /**
     * Context for the anonymous listeners and rules; configView assigns it before initHttp, so it
     * is set before any callback can use it.
     */
    protected Activity mActivity;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Loading dialog text ("Loading, please wait"); the dialog is dismissed in either HTTP
        // callback.
        roateDialog.setTxt("正在加载，请稍候..");
        roateDialog.showDialog();
        setContentView(R.layout.activity_campaign);
        mViewTitleBar = (AppTitleBar) findViewById(R.id.viewTitleBar);
        content_wrap= (LinearLayout) findViewById(R.id.content_wrap);
        // The pin threshold needs display density, so it is computed here rather than at field
        // initialisation.
        tab_top= DensityUtil.dip2px(this,400f);
        // configView must run before initHttp because the response rules use mActivity and
        // content_wrap.
        configView();
        initHttp();

    }

    @Override
    protected void initHttp() {
        initData();
    }
    private void initData(){
        // GET with an empty parameter map; the whole page content comes from this one response.
        OkHttpClientManager.getAsyn(Config.getJavaBaseHost()+"book/marketpage",new OkHttpClientManager.ResultCallback<String>() {
            @Override
            public void onError(Request request, Exception e) {
                // On failure the dialog is closed and nothing else happens, leaving the page
                // unfilled, with no retry.
                if(!activityDestroyed)
                    roateDialog.dimissDialog();
            }

            @Override
            public void onResponse(String response) {
                // Callbacks can arrive after the activity is gone, so nothing touches the views in
                // that case.
                if(activityDestroyed)
                    return;
                HashMap<String,Object> res=(HashMap<String,Object>) JsonToMapList.getMap(response);
                roateDialog.dimissDialog();
                showView(res);
            }
        },new HashMap());
    }
    private void showView(HashMap<String,Object> res){
        // Only a code of "success" builds the page; otherwise the server's msg, or a fallback
        // text, is shown in a toast.
        if(res.get("code").equals("success")){
            // The data field holds nested JSON, so it is converted to a string and parsed a second
            // time.
            final HashMap<String,Object>  data=(HashMap<String,Object>) JsonToMapList.getMap(res.get("data").toString());
            // The buy listener is attached before binding; it reads en_buy at click time, so it
            // still sees the change the expired rule makes below.
            setbuy(data);
            ModelAdapter baseAdapter=new ModelAdapter(data,findViewById(R.id.content_all));
            // The three arrays line up by position: content_buydate gets open_time, term_list gets
            // term, content_wrap gets content, btn_buy gets expired and icon_tips gets
            // buying_info_url.
            baseAdapter.setFields(new int[]{
                    R.id.content_buydate,
                    R.id.term_list,
                    R.id.content_wrap,
                    R.id.btn_buy,
                    R.id.icon_tips,
            }, new String[]{
                    "open_time",
                    "term",
                    "content",
                    "expired",
                    "buying_info_url",
            }, new Rule[]{
                    new Rule("暂不支持购买"),
                    getTermRule(),
                    getContentRule(),
                    new Rule(new Rule.HandlerView(){

                        @Override
                        public void setView(String res, View itemView,  Map<String,Object> item_data) {
                            // expired must be numeric, or parseInt throws; 0 enables buying and
                            // turns the button green, and any other value leaves en_buy unchanged.
                            int value=Integer.parseInt(res);
                            if(value==0){
                                en_buy=true;
                                itemView.setBackgroundColor(Color.parseColor("#3dd4ad"));
                            }
                        }
                    }),
                    new Rule(new Rule.HandlerView(){

                        @Override
                        public void setView(final String res, View itemView, Map<String,Object> item_data) {
                            // The tips icon opens the buying_info_url page in a web view whose
                            // title is passed as a small JSON object.
                            itemView.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    WebviewIneractive  webviewIneractive=new WebviewIneractive(mActivity);
                                    webviewIneractive.goHttpWebview(res,"{\"title\":\"购买开放期\"}");
                                }
                            });
                        }
                    })
            });
            baseAdapter.getBaseView();
        }else{
            ToastUtils.showTestToast(this,res.containsKey("msg")?res.get("msg").toString():"服务器错误");
        }

    }

    private Rule getTermRule(){
        getLayoutInflater();
        final LayoutInflater lf=LayoutInflater.from(this);
        // Shared by the lock and lock_bg views: it shows them when is_locked is 1 and hides them
        // for any other number.
        final Rule lockrule=new Rule(new Rule.HandlerView() {
            @Override
            public void setView(String res, View itemView, Map<String,Object> item_data) {
                if(Integer.parseInt(res)==1)
                    itemView.setVisibility(View.VISIBLE);
                else
                    itemView.setVisibility(View.GONE);
            }
        });
        //处理term数据,生成列表
        Rule termListRule=new Rule(new Rule.ListViewRule(){

            @Override
            public void setListView(List<Map<String,Object>>  list, View parentView) {
                LinearLayout parentLine=(LinearLayout)parentView;
                // Each term entry is inflated from item_book_term, bound on its own, and appended
                // in the server's order.
                for(int i=0;i<list.size();i++){
                    View book_view = lf.inflate(R.layout.item_book_term, null);
                    ModelAdapter book_show=new ModelAdapter(list.get(i),book_view);
                    // thumb is listed twice so that it gets both the background image and the
                    // click behaviour; five of the bindings read is_locked, each for a different
                    // view.
                    book_show.setFields(new int[]{
                            R.id.thumb,
                            R.id.thumb,
                            R.id.lock,
                            R.id.lock_bg,
                            R.id.toread,
                            R.id.gif,
                            R.id.term_usr,
                            R.id.book_cover,
                    }, new String[]{
                            "background_image",
                            "is_locked",
                            "is_locked",
                            "is_locked",
                            "is_locked",
                            "is_locked",
                            "name",
                            "cover_img",
                    }, new Rule[]{
                            new Rule(new GdOssImg(669,810)),
                            new Rule(new Rule.HandlerView(){

                                @Override
                                public void setView(String res, View itemView, Map<String,Object> item_data) {
                                    // Only unlocked terms get a listener that opens
                                    // PageViewActivity; a locked term's thumb has no click action.
                                    if(Integer.parseInt(res) != 1)
                                        itemView.setOnClickListener(new View.OnClickListener() {
                                            @Override
                                            public void onClick(View v) {
                                                Intent intent=new Intent(mActivity, PageViewActivity.class);
                                                startActivity(intent);
                                            }
                                        });
                                }
                            }),
                            lockrule,
                            lockrule,
                            new Rule(new Rule.HandlerView(){

                                @Override
                                public void setView(String res, View itemView, Map<String,Object> item_data) {
                                    // The "to read" marker appears only on unlocked terms, the
                                    // reverse of the lock views.
                                    if(Integer.parseInt(res)==1)
                                        itemView.setVisibility(View.GONE);
                                    else
                                        itemView.setVisibility(View.VISIBLE);
                                }
                            }),
                            new Rule(new Rule.HandlerView(){

                                @Override
                                public void setView(String res, View itemView, Map<String,Object> item_data) {
                                    // The animated marker is shown and started only for unlocked
                                    // terms, and setgif loops it for as long as the view lives.
                                    if(Integer.parseInt(res)==1)
                                        itemView.setVisibility(View.GONE);
                                    else {
                                        itemView.setVisibility(View.VISIBLE);
                                        setgif(itemView);
                                    }
                                }
                            }),
                            new Rule(new Rule.HandlerView(){

                                @Override
                                public void setView(String res, View itemView, Map<String,Object> item_data) {
                                    TextView tv=(TextView) itemView;
                                    // Shows the name followed by the entry's value field, for
                                    // example "Term A" and "12" give "Term A 12"; value must be
                                    // present or toString throws.
                                    tv.setText(res+" "+item_data.get("value").toString());
                                }
                            }),
                            new Rule(new GdOssImg(420,306)),
                    });
                    parentLine.addView(book_show.getBaseView());
                }
            }
        });

        return termListRule;
    }

    private Rule getContentRule(){
        getLayoutInflater();
        final LayoutInflater lf=LayoutInflater.from(this);
        // res is a JSON array of arrays of image URLs, and each inner array becomes one page; for
        // example [["a","b"],["c"]] gives two pages, the first with two images.
        return new Rule(new Rule.HandlerView(){

            @Override
            public void setView(String res, View itemView, Map<String,Object> item_data) {
                // viewlist is recreated here, so it only ever holds pages from the latest binding.
                viewlist=new ArrayList<>();
                String[] list_string=JsonToMapList.getArr(res);
                for(int i=0;i<list_string.length;i++) {
                    final String[] list_imgs = JsonToMapList.getArr(list_string[i]);
                    List<Map<String,Object>> imglist = new ArrayList<Map<String, Object>>();
                    for (int j = 0; j < list_imgs.length; j++) {
                        // Each URL is wrapped in a map under "url" so that the RecAdapter field
                        // binding below can find it.
                        HashMap<String, Object> hasmap = new HashMap<>();
                        hasmap.put("url", list_imgs[j]);
                        imglist.add(hasmap);
                    }
                    RecAdapter ra = new RecAdapter(mActivity,imglist,R.layout.item_book_content);
                    // Images are sized to the full screen width in pixels, with 0 passed as the
                    // height.
                    final int width= ScreenUtils.getScreenSize(mActivity).x;
                    ra.setFields(new int[]{
                            R.id.imgurl,
                    }, new String[]{
                            "url",
                    }, new Rule[]{
                            new Rule(new GdOssImg(width,0)),
                    });
                    // Only on the first page, clicking the last image switches to the second tab
                    // and scrolls to the tab strip; with three images that is index 2.
                    if(i==0)
                        ra.setItemClick(imglist.size()-1, new RecAdapter.OnClickListener() {
                        @Override
                        public void click() {
                            _setTabClik(1,true);
                        }
                    });
                    View view=lf.inflate(R.layout.vp_book_1,null);
                    RecyclerView rv=(RecyclerView)view.findViewById(R.id.recycle_view);
                    // Vertical scrolling is turned off so that the outer LiScrollView does all the
                    // scrolling and the list does not scroll inside it.
                    LinearLayoutManager mLayoutManager =new LinearLayoutManager(mActivity) {
                        @Override
                        public boolean canScrollVertically() {
                            return false;
                        }
                    };
                    rv.setLayoutManager(mLayoutManager);
                    rv.setAdapter(ra);
                    viewlist.add(view);
                }
                // Only the first page is shown at first; an empty outer array would make get(0)
                // throw.
                content_wrap.addView(viewlist.get(0));
                // Tab listeners are attached only now, because _setTabClik indexes viewlist, which
                // did not exist before this rule ran.
                setTabClick();
            }

        });

    }
    private void configView(){
        mActivity=this;
        mViewTitleBar.setLeftBtnVisible(true);
        mViewTitleBar.setTitleColor(getResources().getColor(R.color.black));
        mViewTitleBar.setRightTitle("我的订单");
        mViewTitleBar.setTitle("成长册");
        // Back runs toScanGrowBooket when IN_DEV_MODE is set and finish otherwise; the right-hand
        // "my orders" title opens the order list.
        mViewTitleBar.setClickBack(new AppTitleBar.CallBackInterface() {
            @Override
            public void callBackFunction(View view) {
                switch (view.getId()) {
                    case R.id.button_backward:
                        if(Config.IN_DEV_MODE){
                            toScanGrowBooket();
                        }else{
                            finish();
                        }
                        break;
                    case R.id.ll_forward:
                        toScanOrderList();
                        break;
                }
            }
        });
        setVp();
        // Needs the tab and scroll views from the layout, so it must run after setContentView.
        setScrollListen();
    }

    private void setbuy(final HashMap<String,Object> data){
        // The listener keeps the data map from the response that built the page, and the dialog is
        // later built from it.
        findViewById(R.id.btn_buy).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(en_buy){
                    showBookletSeletctDialog(data);
                } else {
                    ToastUtils.showShortToast(mActivity, "暂时不支持购买");
                }
            }
        });
    }

    private void showBookletSeletctDialog(HashMap<String,Object> data) {
            // The purchase model is built once; a second click shows the same dialog without
            // rereading data.
            if (bookletSeletctDialog == null) {
                // getpages is itself a JSON string; every key read below must be present, or
                // toString throws.
                HashMap<String,Object>  getpages=(HashMap<String,Object>) JsonToMapList.getMap(data.get("getpages").toString());
                OutGrowBookPayMode pay = new OutGrowBookPayMode();
                pay.pages = Integer.parseInt(getpages.get("pages_count").toString());
                pay.short_page = getpages.get("short_page").toString();
                pay.book_id = getpages.get("book_id").toString();
                pay.term_id = getpages.get("term_id").toString();
                pay.version = getpages.get("version").toString();
                // The raw term list is passed through as maps, beside the parsed page and price
                // settings.
                pay.term=JsonToMapList.getList(data.get("term").toString());
                List<GrowBooketPayMode.PayconfigBean> spayconfig=new ArrayList<>();
                List<Map<String,Object>>  payconfig=JsonToMapList.getList(getpages.get("payconfig").toString());
                // Each price configuration entry is copied field by field into a PayconfigBean,
                // with every value kept as a string.
                for(int i=0;i<payconfig.size();i++){
                    GrowBooketPayMode.PayconfigBean payconfigBean=new GrowBooketPayMode.PayconfigBean();
                    payconfigBean.cover=payconfig.get(i).get("cover").toString();
                    payconfigBean.page_price=payconfig.get(i).get("page_price").toString();
                    payconfigBean.base_page=payconfig.get(i).get("base_page").toString();
                    payconfigBean.name=payconfig.get(i).get("name").toString();
                    payconfigBean.base_price=payconfig.get(i).get("base_price").toString();
                    payconfigBean.min_page=payconfig.get(i).get("min_page").toString();
                    spayconfig.add(payconfigBean);
                }
                pay.payconfig=spayconfig;
                bookletSeletctDialog = new BookletSeletctDialog(this, pay);
            }
            // Confirming an order posts the print settings; cancelling does nothing, and the
            // cached dialog stays for the next click.
            bookletSeletctDialog.show(new BookletSeletctDialog.OnConfirmListener() {
                @Override
                public void onConfirm(GrowBooketOrderMode.DataBean growBooketOrderMode) {
                        postPrintInfo(growBooketOrderMode);
                }

                @Override
                public void onCancel() {
                }
            });
    }
    private void postPrintInfo(final GrowBooketOrderMode.DataBean growBooketOrderData) {
        // The loading dialog covers the request and is closed in both callbacks unless the
        // activity has been destroyed.
        roateDialog.showDialog();
        Map<String, Object> map = new HashMap<>();
        // Every value is sent as a string through "" + concatenation, so numbers arrive in their
        // decimal text form.
        map.put("term_id", "" + growBooketOrderData.termId);
        map.put("index", "" + growBooketOrderData.index);
        map.put("num", "" + growBooketOrderData.num);
        map.put("book_id", "" + growBooketOrderData.book_id);
        map.put("pages","" + growBooketOrderData.pages);
        OkHttpClientManager.postAsyn(Config.getJavaBaseHost() + "book/setprintinfo", new OkHttpClientManager.ResultCallback<String>() {
            @Override
            public void onError(Request request, Exception e) {
                if(!activityDestroyed)
                    roateDialog.dimissDialog();
            }

            @Override
            public void onResponse(String response) {
                if(!activityDestroyed){
                    roateDialog.dimissDialog();
                    try {
                        JSONObject jsonObject = new JSONObject(response);
                        Intent intent = new Intent(CampaignActivity.this, ConfirmOrderActivity.class);
                        // The data field of the reply is used as the order id; if parsing fails,
                        // the trace is printed and the screen stays here.
                        intent.putExtra("order_id", jsonObject.getString("data"));
                        startActivity(intent);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }
        }, map);
    }
    /**
     * 添加可翻页动画
     */
    private void setgif(final View view){
        // Two animations start each other when they end, zoom_out then zoom_in and round again, so
        // the pulse never stops.
        final  View gif=view;
        final Animation animation_out = AnimationUtils.loadAnimation(this, R.anim.zoom_out);
        final Animation animation_in = AnimationUtils.loadAnimation(this, R.anim.zoom_in);
        gif.startAnimation(animation_out);
        // The listener is attached after startAnimation but still sees the first end, because the
        // animation runs on later frames.
        animation_out.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation arg0) {}
            @Override
            public void onAnimationRepeat(Animation arg0) {}
            @Override
            public void onAnimationEnd(Animation arg0) {
                gif.startAnimation(animation_in);
            }
        });
        animation_in.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation arg0) {}
            @Override
            public void onAnimationRepeat(Animation arg0) {}
            @Override
            public void onAnimationEnd(Animation arg0) {
                gif.startAnimation(animation_out);
            }
        });
    }


    private void setScrollListen(){
        // The same tab view is moved between wrap_tab, its place in the page, and wrap_tab2, the
        // pinned container.
        final LinearLayout tab=(LinearLayout)findViewById(R.id.lab_tab);
        final LinearLayout tab_wrap=(LinearLayout)findViewById(R.id.wrap_tab);
        final LinearLayout tab_wrap2=(LinearLayout)findViewById(R.id.wrap_tab2);
        LiScrollView scrollView=(LiScrollView)findViewById(R.id.scroll);
        scrollView.setListener(new ScrollViewListerner() {
            @Override
            public void onScrollChanged(LiScrollView scrollView,
                                        int x, int y, int oldx, int oldy) {
                // Going below tab_top pins the tab; the old container is emptied first, because a
                // view that still has a parent cannot be added elsewhere.
                if(y>tab_top&&!has_fixed){
                    has_fixed=true;
                    tab_wrap.removeAllViews();
                    tab_wrap2.addView(tab);
                }
            // Coming back above tab_top returns the tab to its place in the page; at y equal to
            // tab_top neither branch runs.
            if(y<tab_top&&has_fixed) {
              has_fixed=false;
                tab_wrap2.removeAllViews();
                tab_wrap.addView(tab);
    }
}
        });
    }
    private void setVp(){
    }
    /**
     * Position 0 or 1 shows that tab's indicator and gives its label the accent colour; other
     * positions change nothing.
     */
    private  void setTabTitle(int position){
        View tab1=findViewById(R.id.book_tab_1);
        View tab2=findViewById(R.id.book_tab_2);
        TextView txt1=(TextView) findViewById(R.id.txt_tab1);
        TextView txt2=(TextView) findViewById(R.id.txt_tab2);
        switch (position){
            case 0:
                tab1.setVisibility(View.VISIBLE);
                txt1.setTextColor(Color.parseColor("#50e3c2"));
                txt2.setTextColor(Color.parseColor("#666666"));
                tab2.setVisibility(View.GONE);
                break;
            case 1:
                tab1.setVisibility(View.GONE);
                tab2.setVisibility(View.VISIBLE);
                txt2.setTextColor(Color.parseColor("#50e3c2"));
                txt1.setTextColor(Color.parseColor("#666666"));
                break;
        }
    }
    /**切换翻页
     * */
    private void _setTabClik(int postion){
        // Clicking the tab that is already shown does nothing; otherwise the single page in
        // content_wrap is replaced.
        if (current_position!=postion) {
            setTabTitle(postion);
            current_position = postion;
            content_wrap.removeAllViews();
            content_wrap.addView(viewlist.get(postion));
        }
    }
    /**
     * The page switch happens first; with totop the view then scrolls to tab_top, and since
     * neither strict comparison holds at that offset, the pin state stays as it was.
     */
    private void _setTabClik(int postion,boolean totop){
        _setTabClik(postion);
        if(totop){
            LiScrollView scrollView=(LiScrollView)findViewById(R.id.scroll);
            scrollView.scrollTo(0,tab_top);
        }
    }
    /**切换翻页
     * */
    private void setTabClick(){
        // The first and second tab labels map to pages 0 and 1 of viewlist.
        findViewById(R.id.lab_tab1).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                _setTabClik(0);
            }
        });
        findViewById(R.id.lab_tab2).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                _setTabClik(1);
            }
        });
    }

    private void toScanGrowBooket(){
        finish();
    }
    private void toScanOrderList(){
        // Opens the order list from the "my orders" title button.
        Intent intent=new Intent(this, OrderListActivity.class);
        startActivity(intent);
    }
    @Override
    public void onStart() {
        super.onStart();

    }

    @Override
    public void onStop() {
        super.onStop();
    }
}

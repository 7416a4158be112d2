/*
 * Shows the user's task box: it fetches every task from the server, builds one row per task, and
 * splits the rows between an "unfinished" and a "finished" tab. onResume clears the screen and
 * calls initData, whose success callback stores child_id and list and then calls initList.
 * initList fills each row through ModelAdapter and a set of Rule handlers. The last handler files
 * each row as finished when child_id appears in that task's finish array, and updates the shared
 * counters and view lists. initTabClick must run after that, because it reads those counters and
 * lists to label the tabs and to switch which rows are visible. Leaving the screen posts a refresh
 * event on the default EventBus.
 */
package com.bridelin.parent.fragment.Message;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.squareup.okhttp.Request;
import com.bridelin.parent.R;
import com.bridelin.parent.activity.baseActivity.BaseCompactActivity;
import com.bridelin.parent.activity.commActivity.spublish.SpublishActivity;
import com.bridelin.parent.activity.web.JsonToMapList;
import com.bridelin.parent.adapter.ModelAdapter;
import com.bridelin.parent.adapter.RecNoData;
import com.bridelin.parent.adapter.Rule;
import com.bridelin.parent.config.Config;
import com.bridelin.parent.event.CommonEvent;
import com.bridelin.parent.http.OkHttpClientManager;
import com.bridelin.parent.other.WebviewIneractive;
import com.bridelin.parent.utils.TimeUtil;
import com.bridelin.parent.utils.ToastUtils;
import com.bridelin.parent.view.AppTitleBar;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TaskActivity extends BaseCompactActivity {
    /**
     * Holds this activity so that anonymous callbacks can pass it as a Context.
     */
    private TaskActivity mActivity;
    private AppTitleBar mAppTitleBar;
    /*待办完成*/
    public static final int TO_FINISH = 19;
    /**
     * Id of the current child taken from the server response; a task counts as finished only when
     * this string appears in the task's finish array.
     */
    String child_id;
    /**
     * One map per task as parsed from the response's "data.list" array; rows are built in this
     * order.
     */
    List<Map<String,Object>> list;
    WebviewIneractive mWebviewIneractive;
    /*已完成的任务*/
    public static final int FINISH_OK = 29;
    /**
     * Counters filled while rows are built in the last Rule of initList, then read by initTabClick
     * for the tab labels and the empty-placeholder checks.
     */
    int finish_count = 0;
    int unfinish_count = 0;
    /**
     * Selected tab: 1 means unfinished, 2 means finished; each tab click handler acts only when it
     * actually changes this value.
     */
    int current = 1;
    /**
     * Row views grouped by tab so that a tab switch can show one group and hide the other without
     * rebuilding rows.
     */
    ArrayList<View> un_finish_view = new ArrayList<>();
    ArrayList<View> finish_view = new ArrayList<>();
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_alltasks);
        mActivity =this;
        // Opens web pages for the "家园寄语" entries, both from a row click and from its action
        // button.
        mWebviewIneractive = new WebviewIneractive(mActivity);
        initTitle();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Every result code returns at once, so results such as TO_FINISH carry no data here; the
        // list is reloaded anyway because onResume runs again when this screen comes back to the
        // front.
        switch (resultCode){
            default:
                return;
        }
    }
    void initTitle() {
        mAppTitleBar = (AppTitleBar) findViewById(R.id.viewTitleBar);
        mAppTitleBar.setTitleColor(getResources().getColor(R.color.all_title));
        mAppTitleBar.setTitle("我的任务箱");
        mAppTitleBar.setLeftBtnVisible(true);
        // Only the back button is handled, and it closes the screen.
        mAppTitleBar.setClickBack(new AppTitleBar.CallBackInterface() {
            @Override
            public void callBackFunction(View view) {
                switch (view.getId()) {
                    case R.id.button_backward:
                        finish();
                        break;
                }
            }
        });
    }
    @Override
    protected void onResume() {
        // The list reloads on every resume, including the return from SpublishActivity, so a task
        // finished there moves to the right tab.
        super.onResume();
        // Old rows, counters and the tab underline are reset before the request so that a stale
        // list is never mixed with the new one.
        un_finish_view = new ArrayList<>();
        finish_view = new ArrayList<>();
        finish_count = 0;
        unfinish_count = 0;
        LinearLayout wrap = (LinearLayout) findViewById(R.id.lt_content);
        wrap.removeAllViews();
        findViewById(R.id.line_no_finish).setVisibility(View.VISIBLE);
        findViewById(R.id.line_finish).setVisibility(View.GONE);
        // The view always starts again on the unfinished tab, matching the underline set just
        // above.
        current = 1;
        initData();
    }
    void initData(){
        // One GET request with no parameters; the whole task list arrives in a single response.
        String url = Config.getJavaBaseHost()+"message/gettasks";
        /*获取收件箱中所有与我相关的微博信息*/
        OkHttpClientManager.getAsyn(url, new OkHttpClientManager.ResultCallback<String>() {
            @Override
            public void onError(Request request, Exception e) {
                // On a network failure only a toast is shown; the loading view stays visible and
                // no rows are built.
                ToastUtils.showShortToast(mActivity,"网络连接失败");
            }

            @Override
            public void onResponse(String response) {
                HashMap<String, Object> res = (HashMap<String, Object>) JsonToMapList.getMap(response);
                // Only a "success" code fills the list; any other code shows the server's "msg" if
                // one is present, or else a default busy message.
                if (res.get("code").equals("success")) {
                    findViewById(R.id.loading).setVisibility(View.GONE);
                    // The "data" value is turned back into a string and parsed again as its own
                    // JSON object, and "list" is handled the same way.
                    HashMap<String,Object> data = (HashMap<String, Object>) JsonToMapList.getMap(res.get("data").toString());
                    child_id = data.get("child_id").toString();
                    list = JsonToMapList.getList(data.get("list").toString());
                    findViewById(R.id.sv_content).setVisibility(View.VISIBLE);
                    // child_id must be set before initList runs, because the last row Rule
                    // compares against it.
                    initList();
                } else {
                    String s = "服务器忙，请稍后再试！";
                    if(res.containsKey("msg")){
                        s = res.get("msg").toString();
                    }
                    ToastUtils.showShortToast(mActivity,s);
                }
            }
        });
    }
    @Override
    public void onDestroy() {
        super.onDestroy();
        CommonEvent commonEvent = new CommonEvent(CommonEvent.MESSAGE_REFRESH);
        EventBus.getDefault().post(commonEvent);
    }
    void initList(){
        LinearLayout wrap = (LinearLayout) findViewById(R.id.lt_content);
        // The reset is repeated here so that the counters always reflect only the rows built in
        // this pass.
        wrap.removeAllViews();
        un_finish_view = new ArrayList<>();
        finish_view = new ArrayList<>();
        finish_count = 0;
        unfinish_count = 0;
        for (int i = 0; i < list.size(); i++) {
            // Each task map gets a freshly inflated row; the returned base view is what is added
            // to the container and later shown or hidden by tab.
            ModelAdapter modelAdapter = new ModelAdapter(list.get(i), getLayoutInflater().inflate(R.layout.item_all_tasks, null));
            // The three arrays are given in matching order: each view id goes with the data key
            // and the Rule at the same position. "finish" appears twice: once to show the
            // completion count and once, on the row wrapper lt_wrap, to decide the tab and the
            // click behaviour.
            modelAdapter.setFields(
                    new int[]{
                        R.id.tv_type,
                        R.id.create_time,
                        R.id.name,
                        R.id.task_img,
                        R.id.title,
                        R.id.content,
                        R.id.finish,
                        R.id.lt_wrap
                    },
                    new String[]{
                        "type",
                        "create_time",
                        "create_user",
                        "pick",
                        "title",
                        "content",
                        "finish",
                        "finish"
                    },
                    new Rule[]{
                       new Rule(new Rule.HandlerView() {
                           @Override
                           public void setView(String res, View itemView, Map<String, Object> item_data) {
                               // Type 1 is labelled "亲子任务"; any other value is labelled "家园寄语".
                               // Each label gets its own left icon with a 30 px gap.
                               int type = Integer.parseInt(res);
                               TextView tv = (TextView)itemView;
                               if(type==1){
                                   tv.setText("亲子任务");
                                   Drawable leftdrawable = getResources().getDrawable(R.drawable.icon_task);
                                   // setCompoundDrawables needs bounds set by hand; here they come
                                   // from the drawable's minimum size, while the other branch lets
                                   // Android use the intrinsic size.
                                   leftdrawable.setBounds(0, 0, leftdrawable.getMinimumWidth(), leftdrawable.getMinimumHeight());
                                   tv.setCompoundDrawables(leftdrawable, null, null, null);
                                   tv.setCompoundDrawablePadding(30);
                               }else {
                                   Drawable drawable= getResources().getDrawable(R.drawable.icon_home_task);
                                   tv.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
                                   tv.setCompoundDrawablePadding(30);
                                   tv.setText("家园寄语");
                               }
                           }
                       }),
                       new Rule(new Rule.HandlerView() {
                           @Override
                           public void setView(String res, View itemView, Map<String, Object> item_data) {
                               TextView v = (TextView) itemView;
                               v.setText(TimeUtil.friendly_time(res));
                           }
                       }),
                       new Rule(new Rule.HandlerView() {
                           @Override
                           public void setView(String res, View itemView, Map<String, Object> item_data) {
                               // create_user holds a JSON object string; only its "full_name" is
                               // shown.
                               HashMap<String,Object> author= (HashMap<String, Object>) JsonToMapList.getMap(res);
                               TextView v = (TextView) itemView;
                               v.setText(author.get("full_name").toString());
                           }
                       }),
                       new Rule(new Rule.HandlerView() {
                           @Override
                           public void setView(String res, View itemView, Map<String, Object> item_data) {
                               ImageView v = (ImageView) itemView;
                               // An empty "pick" hides the task image; a non-empty value leaves
                               // the image view as the layout defines it.
                               if(res.isEmpty()){
                                   v.setVisibility(View.GONE);
                               }
                           }
                       }),
                       new Rule(""),
                       new Rule(new Rule.HandlerView() {
                           @Override
                           public void setView(String res, View itemView, Map<String, Object> item_data) {

                                // Type comes from the whole item map, not from res, which here is
                                // the content text.
                                int type = Integer.parseInt(item_data.get("type").toString());
                               TextView v = (TextView) itemView;
                               // Type 1 content is cut to one line; other types show up to three
                               // lines with the "[老师的话]：" prefix.
                               if(type==1){
                                   v.setMaxLines(1);
                                   v.setText(res);
                               }else {
                                   v.setMaxLines(3);
                                   v.setText("[老师的话]："+res);
                               }
                           }
                       }),
                       new Rule(new Rule.HandlerView() {
                           @Override
                           public void setView(String res, View itemView, Map<String, Object> item_data) {
                               int type = Integer.parseInt(item_data.get("type").toString());
                               // Only type 2 hides the completion count; every other type shows
                               // it.
                               if(type==2){//家园寄签没有已完成人数
                                   itemView.setVisibility(View.GONE);
                               }else {
                                   itemView.setVisibility(View.VISIBLE);
                                   TextView v = (TextView) itemView;
                                   // res is a JSON array of the ids of the children who finished
                                   // the task; only its length is used here.
                                   String[] finish = JsonToMapList.getArr(res);
                                   if(finish.length==0){
                                       v.setText("暂无人完成");
                                   }else {
                                       String tip = "已有"+finish.length+"人完成";
                                       SpannableString spannableString = new SpannableString(tip);
                                       // The span colours just the number, which starts after the
                                       // two-character prefix "已有". For example, 12 finishers give
                                       // "已有12人完成", and the span runs over indices 2 to 4, the
                                       // text "12".
                                       spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#00a7fd")),2, (finish.length+"").length()+2, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                                       v.setText(spannableString);
                                   }
                               }
                           }
                       }),
                       new Rule(new Rule.HandlerView() {
                           @Override
                           public void setView(String res, final View itemView, final Map<String, Object> item_data) {
                               // has_read and type are captured as finals because the click
                               // listeners below read them later.
                               final int has_read = Integer.parseInt(item_data.get("has_read").toString());
                               final int type = Integer.parseInt(item_data.get("type").toString());

                               if(type==1) {
                                   // Type 1 rows open ShowTaskActivity with weibo_id; other rows
                                   // open web_url in the web view. In both cases an unread row
                                   // turns white when tapped, but has_read itself is not changed.
                                   itemView.setOnClickListener(new View.OnClickListener() {
                                       @Override
                                       public void onClick(View v) {
                                           if(has_read == 0){
                                               //恢复为已读背景色
                                               itemView.setBackgroundColor(Color.parseColor("#ffffff"));
                                           }
                                           showTask(item_data.get("weibo_id").toString());
                                       }
                                   });
                               }else {
                                   itemView.setOnClickListener(new View.OnClickListener() {
                                       @Override
                                       public void onClick(View v) {
                                           if(has_read == 0){
                                               //恢复为已读背景色
                                               itemView.setBackgroundColor(Color.parseColor("#ffffff"));
                                           }
                                           String url = item_data.get("web_url").toString();
                                           mWebviewIneractive.goHttpWebview(url, "{\"title\":\"家园寄语\"}");
                                       }
                                   });
                               }
                               //如果完成人的列表中有当前孩子（child_id），tag=finish
                               String[] finish = JsonToMapList.getArr(res);
                               if(finish.length==0){
                                   //未完成:没人完成
                                   itemView.setTag("no_finish");
                                   unfinish_count++;
                               }else {
                                   // The array is copied into a list so that contains() can test
                                   // child_id. For example, with child_id "7" and finish ["3","7"]
                                   // the row is tagged "finish", while ["3"] gives "no_finish".
                                   ArrayList<String > finish_arr = new ArrayList<>();
                                   for(int i=0;i<finish.length;i++){
                                       finish_arr.add(finish[i]);
                                   }
                                   if(finish_arr.contains(child_id)){//已完成
                                       finish_count++;
                                       itemView.setTag("finish");
                                   }else{//未完成
                                       itemView.setTag("no_finish");
                                       unfinish_count++;
                                   }
                               }
                               //背景色设置
                               String tag = itemView.getTag().toString();
                               // A row stays white when it has been read or finished; only unread
                               // rows that are still unfinished are grey.
                               if(has_read ==1 || tag.equals("finish")){//设置背景色非白即灰
                                   itemView.setBackgroundColor(Color.parseColor("#ffffff"));
                               }else {
                                   itemView.setBackgroundColor(Color.parseColor("#eeeeee"));
                               }
                               //tab选择
                               if(tag.equals("finish")){
                                   finish_view.add(itemView);
                                   itemView.findViewById(R.id.to_finish).setVisibility(View.GONE);
                                   itemView.findViewById(R.id.has_finish).setVisibility(View.VISIBLE);
                                   itemView.setVisibility(View.GONE);
                               }else {
                                   un_finish_view.add(itemView);
                                   TextView tv = (TextView) itemView.findViewById(R.id.tv_to_finish);
                                   // The action label depends on type: "去完成" for type 1 and
                                   // "写给家长的话" for the rest.
                                   if(type==1){
                                       tv.setText("去完成");
                                   }else {
                                       tv.setText("写给家长的话");
                                   }
                                   itemView.findViewById(R.id.to_finish).setVisibility(View.VISIBLE);
                                   itemView.findViewById(R.id.has_finish).setVisibility(View.GONE);
                                   itemView.findViewById(R.id.tv_to_finish).setOnClickListener(new View.OnClickListener() {
                                       @Override
                                       public void onClick(View v) {
                                           // Type 1 starts SpublishActivity with the task id, the
                                           // numeric task_type and the title, using TO_FINISH as
                                           // the request code. Other types open the same web page
                                           // that a row click opens.
                                           if(type==1) {
                                               Bundle bundle = new Bundle();
                                               bundle.putString("task_id", item_data.get("weibo_id").toString());
                                               bundle.putInt("task_type", Integer.parseInt(item_data.get("task_type").toString()));
                                               bundle.putString("task_title", item_data.get("title").toString());
                                               Intent intent = new Intent(mActivity, SpublishActivity.class);
                                               intent.putExtras(bundle);
                                               TaskActivity.this.startActivityForResult(intent, TO_FINISH);
                                           }else {
                                               String url = item_data.get("web_url").toString();
                                               mWebviewIneractive.goHttpWebview(url, "{\"title\":\"家园寄语\"}");
                                           }
                                       }
                                   });

                               }
                           }
                       })
                    }

            );
            View view = modelAdapter.getBaseView();
            wrap.addView(view);
        }
        // Runs only after every row is built, so the counts and view lists it reads are complete.
        initTabClick();
    }
    void showTask(String weibo_id){
        // weibo_id is passed as an extra; it is the same id that the task is published under.
        Intent intent = new Intent(mActivity,ShowTaskActivity.class);
        intent.putExtra("weibo_id",weibo_id);
        startActivity(intent);
    }
    void initTabClick(){
        final LinearLayout lt = (LinearLayout)findViewById(R.id.no_data);

        final ImageView iv = (ImageView)lt.findViewById(R.id.iv_no_data);
        //不管怎样，第一次进来都应该检查未完成有没有数据
        if(unfinish_count==0){
            lt.setVisibility(View.VISIBLE);
            iv.setImageResource(RecNoData.getSource(RecNoData.UNFINISH_TASK));
        }else {
            lt.setVisibility(View.GONE);
        }
        TextView tv_no_finish = (TextView) findViewById(R.id.tv_no_finish);
        // The counts are fixed into the labels at load time; switching tabs does not change them.
        tv_no_finish.setText("未完成（"+unfinish_count+")");
        TextView tv_finish = (TextView) findViewById(R.id.tv_finish);
        tv_finish.setText("已完成（"+finish_count+")");

        // Listeners are set again on each load, and each new one replaces the one from the
        // previous load, so the handlers always use the current counters and lists.
        tv_no_finish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A tap on the tab that is already selected does nothing.
                if(current==2){
                    //每次切换都应该检查未完成有没有数据
                    if(unfinish_count==0){
                        lt.setVisibility(View.VISIBLE);
                        iv.setImageResource(RecNoData.getSource(RecNoData.UNFINISH_TASK));
                    }else {
                        lt.setVisibility(View.GONE);
                    }
                    current = 1;
                    findViewById(R.id.line_no_finish).setVisibility(View.VISIBLE);
                    findViewById(R.id.line_finish).setVisibility(View.GONE);
                    //隐藏finish，显示no_finish
                    for(int i=0;i<un_finish_view.size();i++){
                        un_finish_view.get(i).setVisibility(View.VISIBLE);
                    }
                    for(int j=0;j<finish_view.size();j++){
                        finish_view.get(j).setVisibility(View.GONE);
                    }
                }
            }
        });
        tv_finish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // This mirrors the unfinished-tab handler but uses finish_count and the image for
                // "no finished tasks", then shows finish_view and hides un_finish_view.
                if(current==1){
                    //显示“暂无已完成任务”的提示
                    if(finish_count==0){
                        lt.setVisibility(View.VISIBLE);
                        iv.setImageResource(RecNoData.getSource(RecNoData.FINISH_TAK));
                    }else {
                        lt.setVisibility(View.GONE);
                    }
                    current = 2;
                    findViewById(R.id.line_no_finish).setVisibility(View.GONE);
                    findViewById(R.id.line_finish).setVisibility(View.VISIBLE);
                    //隐藏no_finish，显示finish
                    for(int i=0;i<un_finish_view.size();i++){
                        un_finish_view.get(i).setVisibility(View.GONE);
                    }
                    for(int j=0;j<finish_view.size();j++){
                        finish_view.get(j).setVisibility(View.VISIBLE);
                    }
                }
            }
        });

    }
}

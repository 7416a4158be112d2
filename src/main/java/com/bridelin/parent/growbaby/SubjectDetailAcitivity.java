/*
 * Fetches one subject listing from the weibo/listsubject endpoint and shows it in a
 * pull-to-refresh list with refreshing turned off. onCreate starts the POST in initData, then
 * initView injects the views and builds the adapter. The response handler fills subjectModels1
 * with a header row made from the term and kind fields, followed by the subjects, and then
 * refreshes the adapter. A row whose id is null is drawn as that header; every other row is drawn
 * as a subject with title, content, date range and a start marker.
 */
package com.bridelin.parent.growbaby;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.handmark.pulltorefresh.library.ILoadingLayout;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.squareup.okhttp.Request;
import com.bridelin.parent.R;
import com.bridelin.parent.activity.baseActivity.BaseCompactActivity;
import com.bridelin.parent.activity.web.JsonToMapList;
import com.bridelin.parent.config.Config;
import com.bridelin.parent.http.OkHttpClientManager;
import com.bridelin.parent.utils.SPUtils;
import com.bridelin.parent.utils.ToastUtils;
import com.bridelin.parent.view.AppTitleBar;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 主题详情
 */
public class SubjectDetailAcitivity extends BaseCompactActivity {

    @ViewInject(R.id.viewTitleBar)
    AppTitleBar viewTitleBar;
    @ViewInject(R.id.loading)
    LinearLayout loading;
    @ViewInject(R.id.im)
    ImageView im;
    @ViewInject(R.id.lt_Em)
    LinearLayout lt_Em;
    @ViewInject(R.id.list)
    PullToRefreshListView list;

    EasyAdapter mEasyAdapter;
    List<SubjectModel> subjectModels = new ArrayList<>();
    List<SubjectModel> subjectModels1 = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_subject_detail_acitivity);
        // initData only starts the asynchronous request. Its callbacks use mEasyAdapter, list and
        // im, which initView assigns later in this same onCreate call.
        initData();
        initView();

    }

    private void initView() {
        try {
            // Fills the @ViewInject fields from the layout set in onCreate, so it must run after
            // setContentView; if injection throws, the exception is only printed.
            ViewUtils.inject(this);
        } catch (Exception e) {
            e.printStackTrace();
        }
        viewTitleBar.setTitle("主题详情");
        viewTitleBar.setClickBack(new AppTitleBar.CallBackInterface() {
            @Override
            public void callBackFunction(View view) {
                switch (view.getId()) {
                    case R.id.button_backward:
                        finish();
                        break;
                }
            }
        });
        // The adapter is given subjectModels1, which onResponse only appends to. subjectModels is
        // replaced wholesale there and never reaches the adapter.
        mEasyAdapter = new EasyAdapter<SubjectModel>(this, subjectModels1, R.layout.item_subject_detail) {
            @Override
            public void convert(ViewHolder holder, SubjectModel data, int position) {
                LinearLayout ll_subject = (LinearLayout) holder.getView(R.id.ll_subject);
                RelativeLayout thumb_name_content = (RelativeLayout) holder.getView(R.id.thumb_name_content);

                // A null id marks the header row that onResponse builds by hand, so that row shows
                // the term and kind block and hides the subject block.
                if (data.getId() == null) {
                    ll_subject.setVisibility(View.VISIBLE);
                    thumb_name_content.setVisibility(View.GONE);
                    TextView tv_term = (TextView) holder.getView(R.id.tv_term);
                    tv_term.setText(data.getTitle());
                    TextView tv_kind = (TextView) holder.getView(R.id.tv_kind_name);
                    tv_kind.setText(data.getContent());
                } else {
                    ll_subject.setVisibility(View.GONE);
                    thumb_name_content.setVisibility(View.VISIBLE);
                    ImageView img_isstart = (ImageView) holder.getView(R.id.img_isstart);
                    // Comparing from the literal means a null is_start simply hides the marker
                    // instead of throwing.
                    if ("1".equals(data.getIs_start())) {
                        img_isstart.setVisibility(View.VISIBLE);
                    } else {
                        img_isstart.setVisibility(View.GONE);
                    }
                    TextView tv_title = (TextView) holder.getView(R.id.tv_subject_title);
                    tv_title.setText(data.getTitle());
                    TextView tv_content = (TextView) holder.getView(R.id.tv_subject_content);
                    tv_content.setText(data.getContent());
                    TextView tv_time = (TextView) holder.getView(R.id.tv_subject_time);
                    // start_time and end_time are text holding millisecond timestamps.
                    // Long.parseLong turns them into numbers, and the formatter prints them as
                    // month plus two-digit day in the default time zone, so a subject running from
                    // 5 March to 12 April shows 3月05日-4月12日. Null or non-numeric text throws
                    // NumberFormatException.
                    SimpleDateFormat format = new SimpleDateFormat("M月dd日");
                    String start_time = format.format(Long.parseLong(data.getStart_time()));
                    String end_time = format.format(Long.parseLong(data.getEnd_time()));
                    tv_time.setText(start_time + "-" + end_time);
                }
            }
        };
        // lt_Em is shown in place of the list while the adapter has no rows.
        list.setEmptyView(lt_Em);
        // Pull gestures are disabled, so the header and footer labels set below only take effect
        // if the mode is changed later.
        list.setMode(PullToRefreshBase.Mode.DISABLED);
        // The (true, false) proxy addresses the pull-down header, and the (false, true) proxy
        // addresses the pull-up footer.
        ILoadingLayout startLabelse = list.getLoadingLayoutProxy(true, false);
        startLabelse.setPullLabel("下拉刷新");// 刚下拉时，显示的提示
        startLabelse.setRefreshingLabel("正在刷新数据");// 刷新时
        startLabelse.setReleaseLabel("松开立即刷新中");// 下来达到一定距离时，显示的提示
        ILoadingLayout endLabelsr = list.getLoadingLayoutProxy(false, true);
        endLabelsr.setPullLabel("上拉加载更多");// 刚上拉时，显示的提示
        endLabelsr.setRefreshingLabel("正在刷新数据中");// 刷新时
        endLabelsr.setReleaseLabel("松开立即刷新");

        list.setAdapter(mEasyAdapter);
    }

    private void initData() {
        HashMap<String, Object> parms = new HashMap<String, Object>();
        parms.put("token", SPUtils.getToken(SubjectDetailAcitivity.this));

        // Sends the stored token as the only parameter. On a request failure only a "server busy"
        // toast appears, and the list stays empty.
        OkHttpClientManager.postAsyn(Config.getJavaBaseHost() + "weibo/listsubject", new OkHttpClientManager.ResultCallback<String>() {
            @Override
            public void onError(Request request, Exception e) {
                Toast.makeText(SubjectDetailAcitivity.this, "服务器正忙，请稍后重试", Toast.LENGTH_LONG).show();
            }

            @Override
            public void onResponse(String response) {
                HashMap<String, Object> res = (HashMap<String, Object>) JsonToMapList.getMap(response);
                // Only a code of "success" fills the list; otherwise the server's msg is shown as
                // a toast.
                if (res.get("code").equals("success")) {
                    HashMap<String, Object> data = (HashMap<String, Object>) JsonToMapList.getMap(res.get("data").toString());
                    subjectModels = JSONUtils.JsonToPubs(data.get("s").toString(), SubjectModel[].class);
                    // The header row has no id, so convert draws it with term as its title and
                    // kind as its content.
                    SubjectModel subjectModel = new SubjectModel();
                    subjectModel.setTitle(data.get("term").toString());
                    subjectModel.setContent(data.get("kind").toString());
                    subjectModels1.add(subjectModel);
                    // Subjects are appended after the header in reverse of server order, e.g. s =
                    // [A, B, C] gives [header, C, B, A].
                    for (int i = subjectModels.size() - 1; i >= 0; i--) {
                        subjectModels1.add(subjectModels.get(i));
                    }
                    mEasyAdapter.notifyDataSetChanged();
                    list.onRefreshComplete();
                    // A size of 1 means only the header was added because s was empty, so the im
                    // image is made visible.
                    if (subjectModels1.size() == 1) {
                        im.setVisibility(View.VISIBLE);
                    }
                } else {
                    ToastUtils.showLongToast(SubjectDetailAcitivity.this, res.get("msg").toString());
                }
            }
        }, parms);
    }

}

/*
 * Builds the detail screen of one post shown by TeacherWeiboActivity, reading the activity's
 * shared data map. init builds the bottom bar, header and footer, then lets the subclass finish
 * the RecyclerView. The header shows the author, title, body, quoted parent post, stories and
 * audio. The footer shows the privacy flag, the time, likes and comments. refresh rebuilds only
 * the header. The post, story and comment actions send async POSTs, and several of them publish
 * CommonEvents on EventBus so other screens can react; deleting a story instead hides its row in
 * place.
 */
package com.bridelin.parent.fragment.ClassesSquare.weibo;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.squareup.okhttp.Request;
import com.bridelin.parent.R;
import com.bridelin.parent.activity.commActivity.spublish.SpublishActivity;
import com.bridelin.parent.activity.web.JsonToMapList;
import com.bridelin.parent.adapter.ModelAdapter;
import com.bridelin.parent.adapter.Rule;
import com.bridelin.parent.config.Config;
import com.bridelin.parent.event.CommonEvent;
import com.bridelin.parent.fragment.ClassesSquare.TeacherWeiboActivity;
import com.bridelin.parent.fragment.GrowRecord.AddStoryActivity;
import com.bridelin.parent.http.OkHttpClientManager;
import com.bridelin.parent.multi_image_selector.utils.ScreenUtils;
import com.bridelin.parent.utils.DensityUtil;
import com.bridelin.parent.utils.OssImgUtil;
import com.bridelin.parent.utils.SPUtils;
import com.bridelin.parent.utils.StringUtils;
import com.bridelin.parent.utils.TimeUtil;
import com.bridelin.parent.utils.ToastUtils;
import com.bridelin.parent.view.ReclyclerView.BaseRecycleView;
import com.bridelin.parent.view.dialog.ConfirmDialog;
import com.bridelin.parent.view.dialog.DialogChoice;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Subclasses supply the bottom bar (initBottomView) and the RecyclerView setup (initRecycleView);
 * both are called from init, and initRecycleView is called again from refresh.
 */
public abstract class WeiboHandler {
    public TeacherWeiboActivity mActivity;
    public BaseRecycleView mRecyclerView;
    public View headerView;
    public View bottomView;
    public View footerView;
    public LayoutInflater mInflater;
    /**
     * Refers to the same map object as mActivity.data at construction time; if the activity later
     * assigns a new map to its field, this handler keeps reading the old one.
     */
    public HashMap<String, Object> data;
    /**
     * Replaced with a new instance every time the footer's comment rule runs; the OnDone reply
     * callback reads this field, so it acts on whichever instance was created last.
     */
    public CommentsHandler commentsHandler;
    /**
     * Set only when the post has a non-empty "audio" value and is not of type 13; otherwise it
     * stays null or keeps an earlier instance.
     */
    public AudioHandler audioHandler;
    public List<Map<String, Object>> list;
    /**
     * Kept in a field so the anonymous click callbacks can dismiss it; the post menu and every
     * story menu share it, and each click overwrites it with a new dialog.
     */
    private DialogChoice dialogChoice;

    /**
     * Copies references from the activity, so the activity's data, list, mRecyclerView and
     * mInflater must already be set when this runs; any of them still null stays null here.
     */
    public WeiboHandler(TeacherWeiboActivity activity) {
        mActivity = activity;
        data = mActivity.data;
        list = mActivity.list;
        mRecyclerView = activity.mRecyclerView;
        mInflater = activity.mInflater;
    }

    /**
     * Order matters: bottomView must exist before it is added to lt_bottom, and both header and
     * footer are built before they are added to the list. initRecycleView runs last so it sees
     * both. Calling init a second time calls addHeaderView and addFooterView again.
     */
    public void init() {
        initBottomView();
        // initBottomView may leave bottomView null, in which case nothing is added to lt_bottom.
        if (bottomView != null) {
            mActivity.lt_bottom.addView(bottomView);
        }

        initHeaderView();
        initFooterView();
        mRecyclerView.addHeaderView(headerView);
        mRecyclerView.addFooterView(footerView);
        initRecycleView();
        // findViewById returns null if the activity layout has no R.id.et_content, and
        // getWindowToken would then throw a NullPointerException.
        InputMethodManager imm = (InputMethodManager) mActivity.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(mActivity.findViewById(R.id.et_content).getWindowToken(), 0);

    }

    /**
     * Assumes the header is entry 0 of mHeaderList, and that the list is not empty. initHeaderView
     * reuses the same headerView, so the same view object is removed and added again. Footer and
     * bottom bar are not rebuilt, so likes and comments are not refreshed by this call.
     */
    public void refresh(){
        // Throws IndexOutOfBoundsException if refresh is called before init has added a header.
        mRecyclerView.mHeaderList.remove(0);
        initHeaderView();
        mRecyclerView.addHeaderView(headerView);
        initRecycleView();
        InputMethodManager imm = (InputMethodManager) mActivity.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(mActivity.findViewById(R.id.et_content).getWindowToken(), 0);
    }

    /**
     * Requires "author", "create_id" and "type" in data; a missing key makes get return null and
     * the following toString or equals throws. "author" holds a JSON string that is parsed into a
     * map.
     */
    public void initHeaderView() {
        HashMap<String, Object> create_user = (HashMap) JsonToMapList.getMap(data.get("author").toString());

        // Inflated only on the first call, so on refresh any visibility, listener or tag set
        // earlier stays on the view unless a later step overwrites it.
        if (headerView ==null){
            headerView = mActivity.getLayoutInflater().inflate(R.layout.layout_teacher_weibo_header, null);
        }

        final ImageView iv = (ImageView) headerView.findViewById(R.id.iv_thumb);


        // The title row appears only for a present, non-null, non-empty "title"; equals("")
        // compares the stored Object against a String.
        if (data.containsKey("title") && data.get("title") != null && !data.get("title").equals("")) {
            headerView.findViewById(R.id.lt_title).setVisibility(View.VISIBLE);
            final TextView tv = (TextView) headerView.findViewById(R.id.tv_title);
            tv.setText(data.get("title").toString());
        } else {
            headerView.findViewById(R.id.lt_title).setVisibility(View.GONE);
        }

        // Only the post's creator gets the menu button. The local user id is prefixed with "g_" to
        // match the server's create_id format, so a user id of 42 must match "g_42".
        if (data.get("create_id").equals("g_" + SPUtils.getUserId(mActivity))) {
            headerView.findViewById(R.id.iv_more).setVisibility(View.VISIBLE);
            headerView.findViewById(R.id.iv_more).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    final ArrayList<String> stringList = new ArrayList<>();
                    stringList.add("编辑");
                    stringList.add("删除");

                    // A new two-entry dialog is built on every click; its callback gets the
                    // clicked view and the index of the chosen entry.
                    dialogChoice = new DialogChoice(mActivity, R.style.dialog_style,
                            "动态设置", stringList,
                            new DialogChoice.ClickBackInterface() {
                                @Override
                                public void callBackFunction(View view, int id) {
                                    switch (view.getId()) {
                                        //第一个按钮选择
                                        case R.id.list:
                                            // Index 0, the first entry, opens SpublishActivity
                                            // with the post's weibo_id; any other index goes to
                                            // the delete confirmation.
                                            dialogChoice.dismiss();
                                            if (id == 0) {
                                                Intent intent = new Intent(mActivity, SpublishActivity.class);
                                                intent.putExtra("weibo_id", data.get("weibo_id").toString());
                                                mActivity.startActivity(intent);
                                            } else {
                                                ConfirmDialog confirmDialog = new ConfirmDialog(mActivity);
                                                confirmDialog.show(new ConfirmDialog.OnConfirmListener() {
                                                    @Override
                                                    public void onConfirm() {
                                                        HashMap<String, Object> params = new HashMap<String, Object>();
                                                        params.put("weibo_id", data.get("weibo_id").toString());
                                                        // Deletes the whole post by weibo_id; the request
                                                        // runs async and the result arrives in the callback
                                                        // below.
                                                        OkHttpClientManager.postAsyn(Config.getJavaBaseHost() + "weibo/removeweibo",
                                                                new OkHttpClientManager.ResultCallback<String>() {
                                                                    @Override
                                                                    public void onError(Request request, Exception e) {
                                                                        ToastUtils.showShortToast(mActivity, "网络连接失败");
                                                                    }

                                                                    @Override
                                                                    public void onResponse(String response) {
                                                                        HashMap<String, Object> re = (HashMap) JsonToMapList.getMap(response);
                                                                        // On "success" a WEIBO_REMOVE event carrying the
                                                                        // weibo_id is posted, so subscribers can drop the
                                                                        // post, and then this screen closes. Any other code
                                                                        // shows the server's "msg" text.
                                                                        if (re.get("code").equals("success")) {
                                                                            ToastUtils.showShortToast(mActivity, "删除成功");
                                                                            CommonEvent commonEvent = new CommonEvent(CommonEvent.WEIBO_REMOVE, data.get("weibo_id").toString());
                                                                            EventBus.getDefault().post(commonEvent);
                                                                            mActivity.finish();
                                                                        } else {
                                                                            ToastUtils.showShortToast(mActivity, re.get("msg").toString());
                                                                        }
                                                                    }
                                                                }, params);
                                                    }

                                                    @Override
                                                    public void onCancle() {

                                                    }
                                                }, "是否删除此条动态？", "确定", "取消");
                                            }
                                            break;
                                        // The dialog's cancel button only dismisses it.
                                        case R.id.txtcCancel:
                                            dialogChoice.dismiss();
                                            break;
                                        default:
                                            break;
                                    }
                                }
                            });
                    dialogChoice.show();
                }
            });
        } else {
            headerView.findViewById(R.id.iv_more).setVisibility(View.GONE);
        }

        // The add-story entry is shown only when "en_addstory" is "1". It opens AddStoryActivity
        // with a title, a placeholder, a max length passed as the string "500", and the weibo_id.
        if (data.containsKey("en_addstory") && data.get("en_addstory").toString().equals("1")) {
            headerView.findViewById(R.id.et_story).setVisibility(View.VISIBLE);
            headerView.findViewById(R.id.et_story).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(mActivity, AddStoryActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putString("title", "添加宝贝故事");
                    bundle.putString("placeholder", "添加宝贝故事...");
                    bundle.putString("max", "500");
                    bundle.putString("weibo_id", data.get("weibo_id").toString());
                    intent.putExtras(bundle);
                    mActivity.startActivity(intent);
                }
            });
        } else {
            headerView.findViewById(R.id.et_story).setVisibility(View.GONE);
        }

        // Sets the author avatar at 150 by 150; for type 13 it is replaced further down by the
        // thumb of the last story's creator.
        OssImgUtil.setImage(iv, create_user.get("thumb").toString(), 150, 150);
        // Both values are parsed as ints; a missing or non-numeric value throws here.
        int create_type = Integer.parseInt(create_user.get("create_type").toString());
        final int type = Integer.parseInt(data.get("type").toString());

        // A quoted parent post is shown only for types 3 and 13, and only when "parent" is
        // present; "parent" and its "create_user" are both JSON strings.
        if (data.containsKey("parent") && (type == 3 || type == 13)) {
            final HashMap<String, Object> parent = (HashMap) JsonToMapList.getMap(data.get("parent").toString());
            final HashMap<String, Object> parent_create = (HashMap) JsonToMapList.getMap(parent.get("create_user").toString());
            headerView.findViewById(R.id.lt_teacher_say).setVisibility(View.VISIBLE);
            // Tapping the quoted block opens another TeacherWeiboActivity for the parent post,
            // with type 1 in the extras.
            headerView.findViewById(R.id.lt_teacher_say).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Bundle bundle = new Bundle();
                    bundle.putString("weibo_id", parent.get("weibo_id").toString());
                    bundle.putInt("type", 1);
                    Intent intent = new Intent(mActivity, TeacherWeiboActivity.class);
                    intent.putExtras(bundle);
                    mActivity.startActivity(intent);
                }
            });

            // The prefix is wrapped in a blue font tag and followed by the parent's title,
            // converted with StringUtils.toHtml.
            String title = "<font color=\"#65a1e7\">采自" + parent_create.get("full_name") + "的记录:</font>" + StringUtils.toHtml(parent.get("title").toString());
            String scontent = StringUtils.toHtml(parent.get("content").toString());
            final TextView tv_teacher_say = (TextView) headerView.findViewById(R.id.tv_teacher_say);

            // An empty body shows only the title line, and the expand switch and full-text view
            // are not touched.
            if (scontent.equals("")) {
                tv_teacher_say.setText(Html.fromHtml(title));
            } else {
                // Estimates how many lines the body takes at 13sp over the screen width minus 24dp
                // on each side. For example, if dip2px(24) returns 72 on a screen 1080 pixels
                // wide, the width passed is 1080 - 144 = 936.
                int lines = StringUtils.getLines(
                        scontent,
                        DensityUtil.sp2px(mActivity, 13),
                        ScreenUtils.getScreenSize(mActivity).x - DensityUtil.dip2px(mActivity, 24) * 2
                );
                // The short view and the full view get the same HTML; the short view starts
                // visible and the full view hidden.
                tv_teacher_say.setText(Html.fromHtml(title + "<br>" + StringUtils.toHtml(scontent)));
                final TextView tv_all = (TextView) headerView.findViewById(R.id.tv_teacher_say_all);
                tv_all.setText(Html.fromHtml(title + "<br>" + StringUtils.toHtml(scontent)));
                tv_all.setVisibility(View.GONE);
                tv_teacher_say.setVisibility(View.VISIBLE);

                // The toggle appears only above two lines. The state lives in headerView's tag:
                // "1" means collapsed and "2" means expanded. Each click flips the tag and swaps
                // which of the two TextViews is visible.
                if (lines > 2) {
                    headerView.setTag("1");//折叠状态
                    //更多数据展示
                    headerView.findViewById(R.id.tv_content_switch).setVisibility(View.VISIBLE);
                    ((TextView) headerView.findViewById(R.id.tv_content_switch)).setText(R.string.clazz_square_expand);
                    headerView.findViewById(R.id.tv_content_switch).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            TextView tv_content_switch = (TextView) headerView.findViewById(R.id.tv_content_switch);
                            if (headerView.getTag().toString().equals("1")) {
                                //需要完全展开
                                headerView.setTag("2");
                                tv_all.setVisibility(View.VISIBLE);
                                tv_teacher_say.setVisibility(View.GONE);
                                tv_content_switch.setText("< 收起");
                            } else {
                                //需要收起一部分
                                headerView.setTag("1");
                                tv_all.setVisibility(View.GONE);
                                tv_content_switch.setText("展开 >");
                                tv_teacher_say.setVisibility(View.VISIBLE);
                            }
                        }
                    });
                } else {
                    // Two lines or fewer leave the short view as the only text, with no switch.
                    headerView.findViewById(R.id.tv_content_switch).setVisibility(View.GONE);
                }
            }

            // The list background turns grey only when a parent block is shown; nothing here
            // resets it for other posts.
            mRecyclerView.setBackgroundColor(Color.parseColor("#f7f7f7"));
        }
        //新笔记显示模式
        if (type == 13) {


            List<Map<String, Object>> ls_storys = JsonToMapList.getList(data.get("storys").toString());
            create_user = (HashMap) JsonToMapList.getMap(ls_storys.get(ls_storys.size() - 1).get("create_user").toString());
            String thumb = create_user.get("thumb").toString();
            String role = create_user.get("role").toString();
            String child_name = create_user.get("child_name").toString();
            String content = StringUtils.toHtml(ls_storys.get(ls_storys.size() - 1).get("content").toString());
            //如果宝贝故事
            if (ls_storys.size() >= 2) {
                for (int i = ls_storys.size() - 2; i >= 0; i--) {
                    Map<String, Object> st = ls_storys.get(i);
                    HashMap<String, Object> cu = (HashMap) JsonToMapList.getMap(st.get("create_user").toString());
                    content += "<br><font color=\"#000000\">|" + cu.get("role") + ":</font>" + StringUtils.toHtml(st.get("content").toString());
                }
            }

            TextView tv = (TextView) headerView.findViewById(R.id.child_name);
            tv.setText(child_name);

            // The avatar is set again, this time at 50dp square, using the last story's creator.
            OssImgUtil.setImage(iv, thumb, DensityUtil.dip2px(mActivity, 50), DensityUtil.dip2px(mActivity, 50));
            headerView.findViewById(R.id.tv_role).setVisibility(View.VISIBLE);
            TextView tv_role = (TextView) headerView.findViewById(R.id.tv_role);
            tv_role.setText(role);

            final TextView tv_content = (TextView) headerView.findViewById(R.id.tv_content);
            tv_content.setVisibility(View.VISIBLE);
            tv_content.setText(Html.fromHtml(content));

        } else {
            //如果是家长
            if (create_type == 1) {
                headerView.findViewById(R.id.tv_role).setVisibility(View.GONE);
                TextView tv = (TextView) headerView.findViewById(R.id.child_name);
                tv.setText(create_user.get("full_name").toString());
            } else {
                TextView tv_role = (TextView) headerView.findViewById(R.id.tv_role);
                tv_role.setText(create_user.get("role").toString());
                TextView tv_name = (TextView) headerView.findViewById(R.id.child_name);
                tv_name.setText(create_user.get("child_name").toString());
            }


            // This is the same tv_title view as the title row above; here the TextView itself is
            // also shown or hidden, and StringUtils.isEmpty is used for the check.
            final TextView tv_title = (TextView) headerView.findViewById(R.id.tv_title);
            if (data.containsKey("title") && data.get("title") != null && !StringUtils.isEmpty(data.get("title").toString())) {
                tv_title.setText(data.get("title").toString());
                tv_title.setVisibility(View.VISIBLE);
            } else {
                tv_title.setVisibility(View.GONE);
            }

            final TextView tv_content = (TextView) headerView.findViewById(R.id.tv_content);
            String content = data.get("content").toString();

            //如果宝贝故事
            if (data.containsKey("storys") && !data.get("storys").toString().equals("")) {
                List<Map<String, Object>> storys = JsonToMapList.getList(data.get("storys").toString());
                if (storys.size() > 0) {
                    LinearLayout lt_storys = (LinearLayout) headerView.findViewById(R.id.lt_storys);
                    lt_storys.removeAllViews();
                    lt_storys.setVisibility(View.VISIBLE);
                    for (int i = 0; i < storys.size(); i++) {
                        final LinearLayout item_story = (LinearLayout) mActivity.getLayoutInflater().inflate(R.layout.item_storys, null);
                        final TextView tv_cu = (TextView) item_story.findViewById(R.id.tv_cu);
                        final TextView tv_storys = (TextView) item_story.findViewById(R.id.tv_story);
                        final HashMap<String, Object> cu = (HashMap) JsonToMapList.getMap(storys.get(i).get("create_user").toString());
                        tv_cu.setText("|" + cu.get("role").toString() + ":");
                        final String cont = storys.get(i).get("content").toString();
                        tv_storys.setText(cont);
                        lt_storys.addView(item_story);
                        // Only rows created by the local user, matched through the same "g_"
                        // prefix, get the edit/delete menu. cont is final so the click handler can
                        // prefill the editor with it.
                        String local_uid = "g_" + SPUtils.getUserId(mActivity);
                        if (storys.get(i).get("create_id").toString().equals(local_uid)) {
                            item_story.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    final ArrayList<String> stringList = new ArrayList<>();
                                    stringList.add("编辑");
                                    stringList.add("删除");
                                    dialogChoice = new DialogChoice(mActivity, R.style.dialog_style,
                                            "动态设置", stringList,
                                            new DialogChoice.ClickBackInterface() {
                                                @Override
                                                public void callBackFunction(View view, int id) {
                                                    switch (view.getId()) {
                                                        //第一个按钮选择
                                                        case R.id.list:
                                                            dialogChoice.dismiss();
                                                            // Index 0 opens AddStoryActivity with the same
                                                            // extras as the add entry, plus the story's existing
                                                            // text under "content".
                                                            if (id == 0) {
                                                                Intent intent = new Intent(mActivity, AddStoryActivity.class);
                                                                Bundle bundle = new Bundle();
                                                                bundle.putString("title", "添加宝贝故事");
                                                                bundle.putString("placeholder", "添加宝贝故事...");
                                                                bundle.putString("max", "500");
                                                                bundle.putString("weibo_id", data.get("weibo_id").toString());
                                                                bundle.putString("content", cont);
                                                                intent.putExtras(bundle);
                                                                mActivity.startActivity(intent);
                                                            } else {
                                                                ConfirmDialog confirmDialog = new ConfirmDialog(mActivity);
                                                                confirmDialog.show(new ConfirmDialog.OnConfirmListener() {
                                                                    @Override
                                                                    public void onConfirm() {
                                                                        HashMap<String, Object> params = new HashMap<String, Object>();
                                                                        params.put("weibo_id", data.get("weibo_id").toString());
                                                                        // The request carries only the post's weibo_id; no
                                                                        // per-story id is sent.
                                                                        OkHttpClientManager.postAsyn(Config.getJavaBaseHost() + "weibo/remove_story",
                                                                                new OkHttpClientManager.ResultCallback<String>() {
                                                                                    @Override
                                                                                    public void onError(Request request, Exception e) {
                                                                                        ToastUtils.showShortToast(mActivity, "网络连接失败");
                                                                                    }

                                                                                    @Override
                                                                                    public void onResponse(String response) {
                                                                                        HashMap<String, Object> re = (HashMap) JsonToMapList.getMap(response);
                                                                                        // On success the row is hidden locally, without a
                                                                                        // rebuild, and the add-story entry is shown again
                                                                                        // with a fresh listener. No event is posted, and a
                                                                                        // non-success response shows nothing.
                                                                                        if (re.get("code").equals("success")) {
                                                                                            item_story.setVisibility(View.GONE);
                                                                                            headerView.findViewById(R.id.et_story).setVisibility(View.VISIBLE);
                                                                                            headerView.findViewById(R.id.et_story).setOnClickListener(new View.OnClickListener() {
                                                                                                @Override
                                                                                                public void onClick(View v) {
                                                                                                    Intent intent = new Intent(mActivity, AddStoryActivity.class);
                                                                                                    Bundle bundle = new Bundle();
                                                                                                    bundle.putString("title", "添加宝贝故事");
                                                                                                    bundle.putString("placeholder", "添加宝贝故事...");
                                                                                                    bundle.putString("max", "500");
                                                                                                    bundle.putString("weibo_id", data.get("weibo_id").toString());
                                                                                                    intent.putExtras(bundle);
                                                                                                    mActivity.startActivity(intent);
                                                                                                }
                                                                                            });
                                                                                        }
                                                                                    }
                                                                                }, params);
                                                                    }

                                                                    @Override
                                                                    public void onCancle() {

                                                                    }
                                                                }, "是否删除此宝贝故事？", "确定", "取消");
                                                            }
                                                            break;
                                                        case R.id.txtcCancel:
                                                            dialogChoice.dismiss();
                                                            break;
                                                        default:
                                                            break;
                                                    }
                                                }
                                            });
                                    dialogChoice.show();
                                }
                            });
                        }
                    }
                }
            }

            // The body goes through StringUtils.toHtml before Html.fromHtml; an empty body hides
            // the view.
            if (!content.equals("")) {
                tv_content.setText(Html.fromHtml(StringUtils.toHtml(content)));
                tv_content.setVisibility(View.VISIBLE);
            } else {
                tv_content.setVisibility(View.GONE);
            }

            LinearLayout lt_audio = (LinearLayout) headerView.findViewById(R.id.audio);
            // Both "audio" and "audio_second" are optional and default to "". lt_audio is cleared
            // first so a refresh does not stack players. Each call creates a new AudioHandler
            // whose play and stop callbacks do nothing.
            String audio = data.containsKey("audio") ? data.get("audio").toString() : "";
            lt_audio.removeAllViews();
            if (!audio.equals("")) {
                lt_audio.setVisibility(View.VISIBLE);
                String s = data.containsKey("audio_second") ? data.get("audio_second").toString() : "";
                audioHandler = new AudioHandler(mActivity, new AudioHandler.OnPlayListener() {
                    @Override
                    public void onStop() {
                    }

                    @Override
                    public void onPlay() {

                    }
                }, audio, s);
                lt_audio.addView(audioHandler.getView());
            } else {
                lt_audio.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Unlike the header, a new footer view is inflated on every call; only init calls it. The
     * three arrays are parallel by position: tv_private gets "is_private", create_time gets
     * "create_time", and comment_likes gets "comments". Each Rule's setView receives a string
     * value, the bound view and the full data map.
     */
    public void initFooterView() {
        footerView = mInflater.inflate(R.layout.layout_teacher_weibo_footer, null);
        //Adapter
        ModelAdapter modelAdapter = new ModelAdapter(data, footerView);
        modelAdapter.setFields(
                new int[]{R.id.tv_private, R.id.create_time, R.id.comment_likes},
                new String[]{"is_private", "create_time", "comments"},
                new Rule[]{
                        new Rule(new Rule.HandlerView() {
                            @Override
                            public void setView(final String res, View itemView, Map<String, Object> item_data) {
                                TextView tv_private = (TextView) itemView;
                                // The private label shows only for "1". Its wording depends on
                                // whether "done_task" is present and non-empty; any other value
                                // hides it.
                                if (res.equals("1")) {
                                    tv_private.setVisibility(View.VISIBLE);
                                    if (item_data.containsKey("done_task") && !item_data.get("done_task").equals("")) {
                                        tv_private.setText("仅家人和老师可见");
                                    } else {
                                        tv_private.setText("仅家人可见");
                                    }
                                } else {
                                    tv_private.setVisibility(View.GONE);
                                }
                            }
                        }),
                        new Rule(new Rule.HandlerView() {
                            @Override
                            public void setView(final String res, View itemView, Map<String, Object> item_data) {
                                TextView tv = (TextView) itemView;
                                // The raw create_time is passed to TimeUtil.friendly_time for
                                // display.
                                tv.setText(TimeUtil.friendly_time(res));
                            }
                        }),
                        new Rule(new Rule.HandlerView() {
                            @Override
                            public void setView(final String res, View itemView, final Map<String, Object> item_data) {
                                final LinearLayout pv = (LinearLayout) itemView;
                                // Comments come from the bound value and likes from the map's
                                // "likes"; both are JSON strings parsed into lists.
                                List<Map<String, Object>> comments = JsonToMapList.getList(res);
                                List<Map<String, Object>> likes = JsonToMapList.getList(item_data.get("likes").toString());

                                final LinearLayout lt_like = (LinearLayout) pv.findViewById(R.id.do_like);
                                final LinearLayout like_list = (LinearLayout) pv.findViewById(R.id.like_list);
                                // init runs before the listener is attached. Each like posts
                                // WEIBO_UPDATE_CAREFULLY with the weibo_id.
                                LikeHandler likeHandler = new LikeHandler(
                                        item_data.get("weibo_id").toString(),
                                        mActivity, likes, lt_like, like_list
                                );
                                likeHandler.init();
                                likeHandler.setOnLikeListener(new LikeHandler.OnLikeListener() {
                                    @Override
                                    public void onLike() {
                                        CommonEvent commonEvent = new CommonEvent(CommonEvent.WEIBO_UPDATE_CAREFULLY, item_data.get("weibo_id").toString());
                                        EventBus.getDefault().post(commonEvent);
                                    }
                                });


                                LinearLayout lt_comment = (LinearLayout) pv.findViewById(R.id.do_comment);

                                // Builds one comment row: author name, time, avatar at 90 by 90,
                                // and content. The reply-to name appears only when the comment has
                                // a "touid" key, and it is then read from "to_user".
                                CommentsHandler.ItemView itv = new CommentsHandler.ItemView() {
                                    @Override
                                    public View getItemView(Map<String, Object> comment) {
                                        LinearLayout commentView = (LinearLayout) mInflater.inflate(R.layout.item_weibo_comment, null);
                                        final Map<String, Object> create_user = JsonToMapList.getMap(comment.get("create_user").toString());
                                        String createu = create_user.get("full_name").toString();
                                        TextView author = (TextView) commentView.findViewById(R.id.name);
                                        author.setText(createu);

                                        TextView tv_time = (TextView) commentView.findViewById(R.id.create_time);
                                        tv_time.setText(TimeUtil.friendly_time(comment.get("create_time").toString()));

                                        if(comment.containsKey("touid")){
                                            HashMap<String, Object> to_user = (HashMap) JsonToMapList.getMap(comment.get("to_user").toString());
                                            commentView.findViewById(R.id.tv_to_reply).setVisibility(View.VISIBLE);
                                            TextView toname = (TextView) commentView.findViewById(R.id.tv_to_name);
                                            toname.setVisibility(View.VISIBLE);
                                            toname.setText(to_user.get("full_name").toString());
                                        }

                                        ImageView iv = (ImageView) commentView.findViewById(R.id.thumb);
                                        OssImgUtil.setImage(iv, create_user.get("thumb").toString(), 90, 90);

                                        TextView comment_conent = (TextView) commentView.findViewById(R.id.content);
                                        comment_conent.setText(comment.get("content").toString());
                                        return commentView;
                                    }
                                };

                                LinearLayout clist = (LinearLayout) pv.findViewById(R.id.comment_list);
                                // The reply input is the activity's lt_reply, and lt_root is
                                // passed as the root view. The instance is stored in the field so
                                // OnDone can reach it after the request returns.
                                commentsHandler = new CommentsHandler(mActivity, comments, itv,
                                        lt_comment, mActivity.findViewById(R.id.lt_reply), clist);
                                commentsHandler.setRootView(mActivity.findViewById(R.id.lt_root));
                                commentsHandler.setOnReplyListener(new CommentsHandler.OnReplyListener() {
                                    @Override
                                    public void OnBeforeReply() {
                                        // The bottom bar is hidden while the reply input is open,
                                        // and OnCancel shows it again.
                                        mActivity.findViewById(R.id.lt_bottom).setVisibility(View.GONE);
                                    }

                                    @Override
                                    public void OnReply(View clickView, int mHeight) {
                                        int[] location = new int[2];
                                        clickView.getLocationInWindow(location);
                                        int y = location[1];
                                        int offset = y - mHeight;
                                        mRecyclerView.scrollBy(0, offset + DensityUtil.dip2px(mActivity, 100));
                                    }

                                    @Override
                                    public void OnCancel() {
                                        mActivity.findViewById(R.id.lt_bottom).setVisibility(View.VISIBLE);
                                    }

                                    @Override
                                    public void OnDone(String reply_id,String replyContent) {
                                        HashMap<String, Object> params = new HashMap<String, Object>();
                                        params.put("id", mActivity.weibo_id);
                                        params.put("content", replyContent);
                                        params.put("reply_id", reply_id);
                                        commentsHandler.hideInput();
                                        OkHttpClientManager.postAsyn(Config.getJavaBaseHost() + "weibo/comment",
                                                new OkHttpClientManager.ResultCallback<String>() {
                                                    @Override
                                                    public void onError(Request request, Exception e) {
                                                        ToastUtils.showShortToast(mActivity, "网络错误");
                                                    }

                                                    @Override
                                                    public void onResponse(String response) {
                                                        HashMap<String, Object> res = (HashMap) JsonToMapList.getMap(response);
                                                        // On success an update event is posted, and the
                                                        // comment list is replaced with data.list from the
                                                        // response and redrawn. A failure shows the server's
                                                        // "msg".
                                                        if (res.get("code").equals("success")) {
                                                            CommonEvent commonEvent = new CommonEvent(CommonEvent.WEIBO_UPDATE_CAREFULLY, item_data.get("weibo_id").toString());
                                                            EventBus.getDefault().post(commonEvent);
                                                            commentsHandler.clearInput();
                                                            String comments = JsonToMapList.getMap(res.get("data").toString()).get("list").toString();
                                                            List<Map<String, Object>> slist = JsonToMapList.getList(comments);
                                                            commentsHandler.comments = slist;
                                                            commentsHandler.setCommentList();
                                                        } else {
                                                            ToastUtils.showShortToast(mActivity, res.get("msg").toString());
                                                        }
                                                    }
                                                }, params);
                                    }

                                    @Override
                                    public void OnRemove(String comment_id) {
                                        HashMap<String, Object> params = new HashMap<String, Object>();
                                        params.put("id", comment_id);
                                        OkHttpClientManager.postAsyn(Config.getJavaBaseHost() + "weibo/removecomment",
                                                new OkHttpClientManager.ResultCallback<String>() {
                                                    @Override
                                                    public void onError(Request request, Exception e) {
                                                        ToastUtils.showShortToast(mActivity, "网络错误");
                                                    }

                                                    @Override
                                                    public void onResponse(String response) {
                                                        HashMap<String, Object> res = (HashMap) JsonToMapList.getMap(response);
                                                        if (res.get("code").equals("success")) {
                                                            CommonEvent commonEvent = new CommonEvent(CommonEvent.WEIBO_UPDATE_CAREFULLY, item_data.get("weibo_id").toString());
                                                            EventBus.getDefault().post(commonEvent);
                                                        } else {
                                                            ToastUtils.showShortToast(mActivity, res.get("msg").toString());
                                                        }
                                                    }
                                                }, params);
                                    }
                                });
                                // Called after the reply listener is set.
                                commentsHandler.init();
                            }
                        }),
                });
        // Called after setFields; its return value is not used.
        modelAdapter.getBaseView();
    }

    /**
     * Implementations set bottomView or leave it null; init adds it to lt_bottom only when it is
     * non-null.
     */
    public abstract void initBottomView();

    /**
     * Called from init after the header and footer are added, and called again from refresh after
     * the header is re-added.
     */
    public abstract void initRecycleView();
}

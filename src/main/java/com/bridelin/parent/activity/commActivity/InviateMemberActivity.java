/*
 * Shows the family group that the server returns from group/getmember: a child header and one
 * inflated row per member, plus an invite entry that opens InviateFamilyList with the current role
 * list. initData fetches the group and then calls initMember and initChild in that order. Both
 * methods read the shared child and member fields, and both can hide ll_invite_frame. The roles
 * list is rebuilt from the server on each fetch, grows when a FAMILY_UPDATE event arrives, and
 * shrinks when a member is removed. Tapping a member whose is_main is 0 opens a dialog that either
 * transfers the main account or removes that member through a POST request.
 */
package com.bridelin.parent.activity.commActivity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.squareup.okhttp.Request;
import com.bridelin.parent.R;
import com.bridelin.parent.activity.baseActivity.BaseCompactActivity;
import com.bridelin.parent.activity.web.JsonToMapList;
import com.bridelin.parent.adapter.ModelAdapter;
import com.bridelin.parent.adapter.OssImg;
import com.bridelin.parent.adapter.Rule;
import com.bridelin.parent.config.Config;
import com.bridelin.parent.event.CommonEvent;
import com.bridelin.parent.http.OkHttpClientManager;
import com.bridelin.parent.utils.OssImgUtil;
import com.bridelin.parent.utils.ToastUtils;
import com.bridelin.parent.view.AppTitleBar;
import com.bridelin.parent.view.ImageView.RoundImageView;
import com.bridelin.parent.view.dialog.DialogChoice;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class InviateMemberActivity extends BaseCompactActivity {

    public Activity mActivity;
    public AppTitleBar mAppTitleBar;
    DialogChoice dialogChoice;

    /**
     * Runs on the main thread when EventBus posts a CommonEvent. For FAMILY_UPDATE it appends the
     * role carried in the event and then fetches the group again. A successful fetch replaces
     * roles with the server's list in initMember, so the appended entry only lasts until that
     * response arrives.
     */
    public void onEventMainThread(CommonEvent event) {
        switch (event.getMsg()) {
            case CommonEvent.FAMILY_UPDATE:
                String role = (String) event.getData();
                roles.add(role);
                initData();
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The isRegistered check keeps a second register call from failing if this instance is
        // already subscribed. onDestroy unregisters it again.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        setContentView(R.layout.activity_invite);
        mActivity = this;
        initTitle();
        // The invite click listener reads the roles field when it is clicked, not when it is set
        // up. That is why it can be attached before initData has filled the list.
        setInviteClick();
        initData();
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    void initTitle() {
        mAppTitleBar = ((AppTitleBar) findViewById(R.id.viewTitleBar));
        mAppTitleBar.setTitleColor(this.getResources().getColor(R.color.all_title));
        mAppTitleBar.setTitle("邀请家人");
        mAppTitleBar.setLeftBtnVisible(true);
        mAppTitleBar.findViewById(R.id.button_backward).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    void setInviteClick() {
        findViewById(R.id.lt_invite).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mActivity, InviateFamilyList.class);
                // Passes the roles already in the group to the next screen under the key roles.
                intent.putStringArrayListExtra("roles", roles);
                startActivityForResult(intent, REFRESH_MEMBER);
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    HashMap<String, Object> child;
    List<Map<String, Object>> member;
    public final static int REFRESH_MEMBER = 11;

    /**
     * Fetches the group with an empty parameter map. The response code must equal the string
     * success. In that case data is itself a JSON string, and inside it child is parsed to a map
     * and member to a list of maps. Any other code shows the server's msg, if there is one, and
     * changes no views.
     */
    void initData() {

        OkHttpClientManager.getAsyn(Config.getJavaBaseHost() + "group/getmember", new OkHttpClientManager.ResultCallback<String>() {
            @Override
            public void onError(Request request, Exception e) {
                // activityDestroyed and roateDialog are inherited. The check keeps the dialog,
                // toast and view lookup from running after the activity has been torn down.
                if (!(activityDestroyed)) {
                    roateDialog.dimissDialog();
                    ToastUtils.showLongToast(InviateMemberActivity.this, "网络异常");
                    findViewById(R.id.ll_invite_frame).setVisibility(View.GONE);
                }
            }

            @Override
            public void onResponse(String response) {
                HashMap<String, Object> res = (HashMap<String, Object>) JsonToMapList.getMap(response);
                if (res.get("code").equals("success")) {
                    String data_json = res.get("data").toString();
                    HashMap<String, Object> data = (HashMap<String, Object>) JsonToMapList.getMap(data_json);
                    child = (HashMap<String, Object>) JsonToMapList.getMap(data.get("child").toString());
                    member = JsonToMapList.getList(data.get("member").toString());
                    // initMember runs before initChild, so an empty child map hides the invite
                    // frame even when there are members.
                    initMember();
                    initChild();
                } else {
                    if (res.containsKey("msg"))
                        ToastUtils.showShortToast(mActivity, res.get("msg").toString());
                }
            }
        }, new HashMap<>());
    }

    /**
     * An empty child map hides the invite frame. Otherwise the thumbnail URL is loaded into
     * child_thumb at 138x138 and child_name is shown.
     */
    void initChild() {
        if (child.isEmpty()) {
            findViewById(R.id.ll_invite_frame).setVisibility(View.GONE);
        } else {
            RoundImageView iv = (RoundImageView) findViewById(R.id.child_thumb);
            OssImgUtil.setImage(iv, child.get("thumb").toString(), 138, 138);
            TextView tv = (TextView) findViewById(R.id.child_name);
            tv.setText(child.get("child_name").toString());
        }
    }

    /**
     * Holds the role of every member currently shown. It is sent to InviateFamilyList and compared
     * with the limit of 8 after a removal.
     */
    ArrayList<String> roles = new ArrayList<>();

    /**
     * Rebuilds the member rows from scratch. With no members the invite frame is hidden. With 8 or
     * more it is also hidden, for example 8 members hides it. Fewer than 8 leaves the frame's
     * visibility as it already was.
     */
    void initMember() {
        if (member.size() == 0) {
            findViewById(R.id.ll_invite_frame).setVisibility(View.GONE);
        } else {
            if (member.size() >= 8) {
                LinearLayout ll = (LinearLayout) findViewById(R.id.ll_invite_frame);
                ll.setVisibility(View.GONE);
            }

            Rule baseRule = new Rule("");
            final LinearLayout pv = (LinearLayout) findViewById(R.id.lt_role_list);
            // Clearing the container and resetting roles keeps a repeated fetch from duplicating
            // rows or roles.
            pv.removeAllViews();
            roles = new ArrayList<>();
            for (int i = 0; i < member.size(); i++) {
                roles.add(member.get(i).get("role").toString());
                final LinearLayout lt = (LinearLayout) getLayoutInflater().inflate(R.layout.item_invite_role, null);
                // ModelAdapter pairs the view ids, keys and Rules by index: role goes to
                // R.id.role, phone to R.id.phone, and mythumb to R.id.thumb. The single Rule built
                // from an empty string is shared by the first two fields. The thumbnail uses a
                // Rule wrapping OssImg at 180x180.
                ModelAdapter modelAdapter = new ModelAdapter(member.get(i), lt);
                modelAdapter.setFields(new int[]{R.id.role, R.id.phone, R.id.thumb}, new String[]{"role", "phone", "mythumb"}, new
                        Rule[]{baseRule, baseRule, new Rule(new OssImg(180, 180))});

                // The anonymous listeners need an effectively final copy of the loop index to look
                // up this row's member later.
                int finalI = i;
                modelAdapter.getBaseView().findViewById(R.id.lt_item).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // is_main is parsed from its string form. Only 0 opens the management
                        // dialog. Any other value, such as 1, makes the tap do nothing.
                        int is_main = Integer.parseInt(member.get(finalI).get("is_main").toString());
                        if (is_main == 0) {
                            ArrayList<String> stringList = new ArrayList<>();
                            stringList.add("转让主帐号");
                            stringList.add("删除成员");

                            dialogChoice = new DialogChoice(mActivity, R.style.dialog_style, "成员管理",
                                    stringList, new DialogChoice.ClickBackInterface() {
                                @Override
                                public void callBackFunction(View view, int position) {
                                    // Both the cancel button and a list pick dismiss the dialog
                                    // first. The list position then chooses the action: 0
                                    // transfers the main account and 1 removes the member. Both
                                    // send the member's id.
                                    switch (view.getId()) {
                                        case R.id.txtcCancel:
                                            dialogChoice.dismiss();
                                            break;
                                        case R.id.list:
                                            dialogChoice.dismiss();
                                            if (position == 0) {
                                                HashMap<String, Object> params = new HashMap<>();
                                                params.put("id", member.get(finalI).get("id"));
                                                OkHttpClientManager.postAsyn(Config.getJavaBaseHost() + "group/changemain", new
                                                        OkHttpClientManager.ResultCallback<String>() {
                                                            @Override
                                                            public void onError(Request request, Exception e) {
                                                                if (!(activityDestroyed)) {
                                                                    roateDialog.dimissDialog();
                                                                }
                                                            }

                                                            @Override
                                                            public void onResponse(String response) {
                                                                HashMap<String, Object> res =
                                                                        (HashMap<String, Object>) JsonToMapList
                                                                                .getMap(response);
                                                                if (res.get("code").equals("success")) {
                                                                    // When the transfer succeeds, this screen is closed.
                                                                    finish();
                                                                    findViewById(R.id.ll_invite_frame).setVisibility(View.GONE);
                                                                } else {
                                                                    if (res.containsKey("msg"))
                                                                        ToastUtils.showShortToast(mActivity, res.get(
                                                                                "msg")
                                                                                .toString());
                                                                }
                                                            }
                                                        }, params);
                                            }
                                            if (position == 1) {
                                                HashMap<String, Object> params = new HashMap<>();
                                                params.put("id", member.get(finalI).get("id"));
                                                OkHttpClientManager.postAsyn(Config.getJavaBaseHost() + "group/removemember", new
                                                        OkHttpClientManager.ResultCallback<String>() {
                                                            @Override
                                                            public void onError(Request request, Exception e) {
                                                                if (!(activityDestroyed)) {
                                                                    roateDialog.dimissDialog();
                                                                }
                                                            }

                                                            @Override
                                                            public void onResponse(String response) {
                                                                HashMap<String, Object> res =
                                                                        (HashMap<String, Object>) JsonToMapList
                                                                                .getMap(response);
                                                                if (res.get("code").equals("success")) {
                                                                    // Only this row's view is hidden. member is not
                                                                    // rebuilt, so the indexes held by the other rows'
                                                                    // listeners stay valid.
                                                                    lt.setVisibility(View.GONE);
                                                                    // ArrayList.remove(Object) drops the first matching
                                                                    // role string, so a role held by two members loses
                                                                    // only one entry.
                                                                    roles.remove(member.get(finalI).get("role").toString());
                                                                    // Removing one member of 8 leaves 7 roles, which
                                                                    // falls under the limit and shows the invite frame
                                                                    // again.
                                                                    if (roles.size() < 8) {
                                                                        LinearLayout ll = (LinearLayout) findViewById(R.id
                                                                                .ll_invite_frame);
                                                                        ll.setVisibility(View.VISIBLE);
                                                                    }
                                                                } else {
                                                                    if (res.containsKey("msg"))
                                                                        ToastUtils.showShortToast(mActivity, res.get(
                                                                                "msg")
                                                                                .toString());
                                                                }
                                                            }
                                                        }, params);
                                            }
                                            break;
                                    }

                                }
                            });
                            dialogChoice.show();
                        }
                    }
                });
                pv.addView(modelAdapter.getBaseView());
            }
        }
    }
}

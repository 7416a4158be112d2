/*
 * Lets the user choose up to five hobby tags for a child and save them to the server. The selected
 * tags live in two places kept in step: the `list` field and the children of tagcontainerLayout1,
 * so any position from a tag click indexes both. Tags come from the comma-separated "fav_content"
 * extra, from taps on the suggestion container tagcontainerLayou2 (whose set getData cycles
 * through), or from the typed input row. Saving joins `list` with commas, posts it, and on success
 * returns the string to the caller as the activity result.
 */
package com.bridelin.parent.minepage.babymanager;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.squareup.okhttp.Request;
import com.bridelin.parent.R;
import com.bridelin.parent.activity.web.JsonToMapList;
import com.bridelin.parent.config.Config;
import com.bridelin.parent.http.OkHttpClientManager;
import com.bridelin.parent.minepage.babymanager.androidtagview.ColorFactory;
import com.bridelin.parent.minepage.babymanager.androidtagview.TagContainerLayout;
import com.bridelin.parent.minepage.babymanager.androidtagview.TagView;
import com.bridelin.parent.utils.OssImgUtil;
import com.bridelin.parent.utils.SystemUtil;
import com.bridelin.parent.utils.ToastUtils;
import com.bridelin.parent.view.AppTitleBar;
import com.bridelin.parent.view.ImageView.RoundImageView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

public class HobbyAcitivity extends Activity {


    @ViewInject(R.id.tagcontainerLayout1)
    TagContainerLayout tagcontainerLayout1;
    @ViewInject(R.id.tagcontainerLayout2)
    TagContainerLayout tagcontainerLayou2;
    @ViewInject(R.id.tv_switch)
    TextView tv_switch;
    @ViewInject(R.id.ll_input)
    LinearLayout ll_input;
    @ViewInject(R.id.et_input)
    EditText et_input;
    @ViewInject(R.id.btn_addtag)
    Button btn_addtag;
    @ViewInject(R.id.tv_red_num)
    TextView tv_red_num;
    @ViewInject(R.id.rimg_head)
    RoundImageView rimg_head;
    @ViewInject(R.id.mTitleBar)
    AppTitleBar mTitleBar;
    /**
     * Three suggestion sets; each ends with "+添加", which the suggestion click listener recognises
     * only by its being at the last index of the current list_fav.
     */
    private String[] list1 = {"画画", "跳舞", "听故事", "唱歌", "读绘本", "汽车玩具奥凸曼", "游泳", "踢足球", "搭积木", "乐高", "+添加"};
    private String[] list2 = {"拼图", "巧克力冰激凌", "骑大马（爸爸）", "交朋友", "十万个为什么", "看超级飞侠", "喜欢被表扬", "跳广场舞", "跆拳道", "溜冰", "+添加"};
    private String[] list3 = {"天马行空爱幻想", "肉肉肉肉肉", "小小耍宝王", "什么都喜欢", "爱哭鬼", "最最喜欢讲故事", "交际小能手", "+添加"};
    /**
     * Number of the suggestion set on show; it starts at 1 to match list_fav = list1, and getData
     * advances it.
     */
    int flag = 1;
    String[] list_fav = list1;
    /**
     * Selected tags in the same order as tagcontainerLayout1's children; removals by position rely
     * on that order matching.
     */
    private List<String> list;
    /**
     * Built by doPostFavData and read again inside its response callback, so it must be a field
     * rather than a local.
     */
    String fav = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_hobby_acitivity);
        initView();
    }

    private void initView() {
        try {
            // Fills the @ViewInject fields; a failure is only printed, and five of these views are
            // looked up again with findViewById further down.
            ViewUtils.inject(this);
        } catch (Exception e) {
            e.printStackTrace();
        }

        mTitleBar.setTitle("爱好");
        mTitleBar.setRightTitle("保存");
        // The back button leaves without saving; the right-hand "保存" area triggers the post.
        mTitleBar.setClickBack(new AppTitleBar.CallBackInterface() {
            @Override
            public void callBackFunction(View v) {
                switch (v.getId()){
                    case R.id.button_backward:
                        finish();
                        break;
                    case R.id.ll_forward:
                        doPostFavData();
                        break;
                }
            }
        });
        // The concatenation turns a missing "imgPath" extra into the text "null" rather than a
        // null reference.
        OssImgUtil.setImage(rimg_head, getIntent().getStringExtra("imgPath") + "", 90, 90);
        list = new ArrayList<String>();
        tagcontainerLayou2.setDragEnable(false);
        tagcontainerLayout1.setCrossLineWidth(10);

        ColorFactory.NONE = 0xffffffff;
        ColorFactory.numB();
        String fav_content = "";
        // "未设置" marks a child with no hobbies, so it yields no tags instead of one tag with that
        // text.
        if (getIntent().getStringExtra("fav_content").equals("未设置")) {
            fav_content = "";
        } else {
            fav_content = getIntent().getStringExtra("fav_content");
        }
        if (!TextUtils.isEmpty(fav_content)) {
            // For example "画画,游泳" splits into two tags, which seed both `list` and the selected
            // container in the same order.
            String[] da_String = fav_content.split(",");
            Collections.addAll(list, da_String);
            tagcontainerLayout1.setTags(list);
        }

        // MAX_FEW is set to the length of the shown suggestion array each time it changes, here
        // and in getData.
        ColorFactory.MAX_FEW = list_fav.length;
        tagcontainerLayou2.setTags(list_fav);


        tv_switch = (TextView) findViewById(R.id.tv_switch);
        ll_input = (LinearLayout) findViewById(R.id.ll_input);
        et_input = (EditText) findViewById(R.id.et_input);
        btn_addtag = (Button) findViewById(R.id.btn_addtag);
        tv_red_num = (TextView) findViewById(R.id.tv_red_num);
        // Each tap swaps the suggestion container to the next of the three sets.
        tv_switch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tagcontainerLayou2.setTags(getData());
            }
        });

        btn_addtag.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Empty input makes the button act as cancel, matching the "取消" label the text
                // watcher shows, and closes the row and keyboard.
                if (TextUtils.isEmpty(et_input.getText())) {
                    ll_input.setVisibility(View.GONE);
                    SystemUtil.HideKeyboard(HobbyAcitivity.this);
                } else {
                    // Typed tags must be at most 7 characters, and the selection is capped at 5
                    // tags.
                    if (et_input.getText().length() > 7) {
                        ToastUtils.showShortToast(HobbyAcitivity.this, "爱好最多可输入7个字");
                    } else {
                        if (list.size() >= 5) {
                            ToastUtils.showShortToast(HobbyAcitivity.this, "最多可添加5个标签");
                        } else {
                            SystemUtil.HideKeyboard(HobbyAcitivity.this);
                            ll_input.setVisibility(View.GONE);
                            list.add(et_input.getText().toString());
                            tagcontainerLayout1.addTag(et_input.getText().toString());
                            // Clearing the field fires the text watcher, which resets the button
                            // to "取消" and blanks the counter.
                            et_input.setText("");
                        }

                    }


                }

            }
        });
        et_input.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                // The label shows what a tap will do: cancel when empty, confirm otherwise.
                if (TextUtils.isEmpty(et_input.getText().toString())) {
                    btn_addtag.setText("取消");
                } else {
                    btn_addtag.setText("确定");
                }

                // Only overlong input shows a count, as a negative overage: 9 characters gives
                // "-2"; 7 or fewer show nothing.
                if (et_input.getText().length() > 7) {
                    tv_red_num.setText((7 - et_input.getText().length()) + "");
                } else {
                    tv_red_num.setText("");
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        tagcontainerLayout1.setOnTagClickListener(new TagView.OnTagClickListener() {
            @Override
            public void onTagClick(int position, String text) {


            }

            @Override
            public void onTagLongClick(final int position, String text) {
                AlertDialog dialog = new AlertDialog.Builder(HobbyAcitivity.this).setTitle("提示")
                        .setMessage("您将删除此标记！")
                        .setPositiveButton("删除", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // The position is checked again when the dialog is confirmed,
                                // since the tag may be gone by then; the same index is removed
                                // from the container and from `list`.
                                if (position < tagcontainerLayout1.getChildCount()) {
                                    tagcontainerLayout1.removeTag(position);
                                    list.remove(position);
                                    ColorFactory.numA(position);
                                }
                            }
                        }).setNegativeButton("取消", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        }).create();
                dialog.show();
            }

            @Override
            public void onTagCrossClick(int position) {
                // Removes the tag at the same index from the container and the list so the two
                // stay aligned, then passes that position to ColorFactory.numA.
                tagcontainerLayout1.removeTag(position);
                list.remove(position);
                ColorFactory.numA(position);
            }
        });
        tagcontainerLayou2.setOnTagClickListener(new TagView.OnTagClickListener() {
            @Override
            public void onTagClick(int position, String text) {
                // the last tag is the "+添加" entry that opens the input row
                if (position == list_fav.length - 1) {
                    // Opens the input row and asks for the keyboard after a short delay.
                    ll_input.setVisibility(View.VISIBLE);
                    et_input.setFocusable(true);
                    showKeyBord();
                } else {
                    // The 5-tag cap is checked before duplicates; Collections.frequency compares
                    // by equals, so a suggestion already selected is refused.
                    if (list.size() >= 5) {
                        Toast.makeText(HobbyAcitivity.this, "标签最多添加5个", Toast.LENGTH_LONG).show();
                    } else {
                        int num = Collections.frequency(list, text);

                        if (num >= 1) {
                            ToastUtils.showShortToast(HobbyAcitivity.this, "同一个标签不可重复添加");
                        } else {
                            tagcontainerLayout1.addTag(text);
                            list.add(text);
                        }
                    }
                }
            }

            @Override
            public void onTagLongClick(int position, String text) {

            }

            @Override
            public void onTagCrossClick(int position) {

            }
        });
    }

    /**
     * Advances flag and picks the matching set; from the initial flag of 1, calls give list2, then
     * list3 (resetting flag to 0), then list1, and so on. Updating list_fav also moves the "+添加"
     * index that the suggestion click listener checks.
     */
    private String[] getData() {
        flag += 1;
        switch (flag) {
            case 1:
                list_fav = list1;
                break;
            case 2:
                list_fav = list2;
                break;
            case 3:
                list_fav = list3;
                flag = 0;
                break;
        }
        ColorFactory.MAX_FEW = list_fav.length;
        return list_fav;
    }

    /**
     * Shows the keyboard 200 ms later: the Timer thread only posts a message, and the Handler,
     * created on the thread that calls this method, runs ShowKeyboard there; the timer cancels
     * itself after firing once.
     */
    void showKeyBord() {
        final Handler handler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                SystemUtil.ShowKeyboard(et_input);
            }
        };
        final Timer timer = new Timer();
        TimerTask task = new TimerTask() {
            @Override
            public void run() {
                Message message = new Message();
                handler.sendMessage(message);
                timer.cancel();
            }
        };
        timer.schedule(task, 200);
    }

    private void doPostFavData(){
        // Joins the tags with commas: ["画画","游泳"] gives "画画,游泳", and an empty list gives "".
        if(list.size()!=0){
            fav = list.get(0);
            for (int i = 1; i < list.size(); i++) {
                fav = fav + "," + list.get(i) ;
            }
        }else{
            fav = "";
        }

        // The server call edits one child field, named by "field", with the joined string as
        // "value".
        HashMap parm = new HashMap();
        parm.put("field","fav");
        parm.put("value",fav);
        OkHttpClientManager.postAsyn(Config.getJavaBaseHost() + "me/editchild", new OkHttpClientManager.ResultCallback<String>() {
            @Override
            public void onError(Request request, Exception e) {
                // On a network failure the user stays on the page with their selection intact.
                ToastUtils.showLongToast(HobbyAcitivity.this,"服务器正忙，请稍后重试");
            }

            @Override
            public void onResponse(String response) {
                // The reply is read as a map whose "code" is compared with "success"; otherwise
                // its "msg" is shown.
                HashMap res = (HashMap) JsonToMapList.getMap(response);


                if(res.get("code").equals("success")){
                    Intent intent = new Intent();//通过Intent对象返回结果，必须要调用一个setResult方法
                    // The caller gets the saved string back under the same "fav_content" key it
                    // used to start this page.
                    intent.putExtra("fav_content", fav);
                    setResult(RESULT_OK, intent);
                    finish();
                }else{
                    ToastUtils.showLongToast(HobbyAcitivity.this,res.get("msg").toString());
                }
            }
        }, parm);
    }
}

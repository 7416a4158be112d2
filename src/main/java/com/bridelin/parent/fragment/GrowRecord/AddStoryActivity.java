/*
 * Lets the user enter or edit text for the item identified by "weibo_id" and save it to the
 * server. The extras supply the title, hint, length limit and starting text. A TextWatcher turns
 * the title bar's "保存" action on (orange) only while the text is non-empty and differs from the
 * starting text; en_post records that state. Tapping save posts the text asynchronously to
 * "weibo/addstorys". On success it broadcasts a CommonEvent over EventBus and closes the screen;
 * on failure it shows a toast.
 */
package com.bridelin.parent.fragment.GrowRecord;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import com.squareup.okhttp.Request;
import com.bridelin.parent.R;
import com.bridelin.parent.activity.baseActivity.BaseCompactActivity;
import com.bridelin.parent.activity.web.JsonToMapList;
import com.bridelin.parent.config.Config;
import com.bridelin.parent.event.CommonEvent;
import com.bridelin.parent.http.OkHttpClientManager;
import com.bridelin.parent.utils.ToastUtils;
import com.bridelin.parent.view.AppTitleBar;

import de.greenrobot.event.EventBus;

import java.util.HashMap;

public class AddStoryActivity extends BaseCompactActivity {
    /**
     * Read once from the extras in onCreate; sent with every save request and carried in the
     * success event.
     */
    String weibo_id;
    private Activity mActivity = this;
    private EditText editText;
    /**
     * True only while the edited text is non-empty and differs from the starting text. It also
     * stops a second post from being sent while one is in flight.
     */
    boolean en_post = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_muti_text);
        Intent intent = getIntent();
        Bundle bundle = intent.getExtras();

        // getExtras() is used without a null check, so this screen must be started with extras.
        String title = bundle.getString("title");
        String hint = bundle.getString("placeholder");
        // "max" must be a decimal string; a missing or non-numeric value makes parseInt throw and
        // onCreate fail.
        int max = Integer.parseInt(bundle.getString("max"));
        final String content = bundle.getString("content");
        weibo_id = bundle.getString("weibo_id");

        final AppTitleBar appTitleBar = (AppTitleBar) findViewById(R.id.viewTitleBar);

        editText = (EditText) findViewById(R.id.editText);
        editText.setHint(hint);
        editText.setMaxEms(max);
        editText.setText(content);
        // The LengthFilter limits the number of characters the user can enter; setMaxEms above
        // only affects the view's width.
        editText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(max)});
        editText.addTextChangedListener(new TextWatcher() {
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            public void onTextChanged(CharSequence s, int start, int before, int count) {
                String text = s.toString();
                // Comparing with the captured starting text means that restoring the original text
                // turns save off again. For example, with content "abc", typing "abcd" enables
                // save and deleting back to "abc" greys it out.
                if (text.equals("") || text.equals(content)) {
                    en_post = false;
                    appTitleBar.setRightTitleColor(Color.parseColor("#cccccc"));
                } else {
                    en_post = true;
                    appTitleBar.setRightTitleColor(Color.parseColor("#fea544"));
                }
            }

            public void afterTextChanged(Editable s) {


            }
        });

        appTitleBar.setTitle(title);
        appTitleBar.setRightTitle("保存");
        // Starts grey because the field initially holds the unchanged content.
        appTitleBar.setRightTitleColor(Color.parseColor("#cccccc"));
        appTitleBar.setTitleColor(getResources().getColor(R.color.all_title));

        Drawable drawable= getResources().getDrawable(R.drawable.toolbar_leftarrow);
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        appTitleBar.setBackDrawable(drawable);
        // The back area has its own click listener and is also handled through the callback below;
        // both paths just finish().
        appTitleBar.findViewById(R.id.lineLeftBack).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        appTitleBar.setClickBack(new AppTitleBar.CallBackInterface() {
            @Override
            public void callBackFunction(View view) {
                switch (view.getId()) {
                    case R.id.lineLeftBack:
                        finish();
                        break;
                    case R.id.button_backward:
                        finish();
                        break;
                    case R.id.ll_forward:
                        // Clearing the flag before the request means repeated taps are ignored
                        // until onError turns it back on.
                        if (en_post) {
                            en_post = false;

                            String text = editText.getText().toString();

                            HashMap<String, Object> params = new HashMap<>();
                            params.put("weibo_id", weibo_id);
                            params.put("content", text);

                            // The server host comes from Config. The callback methods run when the
                            // asynchronous request completes.
                            OkHttpClientManager.postAsyn(Config.getJavaBaseHost() + "weibo/addstorys",
                                    new OkHttpClientManager.ResultCallback<String>() {
                                        @Override
                                        public void onError(Request request, Exception e) {
                                            // Re-enables saving so the user can retry after a
                                            // network failure.
                                            en_post = true;
                                            ToastUtils.showShortToast(getApplicationContext(), "网络连接失败");
                                        }

                                        @Override
                                        public void onResponse(String response) {

                                            HashMap<String, Object> res = (HashMap<String, Object>) JsonToMapList.getMap(response);
                                            // Expects the parsed response to contain "code"; only
                                            // the value "success" is treated as success.
                                            if (res.get("code").equals("success")) {
                                                ToastUtils.showShortToast(getApplicationContext(), "提交成功");
                                                // Subscribers receive WEIBO_UPDATE with this
                                                // weibo_id before the screen closes, so they can
                                                // reload that item.
                                                CommonEvent commonEvent = new CommonEvent(CommonEvent.WEIBO_UPDATE, weibo_id);
                                                EventBus.getDefault().post(commonEvent);
                                                finish();
                                            } else {
                                                String s;
                                                // Uses the server's "msg" when present, otherwise a
                                                // generic failure text.
                                                if (res.containsKey("msg")) {
                                                    s = res.get("msg").toString();
                                                } else {
                                                    s = "提交失败";
                                                }
                                                ToastUtils.showShortToast(getApplicationContext(), s);
                                            }


                                        }
                                    }, params);
                        }
                    default:
                        break;
                }
            }
        });

        // Opens the keyboard on entry and resizes the window so the text field stays above it.
        getWindow().setSoftInputMode(
                WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE |
                        WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);

    }


    @Override
    protected void onPause() {
        super.onPause();

        //强制关闭软键盘
        InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);

        // isActive() reports whether the input method is active in this process; the keyboard is
        // hidden only in that case, using the edit field's window token.
        boolean isOpen = imm.isActive();
        if (isOpen) {
            imm.hideSoftInputFromWindow(editText.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }
}

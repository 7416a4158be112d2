/*
 * Runs a reply box for adding a story. A click on the given button shows the reply view, sets its
 * hint and opens the keyboard. Each time the box opens, a text watcher is reinstalled on the
 * et_content field: it trims input over the character limit and colours the tv_send button by
 * whether there is text. A click handler is also set that passes the text to the OnReplyListener.
 * init must be called after construction for the button to do anything.
 */
package com.bridelin.parent.fragment.GrowRecord;

import android.app.Activity;
import android.graphics.Color;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.bridelin.parent.R;
import com.bridelin.parent.fragment.ClassesSquare.weibo.CommentsHandler;
import com.bridelin.parent.fragment.ClassesSquare.weibo.ScrollListen;
import com.bridelin.parent.utils.SystemUtil;

public class StoryHandler {

    /**
     * Limit checked against temp's length in afterTextChanged.
     */
    private  final int charMaxNum =500;
    private int editStart;
    /**
     * The CharSequence last passed to beforeTextChanged, read again in afterTextChanged for the
     * length check.
     */
    CharSequence temp;
    private int editEnd;
     TextView showTv;
    Activity mActivity;
    View click_view;
    View reply_view;
    EditText mEditTextMsg;
    /**
     * Set by the watcher: true while the field holds any text. The send click does nothing while
     * it is false.
     */
    boolean en_send=false;
    /**
     * Kept so setSendClick can remove the previous watcher before adding a new one. Without that,
     * each showInput would stack another watcher on the same field. It is null on the first call.
     */
    private TextWatcher mTextWatcher;

    View activityRootView;
    CommentsHandler.OnReplyListener mOnReplyListener;

    /**
     * Looks up et_content inside the reply view once. The watcher reads the selection through this
     * field, while setSendClick looks the same id up again.
     */
    public StoryHandler(View _comment_btn, Activity activity,View _reply_view,CommentsHandler.OnReplyListener listener,View rootView) {
        activityRootView=rootView;
        mActivity = activity;
        reply_view= _reply_view;
        click_view=_comment_btn;
        mEditTextMsg = (EditText) reply_view.findViewById(R.id.et_content);
        mOnReplyListener = listener;

    }


    /**
     * The button does nothing until this runs. Each click then calls showInput with a fixed hint.
     */
    public void init() {

        click_view.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                showInput("添加宝贝故事...");

            }
        });
    }

    /**
     * Rewires the watcher and send button first, then lets the listener react before the reply
     * view becomes visible and the keyboard opens on et_content.
     */
    public void showInput(String placeholder) {

    setSendClick();
        if(mOnReplyListener!=null) {
            mOnReplyListener.OnBeforeReply();
        }
        reply_view.setVisibility(View.VISIBLE);
        TextView tv = (TextView) reply_view.findViewById(R.id.et_content);
        tv.setHint(placeholder);
        SystemUtil.ShowKeyboard(tv);
    }

    public void setSendClick()
    {
        final EditText tv = (EditText) reply_view.findViewById(R.id.et_content);
        tv.removeTextChangedListener(mTextWatcher);
        tv.addTextChangedListener(mTextWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                temp = s;
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                editStart = mEditTextMsg.getSelectionStart();
                editEnd = mEditTextMsg.getSelectionEnd();
                // Over the limit, the text from one before the selection start to the selection
                // end is removed, then the cursor is put back at the old start, or at the end of
                // the text if that is shorter.
                if (temp.length() > charMaxNum) {
                    // With the cursor at 501 after typing the 501st character, editStart and
                    // editEnd are both 501, so delete(500, 501) removes just that character.
                    // setText then runs this watcher again on the shorter text.
                    s.delete(editStart - 1, editEnd);
                    int tempSelection = editStart;
                    mEditTextMsg.setText(s);
                    mEditTextMsg.setSelection(Math.min(tempSelection, mEditTextMsg.length()));
                }
                // Send turns orange while there is text and grey when the field is empty, and
                // en_send follows the same test.
                TextView send=(TextView)reply_view.findViewById(R.id.tv_send);
                if(s.length()>0) {
                    en_send=true;
                    send.setTextColor(Color.parseColor("#fea544"));
                }
                else {
                    send.setTextColor(Color.parseColor("#cccccc"));
                    en_send=false;
                }
            }
        });

        reply_view.findViewById(R.id.et_content).clearFocus();
        // setOnClickListener replaces any earlier handler, so repeated calls leave only one. The
        // text is read at click time and sent with "0" as the first argument; nothing here clears
        // the field afterwards.
        reply_view.findViewById(R.id.tv_send).
                setOnClickListener(new View.OnClickListener(){

                    public void onClick(View v) {
                        if(en_send) {

                            String content = tv.getText().toString();


                            if (mOnReplyListener != null) {
                                mOnReplyListener.OnDone("0", content);
                            }
                        }}});
        // Called at the end of each setSendClick, so ScrollListen.getInstance is reached on every
        // showInput with the root, button, listener and reply view.
        initListener();

    }

    void initListener(){
        ScrollListen.getInstance(activityRootView,click_view,mOnReplyListener,reply_view);
    }
}

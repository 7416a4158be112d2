/*
 * Renders a list of comment maps into a LinearLayout through a caller-supplied ItemView and
 * manages a shared reply input bar. init stores the current user id with a "g_" prefix, builds the
 * list and wires the add-comment button. setCommentList rebuilds every row each time it runs and
 * can collapse rows beyond max behind a toggle row. Tapping your own comment opens a delete
 * dialog; tapping anyone else's opens the input with reply_id set to that comment's id, while "0"
 * marks a top-level comment. The send button passes reply_id and the typed text to
 * OnReplyListener.OnDone, which handles posting.
 */
package com.bridelin.parent.fragment.ClassesSquare.weibo;

import android.app.Activity;
import android.graphics.Color;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bridelin.parent.R;
import com.bridelin.parent.activity.web.JsonToMapList;
import com.bridelin.parent.utils.SPUtils;
import com.bridelin.parent.utils.SystemUtil;
import com.bridelin.parent.view.dialog.DialogChoice;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CommentsHandler {
    LinearLayout lt_comments;
    int rootViewHeight = 0;
    Activity mActivity;
    public interface ItemView {
        View getItemView(Map<String, Object> item);
    }

    public List<Map<String, Object>> comments;

    ItemView mItemView;
    View replyView;
    TextView com_tv;
    LinearLayout lt_list;

    /**
     * The count label is looked up inside the comments layout; setRootView must be called before
     * any input is shown because initListener passes activityRootView on.
     */
    public CommentsHandler(Activity activity, List<Map<String, Object>> comments, ItemView itemView, LinearLayout linearLayout, View replyView, LinearLayout lt_list) {
        this.lt_comments = linearLayout;
        this.mActivity = activity;
        this.comments = comments;
        this.mItemView = itemView;
        this.replyView = replyView;
        this.lt_list = lt_list;
        com_tv = (TextView) linearLayout.findViewById(R.id.comment_num);
        // Returning false hides the keyboard without consuming the touch, so the cancel control
        // still gets its own handling.
        replyView.findViewById(R.id.lt_reply).findViewById(R.id.lt_cancel_reply).setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                SystemUtil.HideKeyboard(mActivity);
                return false;
            }
        });
    }

    public interface OnReplyListener {
        void OnReply(View item, int index);

        void OnDone(String reply_id, String et_content_text);

        void OnCancel();

        void OnBeforeReply();

        void OnRemove(String id);
    }


    /**
     * Tracks whether the input is non-empty; the send click does nothing while it is false.
     */
    boolean en_send = false;
    /**
     * "0" means a new top-level comment; otherwise it holds the id of the comment being replied
     * to.
     */
    String reply_id = "0";
    OnReplyListener mOnReplyListener;
    String uid = "";
    /**
     * Rows at index max or higher are collapsible; 0 turns collapsing off.
     */
    int max = 0;
    /**
     * Collapsible rows from the latest rebuild, used by the toggle row to show or hide them
     * without rebuilding.
     */
    ArrayList<View> hiddenView = new ArrayList<>();
    /**
     * showMore is the toggle's current expanded state; showAllComments picks the state applied on
     * each rebuild.
     */
    boolean showMore = false;
    public boolean showAllComments = false;

    public void setMax(int m) {
        max = m;
    }

    View activityRootView;

    public void setRootView(View roov) {
        this.activityRootView = roov;
    }

    public void setOnReplyListener(OnReplyListener onReplyListener) {
        this.mOnReplyListener = onReplyListener;
    }

    public void hideInput() {
        InputMethodManager imm = (InputMethodManager) mActivity.getSystemService(mActivity.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(replyView.findViewById(R.id.et_content).getWindowToken(), 0);
    }

    public void clearInput() {
        ((EditText) replyView.findViewById(R.id.et_content)).setText("");
    }

    /**
     * Clears clickView so the input is treated as a top-level comment not tied to any row.
     */
    public void showNormalInput() {
        reply_id = "0";
        clickView = null;
        showInput("发表评论...");
    }

    /**
     * Rewires the watcher and send button on every call, and calls OnBeforeReply before the bar
     * becomes visible.
     */
    public void showInput(String hint) {

        setSendClick();
        if (mOnReplyListener != null)
            mOnReplyListener.OnBeforeReply();
        replyView.setVisibility(View.VISIBLE);
        TextView tv = replyView.findViewById(R.id.et_content);
        tv.setHint(hint);
        SystemUtil.ShowKeyboard(tv);
    }

    CharSequence temp;
    TextWatcher sendWatcher;

    /**
     * The previous watcher is removed first so repeated showInput calls do not stack watchers;
     * setOnClickListener replaces the earlier send handler.
     */
    public void setSendClick() {
        EditText tv = replyView.findViewById(R.id.et_content);
        if (sendWatcher != null) {
            tv.removeTextChangedListener(sendWatcher);
        }
        sendWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                temp = s;
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                TextView send = (TextView) replyView.findViewById(R.id.tv_send);
                // The send button turns to the highlight colour when there is text and back to
                // grey when the field is empty.
                if (s.length() > 0) {
                    en_send = true;
                    send.setTextColor(Color.parseColor("#fea544"));
                } else {
                    send.setTextColor(Color.parseColor("#cccccc"));
                    en_send = false;
                }
            }
        };
        tv.addTextChangedListener(sendWatcher);
        replyView.findViewById(R.id.et_content).clearFocus();
        replyView.findViewById(R.id.tv_send).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (en_send) {
                    // The text is read when send is clicked and the field is left as is;
                    // clearInput empties it.
                    String text = tv.getText().toString();
                    if (mOnReplyListener != null) {
                        mOnReplyListener.OnDone(reply_id, text);
                    }
                }
            }
        });
        // Passes the clickView and activityRootView current at this moment, so callers set
        // reply_id and clickView before calling showInput.
        initListener();
    }

    public void init() {
        // Compared with each comment's create_id to decide whether a tap offers delete or reply.
        uid = "g_" + SPUtils.getUserId(mActivity);
        setCommentList();
        InputMethodManager imm = (InputMethodManager) mActivity.getSystemService(mActivity.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(replyView.findViewById(R.id.et_content).getWindowToken(), 0);
        lt_comments.findViewById(R.id.do_comment).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                reply_id = "0";
                clickView = v;
                showInput("发表评论...");
            }
        });
    }

    View clickView;
    DialogChoice dialogChoice;

    /**
     * The count label updates even when the list is empty; otherwise every row and hiddenView
     * entry is discarded and rebuilt.
     */
    public void setCommentList() {
        com_tv.setText("" + comments.size());
        if (comments.size() == 0) {
            lt_list.setVisibility(View.GONE);
        } else {
            lt_list.setVisibility(View.VISIBLE);
            lt_list.removeAllViews();
            hiddenView.clear();

            // Example: max 3 and 5 comments put indexes 3 and 4 in hiddenView, and since 5 > 3 a
            // toggle row is appended.
            for (int i = 0; i < comments.size(); i++) {
                View item = mItemView.getItemView(comments.get(i));
                // Each click handler captures its index; this stays correct because any removal
                // triggers a full rebuild.
                final int finalI = i;
                item.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (comments.get(finalI).get("create_id").equals(uid)) {
                            ArrayList<String> stringList = new ArrayList<>();
                            stringList.add("删除评论");
                            dialogChoice = new DialogChoice(mActivity, R.style.dialog_style, "评论设置", stringList, new DialogChoice.ClickBackInterface() {
                                @Override
                                public void callBackFunction(View view, final int d) {
                                    switch (view.getId()) {
                                        case R.id.list:
                                            dialogChoice.dismiss();
                                            // Index 0 is the only option, delete: the listener
                                            // gets the id before the local entry is removed and
                                            // the list is rebuilt.
                                            if (d == 0) {
                                                mOnReplyListener.OnRemove(comments.get(finalI).get("id").toString());
                                                comments.remove(finalI);
                                                setCommentList();
                                            }
                                            break;
                                        case R.id.txtcCancel:
                                            dialogChoice.dismiss();
                                            break;
                                    }
                                }
                            });
                            dialogChoice.show();
                        } else {
                            // create_user is stored as a JSON string and parsed into a map to read
                            // full_name for the reply hint.
                            HashMap<String, Object> create_user = (HashMap<String, Object>) JsonToMapList.getMap(comments.get(finalI).get("create_user").toString());
                            reply_id = comments.get(finalI).get("id").toString();
                            clickView = v;
                            showInput("回复" + create_user.get("full_name").toString() + ":");
                        }
                    }
                });
                if (max > 0) {
                    if (i >= max) {
                        hiddenView.add(item);
                        if (!showAllComments) {
                            item.setVisibility(View.GONE);
                        }
                    }
                }
                lt_list.addView((item));
            }
            if (comments.size() > max && max > 0) {
                View moreView = mActivity.getLayoutInflater().inflate(R.layout.layout_comments_more, null);
                final TextView tv = (TextView) moreView.findViewById(R.id.tv_content);
                // On rebuild the toggle label and showMore follow showAllComments, so the expanded
                // state matches the rows hidden just above.
                if (showAllComments) {
                    tv.setText("< 收起全部" + comments.size() + "条评论");
                    showMore = true;
                } else {
                    tv.setText("查看全部" + comments.size() + "条评论>");
                    showMore = false;
                }
                moreView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Switches visibility of the collapsible rows and the label in place,
                        // without rebuilding the list.
                        if (showMore) {
                            showMore = false;
                            tv.setText("查看全部" + comments.size() + "条评论 >");
                            for (int j = 0; j < hiddenView.size(); j++) {
                                hiddenView.get(j).setVisibility(View.GONE);
                            }
                        } else {
                            showMore = true;
                            tv.setText("< 收起全部" + comments.size() + "条评论");
                            for (int j = 0; j < hiddenView.size(); j++) {
                                hiddenView.get(j).setVisibility(View.VISIBLE);
                            }
                        }
                    }
                });
                lt_list.addView(moreView);
            }
        }
    }

    /**
     * Hands the root view, tapped view, reply listener and input bar to the ScrollListen instance.
     */
    void initListener() {
        ScrollListen.getInstance(activityRootView, clickView, mOnReplyListener, replyView);
    }
}

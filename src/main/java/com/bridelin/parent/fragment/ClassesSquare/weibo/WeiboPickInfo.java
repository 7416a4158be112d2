/*
 * Shows a full-screen, bottom-anchored dialog that lists the photos held by a PickMode as a
 * four-column thumbnail grid, lets the user mark photos for removal and undo that, and lets them
 * write a story text. init must run first: it builds the dialog, fills the grid through initData
 * and setListView, and wires the text field, back key and a layout listener. cancel closes
 * everything and reports to the PickInfoCallback. The grid's close handlers and the layout
 * listener share has_input and has_changed: removal taps are ignored while the root view is shrunk
 * by the keyboard, and any removal sets has_changed, which cancel hands to onDone.
 */
package com.bridelin.parent.fragment.ClassesSquare.weibo;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.apkfuns.logutils.LogUtils;
import com.bridelin.parent.R;
import com.bridelin.parent.app.AppApplication;
import com.bridelin.parent.multi_image_selector.utils.ScreenUtils;
import com.bridelin.parent.utils.DensityUtil;
import com.bridelin.parent.utils.OssImgUtil;
import com.bridelin.parent.utils.SPUtils;
import com.bridelin.parent.utils.StringUtils;
import com.bridelin.parent.utils.SystemUtil;
import com.bridelin.parent.view.dialog.ConfirmDialog;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class WeiboPickInfo {

    /**
     * Supplies the photo list and text; the grid handlers add, remove and clear on it, and it is
     * passed back unchanged in onDone.
     */
    PickMode mPickMode;

    Activity mActivity;
    PickInfoCallback mPickInfoCallback;

    /**
     * Last measured height of dialog_root; 0 means no layout pass has been seen yet, so the first
     * pass only records a baseline.
     */
    int rootViewHeight = 0;

    private LayoutInflater mInflater;

    /**
     * Created in init; every other method reads it, so none of them may run before init.
     */
    private Dialog wDialog = null;

    /**
     * Set true by any removal and never reset, even when the removal is undone through tv_mark.
     */
    boolean has_changed = false;
    /**
     * True while the root view is shorter than its previous height, which the layout listener
     * treats as the keyboard being open; removal taps are ignored while it is true.
     */
    boolean has_input = false;

    TextView pub;
    EditText et_add_story;
    public WeiboPickInfo(Activity activity, PickMode pickMode) {
        mActivity = activity;
        mPickMode = pickMode;
    }

    /**
     * Needs init to have run, because it uses wDialog, et_add_story and the callback. It is
     * reached from the cancel button and from the back key. It hides the keyboard, closes the
     * dialog, unregisters the publish view, and only then reports.
     */
    public void cancel() {
        InputMethodManager imm = (InputMethodManager) mActivity.getSystemService(Context.INPUT_METHOD_SERVICE);
        // The no-argument isActive asks whether any view is active for the input method, so the
        // hide uses et_add_story's window token whichever field is focused.
        boolean isOpen = imm.isActive();
        //isOpen若返回true，则表示输入法打开
        if (isOpen) {
            imm.hideSoftInputFromWindow(et_add_story.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }

        wDialog.cancel();
        mPickMode.removePublishView(pub);

        mPickInfoCallback.onDone(mPickMode, has_changed);
    }


    /**
     * Order matters: pub is registered before setPublish is called, and et_add_story is looked up
     * before initListerner, whose listener reads its height on the first layout pass.
     */
    public void init(PickInfoCallback pickInfoCallback) {
        mPickInfoCallback = pickInfoCallback;

        wDialog = new Dialog(mActivity, R.style.dialog_style);

        wDialog.setContentView(R.layout.dialog_pick_info);

        pub = (TextView) wDialog.findViewById(R.id.tv_publish);
        mPickMode.addPublishView(pub);


        Window win = wDialog.getWindow();

        // -1 is MATCH_PARENT for both width and height, so the dialog covers the screen and slides
        // in from the bottom.
        win.setLayout(-1,-1);

        win.setGravity(Gravity.BOTTOM);

        win.setWindowAnimations(R.style.bottomstyle);

        wDialog.show();

        //点击取消按钮
        wDialog.findViewById(R.id.lt_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                cancel();
            }
        });

        // Assigned here even when the add-story area starts hidden, so cancel and the layout
        // listener always have the field.
        et_add_story = (EditText) wDialog.findViewById(R.id.et_add_story);

        initData();


        mPickMode.setPublish();



        // With existing content, the text listener is attached at once. Otherwise the add prompt
        // is shown and the input area stays hidden until the prompt is tapped, and the listener is
        // attached then.
        if (!StringUtils.isEmpty(mPickMode.getContent())) {
            et_add_story.clearFocus();

            TextView showtv = (TextView)wDialog.findViewById(R.id.showtv);

            et_add_story.addTextChangedListener(new ContentChangedListener(mPickMode, et_add_story, showtv));

        } else {
            //没有输入过
            wDialog.findViewById(R.id.tv_add_story).setVisibility(View.VISIBLE);
            wDialog.findViewById(R.id.iv_add_story).setVisibility(View.VISIBLE);

            wDialog.findViewById(R.id.lt_add_story).setVisibility(View.GONE);


            //添加文字
            wDialog.findViewById(R.id.tv_add_story).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    wDialog.findViewById(R.id.tv_add_story).setVisibility(View.GONE);
                    wDialog.findViewById(R.id.iv_add_story).setVisibility(View.GONE);
                    wDialog.findViewById(R.id.lt_add_story).setVisibility(View.VISIBLE);

                    // Tapping hides tv_add_story, so this handler runs at most once and the
                    // listener is added only once.
                    et_add_story = (EditText) wDialog.findViewById(R.id.et_add_story);

                    TextView showtv = (TextView)wDialog.findViewById(R.id.showtv);

                    et_add_story.addTextChangedListener(new ContentChangedListener(mPickMode, et_add_story, showtv));

                    // Opening the keyboard shrinks dialog_root, which the layout listener picks up
                    // to set has_input.
                    SystemUtil.ShowKeyboard(et_add_story);
                }
            });

        }


        initListerner();

        wDialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                // The back key is consumed for both down and up, but cancel runs only on
                // ACTION_UP, so one press closes the dialog once.
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    if (event.getAction() == KeyEvent.ACTION_UP) {
                        cancel();
                    }
                    return true;
                }
                // Returning false leaves other keys unconsumed, so the dialog's own key
                // handling still runs for them.
                return false;
            }
        });
    }

    /**
     * With no photos, it shows the zero-count label and the empty view and hides the story label.
     * Otherwise it shows the count, shows the collection tip only when the stored "first_login"
     * map has "Story" equal to "true", and builds the grid.
     */
    void initData() {
        List<Map<String, Object>> pics = mPickMode.getPickPics();

        TextView tv_pic_count = (TextView)wDialog.findViewById(R.id.tv_pic_count);


        LinearLayout lt_no_pick = (LinearLayout)wDialog.findViewById(R.id.lt_no_pick);

        if(pics.size() == 0) {
            //没有采集照片
            tv_pic_count.setText("已采集照片（0张）");
            lt_no_pick.setVisibility(View.VISIBLE);

            //隐藏 还没有添加故事
            wDialog.findViewById(R.id.lab_add_story).setVisibility(View.GONE);
        } else {
            //已经采集有照片
            //显示 还没有添加故事
            wDialog.findViewById(R.id.lab_add_story).setVisibility(View.VISIBLE);

            lt_no_pick.setVisibility(View.GONE);

            LinearLayout lt_pic_list = (LinearLayout)wDialog.findViewById(R.id.lt_pic_list);

            tv_pic_count.setText("已采集照片（"+pics.size()+"张）");

            HashMap<String,Object>  isfirst_parms = new HashMap<>();
            isfirst_parms = (HashMap<String, Object>) SPUtils.readObject(AppApplication.getInstance(), "first_login");

            //在首次登录有数的情况下
            if (isfirst_parms != null && isfirst_parms.get("Story").toString().equals("true")) {
                wDialog.findViewById(R.id.ll_collect_tip).setVisibility(View.VISIBLE);
            } else {
                wDialog.findViewById(R.id.ll_collect_tip).setVisibility(View.GONE);
            }

            setListView(lt_pic_list, pics);
        }
    }

    /**
     * 生成选过的照片列表
     */
    void setListView(LinearLayout parent, List<Map<String, Object>> pics) {
        // Rows hold four items each. For example, count 10 gives lines = ceil(2.5) = 3. Row 0
        // covers j 0–3, row 1 covers 4–7, and row 2 has max = min(12, 10) = 10, so it covers j
        // 8–9.
        int count = pics.size();


        ScrollView sv = (ScrollView)wDialog.findViewById(R.id.sv_list);
        //如果超过12张就设定一个scrollview高度
        if(count > 12) {
            LinearLayout.LayoutParams slp =  new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DensityUtil.dip2px(mActivity, 300));
            sv.setLayoutParams(slp);
        }

        //一共需要几行
        int lines = (int) Math.ceil((float)count / 4);

        mInflater = mActivity.getLayoutInflater();

        // Square item size is the screen width minus dip2px(16), split four ways. If dip2px(16) is
        // 48 on a 1080-pixel screen, each item is (1080-48)/4 = 258 pixels.
        int item_width = (ScreenUtils.getScreenSize(mActivity).x - DensityUtil.dip2px(mActivity, 16)) / 4;

        for (int i = 0; i < lines; i++) {

            LinearLayout lt = new LinearLayout(mActivity);

            LinearLayout.LayoutParams subLayoutParams = new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);

            // This sets the params' layout direction; the row's orientation stays LinearLayout's
            // default, horizontal, so items sit side by side.
            subLayoutParams.setLayoutDirection(LinearLayout.HORIZONTAL);


            //该空间的默认布局
            lt.setLayoutParams(subLayoutParams);

            int max = (i * 4 + 4) > count ? count : (i * 4 + 4);
            for (int j = (i * 4); j < max; j++) {
                // Inflated without a parent, so the size comes only from the params set just
                // below.
                final RelativeLayout item = (RelativeLayout) mInflater.inflate(R.layout.item_pick_img, null);

                RelativeLayout.LayoutParams rep = new RelativeLayout.LayoutParams(
                        item_width,
                        item_width);

                item.setLayoutParams(rep);


                //加载缩略图
                ImageView iv = (ImageView) item.findViewById(R.id.thumb);

                OssImgUtil.setImage(iv, pics.get(j).get("src").toString(), item_width, item_width);

                lt.addView(item);

                // The index is captured per item so each handler removes or restores its own
                // photo's "id".
                final int finalJ = j;
                item.findViewById(R.id.iv_close).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (!has_input) {
                            // When new_pick holds exactly one entry and new_text is non-empty,
                            // removal waits for confirmation. Confirming removes the photo and
                            // clears new_text; cancelling changes nothing.
                            if (mPickMode.new_pick.size() == 1 && !mPickMode.new_text.equals("")) {
                                ConfirmDialog confirmDialog = new ConfirmDialog(mActivity);
                                confirmDialog.show(new ConfirmDialog.OnConfirmListener() {
                                    @Override
                                    public void onConfirm() {
                                        // Marks the change before removing, so cancel reports it
                                        // even if the user later undoes it.
                                        has_changed = true;

                                        //关闭按钮隐藏，撤销浮层显示
                                        item.findViewById(R.id.iv_close).setVisibility(View.GONE);
                                        item.findViewById(R.id.lt_mark).setVisibility(View.VISIBLE);
                                        item.findViewById(R.id.tv_mark).setVisibility(View.VISIBLE);


                                        //去掉该图片
                                        mPickMode.removePick(pics.get(finalJ).get("id").toString());

                                        //点撤销可以拿回该图
                                        item.findViewById(R.id.tv_mark).setOnClickListener(new View.OnClickListener() {
                                            @Override
                                            public void onClick(View v) {
                                                //关闭按钮显示，撤销浮层隐藏
                                                item.findViewById(R.id.iv_close).setVisibility(View.VISIBLE);
                                                item.findViewById(R.id.lt_mark).setVisibility(View.GONE);
                                                item.findViewById(R.id.tv_mark).setVisibility(View.GONE);

                                                mPickMode.addPick(pics.get(finalJ).get("id").toString());
                                            }
                                        });


                                        // Cleared only on this confirmed path; undoing through
                                        // tv_mark restores the photo but not the text.
                                        mPickMode.new_text = "";
                                    }

                                    @Override
                                    public void onCancle() {

                                    }
                                }, new CharSequence[]{"这是最后一张照片，如果放弃采集，所添加的照片故事也会删除","确定", "取消"});
                            } else {
                                // Same removal and undo wiring as the confirmed path, without the
                                // dialog and without clearing new_text.
                                has_changed = true;

                                //关闭按钮隐藏，撤销浮层显示
                                item.findViewById(R.id.iv_close).setVisibility(View.GONE);
                                item.findViewById(R.id.lt_mark).setVisibility(View.VISIBLE);
                                item.findViewById(R.id.tv_mark).setVisibility(View.VISIBLE);


                                //去掉该图片
                                mPickMode.removePick(pics.get(finalJ).get("id").toString());

                                //点撤销可以拿回该图
                                item.findViewById(R.id.tv_mark).setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        //关闭按钮显示，撤销浮层隐藏
                                        item.findViewById(R.id.iv_close).setVisibility(View.VISIBLE);
                                        item.findViewById(R.id.lt_mark).setVisibility(View.GONE);
                                        item.findViewById(R.id.tv_mark).setVisibility(View.GONE);

                                        mPickMode.addPick(pics.get(finalJ).get("id").toString());
                                    }
                                });
                            }
                        }
                    }
                });
            }



            parent.addView(lt);
        }
    }


    /**
     * Compares dialog_root's height on each global layout with the last one. For example, with a
     * baseline of 1800, a drop to 1100 counts as keyboard open (has_input true, baseline 1100),
     * and a return to 1800 counts as closed (has_input false).
     */
    void initListerner() {
        final View activityRootView =  wDialog.findViewById(R.id.dialog_root);

        activityRootView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                int heightDiff = activityRootView.getHeight();

                //第一次打开
                if (rootViewHeight == 0) {
                    rootViewHeight = heightDiff;

                    //初始化文本框高度
                    if (et_add_story.getHeight() > DensityUtil.dip2px(mActivity, 100)) {
                        LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams)et_add_story.getLayoutParams();
                        lp.height = DensityUtil.dip2px(mActivity, 100);
                        et_add_story.setLayoutParams(lp);
                    }


                    // Returns so the first pass only sets the baseline and is never compared
                    // against 0.
                    return;
                }

                // An unchanged height leaves has_input and the field size as they are.
                if (rootViewHeight == heightDiff) {
                } else if (rootViewHeight > heightDiff) {

                    LogUtils.d("键盘弹出");
                    has_input = true;

                    rootViewHeight = heightDiff;

                    //调大输入框高度
                    LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams)et_add_story.getLayoutParams();
                    // WRAP_CONTENT lets the field grow with its text while the keyboard is open.
                    lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                    et_add_story.setLayoutParams(lp);


                    //这里判断是否要关闭提示本地存储告知弹层展示-------
                    //监听输入键盘出现，要设置
                    HashMap<String,Object>  isfirst_parms = new HashMap<>();
                    // Runs the switch-off only while "Story" is "true". Saving it as false means
                    // the tip is hidden now and on later openings, so this happens once.
                    isfirst_parms = (HashMap<String, Object>) SPUtils.readObject(AppApplication.getInstance(), "first_login");
                    if (isfirst_parms != null) {
                        Object topic = isfirst_parms.get("Story");

                        if (topic != null && topic.toString().equals("true")) {
                            //在首次登录有数的情况下
                            isfirst_parms.put("Story",false);
                            SPUtils.saveObject(AppApplication.getInstance(), "first_login", isfirst_parms);

                            wDialog.findViewById(R.id.ll_collect_tip).setVisibility(View.GONE);
                        }
                    }

                } else {
                    LogUtils.d("键盘收起");
                    has_input = false;

                    rootViewHeight = heightDiff;

                    //键盘收起后，文本框高度要最大为100dp
                    if (et_add_story.getHeight() > DensityUtil.dip2px(mActivity, 100)) {
                        LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams)et_add_story.getLayoutParams();
                        lp.height = DensityUtil.dip2px(mActivity, 100);
                        et_add_story.setLayoutParams(lp);
                    }

                }

            }
        });
    }


    /**
     * 创建者自己的回调函数
     */
    public interface PickInfoCallback {
        /**
         * Receives the same PickMode the dialog was built with, plus whether any photo was removed
         * during the session.
         */
        public void onDone(PickMode sm, boolean has_changed);
    }

}

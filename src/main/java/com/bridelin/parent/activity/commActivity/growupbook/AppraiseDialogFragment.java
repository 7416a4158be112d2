/*
 * Shows a dialog in one of two modes chosen by the notify flag given to newInstance: a notice
 * whose button opens an editing page on Config.GROWUP_HOST_WEB, or a star rating whose value is
 * appended to a URL supplied as message. newInstance stores message and notify as fragment
 * arguments. onCreateView inflates the layout and finds the views, then onViewCreated reads the
 * arguments, shows the views for the mode and wires the button. Either button opens WebActivity
 * with an httpUrl extra and dismisses the dialog.
 */
package com.bridelin.parent.activity.commActivity.growupbook;

import android.app.Dialog;
import android.app.DialogFragment;
import android.content.Intent;
import android.os.Bundle;
import androidx.annotation.Nullable;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import com.bridelin.parent.R;
import com.bridelin.parent.activity.web.WebActivity;
import com.bridelin.parent.app.AppApplication;
import com.bridelin.parent.config.Config;
import com.bridelin.parent.utils.SPUtils;
import com.bridelin.parent.view.RatingBarView;

public class AppraiseDialogFragment extends DialogFragment {

    private String message;
    private Button btn_appraise;
    private TextView tv_appraise,tv_growup;


    private RatingBarView ratingBar;//评分
    /**
     * Defaults to 5, matching the five stars set initially, so pressing the button without
     * touching the bar sends 5.
     */
    private  int RatingValue = 5 ;

    /**
     * Arguments survive fragment recreation, unlike constructor parameters, so message and notify
     * are read back from them in onViewCreated.
     */
    public static AppraiseDialogFragment newInstance(String message,boolean notify) {
        AppraiseDialogFragment fragment = new AppraiseDialogFragment();
        Bundle args = new Bundle();
        args.putString("message", message);
        args.putBoolean("notify",notify);
        fragment.setArguments(args);
        return fragment;
    }

    private boolean  isNotify =false;

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null) {
            DisplayMetrics dm = new DisplayMetrics();
            getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);
            // Width is 80% of the screen, e.g. 1080 px gives 864 px after the cast truncates;
            // height wraps the content.
            dialog.getWindow().setLayout((int) (dm.widthPixels * 0.8), ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The title is removed before the content view is returned, and the transparent window
        // background lets the layout's own background show.
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        getDialog().getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        View view =  inflater.inflate(R.layout.fragment_appraise_dialog, container, false);
        ratingBar = (RatingBarView)view.findViewById(R.id.rb_fragment_appraise);
        btn_appraise = (Button)view.findViewById(R.id.btn_fragment_appraise);
        tv_appraise = (TextView)view.findViewById(R.id.tv_appraise_fragment_appraise);
        tv_growup = (TextView)view.findViewById(R.id.tv_growup_fragment_appraise);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        //获取Fragment传过来的值
        Bundle bundle = getArguments();
        isNotify =bundle.getBoolean("notify");
        message = bundle.getString("message");
        if(isNotify){
            //设置它们的显示状态(假如是通知状态的话)
            ratingBar.setVisibility(View.GONE);
            tv_appraise.setVisibility(View.GONE);
            tv_growup.setVisibility(View.VISIBLE);
            tv_growup.setText(message); //设置message的值
            btn_appraise.setText("去完成编辑");
            btn_appraise.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    //跳转到成长书页面去完成编辑并关闭Fragment
                    Intent intent = new Intent(getActivity(),WebActivity.class);
                    Bundle bundle = new Bundle();
                    // The URL joins the stored userID and token, e.g. token abc and user 7 give
                    // ...Book/entry?token=abc&user_id=7&fromClient=true.
                    String user_id=SPUtils.get(getActivity(), "userID", "").toString();
                    Object token = SPUtils.get(AppApplication.getInstance(),"token","");

                    String url=Config.GROWUP_HOST_WEB+ "Book/entry?"+"token="+token+"&user_id="+user_id+"&fromClient=true";
                    bundle.putString("httpUrl", url);
                    intent.putExtras(bundle);
                    startActivity(intent);
                    AppraiseDialogFragment.this.dismiss();
                }
            });
        }else{
            ratingBar.setVisibility(View.VISIBLE);
            tv_appraise.setVisibility(View.VISIBLE);
            tv_growup.setVisibility(View.GONE);
            btn_appraise.setText("立即评价");
            //处理评分
            ratingBar.setStar(5, true);
            ratingBar.setOnRatingListener(new RatingBarView.OnRatingListener() {
                @Override
                public void onRating(Object o, int rating) {
                    // Each rating change overwrites RatingValue, which is read only when the
                    // button is pressed.
                    RatingValue = rating ;
                }
            });
            //设置立即评价功能(假如是评分状态的话)
            btn_appraise.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    //带上评分打开评价页面
                    Intent intent = new Intent(getActivity(),WebActivity.class);
                    Bundle bundle = new Bundle();
                    // message serves as a URL prefix here, e.g. a message ending in score= with
                    // rating 4 yields score=4.
                    bundle.putString("httpUrl", message + RatingValue );
                    intent.putExtras(bundle);
                    startActivity(intent);
                    AppraiseDialogFragment.this.dismiss();
                }
            });
        }

    }
}

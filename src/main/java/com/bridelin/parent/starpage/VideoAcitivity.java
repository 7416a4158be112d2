/*
 * Splash screen that plays a bundled video and then routes the user according to the login result
 * passed in the launching intent. onCreate injects the annotated views and then calls initView.
 * initView reads the extras, loads the video and attaches the listeners. Once the video is
 * prepared, the placeholder is removed and the skip button is shown only when extras exist. Either
 * reaching the end of the video or tapping skip calls doIntentpage. doIntentpage either finishes
 * the activity or opens the next screen, depending on how many guardian entries the login result
 * holds and whether their profile is complete.
 */
package com.bridelin.parent.starpage;

import android.app.Activity;
import android.content.Intent;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.VideoView;

import com.apkfuns.logutils.LogUtils;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.bridelin.parent.R;
import com.bridelin.parent.activity.commActivity.AddChildInforActivity;
import com.bridelin.parent.activity.commActivity.ChooseChildActivity;
import com.bridelin.parent.activity.commActivity.MainActivity;
import com.bridelin.parent.app.AppApplication;
import com.bridelin.parent.mode.login.LoginMode;
import com.bridelin.parent.utils.CommonUtil;
import com.bridelin.parent.utils.SPUtils;

import java.io.Serializable;

/**
 * 视频启动页
 */
public class VideoAcitivity extends Activity {


    @ViewInject(R.id.btn_skip)
    Button btn_skip;
    @ViewInject(R.id.video)
    VideoView video;
    @ViewInject(R.id.placeholder)
    FrameLayout placeholder;

    /**
     * Login result taken from the launching intent's extras. It stays null when there are no
     * extras or when the cast fails, and in that case doIntentpage only finishes.
     */
    LoginMode loginMode;
    /**
     * The launching intent's extras, or null. When null, the skip button is hidden once the video
     * is prepared, and doIntentpage finishes without routing.
     */
    Bundle bundle;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video_acitivity);
        try {
            // Injection has to run before initView, because initView uses btn_skip, video and
            // placeholder through these annotated fields.
            ViewUtils.inject(this);
        } catch (Exception e) {
            e.printStackTrace();
        }
        initView();
    }

    private void initView() {
        //接收传递的值
        try {
            bundle = getIntent().getExtras();
            if (bundle != null) {
                // A value under "loginMode" that is not a LoginMode throws ClassCastException,
                // which is caught below and leaves loginMode null.
                loginMode = (LoginMode) bundle.getSerializable("loginMode");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Plays the raw resource czvideo packaged in this app, addressed through an
        // android.resource URI built from the package name.
        video.setVideoURI(Uri.parse("android.resource://" + getPackageName() + "/"
                + "raw" + "/" + "czvideo"));
        video.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                // The placeholder covers the video view until playback is ready and is then
                // removed from layout.
                placeholder.setVisibility(View.GONE);
                video.start();
                if (bundle == null) {
                    btn_skip.setVisibility(View.GONE);
                } else {
                    btn_skip.setVisibility(View.VISIBLE);
                }
            }
        });
        // Reaching the end of the video and tapping skip both lead to the same routing in
        // doIntentpage.
        video.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                doIntentpage();
            }
        });
        btn_skip.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                doIntentpage();
            }
        });
    }

    private void doIntentpage() {

        // Without extras or a login result there is nowhere to route, so the splash simply closes.
        // If the guardian list is null or empty, no branch below runs and the activity stays open.
        if (bundle == null || loginMode == null) {
            finish();
        } else {
            if (CommonUtil.listNotEmpty(loginMode.getGuardian())) {
                // Exactly one guardian: a complete profile goes straight to MainActivity, and an
                // incomplete one goes to AddChildInforActivity. Two or more guardians go to
                // ChooseChildActivity.
                if (loginMode.getGuardian().size() == 1) {
                    // A profile counts as complete only when role, birthday and thumb all pass
                    // strNotEmpty, so the text "null" counts as missing.
                    if (CommonUtil.strNotEmpty(loginMode.getGuardian().get(0).getRole()) &&
                            CommonUtil.strNotEmpty(loginMode.getGuardian().get(0).getBirthday())
                            && CommonUtil.strNotEmpty(loginMode.getGuardian().get(0).getThumb())) {
                        //保存用户信息
                        SPUtils.put(AppApplication.getInstance(), "kindID", loginMode.getGuardian().get(0).getKind_id().toString());
                        // kindID and userID are stored only on this path, before MainActivity
                        // starts.
                        SPUtils.put(AppApplication.getInstance(), "userID", loginMode.getGuardian().get(0).getId().toString());
                        //直接进入下一个页面
                        LogUtils.i("只有一个孩子");
                        startActivity(new Intent(VideoAcitivity.this, MainActivity.class));
                        finish();
                    } else {
                        Intent intent1 = new Intent(VideoAcitivity.this, AddChildInforActivity.class);
                        Bundle bundle1 = new Bundle();
                        // AddChildInforActivity receives both the single guardian and the whole
                        // login result.
                        bundle1.putSerializable("guardian", (Serializable) loginMode.getGuardian().get(0));
                        bundle1.putSerializable("loginMode", loginMode);
                        intent1.putExtras(bundle1);
                        startActivity(intent1);
                        finish();
                    }

                } else {
                    Intent intent = new Intent(VideoAcitivity.this, ChooseChildActivity.class);
                    // This local bundle shadows the field, so the field keeps the launching
                    // extras.
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("loginMode", loginMode);
                    intent.putExtras(bundle);
                    startActivity(intent);
                    finish();
                }
            }
        }
    }
}

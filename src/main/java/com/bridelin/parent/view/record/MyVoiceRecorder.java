/*
 * Runs a bottom-docked recording dialog whose single button first records audio to an MP3 through
 * AudioRecorder2Mp3Util, then plays and pauses that recording; a re-record action resets it and a
 * submit action hands the duration and file path to a RecordInterface. init builds the views and
 * the Handler and must run before any other method, since startRecord, stopRecord and the timer
 * task all use them. A Timer thread counts elapsed seconds while isRecord is set and posts
 * messages that the Handler turns into time text, progress and an automatic stop at the limit. A
 * polling Runnable checks the input amplitude shortly after recording begins and resets the dialog
 * when it reads no signal. Stopping converts the file on a worker thread behind a spinner and
 * stores the MP3 path, which switches the button into playback mode.
 */
package com.bridelin.parent.view.record;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.media.MediaPlayer;
import android.media.TimedText;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import com.apkfuns.logutils.LogUtils;
import com.bridelin.parent.R;
import com.bridelin.parent.file.MyPath;
import com.bridelin.parent.utils.CommonUtil;
import com.bridelin.parent.utils.TimeUtil;
import com.bridelin.parent.utils.ToastUtils;
import com.bridelin.parent.view.WebViewProgressBar;
import com.bridelin.parent.view.dialog.RoateDialog;
import com.bridelin.parent.view.record.trans.AudioRecorder2Mp3Util;

import java.io.File;
import java.util.Locale;
import java.util.Timer;
import java.util.TimerTask;

/**
 * description: 录制音频帮助类
 */
public class MyVoiceRecorder {

    //录制弹出dialog
    private Dialog dialogRecord = null;
    //录制按钮
    private Button btn_record;
    //录制时间
    private TextView txt_time;
    //重新录制
    private TextView txtRef;
    //提交录制好文件
    private TextView txtAuPause;
    //voice名称前缀
    private String voiceName = "MySound";
    //外部设置的最大时长
    private int mMaxTimeLength = 0;
    //秒数
    private int mCount = 0;
    //录音Handler
    private Handler mHandler;
    //录制达到最大时长
    private static final int MAX_TIME = 100;
    //更新录音时间显示
    private static final int CHANGE_TIME = 101;
    //重置数据
    private static final int RE_SET = 102;
    //录音监听
    private RecordInterface recordInterface = null;
    //播放监听
    private PlayInterface playInterface = null;
    //当前是否正在录音
    private boolean isRecord = false;
    //保存mp3文件地址
    private String strRecordPath = "";
    //是否正在播放录音
    private boolean isPlay = false;
    //播放器
    private MediaPlayer player;
    //声音进度
    private WebViewProgressBar pb_wb;
    //转圈圈dialog
    private RoateDialog roateDialog;
    // 录音工具
    private AudioRecorder2Mp3Util audioRecorder2Mp3Util = null;
    //是否录过音
    private boolean canClean = false;
    //计时器
    private Timer timer;
    //计时器任务
    private TimerTask refreshTask = new TimerTask() {
        // Runs on the Timer's own thread once a second, counts only while isRecord is set, and
        // posts to mHandler instead of touching views. With a limit of 60, the tick that raises
        // mCount to 60 sends MAX_TIME instead of CHANGE_TIME; with the default limit of 0 the very
        // first tick already sends MAX_TIME.
        @Override
        public void run() {
            if (isRecord) {
                mCount++;
                if (mCount >= mMaxTimeLength) {
                    mHandler.sendEmptyMessage(MAX_TIME);
                } else {
                    mHandler.sendEmptyMessage(CHANGE_TIME);
                }
            }
        }
    };

    /**
     * Limit in seconds, checked by the timer task and used as the divisor for the progress
     * percent.
     */
    public void setmMaxTimeLength(int mMaxTimeLength) {
        this.mMaxTimeLength = mMaxTimeLength;
    }

    public void setRecordInterface(RecordInterface mrecordInterface) {
        this.recordInterface = mrecordInterface;
    }

    /**
     * Only ever set to true, so once one good amplitude reading is seen, later takes on this
     * instance skip the check.
     */
    private volatile boolean permitRecord = false;

    public MyVoiceRecorder(Activity activity) {
        mActivity = activity;
    }

    public void init() {
        // Clearing the path puts the button back into record mode, since its click handler plays
        // whenever this is non-empty.
        strRecordPath = "";
        //布局
        dialogRecord = new Dialog(mActivity, R.style.Dialog_FS);
        dialogRecord.setContentView(R.layout.dialog_recorder);
        //设置布局在底部
        Window win = dialogRecord.getWindow();
        win.setGravity(Gravity.BOTTOM); //此处可以设置dialog显示的位置
        win.setWindowAnimations(R.style.AddImgDialogAnimation);  //添加动画
        // Zero decor padding plus MATCH_PARENT width lets the panel span the whole screen width at
        // the bottom.
        win.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams lp = win.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;//全屏宽度
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        win.setAttributes(lp);
        //设置点击dialog外部不隐藏
        dialogRecord.setCanceledOnTouchOutside(false);

        roateDialog = new RoateDialog(mActivity);
        // Backing out while recording discards the take: capture stops, the converter is closed
        // and dropped, and amplitude polling is removed. A take that was already stopped is left
        // as it is.
        dialogRecord.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                if (isRecord) {
                    isRecord = false;
                    audioRecorder2Mp3Util.stopRecording();
                    //删除音频原文件
                    audioRecorder2Mp3Util.cleanFile(1);
                    audioRecorder2Mp3Util.close();
                    audioRecorder2Mp3Util = null;
                    mHandler.removeCallbacks(mPollTask);
                    if (tTime != null && !tTime.isInterrupted()) {
                        tTime.interrupt();
                        tTime = null;
                    }
                }
            }
        });
        //录制按钮
        btn_record = (Button) dialogRecord.findViewById(R.id.btn_record);
        //时间
        txt_time = (TextView) dialogRecord.findViewById(R.id.txt_time);
        //重新录制
        txtRef = (TextView) dialogRecord.findViewById(R.id.txtRef);
        //提交录制好声音
        txtAuPause = (TextView) dialogRecord.findViewById(R.id.txtAuPause);
        //声音进度
        pb_wb = (WebViewProgressBar) dialogRecord.findViewById(R.id.pb_wb);
        pb_wb.setProgressBackgroundColor(pb_wb.getResources().getColor(R.color.gray_color));
        //重新录制
        txtRef.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                // Clearing both paths makes the next button press start a new recording, and makes
                // the next playRecord build a new player instead of resuming the old one.
                strRecordPath = "";
                strNowPlayPash = "";
                isRecord = false;
                // Only a player that is currently playing is released here; a paused one stays
                // until playRecord releases it before creating the next.
                if (isPlay) {
                    player.stop();
                    player.release();
                    player = null;
                    isPlayRecord = false;
                    isPlay = false;
                }
                // Returns the counter, button icon, hidden submit action, spinner, time text and
                // bar to the same state RE_SET produces.
                mCount = 0;
                btn_record.setBackgroundResource(R.drawable.video_recorder_start_btn);
                txtAuPause.setVisibility(View.INVISIBLE);
                roateDialog.dimissDialog();
                txt_time.setText("00:00");
                pb_wb.setPercent(0);
                if (isRecord) {
                    isRecord = false;
                    audioRecorder2Mp3Util.stopRecording();
                    audioRecorder2Mp3Util.cleanFile(1);
                    audioRecorder2Mp3Util.close();
                    audioRecorder2Mp3Util = null;
                    mHandler.removeCallbacks(mPollTask);
                    if (tTime != null && !tTime.isInterrupted()) {
                        tTime.interrupt();
                        tTime = null;
                    }
                }
            }
        });
        //提交保存
        txtAuPause.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Without a listener the submit tap does nothing and the dialog stays open.
                if (null != recordInterface) {
                    strNowPlayPash = "";
                    // mCount is the number of whole seconds the timer counted, and strRecordPath
                    // stays empty until the worker thread in stopRecord reports a successful
                    // conversion.
                    recordInterface.RecordBackFunction(mCount, strRecordPath);
                    pauseRecord();

                    dialogRecord.dismiss();
                }
            }
        });

        txt_time.setText("00:00");
        pb_wb.setPercent(0);

        //声音录制按钮
        btn_record.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Checks that the external storage root exists before either recording there or
                // playing from it.
                if (!Environment.getExternalStorageDirectory().exists()) {
                    ToastUtils.showShortToast(mActivity, "No SDCard");
                } else {
                    //播放或是录制
                    if (CommonUtil.strNotEmpty(strRecordPath)) {
                        // With a converted MP3 present the button toggles between playRecord and
                        // pauseRecord, and isPlay decides which way it goes and which icon is
                        // shown.
                        if (!isPlay) {
                            playRecord(strRecordPath);
                            btn_record.setBackgroundResource(R.drawable.img_au_pause);
                            isPlay = true;
                        } else {
                            pauseRecord();
                            btn_record.setBackgroundResource(R.drawable.img_au_play);
                            isPlay = false;
                        }

                    } else {
                        //录制
                        if (!isRecord) {
                            // Builds the file stem from the record folder, a time-based part and
                            // voiceName; startRecord appends .raw and .mp3 to it.
                            String recordUrl = MyPath.getSdPathRecord() + TimeUtil.getSavePathTime(0) + voiceName;
                            startRecord(recordUrl);

                        } else {
                            //录制停止并完成
                            isRecord = false;
                            // isRecord was cleared just above, so the timer stops counting and the
                            // poll's delayed check no longer acts before conversion begins.
                            btn_record.setBackgroundResource(R.drawable.img_au_play);

                            stopRecord();
                            txtAuPause.setVisibility(View.VISIBLE);
                        }
                    }
                }

            }
        });

        // Created on the thread that calls init, so messages sent from the Timer thread are
        // handled there and may update the views.
        mHandler = new Handler() {

            @Override
            public void handleMessage(Message msg) {
                switch (msg.what) {
                    case RE_SET:
                        isRecord = false;
                        mCount = 0;
                        btn_record.setBackgroundResource(R.drawable.video_recorder_start_btn);
                        txtAuPause.setVisibility(View.INVISIBLE);
                        roateDialog.dimissDialog();
                        txt_time.setText("00:00");
                        pb_wb.setPercent(0);
                        break;
                    // Reached when the counter hits the limit: the display is pinned to the limit
                    // itself, for example 90 seconds shows "01:30" with a full bar, and the take
                    // is stopped and converted just as a manual stop would be.
                    case MAX_TIME:
                        ToastUtils.showShortToast(mActivity, "最多只能录音" + mMaxTimeLength + "秒");
                        btn_record.setBackgroundResource(R.drawable.img_au_play);
                        isRecord = false;
                        //录制停止并完成
                        btn_record.setBackgroundResource(R.drawable.img_au_play);
                        txt_time.setText(String.format(Locale.US, "%02d:%02d", mMaxTimeLength / 60, mMaxTimeLength % 60));
                        pb_wb.setPercent(100);
                        stopRecord();
                        txtAuPause.setVisibility(View.VISIBLE);
                        break;
                    case CHANGE_TIME:
                        // Minutes and seconds, e.g. 7 shows "00:07" and 75 shows "01:15".
                        // The bar fills proportionally: 15 of 60 seconds gives 25.0 percent.
                        txt_time.setText(String.format(Locale.US, "%02d:%02d", mCount / 60, mCount % 60));
                        // Only reached while mCount is below the limit, because the timer task
                        // checks the limit first; since mCount is at least 1 here, the limit is at
                        // least 2 and the division never uses zero.
                        pb_wb.setPercent(mCount * 100.0F / mMaxTimeLength);
                        break;

                }
                super.handleMessage(msg);
            }

        };
        dialogRecord.show();
    }

    private Activity mActivity;

    /**
     * 开始录音
     *
     * @param name
     */
    public void startRecord(String name) {
        // A new converter is created for every take, using name plus .raw for the capture and name
        // plus .mp3 for the output; stopRecord and the cancel path close it and set it to null.
        audioRecorder2Mp3Util = new AudioRecorder2Mp3Util(null,
                name + ".raw",
                name + ".mp3");

        // canClean is false only before the first successful start, so the cleanup with mode 3
        // runs on every later take before capture begins.
        if (canClean) {
            audioRecorder2Mp3Util.cleanFile(3);
        }
        try {
            audioRecorder2Mp3Util.startRecording();
            // isRecord is set only once startRecording returns without throwing, so a failed start
            // leaves the timer and polling untouched.
            isRecord = true;

            btn_record.setBackgroundResource(R.mipmap.video_recorder_stop_btn);
            // initTimer zeroes mCount for the new take; the Timer itself is created once and keeps
            // ticking between takes.
            initTimer();
            txt_time.setText("00:00");
            pb_wb.setPercent(0);
            // Re-record is hidden while capturing and shown again by stopRecord.
            txtRef.setVisibility(View.GONE);


            canClean = true;
            // Starts amplitude polling; it ends through removeCallbacks in stopRecord or on
            // cancel, or when the converter field becomes null.
            mHandler.postDelayed(mPollTask, POLL_INTERVAL);
        } catch (IllegalStateException e) {
            // IllegalStateException is caught before RuntimeException because it is a subclass of
            // it; both end with the same permission toast without setting isRecord.
            e.printStackTrace();
            ToastUtils.showShortToast(mActivity, "没有录音权限，请到设置中开启录音");
        } catch (RuntimeException e) {
            e.printStackTrace();
            ToastUtils.showShortToast(mActivity, "没有录音权限，请到设置中开启录音");
        }

    }

    /**
     * 轮询录音的增益值
     */
    private Runnable mPollTask = new Runnable() {
        // Reschedules itself every POLL_INTERVAL milliseconds while a converter exists. Until
        // permitRecord is true, each run also queues a check one second later, so several checks
        // can be pending at once.
        public void run() {
            if (audioRecorder2Mp3Util != null) {
                if (!permitRecord) {
                    mHandler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            // The check only acts while still recording; a zero, NaN or
                            // negative-infinity amplitude is treated as blocked microphone input.
                            if (audioRecorder2Mp3Util != null && isRecord) {
                                double ratio = audioRecorder2Mp3Util.getStrAmp();
                                //如果是0
                                if (ratio == 0 || (ratio + "").equals("NaN") || (ratio + "").equals("-Infinity")) {
                                    // Recovers by clicking the record button, which stops and
                                    // converts the take because isRecord is still true, then half
                                    // a second later clicking re-record to clear the result and
                                    // return to the start state.
                                    ToastUtils.showShortToast(mActivity, "您可能关闭了录音权限，录音失败");
                                    //停止录音
                                    btn_record.performClick();
                                    //重新录音
                                    mHandler.postDelayed(new Runnable() {
                                        @Override
                                        public void run() {
                                            txtRef.performClick();
                                        }
                                    }, 500);
                                } else {
                                    // One nonzero reading is enough; from then on polls stop
                                    // queuing checks.
                                    permitRecord = true;
                                }
                            }
                        }
                    }, 1000);
                }
                double ratio = audioRecorder2Mp3Util.getStrAmp() / 18;
                mHandler.postDelayed(mPollTask, POLL_INTERVAL);
            }
        }
    };

    /**
     * Delay in milliseconds between amplitude polls.
     */
    private static final int POLL_INTERVAL = 150;

    /**
     * 停止录音
     */
    public void stopRecord() {
        // The spinner stays up until the worker thread below finishes and posts its dismissal back
        // through mHandler.
        roateDialog.showDialog();
        txtRef.setVisibility(View.VISIBLE);
        mHandler.removeCallbacks(mPollTask);
        Log.i("btn_record", "354");
        LogUtils.i("正在转换");
        new Thread(new Runnable() {
            public void run() {
                // strRecordPath is set only when conversion reports success, so after a failed
                // conversion the button stays in record mode.
                if (audioRecorder2Mp3Util.stopRecordingAndConvertFile()) {
                    audioRecorder2Mp3Util.cleanFile(1);
                    strRecordPath = audioRecorder2Mp3Util.getMp3Path();
                }
                // The converter is closed and dropped whether or not conversion succeeded, so the
                // next take builds a fresh one.
                audioRecorder2Mp3Util.close();
                audioRecorder2Mp3Util = null;
                mHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        roateDialog.dimissDialog();
                    }
                });

            }
        }).start();

        if (tTime != null && !tTime.isInterrupted()) {
            tTime.interrupt();
            tTime = null;
        }
    }


    /****
     * 初始化计时器
     */
    private void initTimer() {
        // Resetting here makes every take count from zero even though the Timer keeps running.
        mCount = 0;
        try {
            // A TimerTask can be scheduled only once, so refreshTask is scheduled with the first
            // Timer and never again; the first take gets its first tick after 500 ms, while later
            // takes join the running schedule and may tick sooner.
            if (null == timer) {
                timer = new Timer();
                timer.schedule(refreshTask, 500, 1000);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /***
     * 销毁计时器
     */
    private void destroyTimer() {
        // Only clears the flag; refreshTask stays scheduled but stops counting.
        isRecord = false;
    }

    private Thread tTime;

    public void setPlayInterface(PlayInterface mplayInterface) {
        this.playInterface = mplayInterface;
    }

    // 是否在播放录音中
    private boolean isPlayRecord = false;
    //当前正在播放录音地址
    private String strNowPlayPash = "";

    /**
     * 播放录音
     *
     * @param strPath
     */
    public void playRecord(String strPath) {
        LogUtils.i("播放路径:" + strPath);
        //已有正在播放的录音则继续播放
        if (CommonUtil.strNotEmpty(strNowPlayPash)) {
            // A non-empty strNowPlayPash means a player was prepared earlier and paused, so it
            // resumes where it stopped instead of reopening the file, and strPath is not used.
            if (null != player && isPlayRecord) {
                try {
                    player.start();

                } catch (IllegalStateException e) {
                    e.printStackTrace();
                }
            }
        } else {
            File file = new File(strPath);
            if (file.exists()) {
                // Any earlier player is released before a new one replaces it.
                if (null != player) {
                    player.release();
                }
                player = new MediaPlayer();
                try {
                    player.setDataSource(strPath);
                    // prepare is synchronous, so the file is fully opened before start; a failure
                    // here is only logged and leaves strNowPlayPash empty.
                    player.prepare();
                    player.start();
                    player.setOnTimedTextListener(new MediaPlayer.OnTimedTextListener() {
                        @Override
                        public void onTimedText(MediaPlayer mp, TimedText text) {
                        }
                    });
                    // On completion the flags and strNowPlayPash are cleared, so the next press
                    // reopens the file from the start, and the button shows the play icon again.
                    player.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                        @Override
                        public void onCompletion(MediaPlayer mp) {
                            isPlay = false;
                            btn_record.setBackgroundResource(R.drawable.img_au_play);
                            isPlayRecord = false;
                            strNowPlayPash = "";
                            LogUtils.i("录音播放结束");
                            if (null != playInterface) {
                                playInterface.PlayBackFunction();
                            }
                        }
                    });
                    // Set only after start succeeded, marking the player as one that pauseRecord
                    // may pause and this method may resume.
                    isPlayRecord = true;
                    strNowPlayPash = strPath;
                } catch (Exception e) {
                    e.printStackTrace();
                }

            } else {
                ToastUtils.showShortToast(mActivity, "您播放的文件不存在");
            }
        }
    }

    /**
     * 暂停录音播放
     */
    public void pauseRecord() {
        // Pauses without releasing and keeps strNowPlayPash, so the next playRecord resumes; a
        // player that is not playing is left alone.
        if (null != player && isPlayRecord) {
            if (player.isPlaying()) {

                try {
                    player.pause();
                } catch (IllegalStateException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * 录音监听
     */
    public interface RecordInterface {
        /**
         * 录音回调
         *
         * @param mCount  录音秒数
         * @param strPath 保存回调地址
         */
        void RecordBackFunction(int mCount, String strPath);

    }

    /**
     * 播放监听
     */
    public interface PlayInterface {

        /**
         * 无参数回调
         */
        void PlayBackFunction();

    }
}

/*
 * Runs a dialog that records a voice clip to MP3, shows elapsed time, a progress bar and a pulsing
 * level indicator, then lets the user play the clip back or hand it to a caller. init builds and
 * shows the dialog and wires every listener. btn_record acts as a state machine: start recording,
 * stop and convert, then toggle playback once strRecordPath is set. A java.util.Timer task counts
 * seconds on its own thread and only sends messages to mHandler, which changes the views. A
 * separate runnable samples the recorder's amplitude every 400 ms to drive the pulse animation.
 * Flags such as isRecord, has_start, isPlay, isPlayRecord and has_confirm are shared by all these
 * callbacks.
 */
package com.bridelin.parent.view.record;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.media.MediaPlayer;
import android.media.TimedText;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.apkfuns.logutils.LogUtils;
import com.bridelin.parent.R;
import com.bridelin.parent.file.MyPath;
import com.bridelin.parent.utils.CommonUtil;
import com.bridelin.parent.utils.TimeUtil;
import com.bridelin.parent.utils.ToastUtils;
import com.bridelin.parent.view.WebViewProgressBar;
import com.bridelin.parent.view.dialog.ConfirmDialog;
import com.bridelin.parent.view.dialog.RoateDialog;
import com.bridelin.parent.view.record.trans.AudioRecorder2Mp3Util;

import java.io.File;
import java.util.Locale;
import java.util.Timer;
import java.util.TimerTask;

/**
 * Create this with an Activity, set the maximum length and callbacks, then call init; startRecord,
 * stopRecord, playRecord and pauseRecord use views and the handler that only init creates.
 */
public class GrowAnimRecording {

    private Dialog dialogRecord = null;

    private FrameLayout lt_recording;
    private LinearLayout btn_record;
    private RoateDialog roateDialog;
    private TextView txt_time, txtRef, txtAuPause, tv_record,txt_time_count_down;
    private WebViewProgressBar pb_wb;
    private LinearLayout gif;
    //default voice name
    private String voiceName = "MySound";
    /**
     * Maximum recording length in seconds; refreshTask compares mCount with it and CHANGE_TIME
     * divides by it for the percentage, so set it before a recording starts.
     */
    private int mMaxTimeLength = 0;
    private Activity mActivity;
    /**
     * Codes sent to mHandler; its switch handles CHANGE_TIME, MAX_TIME and RE_SET.
     */
    private static final int CHANGE_TIME = 101;
    private static final int MAX_TIME = 100;
    private static final int RE_SET = 102;
    private static final int RE_FRESH_PLAY_PROGRSS = 160;
    private static final int NO_PERMISSION = 103;
    /**
     * Elapsed recording seconds, raised once per timer tick and handed to RecordInterface as the
     * clip length.
     */
    private int mCount = 0;
    private Timer timer;
    private Handler mHandler;
    private Thread tTime;
    private RecordInterface recordInterface = null;
    private PlayInterface playInterface = null;
    /**
     * Volatile because the Timer thread reads it in refreshTask while the main thread sets it.
     */
    private volatile boolean isRecord = false;
    /**
     * Empty until a conversion succeeds; once non-empty, btn_record switches from recording to
     * playback.
     */
    private String strRecordPath = "";
    private MediaPlayer player;
    private boolean isPlay = false;
    private AudioRecorder2Mp3Util audioRecorder2Mp3Util = null;
    /**
     * False for the first recording; startRecord sets it, so every later recording calls
     * cleanFile(3) on its new recorder first.
     */
    private boolean canClean = false;
    /**
     * Set by startRecord; from then on the back key and txtRef go through the confirm dialog, and
     * lt_cancel no longer closes the dialog.
     */
    boolean has_start;
    /**
     * Keeps showconfirm from opening a second confirm dialog while one is up; every way of closing
     * that dialog clears it.
     */
    boolean has_confirm = false;
    public GrowAnimRecording(Activity mActivity) {
        this.mActivity = mActivity;
    }

    public void setmMaxTimeLength(int maxTimeLength) {
        this.mMaxTimeLength = maxTimeLength;
    }

    public void setRecordInterface(RecordInterface mrecordInterface) {
        recordInterface = mrecordInterface;
    }

    /**
     * Confirming cancels dialogRecord rather than dismissing it, so its cancel listener runs and
     * any recording in progress is discarded before the dismiss listener releases the player.
     */
    void showconfirm(){
        if(!has_confirm){
            has_confirm=true;
            ConfirmDialog confirmDialog =new ConfirmDialog(mActivity);
            confirmDialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
                public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                    // Returns false, so the dialog still handles the back key itself and closes.
                    if (keyCode == KeyEvent.KEYCODE_BACK && has_confirm) {
                        has_confirm=false;
                    }
                    return false;
                }
            });
            confirmDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {

                // 取消
                public void onCancel(DialogInterface dialog) {

                    has_confirm=false;

                }
            });
            confirmDialog.show(new ConfirmDialog.OnConfirmListener() {
                @Override
                public void onConfirm() {
                    has_confirm=false;
                    dialogRecord.cancel();
                }

                @Override
                public void onCancle() {
                    has_confirm=false;
                }
            }, new CharSequence[]{"退出此次语音录制？","确定","取消"});
        }

    }

    public void init() {
        strRecordPath = "";
        dialogRecord = new Dialog(mActivity,
                R.style.dialog_style);
        dialogRecord.setContentView(R.layout.grow_anima_dialog_record);
        Window win = dialogRecord.getWindow();
        win.setGravity(Gravity.CENTER_VERTICAL);
        win.setLayout(LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.MATCH_PARENT);
        dialogRecord.setCanceledOnTouchOutside(true);
        roateDialog = new RoateDialog(mActivity);
        dialogRecord.findViewById(R.id.lt_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Before any recording has started this closes the dialog directly; afterwards the
                // tap is ignored.
                if(!has_start){
                    dialogRecord.cancel();
                }
            }
        });
        dialogRecord.setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                // While recording, back is consumed and does nothing. If a confirm dialog is up,
                // the flag is cleared and the event passes on. Otherwise the confirm dialog opens
                // and the event is consumed. Before the first recording, back falls through to the
                // normal cancel.
                if (keyCode == KeyEvent.KEYCODE_BACK && has_start ) {
                    if (isRecord) {
                        return true;
                    }else if(has_confirm){
                        has_confirm=false;
                    }else{
                        showconfirm();
                        return true;
                    }
                }
                return false;
            }
        });
        dialogRecord.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                // Cancelling mid-recording stops the recorder, calls cleanFile(1), closes it and
                // stops amplitude polling. The timer keeps running, but refreshTask counts nothing
                // once isRecord is false.
                if (isRecord) {
                    isRecord = false;
                    audioRecorder2Mp3Util.stopRecording(); // 录音暂停
                    audioRecorder2Mp3Util.cleanFile(1);
                    audioRecorder2Mp3Util.close();
                    audioRecorder2Mp3Util = null;
                    mHandler.removeCallbacks(mPollTask);
                    if(tTime!=null && !tTime.isInterrupted()) {
                        tTime.interrupt();
                        tTime=null;
                    }
                }
            }
        });
        // Runs after every close, whether cancel or dismiss, releasing the player and resetting
        // playback state so a later init starts fresh.
        dialogRecord.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                if (player != null) {
                    player.release();
                    player = null;
                }
                isPlay = false;
                isPlayRecord = false;
                strNowPlayPash = "";
            }
        });
        lt_recording = (FrameLayout) dialogRecord.findViewById(R.id.lt_recording);
        btn_record = (LinearLayout) dialogRecord.findViewById(R.id.btn_record);
        txt_time = (TextView) dialogRecord.findViewById(R.id.txt_time);
        txtRef = (TextView) dialogRecord.findViewById(R.id.txtRef);
        txtAuPause = (TextView) dialogRecord.findViewById(R.id.txtAuPause);
        pb_wb = (WebViewProgressBar) dialogRecord.findViewById(R.id.pb_wb);
        tv_record = (TextView) dialogRecord.findViewById(R.id.tv_record);
        pb_wb.setProgressBackgroundColor(Color.parseColor("#dddddd"));
        txt_time_count_down = (TextView) dialogRecord.findViewById(R.id.txt_time_count_down);
        gif = (LinearLayout)dialogRecord.findViewById(R.id.gif);

        // Ignored while recording. Once has_start is set, it asks for confirmation; otherwise it
        // resets the path, playback and time display to their initial state.
        txtRef.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!isRecord) {
                    if(has_start)
                        showconfirm();
                    else{
                        strRecordPath = "";
                        strNowPlayPash = "";
                        isRecord = false;
                        txtRef.setVisibility(View.GONE);
                        if (isPlay) {
                            player.stop();
                            player.release();
                            isPlay = false;
                        }
                        mCount = 0;
                        tv_record.setText("录音");
                        txtAuPause.setVisibility(View.INVISIBLE);
                        roateDialog.dimissDialog();
                        txt_time.setText("00:00");
                        pb_wb.setPercent(0);
                        setTime(0);
                        if (isRecord) {
                            isRecord = false;
                            audioRecorder2Mp3Util.stopRecording(); // 录音暂停
                            audioRecorder2Mp3Util.cleanFile(1);
                            audioRecorder2Mp3Util.close();
                            audioRecorder2Mp3Util = null;
                            mHandler.removeCallbacks(mPollTask);
                            if(tTime!=null && !tTime.isInterrupted()) {
                                tTime.interrupt();
                                tTime=null;
                            }
                        }
                    }

                }

            }
        });

        // Acts only when not recording and a callback is set. It passes mCount and strRecordPath
        // as they stand, so the path is empty if conversion has not finished or failed. It then
        // pauses playback and dismisses the dialog, which releases the player.
        txtAuPause.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!isRecord) {
                    if(recordInterface != null) {
                        strNowPlayPash="";
                        recordInterface.RecordBackFunction(mCount,strRecordPath);
                        pauseRecord();
                        dialogRecord.dismiss();
                    }
                }
            }
        });


        txt_time.setText("00:00");
        pb_wb.setPercent(0);
        setTime(0);
        // Without external storage only a toast appears. With a recorded path the button toggles
        // play and pause. Otherwise it starts a recording, or stops and converts the current one.
        btn_record.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!Environment.getExternalStorageDirectory().exists()) {
                    ToastUtils.showShortToast(mActivity, "No SDCard");
                } else {
                    if (CommonUtil.strNotEmpty(strRecordPath)) {
                        // playRecord either resumes or creates a new player; isPlayRecord is true
                        // only if playback really started, so the label and isPlay change only
                        // then.
                        if (!isPlay) {
                            playRecord(strRecordPath);
                            if (isPlayRecord) {
                                tv_record.setText("暂停");
                                isPlay = true;
                            }
                        } else {
                            pauseRecord();
                            tv_record.setText("继续播放");
                            isPlay = false;

                        }
                    } else {
                        if (!isRecord) {
                            // One base path is built from the record directory, a time string and
                            // voiceName; startRecord appends .raw and .mp3 to it.
                            String recordUrl = MyPath.getSdPathRecord() + TimeUtil.getSavePathTime(0) + voiceName;

                            startRecord(recordUrl);
                            txtAuPause.setVisibility(View.VISIBLE);
                            txtAuPause.setTextColor(Color.parseColor("#ffdeb9"));
                            txtRef.setVisibility(View.VISIBLE);
                            txtRef.setTextColor(Color.parseColor("#dddddd"));
                        } else {
                            // isRecord is cleared before stopRecord, so refreshTask stops counting
                            // and mPollTask is no longer rescheduled after the conversion nulls
                            // the recorder.
                            isRecord = false;
                            tv_record.setText("播放");
                            stopRecord();
                            txtAuPause.setVisibility(View.VISIBLE);
                            txtAuPause.setTextColor(Color.parseColor("#fae544"));
                            txtRef.setTextColor(Color.parseColor("#999999"));
                        }
                    }

                }

            }
        });


        // Created with the no-argument constructor, so it is bound to the Looper of the thread
        // that calls init. Timer and worker threads post here so that views change only on that
        // thread.
        mHandler = new Handler() {
            @Override
            public void handleMessage(Message msg) {

                switch (msg.what) {
                    // For example, with mCount 30 and mMaxTimeLength 60, this shows "00:30" and
                    // "0:30" and sets the bar to 50 percent.
                    case CHANGE_TIME:
                        // Minutes and seconds, so 7 seconds shows as "00:07" and 75 as "01:15".
                        txt_time.setText(String.format(Locale.US, "%02d:%02d", mCount / 60, mCount % 60));
                        setTime(mCount);
                        pb_wb.setPercent((float) (mCount * 100)
                                / mMaxTimeLength);

                        break;
                    // Sent by refreshTask when mCount reaches the limit. With a 60 s limit, the
                    // 60th tick shows "01:00" and 100 percent, clears isRecord, and then stops and
                    // converts exactly as a manual stop does.
                    case MAX_TIME:
                        ToastUtils.showShortToast(mActivity, "最多只能录音" + mMaxTimeLength + "秒");
                        tv_record.setText("播放");
                        txtAuPause.setVisibility(View.VISIBLE);
                        txtAuPause.setTextColor(Color.parseColor("#fae544"));
                        txtRef.setTextColor(Color.parseColor("#999999"));
                        isRecord = false;
                        txt_time.setText(String.format(Locale.US, "%02d:%02d", mMaxTimeLength / 60, mMaxTimeLength % 60));
                        pb_wb.setPercent(100);
                        setTime(mMaxTimeLength);
                        stopRecord();
                        txtAuPause.setVisibility(View.VISIBLE);

                        break;
                    case RE_SET:
                        isRecord = false;
                        mCount = 0;
                        btn_record.setBackgroundResource(R.drawable.video_recorder_start_btn);
                        txtAuPause.setVisibility(View.INVISIBLE);
                        roateDialog.dimissDialog();
                        txt_time.setText("00:00");
                        pb_wb.setPercent(0);
                        setTime(0);
                        break;
                }
                super.handleMessage(msg);
            }

        };

        // Same window as win; its gravity is replaced with bottom and given a slide style just
        // before showing.
        Window window = dialogRecord.getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.setWindowAnimations(R.style.bottomstyle);
        dialogRecord.show();

    }

    /**
     * Formats seconds as m:ss with unpadded minutes: 75 gives 1 and 15, so "1:15"; 5 gives "0:05".
     * Zero gets the lighter grey "0:00". For non-negative input the floor equals integer division.
     */
    void setTime(int secnond){
         if(secnond == 0){
             txt_time_count_down.setTextColor(Color.parseColor("#dddddd"));
             txt_time_count_down.setText("0:00");
         }else{
             int min= 0;
             if(secnond>=60){
                 min = (int) Math.floor((double) secnond/60);
             }
             int sec=secnond-min*60;
             String str=min+":"+(sec<10?("0"+sec):(""+sec));
             txt_time_count_down.setText(str);
             txt_time_count_down.setTextColor(Color.parseColor("#666666"));
         }
    }

    /**
     * Hides the button background, shows the recording layer and starts the pulse at volume 1.
     */
    void recording(){
        btn_record.setBackground(null);
        lt_recording.setVisibility(View.VISIBLE);
        setgif(gif,1);
    }

    void stopRecording(){
        lt_recording.setVisibility(View.INVISIBLE);
        btn_record.setBackgroundResource(R.drawable.icon_publish_tostart);
    }
    /**
     * Builds two 200 ms scale animations about the view's centre, each starting the other when it
     * ends, so the pulse loops until replaced. Volume shifts both ends: volume 1 scales between
     * 1.1 and 1.15, volume 4 between 1.4 and 1.45. Each call starts a new pair on the view.
     */
    private void setgif(View view,float volume) {
        View gif=view;
        float minX, minY, maxX, maxY;
        minX=1+volume/10;
        minY=1+volume/10;
        maxX=1.05f+volume/10;
        maxY=1.05f+volume/10;
        final ScaleAnimation animation_out = new ScaleAnimation(maxX, minX,
                maxY, minY, Animation.RELATIVE_TO_SELF, 0.5f,
                Animation.RELATIVE_TO_SELF, 0.5f);

        final ScaleAnimation animation_in = new ScaleAnimation(minX, maxX,
                minY, maxY, Animation.RELATIVE_TO_SELF, 0.5f,
                Animation.RELATIVE_TO_SELF, 0.5f);
        animation_out.setDuration(200);
        animation_in.setDuration(200);
        gif.startAnimation(animation_out);

        animation_out.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation arg0) {
            }

            @Override
            public void onAnimationRepeat(Animation arg0) {
            }

            @Override
            public void onAnimationEnd(Animation arg0) {
                gif.startAnimation(animation_in);
            }
        });

        animation_in.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation arg0) {
            }

            @Override
            public void onAnimationRepeat(Animation arg0) {
            }

            @Override
            public void onAnimationEnd(Animation arg0) {
                gif.startAnimation(animation_out);
            }
        });

    }

    /**
     * Flags, timer and UI change only after startRecording returns, so if it throws, only a toast
     * appears and has_start, isRecord and the label stay as they were.
     */
    public void startRecord(String name) {

            try {

                audioRecorder2Mp3Util = new AudioRecorder2Mp3Util(
                        null, name + ".raw", name + ".mp3");
                if (canClean) {
                    audioRecorder2Mp3Util.cleanFile(3);
                }
                audioRecorder2Mp3Util.startRecording();
                has_start=true;
                recording();
                mCount = 0;
                isRecord = true;
                tv_record.setText("停止");
                // The Timer is created once per instance; later calls only reset mCount, and the
                // same task keeps ticking.
                initTimer();
                txt_time.setText("00:00");
                pb_wb.setPercent(0);
                setTime(0);
                txtRef.setVisibility(View.GONE);
                canClean = true;
                // The first amplitude sample comes one poll interval, 400 ms, after recording
                // starts.
                mHandler.postDelayed(mPollTask, POLL_INTERVAL);
            }catch (IllegalStateException e) {
                e.printStackTrace();
                ToastUtils.showShortToast(mActivity, "没有录音权限，请到设置中开启录音");
            } catch (RuntimeException e) {
                e.printStackTrace();
                ToastUtils.showShortToast(mActivity, "没有录音权限，请到设置中开启录音");
            }
    }

    /**
     * Callers clear isRecord first. This swaps the UI back to the start button and shows a
     * non-cancelable saving dialog. It stops polling, then converts on a worker thread.
     */
    public void stopRecord() {
        stopRecording();
        roateDialog.showDialog();
        roateDialog.setCancelable(false);
        roateDialog.setTxt("保存中...");
        txtRef.setVisibility(View.VISIBLE);
        mHandler.removeCallbacks(mPollTask);
        Log.i("btn_record","354");

        LogUtils.i("正在转换");
        // Conversion runs off the main thread. The non-cancelable "saving" dialog stays up until
        // the conversion finishes. Only on success is strRecordPath set; the recorder is closed either way.
        new Thread(new Runnable() {
            @Override
            public void run() {
                if (audioRecorder2Mp3Util.stopRecordingAndConvertFile()) {
                    audioRecorder2Mp3Util.cleanFile(1);
                    strRecordPath = audioRecorder2Mp3Util.getMp3Path();
                }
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
        if(tTime!=null && !tTime.isInterrupted()) {
            tTime.interrupt();
            tTime=null;
        }
    }

    private static final int POLL_INTERVAL = 400;
    /**
     * Runs on the Timer thread, first after 500 ms and then every second, and counts only while
     * isRecord is true. With a limit of 60, ticks 1 to 59 send CHANGE_TIME and tick 60 sends
     * MAX_TIME.
     */
    private TimerTask refreshTask = new TimerTask() {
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
     * Becomes true once a non-zero, finite amplitude has been read, which ends the permission
     * check for this instance.
     */
    private volatile boolean permitRecord = false;
    private Runnable mPollTask = new Runnable() {
        public void run() {

            if (audioRecorder2Mp3Util != null) {
                // Until permitRecord becomes true, each poll schedules its own check one second
                // later, and each failed check shows the permission toast.
                if (!permitRecord) {
                    mHandler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            if (audioRecorder2Mp3Util != null) {
                                double audioTest = audioRecorder2Mp3Util.getStrAmp();
                                // Double.toString gives "NaN" and "-Infinity" for those values, so
                                // zero, NaN or negative infinity count as no microphone input.
                                if (audioTest != 0 && !(audioTest + "").equals("NaN") && !(audioTest + "").equals("-Infinity")) {
                                    permitRecord = true;
                                } else {
                                    ToastUtils.showShortToast(mActivity, "您可能关闭了录音权限，录音失败");
                                }
                            }
                        }
                    }, 1000);
                }

                // The amplitude is divided by 18 before updateDisplay caps it at 4: 54 gives 3,
                // while 90 gives 5 and is capped to 4.
                double amp = audioRecorder2Mp3Util.getStrAmp() / 18;
                updateDisplay(amp);
                // Reschedules itself only while a recorder exists; stopRecord and the cancel
                // listener also remove any pending run.
                mHandler.postDelayed(mPollTask, POLL_INTERVAL);
            }
        }
    };

    private void initTimer() {
        mCount = 0;
        try {
            if (timer == null) {
                timer = new Timer();
                timer.schedule(refreshTask, 500, 1000);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Only clears isRecord, which makes refreshTask stop counting; the Timer itself keeps its
     * schedule.
     */
    private void destroyTimer() {
        isRecord = false;
    }

    /**
     * Values above 4 are capped at 4, so the largest pulse is 1.4 to 1.45; lower values pass
     * through unchanged.
     */
    private void updateDisplay(double signalEMA) {

        LogUtils.d("--------" + signalEMA);
        float cc=(float) signalEMA;
        if(signalEMA>4){
            cc=4f;
        }
        setgif(gif, cc);
    }

    /**
     * Receives the clip length in seconds and the MP3 path when the user confirms the clip with
     * txtAuPause.
     */
    public interface RecordInterface {
        void RecordBackFunction(int count,String strLog);
    }

    /**
     * Called when a playback started by playRecord runs to completion.
     */
    public interface PlayInterface {
        void PlayBackFunction();
    }

    public void setPlayInterface(PlayInterface mplayInterface) {
        playInterface = mplayInterface;
    }


    /**
     * isPlayRecord stays true from a successful start until completion or dismissal. A non-empty
     * strNowPlayPash makes playRecord resume the existing player instead of building a new one.
     */
    private boolean isPlayRecord = false;
    private String strNowPlayPash = "";

    public void playRecord(String strPath) {
        LogUtils.i("播放路径:" + strPath);
        // Resume path: the strPath argument is ignored, and the player restarts only if it exists
        // and isPlayRecord is set; an IllegalStateException is only printed.
        if( CommonUtil.strNotEmpty(strNowPlayPash) ){
            if(player!=null){
                if(isPlayRecord){
                    try{
                        player.start();
                    }catch (IllegalStateException e){
                        e.printStackTrace();
                    }
                }
            }
        }else{
            // New-playback path: any older player is released, then the file is prepared
            // synchronously and started. A missing file only shows a toast.
            File file=new File(strPath);
            if(file.exists()){
                if (player != null) {
                    player.release();
                }
                player = new MediaPlayer();
                try {
                    player.setDataSource(strPath);
                    player.prepare();
                    player.start();

                    player.setOnTimedTextListener(new MediaPlayer.OnTimedTextListener() {
                        @Override
                        public void onTimedText(MediaPlayer mp, TimedText text) {
                        }
                    });

                    // On completion, flags, path and label are reset, so the next press plays from
                    // the start with a new player; then the caller is notified.
                    player.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                        public void onCompletion(MediaPlayer arg){
                            isPlay=false;
                            tv_record.setText("播放");
                            isPlayRecord = false;
                            strNowPlayPash = "";
                            LogUtils.i("录音播放结束");
                            if(playInterface != null)
                                playInterface.PlayBackFunction();
                        }
                    });

                    // Reached only if start succeeded; on any exception the player is released and
                    // nulled and both flags stay unchanged, so btn_record keeps its label.
                    isPlayRecord = true;
                    strNowPlayPash = strPath;

                } catch (Exception e) {
                    e.printStackTrace();
                    player.release();
                    player = null;
                }
            }else{
                ToastUtils.showShortToast(mActivity,"您播放的文件不存在");
            }
        }

    }

    /**
     * Pauses only a player that is actually playing. isPlayRecord and strNowPlayPash are kept, so
     * the next playRecord call resumes from the same position.
     */
    public void pauseRecord() {
        if(player!=null){
            if(isPlayRecord && player.isPlaying()){
                try{
                    player.pause();
                }catch (IllegalStateException e){
                    e.printStackTrace();
                }
            }
        }
    }

}

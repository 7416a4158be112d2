/*
 * Streams a video named by the videoUrl extra from the base host onto a SurfaceView, with a seek
 * bar and one play/pause button. playVideo builds the player and prepares it asynchronously; once
 * prepared, it starts playback, sets playing and polls the position into the seek bar every 500
 * ms. The playing and mediaPaused flags together decide what the button and a finished seek-bar
 * drag do. onPause releases the player, so the next button press rebuilds it from the start.
 */
package com.bridelin.parent.activity;

import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.apkfuns.logutils.LogUtils;
import com.bridelin.parent.R;
import com.bridelin.parent.activity.baseActivity.BaseCompactActivity;
import com.bridelin.parent.config.Config;
import com.bridelin.parent.utils.BitmapHelper;
import com.bridelin.parent.view.dialog.RoateDialog;

import java.io.IOException;

public class PlayDemoVideoActivity extends BaseCompactActivity {

    @Bind(R.id.sv_video)
    public SurfaceView sv_video;
    @Bind(R.id.sk_progress)
    public SeekBar sk_progress;
    /**
     * True while the user has paused, and also after onPause has released the player; a completed
     * seek clears it.
     */
    private boolean mediaPaused = false;
    /**
     * True from onPrepared until completion, onPause or onDestroy; the progress poll runs only
     * while it is set.
     */
    private boolean playing = false;
    private MediaPlayer mediaPlayer;
    private RoateDialog roateDialog;
    private String videoUrl;

    @OnClick(R.id.bt_pause)
    public void bt_pause(View view) {
        // Acts when a player exists, or after onPause, where the player is null but mediaPaused is
        // true.
        if (mediaPlayer != null || mediaPaused) {
            // Pausing shows the pause icon; the play icon is shown whenever playback runs.
            if (!mediaPaused) {
                mediaPlayer.pause();
                mediaPaused = true;
                BitmapHelper.setBackground(bt_pause, this, R.mipmap.icon_video_pause);
            } else {
                if (playing) {
                    mediaPaused = false;
                    mediaPlayer.start();
                    BitmapHelper.setBackground(bt_pause, this, R.mipmap.icon_video_play);
                } else {
                    // With the player not playing, such as after onPause released it, playback is
                    // rebuilt from the start.
                    mediaPaused = false;
                    playVideo(null);
                    BitmapHelper.setBackground(bt_pause, this, R.mipmap.icon_video_play);
                }

            }
        }
    }

    @Bind(R.id.bt_pause)
    public TextView bt_pause;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_unit_test);
        videoUrl = getIntent().getStringExtra("videoUrl");
        // Without a videoUrl the screen closes at once and nothing is bound.
        if(videoUrl==null){
            finish();
        }else{
            ButterKnife.bind(this);
            roateDialog = new RoateDialog(this);
            roateDialog.setCancelable(true);
            if (!playing) {
                // Playback begins 200 ms after creation, posted on mHandler rather than run inside
                // onCreate.
                mHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        playVideo(null);
                    }
                }, 200L);

            }
        }
    }

    /**
     * position is a seek-bar value in milliseconds to resume from, or null to start at zero.
     */
    private void playVideo(final Integer position) {
        sv_video.getHolder().setFixedSize(200, 120);//显示的分辨率,不设置为视频默认
        sv_video.getHolder().setType(SurfaceHolder.SURFACE_TYPE_PUSH_BUFFERS);
        if (mediaPlayer == null) {
            mediaPlayer = new MediaPlayer();
        }
        // reset returns a reused player to its idle state so a new data source can be set.
        mediaPlayer.reset();
        mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
        mediaPlayer.setDisplay(sv_video.getHolder());
        if(position!=null){
            sk_progress.setProgress(position);
        }else{
            sk_progress.setProgress(0);
        }
        try {
            mediaPlayer.setDataSource(Config.getBaseHost() + "/" + videoUrl);
            roateDialog.showDialog();
            mediaPlayer.prepareAsync();
            mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                @Override
                public void onPrepared(MediaPlayer mp) {
                    // The bar's max is the duration in milliseconds, so progress values map
                    // straight to seekTo positions.
                    sk_progress.setMax(mediaPlayer.getDuration());
                    sk_progress.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                        @Override
                        public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

                        }

                        @Override
                        public void onStartTrackingTouch(SeekBar seekBar) {

                        }

                        @Override
                        public void onStopTrackingTouch(SeekBar seekBar) {
                            // The loading dialog stays up until onSeekComplete, or for a rebuilt
                            // player onPrepared, dismisses it.
                            roateDialog.showDialog();
                            // 正在播放时跳转，否则从拖动位置重新播放
                            if (playing) {
                                mediaPlayer.seekTo(seekBar.getProgress());
                            } else {
                                playVideo(seekBar.getProgress());
                            }
                            BitmapHelper.setBackground(bt_pause, PlayDemoVideoActivity.this, R.mipmap.icon_video_play);
                        }
                    });
                    mp.start();
                    initSeekBarProgress();
                    // A resume position is sought only after start. For example, dragging to 30000
                    // after the video has finished rebuilds the player, starts it, then seeks to
                    // 30 seconds.
                    if (position != null) {
                        mp.seekTo(position);
                        BitmapHelper.setBackground(bt_pause, PlayDemoVideoActivity.this, R.mipmap.icon_video_play);
                    }
                    playing = true;
                    roateDialog.dimissDialog();
                }
            });
            mediaPlayer.setScreenOnWhilePlaying(true);
        } catch (IOException e) {
            e.printStackTrace();
        }
        mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                playing = false;
                BitmapHelper.setBackground(bt_pause, PlayDemoVideoActivity.this, R.mipmap.icon_video_pause);
            }
        });
        mediaPlayer.setOnSeekCompleteListener(new MediaPlayer.OnSeekCompleteListener() {
            @Override
            public void onSeekComplete(MediaPlayer mp) {
                roateDialog.dimissDialog();
                // Any completed seek restarts playback and clears mediaPaused, so dragging while
                // paused also resumes.
                mediaPlayer.start();
                BitmapHelper.setBackground(bt_pause, PlayDemoVideoActivity.this, R.mipmap.icon_video_play);
                mediaPaused = false;
            }
        });

        mediaPlayer.setScreenOnWhilePlaying(true);

    }


    /**
     * Updates the bar from the current position every 500 ms and re-posts itself; the loop ends at
     * the first tick after playing turns false.
     */
    private void initSeekBarProgress() {
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (playing) {
                    sk_progress.setProgress(mediaPlayer.getCurrentPosition());
                    initSeekBarProgress();
                }
            }
        }, 500L);

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clearing playing stops the progress poll before the player is released.
        playing = false;
        if (mediaPlayer != null) {
            mediaPlayer.release();
        }
        if (sv_video != null) {
            sv_video.getHolder().getSurface().release();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        LogUtils.i("mediaPlayer---onPause");
        if (mediaPlayer != null) {
            playing = false;
            mediaPlayer.release();
            mediaPlayer = null;
            // Marking paused with the player gone makes the next button press take the rebuild
            // path in bt_pause.
            mediaPaused = true;
            roateDialog.dimissDialog();
            BitmapHelper.setBackground(bt_pause, PlayDemoVideoActivity.this, R.mipmap.icon_video_pause);

        }
    }

}

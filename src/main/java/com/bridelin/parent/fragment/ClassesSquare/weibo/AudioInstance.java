/*
 * Keeps one process-wide MediaPlayer so that at most one clip plays at a time. play resolves the
 * path to a local file or to a URL built from Config.img_url, then do_play prepares the player
 * asynchronously. Once prepared, the player starts, playing is set, and a Timer posts one message
 * per second to a Handler. The Handler increments play_second and reports it through onPlaying.
 * stop cancels the timer, resets the count, releases the player and calls onStop; playback
 * completion also runs stop. Each play call or setListener call replaces the single shared
 * listener.
 */
package com.bridelin.parent.fragment.ClassesSquare.weibo;

import com.bridelin.parent.config.Config;
import android.media.MediaPlayer;
import android.media.TimedText;
import android.os.Handler;
import android.os.Message;

import com.apkfuns.logutils.LogUtils;

import java.io.File;
import java.util.Timer;
import java.util.TimerTask;

public class AudioInstance{
    String audio;
    MediaPlayer player;
    public interface AudioListener
    {
      void onPlay();
      void onStop();
      void onError();
      void onPlaying(int second);
      void onLoading();
    }
    /**
     * True between prepareAsync and either the prepared or the error callback; play drops calls
     * while it is set.
     */
    boolean is_loading=false;
    public boolean playing=false;
    AudioListener listener;
    private AudioInstance()
    {


    }


    Timer  timer;
    public void setTimeTask(TimerTask timerTask)
    {
        timer = new Timer();
        // First tick after one second, then one every second; ticks go through the Handler so
        // onPlaying runs on the Handler's looper thread, not the Timer thread.
        timer.schedule(timerTask, 1000, 1000);
    }

    static AudioInstance mAudioInstance;
    /**
     * Created on the first call and reused afterwards, so all callers share playback state.
     */
    public static AudioInstance getInstance()
    {
        if(mAudioInstance==null) {
            mAudioInstance = new AudioInstance();
        }

        return mAudioInstance;
    }

    public String saudio;
    public String getPlayingAudio()
    {
        // Returns the path passed to play, not the resolved URL, so callers can compare it with
        // their own path.
        return playing?saudio:null;
    }

    public void setListener(AudioListener audioListener)
    {
        listener=audioListener;
    }

    int play_second=0;
    /**
     * A Handler built without a Looper binds to the thread that creates the instance.
     */
    Handler handler=new Handler()
    {
        @Override
        public void handleMessage(Message msg) {
            // Ticks that arrive after stop are ignored here; stop also removes pending messages.
            if(playing)
            {
                play_second++;
                listener.onPlaying(play_second);
            }
        }
    };
    void do_play( String saudio,AudioListener listener)
    {
        this.listener=listener;
        try
        {
            this.saudio=saudio;
            player=new MediaPlayer();
            // Uses the audio field that play resolved just before the call, not the saudio
            // parameter.
            player.setDataSource(audio);
            player.prepareAsync();
            is_loading=true;
            listener.onLoading();
            player.setOnErrorListener(new MediaPlayer.OnErrorListener() {
                @Override

                public boolean onError(MediaPlayer mp, int what, int extra) {
                    is_loading=false;
                    // The player is released only if playback never began; returning false makes
                    // MediaPlayer also invoke its completion listener.
                    if(!playing)
                    {
                        mp.release();
                        player=null;
                    }
                    if(listener!=null)
                    {
                        listener.onError();
                    }
                    return false;
                }
            });
            player.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                @Override
                public void onPrepared(MediaPlayer mp) {
                    is_loading=false;
                    player.start();
                    playing=true;
                    setTimeTask(new TimerTask() {
                        @Override
                        public void run() {
                            Message msg = new Message();
                            handler.sendMessage(msg); // 发送消息
                        }
                    });
                    if(listener!=null)
                    {
                        listener.onPlay();
                    }
                    player.setOnTimedTextListener(new MediaPlayer.OnTimedTextListener() {
                        @Override
                        public void onTimedText(MediaPlayer mp, TimedText text) {
                            LogUtils.d("sss");
                        }
                    });
                    // Completion goes through stop so the timer, counter, player and onStop
                    // callback are all handled in one place.
                    player.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                        @Override
                        public void onCompletion(MediaPlayer mp) {
                            stop();
                        }
                    });
                }
            });
        }
        catch (Exception e)
        {
            is_loading=false;
            if(player!=null)
            {
                player.release();
                player=null;
            }
            if(listener!=null)
            {
                listener.onError();
            }
        }

    }
    public void play(String saudio,AudioListener listener)
    {
        if(!is_loading)
        {
            if(playing)
            {
                // Stopping the previous clip fires the old listener's onStop before do_play
                // installs the new listener.
                stop();
            }

            // An existing local file is played as is; anything else is treated as a path relative
            // to the server base.
            File file=new File(saudio);
            if(file.exists())
            {
                audio=saudio;
                do_play( saudio,listener);
            }
            else
            {
                audio= Config.img_url+saudio;
                do_play( saudio,listener);
            }
        }
    }

    public void stop()
    {
        // Does nothing unless playback is active, including while a clip is still loading.
        if(playing)
        {
            timer.cancel();
            timer=null;
            handler.removeCallbacksAndMessages(null);
            play_second=0;
            playing=false;
            player.stop();
            player.release();
            player=null;
            if(listener!=null)
                listener.onStop();
        }
    }
}

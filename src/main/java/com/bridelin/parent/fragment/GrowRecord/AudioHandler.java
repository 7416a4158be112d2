/*
 * Plays one remote audio clip at a time through a single shared MediaPlayer and tracks which item
 * (stag) owns it. click() decides between pause, resume, stop, and start-new-clip, based on
 * isplaying and whether the tapped tag is the current one. Each change is reported through the
 * AudioListener of the owning item. checkTag lets a redrawn item either resynchronise with the
 * current playback or reset itself through TagHandler.
 */
package com.bridelin.parent.fragment.GrowRecord;

import com.bridelin.parent.config.Config;
import android.media.MediaPlayer;
import android.widget.Toast;

import com.bridelin.parent.app.AppApplication;

import java.io.IOException;

/**
 * 音频播放逻辑
 */
public class AudioHandler {
    /**
     * Tags are compared with ==, so the same object instance must be passed to identify the same
     * item.
     */
    public Object stag;  //音频对应的标识
    public Boolean isplaying = false; //目前是否在播放
    public AudioListener listener;  //每个音频的回调
    public String audio;  //音频路径
    public MediaPlayer mPlayer; //音频

    public interface TagHandler {
        void done();
    }

    /**
     * 校验当前标签是否需要结束其他标签，或者继续播放当前标签
     * @param tag 要监测的标签
     * @param tagHandler 监测后的回调，done是结束所有的其他标签
     */
    public void checkTag(Object tag, TagHandler tagHandler) {
        if (stag == tag) {
            // 如果要监测的标签和现在的标签相等
            if (isplaying) {
                //继续播放
                listener.start();
            } else {
                //停止播放
                listener.stop();
            }
        } else {
            //结束现在的回调
            tagHandler.done();
        }
    }

    /**
     * 点击标签回调
     * @param tag 当前标签
     * @param audiostr  音频地址
     * @param listener  音频回调
     */
    public void click(Object tag, String audiostr, AudioListener listener) {
        // With a clip playing, tapping the same tag pauses it, and tapping another tag stops the
        // current clip before loading the new one.
        if (isplaying) {
            if (stag == tag) {
                //暂停当前音频
                pause();
                return;
            } else {
                //停止其他音频
                stop();
            }
        } else {
            // When paused and the tag matches, playback resumes on the existing player. In that
            // case the listener passed in is notified, and the stored listener is left unchanged.
            if (stag == tag) {
                //播放当前标签的音频
                listener.start();
                mPlayer.start();
                isplaying = true;
                return;
            } else {
                if (mPlayer != null) {
                    //停止其他音频
                    stop();
                }
            }
        }
        // stop() releases the player and sets it to null, so a new MediaPlayer is created after
        // every stop.
        if (mPlayer == null) {
            //creat mediaplayer
            mPlayer = new MediaPlayer();
        }

        //记录标签和音频地址
        stag = tag;
        // The URL is Config.img_url followed by the given relative path.
        audio = Config.img_url + audiostr;
        try {
            //播放当前音频
            mPlayer.setDataSource(audio);
            // The remote source loads in the background; playback starts once it is ready.
            mPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                @Override
                public void onPrepared(MediaPlayer mp) {
                    mp.start();
                }
            });
            mPlayer.prepareAsync();
            // Marked as playing right away, before preparation finishes; a tap during loading is
            // therefore treated as a pause.
            isplaying = true;
            this.listener = listener;
            //标签播放回调
            listener.start();

            //播放完
            mPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mp) {
                    //播放完成停止播放
                    stop();
                }
            });
        } catch (IOException e) {
            // After a bad data source, both the tag and the player are reset, so the next click
            // starts from scratch.
            stag = null;
            mPlayer.release();
            mPlayer = null;
            Toast.makeText(AppApplication.getInstance().getApplicationContext(),"播放地址错误",Toast.LENGTH_SHORT).show();
        }
    }
    public interface AudioListener{
        void start();
        void stop();
        void pause();
    }

    /**
     * 暂停播放
     */
    public void pause(){
        isplaying = false;
        mPlayer.pause();
        //标签回调
        listener.pause();
    }

    /**
     * 停止播放
     */
    public void stop(){
        // Notifies the listener stored by the last new clip. Releasing the player means pause() or
        // resume must not be called until click() creates a new one.
        isplaying = false;
        stag = null;
        mPlayer.stop();
        mPlayer.release();
        mPlayer = null;
        listener.stop();
    }



}

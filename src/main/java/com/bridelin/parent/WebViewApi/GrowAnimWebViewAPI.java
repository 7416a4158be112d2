/*
 * Bridges page script calls for the growth animation to native code. Share, video, animation-end
 * and record requests go to whichever listener or recorder the host has set, and each is skipped
 * while that target is unset. Audio plays natively in two ways: file names are opened from the
 * app's grow_anim_music assets and may overlap, while http or https addresses go to a single
 * remote player that replaces the one before it. destroyMediaPlayer stops and releases the
 * players, and tobuy opens a link, preferring the Taobao app when it is installed; it needs
 * setmActivity called first.
 */
package com.bridelin.parent.WebViewApi;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.AssetFileDescriptor;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.text.TextUtils;
import android.webkit.JavascriptInterface;

import com.apkfuns.logutils.LogUtils;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.bridelin.parent.app.AppApplication;
import com.bridelin.parent.view.JumpTextView;
import com.bridelin.parent.view.record.GrowAnimRecording;

import java.io.IOException;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class  GrowAnimWebViewAPI implements Serializable{
    private GrowAnimRecording recording;
    private OnShareClickListener onClickShareListener;
    private OnAnimationEndListener onAnimationEndListener;
    private MediaPlayer peopleMediaPlayer;
    /**
     * Asset players still alive. The list is synchronized because completion callbacks remove
     * entries while script calls add them; each player removes and releases itself on completion
     * unless a destroy is in progress.
     */
    private List<MediaPlayer> mediaPlayers = Collections.synchronizedList(new ArrayList<MediaPlayer>());
    /**
     * True until the first playAudio call, which is the only point where the jumping text gets
     * stopped.
     */
    private boolean first = true;
    private JumpTextView jumpTextView;
    /**
     * Set while destroyMediaPlayer runs, so completion callbacks leave the list and its players to
     * it.
     */
    private boolean destroying=false;
    private IWXAPI wxApi;
    private OnClickPlayVideoListener onClickPlayVideoListener;
    private Activity mActivity;

    public void setRecording(GrowAnimRecording recording) {
        this.recording = recording;
    }

    @JavascriptInterface
    public void openRecordDialog() {
        if (recording != null) {
            recording.init();
        }
    }

    @JavascriptInterface
    public void openshare(String url) {
        if (onClickShareListener != null) {
            onClickShareListener.onShareClicked(url);
        }
    }

    public void setOnAnimationEndListener(OnAnimationEndListener onAnimationEndListener) {
        this.onAnimationEndListener = onAnimationEndListener;
    }

    @JavascriptInterface
    public void animationend() {
        if (onAnimationEndListener != null) {
            onAnimationEndListener.onAnimationEnd();
        }
    }

    @JavascriptInterface
    public void playVideo(String url) {
        LogUtils.i(url+"  playVideo");
        if (onClickPlayVideoListener != null) {
            onClickPlayVideoListener.onClickPlayVideo(url);
        }
    }

    public void setOnClickShareListener(OnShareClickListener onClickShareListener) {
        this.onClickShareListener = onClickShareListener;
    }

    public void setOnClickPlayVideoListener(OnClickPlayVideoListener onClickPlayVideoListener) {
        this.onClickPlayVideoListener = onClickPlayVideoListener;
    }

    @JavascriptInterface
    public void tobuy(String url) {
        // Scans the installed package names for the Taobao app, stopping at the first match.
        List<PackageInfo> pInfo = mActivity.getPackageManager().getInstalledPackages(
                PackageManager.GET_UNINSTALLED_PACKAGES);
        boolean hasinstalltaobao=false;
        for(int i=0;i<pInfo.size();i++){
            if(pInfo.get(i).packageName.equals("com.taobao.taobao")){
                hasinstalltaobao=true;
                break;
            }
        }
        Intent intent = new Intent();
        intent.setAction("android.intent.action.VIEW");
        intent.addCategory(Intent.CATEGORY_BROWSABLE);
        // With the package set, the VIEW intent goes only to that app; otherwise any browsable
        // handler for the URL may take it.
        if(hasinstalltaobao)
            intent.setPackage("com.taobao.taobao");
        Uri content_url = Uri.parse(url);
        intent.setData(content_url);
        mActivity.startActivity(intent);
    }
    /**
     * Must be called before tobuy, which uses this activity for the package manager and to start
     * the intent.
     */
    public void setmActivity(Activity mActivity){
        this.mActivity=mActivity;
    }

    @JavascriptInterface
    public void playAudio(String url) {
        LogUtils.i(url+"  playAudio");
        // The first call stops the jumping text only when it is set and the url is non-empty, but
        // first is cleared either way, so no later call stops it.
        if(first ){
            if(jumpTextView!=null&& !TextUtils.isEmpty(url)){
                jumpTextView.stopJumpText();
            }
            first=false;
        }
        try {
            // A url containing neither scheme marker is taken as an asset name: for example
            // "a.mp3" opens grow_anim_music/a.mp3 on its own new player, which is added to
            // mediaPlayers before playback.
            if(!url.contains("http:") && !url.contains("https:")){
                final  MediaPlayer mMediaPlayer = new MediaPlayer();
                mediaPlayers.add(mMediaPlayer);
                mMediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener(){
                    @Override
                    public void onCompletion(MediaPlayer mp) {
                        if(!destroying) {
                            mediaPlayers.remove(mMediaPlayer);
                            mMediaPlayer.release();
                        }
                    }
                });
                mMediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
                AssetFileDescriptor fileDescriptor = AppApplication.getInstance().getAssets().openFd("grow_anim_music/" + url);
                mMediaPlayer.setDataSource(fileDescriptor.getFileDescriptor(),
                        fileDescriptor.getStartOffset(), fileDescriptor.getLength());
                // The descriptor can be closed as soon as setDataSource has taken its file
                // descriptor, offset and length.
                fileDescriptor.close();
                // prepare is synchronous, so this call waits until the clip is ready before start.
                mMediaPlayer.prepare();
                LogUtils.i(url+"  playAudio");
                mMediaPlayer.start();
                LogUtils.i(url+"  playAudio");
            }else{
                // Remote clips share one player: any earlier one is released first, so a new
                // remote clip cuts off the one still playing.
                if(peopleMediaPlayer!=null){
                    peopleMediaPlayer.release();
                }
                peopleMediaPlayer=new MediaPlayer();
                peopleMediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener(){
                    @Override
                    public void onCompletion(MediaPlayer mp) {
                        if(!destroying) {
                            peopleMediaPlayer.release();
                            peopleMediaPlayer = null;
                        }
                    }
                });
                peopleMediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);

                peopleMediaPlayer.setDataSource(url);
                peopleMediaPlayer.prepare();
                peopleMediaPlayer.setVolume(1,1);//设置播放声音
                peopleMediaPlayer.start();
            }

        }catch (IOException e){
            LogUtils.e(url+"  playAudio");
            e.printStackTrace();
        }

    }
    /**
     * destroying is cleared again at the end, so players created afterwards release themselves on
     * completion as usual.
     */
    public void destroyMediaPlayer(){
        destroying=true;
        // Iterating a synchronizedList needs a lock on the list itself; holding it also keeps
        // playAudio from adding a player during the loop.
        synchronized (mediaPlayers) {
            for(int i=0;i<mediaPlayers.size();i++){
                mediaPlayers.get(i).stop();
                mediaPlayers.get(i).release();
            }
            mediaPlayers.clear();
        }
        if(peopleMediaPlayer!=null){
            peopleMediaPlayer.release();
        }
        destroying=false;
    }


    public void setJumpTextView(JumpTextView jumpTextView) {
        this.jumpTextView = jumpTextView;
    }

    public interface OnClickPlayVideoListener{
        public void onClickPlayVideo(String url);
    }
    public interface OnShareClickListener {
        public void onShareClicked(String url);
    }

    public interface OnAnimationEndListener {
        public void onAnimationEnd();
    }
}

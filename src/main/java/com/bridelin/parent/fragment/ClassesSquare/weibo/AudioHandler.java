/*
 * Builds a clickable view for one audio clip and drives playback through the shared AudioInstance
 * singleton. getView inflates the layout and shows the clip length as minutes and seconds. If the
 * singleton is already playing this same clip, getView attaches a listener so the new view shows
 * the playback in progress. A click either starts playback with a listener that updates the icon,
 * status text, loading mark and counter, or stops the singleton. is_playing is per-handler state
 * that only those listener callbacks change.
 */
package com.bridelin.parent.fragment.ClassesSquare.weibo;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bridelin.parent.R;
import com.bridelin.parent.utils.ToastUtils;

public class AudioHandler{
    LayoutInflater mInflater;
    Activity mActivity;

    public interface OnPlayListener
    {
        void onPlay();
        void onStop();
    }
    OnPlayListener mOnPlayListener;


    /**
     * True while this handler's clip is the one playing; the click handler reads it to choose
     * between play and stop.
     */
    boolean is_playing=false;
    public void setOnPlayListener(OnPlayListener onPlayListener)
    {
        this.mOnPlayListener=onPlayListener;
    }

    String audio,count_str;
    int audio_second;
   public AudioHandler(Activity activity,OnPlayListener onPlayListener,String audio,String audio_second)
    {
        this.mOnPlayListener=onPlayListener;
        this.mInflater=activity.getLayoutInflater();
        this.audio=audio;
        // An empty duration string falls back to 2 seconds; any other text goes through
        // Integer.parseInt.
        this.audio_second=audio_second.equals("")?2:Integer.parseInt(audio_second);
        mActivity=activity;
    }

    public AudioHandler(Activity activity,String audio,String audio_second)
    {
        this.mInflater=activity.getLayoutInflater();
        this.audio=audio;
        this.audio_second=audio_second.equals("")?2:Integer.parseInt(audio_second);
        mActivity=activity;
    }

    AudioInstance audioInstance;
    /**
     * Splits seconds into whole minutes and a two-digit remainder, e.g. 125 gives minute 2 and sec
     * 5, so "2:05"; 0 gives "0:00". Minutes are not padded.
     */
    public String getSurplus(int second)
    {
        String res="";
        int sy=second;
        int minute=sy/60;
        res=res+minute+":";
        int sec=sy%60;
       return res=res+(sec<10?"0"+sec:(""+sec));
    }
    public View getView()
    {
        View view=mInflater.inflate(R.layout.frame_audio,null);
        // The instance is process-wide, so every handler shares one player and its single listener
        // slot.
        audioInstance=AudioInstance.getInstance();

        ImageView iv_hadler=(ImageView)view.findViewById(R.id.iv_handler);

        TextView tv_status=(TextView)view.findViewById(R.id.tv_status);
        TextView tv_minute=(TextView)view.findViewById(R.id.tv_minute);

        tv_status.setText("播放");
        tv_minute.setText(getSurplus(audio_second));

        // getPlayingAudio is non-null only while playing, so this matches when a view is rebuilt
        // for the clip already playing; the counter shows 0:00 until the next tick.
        if(audioInstance.getPlayingAudio()!=null&&audioInstance.getPlayingAudio().equals(audio))
        {
            is_playing=true;
            iv_hadler.setImageResource(R.drawable.icon_clazz_square_stop);
            tv_status.setText("停止播放");
            tv_minute.setText(getSurplus(0));
            // Replaces the singleton's current listener, so only this newest view receives further
            // callbacks.
            audioInstance.setListener(new AudioInstance.AudioListener() {
                @Override
                public void onPlay() {

                    mOnPlayListener.onPlay();
                    view.findViewById(R.id.lt_mark).setVisibility(View.GONE);
                    iv_hadler.setImageResource(R.drawable.icon_clazz_square_stop);
                    tv_status.setText("停止播放");
                    tv_minute.setText(getSurplus(audioInstance.play_second));
                }

                @Override
                public void onStop() {
                    is_playing=false;
                    mOnPlayListener.onStop();
                    tv_status.setText("播放");
                    tv_minute.setText(getSurplus(audio_second));
                    iv_hadler.setImageResource(R.drawable.icon_clazz_square_audio_play);
                }

                @Override
                public void onError() {

                }

                @Override
                public void onPlaying(int second) {
                    tv_status.setText("停止播放");
                    tv_minute.setText(getSurplus(second));
                }

                @Override
                public void onLoading() {
                    view.findViewById(R.id.lt_mark).setVisibility(View.VISIBLE);
                }
            });
        }
        // The whole view is the play/stop toggle.
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(!is_playing)
                    audioInstance.play(audio, new AudioInstance.AudioListener() {
                        @Override
                        public void onPlay() {
                            mOnPlayListener.onPlay();
                            view.findViewById(R.id.lt_mark).setVisibility(View.GONE);
                            iv_hadler.setImageResource(R.drawable.icon_clazz_square_stop);
                            is_playing=true;
                            tv_status.setText("停止播放");
                            // Playback has just started, so the counter restarts at 0:00 instead
                            // of showing the full length.
                            tv_minute.setText(getSurplus(0));
                        }

                        @Override
                        public void onStop() {
                            mOnPlayListener.onStop();
                            is_playing=false;
                            tv_status.setText("播放");
                            tv_minute.setText(getSurplus(audio_second));
                            iv_hadler.setImageResource(R.drawable.icon_clazz_square_audio_play);
                        }

                        @Override
                        public void onError() {
                            // On failure the loading mark is hidden, a toast is shown and the idle
                            // icon, status text and full duration are restored.
                            view.findViewById(R.id.lt_mark).setVisibility(View.GONE);
                            ToastUtils.showShortToast(mActivity,"语音路径错误，无法播放");
                            is_playing=false;
                            tv_status.setText("播放");
                            tv_minute.setText(getSurplus(audio_second));
                            iv_hadler.setImageResource(R.drawable.icon_clazz_square_audio_play);
                        }

                        @Override
                        public void onPlaying(int second) {
                            tv_status.setText("停止播放");
                            tv_minute.setText(getSurplus(second));
                        }

                        @Override
                        public void onLoading() {
                            view.findViewById(R.id.lt_mark).setVisibility(View.VISIBLE);
                        }
                    });
                else
                    audioInstance.stop();
            }
        });

        return view;
    }
    /**
     * Stops whatever the singleton is playing, not just this clip; audioInstance is assigned only
     * in getView, so getView must run first.
     */
    public void stop()
    {
        audioInstance.stop();
    }

}

/*
 * Feeds a RecyclerView of growth-record entries. getItemViewType picks one of four row layouts for
 * each entry from its is_comment flag and which fields are filled, and onCreateViewHolder and
 * onBindViewHolder build and fill the matching holder. Rows get text, up to three images loaded
 * through ImgLoadUtil, star icons from a score string, and audio playback. All audio rows share
 * one MediaPlayer owned by the adapter. Each bind of an audio row rebuilds that player from the
 * row's URL, so it holds the audio of the most recently bound audio row. Play taps toggle the
 * shared isPlay flag and post messages to a Handler, which updates whichever play button and time
 * view the last tap stored in txt_play and txt_time.
 */
package com.bridelin.parent.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Handler;
import android.os.Message;
import androidx.collection.LruCache;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.android.volley.toolbox.ImageLoader;
import com.apkfuns.logutils.LogUtils;
import com.bridelin.parent.R;
import com.bridelin.parent.mode.grow.GrowListMode;
import com.bridelin.parent.mode.grow.StarMode;
import com.bridelin.parent.utils.CommonUtil;
import com.bridelin.parent.utils.ImgLoadUtil;
import com.bridelin.parent.utils.RuleUtil;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.TimerTask;

/**
 * The adapter is also the click listener set on every inflated row of types 0 to 3, and it
 * forwards taps to the registered OnRecyclerViewItemClickListener.
 */
public class GrowListAdapter extends RecyclerView.Adapter implements View.OnClickListener {

    /**
     * These values are returned by getItemViewType and switched on in onCreateViewHolder. The
     * value -1 has no constant and stands for an empty placeholder row.
     */
    public static final int ITEM_TYPE1 = 0;
    public static final int ITEM_TYPE2 = 1;
    public static final int ITEM_TYPE3 = 2;
    public static final int ITEM_TYPE4 = 3;
    /**
     * These are Handler message codes. PLAY_RECORD sets the play drawable and is sent when
     * playback pauses or completes. PAUSE_RECORD sets the stop drawable and is sent when playback
     * starts.
     */
    public static final int SEEK_NUM = 0;
    public static final int PLAY_RECORD = 1;
    public static final int PAUSE_RECORD = 2;

    private Context context;
    private View headView;
    /**
     * A single player is shared by every audio row. initMedia replaces it, and it is null after a
     * failed prepare or after stop.
     */
    private MediaPlayer mediaPlayer;
    private List<GrowListMode> list;
    private List<String> imgUrls;
    private List<String> pathList;
    /**
     * This is the URL that initMedia reads. initRecord sets it just before calling initMedia, and
     * completion reuses it when it rebuilds the player.
     */
    private String strUrl;
    private TextView txt_title;
    /**
     * handleMessage writes to these two views. Each play tap reassigns them from the tapped row's
     * holder, so UI updates go to the row that was last tapped.
     */
    private TextView txt_time;
    private TextView txt_play;
    /**
     * getItemViewType uses this as scratch storage for the entry it is classifying.
     */
    private GrowListMode growListMode;
    /**
     * This flag is shared by all rows, not kept per row. initMedia and the completion listener
     * reset it to false.
     */
    private boolean isPlay = false;
    private int currentPosition;
    /**
     * This must be set before any row can be tapped, because onClick calls it without a null
     * check.
     */
    OnRecyclerViewItemClickListener listener = null;
    private TimerTask timerTask = null;
    /**
     * handleMessage writes the duration text only while this is false.
     */
    private boolean isSetTime = false;

    /**
     * The list reference is kept, not copied, so getItemCount and binding read the caller's list
     * directly.
     */
    public GrowListAdapter(List<GrowListMode> list, Context context) {
        this.list = list;
        this.context = context;
    }

    public void setOnRecyclerViewItemClickListener(OnRecyclerViewItemClickListener listener) {
        this.listener = listener;
    }

    public void onClick(View view) {
        // Reports the position that onBindViewHolder stored in the tapped row's tag.
        listener.onItemClick(view, (Integer) view.getTag());
    }

    /**
     * i is the type returned by getItemViewType. Types 0 to 3 get full-width, wrap-height layout
     * params and the adapter as click listener. The -1 placeholder is a bare View with neither, so
     * it ignores taps. The default branch inflates the content layout without params or a
     * listener.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // View.inflate with a null root drops the XML root's layout attributes, so explicit params
        // are set on each inflated row.
        ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        RecyclerView.ViewHolder viewHolder = null;
        switch (i) {
            case ITEM_TYPE1:
                View view = View.inflate(this.context, R.layout.view_fram_one_star_my, null);
                view.setLayoutParams(layoutParams);
                view.setOnClickListener(this);
                viewHolder = new ViewHolderType1(view);
                break;
            case ITEM_TYPE2:
                view = View.inflate(this.context, R.layout.view_fram_one_img, null);
                view.setLayoutParams(layoutParams);
                view.setOnClickListener(this);
                viewHolder = new ViewHolderType2(view);
                break;
            case ITEM_TYPE3:
                view = View.inflate(this.context, R.layout.view_fram_one_record, null);
                view.setLayoutParams(layoutParams);
                view.setOnClickListener(this);
                viewHolder = new ViewHolderType3(view);
                break;
            case ITEM_TYPE4:
                view = View.inflate(this.context, R.layout.view_fram_one_content, null);
                view.setLayoutParams(layoutParams);
                view.setOnClickListener(this);
                viewHolder = new ViewHolderType4(view);
                break;
            case -1:
                viewHolder = new ViewHolderType5(new View(this.context));
                break;
            default:
                view = View.inflate(this.context, R.layout.view_fram_one_content, null);
                viewHolder = new ViewHolderType4(view);
                break;
        }
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        currentPosition = position;
        GrowListMode mGrowListMode = this.list.get(position);
        if (holder != null) {
            holder.itemView.setTag(position);
            if (holder instanceof ViewHolderType1) {
                showHolder1(position, mGrowListMode, ((ViewHolderType1) holder));
            } else if (holder instanceof ViewHolderType2) {
                showHolder2(mGrowListMode, (ViewHolderType2) holder);
            } else if (holder instanceof ViewHolderType3) {
                showHolder3(mGrowListMode, (ViewHolderType3) holder);
            } else if (holder instanceof ViewHolderType4) {
                showHolder4(mGrowListMode, (ViewHolderType4) holder);
            }
        }
    }


    @Override
    public int getItemViewType(int position) {
        growListMode = this.list.get(position);
        if (CommonUtil.strNotEmpty(growListMode.getIs_comment())) {
            switch (growListMode.getIs_comment()) {
                case "1":
                    if (CommonUtil.strNotEmpty(growListMode.getComments()) || CommonUtil.listNotEmpty(growListMode.getStar())) {
                        if (CommonUtil.listNotEmpty(growListMode.getStar())) {
                            return ITEM_TYPE1;
                        } else if (CommonUtil.strNotEmpty(growListMode.getComments())) {
                            return ITEM_TYPE1;
                        }
                    } else {
                        LogUtils.i("无意义");
                    }
                    break;
                case "0":
                    if (CommonUtil.strNotEmpty(growListMode.getThumbs())) {
                        return ITEM_TYPE2;
                    } else if (CommonUtil.strNotEmpty(growListMode.getAudio())) {
                        return ITEM_TYPE3;
                    } else if (CommonUtil.strNotEmpty(growListMode.getContent())) {
                        return ITEM_TYPE4;
                    } else {
                        LogUtils.i("无意义");
                    }
                    break;
                default:
                    LogUtils.i("Is_comment不存在");
                    break;
            }
        }
        return -1;
    }

    @Override
    public int getItemCount() {
        return this.list.size();
    }

    /**
     * When is_task is "1", the title gets a fixed suffix and the subtitle shows the entry title.
     * The body shows comments for is_comment "1" and content otherwise. getIs_comment is non-empty
     * here, because type 3 is only returned after that check.
     */
    private void showHolder4(GrowListMode mGrowListMode, ViewHolderType4 holder4) {
        if ("1".equals(mGrowListMode.getIs_task())) {
            holder4.txt_title.setText(mGrowListMode.getCreate_time() + " 完成作业");
            holder4.txt_stitle.setText(mGrowListMode.getTitle());
        } else {
            holder4.txt_title.setText(mGrowListMode.getCreate_time());
        }
        if (mGrowListMode.getIs_comment().equals("1")) {
            holder4.txt_Allcontent.setText(mGrowListMode.getComments());
        } else {
            holder4.txt_Allcontent.setText(mGrowListMode.getContent());
        }

    }

    /**
     * The progress is reset to 0 out of a maximum of 100 on every bind. This happens because
     * holders are recycled and the bar would otherwise keep an old value.
     */
    private void showHolder3(GrowListMode mGrowListMode, ViewHolderType3 holder3) {
        holder3.seekBar.setMax(100);
        setSeekBar(0, holder3.seekBar);
        if ("1".equals(mGrowListMode.getIs_task())) {
            holder3.txt_title.setText(mGrowListMode.getCreate_time() + " 完成作业");
        } else {
            holder3.txt_title.setText(mGrowListMode.getCreate_time());
        }
        // getContent may be null here.
        if (CommonUtil.strNotEmpty(mGrowListMode.getContent())) {
            holder3.txt_record_content.setText(mGrowListMode.getContent());
        }
        holder3.txt_content.setText(mGrowListMode.getTitle());
        holder3.txt_name.setText(mGrowListMode.getCreate_name());
        // The audio name is appended to a fixed host prefix. Each bind of an audio row prepares
        // the shared player synchronously on the binding thread and replaces whatever it held
        // before.
        initRecord("http://img.obviro.com/" + mGrowListMode.getAudio(), holder3, holder3.seekBar);
    }

    /**
     * The image row can also carry audio. In that case initRecord gets a null SeekBar, because
     * this layout has none.
     */
    private void showHolder2(GrowListMode mGrowListMode, ViewHolderType2 holder2) {
        holder2.txt_title.setText(mGrowListMode.getTitle());
        holder2.txt_content.setText(mGrowListMode.getContent());
        holder2.txt_name.setText(mGrowListMode.getCreate_name());
        // An image count is appended only above three, since setImgs shows at most three. For
        // example, five thumbs give the create time, a space, "5" and a fixed suffix.
        if (RuleUtil.getJsonList(mGrowListMode.getThumbs()).size() > 3) {
            holder2.txt_time.setText(mGrowListMode.getCreate_time() + " " + RuleUtil.getJsonList(mGrowListMode.getThumbs()).size() + "图");
        } else {
            holder2.txt_time.setText(mGrowListMode.getCreate_time());
        }
        // The thumbs JSON string is passed as is, and setImgs parses it again to choose the
        // layout.
        setImgs(mGrowListMode.getThumbs(), holder2);
        if (CommonUtil.strNotEmpty(mGrowListMode.getAudio())) {
            initRecord("http://img.obviro.com/" + mGrowListMode.getAudio(), holder2, null);
        }
    }

    /**
     * With a subject name, the title becomes the create time, two spaces and the subject.
     */
    private void showHolder1(int position, GrowListMode mGrowListMode, ViewHolderType1 ViewHolderType1) {
        if (CommonUtil.strNotEmpty(this.list.get(position).getSubject_name())) {
            ViewHolderType1.txt_title.setText(mGrowListMode.getCreate_time() + "  " + mGrowListMode.getSubject_name());
        } else {
            ViewHolderType1.txt_title.setText(mGrowListMode.getCreate_time());
        }
        if (CommonUtil.strNotEmpty(mGrowListMode.getComments())) {
            ViewHolderType1.txt_comments.setText(mGrowListMode.getComments());
        }
        ViewHolderType1.txt_content.setText(mGrowListMode.getTitle());
        ViewHolderType1.txt_name.setText(mGrowListMode.getCreate_name());

        // Each iteration overwrites the same two text views and three star views, so only the last
        // StarMode stays visible. With two entries, the second one's type, count and score are
        // shown. A null list skips the loop.
        List<StarMode> starModeList = mGrowListMode.getStar();
        for (int i = 0; starModeList != null && i < starModeList.size(); i++) {
            ViewHolderType1.txt_title2.setText(starModeList.get(i).getType());
            ViewHolderType1.txt_content2.setText("X" + starModeList.get(i).getCount());
            setStar(starModeList.get(i).getScore(), ViewHolderType1);
        }
    }

    /**
     * This is the holder for the -1 placeholder, which has no views to bind.
     */
    class ViewHolderType5 extends RecyclerView.ViewHolder {
        public ViewHolderType5(View itemView) {
            super(itemView);
        }
    }

    /**
     * Views come from the content layout. showHolder4 fills only txt_title, txt_stitle and
     * txt_Allcontent.
     */
    class ViewHolderType4 extends RecyclerView.ViewHolder {

        private TextView txt_name;
        private TextView txt_title;
        private TextView txt_content;
        private TextView txt_Allcontent;
        private TextView txt_stitle;

        public ViewHolderType4(View itemView) {
            super(itemView);
            txt_name = (TextView) itemView.findViewById(R.id.txt_name);
            txt_title = (TextView) itemView.findViewById(R.id.txt_title);
            txt_content = (TextView) itemView.findViewById(R.id.txt_content);
            txt_Allcontent = (TextView) itemView.findViewById(R.id.txt_Allcontent);
            txt_stitle = (TextView) itemView.findViewById(R.id.txt_stitle);
        }
    }

    /**
     * Views come from the record layout. initRecord wires txt_play, and it also hands txt_time to
     * the Handler when a play tap happens.
     */
    class ViewHolderType3 extends RecyclerView.ViewHolder {
        private SeekBar seekBar;
        private LinearLayout lineAll;
        private LinearLayout lineRight;
        private LinearLayout lineRecord;
        private TextView txt_play;
        private TextView txt_time;
        private TextView txt_record_content;
        private TextView txt_title;
        private TextView txt_content;
        private TextView txt_name;

        public ViewHolderType3(View itemView) {
            super(itemView);
            seekBar = (SeekBar) itemView.findViewById(R.id.seekBar);
            txt_play = (TextView) itemView.findViewById(R.id.txt_play);
            txt_time = (TextView) itemView.findViewById(R.id.txt_time);
            txt_record_content = (TextView) itemView.findViewById(R.id.txt_record_content);
            txt_title = (TextView) itemView.findViewById(R.id.txt_title);
            txt_content = (TextView) itemView.findViewById(R.id.txt_content);
            txt_name = (TextView) itemView.findViewById(R.id.txt_name);
        }
    }

    /**
     * xt_Recordtime receives R.id.txt_Recordtime. initRecord uses it as the time view for this
     * row's playback. The four ImageViews and lineRight are shown or hidden by setImgs.
     */
    class ViewHolderType2 extends RecyclerView.ViewHolder {

        private TextView txt_time;
        private TextView txt_title;
        private TextView txt_content;
        private TextView txt_play;
        private TextView txt_Recordtime;
        private TextView xt_Recordtime;
        private TextView txt_name;

        private ImageView imageOne;
        private ImageView imageTwo;
        private ImageView imageThree;
        private ImageView imageFour;

        private LinearLayout lineRecord;
        private LinearLayout lineAll;
        private LinearLayout lineRight;

        public ViewHolderType2(View itemView) {
            super(itemView);
            txt_time = (TextView) itemView.findViewById(R.id.txt_time);
            txt_title = (TextView) itemView.findViewById(R.id.txt_title);
            txt_content = (TextView) itemView.findViewById(R.id.txt_content);
            txt_play = (TextView) itemView.findViewById(R.id.txt_play);
            xt_Recordtime = (TextView) itemView.findViewById(R.id.txt_Recordtime);
            txt_name = (TextView) itemView.findViewById(R.id.txt_name);

            imageOne = (ImageView) itemView.findViewById(R.id.imageOne);
            imageTwo = (ImageView) itemView.findViewById(R.id.imageTwo);
            imageThree = (ImageView) itemView.findViewById(R.id.imageThree);
            imageFour = (ImageView) itemView.findViewById(R.id.imageFour);

            lineRecord = (LinearLayout) itemView.findViewById(R.id.lineRecord);
            lineAll = (LinearLayout) itemView.findViewById(R.id.lineAll);
            lineRight = (LinearLayout) itemView.findViewById(R.id.lineRight);
        }
    }

    /**
     * txt_comments is looked up by R.id.comments. setStar paints the three txt_star views.
     */
    class ViewHolderType1 extends RecyclerView.ViewHolder {

        TextView txt_title;
        TextView txt_content;
        TextView txt_stitle;
        TextView txt_comments;
        TextView txt_title2;
        TextView txt_content2;
        TextView txt_name;

        TextView txt_starOne;
        TextView txt_starTwo;
        TextView txt_starThree;

        public ViewHolderType1(View itemView) {
            super(itemView);
            txt_name = (TextView) itemView.findViewById(R.id.txt_name);
            txt_title = (TextView) itemView.findViewById(R.id.txt_title);
            txt_content = (TextView) itemView.findViewById(R.id.txt_content);
            txt_comments = (TextView) itemView.findViewById(R.id.comments);
            txt_stitle = (TextView) itemView.findViewById(R.id.txt_stitle);
            txt_title2 = (TextView) itemView.findViewById(R.id.txt_title2);
            txt_content2 = (TextView) itemView.findViewById(R.id.txt_content2);
            txt_starOne = (TextView) itemView.findViewById(R.id.txt_starOne);
            txt_starTwo = (TextView) itemView.findViewById(R.id.txt_starTwo);
            txt_starThree = (TextView) itemView.findViewById(R.id.txt_starThree);
        }
    }


    /**
     * Besides setting the progress, this also forces the bar visible.
     */
    public void setSeekBar(int item, SeekBar seekBar) {
        seekBar.setProgress(item);
        seekBar.setVisibility(View.VISIBLE);
    }

    /*bar播放录音*/
    public void initRecord(String url, Object holder2, final SeekBar seekBar) {
        // The holder must be a ViewHolderType3 or a ViewHolderType2. holder3 is set only for the
        // record row, and holder4 is set for every other holder. The seekBar is null when the
        // caller is an image row.
        final ViewHolderType3 holder3 = (ViewHolderType3) (holder2 instanceof ViewHolderType3 ? (ViewHolderType3) holder2 : null);
        final ViewHolderType2 holder4 = (ViewHolderType2) (holder2 instanceof ViewHolderType3 ? null : (ViewHolderType2) holder2);
        // strUrl must be assigned before initMedia runs, because initMedia reads the field and not
        // a parameter.
        strUrl = url;
        if (CommonUtil.strNotEmpty(strUrl)) {
            if (holder2 instanceof ViewHolderType3) {
                ViewHolderType3 type = ((ViewHolderType3) holder2);
            }
            // The player is built first, and completion then attaches its listener to that new
            // instance. If prepare failed, mediaPlayer is null and completion attaches nothing.
            initMedia();
            completion();
        }

        if (holder3 != null) {
            // The tap first points the shared txt_play and txt_time at this row, so queued Handler
            // messages update it. Because isPlay is shared, tapping another row while something
            // plays takes the pause branch. The icon messages are queued, so they apply after this
            // handler returns.
            holder3.txt_play.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    txt_play = holder3.txt_play;
                    txt_time = holder3.txt_time;
                    if (isPlay) {
                        isPlay = false;
                        // PLAY_RECORD restores the play drawable while the player is paused.
                        handler.sendEmptyMessage(PLAY_RECORD);
                        pause();
                    } else {
                        // The timer task runs before isPlay and start() so it sees the player's
                        // state at the moment of the tap.
                        initTimerTask(seekBar);
                        isPlay = true;
                        handler.sendEmptyMessage(PAUSE_RECORD);
                        play();
                    }
                }
            });
        } else {
            // This is the image-row version of the same toggle. It uses xt_Recordtime as the time
            // view and passes the null seekBar on to initTimerTask.
            holder4.txt_play.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    txt_play = holder4.txt_play;
                    txt_time = holder4.xt_Recordtime;
                    if (isPlay) {
                        isPlay = false;
                        handler.sendEmptyMessage(PLAY_RECORD);
                        pause();
                    } else {
                        initTimerTask(seekBar);
                        isPlay = true;
                        handler.sendEmptyMessage(PAUSE_RECORD);
                        play();
                    }
                }
            });
        }
    }


    /**
     * The no-argument Handler constructor binds to the Looper of the thread that creates the
     * adapter, and messages are handled on that thread.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SEEK_NUM:
                    // The duration is in milliseconds and is shown as duration / 3600 followed by
                    // an apostrophe. For example, 7200 gives "2'". SEEK_NUM is only posted from
                    // the tap handlers, after txt_time has been assigned.
                    int position = mediaPlayer.getCurrentPosition();
                    int duration = mediaPlayer.getDuration();
                    if (!isSetTime) {
                        txt_time.setText(String.valueOf(duration / 3600) + "'");
                    }
                    break;
                case PLAY_RECORD:
                    // Both icon cases write to the txt_play stored by the last tap. Completion
                    // also sends PLAY_RECORD, which can only happen after a tap has started
                    // playback.
                    txt_play.setBackgroundResource(R.drawable.btn_play);
                    break;
                case PAUSE_RECORD:
                    txt_play.setBackgroundResource(R.drawable.btn_stop);
                    break;
                default:
                    break;
            }
        }
    };

    /*监听播放结束*/
    public void completion() {
        // The listener is attached to the current player instance only. It does nothing when the
        // player is null.
        if (mediaPlayer != null) {
            mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                public void onCompletion(MediaPlayer arg0) {
                    LogUtils.i("播放完毕");
                    // The player is rebuilt from strUrl, which is the most recently bound row's
                    // URL. completion is then called again, because the listener belonged to the
                    // released instance.
                    initMedia();
                    completion();
                    isPlay = false;
                    handler.sendEmptyMessage(PLAY_RECORD);
                }
            });
        }
    }

    /*准备播放*/
    private void initMedia() {
        // isPlay is cleared before the old player is released, so the next tap always starts
        // playback.
        isPlay = false;
        if (mediaPlayer != null) {
            // The previous instance is released before it is replaced, so only one native player
            // is alive at a time.
            mediaPlayer.release();
        }
        mediaPlayer = new MediaPlayer();
        mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
        // prepare() is the synchronous form, so this returns only once the source is ready or has
        // failed. Every failure is printed and the player is released, leaving mediaPlayer null.
        try {
            mediaPlayer.reset();
            mediaPlayer.setDataSource(strUrl);
            mediaPlayer.prepare();
            return;
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        } catch (SecurityException e) {
            e.printStackTrace();
        } catch (IllegalStateException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
        // This is reached only after one of the catch blocks has run.
        mediaPlayer.release();
        mediaPlayer = null;
    }

    /* 开始播放 */
    public void play() {
        // play and pause do nothing without a prepared player.
        if (mediaPlayer != null) {
            mediaPlayer.start();
        }
    }

    /* 暂停播放 */
    public void pause() {
        if (mediaPlayer != null) {
            mediaPlayer.pause();
        }
    }

    /* 停止播放 */
    public void stop() {
        // After stop, play and pause do nothing until initMedia builds a new player.
        if (mediaPlayer != null) {
            mediaPlayer.stop();
            mediaPlayer.release();
            mediaPlayer = null;
        }
    }


    /**
     * This is a Volley ImageCache keyed by URL. The LruCache limit is 10485760, and since sizeOf
     * returns bytes, the limit is in bytes. Entries are evicted least recently used first once the
     * total exceeds it.
     */
    public class BitmapCache implements ImageLoader.ImageCache {
        private LruCache<String, Bitmap> mCache;

        public BitmapCache() {
            int maxSize = 10 * 1024 * 1024;
            mCache = new LruCache<String, Bitmap>(maxSize) {
                @Override
                protected int sizeOf(String key, Bitmap bitmap) {
                    // For example, a 100×100 ARGB_8888 bitmap has 400 row bytes times 100 rows,
                    // which is 40000 bytes charged against the limit.
                    return bitmap.getRowBytes() * bitmap.getHeight();
                }
            };
        }

        @Override
        public Bitmap getBitmap(String url) {
            return mCache.get(url);
        }

        @Override
        public void putBitmap(String url, Bitmap bitmap) {
            mCache.put(url, bitmap);
        }
    }

    /**
     * title is the thumbs JSON string and is parsed into image paths. An empty or null list
     * changes nothing. One path shows only imageOne and hides the right column. Two paths use
     * imageOne and imageFour with the right column shown. Three or more paths show the first three
     * and ignore the rest.
     */
    public void setImgs(String title, ViewHolderType2 holder) {
        pathList = new ArrayList<String>();
        pathList = RuleUtil.getJsonList(title);
        if (CommonUtil.listNotEmpty(pathList)) {
            switch (pathList.size()) {
                case 1:
                    // Each path is appended to the same fixed host prefix that is used for audio.
                    ImgLoadUtil.setImgUrl("http://img.obviro.com/" + pathList.get(0), holder.imageOne);
                    holder.imageOne.setVisibility(View.VISIBLE);
                    holder.imageTwo.setVisibility(View.GONE);
                    holder.imageThree.setVisibility(View.GONE);
                    holder.imageFour.setVisibility(View.GONE);
                    holder.lineRight.setVisibility(View.GONE);
                    break;
                case 2:
                    ImgLoadUtil.setImgUrl("http://img.obviro.com/" + pathList.get(0), holder.imageOne);
                    ImgLoadUtil.setImgUrl("http://img.obviro.com/" + pathList.get(1), holder.imageFour);
                    holder.imageOne.setVisibility(View.VISIBLE);
                    holder.imageTwo.setVisibility(View.GONE);
                    holder.imageThree.setVisibility(View.GONE);
                    holder.imageFour.setVisibility(View.VISIBLE);
                    holder.lineRight.setVisibility(View.VISIBLE);
                    break;
                default:
                    ImgLoadUtil.setImgUrl("http://img.obviro.com/" + pathList.get(0), holder.imageOne);
                    ImgLoadUtil.setImgUrl("http://img.obviro.com/" + pathList.get(1), holder.imageTwo);
                    ImgLoadUtil.setImgUrl("http://img.obviro.com/" + pathList.get(2), holder.imageThree);
                    holder.imageOne.setVisibility(View.VISIBLE);
                    holder.imageTwo.setVisibility(View.VISIBLE);
                    holder.imageThree.setVisibility(View.VISIBLE);
                    holder.imageFour.setVisibility(View.GONE);
                    holder.lineRight.setVisibility(View.VISIBLE);
                    break;
            }
        }
    }

    /**
     * The task is not scheduled on a Timer. run() is called once, directly on the caller's thread,
     * so each play tap posts at most one SEEK_NUM. It posts only if the player is already playing
     * and the bar is not pressed.
     */
    public void initTimerTask(final SeekBar seekBar) {
        timerTask = new TimerTask() {
            @Override
            public void run() {
                if (mediaPlayer != null) {
                    if (mediaPlayer.isPlaying() && !seekBar.isPressed() && handler != null) {
                        handler.sendEmptyMessage(SEEK_NUM);
                    }
                }
            }
        };
        timerTask.run();
    }

    /**
     * The score string is cut at its first ".0", so "2.0" becomes "2". It is then mapped to
     * half-star steps 0 to 6, which is the score times two. Unmatched strings map to -1 and leave
     * the icons unchanged. A null score throws inside the try block, the exception is printed, and
     * nothing is painted.
     */
    public void setStar(String item, ViewHolderType1 ViewHolderType1) {
        int i = 0;
        String mNum = item;
        try {
            if (mNum.contains(".0")) {
                mNum = mNum.substring(0, mNum.indexOf(".0"));
            }
            switch (mNum) {
                case "0":
                    i = 0;
                    break;
                case "1":
                    i = 2;
                    break;
                case "2":
                    i = 4;
                    break;
                case "3":
                    i = 6;
                    break;
                case "0.5":
                    i = 1;
                    break;
                case "1.5":
                    i = 3;
                    break;
                case "2.5":
                    i = 5;
                    break;
                default:
                    i = -1;
            }

            // Each half step moves one view from iconfont_startrans to iconfont_star to
            // iconfont_starhalftrans, starting at txt_starThree. For example, "1.5" gives step 3:
            // starOne shows iconfont_startrans, starTwo shows iconfont_star and starThree shows
            // iconfont_starhalftrans.
            switch (i) {
                case 0:
                    ViewHolderType1.txt_starOne.setBackgroundResource(R.drawable.iconfont_startrans);
                    ViewHolderType1.txt_starTwo.setBackgroundResource(R.drawable.iconfont_startrans);
                    ViewHolderType1.txt_starThree.setBackgroundResource(R.drawable.iconfont_startrans);
                    break;
                case 1:
                    ViewHolderType1.txt_starOne.setBackgroundResource(R.drawable.iconfont_startrans);
                    ViewHolderType1.txt_starTwo.setBackgroundResource(R.drawable.iconfont_startrans);
                    ViewHolderType1.txt_starThree.setBackgroundResource(R.drawable.iconfont_star);
                    break;
                case 2:
                    ViewHolderType1.txt_starOne.setBackgroundResource(R.drawable.iconfont_startrans);
                    ViewHolderType1.txt_starTwo.setBackgroundResource(R.drawable.iconfont_startrans);
                    ViewHolderType1.txt_starThree.setBackgroundResource(R.drawable.iconfont_starhalftrans);
                    break;
                case 3:
                    ViewHolderType1.txt_starOne.setBackgroundResource(R.drawable.iconfont_startrans);
                    ViewHolderType1.txt_starTwo.setBackgroundResource(R.drawable.iconfont_star);
                    ViewHolderType1.txt_starThree.setBackgroundResource(R.drawable.iconfont_starhalftrans);
                    break;
                case 4:
                    ViewHolderType1.txt_starOne.setBackgroundResource(R.drawable.iconfont_startrans);
                    ViewHolderType1.txt_starTwo.setBackgroundResource(R.drawable.iconfont_starhalftrans);
                    ViewHolderType1.txt_starThree.setBackgroundResource(R.drawable.iconfont_starhalftrans);
                    break;
                case 5:
                    ViewHolderType1.txt_starOne.setBackgroundResource(R.drawable.iconfont_star);
                    ViewHolderType1.txt_starTwo.setBackgroundResource(R.drawable.iconfont_starhalftrans);
                    ViewHolderType1.txt_starThree.setBackgroundResource(R.drawable.iconfont_starhalftrans);
                    break;
                case 6:
                    ViewHolderType1.txt_starOne.setBackgroundResource(R.drawable.iconfont_starhalftrans);
                    ViewHolderType1.txt_starTwo.setBackgroundResource(R.drawable.iconfont_starhalftrans);
                    ViewHolderType1.txt_starThree.setBackgroundResource(R.drawable.iconfont_starhalftrans);
                    break;
                default:
                    break;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * position is the adapter position that onBindViewHolder stored in the tapped row's tag.
     */
    public interface OnRecyclerViewItemClickListener {
        public void onItemClick(View v, int position);
    }

    public interface HolderInterface {
        public void addListener(View.OnClickListener listener);

        public void setRecordIvisible(boolean type);
    }
}

/*
 * Binds the views of the activity_play_video layout to typed, non-null fields so callers avoid
 * repeated id lookups. Either inflate method inflates the layout and hands the root to bind. bind
 * looks up each required child by id in a fixed order and builds the binding only when all are
 * found; otherwise it throws, naming the first missing id. The root must be a ConstraintLayout,
 * and it serves both as getRoot() and as clVideoContent.
 */
package com.obviro.parent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.exoplayer2.ui.PlayerView;
import com.obviro.parent.R;

/**
 * Instances exist only through bind, so every public field refers to a view found in the same
 * inflated tree.
 */
public final class ActivityPlayVideoBinding implements ViewBinding {
    /**
     * Kept private and exposed through getRoot, as ViewBinding requires; it is the same object as
     * clVideoContent.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView btSwitch;

    @NonNull
    public final ConstraintLayout clVideoContent;

    @NonNull
    public final ImageView exitPlay;

    @NonNull
    public final ImageView ivStartPause;

    @NonNull
    public final ImageView ivStartPlay;

    @NonNull
    public final LinearLayout llVideoController;

    @NonNull
    public final ProgressBar progressBarPlayVideo;

    @NonNull
    public final SeekBar sbVideoProgress;

    @NonNull
    public final TextView tvTimeCurrent;

    @NonNull
    public final TextView tvTimeTotal;

    @NonNull
    public final ImageView videoCover;

    @NonNull
    public final PlayerView videoView;

    /**
     * Private so that bind, which checks every view for null first, is the only way to build a
     * binding.
     */
    private ActivityPlayVideoBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView btSwitch,
            @NonNull ConstraintLayout clVideoContent, @NonNull ImageView exitPlay, @NonNull ImageView ivStartPause,
            @NonNull ImageView ivStartPlay, @NonNull LinearLayout llVideoController,
            @NonNull ProgressBar progressBarPlayVideo, @NonNull SeekBar sbVideoProgress,
            @NonNull TextView tvTimeCurrent, @NonNull TextView tvTimeTotal, @NonNull ImageView videoCover,
            @NonNull PlayerView videoView) {
        this.rootView = rootView;
        this.btSwitch = btSwitch;
        this.clVideoContent = clVideoContent;
        this.exitPlay = exitPlay;
        this.ivStartPause = ivStartPause;
        this.ivStartPlay = ivStartPlay;
        this.llVideoController = llVideoController;
        this.progressBarPlayVideo = progressBarPlayVideo;
        this.sbVideoProgress = sbVideoProgress;
        this.tvTimeCurrent = tvTimeCurrent;
        this.tvTimeTotal = tvTimeTotal;
        this.videoCover = videoCover;
        this.videoView = videoView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityPlayVideoBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent, so the root gets no layout params from a container and is not
        // attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityPlayVideoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Passes parent but never attaches here, letting the parent supply layout params;
        // attaching is done by addView below, which needs a non-null parent when attachToParent is
        // true.
        View root = inflater.inflate(R.layout.activity_play_video, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityPlayVideoBinding bind(@NonNull View rootView) {
        // Each lookup records its id first so a missing view can be reported by name.
        int id;
        // Each failed lookup breaks out of this labeled block with id still holding the id that
        // failed, skipping the constructor and falling through to the throw below.
        missingId: {
            id = R.id.bt_switch;
            ImageView btSwitch = ViewBindings.findChildViewById(rootView, id);
            if (btSwitch == null) {
                break missingId;
            }

            // Not looked up: findChildViewById searches only below the root, so the root itself is
            // reused, which fails with ClassCastException if the layout root is not a
            // ConstraintLayout.
            ConstraintLayout clVideoContent = (ConstraintLayout) rootView;

            id = R.id.exit_play;
            ImageView exitPlay = ViewBindings.findChildViewById(rootView, id);
            if (exitPlay == null) {
                break missingId;
            }

            id = R.id.iv_start_pause;
            ImageView ivStartPause = ViewBindings.findChildViewById(rootView, id);
            if (ivStartPause == null) {
                break missingId;
            }

            id = R.id.iv_start_play;
            ImageView ivStartPlay = ViewBindings.findChildViewById(rootView, id);
            if (ivStartPlay == null) {
                break missingId;
            }

            id = R.id.ll_video_controller;
            LinearLayout llVideoController = ViewBindings.findChildViewById(rootView, id);
            if (llVideoController == null) {
                break missingId;
            }

            id = R.id.progress_bar_play_video;
            ProgressBar progressBarPlayVideo = ViewBindings.findChildViewById(rootView, id);
            if (progressBarPlayVideo == null) {
                break missingId;
            }

            id = R.id.sb_video_progress;
            SeekBar sbVideoProgress = ViewBindings.findChildViewById(rootView, id);
            if (sbVideoProgress == null) {
                break missingId;
            }

            id = R.id.tv_time_current;
            TextView tvTimeCurrent = ViewBindings.findChildViewById(rootView, id);
            if (tvTimeCurrent == null) {
                break missingId;
            }

            id = R.id.tv_time_total;
            TextView tvTimeTotal = ViewBindings.findChildViewById(rootView, id);
            if (tvTimeTotal == null) {
                break missingId;
            }

            id = R.id.video_cover;
            ImageView videoCover = ViewBindings.findChildViewById(rootView, id);
            if (videoCover == null) {
                break missingId;
            }

            id = R.id.videoView;
            // findChildViewById casts to the declared type, so a view with this id but another
            // class fails here with ClassCastException rather than reaching the null check.
            PlayerView videoView = ViewBindings.findChildViewById(rootView, id);
            if (videoView == null) {
                break missingId;
            }

            return new ActivityPlayVideoBinding((ConstraintLayout) rootView, btSwitch, clVideoContent, exitPlay,
                    ivStartPause, ivStartPlay, llVideoController, progressBarPlayVideo, sbVideoProgress,
                    tvTimeCurrent, tvTimeTotal, videoCover, videoView);
        }
        // getResourceName yields a full name such as <package>:id/video_cover, so a layout without
        // video_cover, where every earlier lookup succeeded, reports that name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

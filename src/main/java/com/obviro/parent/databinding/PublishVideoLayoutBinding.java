/*
 * Wraps the publish_video_layout tree: a FrameLayout root with the ImageViews deleteVideo,
 * playVideo and videoCover, a videoProgress TextView, a videoProgressBar ProgressBar and a
 * videoProgressLayout FrameLayout. Callers either inflate the layout or bind an existing one. Both
 * routes end in bind, which resolves the six children in field order and returns a holder whose
 * final fields give direct access to them.
 */
package com.obviro.parent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obviro.parent.R;

public final class PublishVideoLayoutBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView deleteVideo;

  @NonNull
  public final ImageView playVideo;

  @NonNull
  public final ImageView videoCover;

  @NonNull
  public final TextView videoProgress;

  @NonNull
  public final ProgressBar videoProgressBar;

  @NonNull
  public final FrameLayout videoProgressLayout;

  private PublishVideoLayoutBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView deleteVideo, @NonNull ImageView playVideo, @NonNull ImageView videoCover,
      @NonNull TextView videoProgress, @NonNull ProgressBar videoProgressBar,
      @NonNull FrameLayout videoProgressLayout) {
    this.rootView = rootView;
    this.deleteVideo = deleteVideo;
    this.playVideo = playVideo;
    this.videoCover = videoCover;
    this.videoProgress = videoProgress;
    this.videoProgressBar = videoProgressBar;
    this.videoProgressLayout = videoProgressLayout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PublishVideoLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // This is the same as inflating with no parent, so the returned root is not attached to
    // anything and gets no parent-derived layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PublishVideoLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When a parent is given, it is used only for layout parameters at this point. Attachment
    // happens in the branch below and requires parent to be non-null.
    View root = inflater.inflate(R.layout.publish_video_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PublishVideoLayoutBinding bind(@NonNull View rootView) {
    int id;
    // The six lookups run in the order of the fields, and the first null one breaks out with id
    // still set to its value. So if video_cover and a later child are both absent, the error names
    // only video_cover.
    missingId: {
      id = R.id.delete_video;
      ImageView deleteVideo = ViewBindings.findChildViewById(rootView, id);
      if (deleteVideo == null) {
        break missingId;
      }

      id = R.id.play_video;
      ImageView playVideo = ViewBindings.findChildViewById(rootView, id);
      if (playVideo == null) {
        break missingId;
      }

      id = R.id.video_cover;
      ImageView videoCover = ViewBindings.findChildViewById(rootView, id);
      if (videoCover == null) {
        break missingId;
      }

      id = R.id.video_progress;
      TextView videoProgress = ViewBindings.findChildViewById(rootView, id);
      if (videoProgress == null) {
        break missingId;
      }

      id = R.id.video_progress_bar;
      ProgressBar videoProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (videoProgressBar == null) {
        break missingId;
      }

      id = R.id.video_progress_layout;
      FrameLayout videoProgressLayout = ViewBindings.findChildViewById(rootView, id);
      if (videoProgressLayout == null) {
        break missingId;
      }

      // This line is reached only when all six lookups succeeded. The cast assumes the layout's
      // root element is a FrameLayout and throws ClassCastException otherwise.
      return new PublishVideoLayoutBinding((FrameLayout) rootView, deleteVideo, playVideo,
          videoCover, videoProgress, videoProgressBar, videoProgressLayout);
    }
    // getResourceName resolves the id against the root view's resources to produce a readable name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Wraps the publish_audio_layout layout as a ViewBinding whose root is a RelativeLayout. It holds
 * two TextViews, a ProgressBar, a nested RelativeLayout and two ImageViews. The inflate overloads
 * inflate the layout and pass its root to bind, which resolves all six children by id before
 * constructing the instance. A missing child ends in an exception naming it, so callers get either
 * a complete binding or none.
 */
package com.obviro.parent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obviro.parent.R;

public final class PublishAudioLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView audioProgress;

  @NonNull
  public final ProgressBar audioProgressBar;

  /**
   * A separate RelativeLayout found by id under the root, not the root itself, unlike the
   * root-alias fields in the style bindings.
   */
  @NonNull
  public final RelativeLayout audioProgressLayout;

  @NonNull
  public final TextView audioTime;

  @NonNull
  public final ImageView deleteAudio;

  @NonNull
  public final ImageView playAudio;

  private PublishAudioLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView audioProgress, @NonNull ProgressBar audioProgressBar,
      @NonNull RelativeLayout audioProgressLayout, @NonNull TextView audioTime,
      @NonNull ImageView deleteAudio, @NonNull ImageView playAudio) {
    this.rootView = rootView;
    this.audioProgress = audioProgress;
    this.audioProgressBar = audioProgressBar;
    this.audioProgressLayout = audioProgressLayout;
    this.audioTime = audioTime;
    this.deleteAudio = deleteAudio;
    this.playAudio = playAudio;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PublishAudioLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PublishAudioLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false returns the layout root instead of the parent, which is what bind needs
    // to search.
    View root = inflater.inflate(R.layout.publish_audio_layout, parent, false);
    // Requires a non-null parent whenever true is passed.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PublishAudioLayoutBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    // Six lookups in field order; the first null stops the search, so if both audio_time and
    // play_audio are missing the message names audio_time.
    missingId: {
      id = R.id.audio_progress;
      TextView audioProgress = ViewBindings.findChildViewById(rootView, id);
      if (audioProgress == null) {
        break missingId;
      }

      id = R.id.audio_progress_bar;
      ProgressBar audioProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (audioProgressBar == null) {
        break missingId;
      }

      id = R.id.audio_progress_layout;
      // findChildViewById searches nested descendants of the root, so audio_progress and
      // audio_progress_bar are found even if they sit inside this layout.
      RelativeLayout audioProgressLayout = ViewBindings.findChildViewById(rootView, id);
      if (audioProgressLayout == null) {
        break missingId;
      }

      id = R.id.audio_time;
      TextView audioTime = ViewBindings.findChildViewById(rootView, id);
      if (audioTime == null) {
        break missingId;
      }

      id = R.id.delete_audio;
      ImageView deleteAudio = ViewBindings.findChildViewById(rootView, id);
      if (deleteAudio == null) {
        break missingId;
      }

      id = R.id.play_audio;
      ImageView playAudio = ViewBindings.findChildViewById(rootView, id);
      if (playAudio == null) {
        break missingId;
      }

      // The RelativeLayout cast runs after all lookups, so a root of another type fails here with
      // ClassCastException only once every child is found.
      return new PublishAudioLayoutBinding((RelativeLayout) rootView, audioProgress,
          audioProgressBar, audioProgressLayout, audioTime, deleteAudio, playAudio);
    }
    // The message carries the resource name of the id that failed, such as one ending in
    // id/delete_audio.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

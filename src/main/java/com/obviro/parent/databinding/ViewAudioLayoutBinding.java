/*
 * Holds typed references to the views of view_audio_layout under a RelativeLayout root: two text
 * views, two progress bars and an image. Both inflate overloads inflate the layout and delegate to
 * bind. bind looks up five children in a fixed order and builds the binding only after all are
 * found. When a lookup returns null, the exception names that child's id, so only the first
 * missing view is reported even if several are absent.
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

public final class ViewAudioLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView audioLength;

  @NonNull
  public final ProgressBar audioPrepare;

  @NonNull
  public final ProgressBar audioProgress;

  /**
   * Same object as rootView, because bind stores the cast root here rather than a looked-up child.
   */
  @NonNull
  public final RelativeLayout audioRelativeLayout;

  @NonNull
  public final ImageView audioState;

  @NonNull
  public final TextView audioWorkShow;

  private ViewAudioLayoutBinding(@NonNull RelativeLayout rootView, @NonNull TextView audioLength,
      @NonNull ProgressBar audioPrepare, @NonNull ProgressBar audioProgress,
      @NonNull RelativeLayout audioRelativeLayout, @NonNull ImageView audioState,
      @NonNull TextView audioWorkShow) {
    this.rootView = rootView;
    this.audioLength = audioLength;
    this.audioPrepare = audioPrepare;
    this.audioProgress = audioProgress;
    this.audioRelativeLayout = audioRelativeLayout;
    this.audioState = audioState;
    this.audioWorkShow = audioWorkShow;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewAudioLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form that passes no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewAudioLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, and the optional addView below does the attaching. That
    // branch requires a non-null parent.
    View root = inflater.inflate(R.layout.view_audio_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewAudioLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Every null lookup breaks out of this block with id left at the failed lookup. For example,
    // if audio_prepare is missing, the checks stop before audio_progress is searched, and the
    // message names audio_prepare.
    missingId: {
      id = R.id.audio_length;
      TextView audioLength = ViewBindings.findChildViewById(rootView, id);
      if (audioLength == null) {
        break missingId;
      }

      id = R.id.audio_prepare;
      ProgressBar audioPrepare = ViewBindings.findChildViewById(rootView, id);
      if (audioPrepare == null) {
        break missingId;
      }

      id = R.id.audio_progress;
      ProgressBar audioProgress = ViewBindings.findChildViewById(rootView, id);
      if (audioProgress == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a RelativeLayout, but only after the first
      // three lookups have succeeded.
      RelativeLayout audioRelativeLayout = (RelativeLayout) rootView;

      id = R.id.audio_state;
      ImageView audioState = ViewBindings.findChildViewById(rootView, id);
      if (audioState == null) {
        break missingId;
      }

      id = R.id.audio_work_show;
      TextView audioWorkShow = ViewBindings.findChildViewById(rootView, id);
      if (audioWorkShow == null) {
        break missingId;
      }

      return new ViewAudioLayoutBinding((RelativeLayout) rootView, audioLength, audioPrepare,
          audioProgress, audioRelativeLayout, audioState, audioWorkShow);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

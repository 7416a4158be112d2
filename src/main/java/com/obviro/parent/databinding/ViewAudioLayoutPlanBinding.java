/*
 * Holds typed references to the five child views of view_audio_layout_plan, whose root is a
 * RelativeLayout: two text views, two progress bars and an image. inflate produces the root and
 * passes it to bind, and bind can also be called on a root inflated elsewhere. bind searches the
 * children in the order length, play state, prepare, progress, state. It throws a
 * NullPointerException naming the first missing id instead of returning a partial binding.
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

public final class ViewAudioLayoutPlanBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView audioLengthPlan;

  @NonNull
  public final TextView audioPlayState;

  @NonNull
  public final ProgressBar audioPreparePlan;

  @NonNull
  public final ProgressBar audioProgressPlan;

  @NonNull
  public final ImageView audioStatePlan;

  private ViewAudioLayoutPlanBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView audioLengthPlan, @NonNull TextView audioPlayState,
      @NonNull ProgressBar audioPreparePlan, @NonNull ProgressBar audioProgressPlan,
      @NonNull ImageView audioStatePlan) {
    this.rootView = rootView;
    this.audioLengthPlan = audioLengthPlan;
    this.audioPlayState = audioPlayState;
    this.audioPreparePlan = audioPreparePlan;
    this.audioProgressPlan = audioProgressPlan;
    this.audioStatePlan = audioStatePlan;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewAudioLayoutPlanBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the root is created detached and without layout parameters derived from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewAudioLayoutPlanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching the view. Attachment happens only in the
    // branch below and requires a non-null parent.
    View root = inflater.inflate(R.layout.view_audio_layout_plan, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewAudioLayoutPlanBinding bind(@NonNull View rootView) {
    int id;
    // A null from any lookup exits this block and skips the constructor, leaving id at that
    // lookup. For example, if the first three children are found but audio_progress_plan is not,
    // the exception names R.id.audio_progress_plan.
    missingId: {
      id = R.id.audio_length_plan;
      TextView audioLengthPlan = ViewBindings.findChildViewById(rootView, id);
      if (audioLengthPlan == null) {
        break missingId;
      }

      id = R.id.audio_play_state;
      TextView audioPlayState = ViewBindings.findChildViewById(rootView, id);
      if (audioPlayState == null) {
        break missingId;
      }

      id = R.id.audio_prepare_plan;
      ProgressBar audioPreparePlan = ViewBindings.findChildViewById(rootView, id);
      if (audioPreparePlan == null) {
        break missingId;
      }

      id = R.id.audio_progress_plan;
      ProgressBar audioProgressPlan = ViewBindings.findChildViewById(rootView, id);
      if (audioProgressPlan == null) {
        break missingId;
      }

      id = R.id.audio_state_plan;
      ImageView audioStatePlan = ViewBindings.findChildViewById(rootView, id);
      if (audioStatePlan == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a RelativeLayout. It runs only after
      // all five children have been found.
      return new ViewAudioLayoutPlanBinding((RelativeLayout) rootView, audioLengthPlan,
          audioPlayState, audioPreparePlan, audioProgressPlan, audioStatePlan);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

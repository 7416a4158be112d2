/*
 * Gives typed references to the four child views of the activity_universal_video layout. inflate
 * builds the layout and calls bind, which resolves the views in order and throws on the first
 * missing id.
 */
package com.obviro.parent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.exoplayer2.ui.PlayerView;
import com.obviro.library.widgets.SquareImageView;
import com.obviro.parent.R;

public final class ActivityUniversalVideoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final SquareImageView ivFinish;

  @NonNull
  public final ImageView ivLink;

  /**
   * Typed as plain View, so only base View methods are available without a cast.
   */
  @NonNull
  public final View mask;

  /**
   * The ExoPlayer UI PlayerView; this binding only finds it and does not attach a player.
   */
  @NonNull
  public final PlayerView videoView;

  private ActivityUniversalVideoBinding(@NonNull ConstraintLayout rootView,
      @NonNull SquareImageView ivFinish, @NonNull ImageView ivLink, @NonNull View mask,
      @NonNull PlayerView videoView) {
    this.rootView = rootView;
    this.ivFinish = ivFinish;
    this.ivLink = ivLink;
    this.mask = mask;
    this.videoView = videoView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUniversalVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUniversalVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the returned view is the layout root; parent, if given, only shapes
    // layout params, and attaching needs it non-null.
    View root = inflater.inflate(R.layout.activity_universal_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUniversalVideoBinding bind(@NonNull View rootView) {
    // Breaks out of missingId with the id of the first view that is not found.
    int id;
    // If both mask and videoView are missing, mask is reported because it is looked up first.
    missingId: {
      id = R.id.iv_finish;
      SquareImageView ivFinish = ViewBindings.findChildViewById(rootView, id);
      if (ivFinish == null) {
        break missingId;
      }

      id = R.id.iv_link;
      ImageView ivLink = ViewBindings.findChildViewById(rootView, id);
      if (ivLink == null) {
        break missingId;
      }

      id = R.id.mask;
      View mask = ViewBindings.findChildViewById(rootView, id);
      if (mask == null) {
        break missingId;
      }

      id = R.id.videoView;
      PlayerView videoView = ViewBindings.findChildViewById(rootView, id);
      if (videoView == null) {
        break missingId;
      }

      // Requires rootView to be a ConstraintLayout, otherwise the cast throws ClassCastException.
      return new ActivityUniversalVideoBinding((ConstraintLayout) rootView, ivFinish, ivLink, mask,
          videoView);
    }
    // Converts the failing int id into its package:id/name string for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

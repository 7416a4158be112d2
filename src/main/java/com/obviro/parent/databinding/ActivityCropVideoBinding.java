/*
 * Binds the five child views of the activity_crop_video layout, including a VideoTrimmerView, to
 * public final fields. Callers get an instance from inflate, which inflates the layout and
 * delegates to bind, or from bind on an existing tree. bind stops at the first missing child ID
 * and throws a NullPointerException naming it rather than returning.
 */
package com.obviro.parent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obviro.library.widgets.SquareImageView;
import com.obviro.parent.R;
import com.obviro.parent.widgets.video.VideoTrimmerView;

/**
 * A view binding for <code>R.layout.activity_crop_video</code> layout file.
 */
public final class ActivityCropVideoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final SquareImageView backActivityCropVideo;

  @NonNull
  public final LinearLayout loadingLayout;

  @NonNull
  public final TextView nextActivityCropVideo;

  @NonNull
  public final ProgressBar progressBarCropVideo;

  /**
   * The element under trimmer_view must be a com.obviro.parent.widgets.video.VideoTrimmerView,
   * otherwise the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final VideoTrimmerView trimmerView;

  /**
   * Private, so every instance has passed bind's checks.
   */
  private ActivityCropVideoBinding(@NonNull ConstraintLayout rootView,
      @NonNull SquareImageView backActivityCropVideo, @NonNull LinearLayout loadingLayout,
      @NonNull TextView nextActivityCropVideo, @NonNull ProgressBar progressBarCropVideo,
      @NonNull VideoTrimmerView trimmerView) {
    this.rootView = rootView;
    this.backActivityCropVideo = backActivityCropVideo;
    this.loadingLayout = loadingLayout;
    this.nextActivityCropVideo = nextActivityCropVideo;
    this.progressBarCropVideo = progressBarCropVideo;
    this.trimmerView = trimmerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCropVideoBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent; the root is neither attached nor given container layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCropVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is always false, so root is the layout itself, and any attaching is done
    // explicitly below.
    View root = inflater.inflate(R.layout.activity_crop_video, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true, or this throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCropVideoBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A missing view breaks out with id holding its ID; success returns from inside the block.
    missingId: {
      id = R.id.back_activity_crop_video;
      SquareImageView backActivityCropVideo = ViewBindings.findChildViewById(rootView, id);
      if (backActivityCropVideo == null) {
        break missingId;
      }

      id = R.id.loading_layout;
      LinearLayout loadingLayout = ViewBindings.findChildViewById(rootView, id);
      if (loadingLayout == null) {
        break missingId;
      }

      id = R.id.next_activity_crop_video;
      TextView nextActivityCropVideo = ViewBindings.findChildViewById(rootView, id);
      if (nextActivityCropVideo == null) {
        break missingId;
      }

      id = R.id.progress_bar_crop_video;
      ProgressBar progressBarCropVideo = ViewBindings.findChildViewById(rootView, id);
      if (progressBarCropVideo == null) {
        break missingId;
      }

      id = R.id.trimmer_view;
      VideoTrimmerView trimmerView = ViewBindings.findChildViewById(rootView, id);
      if (trimmerView == null) {
        break missingId;
      }

      // All five lookups succeeded here; rootView must itself be a ConstraintLayout for the cast
      // to pass.
      return new ActivityCropVideoBinding((ConstraintLayout) rootView, backActivityCropVideo,
          loadingLayout, nextActivityCropVideo, progressBarCropVideo, trimmerView);
    }
    // For example, if trimmer_view is absent while the four earlier views exist, this resolves
    // trimmer_view's resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

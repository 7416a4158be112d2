/*
 * Inflates the media preview layout and collects its photo view, video player and loading spinner
 * into one object. Either inflate overload ends in bind, which looks up the photo view, spinner
 * and player beneath the root in that order and throws with the resource name of the first one
 * missing. The root itself serves as mediaContent, so getRoot and mediaContent return the same
 * ConstraintLayout.
 */
package com.obviro.parent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.chrisbanes.photoview.PhotoView;
import com.google.android.exoplayer2.ui.PlayerView;
import com.obviro.parent.R;

public final class FragmentImagePreviewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final PhotoView imageTouch;

  /**
   * Refers to the root view itself, not to a separate child.
   */
  @NonNull
  public final ConstraintLayout mediaContent;

  @NonNull
  public final ProgressBar videoLoading;

  @NonNull
  public final PlayerView videoPreview;

  private FragmentImagePreviewBinding(@NonNull ConstraintLayout rootView,
      @NonNull PhotoView imageTouch, @NonNull ConstraintLayout mediaContent,
      @NonNull ProgressBar videoLoading, @NonNull PlayerView videoPreview) {
    this.rootView = rootView;
    this.imageTouch = imageTouch;
    this.mediaContent = mediaContent;
    this.videoLoading = videoLoading;
    this.videoPreview = videoPreview;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentImagePreviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentImagePreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached so that bind receives the layout's own root. parent must be non-null when
    // attachToParent is true, because addView is called on it.
    View root = inflater.inflate(R.layout.fragment_image_preview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentImagePreviewBinding bind(@NonNull View rootView) {
    // Any missing required view breaks out with its id for the error below.
    int id;
    missingId: {
      id = R.id.image_touch;
      PhotoView imageTouch = ViewBindings.findChildViewById(rootView, id);
      if (imageTouch == null) {
        break missingId;
      }

      // Taken from the root rather than looked up, so it has no null check and never sets id. This
      // cast runs before the video lookups, so a root of another type throws ClassCastException at
      // this point.
      ConstraintLayout mediaContent = (ConstraintLayout) rootView;

      id = R.id.video_loading;
      ProgressBar videoLoading = ViewBindings.findChildViewById(rootView, id);
      if (videoLoading == null) {
        break missingId;
      }

      id = R.id.video_preview;
      PlayerView videoPreview = ViewBindings.findChildViewById(rootView, id);
      if (videoPreview == null) {
        break missingId;
      }

      return new FragmentImagePreviewBinding((ConstraintLayout) rootView, imageTouch, mediaContent,
          videoLoading, videoPreview);
    }
    // Reached only through a break, and it names whichever lookup last set id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

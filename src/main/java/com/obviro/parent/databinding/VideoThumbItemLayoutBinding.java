/*
 * Binds video_thumb_item_layout, a LinearLayout root holding one required ImageView. Both inflate
 * overloads end in bind, which looks up that image and fails with its resource name if the root
 * lacks it.
 */
package com.obviro.parent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obviro.parent.R;

public final class VideoThumbItemLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView videoThumb;

  private VideoThumbItemLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView videoThumb) {
    this.rootView = rootView;
    this.videoThumb = videoThumb;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VideoThumbItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VideoThumbItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only shapes layout parameters. Adding the view to it happens below,
    // and needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.video_thumb_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VideoThumbItemLayoutBinding bind(@NonNull View rootView) {
    // With only one required child, the failure path is written inline instead of through a
    // labeled block.
    ImageView videoThumb = ViewBindings.findChildViewById(rootView, R.id.video_thumb);
    if (videoThumb == null) {
      String missingId =
          rootView.getResources().getResourceName(R.id.video_thumb);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // Throws ClassCastException if the given root is not a LinearLayout.
    return new VideoThumbItemLayoutBinding((LinearLayout) rootView, videoThumb);
  }
}

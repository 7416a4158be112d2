/*
 * Holds typed references to the views of the guide video screen, built from
 * R.layout.activity_guide_video. The inflate overloads inflate that layout and pass its root to
 * bind. bind checks the two required child ids in order and throws, naming the first one missing.
 * guideContentView is the root itself, so it needs no lookup.
 */
package com.obviro.parent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.exoplayer2.ui.PlayerView;
import com.obviro.parent.R;

public final class ActivityGuideVideoBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * The same object as the root, so guideContentView and getRoot() return one instance.
   */
  @NonNull
  public final FrameLayout guideContentView;

  @NonNull
  public final TextView tvJump;

  @NonNull
  public final PlayerView videoActivityGuide;

  private ActivityGuideVideoBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout guideContentView, @NonNull TextView tvJump,
      @NonNull PlayerView videoActivityGuide) {
    this.rootView = rootView;
    this.guideContentView = guideContentView;
    this.tvJump = tvJump;
    this.videoActivityGuide = videoActivityGuide;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGuideVideoBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and does not attach, so the root is left without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGuideVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the returned view the layout root that bind expects.
    View root = inflater.inflate(R.layout.activity_guide_video, parent, false);
    // attachToParent true needs a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGuideVideoBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // Taken from the root before id is set, with no lookup and no null check. This step can
      // never break out of the block, so id is always assigned before the code after the block
      // reads it.
      FrameLayout guideContentView = (FrameLayout) rootView;

      id = R.id.tv_jump;
      TextView tvJump = ViewBindings.findChildViewById(rootView, id);
      if (tvJump == null) {
        break missingId;
      }

      id = R.id.video_activity_guide;
      PlayerView videoActivityGuide = ViewBindings.findChildViewById(rootView, id);
      if (videoActivityGuide == null) {
        break missingId;
      }

      // rootView fills both the root and guideContentView parameters.
      return new ActivityGuideVideoBinding((FrameLayout) rootView, guideContentView, tvJump,
          videoActivityGuide);
    }
    // Converts the id of the failed lookup into its resource name; for example, a missing tv_jump
    // yields a message naming tv_jump.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

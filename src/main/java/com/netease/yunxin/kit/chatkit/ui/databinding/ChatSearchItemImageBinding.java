/*
 * Binds the search result image or video cell to typed fields: the thumbnail, a video icon, a
 * duration label and a progress overlay with its indicator and inner icon. inflate loads the
 * layout and passes its root to bind. bind treats the FrameLayout root as the item layout, finds
 * six child views by ID in a fixed order and builds the binding through the private constructor. A
 * missing child makes bind throw with that view's ID, so no binding is returned.
 */
package com.netease.yunxin.kit.chatkit.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.netease.yunxin.kit.chatkit.ui.R;

public final class ChatSearchItemImageBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Refers to the same object as rootView, so getRoot and itemLayout are interchangeable.
   */
  @NonNull
  public final FrameLayout itemLayout;

  @NonNull
  public final ImageView ivImage;

  @NonNull
  public final ImageView ivVideoIcon;

  @NonNull
  public final CircularProgressIndicator progressBar;

  @NonNull
  public final AppCompatImageView progressBarInsideIcon;

  @NonNull
  public final FrameLayout progressFl;

  @NonNull
  public final TextView tvDuration;

  /**
   * Private; bind calls it only after all six child lookups have succeeded.
   */
  private ChatSearchItemImageBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout itemLayout, @NonNull ImageView ivImage, @NonNull ImageView ivVideoIcon,
      @NonNull CircularProgressIndicator progressBar,
      @NonNull AppCompatImageView progressBarInsideIcon, @NonNull FrameLayout progressFl,
      @NonNull TextView tvDuration) {
    this.rootView = rootView;
    this.itemLayout = itemLayout;
    this.ivImage = ivImage;
    this.ivVideoIcon = ivVideoIcon;
    this.progressBar = progressBar;
    this.progressBarInsideIcon = progressBarInsideIcon;
    this.progressFl = progressFl;
    this.tvDuration = tvDuration;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatSearchItemImageBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root detached, with no parent and no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatSearchItemImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach; when attachToParent is true, addView attaches the root
    // afterwards.
    View root = inflater.inflate(R.layout.chat_search_item_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatSearchItemImageBinding bind(@NonNull View rootView) {
    // Assigned only for the six searched views; itemLayout is never looked up, so it can never be
    // reported as missing.
    int id;
    missingId: {
      // The root view itself serves as the item layout
      FrameLayout itemLayout = (FrameLayout) rootView;

      // Lookups stop at the first miss; if both progress_bar and tv_duration are absent,
      // progress_bar is the one named.
      id = R.id.iv_image;
      ImageView ivImage = ViewBindings.findChildViewById(rootView, id);
      if (ivImage == null) {
        break missingId;
      }

      id = R.id.iv_video_icon;
      ImageView ivVideoIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivVideoIcon == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      CircularProgressIndicator progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.progress_bar_inside_icon;
      AppCompatImageView progressBarInsideIcon = ViewBindings.findChildViewById(rootView, id);
      if (progressBarInsideIcon == null) {
        break missingId;
      }

      id = R.id.progress_fl;
      FrameLayout progressFl = ViewBindings.findChildViewById(rootView, id);
      if (progressFl == null) {
        break missingId;
      }

      id = R.id.tv_duration;
      TextView tvDuration = ViewBindings.findChildViewById(rootView, id);
      if (tvDuration == null) {
        break missingId;
      }

      // The root was already cast to FrameLayout above, so by this point the cast cannot fail; a
      // wrong root type would have thrown before any lookup ran.
      return new ChatSearchItemImageBinding((FrameLayout) rootView, itemLayout, ivImage,
          ivVideoIcon, progressBar, progressBarInsideIcon, progressFl, tvDuration);
    }
    // Resolves the failing ID to its resource name so the exception message identifies the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

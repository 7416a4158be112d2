/*
 * Binds the fun_chat_search_file_item layout, whose root must be a LinearLayout, to eleven typed
 * child views found by id. These include library widgets such as a Material
 * CircularProgressIndicator and an AppCompatImageView, and a ContactAvatarView from the shared
 * widget package. Either inflate overload builds the view tree and passes its root to bind. bind
 * checks the ids in a fixed order and throws on the first one missing, so the private constructor
 * only ever receives non-null views. The fields are final and never reassigned.
 */
package com.netease.yunxin.kit.chatkit.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.netease.yunxin.kit.chatkit.ui.R;
import com.netease.yunxin.kit.common.ui.widgets.ContactAvatarView;

public final class FunChatSearchFileItemBinding implements ViewBinding {
  /**
   * The LinearLayout root, returned by getRoot. No public field points to it, so callers reach the
   * whole item only through that method.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView displayName;

  @NonNull
  public final TextView displaySize;

  @NonNull
  public final ConstraintLayout fileContainer;

  @NonNull
  public final FrameLayout fileProgressFl;

  @NonNull
  public final ImageView fileTypeIv;

  @NonNull
  public final ImageView ivMoreAction;

  @NonNull
  public final ContactAvatarView messageAvatar;

  @NonNull
  public final TextView otherUsername;

  /**
   * Declared as the Material CircularProgressIndicator, so the view with this id must be that
   * class or a subclass of it; a plain ProgressBar would fail the cast in bind.
   */
  @NonNull
  public final CircularProgressIndicator progressBar;

  /**
   * Typed as AppCompatImageView rather than ImageView, so the view found for this id must be an
   * AppCompatImageView or a subclass of it.
   */
  @NonNull
  public final AppCompatImageView progressBarInsideIcon;

  @NonNull
  public final TextView tvTime;

  private FunChatSearchFileItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView displayName, @NonNull TextView displaySize,
      @NonNull ConstraintLayout fileContainer, @NonNull FrameLayout fileProgressFl,
      @NonNull ImageView fileTypeIv, @NonNull ImageView ivMoreAction,
      @NonNull ContactAvatarView messageAvatar, @NonNull TextView otherUsername,
      @NonNull CircularProgressIndicator progressBar,
      @NonNull AppCompatImageView progressBarInsideIcon, @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.displayName = displayName;
    this.displaySize = displaySize;
    this.fileContainer = fileContainer;
    this.fileProgressFl = fileProgressFl;
    this.fileTypeIv = fileTypeIv;
    this.ivMoreAction = ivMoreAction;
    this.messageAvatar = messageAvatar;
    this.otherUsername = otherUsername;
    this.progressBar = progressBar;
    this.progressBarInsideIcon = progressBarInsideIcon;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FunChatSearchFileItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment; the caller decides where the item is added.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FunChatSearchFileItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated with parent's layout params but is not attached; attachment happens
    // next only when requested, and it requires a non-null parent.
    View root = inflater.inflate(R.layout.fun_chat_search_file_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs even when the root was just added to parent, so a missing id throws with the root
    // already in the container.
    return bind(root);
  }

  @NonNull
  public static FunChatSearchFileItemBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup is guarded the same way, and the first null ends the block with id left on that
    // view. For example, if message_avatar is missing, the exception names it and the later four
    // ids, from otherUsername to tvTime, are never searched for.
    missingId: {
      id = R.id.display_name;
      // findChildViewById casts its result to the declared type, so a view with this id of an
      // unrelated class throws ClassCastException instead of giving null.
      TextView displayName = ViewBindings.findChildViewById(rootView, id);
      if (displayName == null) {
        break missingId;
      }

      id = R.id.display_size;
      TextView displaySize = ViewBindings.findChildViewById(rootView, id);
      if (displaySize == null) {
        break missingId;
      }

      id = R.id.file_container;
      ConstraintLayout fileContainer = ViewBindings.findChildViewById(rootView, id);
      if (fileContainer == null) {
        break missingId;
      }

      id = R.id.file_progress_fl;
      FrameLayout fileProgressFl = ViewBindings.findChildViewById(rootView, id);
      if (fileProgressFl == null) {
        break missingId;
      }

      id = R.id.file_type_iv;
      ImageView fileTypeIv = ViewBindings.findChildViewById(rootView, id);
      if (fileTypeIv == null) {
        break missingId;
      }

      id = R.id.iv_more_action;
      ImageView ivMoreAction = ViewBindings.findChildViewById(rootView, id);
      if (ivMoreAction == null) {
        break missingId;
      }

      id = R.id.message_avatar;
      ContactAvatarView messageAvatar = ViewBindings.findChildViewById(rootView, id);
      if (messageAvatar == null) {
        break missingId;
      }

      id = R.id.otherUsername;
      TextView otherUsername = ViewBindings.findChildViewById(rootView, id);
      if (otherUsername == null) {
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

      id = R.id.tvTime;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      // Reached only after all eleven lookups have passed; the root cast throws ClassCastException
      // if the layout's root is not a LinearLayout.
      return new FunChatSearchFileItemBinding((LinearLayout) rootView, displayName, displaySize,
          fileContainer, fileProgressFl, fileTypeIv, ivMoreAction, messageAvatar, otherUsername,
          progressBar, progressBarInsideIcon, tvTime);
    }
    // getResourceName resolves the failing id through rootView's resources, giving a readable name
    // for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

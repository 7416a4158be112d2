/*
 * Wraps the activity_avatar layout: an ImageView, a SquareImageView and an appcompat Toolbar under
 * a CoordinatorLayout root. The inflate methods build the tree and pass its root to bind. bind
 * finds the three ids in order and creates the instance only when all are present. Otherwise it
 * throws a NullPointerException naming the missing id.
 */
package com.obviro.parent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obviro.library.widgets.SquareImageView;
import com.obviro.parent.R;

public final class ActivityAvatarBinding implements ViewBinding {
  /**
   * getRoot returns this with its concrete CoordinatorLayout type.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final ImageView avatarImage;

  @NonNull
  public final SquareImageView finishAvatar;

  @NonNull
  public final Toolbar toolbarAvatar;

  private ActivityAvatarBinding(@NonNull CoordinatorLayout rootView,
      @NonNull ImageView avatarImage, @NonNull SquareImageView finishAvatar,
      @NonNull Toolbar toolbarAvatar) {
    this.rootView = rootView;
    this.avatarImage = avatarImage;
    this.finishAvatar = finishAvatar;
    this.toolbarAvatar = toolbarAvatar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAvatarBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root is not attached and gets no parent layout params; the caller
    // places it itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAvatarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps inflate returning this layout's root for bind; attaching afterwards needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.activity_avatar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAvatarBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    // A null lookup exits the block with id set to the id just tried. For example, if avatar_image
    // is found but finish_avatar is not, the message names finish_avatar.
    missingId: {
      id = R.id.avatar_image;
      ImageView avatarImage = ViewBindings.findChildViewById(rootView, id);
      if (avatarImage == null) {
        break missingId;
      }

      id = R.id.finish_avatar;
      SquareImageView finishAvatar = ViewBindings.findChildViewById(rootView, id);
      if (finishAvatar == null) {
        break missingId;
      }

      id = R.id.toolbar_avatar;
      Toolbar toolbarAvatar = ViewBindings.findChildViewById(rootView, id);
      if (toolbarAvatar == null) {
        break missingId;
      }

      // The CoordinatorLayout cast requires the layout's top element to be one.
      return new ActivityAvatarBinding((CoordinatorLayout) rootView, avatarImage, finishAvatar,
          toolbarAvatar);
    }
    // Turns the numeric id into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Holds typed references to four child views of the item_access_face layout: two ImageViews and
 * two TextViews. Callers get an instance only through inflate or bind. inflate builds the view
 * tree and hands its root to bind, which checks each child in a fixed order and throws as soon as
 * one is missing. A finished holder therefore has all four references set to views under the
 * returned root.
 */
package com.obviro.parent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obviro.parent.R;

public final class ItemAccessFaceBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivFaceAvatar;

  @NonNull
  public final ImageView ivNext;

  @NonNull
  public final TextView tvFaceDesc;

  @NonNull
  public final TextView tvFaceName;

  private ItemAccessFaceBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivFaceAvatar, @NonNull ImageView ivNext, @NonNull TextView tvFaceDesc,
      @NonNull TextView tvFaceName) {
    this.rootView = rootView;
    this.ivFaceAvatar = ivFaceAvatar;
    this.ivNext = ivNext;
    this.tvFaceDesc = tvFaceDesc;
    this.tvFaceName = tvFaceName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAccessFaceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAccessFaceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false argument means the inflater never attaches the root itself. The parent is used
    // only for layout parameters, and attachToParent alone decides whether addView is called. When
    // it is true, the parent must not be null.
    View root = inflater.inflate(R.layout.item_access_face, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAccessFaceBinding bind(@NonNull View rootView) {
    // When a view is missing, id holds the id of the view that was not found.
    int id;
    // The lookups run in this order: avatar, next, desc, name. If both tv_face_desc and
    // tv_face_name are missing, only tv_face_desc is reported, because the first null lookup
    // breaks out of the block with id still holding its value.
    missingId: {
      id = R.id.iv_face_avatar;
      ImageView ivFaceAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivFaceAvatar == null) {
        break missingId;
      }

      id = R.id.iv_next;
      ImageView ivNext = ViewBindings.findChildViewById(rootView, id);
      if (ivNext == null) {
        break missingId;
      }

      id = R.id.tv_face_desc;
      TextView tvFaceDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvFaceDesc == null) {
        break missingId;
      }

      id = R.id.tv_face_name;
      TextView tvFaceName = ViewBindings.findChildViewById(rootView, id);
      if (tvFaceName == null) {
        break missingId;
      }

      // This line is reached only after all four lookups returned non-null views. The cast
      // requires the layout root to be a ConstraintLayout.
      return new ItemAccessFaceBinding((ConstraintLayout) rootView, ivFaceAvatar, ivNext,
          tvFaceDesc, tvFaceName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

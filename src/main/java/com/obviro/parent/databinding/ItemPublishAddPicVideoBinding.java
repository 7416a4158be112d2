/*
 * Binds the item_publish_add_pic_video layout to typed fields: the SquareLayout root, a picture
 * view and a label. Callers may inflate, which builds the tree and passes its root on, or bind an
 * existing view; both end in bind's id checks, which throw on the first missing child.
 */
package com.obviro.parent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obviro.library.widgets.SquareLayout;
import com.obviro.parent.R;

public final class ItemPublishAddPicVideoBinding implements ViewBinding {
  @NonNull
  private final SquareLayout rootView;

  @NonNull
  public final SquareLayout addPictureActivityPublish;

  @NonNull
  public final ImageView ivPic;

  @NonNull
  public final TextView tvAddType;

  private ItemPublishAddPicVideoBinding(@NonNull SquareLayout rootView,
      @NonNull SquareLayout addPictureActivityPublish, @NonNull ImageView ivPic,
      @NonNull TextView tvAddType) {
    this.rootView = rootView;
    this.addPictureActivityPublish = addPictureActivityPublish;
    this.ivPic = ivPic;
    this.tvAddType = tvAddType;
  }

  @Override
  @NonNull
  public SquareLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPublishAddPicVideoBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root is returned detached and without layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPublishAddPicVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; addView below does, and fails with NullPointerException if
    // attachToParent is true and parent is null.
    View root = inflater.inflate(R.layout.item_publish_add_pic_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPublishAddPicVideoBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Assigned from the root by cast, so it can never be the missing view; bind passes the same
      // object twice to the constructor.
      SquareLayout addPictureActivityPublish = (SquareLayout) rootView;

      id = R.id.iv_pic;
      ImageView ivPic = ViewBindings.findChildViewById(rootView, id);
      if (ivPic == null) {
        break missingId;
      }

      id = R.id.tv_add_type;
      TextView tvAddType = ViewBindings.findChildViewById(rootView, id);
      if (tvAddType == null) {
        break missingId;
      }

      return new ItemPublishAddPicVideoBinding((SquareLayout) rootView, addPictureActivityPublish,
          ivPic, tvAddType);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

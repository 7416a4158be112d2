/*
 * Gives typed access to the item_publish_add_pic layout: its SquareLayout root, a picture view and
 * a label. inflate creates the tree and hands its root to bind; bind checks the two children by id
 * and throws naming the first one not found.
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

public final class ItemPublishAddPicBinding implements ViewBinding {
  @NonNull
  private final SquareLayout rootView;

  @NonNull
  public final SquareLayout addPictureActivityPublish;

  @NonNull
  public final ImageView ivPic;

  @NonNull
  public final TextView tvAddType;

  private ItemPublishAddPicBinding(@NonNull SquareLayout rootView,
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
  public static ItemPublishAddPicBinding inflate(@NonNull LayoutInflater inflater) {
    // Calls the three-argument form with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPublishAddPicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so bind receives the inflated root; the manual addView then attaches when
    // asked and throws NullPointerException on a null parent.
    View root = inflater.inflate(R.layout.item_publish_add_pic, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPublishAddPicBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Taken from the root rather than searched for, so this field cannot trigger the
      // missing-view exception; it always equals rootView.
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

      return new ItemPublishAddPicBinding((SquareLayout) rootView, addPictureActivityPublish, ivPic,
          tvAddType);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // If tv_add_type is absent while iv_pic was found, id still holds R.id.tv_add_type and the
    // message names that entry.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

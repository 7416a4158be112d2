/*
 * Gives typed access to a layout whose root is a RelativeLayout holding one rounded image view.
 * Callers either inflate the layout through one of the two inflate overloads, both of which end in
 * bind, or pass an already inflated root straight to bind. bind looks up the image child by id and
 * throws with that id's resource name if it is absent, so a returned binding has both fields set.
 */
package com.obviro.parent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.joooonho.SelectableRoundedImageView;
import com.obviro.parent.R;

public final class DialogShareMomentVideoCoverBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final SelectableRoundedImageView ivImage;

  private DialogShareMomentVideoCoverBinding(@NonNull RelativeLayout rootView,
      @NonNull SelectableRoundedImageView ivImage) {
    this.rootView = rootView;
    this.ivImage = ivImage;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogShareMomentVideoCoverBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogShareMomentVideoCoverBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout's own root rather than parent, which is
    // the view bind must cast. Parent still supplies layout params, and it must be non-null when
    // attachToParent is true because addView is then called on it.
    View root = inflater.inflate(R.layout.dialog_share_moment_video_cover, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogShareMomentVideoCoverBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.iv_image;
      SelectableRoundedImageView ivImage = ViewBindings.findChildViewById(rootView, id);
      if (ivImage == null) {
        break missingId;
      }

      return new DialogShareMomentVideoCoverBinding((RelativeLayout) rootView, ivImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the item_check_image layout, whose root is a SquareLayout holding a CheckBox and two
 * ImageViews. inflate builds it and calls bind, which finds the three children by id. The binding
 * is created only if all three exist; otherwise the first missing id is reported through a
 * NullPointerException.
 */
package com.obviro.parent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obviro.library.widgets.SquareLayout;
import com.obviro.parent.R;

public final class ItemCheckImageBinding implements ViewBinding {
  @NonNull
  private final SquareLayout rootView;

  @NonNull
  public final CheckBox itemCheckBox;

  @NonNull
  public final ImageView itemCheckImage;

  @NonNull
  public final ImageView videoMark;

  private ItemCheckImageBinding(@NonNull SquareLayout rootView, @NonNull CheckBox itemCheckBox,
      @NonNull ImageView itemCheckImage, @NonNull ImageView videoMark) {
    this.rootView = rootView;
    this.itemCheckBox = itemCheckBox;
    this.itemCheckImage = itemCheckImage;
    this.videoMark = videoMark;
  }

  @NonNull
  @Override
  public SquareLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCheckImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCheckImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent only informs the root's layout params; attaching happens only on request, and then
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.item_check_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCheckImageBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run in the order check box, image, video mark; id tracks the current one so a break
    // names it. If only video_mark is absent, the first two succeed and the error names
    // video_mark.
    missingId: {
      id = R.id.item_check_box;
      CheckBox itemCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (itemCheckBox == null) {
        break missingId;
      }

      id = R.id.item_check_image;
      ImageView itemCheckImage = ViewBindings.findChildViewById(rootView, id);
      if (itemCheckImage == null) {
        break missingId;
      }

      id = R.id.video_mark;
      ImageView videoMark = ViewBindings.findChildViewById(rootView, id);
      if (videoMark == null) {
        break missingId;
      }

      // The root cast assumes the layout's outermost element is a SquareLayout; otherwise it
      // throws ClassCastException.
      return new ItemCheckImageBinding((SquareLayout) rootView, itemCheckBox, itemCheckImage,
          videoMark);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

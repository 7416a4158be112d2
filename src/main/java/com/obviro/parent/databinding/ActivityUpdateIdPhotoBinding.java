/*
 * Gives typed references to the three child views of the activity_update_id_photo layout, with a
 * CoordinatorLayout root. Both inflate overloads end in bind, which finds the views in order and
 * throws naming the first missing id.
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

public final class ActivityUpdateIdPhotoBinding implements ViewBinding {
  /**
   * Returned by getRoot with its concrete CoordinatorLayout type.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final SquareImageView finishPage;

  @NonNull
  public final ImageView ivIdPhoto;

  @NonNull
  public final Toolbar toolbar;

  private ActivityUpdateIdPhotoBinding(@NonNull CoordinatorLayout rootView,
      @NonNull SquareImageView finishPage, @NonNull ImageView ivIdPhoto, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.finishPage = finishPage;
    this.ivIdPhoto = ivIdPhoto;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUpdateIdPhotoBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root carries no container layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUpdateIdPhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the return is the layout root rather than parent; attachToParent true
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_update_id_photo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUpdateIdPhotoBinding bind(@NonNull View rootView) {
    // Breaks out of missingId with the id of the first view that is not found.
    int id;
    // With finish_page and toolbar both missing, finish_page is reported since it is looked up
    // first.
    missingId: {
      id = R.id.finish_page;
      SquareImageView finishPage = ViewBindings.findChildViewById(rootView, id);
      if (finishPage == null) {
        break missingId;
      }

      id = R.id.iv_id_photo;
      ImageView ivIdPhoto = ViewBindings.findChildViewById(rootView, id);
      if (ivIdPhoto == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Reached only when all three lookups succeed; the cast throws ClassCastException if
      // rootView is not a CoordinatorLayout.
      return new ActivityUpdateIdPhotoBinding((CoordinatorLayout) rootView, finishPage, ivIdPhoto,
          toolbar);
    }
    // The int id becomes a package:id/name string, for example ending in id/iv_id_photo.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

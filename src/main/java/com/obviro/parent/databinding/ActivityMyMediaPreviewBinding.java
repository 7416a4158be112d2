/*
 * Gives typed, final access to the seven named views of the activity_my_media_preview layout,
 * whose root is a ConstraintLayout. Callers use inflate, which passes the new root to bind, or
 * call bind on a root they already have. bind looks up each view by id in a fixed order and builds
 * the instance only if all seven exist; otherwise it throws a NullPointerException for the first
 * id not found. Every field holds the view found under its own id.
 */
package com.obviro.parent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.obviro.library.widgets.PhotoViewPager;
import com.obviro.library.widgets.SquareImageView;
import com.obviro.parent.R;

public final class ActivityMyMediaPreviewBinding implements ViewBinding {
  /**
   * Private root, exposed through getRoot with the ConstraintLayout type that bind's cast
   * enforces.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final SquareImageView ivBackActivityDetail;

  @NonNull
  public final ImageView ivImageRotate;

  @NonNull
  public final TextView lookOriginImage;

  @NonNull
  public final Toolbar toolbarDetail;

  @NonNull
  public final TextView tvNumActivityImage;

  @NonNull
  public final PhotoViewPager vpActivityImage;

  private ActivityMyMediaPreviewBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout appbar, @NonNull SquareImageView ivBackActivityDetail,
      @NonNull ImageView ivImageRotate, @NonNull TextView lookOriginImage,
      @NonNull Toolbar toolbarDetail, @NonNull TextView tvNumActivityImage,
      @NonNull PhotoViewPager vpActivityImage) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.ivBackActivityDetail = ivBackActivityDetail;
    this.ivImageRotate = ivImageRotate;
    this.lookOriginImage = lookOriginImage;
    this.toolbarDetail = toolbarDetail;
    this.tvNumActivityImage = tvNumActivityImage;
    this.vpActivityImage = vpActivityImage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMyMediaPreviewBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attach, leaving placement of getRoot() to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMyMediaPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached: the parent only lends layout params, and the addView below does the
    // attaching, which requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_my_media_preview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMyMediaPreviewBinding bind(@NonNull View rootView) {
    int id;
    // Every lookup sets id first, so a break carries the id of the failing view out of the block;
    // with appbar and iv_back_activity_detail found and iv_image_rotate missing, id is
    // R.id.iv_image_rotate and the four later lookups are skipped.
    missingId: {
      id = R.id.appbar;
      AppBarLayout appbar = ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
        break missingId;
      }

      id = R.id.iv_back_activity_detail;
      SquareImageView ivBackActivityDetail = ViewBindings.findChildViewById(rootView, id);
      if (ivBackActivityDetail == null) {
        break missingId;
      }

      id = R.id.iv_image_rotate;
      ImageView ivImageRotate = ViewBindings.findChildViewById(rootView, id);
      if (ivImageRotate == null) {
        break missingId;
      }

      id = R.id.look_origin_image;
      TextView lookOriginImage = ViewBindings.findChildViewById(rootView, id);
      if (lookOriginImage == null) {
        break missingId;
      }

      id = R.id.toolbar_detail;
      Toolbar toolbarDetail = ViewBindings.findChildViewById(rootView, id);
      if (toolbarDetail == null) {
        break missingId;
      }

      id = R.id.tv_num_activity_image;
      TextView tvNumActivityImage = ViewBindings.findChildViewById(rootView, id);
      if (tvNumActivityImage == null) {
        break missingId;
      }

      id = R.id.vp_activity_image;
      PhotoViewPager vpActivityImage = ViewBindings.findChildViewById(rootView, id);
      if (vpActivityImage == null) {
        break missingId;
      }

      // Runs only after all seven lookups return non-null; a root that is not a ConstraintLayout
      // throws ClassCastException at the cast.
      return new ActivityMyMediaPreviewBinding((ConstraintLayout) rootView, appbar,
          ivBackActivityDetail, ivImageRotate, lookOriginImage, toolbarDetail, tvNumActivityImage,
          vpActivityImage);
    }
    // The exception is raised with the resource name, e.g.
    // "com.obviro.parent:id/vp_activity_image", not the raw integer id.
    String missingId = rootView.getResources().getResourceName(id);
    // inflate calls bind, so it propagates this exception too; no partly filled binding is ever
    // returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Wraps the item_page_book layout, rooted in a ConstraintLayout, and exposes eight typed children.
 * These are a cover image, two FrameLayouts and two ImageViews named for newest start and target,
 * a LinearLayout named llLock, a shadow image and a description text. inflate produces the tree
 * and bind turns it into an instance, checking each ID in declaration order and throwing for the
 * first one absent.
 */
package com.obviro.parent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obviro.parent.R;

public final class ItemPageBookBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView itemBookCover;

  /**
   * itemNewestStart and itemNewestTarget are FrameLayouts, while ivNewestStart and ivNewestTarget
   * are ImageViews. They are looked up separately, so the layout needs all four IDs.
   */
  @NonNull
  public final FrameLayout itemNewestStart;

  @NonNull
  public final FrameLayout itemNewestTarget;

  @NonNull
  public final ImageView ivNewestStart;

  @NonNull
  public final ImageView ivNewestTarget;

  @NonNull
  public final LinearLayout llLock;

  @NonNull
  public final ImageView shadowBottom;

  @NonNull
  public final TextView tvAlbumDes;

  /**
   * Private constructor; every argument arrives already checked non-null by bind.
   */
  private ItemPageBookBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView itemBookCover,
      @NonNull FrameLayout itemNewestStart, @NonNull FrameLayout itemNewestTarget,
      @NonNull ImageView ivNewestStart, @NonNull ImageView ivNewestTarget,
      @NonNull LinearLayout llLock, @NonNull ImageView shadowBottom, @NonNull TextView tvAlbumDes) {
    this.rootView = rootView;
    this.itemBookCover = itemBookCover;
    this.itemNewestStart = itemNewestStart;
    this.itemNewestTarget = itemNewestTarget;
    this.ivNewestStart = ivNewestStart;
    this.ivNewestTarget = ivNewestTarget;
    this.llLock = llLock;
    this.shadowBottom = shadowBottom;
    this.tvAlbumDes = tvAlbumDes;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPageBookBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent, so the root's layout_ attributes from XML are not turned into
    // layout parameters at inflation.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPageBookBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used here only to generate layout parameters for the root. Attaching waits for the
    // check below, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_page_book, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPageBookBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id first and breaks out on null, so only one child is reported per failure
    // and later IDs are not checked.
    missingId: {
      id = R.id.item_book_cover;
      ImageView itemBookCover = ViewBindings.findChildViewById(rootView, id);
      if (itemBookCover == null) {
        break missingId;
      }

      id = R.id.item_newest_start;
      FrameLayout itemNewestStart = ViewBindings.findChildViewById(rootView, id);
      if (itemNewestStart == null) {
        break missingId;
      }

      id = R.id.item_newest_target;
      FrameLayout itemNewestTarget = ViewBindings.findChildViewById(rootView, id);
      if (itemNewestTarget == null) {
        break missingId;
      }

      id = R.id.iv_newest_start;
      ImageView ivNewestStart = ViewBindings.findChildViewById(rootView, id);
      if (ivNewestStart == null) {
        break missingId;
      }

      id = R.id.iv_newest_target;
      ImageView ivNewestTarget = ViewBindings.findChildViewById(rootView, id);
      if (ivNewestTarget == null) {
        break missingId;
      }

      id = R.id.ll_lock;
      LinearLayout llLock = ViewBindings.findChildViewById(rootView, id);
      if (llLock == null) {
        break missingId;
      }

      id = R.id.shadow_bottom;
      ImageView shadowBottom = ViewBindings.findChildViewById(rootView, id);
      if (shadowBottom == null) {
        break missingId;
      }

      id = R.id.tv_album_des;
      TextView tvAlbumDes = ViewBindings.findChildViewById(rootView, id);
      if (tvAlbumDes == null) {
        break missingId;
      }

      // Reached only when all eight children are found; the root must be a ConstraintLayout for
      // the cast to pass.
      return new ItemPageBookBinding((ConstraintLayout) rootView, itemBookCover, itemNewestStart,
          itemNewestTarget, ivNewestStart, ivNewestTarget, llLock, shadowBottom, tvAlbumDes);
    }
    // Builds the message from the failing ID's resource name rather than its number, then throws
    // NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

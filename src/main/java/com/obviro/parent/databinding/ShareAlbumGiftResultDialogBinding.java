/*
 * Wraps the share_album_gift_result_dialog layout, a ConstraintLayout root with eight required
 * children: three ImageViews, four TextViews and a LottieAnimationView named giftAnimation.
 * inflate creates the tree, and bind resolves the children in field order, building the holder
 * only when all eight were found. Otherwise bind throws a NullPointerException naming the first
 * missing id. Several R.id constants, such as background_gift_dialog and tips_gift_dialog, are the
 * same ones the share-album gift dialog binding resolves.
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

import com.airbnb.lottie.LottieAnimationView;
import com.obviro.parent.R;

public final class ShareAlbumGiftResultDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView backgroundGiftDialog;

  @NonNull
  public final TextView contentGiftDialog;

  @NonNull
  public final ImageView dismissGiftDialog;

  /**
   * This field is typed as LottieAnimationView, so the assignment in bind fails with
   * ClassCastException if the gift_animation element is a different view class.
   */
  @NonNull
  public final LottieAnimationView giftAnimation;

  @NonNull
  public final ImageView giftImage;

  @NonNull
  public final TextView submit1BookDialog;

  @NonNull
  public final TextView submit2BookDialog;

  @NonNull
  public final TextView tipsGiftDialog;

  private ShareAlbumGiftResultDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView backgroundGiftDialog, @NonNull TextView contentGiftDialog,
      @NonNull ImageView dismissGiftDialog, @NonNull LottieAnimationView giftAnimation,
      @NonNull ImageView giftImage, @NonNull TextView submit1BookDialog,
      @NonNull TextView submit2BookDialog, @NonNull TextView tipsGiftDialog) {
    this.rootView = rootView;
    this.backgroundGiftDialog = backgroundGiftDialog;
    this.contentGiftDialog = contentGiftDialog;
    this.dismissGiftDialog = dismissGiftDialog;
    this.giftAnimation = giftAnimation;
    this.giftImage = giftImage;
    this.submit1BookDialog = submit1BookDialog;
    this.submit2BookDialog = submit2BookDialog;
    this.tipsGiftDialog = tipsGiftDialog;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShareAlbumGiftResultDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // This convenience overload uses no parent and no attachment, so getRoot() is returned
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShareAlbumGiftResultDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater itself never attaches the root; parent.addView below does that when asked, and
    // it requires parent to be non-null.
    View root = inflater.inflate(R.layout.share_album_gift_result_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShareAlbumGiftResultDialogBinding bind(@NonNull View rootView) {
    int id;
    // Each of the eight searches first records its id, so a break leaves id at the one that
    // failed. For instance, if the layout has gift_image but lacks both submit_1_book_dialog and
    // submit_2_book_dialog, the first five lookups succeed and the exception names only
    // submit_1_book_dialog.
    missingId: {
      id = R.id.background_gift_dialog;
      ImageView backgroundGiftDialog = ViewBindings.findChildViewById(rootView, id);
      if (backgroundGiftDialog == null) {
        break missingId;
      }

      id = R.id.content_gift_dialog;
      TextView contentGiftDialog = ViewBindings.findChildViewById(rootView, id);
      if (contentGiftDialog == null) {
        break missingId;
      }

      id = R.id.dismiss_gift_dialog;
      ImageView dismissGiftDialog = ViewBindings.findChildViewById(rootView, id);
      if (dismissGiftDialog == null) {
        break missingId;
      }

      id = R.id.gift_animation;
      LottieAnimationView giftAnimation = ViewBindings.findChildViewById(rootView, id);
      if (giftAnimation == null) {
        break missingId;
      }

      id = R.id.gift_image;
      ImageView giftImage = ViewBindings.findChildViewById(rootView, id);
      if (giftImage == null) {
        break missingId;
      }

      id = R.id.submit_1_book_dialog;
      TextView submit1BookDialog = ViewBindings.findChildViewById(rootView, id);
      if (submit1BookDialog == null) {
        break missingId;
      }

      id = R.id.submit_2_book_dialog;
      TextView submit2BookDialog = ViewBindings.findChildViewById(rootView, id);
      if (submit2BookDialog == null) {
        break missingId;
      }

      id = R.id.tips_gift_dialog;
      TextView tipsGiftDialog = ViewBindings.findChildViewById(rootView, id);
      if (tipsGiftDialog == null) {
        break missingId;
      }

      // The argument order must match the private constructor's parameter list. Swapping two views
      // of the same type, such as submit1BookDialog and submit2BookDialog, would still compile but
      // would wire the wrong fields.
      return new ShareAlbumGiftResultDialogBinding((ConstraintLayout) rootView,
          backgroundGiftDialog, contentGiftDialog, dismissGiftDialog, giftAnimation, giftImage,
          submit1BookDialog, submit2BookDialog, tipsGiftDialog);
    }
    // The name comes from the root view's Resources, so the message carries the id's package and
    // type along with its entry name, not a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the views of the album redeem dialog layout to typed fields, so callers reach them without
 * repeated lookups. Callers either inflate the layout through one of the inflate overloads, which
 * both end in bind, or pass a root inflated elsewhere straight to bind. bind resolves seven child
 * views by id in a fixed order. It stops at the first missing one with a NullPointerException
 * naming it. The resulting object holds only final references and keeps no other state.
 */
package com.obviro.parent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obviro.parent.R;

/**
 * Instances come only from bind, since the constructor is private, so every public field is
 * non-null once an object exists.
 */
public final class DialogAlbumRedeemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivLogo;

  @NonNull
  public final LinearLayout llPicture;

  @NonNull
  public final TextView tvRedeemCode;

  @NonNull
  public final TextView tvRedeemExpire;

  @NonNull
  public final TextView tvRedeemName;

  @NonNull
  public final TextView tvSavePicture;

  /**
   * Stores views that bind has already found and type-checked; it performs no lookups or checks
   * itself.
   */
  private DialogAlbumRedeemBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivClose,
      @NonNull ImageView ivLogo, @NonNull LinearLayout llPicture, @NonNull TextView tvRedeemCode,
      @NonNull TextView tvRedeemExpire, @NonNull TextView tvRedeemName,
      @NonNull TextView tvSavePicture) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.ivLogo = ivLogo;
    this.llPicture = llPicture;
    this.tvRedeemCode = tvRedeemCode;
    this.tvRedeemExpire = tvRedeemExpire;
    this.tvRedeemName = tvRedeemName;
    this.tvSavePicture = tvSavePicture;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAlbumRedeemBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root gets no layout parameters from a container until someone adds
    // it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAlbumRedeemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here so the inflater returns the layout's own root, which bind
    // needs; the parent is still passed so its layout parameters apply to the root's layout
    // attributes.
    View root = inflater.inflate(R.layout.dialog_album_redeem, parent, false);
    if (attachToParent) {
      // When attachToParent is true the parent must be non-null, because addView is called on it
      // directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAlbumRedeemBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Any break leaves the block with id holding the id that failed and skips the return; for
    // example, if ivClose is found but iv_logo is not, the throw below reports iv_logo.
    missingId: {
      id = R.id.iv_close;
      // findChildViewById returns null when no view under rootView has the id; a view with the id
      // but of another class fails with ClassCastException at this assignment instead.
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_logo;
      ImageView ivLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivLogo == null) {
        break missingId;
      }

      id = R.id.ll_picture;
      LinearLayout llPicture = ViewBindings.findChildViewById(rootView, id);
      if (llPicture == null) {
        break missingId;
      }

      id = R.id.tv_redeem_code;
      TextView tvRedeemCode = ViewBindings.findChildViewById(rootView, id);
      if (tvRedeemCode == null) {
        break missingId;
      }

      id = R.id.tv_redeem_expire;
      TextView tvRedeemExpire = ViewBindings.findChildViewById(rootView, id);
      if (tvRedeemExpire == null) {
        break missingId;
      }

      id = R.id.tv_redeem_name;
      TextView tvRedeemName = ViewBindings.findChildViewById(rootView, id);
      if (tvRedeemName == null) {
        break missingId;
      }

      id = R.id.tv_save_picture;
      TextView tvSavePicture = ViewBindings.findChildViewById(rootView, id);
      if (tvSavePicture == null) {
        break missingId;
      }

      // Reached only when all seven lookups succeeded; the cast throws ClassCastException if the
      // root passed in is not a LinearLayout.
      return new DialogAlbumRedeemBinding((LinearLayout) rootView, ivClose, ivLogo, llPicture,
          tvRedeemCode, tvRedeemExpire, tvRedeemName, tvSavePicture);
    }
    // getResourceName turns the numeric id into its package:type/entry name, so the message is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

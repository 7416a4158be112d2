/*
 * Gives typed access to the six named views of the dialog_access_face_privace layout: two image
 * views and four text views under a ConstraintLayout root. The inflate overloads create the view
 * and hand it to bind, which can also wrap an already inflated view. bind looks the six up in
 * order and throws a NullPointerException naming the first id it cannot find, so a returned
 * binding always has every field set.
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

public final class DialogAccessFacePrivaceBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivCheck;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvPrivacyDesc;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvUploadAction;

  private DialogAccessFacePrivaceBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivCheck, @NonNull ImageView ivClose, @NonNull TextView tvContent,
      @NonNull TextView tvPrivacyDesc, @NonNull TextView tvTitle,
      @NonNull TextView tvUploadAction) {
    this.rootView = rootView;
    this.ivCheck = ivCheck;
    this.ivClose = ivClose;
    this.tvContent = tvContent;
    this.tvPrivacyDesc = tvPrivacyDesc;
    this.tvTitle = tvTitle;
    this.tvUploadAction = tvUploadAction;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAccessFacePrivaceBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root's layout_ attributes give no LayoutParams at this point.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAccessFacePrivaceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never left to the inflater; when requested, addView below does it and needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.dialog_access_face_privace, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAccessFacePrivaceBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so a missing view can be reported by name.
    int id;
    missingId: {
      // Lookups run in field order, so if iv_close and tv_title were both absent, iv_close would
      // be the one reported.
      id = R.id.iv_check;
      ImageView ivCheck = ViewBindings.findChildViewById(rootView, id);
      if (ivCheck == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_privacy_desc;
      TextView tvPrivacyDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvPrivacyDesc == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_upload_action;
      TextView tvUploadAction = ViewBindings.findChildViewById(rootView, id);
      if (tvUploadAction == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout for this cast to succeed; otherwise a
      // ClassCastException is thrown.
      return new DialogAccessFacePrivaceBinding((ConstraintLayout) rootView, ivCheck, ivClose,
          tvContent, tvPrivacyDesc, tvTitle, tvUploadAction);
    }
    // id still holds the value set just before the failed lookup, so the message names exactly
    // that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

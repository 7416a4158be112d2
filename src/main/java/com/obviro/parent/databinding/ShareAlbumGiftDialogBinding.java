/*
 * Holds the views of the share_album_gift_dialog layout: a ConstraintLayout root with the
 * backgroundGiftDialog and dismissGiftDialog ImageViews and the contentGiftDialog,
 * submitBookDialog and tipsGiftDialog TextViews. Both inflate overloads converge on bind. bind
 * resolves the five children one by one and either returns the finished holder or throws with the
 * name of the first id it could not find.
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

public final class ShareAlbumGiftDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView backgroundGiftDialog;

  @NonNull
  public final TextView contentGiftDialog;

  @NonNull
  public final ImageView dismissGiftDialog;

  @NonNull
  public final TextView submitBookDialog;

  @NonNull
  public final TextView tipsGiftDialog;

  private ShareAlbumGiftDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView backgroundGiftDialog, @NonNull TextView contentGiftDialog,
      @NonNull ImageView dismissGiftDialog, @NonNull TextView submitBookDialog,
      @NonNull TextView tipsGiftDialog) {
    this.rootView = rootView;
    this.backgroundGiftDialog = backgroundGiftDialog;
    this.contentGiftDialog = contentGiftDialog;
    this.dismissGiftDialog = dismissGiftDialog;
    this.submitBookDialog = submitBookDialog;
    this.tipsGiftDialog = tipsGiftDialog;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShareAlbumGiftDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShareAlbumGiftDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent here with attachment set to false lets the parent shape the root's layout
    // parameters without adding it. The add, if requested, happens next and needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.share_album_gift_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShareAlbumGiftDialogBinding bind(@NonNull View rootView) {
    int id;
    // Order matters for the error report. If both content_gift_dialog and tips_gift_dialog are
    // missing, the block exits at the second of the five lookups and only content_gift_dialog is
    // named.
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

      id = R.id.submit_book_dialog;
      TextView submitBookDialog = ViewBindings.findChildViewById(rootView, id);
      if (submitBookDialog == null) {
        break missingId;
      }

      id = R.id.tips_gift_dialog;
      TextView tipsGiftDialog = ViewBindings.findChildViewById(rootView, id);
      if (tipsGiftDialog == null) {
        break missingId;
      }

      // This line is reached only after every lookup returned a view. The root is cast to
      // ConstraintLayout, which fails with ClassCastException if the layout's top element is
      // another type.
      return new ShareAlbumGiftDialogBinding((ConstraintLayout) rootView, backgroundGiftDialog,
          contentGiftDialog, dismissGiftDialog, submitBookDialog, tipsGiftDialog);
    }
    // This variable shares its name with the block label. Java keeps labels and local variables in
    // separate namespaces, so the two do not clash.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the book_buy_error_dialog layout under a ConstraintLayout root: two image views and four
 * text views, found by id in a fixed order. inflate creates the tree and passes its root to bind,
 * which builds the binding only when all six views are found and otherwise throws naming the first
 * one missing. The private constructor sets each final field once, so a binding always refers to
 * the tree it was built from.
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

public final class BookBuyErrorDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView dismissBookDialog;

  @NonNull
  public final ImageView imageBookDialog;

  @NonNull
  public final TextView submit1BookDialog;

  @NonNull
  public final TextView submit2BookDialog;

  @NonNull
  public final TextView tipsBookDialog;

  @NonNull
  public final TextView titleBookDialog;

  /**
   * Called only by bind, after all six lookups succeed. submit1BookDialog and submit2BookDialog
   * share a type, so their positions here must match the argument order in bind.
   */
  private BookBuyErrorDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView dismissBookDialog, @NonNull ImageView imageBookDialog,
      @NonNull TextView submit1BookDialog, @NonNull TextView submit2BookDialog,
      @NonNull TextView tipsBookDialog, @NonNull TextView titleBookDialog) {
    this.rootView = rootView;
    this.dismissBookDialog = dismissBookDialog;
    this.imageBookDialog = imageBookDialog;
    this.submit1BookDialog = submit1BookDialog;
    this.submit2BookDialog = submit2BookDialog;
    this.tipsBookDialog = tipsBookDialog;
    this.titleBookDialog = titleBookDialog;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BookBuyErrorDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching, so the root gets no LayoutParams from its XML attributes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BookBuyErrorDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.book_buy_error_dialog, parent, false);
    // parent must be non-null when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BookBuyErrorDialogBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before every lookup so that, at a break, it holds the failing id; for example,
    // if both submit views are missing, id stops at R.id.submit_1_book_dialog and only that one is
    // reported.
    missingId: {
      id = R.id.dismiss_book_dialog;
      ImageView dismissBookDialog = ViewBindings.findChildViewById(rootView, id);
      if (dismissBookDialog == null) {
        break missingId;
      }

      id = R.id.image_book_dialog;
      ImageView imageBookDialog = ViewBindings.findChildViewById(rootView, id);
      if (imageBookDialog == null) {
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

      id = R.id.tips_book_dialog;
      TextView tipsBookDialog = ViewBindings.findChildViewById(rootView, id);
      if (tipsBookDialog == null) {
        break missingId;
      }

      id = R.id.title_book_dialog;
      TextView titleBookDialog = ViewBindings.findChildViewById(rootView, id);
      if (titleBookDialog == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a ConstraintLayout.
      return new BookBuyErrorDialogBinding((ConstraintLayout) rootView, dismissBookDialog,
          imageBookDialog, submit1BookDialog, submit2BookDialog, tipsBookDialog, titleBookDialog);
    }
    // e.g. com.obviro.parent:id/tips_book_dialog when that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

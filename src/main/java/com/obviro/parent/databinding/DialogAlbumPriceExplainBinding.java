/*
 * Wraps the dialog_album_price_explain layout, whose root is itself a SelectableRoundedImageView.
 * There are no child lookups, and bind exposes that single view both as the root and as
 * ivPriceExplain.
 */
package com.obviro.parent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.joooonho.SelectableRoundedImageView;
import com.obviro.parent.R;

public final class DialogAlbumPriceExplainBinding implements ViewBinding {
  @NonNull
  private final SelectableRoundedImageView rootView;

  @NonNull
  public final SelectableRoundedImageView ivPriceExplain;

  private DialogAlbumPriceExplainBinding(@NonNull SelectableRoundedImageView rootView,
      @NonNull SelectableRoundedImageView ivPriceExplain) {
    this.rootView = rootView;
    this.ivPriceExplain = ivPriceExplain;
  }

  @Override
  @NonNull
  public SelectableRoundedImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAlbumPriceExplainBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent leaves the root without LayoutParams until it is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAlbumPriceExplainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_album_price_explain, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAlbumPriceExplainBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root view doubles as ivPriceExplain, so both fields refer to the same object; a root of
    // another type fails this cast with a ClassCastException.
    SelectableRoundedImageView ivPriceExplain = (SelectableRoundedImageView) rootView;

    return new DialogAlbumPriceExplainBinding((SelectableRoundedImageView) rootView,
        ivPriceExplain);
  }
}

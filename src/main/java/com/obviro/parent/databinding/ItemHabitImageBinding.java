/*
 * Binds the item_habit_image layout, whose only view is its root, a SelectableRoundedImageView.
 * bind does no id lookups: it checks the root for null and casts it. It then stores that single
 * object as both rootView and itemImage, so getRoot and itemImage return the same view.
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

public final class ItemHabitImageBinding implements ViewBinding {
  @NonNull
  private final SelectableRoundedImageView rootView;

  @NonNull
  public final SelectableRoundedImageView itemImage;

  private ItemHabitImageBinding(@NonNull SelectableRoundedImageView rootView,
      @NonNull SelectableRoundedImageView itemImage) {
    this.rootView = rootView;
    this.itemImage = itemImage;
  }

  @Override
  @NonNull
  public SelectableRoundedImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHabitImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHabitImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_habit_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHabitImageBinding bind(@NonNull View rootView) {
    // A cast accepts null without error, so this check is the only thing that stops a null root
    // from producing a binding full of nulls.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Any root that is not a SelectableRoundedImageView fails here with ClassCastException.
    SelectableRoundedImageView itemImage = (SelectableRoundedImageView) rootView;

    return new ItemHabitImageBinding((SelectableRoundedImageView) rootView, itemImage);
  }
}

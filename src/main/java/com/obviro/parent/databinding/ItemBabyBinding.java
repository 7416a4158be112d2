/*
 * Binds the item_baby layout: a ConstraintLayout root plus nine required children, six of them
 * TextViews and three ImageViews. inflate builds the layout and defers to bind. bind resolves each
 * child by id in declaration order and builds the binding only when all nine are present.
 * Otherwise it throws a NullPointerException carrying the resource name of the first id it could
 * not find. Callers then use the public final fields directly instead of searching the tree again.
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

public final class ItemBabyBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView itemBabyAvatar;

  @NonNull
  public final TextView itemBabyClazz;

  @NonNull
  public final TextView itemBabyExpired;

  @NonNull
  public final TextView itemBabyGarden;

  @NonNull
  public final TextView itemBabyGreyFlag;

  @NonNull
  public final TextView itemBabyName;

  @NonNull
  public final TextView itemBabyNew;

  @NonNull
  public final ImageView itemBabySelected;

  @NonNull
  public final ImageView itemUnreadCount;

  /**
   * Stores the already-checked views; every field is assigned exactly once here.
   */
  private ItemBabyBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView itemBabyAvatar,
      @NonNull TextView itemBabyClazz, @NonNull TextView itemBabyExpired,
      @NonNull TextView itemBabyGarden, @NonNull TextView itemBabyGreyFlag,
      @NonNull TextView itemBabyName, @NonNull TextView itemBabyNew,
      @NonNull ImageView itemBabySelected, @NonNull ImageView itemUnreadCount) {
    this.rootView = rootView;
    this.itemBabyAvatar = itemBabyAvatar;
    this.itemBabyClazz = itemBabyClazz;
    this.itemBabyExpired = itemBabyExpired;
    this.itemBabyGarden = itemBabyGarden;
    this.itemBabyGreyFlag = itemBabyGreyFlag;
    this.itemBabyName = itemBabyName;
    this.itemBabyNew = itemBabyNew;
    this.itemBabySelected = itemBabySelected;
    this.itemUnreadCount = itemUnreadCount;
  }

  @NonNull
  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBabyBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with a null parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBabyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent is passed only so layout params match its type; the view is added separately, and
    // attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.item_baby, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBabyBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each failed lookup breaks out of this labelled block with id still holding that view's id,
    // which the two statements after the block use for the error. If item_baby_garden alone were
    // missing, avatar, clazz and expired would be found first and the message would name
    // item_baby_garden.
    missingId: {
      id = R.id.item_baby_avatar;
      ImageView itemBabyAvatar = ViewBindings.findChildViewById(rootView, id);
      if (itemBabyAvatar == null) {
        break missingId;
      }

      id = R.id.item_baby_clazz;
      TextView itemBabyClazz = ViewBindings.findChildViewById(rootView, id);
      if (itemBabyClazz == null) {
        break missingId;
      }

      id = R.id.item_baby_expired;
      TextView itemBabyExpired = ViewBindings.findChildViewById(rootView, id);
      if (itemBabyExpired == null) {
        break missingId;
      }

      id = R.id.item_baby_garden;
      TextView itemBabyGarden = ViewBindings.findChildViewById(rootView, id);
      if (itemBabyGarden == null) {
        break missingId;
      }

      id = R.id.item_baby_grey_flag;
      TextView itemBabyGreyFlag = ViewBindings.findChildViewById(rootView, id);
      if (itemBabyGreyFlag == null) {
        break missingId;
      }

      id = R.id.item_baby_name;
      TextView itemBabyName = ViewBindings.findChildViewById(rootView, id);
      if (itemBabyName == null) {
        break missingId;
      }

      id = R.id.item_baby_new;
      TextView itemBabyNew = ViewBindings.findChildViewById(rootView, id);
      if (itemBabyNew == null) {
        break missingId;
      }

      id = R.id.item_baby_selected;
      ImageView itemBabySelected = ViewBindings.findChildViewById(rootView, id);
      if (itemBabySelected == null) {
        break missingId;
      }

      id = R.id.item_unread_count;
      ImageView itemUnreadCount = ViewBindings.findChildViewById(rootView, id);
      if (itemUnreadCount == null) {
        break missingId;
      }

      // Only reached when all nine finds succeed; the cast to ConstraintLayout fails with
      // ClassCastException for any other root type.
      return new ItemBabyBinding((ConstraintLayout) rootView, itemBabyAvatar, itemBabyClazz,
          itemBabyExpired, itemBabyGarden, itemBabyGreyFlag, itemBabyName, itemBabyNew,
          itemBabySelected, itemUnreadCount);
    }
    // getResourceName gives package:type/entry text, which is more useful in the message than the
    // raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

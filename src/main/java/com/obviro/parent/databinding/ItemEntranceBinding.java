/*
 * Binds the R.layout.item_entrance layout, a ConstraintLayout holding an anchor view, an icon, a
 * small dot image and two text views. The inflate overloads inflate the layout and pass its root
 * to bind. bind looks up five children and reuses the root itself as contentLayout, so that field
 * and getRoot return the same object. If a lookup fails, bind throws a NullPointerException naming
 * the missing ID.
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

public final class ItemEntranceBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View anchor;

  /**
   * Refers to the same object as rootView, because bind assigns the root here instead of searching
   * for it.
   */
  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final ImageView entranceIcon;

  @NonNull
  public final ImageView entranceSmallDot;

  @NonNull
  public final TextView entranceTitle;

  @NonNull
  public final TextView entranceUnread;

  /**
   * Private, so instances exist only after bind has found all five children.
   */
  private ItemEntranceBinding(@NonNull ConstraintLayout rootView, @NonNull View anchor,
      @NonNull ConstraintLayout contentLayout, @NonNull ImageView entranceIcon,
      @NonNull ImageView entranceSmallDot, @NonNull TextView entranceTitle,
      @NonNull TextView entranceUnread) {
    this.rootView = rootView;
    this.anchor = anchor;
    this.contentLayout = contentLayout;
    this.entranceIcon = entranceIcon;
    this.entranceSmallDot = entranceSmallDot;
    this.entranceTitle = entranceTitle;
    this.entranceUnread = entranceUnread;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemEntranceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemEntranceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment stays false so the returned view is the item root. When attachToParent is true,
    // parent must be non-null for the addView below.
    View root = inflater.inflate(R.layout.item_entrance, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemEntranceBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each lookup so that a break carries the missing view's ID to the code
    // after this block.
    missingId: {
      id = R.id.anchor;
      View anchor = ViewBindings.findChildViewById(rootView, id);
      if (anchor == null) {
        break missingId;
      }

      // The root is cast instead of looked up, since findChildViewById searches only descendants
      // and would not return the root. This cast throws a ClassCastException if the root is not a
      // ConstraintLayout.
      ConstraintLayout contentLayout = (ConstraintLayout) rootView;

      id = R.id.entrance_icon;
      ImageView entranceIcon = ViewBindings.findChildViewById(rootView, id);
      if (entranceIcon == null) {
        break missingId;
      }

      id = R.id.entrance_small_dot;
      ImageView entranceSmallDot = ViewBindings.findChildViewById(rootView, id);
      if (entranceSmallDot == null) {
        break missingId;
      }

      id = R.id.entrance_title;
      TextView entranceTitle = ViewBindings.findChildViewById(rootView, id);
      if (entranceTitle == null) {
        break missingId;
      }

      id = R.id.entrance_unread;
      TextView entranceUnread = ViewBindings.findChildViewById(rootView, id);
      if (entranceUnread == null) {
        break missingId;
      }

      // The same root object is passed twice, once as rootView and once as contentLayout.
      return new ItemEntranceBinding((ConstraintLayout) rootView, anchor, contentLayout,
          entranceIcon, entranceSmallDot, entranceTitle, entranceUnread);
    }
    // Example: if anchor and entrance_icon are found but entrance_small_dot is not, the message
    // names entrance_small_dot. If anchor itself is missing, it is reported before any later
    // lookup runs.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

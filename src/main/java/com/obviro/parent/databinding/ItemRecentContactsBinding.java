/*
 * Binds the item_recent_contacts layout: bind looks up six child views by id and keeps them as
 * final fields beside the ConstraintLayout root. The inflate overloads build the tree from the
 * layout resource, attach it to the parent themselves when asked, and feed its root into bind. A
 * missing child stops the lookups at that point and ends in a NullPointerException carrying that
 * id's resource name.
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

public final class ItemRecentContactsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View dividerLine;

  @NonNull
  public final ImageView imgHead;

  @NonNull
  public final TextView tvDateTime;

  @NonNull
  public final TextView tvMessage;

  @NonNull
  public final TextView tvNickname;

  @NonNull
  public final TextView unreadNumberTip;

  private ItemRecentContactsBinding(@NonNull ConstraintLayout rootView,
      @NonNull View dividerLine, @NonNull ImageView imgHead, @NonNull TextView tvDateTime,
      @NonNull TextView tvMessage, @NonNull TextView tvNickname,
      @NonNull TextView unreadNumberTip) {
    this.rootView = rootView;
    this.dividerLine = dividerLine;
    this.imgHead = imgHead;
    this.tvDateTime = tvDateTime;
    this.tvMessage = tvMessage;
    this.tvNickname = tvNickname;
    this.unreadNumberTip = unreadNumberTip;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRecentContactsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRecentContactsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // For example, inflate(inflater, list, true) inflates against list for layout params, then
    // appends the root to list as its last child before binding.
    View root = inflater.inflate(R.layout.item_recent_contacts, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRecentContactsBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run from divider_line to unread_number_tip; if tv_message is absent, tv_nickname and
    // unread_number_tip are never searched and the error names tv_message.
    missingId: {
      id = R.id.divider_line;
      // Held as a plain View, so a view of any class with this id is accepted.
      View dividerLine = ViewBindings.findChildViewById(rootView, id);
      if (dividerLine == null) {
        break missingId;
      }

      id = R.id.img_head;
      ImageView imgHead = ViewBindings.findChildViewById(rootView, id);
      if (imgHead == null) {
        break missingId;
      }

      id = R.id.tv_date_time;
      TextView tvDateTime = ViewBindings.findChildViewById(rootView, id);
      if (tvDateTime == null) {
        break missingId;
      }

      id = R.id.tv_message;
      TextView tvMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvMessage == null) {
        break missingId;
      }

      id = R.id.tv_nickname;
      TextView tvNickname = ViewBindings.findChildViewById(rootView, id);
      if (tvNickname == null) {
        break missingId;
      }

      id = R.id.unread_number_tip;
      TextView unreadNumberTip = ViewBindings.findChildViewById(rootView, id);
      if (unreadNumberTip == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout throws ClassCastException here, even after all six
      // lookups succeed.
      return new ItemRecentContactsBinding((ConstraintLayout) rootView, dividerLine, imgHead,
          tvDateTime, tvMessage, tvNickname, unreadNumberTip);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

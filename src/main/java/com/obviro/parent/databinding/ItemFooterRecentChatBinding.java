/*
 * Binds the recent-chat footer item layout: a LinearLayout root with one UnderLineTextView child.
 * inflate creates the view from item_footer_recent_chat and defers to bind, which finds that child
 * by id and throws if it is absent.
 */
package com.obviro.parent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obviro.library.widgets.UnderLineTextView;
import com.obviro.parent.R;

public final class ItemFooterRecentChatBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final UnderLineTextView contactTeacher;

  private ItemFooterRecentChatBinding(@NonNull LinearLayout rootView,
      @NonNull UnderLineTextView contactTeacher) {
    this.rootView = rootView;
    this.contactTeacher = contactTeacher;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFooterRecentChatBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFooterRecentChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only informs layout params here. addView below does the attaching, which needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_footer_recent_chat, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFooterRecentChatBinding bind(@NonNull View rootView) {
    int id;
    // With a single lookup, the labeled block lets a null result skip the return and fall through
    // to the throw, with id set to contact_teacher.
    missingId: {
      id = R.id.contact_teacher;
      UnderLineTextView contactTeacher = ViewBindings.findChildViewById(rootView, id);
      if (contactTeacher == null) {
        break missingId;
      }

      return new ItemFooterRecentChatBinding((LinearLayout) rootView, contactTeacher);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the normal_chat_fragment layout, whose FrameLayout root holds chatInvalidTipLayout,
 * chatView, messageTipsLayout and messageTipsTv. inflate and bind work as in the other bindings.
 * bind checks the four child ids in field order and creates the binding only if each one is found.
 * Otherwise it throws, naming the first missing id.
 */
package com.netease.yunxin.kit.chatkit.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.netease.yunxin.kit.chatkit.ui.R;
import com.netease.yunxin.kit.chatkit.ui.normal.view.ChatView;

public final class NormalChatFragmentBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout chatInvalidTipLayout;

  /**
   * Typed as the module's own ChatView class, so the lookup in bind throws ClassCastException if
   * the layout puts a different view type under this id.
   */
  @NonNull
  public final ChatView chatView;

  @NonNull
  public final LinearLayout messageTipsLayout;

  @NonNull
  public final TextView messageTipsTv;

  private NormalChatFragmentBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout chatInvalidTipLayout, @NonNull ChatView chatView,
      @NonNull LinearLayout messageTipsLayout, @NonNull TextView messageTipsTv) {
    this.rootView = rootView;
    this.chatInvalidTipLayout = chatInvalidTipLayout;
    this.chatView = chatView;
    this.messageTipsLayout = messageTipsLayout;
    this.messageTipsTv = messageTipsTv;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NormalChatFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NormalChatFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here; when attachToParent is true the root is added by
    // addView afterwards, and a null parent then throws a NullPointerException.
    View root = inflater.inflate(R.layout.normal_chat_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NormalChatFragmentBinding bind(@NonNull View rootView) {
    // Set before each lookup so that, after a break, it still holds the failing id; e.g. a layout
    // without messageTipsLayout passes the first two checks and reports messageTipsLayout.
    int id;
    missingId: {
      id = R.id.chatInvalidTipLayout;
      FrameLayout chatInvalidTipLayout = ViewBindings.findChildViewById(rootView, id);
      if (chatInvalidTipLayout == null) {
        break missingId;
      }

      id = R.id.chatView;
      ChatView chatView = ViewBindings.findChildViewById(rootView, id);
      if (chatView == null) {
        break missingId;
      }

      id = R.id.messageTipsLayout;
      LinearLayout messageTipsLayout = ViewBindings.findChildViewById(rootView, id);
      if (messageTipsLayout == null) {
        break missingId;
      }

      id = R.id.messageTipsTv;
      TextView messageTipsTv = ViewBindings.findChildViewById(rootView, id);
      if (messageTipsTv == null) {
        break missingId;
      }

      // Reached only when all four lookups succeeded; the FrameLayout cast fails with
      // ClassCastException if the root is of another type.
      return new NormalChatFragmentBinding((FrameLayout) rootView, chatInvalidTipLayout, chatView,
          messageTipsLayout, messageTipsTv);
    }
    // The resource name of the failing id, in package:type/entry form, goes into the exception
    // message so the missing layout entry can be found by name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

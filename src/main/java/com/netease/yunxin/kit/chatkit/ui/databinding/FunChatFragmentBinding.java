/*
 * Binds the main chat fragment layout: inflate builds the FrameLayout hierarchy, and bind resolves
 * four children by id. These are the invalid-chat tip layout, the FunChatView and the message tip
 * layout with its text. If any child is absent, bind throws with the resource name of the first
 * missing id. getRoot() returns the FrameLayout under which they were found.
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
import com.netease.yunxin.kit.chatkit.ui.fun.view.FunChatView;

public final class FunChatFragmentBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout chatInvalidTipLayout;

  @NonNull
  public final FunChatView chatView;

  @NonNull
  public final LinearLayout messageTipsLayout;

  @NonNull
  public final TextView messageTipsTv;

  /**
   * Only bind calls this, so each field is set to a view that was found and none is null.
   */
  private FunChatFragmentBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout chatInvalidTipLayout, @NonNull FunChatView chatView,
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
  public static FunChatFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FunChatFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; attaching is a separate step that needs a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.fun_chat_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FunChatFragmentBinding bind(@NonNull View rootView) {
    // Tracks the id currently being looked up, so a break leaves it pointing at the missing view.
    int id;
    missingId: {
      id = R.id.chatInvalidTipLayout;
      FrameLayout chatInvalidTipLayout = ViewBindings.findChildViewById(rootView, id);
      if (chatInvalidTipLayout == null) {
        break missingId;
      }

      id = R.id.chatView;
      // The generic lookup casts implicitly, so a view of another class under chatView throws
      // ClassCastException rather than breaking out.
      FunChatView chatView = ViewBindings.findChildViewById(rootView, id);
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

      // The root cast is unchecked; a root that is not a FrameLayout fails here.
      return new FunChatFragmentBinding((FrameLayout) rootView, chatInvalidTipLayout, chatView,
          messageTipsLayout, messageTipsTv);
    }
    // Turns the failing id into its "package:id/name" form, e.g. one ending in id/messageTipsTv,
    // for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

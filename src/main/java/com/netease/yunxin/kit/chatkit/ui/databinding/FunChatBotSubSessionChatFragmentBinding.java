/*
 * Binds the bot sub-session chat fragment layout. inflate builds the FrameLayout hierarchy, and
 * bind resolves seven children by id in a fixed order: the three guide views, the invalid-chat tip
 * layout, the FunChatView and the two message-tip views. A binding is returned only when all seven
 * are found; otherwise the first missing id is reported by its resource name. Apart from the guide
 * views, it holds the same fields, with the same types, as FunChatFragmentBinding.
 */
package com.netease.yunxin.kit.chatkit.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.netease.yunxin.kit.chatkit.ui.R;
import com.netease.yunxin.kit.chatkit.ui.fun.view.FunChatView;

public final class FunChatBotSubSessionChatFragmentBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView botSubSessionGuideIcon;

  @NonNull
  public final LinearLayout botSubSessionGuideLayout;

  @NonNull
  public final TextView botSubSessionGuideText;

  @NonNull
  public final FrameLayout chatInvalidTipLayout;

  @NonNull
  public final FunChatView chatView;

  @NonNull
  public final LinearLayout messageTipsLayout;

  @NonNull
  public final TextView messageTipsTv;

  /**
   * Reached only from bind once every lookup has returned a view, which is what keeps each public
   * field non-null.
   */
  private FunChatBotSubSessionChatFragmentBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView botSubSessionGuideIcon, @NonNull LinearLayout botSubSessionGuideLayout,
      @NonNull TextView botSubSessionGuideText, @NonNull FrameLayout chatInvalidTipLayout,
      @NonNull FunChatView chatView, @NonNull LinearLayout messageTipsLayout,
      @NonNull TextView messageTipsTv) {
    this.rootView = rootView;
    this.botSubSessionGuideIcon = botSubSessionGuideIcon;
    this.botSubSessionGuideLayout = botSubSessionGuideLayout;
    this.botSubSessionGuideText = botSubSessionGuideText;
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
  public static FunChatBotSubSessionChatFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FunChatBotSubSessionChatFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is done by hand after inflation, so the inflater sees attach as false; a true
    // attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.fun_chat_bot_sub_session_chat_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FunChatBotSubSessionChatFragmentBinding bind(@NonNull View rootView) {
    // The current id is recorded before each lookup; on a null result the break leaves it naming
    // the view that was not found.
    int id;
    missingId: {
      // Lookups run in field order, so if several views are missing, only the earliest one here is
      // reported.
      id = R.id.botSubSessionGuideIcon;
      ImageView botSubSessionGuideIcon = ViewBindings.findChildViewById(rootView, id);
      if (botSubSessionGuideIcon == null) {
        break missingId;
      }

      id = R.id.botSubSessionGuideLayout;
      LinearLayout botSubSessionGuideLayout = ViewBindings.findChildViewById(rootView, id);
      if (botSubSessionGuideLayout == null) {
        break missingId;
      }

      id = R.id.botSubSessionGuideText;
      TextView botSubSessionGuideText = ViewBindings.findChildViewById(rootView, id);
      if (botSubSessionGuideText == null) {
        break missingId;
      }

      id = R.id.chatInvalidTipLayout;
      FrameLayout chatInvalidTipLayout = ViewBindings.findChildViewById(rootView, id);
      if (chatInvalidTipLayout == null) {
        break missingId;
      }

      id = R.id.chatView;
      // findChildViewById is generic, so if the view under this id is not a FunChatView, the
      // implicit cast on assignment throws ClassCastException.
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

      // The root is cast to FrameLayout without a check; a different root type fails here even
      // when all children were found.
      return new FunChatBotSubSessionChatFragmentBinding((FrameLayout) rootView, botSubSessionGuideIcon, botSubSessionGuideLayout, botSubSessionGuideText, chatInvalidTipLayout, chatView, messageTipsLayout, messageTipsTv);
    }
    // Only reached via a break, so id is always the id of a lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

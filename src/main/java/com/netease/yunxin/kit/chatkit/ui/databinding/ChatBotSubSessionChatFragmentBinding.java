/*
 * Binds the chat_bot_sub_session_chat_fragment layout, whose root is a FrameLayout holding a
 * ChatView plus guide, tip and invalid-chat views, seven required children in all. inflate
 * produces the tree and passes it to bind. bind looks up each id in turn and either returns a
 * binding holding all seven references or throws a NullPointerException for the first id it cannot
 * find.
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
import com.netease.yunxin.kit.chatkit.ui.normal.view.ChatView;

/** 机器人子会话聊天界面 */
public final class ChatBotSubSessionChatFragmentBinding implements ViewBinding {
  /** 机器人子会话聊天界面 */
  @NonNull private final FrameLayout rootView;

  /**
   * The child fields carry no doc comments; each is bound once from the id of the same name and,
   * being final, is never reassigned.
   */
  @NonNull public final ImageView botSubSessionGuideIcon;

  @NonNull public final LinearLayout botSubSessionGuideLayout;

  @NonNull public final TextView botSubSessionGuideText;

  @NonNull public final FrameLayout chatInvalidTipLayout;

  @NonNull public final ChatView chatView;

  @NonNull public final LinearLayout messageTipsLayout;

  @NonNull public final TextView messageTipsTv;

  /**
   * Private, so instances come only from bind once all seven lookups have succeeded.
   */
  private ChatBotSubSessionChatFragmentBinding(
      @NonNull FrameLayout rootView,
      @NonNull ImageView botSubSessionGuideIcon,
      @NonNull LinearLayout botSubSessionGuideLayout,
      @NonNull TextView botSubSessionGuideText,
      @NonNull FrameLayout chatInvalidTipLayout,
      @NonNull ChatView chatView,
      @NonNull LinearLayout messageTipsLayout,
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
  public static ChatBotSubSessionChatFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatBotSubSessionChatFragmentBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so the parent only supplies layout params; the root is
    // added to the parent by hand only when asked.
    View root = inflater.inflate(R.layout.chat_bot_sub_session_chat_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatBotSubSessionChatFragmentBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up view id, reported when that view is missing.
    int id;
    // Labeled block: a null lookup breaks out to the error path with id still holding that view's
    // id, while a full pass returns from inside.
    missingId:
    {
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
      // ChatView is a custom view from the normal.view package, so the layout must place that
      // class or a subclass at chatView, or the generic cast throws ClassCastException.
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

      // The FrameLayout root is cast directly because the descendant search never returns the
      // root; a different root class fails here.
      return new ChatBotSubSessionChatFragmentBinding(
          (FrameLayout) rootView,
          botSubSessionGuideIcon,
          botSubSessionGuideLayout,
          botSubSessionGuideText,
          chatInvalidTipLayout,
          chatView,
          messageTipsLayout,
          messageTipsTv);
    }
    // Reached only after a lookup returned null; the message ends with the full resource name,
    // such as "...:id/messageTipsTv" when that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

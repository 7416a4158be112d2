/*
 * Binds the views of the chat_bot_sub_session_action_dialog layout, a LinearLayout root holding
 * four TextViews. inflate builds the view tree and passes its root to bind. bind checks the ids in
 * the order cancel, delete, rename, topic title and throws for the first that is absent; getRoot
 * returns the root the binding was built from.
 */
package com.netease.yunxin.kit.chatkit.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.netease.yunxin.kit.chatkit.ui.R;

/** 机器人子会话操作 */
public final class ChatBotSubSessionActionDialogBinding implements ViewBinding {
  /** 机器人子会话操作 */
  @NonNull private final LinearLayout rootView;

  /** 取消 */
  @NonNull public final TextView cancelButton;

  /** 删除 */
  @NonNull public final TextView deleteButton;

  /** 重命名 */
  @NonNull public final TextView renameButton;

  /** 话题名称 */
  @NonNull public final TextView topicTitle;

  private ChatBotSubSessionActionDialogBinding(
      @NonNull LinearLayout rootView,
      @NonNull TextView cancelButton,
      @NonNull TextView deleteButton,
      @NonNull TextView renameButton,
      @NonNull TextView topicTitle) {
    this.rootView = rootView;
    this.cancelButton = cancelButton;
    this.deleteButton = deleteButton;
    this.renameButton = renameButton;
    this.topicTitle = topicTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatBotSubSessionActionDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root gets no parent layout params and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatBotSubSessionActionDialogBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the explicit addView below, so the value passed to bind is always the
    // inflated layout root and never the parent.
    View root = inflater.inflate(R.layout.chat_bot_sub_session_action_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatBotSubSessionActionDialogBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up view id, reported when that view is missing.
    int id;
    // Each break jumps past the return to the error path, carrying the id that was assigned last.
    missingId:
    {
      id = R.id.cancel_button;
      TextView cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.delete_button;
      TextView deleteButton = ViewBindings.findChildViewById(rootView, id);
      if (deleteButton == null) {
        break missingId;
      }

      id = R.id.rename_button;
      TextView renameButton = ViewBindings.findChildViewById(rootView, id);
      if (renameButton == null) {
        break missingId;
      }

      id = R.id.topic_title;
      TextView topicTitle = ViewBindings.findChildViewById(rootView, id);
      if (topicTitle == null) {
        break missingId;
      }

      // The root is cast without a lookup; a layout whose root is not a LinearLayout throws
      // ClassCastException here.
      return new ChatBotSubSessionActionDialogBinding(
          (LinearLayout) rootView, cancelButton, deleteButton, renameButton, topicTitle);
    }
    // Reaching this line means one lookup returned null; the exception text ends with that view's
    // full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

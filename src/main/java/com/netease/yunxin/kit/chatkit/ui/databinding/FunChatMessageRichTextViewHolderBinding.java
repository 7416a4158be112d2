/*
 * Binds the fun_chat_message_rich_text_view_holder layout. inflate creates the view tree and
 * passes its root to bind, which finds two TextViews by id and reuses the LinearLayout root as
 * messageLayout before building the binding.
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

public final class FunChatMessageRichTextViewHolderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView messageContent;

  /**
   * Same object as rootView; bind fills it with the cast root instead of searching for a child.
   */
  @NonNull
  public final LinearLayout messageLayout;

  @NonNull
  public final TextView messageTitle;

  private FunChatMessageRichTextViewHolderBinding(@NonNull LinearLayout rootView,
      @NonNull TextView messageContent, @NonNull LinearLayout messageLayout,
      @NonNull TextView messageTitle) {
    this.rootView = rootView;
    this.messageContent = messageContent;
    this.messageLayout = messageLayout;
    this.messageTitle = messageTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FunChatMessageRichTextViewHolderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FunChatMessageRichTextViewHolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root takes layout params from parent but is added only when attachToParent is true,
    // which then requires a non-null parent.
    View root = inflater.inflate(R.layout.fun_chat_message_rich_text_view_holder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FunChatMessageRichTextViewHolderBinding bind(@NonNull View rootView) {
    int id;
    // The first lookup that returns null breaks out with id naming that view, so messageTitle is
    // looked up only if messageContent was found.
    missingId: {
      id = R.id.messageContent;
      TextView messageContent = ViewBindings.findChildViewById(rootView, id);
      if (messageContent == null) {
        break missingId;
      }

      // A root that is not a LinearLayout throws ClassCastException here, after messageContent has
      // already been found.
      LinearLayout messageLayout = (LinearLayout) rootView;

      id = R.id.messageTitle;
      TextView messageTitle = ViewBindings.findChildViewById(rootView, id);
      if (messageTitle == null) {
        break missingId;
      }

      return new FunChatMessageRichTextViewHolderBinding((LinearLayout) rootView, messageContent,
          messageLayout, messageTitle);
    }
    // A layout without messageTitle ends here with a NullPointerException whose text carries the
    // resource name of that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the sub-session list row layout: a LinearLayout root holding an icon inside a FrameLayout
 * container, title, summary and time text views, and an unread-dot view. Inflation and binding
 * follow a single path. Either inflate overload hands the new root to bind, which looks up all six
 * children in a fixed order. If every lookup succeeds it stores them in final fields; if any is
 * absent it throws a NullPointerException naming that resource.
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

public final class ChatBotSubSessionItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView topicIcon;

  @NonNull
  public final FrameLayout topicIconContainer;

  @NonNull
  public final TextView topicSummary;

  @NonNull
  public final TextView topicTime;

  @NonNull
  public final TextView topicTitle;

  /**
   * Declared as a plain View, so only View methods such as visibility changes are available
   * without a cast.
   */
  @NonNull
  public final View topicUnreadDot;

  private ChatBotSubSessionItemBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView topicIcon, @NonNull FrameLayout topicIconContainer,
      @NonNull TextView topicSummary, @NonNull TextView topicTime, @NonNull TextView topicTitle,
      @NonNull View topicUnreadDot) {
    this.rootView = rootView;
    this.topicIcon = topicIcon;
    this.topicIconContainer = topicIconContainer;
    this.topicSummary = topicSummary;
    this.topicTime = topicTime;
    this.topicTitle = topicTitle;
    this.topicUnreadDot = topicUnreadDot;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatBotSubSessionItemBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the row gets no layout params from a container; binding a list row
    // through this form leaves sizing to whoever attaches it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatBotSubSessionItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can derive layout params, and attachment stays
    // under the flag below; attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.chat_bot_sub_session_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatBotSubSessionItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The labelled block lets any failed lookup jump straight to the error path with id still
    // holding the missing view's ID. For example, if topic_summary is absent, the icon and
    // container lookups succeed, id becomes topic_summary, and the throw names it.
    missingId: {
      id = R.id.topic_icon;
      ImageView topicIcon = ViewBindings.findChildViewById(rootView, id);
      if (topicIcon == null) {
        break missingId;
      }

      id = R.id.topic_icon_container;
      FrameLayout topicIconContainer = ViewBindings.findChildViewById(rootView, id);
      if (topicIconContainer == null) {
        break missingId;
      }

      id = R.id.topic_summary;
      TextView topicSummary = ViewBindings.findChildViewById(rootView, id);
      if (topicSummary == null) {
        break missingId;
      }

      id = R.id.topic_time;
      TextView topicTime = ViewBindings.findChildViewById(rootView, id);
      if (topicTime == null) {
        break missingId;
      }

      id = R.id.topic_title;
      TextView topicTitle = ViewBindings.findChildViewById(rootView, id);
      if (topicTitle == null) {
        break missingId;
      }

      id = R.id.topic_unread_dot;
      View topicUnreadDot = ViewBindings.findChildViewById(rootView, id);
      if (topicUnreadDot == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so the layout's top element must be one.
      return new ChatBotSubSessionItemBinding((LinearLayout) rootView, topicIcon,
          topicIconContainer, topicSummary, topicTime, topicTitle, topicUnreadDot);
    }
    // Resolves the failing ID to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

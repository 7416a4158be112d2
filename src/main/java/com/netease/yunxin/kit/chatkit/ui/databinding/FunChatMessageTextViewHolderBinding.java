/*
 * Binds the fun_chat_message_text_view_holder layout, whose root must be a LinearLayout, to a
 * FrameLayout, a nested LinearLayout, a ProgressBar and two TextViews. inflate builds the view
 * tree and passes its root to bind. bind checks all five ids before it calls the constructor, so a
 * binding only exists when every view is present. Unlike the other bindings here, no field reuses
 * the root; it is reachable only through getRoot.
 */
package com.netease.yunxin.kit.chatkit.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.netease.yunxin.kit.chatkit.ui.R;

public final class FunChatMessageTextViewHolderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout flMessageBody;

  @NonNull
  public final LinearLayout llTranslation;

  @NonNull
  public final ProgressBar messageLoading;

  @NonNull
  public final TextView messageText;

  @NonNull
  public final TextView translationText;

  private FunChatMessageTextViewHolderBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout flMessageBody, @NonNull LinearLayout llTranslation,
      @NonNull ProgressBar messageLoading, @NonNull TextView messageText,
      @NonNull TextView translationText) {
    this.rootView = rootView;
    this.flMessageBody = flMessageBody;
    this.llTranslation = llTranslation;
    this.messageLoading = messageLoading;
    this.messageText = messageText;
    this.translationText = translationText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FunChatMessageTextViewHolderBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets no container layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FunChatMessageTextViewHolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false gives the root layout params from parent without adding it. The
    // addView below then attaches it only on request, and a true flag with a null parent fails on
    // that call.
    View root = inflater.inflate(R.layout.fun_chat_message_text_view_holder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FunChatMessageTextViewHolderBinding bind(@NonNull View rootView) {
    int id;
    // Each id is assigned before its lookup so that a failed lookup leaves the failing id for the
    // message. Lookups stop at the first missing view: if llTranslation is absent, messageLoading,
    // messageText and translationText are never searched for.
    missingId: {
      id = R.id.flMessageBody;
      FrameLayout flMessageBody = ViewBindings.findChildViewById(rootView, id);
      if (flMessageBody == null) {
        break missingId;
      }

      id = R.id.llTranslation;
      LinearLayout llTranslation = ViewBindings.findChildViewById(rootView, id);
      if (llTranslation == null) {
        break missingId;
      }

      id = R.id.messageLoading;
      ProgressBar messageLoading = ViewBindings.findChildViewById(rootView, id);
      if (messageLoading == null) {
        break missingId;
      }

      id = R.id.messageText;
      TextView messageText = ViewBindings.findChildViewById(rootView, id);
      if (messageText == null) {
        break missingId;
      }

      id = R.id.translationText;
      TextView translationText = ViewBindings.findChildViewById(rootView, id);
      if (translationText == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only here, after all five lookups have passed, so a root
      // of another class throws ClassCastException only once every child view was found.
      return new FunChatMessageTextViewHolderBinding((LinearLayout) rootView, flMessageBody,
          llTranslation, messageLoading, messageText, translationText);
    }
    // Turns the id of the first missing view into its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

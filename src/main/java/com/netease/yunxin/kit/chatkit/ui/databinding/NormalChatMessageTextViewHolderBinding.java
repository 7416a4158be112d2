/*
 * Holds typed references to the text message item layout: the message text, a loading indicator,
 * and a translation area with its divider, text and footer. inflate creates the layout and
 * delegates to bind. bind looks up the six child views by id in a fixed order and throws
 * NullPointerException naming the first id that is absent. Otherwise the private constructor
 * stores them in final fields alongside the LinearLayout root.
 */
package com.netease.yunxin.kit.chatkit.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.netease.yunxin.kit.chatkit.ui.R;

public final class NormalChatMessageTextViewHolderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llTranslationArea;

  @NonNull
  public final LinearLayout llTranslationFooter;

  @NonNull
  public final ProgressBar messageLoading;

  @NonNull
  public final TextView messageText;

  /**
   * Typed as plain View, so a view of any class with this id satisfies bind.
   */
  @NonNull
  public final View translationDivider;

  @NonNull
  public final TextView translationText;

  private NormalChatMessageTextViewHolderBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llTranslationArea, @NonNull LinearLayout llTranslationFooter,
      @NonNull ProgressBar messageLoading, @NonNull TextView messageText,
      @NonNull View translationDivider, @NonNull TextView translationText) {
    this.rootView = rootView;
    this.llTranslationArea = llTranslationArea;
    this.llTranslationFooter = llTranslationFooter;
    this.messageLoading = messageLoading;
    this.messageText = messageText;
    this.translationDivider = translationDivider;
    this.translationText = translationText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NormalChatMessageTextViewHolderBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached with no parent, so the root's layout_ attributes are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NormalChatMessageTextViewHolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. Attaching is done by hand so that bind gets the
    // inflated root, not the parent.
    View root = inflater.inflate(R.layout.normal_chat_message_text_view_holder, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws NullPointerException at this call.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NormalChatMessageTextViewHolderBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the failure below can name the missing view.
    int id;
    // A break jumps past the return to the throw below. For example, a missing messageText is
    // reported even though the three lookups before it succeeded.
    missingId: {
      id = R.id.llTranslationArea;
      LinearLayout llTranslationArea = ViewBindings.findChildViewById(rootView, id);
      if (llTranslationArea == null) {
        break missingId;
      }

      id = R.id.llTranslationFooter;
      LinearLayout llTranslationFooter = ViewBindings.findChildViewById(rootView, id);
      if (llTranslationFooter == null) {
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

      id = R.id.translationDivider;
      View translationDivider = ViewBindings.findChildViewById(rootView, id);
      if (translationDivider == null) {
        break missingId;
      }

      id = R.id.translationText;
      TextView translationText = ViewBindings.findChildViewById(rootView, id);
      if (translationText == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a LinearLayout, even when all six
      // children were found.
      return new NormalChatMessageTextViewHolderBinding((LinearLayout) rootView, llTranslationArea,
          llTranslationFooter, messageLoading, messageText, translationDivider, translationText);
    }
    // The failure names the id by resource entry, not by number. An id unknown to the resources
    // throws Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds R.layout.dialog_share_in_preview: a LinearLayout root with an ImageView cancel, two
 * LinearLayout share targets, a point TextView and a tips TextView. inflate builds the tree, and
 * bind resolves five ids in order, returning a binding only when every one is found. getRoot()
 * returns the root to place in a dialog or parent.
 */
package com.obviro.parent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obviro.parent.R;

public final class DialogShareInPreviewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView cancel;

  /**
   * The field is typed as LinearLayout, so the view under share_to_clazz must be that class or
   * bind fails on assignment with ClassCastException. The same holds for shareToWeChat.
   */
  @NonNull
  public final LinearLayout shareToClazz;

  @NonNull
  public final LinearLayout shareToWeChat;

  @NonNull
  public final TextView shareWeChatPoint;

  @NonNull
  public final TextView tvShareTips;

  private DialogShareInPreviewBinding(@NonNull LinearLayout rootView, @NonNull ImageView cancel,
      @NonNull LinearLayout shareToClazz, @NonNull LinearLayout shareToWeChat,
      @NonNull TextView shareWeChatPoint, @NonNull TextView tvShareTips) {
    this.rootView = rootView;
    this.cancel = cancel;
    this.shareToClazz = shareToClazz;
    this.shareToWeChat = shareToWeChat;
    this.shareWeChatPoint = shareWeChatPoint;
    this.tvShareTips = tvShareTips;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogShareInPreviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogShareInPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false here so the inflater returns the layout's own root for bind. parent still
    // supplies layout params, and attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.dialog_share_in_preview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogShareInPreviewBinding bind(@NonNull View rootView) {
    int id;
    // Five lookups run in the order cancel, share_to_clazz, share_to_we_chat, share_we_chat_point,
    // tv_share_tips. With share_we_chat_point removed, the first three succeed and the thrown
    // message names share_we_chat_point.
    missingId: {
      id = R.id.cancel;
      ImageView cancel = ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.share_to_clazz;
      LinearLayout shareToClazz = ViewBindings.findChildViewById(rootView, id);
      if (shareToClazz == null) {
        break missingId;
      }

      id = R.id.share_to_we_chat;
      LinearLayout shareToWeChat = ViewBindings.findChildViewById(rootView, id);
      if (shareToWeChat == null) {
        break missingId;
      }

      id = R.id.share_we_chat_point;
      TextView shareWeChatPoint = ViewBindings.findChildViewById(rootView, id);
      if (shareWeChatPoint == null) {
        break missingId;
      }

      id = R.id.tv_share_tips;
      TextView tvShareTips = ViewBindings.findChildViewById(rootView, id);
      if (tvShareTips == null) {
        break missingId;
      }

      // The root cast is the last step and throws ClassCastException for a non-LinearLayout root.
      return new DialogShareInPreviewBinding((LinearLayout) rootView, cancel, shareToClazz,
          shareToWeChat, shareWeChatPoint, tvShareTips);
    }
    // Resolves the failed id to its name, in package:type/entry form, for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the views of the chat_ai_helper_item_layout layout, whose root is a LinearLayout, to typed
 * final fields. Both inflate overloads build the view tree and hand its root to bind. bind looks
 * up each required child by id in a fixed order and builds the binding, or throws a
 * NullPointerException naming the first id it cannot find.
 */
package com.netease.yunxin.kit.chatkit.ui.databinding;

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

import com.netease.yunxin.kit.chatkit.ui.R;

/** 帮我写界面 */
public final class ChatAiHelperItemLayoutBinding implements ViewBinding {
  /** 帮我写界面 */
  @NonNull private final LinearLayout rootView;

  /** 编辑图标 */
  @NonNull public final ImageView aiHelperItemEdit;

  /** 帮我写 */
  @NonNull public final LinearLayout aiHelperItemLayout;

  /** 帮我写标题 */
  @NonNull public final TextView aiHelperItemTag;

  /** 帮我写内容 */
  @NonNull public final TextView aiHelperItemText;

  private ChatAiHelperItemLayoutBinding(
      @NonNull LinearLayout rootView,
      @NonNull ImageView aiHelperItemEdit,
      @NonNull LinearLayout aiHelperItemLayout,
      @NonNull TextView aiHelperItemTag,
      @NonNull TextView aiHelperItemText) {
    this.rootView = rootView;
    this.aiHelperItemEdit = aiHelperItemEdit;
    this.aiHelperItemLayout = aiHelperItemLayout;
    this.aiHelperItemTag = aiHelperItemTag;
    this.aiHelperItemText = aiHelperItemText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatAiHelperItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatAiHelperItemLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so the parent only supplies layout params, and the call
    // returns the layout's own root; the root is added to the parent by hand only when asked.
    View root = inflater.inflate(R.layout.chat_ai_helper_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatAiHelperItemLayoutBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up view id, reported when that view is missing.
    int id;
    // Labeled block: any failed lookup breaks out to the error path below with id still set to
    // that view's id, while a full pass returns from inside.
    missingId:
    {
      id = R.id.aiHelperItemEdit;
      // findChildViewById searches the root's descendants, not the root itself, and casts to the
      // declared type, so a view of another class throws ClassCastException.
      ImageView aiHelperItemEdit = ViewBindings.findChildViewById(rootView, id);
      if (aiHelperItemEdit == null) {
        break missingId;
      }

      // The item layout is the root itself, which the descendant search would not find, so it is
      // cast directly; a root that is not a LinearLayout fails here.
      LinearLayout aiHelperItemLayout = (LinearLayout) rootView;

      id = R.id.aiHelperItemTag;
      TextView aiHelperItemTag = ViewBindings.findChildViewById(rootView, id);
      if (aiHelperItemTag == null) {
        break missingId;
      }

      id = R.id.aiHelperItemText;
      TextView aiHelperItemText = ViewBindings.findChildViewById(rootView, id);
      if (aiHelperItemText == null) {
        break missingId;
      }

      return new ChatAiHelperItemLayoutBinding(
          (LinearLayout) rootView,
          aiHelperItemEdit,
          aiHelperItemLayout,
          aiHelperItemTag,
          aiHelperItemText);
    }
    // getResourceName gives the full package:type/entry form, so a missing tag view is reported as
    // something like "...:id/aiHelperItemTag".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

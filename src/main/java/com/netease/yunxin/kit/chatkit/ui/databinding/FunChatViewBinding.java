/*
 * Holds typed references to the views of the fun_chat_view layout, so chat screen code can reach
 * them without its own lookups. A caller either inflates the layout through one of the inflate
 * methods or passes an already inflated root to bind, and both paths end in bind. bind looks up
 * each of the twenty-seven required child ids in a fixed order. Only when every one is found does
 * it hand them to the private constructor. Otherwise it stops at the first absent id and throws an
 * exception naming it, so no binding object ever holds a null field.
 */
package com.netease.yunxin.kit.chatkit.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.netease.yunxin.kit.chatkit.ui.R;
import com.netease.yunxin.kit.chatkit.ui.fun.view.MessageBottomLayout;
import com.netease.yunxin.kit.chatkit.ui.view.ai.AiTranslateView;
import com.netease.yunxin.kit.chatkit.ui.view.message.ChatMessageListView;
import com.netease.yunxin.kit.common.ui.widgets.BackTitleBar;

/**
 * Instances never change after creation: every field is final and set once by the private
 * constructor, and only bind calls that constructor, so a held binding keeps pointing at the same
 * views for its whole life.
 */
public final class FunChatViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout bodyBottomLayout;

  @NonNull
  public final FrameLayout bodyLayout;

  @NonNull
  public final FrameLayout bodyTopLayout;

  @NonNull
  public final FrameLayout bottomLayout;

  @NonNull
  public final AiTranslateView chatAITranslateView;

  /**
   * Typed as the module's own MessageBottomLayout class rather than a platform widget, so
   * assigning the result of the generic lookup in bind throws ClassCastException if the layout
   * puts a view of a different type under this id.
   */
  @NonNull
  public final MessageBottomLayout chatBottomInputLayout;

  @NonNull
  public final FrameLayout chatMessageOverlayLayout;

  @NonNull
  public final ImageView chatMsgMultiDeleteIv;

  @NonNull
  public final LinearLayout chatMsgMultiDeleteLayout;

  @NonNull
  public final ImageView chatMsgMultiForwardIv;

  @NonNull
  public final LinearLayout chatMsgMultiForwardLayout;

  @NonNull
  public final LinearLayout chatMsgMultiSelectLayout;

  @NonNull
  public final ImageView chatMsgSingleForwardIv;

  @NonNull
  public final LinearLayout chatMsgSingleForwardLayout;

  @NonNull
  public final EditText chatRichContentEt;

  @NonNull
  public final FrameLayout chatRichLayout;

  @NonNull
  public final ImageView chatRichSend;

  @NonNull
  public final FrameLayout chatRichSendLayout;

  @NonNull
  public final ImageView chatRichSwitch;

  @NonNull
  public final FrameLayout chatRichSwitchLayout;

  @NonNull
  public final EditText chatRichTitleEt;

  @NonNull
  public final LinearLayout chatTopContainer;

  @NonNull
  public final TextView inputTip;

  @NonNull
  public final ChatMessageListView messageView;

  @NonNull
  public final TextView notificationTextView;

  @NonNull
  public final BackTitleBar titleBar;

  @NonNull
  public final FrameLayout titleLayout;

  /**
   * Only stores the views it is given and does no checks of its own, because bind has already
   * rejected every null before calling it; the argument order must match both the parameter list
   * here and the call at the end of bind.
   */
  private FunChatViewBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout bodyBottomLayout,
      @NonNull FrameLayout bodyLayout, @NonNull FrameLayout bodyTopLayout,
      @NonNull FrameLayout bottomLayout, @NonNull AiTranslateView chatAITranslateView,
      @NonNull MessageBottomLayout chatBottomInputLayout,
      @NonNull FrameLayout chatMessageOverlayLayout, @NonNull ImageView chatMsgMultiDeleteIv,
      @NonNull LinearLayout chatMsgMultiDeleteLayout, @NonNull ImageView chatMsgMultiForwardIv,
      @NonNull LinearLayout chatMsgMultiForwardLayout, @NonNull LinearLayout chatMsgMultiSelectLayout,
      @NonNull ImageView chatMsgSingleForwardIv, @NonNull LinearLayout chatMsgSingleForwardLayout,
      @NonNull EditText chatRichContentEt, @NonNull FrameLayout chatRichLayout,
      @NonNull ImageView chatRichSend, @NonNull FrameLayout chatRichSendLayout,
      @NonNull ImageView chatRichSwitch, @NonNull FrameLayout chatRichSwitchLayout,
      @NonNull EditText chatRichTitleEt, @NonNull LinearLayout chatTopContainer,
      @NonNull TextView inputTip, @NonNull ChatMessageListView messageView,
      @NonNull TextView notificationTextView, @NonNull BackTitleBar titleBar,
      @NonNull FrameLayout titleLayout) {
    this.rootView = rootView;
    this.bodyBottomLayout = bodyBottomLayout;
    this.bodyLayout = bodyLayout;
    this.bodyTopLayout = bodyTopLayout;
    this.bottomLayout = bottomLayout;
    this.chatAITranslateView = chatAITranslateView;
    this.chatBottomInputLayout = chatBottomInputLayout;
    this.chatMessageOverlayLayout = chatMessageOverlayLayout;
    this.chatMsgMultiDeleteIv = chatMsgMultiDeleteIv;
    this.chatMsgMultiDeleteLayout = chatMsgMultiDeleteLayout;
    this.chatMsgMultiForwardIv = chatMsgMultiForwardIv;
    this.chatMsgMultiForwardLayout = chatMsgMultiForwardLayout;
    this.chatMsgMultiSelectLayout = chatMsgMultiSelectLayout;
    this.chatMsgSingleForwardIv = chatMsgSingleForwardIv;
    this.chatMsgSingleForwardLayout = chatMsgSingleForwardLayout;
    this.chatRichContentEt = chatRichContentEt;
    this.chatRichLayout = chatRichLayout;
    this.chatRichSend = chatRichSend;
    this.chatRichSendLayout = chatRichSendLayout;
    this.chatRichSwitch = chatRichSwitch;
    this.chatRichSwitchLayout = chatRichSwitchLayout;
    this.chatRichTitleEt = chatRichTitleEt;
    this.chatTopContainer = chatTopContainer;
    this.inputTip = inputTip;
    this.messageView = messageView;
    this.notificationTextView = notificationTextView;
    this.titleBar = titleBar;
    this.titleLayout = titleLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FunChatViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FunChatViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false to the inflater even when attaching, so parent only supplies layout params; the
    // root is added afterwards by addView, which throws a NullPointerException if attachToParent
    // is true and parent is null.
    View root = inflater.inflate(R.layout.fun_chat_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any addView, so if a child id is missing the exception is thrown while the
    // root is already attached to parent.
    return bind(root);
  }

  @NonNull
  public static FunChatViewBinding bind(@NonNull View rootView) {
    // Assigned before each lookup, so when the labeled block is left by break it still holds the
    // id that failed.
    int id;
    // The normal exit from this labeled block is the return at its end, and each break skips past
    // that return to the throw below. Because lookups run in field order, only the first missing
    // id is reported even when several are absent.
    missingId: {
      id = R.id.bodyBottomLayout;
      FrameLayout bodyBottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (bodyBottomLayout == null) {
        break missingId;
      }

      id = R.id.bodyLayout;
      FrameLayout bodyLayout = ViewBindings.findChildViewById(rootView, id);
      if (bodyLayout == null) {
        break missingId;
      }

      id = R.id.bodyTopLayout;
      // Example: if the layout lacked bodyTopLayout, the first two lookups succeed, this one
      // returns null with id equal to R.id.bodyTopLayout, and the exception names that id rather
      // than any later missing view.
      FrameLayout bodyTopLayout = ViewBindings.findChildViewById(rootView, id);
      if (bodyTopLayout == null) {
        break missingId;
      }

      id = R.id.bottomLayout;
      FrameLayout bottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomLayout == null) {
        break missingId;
      }

      id = R.id.chatAITranslateView;
      AiTranslateView chatAITranslateView = ViewBindings.findChildViewById(rootView, id);
      if (chatAITranslateView == null) {
        break missingId;
      }

      id = R.id.chatBottomInputLayout;
      MessageBottomLayout chatBottomInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (chatBottomInputLayout == null) {
        break missingId;
      }

      id = R.id.chatMessageOverlayLayout;
      FrameLayout chatMessageOverlayLayout = ViewBindings.findChildViewById(rootView, id);
      if (chatMessageOverlayLayout == null) {
        break missingId;
      }

      id = R.id.chatMsgMultiDeleteIv;
      ImageView chatMsgMultiDeleteIv = ViewBindings.findChildViewById(rootView, id);
      if (chatMsgMultiDeleteIv == null) {
        break missingId;
      }

      id = R.id.chatMsgMultiDeleteLayout;
      LinearLayout chatMsgMultiDeleteLayout = ViewBindings.findChildViewById(rootView, id);
      if (chatMsgMultiDeleteLayout == null) {
        break missingId;
      }

      id = R.id.chatMsgMultiForwardIv;
      ImageView chatMsgMultiForwardIv = ViewBindings.findChildViewById(rootView, id);
      if (chatMsgMultiForwardIv == null) {
        break missingId;
      }

      id = R.id.chatMsgMultiForwardLayout;
      LinearLayout chatMsgMultiForwardLayout = ViewBindings.findChildViewById(rootView, id);
      if (chatMsgMultiForwardLayout == null) {
        break missingId;
      }

      id = R.id.chatMsgMultiSelectLayout;
      LinearLayout chatMsgMultiSelectLayout = ViewBindings.findChildViewById(rootView, id);
      if (chatMsgMultiSelectLayout == null) {
        break missingId;
      }

      id = R.id.chatMsgSingleForwardIv;
      ImageView chatMsgSingleForwardIv = ViewBindings.findChildViewById(rootView, id);
      if (chatMsgSingleForwardIv == null) {
        break missingId;
      }

      id = R.id.chatMsgSingleForwardLayout;
      LinearLayout chatMsgSingleForwardLayout = ViewBindings.findChildViewById(rootView, id);
      if (chatMsgSingleForwardLayout == null) {
        break missingId;
      }

      id = R.id.chatRichContentEt;
      EditText chatRichContentEt = ViewBindings.findChildViewById(rootView, id);
      if (chatRichContentEt == null) {
        break missingId;
      }

      id = R.id.chatRichLayout;
      FrameLayout chatRichLayout = ViewBindings.findChildViewById(rootView, id);
      if (chatRichLayout == null) {
        break missingId;
      }

      id = R.id.chatRichSend;
      ImageView chatRichSend = ViewBindings.findChildViewById(rootView, id);
      if (chatRichSend == null) {
        break missingId;
      }

      id = R.id.chatRichSendLayout;
      FrameLayout chatRichSendLayout = ViewBindings.findChildViewById(rootView, id);
      if (chatRichSendLayout == null) {
        break missingId;
      }

      id = R.id.chatRichSwitch;
      ImageView chatRichSwitch = ViewBindings.findChildViewById(rootView, id);
      if (chatRichSwitch == null) {
        break missingId;
      }

      id = R.id.chatRichSwitchLayout;
      FrameLayout chatRichSwitchLayout = ViewBindings.findChildViewById(rootView, id);
      if (chatRichSwitchLayout == null) {
        break missingId;
      }

      id = R.id.chatRichTitleEt;
      EditText chatRichTitleEt = ViewBindings.findChildViewById(rootView, id);
      if (chatRichTitleEt == null) {
        break missingId;
      }

      id = R.id.chatTopContainer;
      LinearLayout chatTopContainer = ViewBindings.findChildViewById(rootView, id);
      if (chatTopContainer == null) {
        break missingId;
      }

      id = R.id.inputTip;
      TextView inputTip = ViewBindings.findChildViewById(rootView, id);
      if (inputTip == null) {
        break missingId;
      }

      id = R.id.messageView;
      ChatMessageListView messageView = ViewBindings.findChildViewById(rootView, id);
      if (messageView == null) {
        break missingId;
      }

      id = R.id.notificationTextView;
      TextView notificationTextView = ViewBindings.findChildViewById(rootView, id);
      if (notificationTextView == null) {
        break missingId;
      }

      id = R.id.titleBar;
      BackTitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.titleLayout;
      FrameLayout titleLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleLayout == null) {
        break missingId;
      }

      // Reached only when all twenty-seven lookups returned non-null. The cast to LinearLayout
      // happens here, after the lookups, so a root of another type fails with ClassCastException
      // instead of the missing view message.
      return new FunChatViewBinding((LinearLayout) rootView, bodyBottomLayout, bodyLayout,
          bodyTopLayout, bottomLayout, chatAITranslateView, chatBottomInputLayout,
          chatMessageOverlayLayout, chatMsgMultiDeleteIv, chatMsgMultiDeleteLayout,
          chatMsgMultiForwardIv, chatMsgMultiForwardLayout, chatMsgMultiSelectLayout,
          chatMsgSingleForwardIv, chatMsgSingleForwardLayout, chatRichContentEt, chatRichLayout,
          chatRichSend, chatRichSendLayout, chatRichSwitch, chatRichSwitchLayout, chatRichTitleEt,
          chatTopContainer, inputTip, messageView, notificationTextView, titleBar, titleLayout);
    }
    // getResourceName turns the numeric id into the package:type/entry form, so the message ends
    // in something like id/titleLayout, which points straight at the layout entry to check.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Wraps the views of the normal_chat_view layout so callers reach each child through a typed final
 * field instead of repeated lookups. Either inflate method builds the layout and passes its root
 * to bind. bind looks up all 27 child ids in a fixed order and hands them to the private
 * constructor, and it can also be called directly on a view inflated elsewhere. The root must be a
 * LinearLayout and every listed id must exist below it, otherwise bind throws before any binding
 * object exists.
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
import com.netease.yunxin.kit.chatkit.ui.normal.view.MessageBottomLayout;
import com.netease.yunxin.kit.chatkit.ui.view.ai.AiTranslateView;
import com.netease.yunxin.kit.chatkit.ui.view.message.ChatMessageListView;
import com.netease.yunxin.kit.common.ui.widgets.BackTitleBar;

public final class NormalChatViewBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which meets the ViewBinding contract; it is the
   * same object passed to bind, cast to LinearLayout.
   */
  @NonNull private final LinearLayout rootView;

  /**
   * Public fields are final and non-null because bind constructs the object only after all 27
   * lookups succeed, so callers need no null checks.
   */
  @NonNull public final AiTranslateView chatAITranslateView;

  @NonNull public final MessageBottomLayout chatBottomInputLayout;

  @NonNull public final FrameLayout chatMessageOverlayLayout;

  @NonNull public final ImageView chatMsgMultiDeleteIv;

  @NonNull public final FrameLayout chatMsgMultiDeleteLayout;

  @NonNull public final LinearLayout chatMsgMultiSelectLayout;

  @NonNull public final ImageView chatMsgMultiTransmitIv;

  @NonNull public final FrameLayout chatMsgMultiTransmitLayout;

  @NonNull public final ImageView chatMsgSingleTransmitIv;

  @NonNull public final FrameLayout chatMsgSingleTransmitLayout;

  @NonNull public final EditText chatRichContentEt;

  @NonNull public final FrameLayout chatRichLayout;

  @NonNull public final ImageView chatRichSend;

  @NonNull public final FrameLayout chatRichSendLayout;

  @NonNull public final ImageView chatRichSwitch;

  @NonNull public final FrameLayout chatRichSwitchLayout;

  @NonNull public final EditText chatRichTitleEt;

  @NonNull public final LinearLayout chatTopContainer;

  @NonNull public final FrameLayout chatViewBody;

  @NonNull public final FrameLayout chatViewBodyBottom;

  @NonNull public final FrameLayout chatViewBodyTop;

  @NonNull public final FrameLayout chatViewBottom;

  @NonNull public final BackTitleBar chatViewTitle;

  @NonNull public final FrameLayout chatViewTitleLayout;

  @NonNull public final ChatMessageListView messageView;

  @NonNull public final TextView tvInputTip;

  @NonNull public final TextView tvNotification;

  /**
   * Private so instances come only from bind, which has already checked every argument. The
   * parameter order matches the argument order of the call in bind, and both must change together
   * when a view is added or removed.
   */
  private NormalChatViewBinding(
      @NonNull LinearLayout rootView,
      @NonNull AiTranslateView chatAITranslateView,
      @NonNull MessageBottomLayout chatBottomInputLayout,
      @NonNull FrameLayout chatMessageOverlayLayout,
      @NonNull ImageView chatMsgMultiDeleteIv,
      @NonNull FrameLayout chatMsgMultiDeleteLayout,
      @NonNull LinearLayout chatMsgMultiSelectLayout,
      @NonNull ImageView chatMsgMultiTransmitIv,
      @NonNull FrameLayout chatMsgMultiTransmitLayout,
      @NonNull ImageView chatMsgSingleTransmitIv,
      @NonNull FrameLayout chatMsgSingleTransmitLayout,
      @NonNull EditText chatRichContentEt,
      @NonNull FrameLayout chatRichLayout,
      @NonNull ImageView chatRichSend,
      @NonNull FrameLayout chatRichSendLayout,
      @NonNull ImageView chatRichSwitch,
      @NonNull FrameLayout chatRichSwitchLayout,
      @NonNull EditText chatRichTitleEt,
      @NonNull LinearLayout chatTopContainer,
      @NonNull FrameLayout chatViewBody,
      @NonNull FrameLayout chatViewBodyBottom,
      @NonNull FrameLayout chatViewBodyTop,
      @NonNull FrameLayout chatViewBottom,
      @NonNull BackTitleBar chatViewTitle,
      @NonNull FrameLayout chatViewTitleLayout,
      @NonNull ChatMessageListView messageView,
      @NonNull TextView tvInputTip,
      @NonNull TextView tvNotification) {
    this.rootView = rootView;
    this.chatAITranslateView = chatAITranslateView;
    this.chatBottomInputLayout = chatBottomInputLayout;
    this.chatMessageOverlayLayout = chatMessageOverlayLayout;
    this.chatMsgMultiDeleteIv = chatMsgMultiDeleteIv;
    this.chatMsgMultiDeleteLayout = chatMsgMultiDeleteLayout;
    this.chatMsgMultiSelectLayout = chatMsgMultiSelectLayout;
    this.chatMsgMultiTransmitIv = chatMsgMultiTransmitIv;
    this.chatMsgMultiTransmitLayout = chatMsgMultiTransmitLayout;
    this.chatMsgSingleTransmitIv = chatMsgSingleTransmitIv;
    this.chatMsgSingleTransmitLayout = chatMsgSingleTransmitLayout;
    this.chatRichContentEt = chatRichContentEt;
    this.chatRichLayout = chatRichLayout;
    this.chatRichSend = chatRichSend;
    this.chatRichSendLayout = chatRichSendLayout;
    this.chatRichSwitch = chatRichSwitch;
    this.chatRichSwitchLayout = chatRichSwitchLayout;
    this.chatRichTitleEt = chatRichTitleEt;
    this.chatTopContainer = chatTopContainer;
    this.chatViewBody = chatViewBody;
    this.chatViewBodyBottom = chatViewBodyBottom;
    this.chatViewBodyTop = chatViewBodyTop;
    this.chatViewBottom = chatViewBottom;
    this.chatViewTitle = chatViewTitle;
    this.chatViewTitleLayout = chatViewTitleLayout;
    this.messageView = messageView;
    this.tvInputTip = tvInputTip;
    this.tvNotification = tvNotification;
  }

  /**
   * Returns the root typed as LinearLayout rather than plain View, so callers can use it as one
   * without a cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for inflating with no parent and no attaching; without a parent the inflater ignores
   * the layout parameters declared on the layout's root.
   */
  @NonNull
  public static NormalChatViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NormalChatViewBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater can build layout parameters for the root, but attaching
    // is fixed at false. Had it been true, the inflater would return the parent, not the inflated
    // root, and bind would get the wrong view.
    View root = inflater.inflate(R.layout.normal_chat_view, parent, false);
    // Precondition: when attachToParent is true, parent must not be null, since addView is called
    // on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NormalChatViewBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress; after a break it still holds the failing id, so the
    // exception below can name that view.
    int id;
    // Labelled block used as an early exit: a failed lookup breaks out, skipping the return and
    // falling through to the throw. Lookups stop at the first miss, so only one id is ever
    // reported. For example, if chatRichSend is absent, the twelve lookups before it succeed, id
    // is R.id.chatRichSend at the break, and the message names that resource.
    missingId: {
      id = R.id.chatAITranslateView;
      // findChildViewById searches the views below rootView, not rootView itself, and returns null
      // on no match. A view that has this id but a different class fails with ClassCastException
      // at this assignment rather than returning null.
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
      FrameLayout chatMsgMultiDeleteLayout = ViewBindings.findChildViewById(rootView, id);
      if (chatMsgMultiDeleteLayout == null) {
        break missingId;
      }

      id = R.id.chatMsgMultiSelectLayout;
      LinearLayout chatMsgMultiSelectLayout = ViewBindings.findChildViewById(rootView, id);
      if (chatMsgMultiSelectLayout == null) {
        break missingId;
      }

      id = R.id.chatMsgMultiTransmitIv;
      ImageView chatMsgMultiTransmitIv = ViewBindings.findChildViewById(rootView, id);
      if (chatMsgMultiTransmitIv == null) {
        break missingId;
      }

      id = R.id.chatMsgMultiTransmitLayout;
      FrameLayout chatMsgMultiTransmitLayout = ViewBindings.findChildViewById(rootView, id);
      if (chatMsgMultiTransmitLayout == null) {
        break missingId;
      }

      id = R.id.chatMsgSingleTransmitIv;
      ImageView chatMsgSingleTransmitIv = ViewBindings.findChildViewById(rootView, id);
      if (chatMsgSingleTransmitIv == null) {
        break missingId;
      }

      id = R.id.chatMsgSingleTransmitLayout;
      FrameLayout chatMsgSingleTransmitLayout = ViewBindings.findChildViewById(rootView, id);
      if (chatMsgSingleTransmitLayout == null) {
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

      // From here the layout ids use underscore names while the fields are camel case, so field
      // and resource names differ for these views and must be renamed separately.
      id = R.id.chat_view_body;
      FrameLayout chatViewBody = ViewBindings.findChildViewById(rootView, id);
      if (chatViewBody == null) {
        break missingId;
      }

      id = R.id.chat_view_body_bottom;
      FrameLayout chatViewBodyBottom = ViewBindings.findChildViewById(rootView, id);
      if (chatViewBodyBottom == null) {
        break missingId;
      }

      id = R.id.chat_view_body_top;
      FrameLayout chatViewBodyTop = ViewBindings.findChildViewById(rootView, id);
      if (chatViewBodyTop == null) {
        break missingId;
      }

      id = R.id.chat_view_bottom;
      FrameLayout chatViewBottom = ViewBindings.findChildViewById(rootView, id);
      if (chatViewBottom == null) {
        break missingId;
      }

      id = R.id.chat_view_title;
      BackTitleBar chatViewTitle = ViewBindings.findChildViewById(rootView, id);
      if (chatViewTitle == null) {
        break missingId;
      }

      id = R.id.chat_view_title_layout;
      FrameLayout chatViewTitleLayout = ViewBindings.findChildViewById(rootView, id);
      if (chatViewTitleLayout == null) {
        break missingId;
      }

      id = R.id.messageView;
      ChatMessageListView messageView = ViewBindings.findChildViewById(rootView, id);
      if (messageView == null) {
        break missingId;
      }

      id = R.id.tv_input_tip;
      TextView tvInputTip = ViewBindings.findChildViewById(rootView, id);
      if (tvInputTip == null) {
        break missingId;
      }

      id = R.id.tv_notification;
      TextView tvNotification = ViewBindings.findChildViewById(rootView, id);
      if (tvNotification == null) {
        break missingId;
      }

      // Reached only when all 27 lookups succeeded. The cast assumes the layout root is a
      // LinearLayout; any other root type fails here with ClassCastException instead of the
      // missing-id error.
      return new NormalChatViewBinding((LinearLayout) rootView, chatAITranslateView,
          chatBottomInputLayout, chatMessageOverlayLayout, chatMsgMultiDeleteIv,
          chatMsgMultiDeleteLayout, chatMsgMultiSelectLayout, chatMsgMultiTransmitIv,
          chatMsgMultiTransmitLayout, chatMsgSingleTransmitIv, chatMsgSingleTransmitLayout,
          chatRichContentEt, chatRichLayout, chatRichSend, chatRichSendLayout, chatRichSwitch,
          chatRichSwitchLayout, chatRichTitleEt, chatTopContainer, chatViewBody, chatViewBodyBottom,
          chatViewBodyTop, chatViewBottom, chatViewTitle, chatViewTitleLayout, messageView,
          tvInputTip, tvNotification);
    }
    // getResourceName turns the numeric id back into its readable resource name, so the message
    // shows a name instead of a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    // The label and this local share the name missingId but live in separate namespaces, so they
    // do not clash.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

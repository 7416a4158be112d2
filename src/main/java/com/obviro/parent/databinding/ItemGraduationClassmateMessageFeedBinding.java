/*
 * Gives callers typed access to the views of the item_graduation_classmate_message_feed layout, so
 * they need no repeated id lookups. Both inflate overloads create the layout and then hand its
 * root to bind. Callers can also call bind directly on a root they inflated themselves. bind
 * requires eleven children, wraps the included graduation card in its own
 * LayoutHomeFeedGraduationCardBinding, and only then calls the private constructor. Every field is
 * final, so an instance keeps pointing at the same views for as long as it lives.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.emoji.widget.EmojiAppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obviro.parent.R;
import com.obviro.parent.ui.interactive.widget.SimpleLikeAndCommentLayout;
import com.obviro.parent.widgets.AvatarBorderView;

public final class ItemGraduationClassmateMessageFeedBinding implements ViewBinding {
  /**
   * Root of the layout, exposed only through getRoot; bind casts the incoming view to
   * ConstraintLayout, so the layout's top element must be that type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Held as the nested binding rather than a bare View, so the card's own children were already
   * resolved, and required, when this binding was built.
   */
  @NonNull
  public final LayoutHomeFeedGraduationCardBinding itemClassmateGraduationCard;

  @NonNull
  public final LinearLayout itemClassmateMessageAudio;

  @NonNull
  public final AvatarBorderView itemClassmateMessageAvatar;

  @NonNull
  public final ConstraintLayout itemClassmateMessageContent;

  @NonNull
  public final EmojiAppCompatTextView itemClassmateMessageName;

  @NonNull
  public final TextView itemClassmateMessageRole;

  @NonNull
  public final SimpleLikeAndCommentLayout itemHomeCommentLayout;

  @NonNull
  public final ImageView ivFlag;

  @NonNull
  public final ImageView ivHappyGraduation;

  @NonNull
  public final TextView tvClassmateCardName;

  @NonNull
  public final TextView tvDration;

  /**
   * Private so instances come only from bind, after every lookup has succeeded; it stores the
   * references and checks nothing itself.
   */
  private ItemGraduationClassmateMessageFeedBinding(@NonNull ConstraintLayout rootView,
      @NonNull LayoutHomeFeedGraduationCardBinding itemClassmateGraduationCard,
      @NonNull LinearLayout itemClassmateMessageAudio,
      @NonNull AvatarBorderView itemClassmateMessageAvatar,
      @NonNull ConstraintLayout itemClassmateMessageContent,
      @NonNull EmojiAppCompatTextView itemClassmateMessageName,
      @NonNull TextView itemClassmateMessageRole,
      @NonNull SimpleLikeAndCommentLayout itemHomeCommentLayout, @NonNull ImageView ivFlag,
      @NonNull ImageView ivHappyGraduation, @NonNull TextView tvClassmateCardName,
      @NonNull TextView tvDration) {
    this.rootView = rootView;
    this.itemClassmateGraduationCard = itemClassmateGraduationCard;
    this.itemClassmateMessageAudio = itemClassmateMessageAudio;
    this.itemClassmateMessageAvatar = itemClassmateMessageAvatar;
    this.itemClassmateMessageContent = itemClassmateMessageContent;
    this.itemClassmateMessageName = itemClassmateMessageName;
    this.itemClassmateMessageRole = itemClassmateMessageRole;
    this.itemHomeCommentLayout = itemHomeCommentLayout;
    this.ivFlag = ivFlag;
    this.ivHappyGraduation = ivHappyGraduation;
    this.tvClassmateCardName = tvClassmateCardName;
    this.tvDration = tvDration;
  }

  /**
   * Returns the exact view bind received, which lets generic ViewBinding code place it in a
   * container or use it as a list item view.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with a null parent, so the root gets no layout params from any container; inside a
   * list or another parent, use the three-argument form.
   */
  @NonNull
  public static ItemGraduationClassmateMessageFeedBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent is still passed to the inflater so the root's layout params suit that parent type,
   * but attach is always false here, and the root is added by hand only when attachToParent is
   * true; a true flag therefore requires a non-null parent.
   */
  @NonNull
  public static ItemGraduationClassmateMessageFeedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_graduation_classmate_message_feed, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each child is found with ViewBindings.findChildViewById, which searches beneath the given
   * root. The lookups run in a fixed order and stop at the first miss, so when several views are
   * absent only the earliest one in this order is named.
   */
  @NonNull
  public static ItemGraduationClassmateMessageFeedBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id for the error message.
    int id;
    missingId: {
      // The card is located and bound before anything else, so its nested bind can throw its own
      // missing-view error before any later id here is checked.
      id = R.id.item_classmate_graduation_card;
      View itemClassmateGraduationCard = ViewBindings.findChildViewById(rootView, id);
      if (itemClassmateGraduationCard == null) {
        break missingId;
      }
      LayoutHomeFeedGraduationCardBinding binding_itemClassmateGraduationCard = LayoutHomeFeedGraduationCardBinding.bind(itemClassmateGraduationCard);

      id = R.id.item_classmate_message_audio;
      LinearLayout itemClassmateMessageAudio = ViewBindings.findChildViewById(rootView, id);
      if (itemClassmateMessageAudio == null) {
        break missingId;
      }

      id = R.id.item_classmate_message_avatar;
      AvatarBorderView itemClassmateMessageAvatar = ViewBindings.findChildViewById(rootView, id);
      if (itemClassmateMessageAvatar == null) {
        break missingId;
      }

      id = R.id.item_classmate_message_content;
      ConstraintLayout itemClassmateMessageContent = ViewBindings.findChildViewById(rootView, id);
      if (itemClassmateMessageContent == null) {
        break missingId;
      }

      id = R.id.item_classmate_message_name;
      EmojiAppCompatTextView itemClassmateMessageName = ViewBindings.findChildViewById(rootView, id);
      if (itemClassmateMessageName == null) {
        break missingId;
      }

      id = R.id.item_classmate_message_role;
      TextView itemClassmateMessageRole = ViewBindings.findChildViewById(rootView, id);
      if (itemClassmateMessageRole == null) {
        break missingId;
      }

      id = R.id.item_home_comment_layout;
      SimpleLikeAndCommentLayout itemHomeCommentLayout = ViewBindings.findChildViewById(rootView, id);
      if (itemHomeCommentLayout == null) {
        break missingId;
      }

      id = R.id.iv_flag;
      ImageView ivFlag = ViewBindings.findChildViewById(rootView, id);
      if (ivFlag == null) {
        break missingId;
      }

      id = R.id.iv_happy_graduation;
      ImageView ivHappyGraduation = ViewBindings.findChildViewById(rootView, id);
      if (ivHappyGraduation == null) {
        break missingId;
      }

      id = R.id.tv_classmate_card_name;
      TextView tvClassmateCardName = ViewBindings.findChildViewById(rootView, id);
      if (tvClassmateCardName == null) {
        break missingId;
      }

      id = R.id.tv_dration;
      TextView tvDration = ViewBindings.findChildViewById(rootView, id);
      if (tvDration == null) {
        break missingId;
      }

      // Reached only when all eleven lookups found a view; a root of another type fails this cast
      // with ClassCastException.
      return new ItemGraduationClassmateMessageFeedBinding((ConstraintLayout) rootView,
          binding_itemClassmateGraduationCard, itemClassmateMessageAudio,
          itemClassmateMessageAvatar, itemClassmateMessageContent, itemClassmateMessageName,
          itemClassmateMessageRole, itemHomeCommentLayout, ivFlag, ivHappyGraduation,
          tvClassmateCardName, tvDration);
    }
    // id still holds the lookup that failed, and getResourceName gives it in package:type/entry
    // form, so a missing tv_dration produces a message ending in id/tv_dration.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the chat_bot_sub_session_activity layout: a LinearLayout root with thirteen required child
 * views, among them a BackTitleBar, a search EditText, a RecyclerView and an empty-state group.
 * The inflate overloads create the tree and delegate to bind. bind resolves each child by id in
 * the order the fields are declared and stops at the first missing one with a NullPointerException
 * naming it. Once built, the binding only holds final references and adds no behaviour to the
 * views.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.netease.yunxin.kit.chatkit.ui.R;
import com.netease.yunxin.kit.common.ui.widgets.BackTitleBar;

/** 机器人会话特有界面 */
public final class ChatBotSubSessionActivityBinding implements ViewBinding {
  /** 机器人会话特有界面 */
  @NonNull private final LinearLayout rootView;

  /** 新建话题 */
  @NonNull public final ImageView createTopicButton;

  /**
   * Bound from empty_action_button and held as a TextView, so the layout must put a TextView or a
   * subclass at that id.
   */
  @NonNull public final TextView emptyActionButton;

  /** 空 */
  @NonNull public final ImageView emptyImage;

  @NonNull public final TextView emptyText;

  /** 空白展示 */
  @NonNull public final LinearLayout emptyView;

  /**
   * Like every undocumented field here, bound once from the id of the matching snake_case name and
   * never reassigned.
   */
  @NonNull public final ImageView searchClearButton;

  /** 搜索 */
  @NonNull public final LinearLayout searchContainer;

  /** 搜索输入框 */
  @NonNull public final EditText searchEditText;

  @NonNull public final ImageView settingButton;

  @NonNull public final LinearLayout titleActionContainer;

  @NonNull public final FrameLayout titleBarContainer;

  /**
   * BackTitleBar comes from the common UI widget package, so title_bar_view must hold that widget
   * or a subclass, or bind throws ClassCastException.
   */
  @NonNull public final BackTitleBar titleBarView;

  /**
   * Handed over as found; this class sets no adapter or layout manager on it.
   */
  @NonNull public final RecyclerView topicRecyclerView;

  /**
   * Private, so instances come only from bind after every reference has been checked to be
   * non-null.
   */
  private ChatBotSubSessionActivityBinding(
      @NonNull LinearLayout rootView,
      @NonNull ImageView createTopicButton,
      @NonNull TextView emptyActionButton,
      @NonNull ImageView emptyImage,
      @NonNull TextView emptyText,
      @NonNull LinearLayout emptyView,
      @NonNull ImageView searchClearButton,
      @NonNull LinearLayout searchContainer,
      @NonNull EditText searchEditText,
      @NonNull ImageView settingButton,
      @NonNull LinearLayout titleActionContainer,
      @NonNull FrameLayout titleBarContainer,
      @NonNull BackTitleBar titleBarView,
      @NonNull RecyclerView topicRecyclerView) {
    this.rootView = rootView;
    this.createTopicButton = createTopicButton;
    this.emptyActionButton = emptyActionButton;
    this.emptyImage = emptyImage;
    this.emptyText = emptyText;
    this.emptyView = emptyView;
    this.searchClearButton = searchClearButton;
    this.searchContainer = searchContainer;
    this.searchEditText = searchEditText;
    this.settingButton = settingButton;
    this.titleActionContainer = titleActionContainer;
    this.titleBarContainer = titleBarContainer;
    this.titleBarView = titleBarView;
    this.topicRecyclerView = topicRecyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatBotSubSessionActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatBotSubSessionActivityBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached so the parent only supplies layout params; addView below attaches the root
    // when requested.
    View root = inflater.inflate(R.layout.chat_bot_sub_session_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatBotSubSessionActivityBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up view id, reported when that view is missing.
    int id;
    // Any lookup that returns null breaks out of this block to the error path, with id naming that
    // view.
    missingId:
    {
      id = R.id.create_topic_button;
      ImageView createTopicButton = ViewBindings.findChildViewById(rootView, id);
      if (createTopicButton == null) {
        break missingId;
      }

      id = R.id.empty_action_button;
      TextView emptyActionButton = ViewBindings.findChildViewById(rootView, id);
      if (emptyActionButton == null) {
        break missingId;
      }

      id = R.id.empty_image;
      ImageView emptyImage = ViewBindings.findChildViewById(rootView, id);
      if (emptyImage == null) {
        break missingId;
      }

      id = R.id.empty_text;
      TextView emptyText = ViewBindings.findChildViewById(rootView, id);
      if (emptyText == null) {
        break missingId;
      }

      // Lookup order decides which id is reported when several are absent: with both empty_view
      // and topic_recycler_view missing, the message names empty_view.
      id = R.id.empty_view;
      LinearLayout emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }

      id = R.id.search_clear_button;
      ImageView searchClearButton = ViewBindings.findChildViewById(rootView, id);
      if (searchClearButton == null) {
        break missingId;
      }

      id = R.id.search_container;
      LinearLayout searchContainer = ViewBindings.findChildViewById(rootView, id);
      if (searchContainer == null) {
        break missingId;
      }

      id = R.id.search_edit_text;
      EditText searchEditText = ViewBindings.findChildViewById(rootView, id);
      if (searchEditText == null) {
        break missingId;
      }

      id = R.id.setting_button;
      ImageView settingButton = ViewBindings.findChildViewById(rootView, id);
      if (settingButton == null) {
        break missingId;
      }

      id = R.id.title_action_container;
      LinearLayout titleActionContainer = ViewBindings.findChildViewById(rootView, id);
      if (titleActionContainer == null) {
        break missingId;
      }

      id = R.id.title_bar_container;
      FrameLayout titleBarContainer = ViewBindings.findChildViewById(rootView, id);
      if (titleBarContainer == null) {
        break missingId;
      }

      id = R.id.title_bar_view;
      BackTitleBar titleBarView = ViewBindings.findChildViewById(rootView, id);
      if (titleBarView == null) {
        break missingId;
      }

      id = R.id.topic_recycler_view;
      RecyclerView topicRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (topicRecyclerView == null) {
        break missingId;
      }

      // The root is used directly rather than searched for, because findChildViewById only looks
      // at descendants; a non-LinearLayout root throws ClassCastException here.
      return new ChatBotSubSessionActivityBinding(
          (LinearLayout) rootView,
          createTopicButton,
          emptyActionButton,
          emptyImage,
          emptyText,
          emptyView,
          searchClearButton,
          searchContainer,
          searchEditText,
          settingButton,
          titleActionContainer,
          titleBarContainer,
          titleBarView,
          topicRecyclerView);
    }
    // getResourceName turns the failing id into its full package:id/name form for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Gives typed, final access to the ten named views of the activity_message layout, whose root is a
 * CoordinatorLayout. inflate inflates the layout and forwards the root to bind, and bind can also
 * be called on a root built elsewhere. bind looks up each view in field order and stops at the
 * first one that is missing by throwing, so a returned instance always has every field set. The
 * no-internet placeholder is held as a raw ViewStub, so bind does not inflate or bind its
 * contents.
 */
package com.obviro.parent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obviro.library.widgets.SquareImageView;
import com.obviro.parent.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class ActivityMessageBinding implements ViewBinding {
  /**
   * The private root, returned by getRoot as a CoordinatorLayout; bind's cast guarantees that
   * type.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final NestedScrollView contentMessage;

  @NonNull
  public final SquareImageView finishMessage;

  @NonNull
  public final RecyclerView messageFlow;

  @NonNull
  public final LinearLayout messageLayout;

  @NonNull
  public final ProgressBar messagesLoading;

  @NonNull
  public final TextView noFeedMessages;

  @NonNull
  public final TextView readEarlyMessage;

  /**
   * A SmartRefreshLayout from the SmartRefresh library; bind only finds it and sets up no refresh
   * behaviour.
   */
  @NonNull
  public final SmartRefreshLayout refreshMessage;

  /**
   * Held as the ViewStub itself: bind neither inflates it nor binds what it would inflate, so
   * views it would produce are not reachable through this class.
   */
  @NonNull
  public final ViewStub stubNoInternetMessage;

  @NonNull
  public final Toolbar toolbarMessageAct;

  private ActivityMessageBinding(@NonNull CoordinatorLayout rootView,
      @NonNull NestedScrollView contentMessage, @NonNull SquareImageView finishMessage,
      @NonNull RecyclerView messageFlow, @NonNull LinearLayout messageLayout,
      @NonNull ProgressBar messagesLoading, @NonNull TextView noFeedMessages,
      @NonNull TextView readEarlyMessage, @NonNull SmartRefreshLayout refreshMessage,
      @NonNull ViewStub stubNoInternetMessage, @NonNull Toolbar toolbarMessageAct) {
    this.rootView = rootView;
    this.contentMessage = contentMessage;
    this.finishMessage = finishMessage;
    this.messageFlow = messageFlow;
    this.messageLayout = messageLayout;
    this.messagesLoading = messagesLoading;
    this.noFeedMessages = noFeedMessages;
    this.readEarlyMessage = readEarlyMessage;
    this.refreshMessage = refreshMessage;
    this.stubNoInternetMessage = stubNoInternetMessage;
    this.toolbarMessageAct = toolbarMessageAct;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMessageBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root is built without a container's layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never passed to the inflater. The parent only shapes layout params, and
    // the explicit addView attaches the root, which throws NullPointerException if parent is null
    // while attachToParent is true.
    View root = inflater.inflate(R.layout.activity_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMessageBinding bind(@NonNull View rootView) {
    int id;
    // Each assignment to id comes before its lookup, so breaking out leaves id on the failed view;
    // e.g. if content_message through read_early_message are found but refresh_message is not, the
    // error names refresh_message, and the stub and toolbar are never looked up.
    missingId: {
      id = R.id.content_message;
      NestedScrollView contentMessage = ViewBindings.findChildViewById(rootView, id);
      if (contentMessage == null) {
        break missingId;
      }

      id = R.id.finish_message;
      SquareImageView finishMessage = ViewBindings.findChildViewById(rootView, id);
      if (finishMessage == null) {
        break missingId;
      }

      id = R.id.message_flow;
      RecyclerView messageFlow = ViewBindings.findChildViewById(rootView, id);
      if (messageFlow == null) {
        break missingId;
      }

      id = R.id.message_layout;
      LinearLayout messageLayout = ViewBindings.findChildViewById(rootView, id);
      if (messageLayout == null) {
        break missingId;
      }

      id = R.id.messages_loading;
      ProgressBar messagesLoading = ViewBindings.findChildViewById(rootView, id);
      if (messagesLoading == null) {
        break missingId;
      }

      id = R.id.no_feed_messages;
      TextView noFeedMessages = ViewBindings.findChildViewById(rootView, id);
      if (noFeedMessages == null) {
        break missingId;
      }

      id = R.id.read_early_message;
      TextView readEarlyMessage = ViewBindings.findChildViewById(rootView, id);
      if (readEarlyMessage == null) {
        break missingId;
      }

      id = R.id.refresh_message;
      SmartRefreshLayout refreshMessage = ViewBindings.findChildViewById(rootView, id);
      if (refreshMessage == null) {
        break missingId;
      }

      id = R.id.stub_no_internet_message;
      ViewStub stubNoInternetMessage = ViewBindings.findChildViewById(rootView, id);
      if (stubNoInternetMessage == null) {
        break missingId;
      }

      id = R.id.toolbar_message_act;
      Toolbar toolbarMessageAct = ViewBindings.findChildViewById(rootView, id);
      if (toolbarMessageAct == null) {
        break missingId;
      }

      // Reached only when all ten lookups succeeded; the cast throws ClassCastException if the
      // layout's root is not a CoordinatorLayout.
      return new ActivityMessageBinding((CoordinatorLayout) rootView, contentMessage, finishMessage,
          messageFlow, messageLayout, messagesLoading, noFeedMessages, readEarlyMessage,
          refreshMessage, stubNoInternetMessage, toolbarMessageAct);
    }
    // Yields the full resource name in package:type/entry form, e.g.
    // "com.obviro.parent:id/toolbar_message_act".
    String missingId = rootView.getResources().getResourceName(id);
    // Only the first missing view is reported, since the labelled block exits at the first null
    // lookup.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Holds direct references to the views of the fragment_recent_chat layout: an app bar, its
 * toolbar, a launch_chat text view, a progress bar and the recent_contacts list. Callers create it
 * through inflate or bind. bind finds each view by id in a fixed order and throws
 * NullPointerException naming the first one missing, so a returned instance always has every field
 * set.
 */
package com.obviro.parent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.obviro.parent.R;

public final class FragmentRecentChatBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final TextView launchChat;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView recentContacts;

  @NonNull
  public final Toolbar toolbar;

  private FragmentRecentChatBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout appbar, @NonNull TextView launchChat,
      @NonNull ProgressBar progressBar, @NonNull RecyclerView recentContacts,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.launchChat = launchChat;
    this.progressBar = progressBar;
    this.recentContacts = recentContacts;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRecentChatBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRecentChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies LayoutParams here. The root is added below when attachToParent is true,
    // which then requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_recent_chat, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRecentChatBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.appbar;
      // Each view is assigned to its declared type unchecked, so a view with this id but of
      // another type fails here with ClassCastException.
      AppBarLayout appbar = ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
        break missingId;
      }

      id = R.id.launch_chat;
      TextView launchChat = ViewBindings.findChildViewById(rootView, id);
      if (launchChat == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.recent_contacts;
      RecyclerView recentContacts = ViewBindings.findChildViewById(rootView, id);
      if (recentContacts == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, and the cast runs only after all five lookups
      // succeed.
      return new FragmentRecentChatBinding((ConstraintLayout) rootView, appbar, launchChat,
          progressBar, recentContacts, toolbar);
    }
    // id holds the last id tried; for example, a missing toolbar is reported as
    // package:id/toolbar, and the ids after it are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

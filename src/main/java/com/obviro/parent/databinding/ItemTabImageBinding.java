/*
 * Wraps item_tab_image, a FrameLayout root holding three image views and a text view, and exposes
 * them as typed fields. inflate builds the tree and delegates to bind. bind finds border, ic_play,
 * mark and tab in that order and throws, naming the first ID it cannot find. Only when all four
 * exist is the root cast and the object built.
 */
package com.obviro.parent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obviro.parent.R;

public final class ItemTabImageBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView border;

  @NonNull
  public final ImageView icPlay;

  @NonNull
  public final TextView mark;

  @NonNull
  public final ImageView tab;

  /**
   * Private; bind is the only caller and passes the four children in field order. Three of them
   * are ImageView, so swapping two arguments would still compile.
   */
  private ItemTabImageBinding(@NonNull FrameLayout rootView, @NonNull ImageView border,
      @NonNull ImageView icPlay, @NonNull TextView mark, @NonNull ImageView tab) {
    this.rootView = rootView;
    this.border = border;
    this.icPlay = icPlay;
    this.mark = mark;
    this.tab = tab;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTabImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTabImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false and then adding the view by hand means bind always gets
    // the FrameLayout root, never the parent ViewGroup.
    View root = inflater.inflate(R.layout.item_tab_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTabImageBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one breaks out and is reported by its ID.
    int id;
    // Example: if border and ic_play are present but mark is absent, the lookup for tab never runs
    // and the exception names mark.
    missingId: {
      id = R.id.border;
      ImageView border = ViewBindings.findChildViewById(rootView, id);
      if (border == null) {
        break missingId;
      }

      id = R.id.ic_play;
      ImageView icPlay = ViewBindings.findChildViewById(rootView, id);
      if (icPlay == null) {
        break missingId;
      }

      id = R.id.mark;
      TextView mark = ViewBindings.findChildViewById(rootView, id);
      if (mark == null) {
        break missingId;
      }

      id = R.id.tab;
      ImageView tab = ViewBindings.findChildViewById(rootView, id);
      if (tab == null) {
        break missingId;
      }

      // The root cast runs only after all four lookups succeed, so a non-FrameLayout root surfaces
      // as ClassCastException, not as a missing-view error.
      return new ItemTabImageBinding((FrameLayout) rootView, border, icPlay, mark, tab);
    }
    // getResourceName turns the numeric ID left in id into a readable package:id/name string for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
